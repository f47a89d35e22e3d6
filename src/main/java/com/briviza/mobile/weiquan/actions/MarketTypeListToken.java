package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.MarketType;

import java.util.List;

/**
 * Subclass keeps List<MarketType> in its generic superclass for later lookup.
 */
final class MarketTypeListToken extends com.a.a.c.a_2<List<MarketType>>{

}
