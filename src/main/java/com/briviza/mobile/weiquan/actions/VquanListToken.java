/*
 * Gson type token for List<QuanNewItem>, used for "vquan" sections.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanNewItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class VquanListToken extends TypeToken<List<QuanNewItem>>{
}
