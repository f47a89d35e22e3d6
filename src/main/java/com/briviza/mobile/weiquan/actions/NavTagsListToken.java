package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanType;

import java.util.List;

/**
 * Subclass keeps List<QuanType> for "nav_tags" data in its superclass.
 */
final class NavTagsListToken extends com.a.a.c.a_2<List<QuanType>> {

}
