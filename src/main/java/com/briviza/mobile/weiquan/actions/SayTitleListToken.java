package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanItemModel;

import java.util.List;

/**
 * Subclass keeps List<QuanItemModel> for "say_title" data in its superclass.
 */
final class SayTitleListToken extends com.a.a.c.a_2<List<QuanItemModel>> {

}
