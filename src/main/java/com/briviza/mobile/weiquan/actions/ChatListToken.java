package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.ChatModel;

import java.util.List;

/**
 * Subclass keeps List<ChatModel> in its generic superclass for later lookup.
 */
final class ChatListToken extends com.a.a.c.a_2<List<ChatModel>> {

}
