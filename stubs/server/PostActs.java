// Part of the server stand-in (see ApiServer): posting a say (SetSay) with its tags and photos; the photos are kept in
// ApiServer.images and served under $BASE/img/.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

class PostActs {
	static void register(Map<String, ApiServer.Act> acts) {
		// text in the body; tags "1,2"; photos (Base64) in the body as img0, img1, ...
		acts.put("SetSay", (s, p) -> {
			String text = p.getOrDefault("text", "");
			if (p.get("user_id") == null || s.find("users", "user_id", p.get("user_id")) == null)
				return ApiServer.fail("请先登录");
			if (text.trim().isEmpty())
				return ApiServer.fail("说点什么吧");
			String id = s.nextId("says", "id");
			JsonObject say = new JsonObject();
			say.addProperty("id", id);
			say.addProperty("quan_id", p.get("quan_id"));
			say.addProperty("user_id", p.get("user_id"));
			say.addProperty("title", text.trim().split("\n")[0]);
			say.addProperty("text", text);
			say.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			JsonArray img = new JsonArray(), tag = new JsonArray();
			for (int i = 0; p.containsKey("img" + i); i++) {
				String name = "say" + id + "_" + i + ".png";
				s.images.put(name, Base64.getDecoder().decode(p.get("img" + i)));
				img.add(s.base + "/img/" + name);
			}
			for (String t : p.getOrDefault("tags", "").split(","))
				if (s.find("tags", "id", t) != null)
					tag.add(s.find("tags", "id", t).deepCopy());
			say.add("img", img);
			say.add("tag", tag);
			s.table("says").add(say);
			return ApiServer.ok(null);
		});
	}
}
