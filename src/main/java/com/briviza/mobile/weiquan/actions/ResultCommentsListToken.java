package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.UserBean;

import java.util.List;

/**
 * Subclass keeps List<UserBean> in its generic superclass for later lookup.
 */
final class ResultCommentsListToken extends com.a.a.c.a_2<List<UserBean>> {
}
