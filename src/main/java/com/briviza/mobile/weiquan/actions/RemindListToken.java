package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.RemindData;

import java.util.List;

/**
 * Subclass keeps List<RemindData> in its generic superclass for later lookup.
 */
final class RemindListToken extends com.a.a.c.a_2<List<RemindData>> {

}
