package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanModel;

import java.util.List;

/**
 * Subclass keeps List<QuanModel> in its generic superclass for later lookup.
 */
final class QuanModelListToken extends com.a.a.c.a_2<List<QuanModel>> {

}
