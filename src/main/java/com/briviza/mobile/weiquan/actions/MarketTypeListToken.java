/*
 * Gson type token that lets a JSON array deserialize into List<MarketType>.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.MarketType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MarketTypeListToken extends TypeToken<List<MarketType>>{

}
