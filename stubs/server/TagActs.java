// Part of the server stand-in (see ApiServer): tags, a tag's quans, quan pages and follows, say lists and likes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class TagActs {
	static void register(Map<String, ApiServer.Act> acts) {
		acts.put("GetMquanTag", (s, p) -> ApiServer.ok(s.table("tags")));
		acts.put("GetQuanList", (s, p) -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.table("quans")) {
				JsonObject q = e.getAsJsonObject();
				if (q.get("tag_id").getAsString().equals(p.get("tag_id")))
					rows.add(quanView(s, q, p.get("user_id")));
			}
			return ApiServer.page(rows, p.get("page"), ApiServer.ok(null));
		});
		acts.put("GetSayList", (s, p) -> {
			String quan = p.getOrDefault("quan_id", ""), tag = p.getOrDefault("tag_id", ""),
					key = p.getOrDefault("search_key", "").toLowerCase();
			JsonArray says = s.table("says"), rows = new JsonArray();
			for (int i = says.size() - 1; i >= 0; i--) {
				JsonObject say = says.get(i).getAsJsonObject();
				boolean tagged = tag.isEmpty() || tag.equals("0");
				for (JsonElement t : say.has("tag") ? say.getAsJsonArray("tag") : new JsonArray())
					tagged |= t.getAsJsonObject().get("id").getAsString().equals(tag);
				if (tagged && (quan.isEmpty() || say.get("quan_id").getAsString().equals(quan))
						&& (text(say, "title") + " " + text(say, "text")).toLowerCase().contains(key))
					rows.add(s.sayView(say, p.get("user_id")));
			}
			return ApiServer.page(rows, p.get("page"), ApiServer.ok(null));
		});
		// a market item is liked ("want to buy") through the same act, with its id as say_id
		acts.put("SetLike", (s, p) -> link(s, p, "likes", "say_id", s.find("market", "id", p.get("say_id")) != null ? "market" : "says", "id", true));
		acts.put("DltLike", (s, p) -> link(s, p, "likes", "say_id", "says", "id", false));
		acts.put("SetUserQuan", (s, p) -> link(s, p, "follows", "quan_id", "quans", "quan_id", true));
		acts.put("DltUserQuan", (s, p) -> link(s, p, "follows", "quan_id", "quans", "quan_id", false));
		acts.put("GetQuanMsg", (s, p) -> {
			JsonObject q = s.find("quans", "quan_id", p.get("quan_id"));
			if (q == null)
				return ApiServer.fail("圈子不存在");
			String id = q.get("quan_id").getAsString();
			JsonObject author = s.find("users", "user_id", q.get("user_id").getAsString()), d = new JsonObject(), a = new JsonObject();
			a.add("user_id", author.get("user_id"));
			a.add("nick_name", author.get("nick_name"));
			int comments = 0;
			for (JsonElement e : s.table("says"))
				if (e.getAsJsonObject().get("quan_id").getAsString().equals(id))
					comments += s.count("comments", "say_id", e.getAsJsonObject().get("id").getAsString());
			d.add("name", q.get("quan_name"));
			d.add("intr", q.get("quan_slogan"));
			d.add("logo", q.get("quan_logo"));
			d.addProperty("say_list_type", "2");
			d.addProperty("say_count", String.valueOf(s.count("says", "quan_id", id)));
			d.addProperty("comment_count", String.valueOf(comments));
			d.addProperty("is_care", follows(s, p.get("user_id"), id) ? "1" : "0");
			d.addProperty("open_say", "1");
			d.addProperty("group_id", "");
			d.add("author", a);
			JsonObject all = new JsonObject(), out = new JsonObject();
			all.addProperty("id", "0");
			all.addProperty("text", "All");
			JsonArray nav = new JsonArray();
			nav.add(all);
			nav.addAll(s.table("tags"));
			out.add("nav_tags", nav);
			out.add("tags", s.table("tags"));
			out.add("detail", d);
			return ApiServer.ok(out);
		});
	}

	/** Adds (on) or removes the row joining the user to the item (a like of a say, a follow of a quan). */
	private static JsonObject link(ApiServer s, Map<String, String> p, String table, String field, String items, String key, boolean on) {
		String user = p.get("user_id"), item = p.get(field);
		if (user == null || s.find("users", "user_id", user) == null)
			return ApiServer.fail("请先登录");
		if (s.find(items, key, item) == null)
			return ApiServer.fail("内容不存在");
		JsonArray rows = s.table(table);
		JsonObject row = null;
		for (JsonElement e : rows)
			if (e.getAsJsonObject().get("user_id").getAsString().equals(user) && e.getAsJsonObject().get(field).getAsString().equals(item))
				row = e.getAsJsonObject();
		if (on && row == null) {
			row = new JsonObject();
			row.addProperty("user_id", user);
			row.addProperty(field, item);
			rows.add(row);
		} else if (!on && row != null)
			rows.remove(row);
		return ApiServer.ok(null);
	}

	private static String text(JsonObject o, String field) {
		return o.has(field) ? o.get(field).getAsString() : "";
	}

	private static boolean follows(ApiServer s, String user, String quan) {
		for (JsonElement e : s.table("follows"))
			if (e.getAsJsonObject().get("user_id").getAsString().equals(user) && e.getAsJsonObject().get("quan_id").getAsString().equals(quan))
				return true;
		return false;
	}

	/** A quan as the quan list reads it: new says, whether the viewer follows it, its followers. */
	static JsonObject quanView(ApiServer s, JsonObject q, String viewer) {
		JsonObject o = q.deepCopy();
		String id = q.get("quan_id").getAsString();
		o.addProperty("new_say_count", String.valueOf(s.count("says", "quan_id", id)));
		o.addProperty("mark_type", follows(s, viewer, id) ? "care" : "");
		JsonArray fans = new JsonArray();
		for (JsonElement e : s.table("follows"))
			if (e.getAsJsonObject().get("quan_id").getAsString().equals(id)) {
				JsonObject u = s.find("users", "user_id", e.getAsJsonObject().get("user_id").getAsString()), fan = new JsonObject();
				fan.add("user_id", u.get("user_id"));
				fan.add("nick_name", u.get("nick_name"));
				fan.add("face", u.get("face"));
				fans.add(fan);
			}
		o.add("quan_fans", fans);
		return o;
	}
}
