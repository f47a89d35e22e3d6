package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.QuanMaster;

import java.util.List;

/**
 * Subclass keeps List<QuanMaster> in its generic superclass for later lookup.
 */
final class MasterListToken extends com.a.a.c.a_2<List<QuanMaster>>{
}
