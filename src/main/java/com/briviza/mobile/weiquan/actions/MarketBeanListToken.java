package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.MarketBean;

import java.util.List;

/**
 * Subclass keeps List<MarketBean> in its generic superclass for later lookup.
 */
final class MarketBeanListToken extends com.a.a.c.a_2<List<MarketBean>>{
}
