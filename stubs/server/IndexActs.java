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
			return m == null ? ApiServer.fail("no such module") : ApiServer.ok(module(s, m, p.get("page"), p));
		});
	}

	/** A page of the module: its own items, or for "new_say" the newest says. */
	private static JsonObject module(ApiServer s, JsonObject m, String page, Map<String, String> p) {
		JsonArray items = m.getAsJsonArray("data");
		if ("new_say".equals(m.get("type").getAsString())) {
			items = new JsonArray();
			JsonArray says = s.table("says");
			for (int i = says.size() - 1; i >= 0; i--)
				items.add(s.sayView(says.get(i).getAsJsonObject(), p.get("user_id")));
		}
		JsonObject out = m.deepCopy();
		ApiServer.page(items, page, out);
		return out;
	}
}
