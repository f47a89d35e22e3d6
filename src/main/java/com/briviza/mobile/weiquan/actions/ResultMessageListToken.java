package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.MessageData;

import java.util.List;

/**
 * Subclass keeps List<MessageData> in its generic superclass for later lookup.
 */
final class ResultMessageListToken extends com.a.a.c.a_2<List<MessageData>> {
}
