/*
 * Gson type token for List<QuanNewItem>, used for "type_list" sections.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanNewItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class TypeListToken extends TypeToken<List<QuanNewItem>>{
}
