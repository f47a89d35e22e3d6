package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanNewItem;

import java.util.List;

/**
 * Subclass keeps List<QuanNewItem> for "vquan" data in its superclass.
 */
final class VquanListToken extends com.a.a.c.a_2<List<QuanNewItem>>{
}
