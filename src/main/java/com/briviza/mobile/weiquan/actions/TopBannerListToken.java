package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanNewItem;

import java.util.List;

/**
 * Subclass keeps List<QuanNewItem> for "top_banner" data in its superclass.
 */
final class TopBannerListToken extends com.a.a.c.a_2<List<QuanNewItem>>{
}
