package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanItemModel;

import java.util.List;

/**
 * Subclass keeps List<QuanItemModel> for "new_say" data in its superclass.
 */
final class NewSayListToken extends com.a.a.c.a_2<List<QuanItemModel>>{

}
