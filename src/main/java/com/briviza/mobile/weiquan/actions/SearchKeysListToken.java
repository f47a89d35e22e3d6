/*
 * Gson type token that lets a JSON array deserialize into List<String>.
 */
package com.briviza.mobile.weiquan.actions;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SearchKeysListToken extends TypeToken<List<String>> {

}
