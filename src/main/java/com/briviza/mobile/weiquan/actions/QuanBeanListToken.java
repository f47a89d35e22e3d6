package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanBean;

import java.util.List;

/**
 * Subclass keeps List<QuanBean> in its generic superclass for later lookup.
 */
final class QuanBeanListToken extends com.a.a.c.a_2<List<QuanBean>> {

}
