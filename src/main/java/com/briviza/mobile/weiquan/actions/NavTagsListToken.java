/*
 * Gson type token for List<QuanType>, used for a detail's "nav_tags" array.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class NavTagsListToken extends TypeToken<List<QuanType>> {

}
