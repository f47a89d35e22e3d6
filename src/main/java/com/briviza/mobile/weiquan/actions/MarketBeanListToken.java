/*
 * Gson type token that lets a JSON array deserialize into List<MarketBean>.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.MarketBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MarketBeanListToken extends TypeToken<List<MarketBean>>{
}
