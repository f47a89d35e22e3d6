// Part of the server stand-in (see ApiServer): a chat group's members, from the chat server stand-in, with their names and faces.
package server;

import com.easemob.chat.ChatServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class ChatActs {
	static void register(Map<String, ApiServer.Act> acts) {
		acts.put("easemob_group", (s, p) -> {
			List<String> members = ChatServer.get().members(p.get("group_id"));
			if (members == null || !members.contains(p.get("user_id")))
				return ApiServer.fail("你不是该群成员");
			JsonArray users = new JsonArray();
			for (String id : members) {
				JsonObject u = s.find("users", "user_id", id), o = new JsonObject();
				o.addProperty("nick_name", u == null ? id : u.get("nick_name").getAsString());
				if (u != null)
					o.addProperty("photoPath", u.get("face").getAsString());
				users.add(o);
			}
			return ApiServer.ok(users);
		});
	}
}
