// Part of the server stand-in (see ApiServer): search suggestions (sg_get) and the search of says and quans (Search).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class SearchActs {
	static void register(Map<String, ApiServer.Act> acts) {
		// Quan names and say titles holding the word, with the kind they name as "match".
		acts.put("sg_get", (s, p) -> {
			String word = p.getOrDefault("word", "");
			JsonArray data = new JsonArray();
			for (JsonElement e : s.table("quans"))
				suggest(data, e.getAsJsonObject(), "quan_name", "quan", word);
			for (JsonElement e : s.table("says"))
				suggest(data, e.getAsJsonObject(), "title", "say", word);
			return ApiServer.ok(data);
		});
		// stp "1" pages the says (newest first), "2" the quans, anything else both.
		acts.put("Search", (s, p) -> {
			String word = p.getOrDefault("key_word", ""), stp = p.get("stp");
			JsonObject out = ApiServer.ok(null);
			if (!"2".equals(stp)) {
				JsonArray says = new JsonArray(), all = s.table("says");
				for (int i = all.size() - 1; i >= 0; i--) {
					JsonObject say = all.get(i).getAsJsonObject();
					if (has(say, "title", word) || has(say, "text", word))
						says.add(s.sayView(say, p.get("user_id")));
				}
				out.add("say", ApiServer.page(says, p.get("page"), new JsonObject()));
			}
			if (!"1".equals(stp)) {
				JsonArray quans = new JsonArray();
				for (JsonElement e : s.table("quans"))
					if (has(e.getAsJsonObject(), "quan_name", word) || has(e.getAsJsonObject(), "quan_slogan", word))
						quans.add(e);
				out.add("quan", ApiServer.page(quans, p.get("page"), new JsonObject()));
			}
			return out;
		});
	}

	/** Whether the field holds the word, ignoring case. */
	private static boolean has(JsonObject o, String field, String word) {
		return o.has(field) && o.get(field).getAsString().toLowerCase().contains(word.toLowerCase());
	}

	private static void suggest(JsonArray data, JsonObject o, String field, String match, String word) {
		if (has(o, field, word)) {
			JsonObject bean = new JsonObject();
			bean.addProperty("word", o.get(field).getAsString());
			bean.addProperty("match", match);
			data.add(bean);
		}
	}
}
