/*
 * Gson type token for List<QuanItemModel>, used for "new_say" section data.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class NewSayListToken extends TypeToken<List<QuanItemModel>>{

}
