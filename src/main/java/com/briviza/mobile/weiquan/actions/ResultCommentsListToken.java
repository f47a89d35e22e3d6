package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.UserBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclass keeps List<UserBean> in its generic superclass for later lookup.
 */
final class ResultCommentsListToken extends TypeToken<List<UserBean>> {
}
