/*
 * Gson type token that lets a JSON array deserialize into List<QuanBean>.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class QuanBeanListToken extends TypeToken<List<QuanBean>> {

}
