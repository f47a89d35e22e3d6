// Part of the server stand-in (see ApiServer): a say's detail and comments, commenting, deleting a say (likes: TagActs).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class SayActs {
	static void register(Map<String, ApiServer.Act> acts) {
		acts.put("GetSay", (s, p) -> {
			JsonObject say = s.find("says", "id", p.get("say_id"));
			if (say == null)
				return ApiServer.fail("说说不存在");
			JsonObject o = s.sayView(say, p.get("user_id"));
			o.add("user_face", o.get("face_img"));
			o.add("tags", say.get("tag"));
			JsonArray text = new JsonArray();
			text.add(block("text", say.get("text")));
			for (JsonElement url : say.getAsJsonArray("img")) {
				JsonObject img = new JsonObject();
				img.add("source", url);
				img.add("S640X640", url);
				text.add(block("img", img));
			}
			o.add("text", text);
			JsonArray like = new JsonArray();
			for (JsonElement e : rows(s, "likes", say.get("id").getAsString()))
				like.add(user(s, e.getAsJsonObject().get("user_id").getAsString()));
			o.add("like", like);
			return ApiServer.ok(o);
		});
		acts.put("GetCommentList", (s, p) -> {
			JsonArray list = new JsonArray();
			for (JsonElement e : rows(s, "comments", p.get("say_id"))) {
				JsonObject c = e.getAsJsonObject(), o = c.deepCopy(), u = user(s, c.get("user_id").getAsString());
				o.add("nick_name", u.get("nick_name"));
				o.add("face_img", u.get("face_img"));
				JsonObject quoted = s.find("comments", "id", c.get("pid").getAsString());
				if (quoted != null) {
					JsonObject ptext = new JsonObject();
					ptext.add("name", user(s, quoted.get("user_id").getAsString()).get("nick_name"));
					ptext.add("time", quoted.get("add_time"));
					ptext.add("text", quoted.get("text"));
					o.add("ptext", ptext);
				}
				list.add(o);
			}
			return ApiServer.page(list, p.get("page"), ApiServer.ok(null));
		});
		acts.put("SetComment", (s, p) -> {
			String text = p.get("text");
			if (s.find("users", "user_id", p.get("user_id")) == null)
				return ApiServer.fail("请先登录");
			if (text == null || text.trim().isEmpty())
				return ApiServer.fail("评论内容不能为空");
			JsonObject c = new JsonObject();
			c.addProperty("id", s.nextId("comments", "id"));
			c.addProperty("say_id", p.get("say_id"));
			c.addProperty("user_id", p.get("user_id"));
			c.addProperty("pid", p.getOrDefault("pid", "0"));
			c.addProperty("text", text);
			c.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			s.table("comments").add(c);
			return ApiServer.ok(null);
		});
		acts.put("DltSay", (s, p) -> {
			JsonObject say = s.find("says", "id", p.get("say_id"));
			if (say == null || !say.get("user_id").getAsString().equals(p.get("user_id")))
				return ApiServer.fail("不能删除别人的说说");
			s.table("says").remove(say);
			for (String table : new String[] { "comments", "likes" })
				for (JsonElement e : rows(s, table, p.get("say_id")))
					s.table(table).remove(e);
			return ApiServer.ok(null);
		});
	}

	/** The rows of a table that belong to the say. */
	private static JsonArray rows(ApiServer s, String table, String sayId) {
		JsonArray out = new JsonArray();
		for (JsonElement e : s.table(table))
			if (e.getAsJsonObject().get("say_id").getAsString().equals(sayId))
				out.add(e);
		return out;
	}

	private static JsonObject user(ApiServer s, String id) {
		return UserAccountActs.view(s.find("users", "user_id", id));
	}

	private static JsonObject block(String key, JsonElement value) {
		JsonObject o = new JsonObject();
		o.add(key, value);
		return o;
	}
}
