package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.MessageData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclass keeps List<MessageData> in its generic superclass for later lookup.
 */
final class ResultMessageListToken extends TypeToken<List<MessageData>> {
}
