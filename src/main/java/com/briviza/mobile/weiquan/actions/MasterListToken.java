/*
 * Gson type token that lets a JSON array deserialize into List<QuanMaster>.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanMaster;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MasterListToken extends TypeToken<List<QuanMaster>>{
}
