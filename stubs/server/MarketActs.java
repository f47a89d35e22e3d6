// Part of the server stand-in (see ApiServer): the market (shiji_*): index, types, a type's items, a nav's items, an item's detail.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class MarketActs {
	/** Comments that come with an item's detail; the rest are paged through GetCommentList. */
	static final int DETAIL_COMMENTS = 3;

	static void register(Map<String, ApiServer.Act> acts) {
		acts.put("shiji_index_data", (s, p) -> {
			JsonObject d = new JsonObject();
			JsonArray tuijian = new JsonArray();
			for (JsonElement e : s.table("market_types")) {
				JsonObject r = new JsonObject();
				r.add("cover", e.getAsJsonObject().get("cover_img"));
				r.add("value", e.getAsJsonObject().get("id"));
				tuijian.add(r);
			}
			d.add("tuijian", tuijian);
			JsonArray items = new JsonArray();
			JsonArray all = s.table("market");
			for (int i = all.size() - 1; i >= 0; i--)
				items.add(item(s, all.get(i).getAsJsonObject(), p));
			return paged(items, p, d, ApiServer.ok(d));
		});
		acts.put("shiji_items_types", (s, p) -> ApiServer.ok(s.table("market_types")));
		acts.put("shiji_items_list", (s, p) -> {
			JsonObject d = new JsonObject();
			d.add("navs", select(s, "market_navs", "type_id", p.get("navid"), null, p));
			return paged(select(s, "market", "type_id", p.get("navid"), null, p), p, d, ApiServer.ok(d));
		});
		acts.put("shiji_items_imglist", (s, p) -> {
			JsonArray items = select(s, "market", "navid", p.get("navid"), p.get("word"), p);
			return ApiServer.page(items, p.get("page"), ApiServer.ok(null));
		});
		acts.put("shiji_items_detail", (s, p) -> {
			JsonObject row = s.find("market", "id", p.get("id"));
			if (row == null)
				return ApiServer.fail("商品不存在");
			JsonObject o = item(s, row, p);
			o.add("thumb_imgs", row.get("img"));
			JsonArray comments = new JsonArray();
			for (JsonElement e : s.table("comments")) {
				JsonObject c = e.getAsJsonObject();
				if (comments.size() < DETAIL_COMMENTS && c.get("say_id").getAsString().equals(row.get("id").getAsString())) {
					JsonObject u = s.find("users", "user_id", c.get("user_id").getAsString()), v = c.deepCopy();
					v.add("nick_name", u.get("nick_name"));
					v.add("face_img", u.get("face_img"));
					comments.add(v);
				}
			}
			o.add("comment", comments);
			JsonObject seller = s.find("users", "user_id", row.get("user_id").getAsString()), shop = new JsonObject();
			shop.add("shop_name", seller.get("nick_name"));
			shop.add("shop_photo", seller.get("face"));
			int items = 0, likes = 0;
			JsonArray recommend = new JsonArray();
			for (JsonElement e : s.table("market")) {
				JsonObject r = e.getAsJsonObject();
				if (r.get("user_id").equals(row.get("user_id"))) {
					items++;
					likes += s.count("likes", "say_id", r.get("id").getAsString());
				}
				if (r.get("type_id").equals(row.get("type_id")) && r != row && recommend.size() < 4)
					recommend.add(item(s, r, p));
			}
			shop.addProperty("items_count", String.valueOf(items));
			shop.addProperty("like_count", String.valueOf(likes));
			o.add("shopinfo", shop);
			o.add("recommend", recommend);
			return ApiServer.ok(o);
		});
	}

	/** An item as the lists read it: the row with seller, quan, cover, want-to-buy (its stored count and its likes) and comment counts. */
	private static JsonObject item(ApiServer s, JsonObject row, Map<String, String> p) {
		JsonObject o = s.sayView(row, p.get("user_id"));
		JsonArray img = row.getAsJsonArray("img");
		if (img.size() > 0)
			o.add("cover_img", img.get(0));
		int wanted = row.has("wantbuy_count") ? row.get("wantbuy_count").getAsInt() : 0;
		o.addProperty("wantbuy_count", String.valueOf(wanted + o.get("like_count").getAsInt()));
		o.addProperty("buy_url", s.base + "/item/" + row.get("id").getAsString());
		return o;
	}

	/** Rows whose field is the value (all if it is empty) and, for a word, whose title holds it; items are viewed. */
	private static JsonArray select(ApiServer s, String table, String field, String value, String word, Map<String, String> p) {
		JsonArray out = new JsonArray();
		for (JsonElement e : s.table(table)) {
			JsonObject r = e.getAsJsonObject();
			if ((value == null || value.isEmpty() || r.get(field).getAsString().equals(value))
					&& (word == null || r.get("title").getAsString().toLowerCase().contains(word.toLowerCase())))
				out.add(table.equals("market") ? item(s, r, p) : r);
		}
		return out;
	}

	/** Puts the page of items into d and is_end into the reply. */
	private static JsonObject paged(JsonArray items, Map<String, String> p, JsonObject d, JsonObject reply) {
		JsonObject page = ApiServer.page(items, p.get("page"), new JsonObject());
		d.add("items", page.get("data"));
		reply.add("is_end", page.get("is_end"));
		return reply;
	}
}
