package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.SearchBean;

import java.util.List;

/**
 * Subclass keeps List<SearchBean> in its generic superclass for later lookup.
 */
final class SearchListToken extends com.a.a.c.a_2<List<SearchBean>> {

}
