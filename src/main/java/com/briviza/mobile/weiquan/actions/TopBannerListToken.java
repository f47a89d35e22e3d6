/*
 * Gson type token for List<QuanNewItem>, used for "top_banner" section data.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanNewItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class TopBannerListToken extends TypeToken<List<QuanNewItem>>{
}
