/*
 * Gson type token that lets a JSON array deserialize into List<ChatModel>.
 */
package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.ChatModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ChatListToken extends TypeToken<List<ChatModel>> {

}
