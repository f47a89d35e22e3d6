package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanType;

import java.util.List;

/**
 * Subclass keeps List<QuanType> for "tags" data in its superclass.
 */
final class QuanTypeListToken extends com.a.a.c.a_2<List<QuanType>> {

}
