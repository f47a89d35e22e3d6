// Part of the server stand-in (see ApiServer): letters between users (table "letters" {id,user_id,to_user_id,text,
// add_time,is_read}) and a user's reminders, derived when read from the likes and comments others left on the user's says.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LetterActs {
	static void register(Map<String, ApiServer.Act> acts) {
		acts.put("SetLetter", (s, p) -> {
			String text = p.get("text");
			if (s.find("users", "user_id", p.get("user_id")) == null)
				return ApiServer.fail("请先登录");
			if (s.find("users", "user_id", p.get("to_user_id")) == null)
				return ApiServer.fail("用户不存在");
			if (text == null || text.trim().isEmpty())
				return ApiServer.fail("私信内容不能为空");
			JsonObject l = new JsonObject();
			l.addProperty("id", s.nextId("letters", "id"));
			l.addProperty("user_id", p.get("user_id"));
			l.addProperty("to_user_id", p.get("to_user_id"));
			l.addProperty("text", text);
			l.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			l.addProperty("is_read", "0");
			s.table("letters").add(l);
			return ApiServer.ok(null);
		});
		// one row a friend: the newest letter either way and how many of the friend's are unread; newest first
		acts.put("GetNewLetter", (s, p) -> {
			String me = p.get("user_id");
			Map<String, JsonObject> last = new LinkedHashMap<String, JsonObject>();
			Map<String, Integer> unread = new HashMap<String, Integer>();
			for (JsonElement e : s.table("letters")) {
				JsonObject l = e.getAsJsonObject();
				String from = str(l, "user_id"), to = str(l, "to_user_id"), friend = me.equals(from) ? to : from;
				if (!me.equals(from) && !me.equals(to))
					continue;
				last.remove(friend);
				last.put(friend, l);
				if (me.equals(to) && !"1".equals(str(l, "is_read")))
					unread.merge(friend, 1, Integer::sum);
			}
			List<String> friends = new ArrayList<String>(last.keySet());
			JsonArray rows = new JsonArray();
			for (int i = friends.size() - 1; i >= 0; i--) {
				String friend = friends.get(i);
				JsonObject u = s.find("users", "user_id", friend), o = new JsonObject();
				o.addProperty("friend_user_id", friend);
				o.add("friend_nick_name", u.get("nick_name"));
				o.add("friend_face_img", u.get("face_img"));
				o.add("text", last.get(friend).get("text"));
				o.add("add_time", last.get(friend).get("add_time"));
				o.addProperty("msg_count", String.valueOf(unread.getOrDefault(friend, 0)));
				rows.add(o);
			}
			return ApiServer.page(rows, p.get("page"), ApiServer.ok(null));
		});
		// the letters between the two, oldest first on a page; the friend's ones become read
		acts.put("GetLetterList", (s, p) -> {
			String me = p.get("user_id"), friend = p.get("friend_user_id");
			if (s.find("users", "user_id", friend) == null)
				return ApiServer.fail("用户不存在");
			JsonArray letters = s.table("letters"), rows = new JsonArray();
			for (int i = letters.size() - 1; i >= 0; i--) {
				JsonObject l = letters.get(i).getAsJsonObject(), o = new JsonObject();
				String from = str(l, "user_id"), to = str(l, "to_user_id");
				if (!(me.equals(from) && friend.equals(to)) && !(friend.equals(from) && me.equals(to)))
					continue;
				if (me.equals(to))
					l.addProperty("is_read", "1");
				o.add("id", l.get("id"));
				o.add("from", UserAccountActs.view(s.find("users", "user_id", from)));
				o.add("text", l.get("text"));
				o.add("add_time", l.get("add_time"));
				rows.add(o);
			}
			JsonObject out = slice(rows, p);
			List<JsonElement> page = out.getAsJsonArray("data").asList();
			Collections.reverse(page);
			return out;
		});
		// likes carry no time of their own, so a like shows its say's; newest first, later-stored first among equal times
		acts.put("GetNoticeList", (s, p) -> {
			String me = p.get("user_id");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (String table : new String[] { "comments", "likes" })
				for (JsonElement e : s.table(table)) {
					JsonObject r = e.getAsJsonObject(), say = s.find("says", "id", str(r, "say_id")), o = new JsonObject();
					if (say == null || !me.equals(str(say, "user_id")) || me.equals(str(r, "user_id")))
						continue;
					boolean like = table.equals("likes");
					o.addProperty("id", like ? "l" + str(r, "say_id") + "_" + str(r, "user_id") : "c" + str(r, "id"));
					o.addProperty("type", like ? "like" : "comment");
					o.add("say_id", r.get("say_id"));
					o.addProperty("text", like ? "" : str(r, "text"));
					o.add("add_time", (like ? say : r).get("add_time"));
					JsonArray img = say.has("img") ? say.getAsJsonArray("img") : new JsonArray();
					o.addProperty("img", img.isEmpty() ? "" : img.get(0).getAsString());
					o.add("friend", UserAccountActs.view(s.find("users", "user_id", str(r, "user_id"))));
					rows.add(0, o);
				}
			rows.sort(Comparator.comparing((JsonObject o) -> str(o, "add_time")).reversed());
			JsonArray out = new JsonArray();
			rows.forEach(out::add);
			return slice(out, p);
		});
	}

	/** Of rows newest first: the page below (type "bottom") or above (else) the row whose id is min_id, or the first page. */
	private static JsonObject slice(JsonArray rows, Map<String, String> p) {
		String min = p.get("min_id");
		int from = 0, to = rows.size();
		for (int i = 0; min != null && !min.isEmpty() && i < rows.size(); i++)
			if (str(rows.get(i).getAsJsonObject(), "id").equals(min)) {
				if ("bottom".equals(p.get("type")))
					from = i + 1;
				else
					to = i;
			}
		JsonArray data = new JsonArray();
		for (int i = from; i < to && data.size() < ApiServer.PAGE_SIZE; i++)
			data.add(rows.get(i));
		JsonObject o = ApiServer.ok(data);
		o.addProperty("is_end", from + data.size() >= rows.size() ? "1" : "0");
		return o;
	}

	private static String str(JsonObject o, String field) {
		return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
	}
}
