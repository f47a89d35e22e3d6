// Part of the server stand-in (see ApiServer): the global configuration and the index tab's modules.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class IndexActs {
	static void register(Map<String, ApiServer.Act> acts) {
		acts.put("GetConf", (s, p) -> ApiServer.ok(s.db.get("conf")));
		acts.put("GetIndexData", (s, p) -> {
			JsonArray modules = new JsonArray();
			for (JsonElement m : s.table("index"))
				modules.add(module(s, m.getAsJsonObject(), "1", p));
			return ApiServer.ok(modules);
		});
		acts.put("GetIndexMoreData", (s, p) -> {
			JsonObject m = s.find("index", "module_id", p.get("module_id"));
			return m == null ? ApiServer.fail("模块不存在") : ApiServer.ok(module(s, m, p.get("page"), p));
		});
	}

	/** A page of the module: its own items; for "new_say" the newest says, "vquan" the quans, "master" the users. */
	private static JsonObject module(ApiServer s, JsonObject m, String page, Map<String, String> p) {
		String type = m.get("type").getAsString();
		JsonArray items = m.getAsJsonArray("data");
		if ("new_say".equals(type)) {
			items = new JsonArray();
			JsonArray says = s.table("says");
			for (int i = says.size() - 1; i >= 0; i--)
				items.add(s.sayView(says.get(i).getAsJsonObject(), p.get("user_id")));
		} else if ("vquan".equals(type)) {
			items = new JsonArray();
			for (JsonElement e : s.table("quans")) {
				JsonObject q = e.getAsJsonObject(), item = new JsonObject();
				item.add("id", q.get("quan_id"));
				item.add("name", q.get("quan_name"));
				item.add("text", q.get("quan_slogan"));
				item.add("img", q.get("quan_logo"));
				item.addProperty("index_type", "quan");
				items.add(item);
			}
		} else if ("master".equals(type)) {
			items = new JsonArray();
			for (JsonElement e : s.table("users")) {
				JsonObject u = e.getAsJsonObject(), master = new JsonObject();
				for (String k : new String[] { "user_id", "user_name", "nick_name", "signature", "face" })
					master.add(k, u.get(k));
				// the pictures of the user's says, at most three
				JsonArray img = new JsonArray();
				for (JsonElement say : s.table("says"))
					if (say.getAsJsonObject().get("user_id").equals(u.get("user_id")))
						for (JsonElement url : say.getAsJsonObject().getAsJsonArray("img"))
							if (img.size() < 3)
								img.add(url);
				master.add("img", img);
				items.add(master);
			}
		}
		JsonObject out = m.deepCopy();
		ApiServer.page(items, page, out);
		// index_more "1": items remain after this page
		out.addProperty("index_more", out.get("is_end").getAsString().equals("1") ? "2" : "1");
		return out;
	}
}
