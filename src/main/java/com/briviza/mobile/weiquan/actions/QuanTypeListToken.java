/*
 * Gson type token for List<QuanType>, used for type lists and tags.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class QuanTypeListToken extends TypeToken<List<QuanType>> {

}
