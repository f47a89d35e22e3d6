/*
 * Gson type token for List<QuanNewItem>, used for "today_hot" section data.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanNewItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class TodayHotListToken extends TypeToken<List<QuanNewItem>>{

}
