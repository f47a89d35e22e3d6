/*
 * Gson type token that lets a JSON array deserialize into List<SearchBean>.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.SearchBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SearchListToken extends TypeToken<List<SearchBean>> {

}
