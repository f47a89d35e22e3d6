package com.briviza.mobile.weiquan.actions;

import java.util.List;

/**
 * Subclass keeps List<String> in its generic superclass for later lookup.
 */
final class SearchKeysListToken extends com.a.a.c.a_2<List<String>> {

}
