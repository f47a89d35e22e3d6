/*
 * Gson type token that lets a JSON array deserialize into List<RemindData>.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.RemindData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class RemindListToken extends TypeToken<List<RemindData>> {

}
