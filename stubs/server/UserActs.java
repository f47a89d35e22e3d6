// Part of the server stand-in (see ApiServer): the mine tab's notice counts, a user's home page, profile edits,
// and the says a user likes and the quans a user follows (tables "likes" {say_id,user_id}, "follows" {quan_id,user_id}).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class UserActs {
	static void register(Map<String, ApiServer.Act> acts) {
		// reminders (the likes and comments others left on the user's says) and unread letters {to_user_id,is_read}
		acts.put("GetNotice", (s, p) -> {
			String me = p.get("user_id");
			int reminders = 0, letters = 0;
			for (String table : new String[] { "comments", "likes" })
				for (JsonElement e : s.table(table)) {
					JsonObject say = s.find("says", "id", e.getAsJsonObject().get("say_id").getAsString());
					if (say != null && say.get("user_id").getAsString().equals(me) && !e.getAsJsonObject().get("user_id").getAsString().equals(me))
						reminders++;
				}
			for (JsonElement e : s.table("letters"))
				if (e.getAsJsonObject().get("to_user_id").getAsString().equals(me) && !"1".equals(e.getAsJsonObject().get("is_read").getAsString()))
					letters++;
			JsonObject o = new JsonObject();
			o.addProperty("msg_count", String.valueOf(reminders));
			o.addProperty("letter_count", String.valueOf(letters));
			return ApiServer.ok(o);
		});
		acts.put("GetUserSayList", (s, p) -> {
			JsonObject user = s.find("users", "user_id", p.get("friend_user_id"));
			if (user == null)
				return ApiServer.fail("用户不存在");
			JsonArray says = new JsonArray();
			for (JsonElement e : newestFirst(s, "says"))
				if (e.getAsJsonObject().get("user_id").getAsString().equals(p.get("friend_user_id")))
					says.add(s.sayView(e.getAsJsonObject(), p.get("user_id")));
			JsonObject pg = ApiServer.page(says, p.get("page"), new JsonObject()), data = new JsonObject();
			data.add("user", UserAccountActs.view(user));
			data.add("says", pg.get("data"));
			JsonObject o = ApiServer.ok(data);
			o.add("is_end", pg.get("is_end"));
			return o;
		});
		acts.put("UpDateNickName", (s, p) -> update(s, p, "nick_name", p.get("nick_name"), "昵称不能为空"));
		acts.put("UpDateSignature", (s, p) -> update(s, p, "signature", p.get("signature"), null));
		acts.put("UpDateFace", (s, p) -> {
			JsonObject user = s.find("users", "user_id", p.get("user_id"));
			String img = p.get("face");
			if (user == null || img == null || img.isEmpty())
				return ApiServer.fail(user == null ? "用户不存在" : "没有图片");
			String name = "face" + user.get("user_id").getAsString() + "_" + Integer.toHexString(img.hashCode()) + ".png";
			s.images.put(name, Base64.getDecoder().decode(img));
			String url = s.base + "/img/" + name;
			for (String f : new String[] { "face", "face_img" })
				user.addProperty(f, url);
			JsonObject o = new JsonObject();
			o.addProperty("face", url);
			return ApiServer.ok(o);
		});
		acts.put("GetLikeSayList", (s, p) -> {
			JsonArray says = new JsonArray();
			for (JsonElement e : newestFirst(s, "likes"))
				if (e.getAsJsonObject().get("user_id").getAsString().equals(p.get("user_id")))
					says.add(s.sayView(s.find("says", "id", e.getAsJsonObject().get("say_id").getAsString()), p.get("user_id")));
			return ApiServer.page(says, p.get("page"), ApiServer.ok(null));
		});
		acts.put("GetUserQuan", (s, p) -> {
			JsonArray quans = new JsonArray();
			for (JsonElement e : newestFirst(s, "follows"))
				if (e.getAsJsonObject().get("user_id").getAsString().equals(p.get("user_id")))
					quans.add(TagActs.quanView(s, s.find("quans", "quan_id", e.getAsJsonObject().get("quan_id").getAsString()), p.get("user_id")));
			return ApiServer.page(quans, p.get("page"), ApiServer.ok(null));
		});
	}

	private static List<JsonElement> newestFirst(ApiServer s, String table) {
		List<JsonElement> rows = new ArrayList<JsonElement>(s.table(table).asList());
		Collections.reverse(rows);
		return rows;
	}

	/** Sets one field of the user; emptyMsg refuses an empty value. */
	private static JsonObject update(ApiServer s, Map<String, String> p, String field, String value, String emptyMsg) {
		JsonObject user = s.find("users", "user_id", p.get("user_id"));
		if (user == null)
			return ApiServer.fail("用户不存在");
		if (value == null || (emptyMsg != null && value.trim().isEmpty()))
			return ApiServer.fail(emptyMsg != null ? emptyMsg : "缺少参数 " + field);
		user.addProperty(field, value);
		JsonObject o = new JsonObject();
		o.add("face", user.get("face"));
		return ApiServer.ok(o);
	}
}
