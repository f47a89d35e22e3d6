/*
 * Gson type token that lets a JSON array deserialize into List<QuanModel>.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class QuanModelListToken extends TypeToken<List<QuanModel>> {

}
