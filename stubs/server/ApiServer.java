// Stand-in for the app's server (baseUrl + /api/{user,get,geta,set}.html?act=... and /appapi.php?act=...): an in-process HTTP server on
// loopback that keeps users, quans, tags, says and the rest in memory, seeded from seed.json beside this file, does
// each act's work on that store and answers in the JSON shape that actions.ResponseParser reads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
	/** One act: reads the request's parameters, works on the store, returns the reply. */
	public interface Act {
		JsonObject run(ApiServer server, Map<String, String> params);
	}

	static final int PAGE_SIZE = 10;
	final Map<String, Act> acts = new HashMap<String, Act>();
	public JsonObject db;
	public final String base;
	/** Uploaded pictures by file name, served under base/img/. */
	public final Map<String, byte[]> images = new java.util.concurrent.ConcurrentHashMap<String, byte[]>();
	private HttpServer http;

	/** base: this server's URL; it replaces $BASE in the seed, so that image addresses point here. */
	public ApiServer(String base) throws java.io.IOException {
		this.base = base;
		reset();
		IndexActs.register(acts);
		MarketActs.register(acts);
		ChatActs.register(acts);
		SayActs.register(acts);
		SearchActs.register(acts);
		TagActs.register(acts);
		UserAccountActs.register(acts);
		UserActs.register(acts);
		LetterActs.register(acts);
		SettingActs.register(acts);
		PostActs.register(acts);
	}

	/** Puts the store back to the seed. */
	public synchronized void reset() throws java.io.IOException {
		String seed = new String(ApiServer.class.getResourceAsStream("seed.json").readAllBytes(), StandardCharsets.UTF_8);
		images.clear();
		db = JsonParser.parseString(seed.replace("$BASE", base)).getAsJsonObject();
	}

	/** Starts on a free loopback port and points the app at it (system property weiquan.api). */
	public static ApiServer start() throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + http.getAddress().getPort();
		ApiServer s = new ApiServer(base);
		s.http = http;
		http.createContext("/api/", s::handle);
		http.createContext("/appapi.php", s::handle);
		http.createContext("/img/", s::image);
		http.createContext("/download/", ex -> SettingActs.download(s, ex));
		http.start();
		System.setProperty("weiquan.api", base);
		return s;
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange ex) throws java.io.IOException {
		Map<String, String> p = new HashMap<String, String>();
		parse(ex.getRequestURI().getRawQuery(), p);
		parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
		JsonObject reply;
		synchronized (this) {
			Act act = acts.get(p.get("act"));
			reply = act == null ? fail("未知请求 " + p.get("act")) : act.run(this, p);
		}
		byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** An uploaded picture by its name; every other image address answers with the one placeholder picture. */
	private void image(HttpExchange ex) throws java.io.IOException {
		String path = ex.getRequestURI().getPath();
		byte[] png = images.get(path.substring(path.lastIndexOf('/') + 1));
		if (png == null)
			png = ApiServer.class.getResourceAsStream("img.png").readAllBytes();
		ex.getResponseHeaders().set("Content-Type", "image/png");
		ex.sendResponseHeaders(200, png.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(png);
		}
	}

	private static void parse(String query, Map<String, String> p) {
		if (query == null || query.isEmpty())
			return;
		for (String kv : query.split("&")) {
			int i = kv.indexOf('=');
			String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
			p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	public static JsonObject ok(JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("code", "1");
		o.addProperty("msg", "ok");
		if (data != null)
			o.add("data", data);
		return o;
	}

	public static JsonObject fail(String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("code", "0");
		o.addProperty("msg", msg);
		return o;
	}

	public JsonArray table(String name) {
		if (!db.has(name))
			db.add(name, new JsonArray());
		return db.getAsJsonArray(name);
	}

	/** The first row of a table whose field has the value, or null. */
	public JsonObject find(String table, String field, String value) {
		for (JsonElement e : table(table)) {
			JsonObject o = e.getAsJsonObject();
			if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value))
				return o;
		}
		return null;
	}

	/** A new id for a row of the table: one more than the largest there. */
	public String nextId(String table, String field) {
		long max = 0;
		for (JsonElement e : table(table))
			max = Math.max(max, e.getAsJsonObject().get(field).getAsLong());
		return String.valueOf(max + 1);
	}

	/** A say as the app reads it: the stored row with its author, quan, counts and whether the viewer likes it. */
	public JsonObject sayView(JsonObject say, String viewer) {
		JsonObject o = say.deepCopy();
		String id = say.get("id").getAsString();
		JsonObject user = find("users", "user_id", say.get("user_id").getAsString());
		JsonObject quan = find("quans", "quan_id", say.get("quan_id").getAsString());
		o.addProperty("nick_name", user.get("nick_name").getAsString());
		o.addProperty("face_img", user.get("face").getAsString());
		o.addProperty("quan_name", quan == null ? "" : quan.get("quan_name").getAsString()); // the app's own quan has no row
		o.addProperty("like_count", String.valueOf(count("likes", "say_id", id)));
		o.addProperty("comment_count", String.valueOf(count("comments", "say_id", id)));
		boolean liked = false;
		for (JsonElement e : table("likes"))
			liked |= e.getAsJsonObject().get("say_id").getAsString().equals(id)
					&& e.getAsJsonObject().get("user_id").getAsString().equals(viewer);
		o.addProperty("is_like", liked ? "1" : "0");
		o.addProperty("share_url", base + "/say/" + id);
		return o;
	}

	/** How many rows of the table have the field at the value. */
	public int count(String table, String field, String value) {
		int n = 0;
		for (JsonElement e : table(table))
			if (e.getAsJsonObject().get(field).getAsString().equals(value))
				n++;
		return n;
	}

	/** Page (from 1) of the rows, with is_end "1" on the last page; into is the block that gets them. */
	public static JsonObject page(JsonArray rows, String page, JsonObject into) {
		int n = page == null || page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
		JsonArray data = new JsonArray();
		for (int i = (n - 1) * PAGE_SIZE; i < rows.size() && i < n * PAGE_SIZE; i++)
			data.add(rows.get(i));
		into.add("data", data);
		into.addProperty("total", String.valueOf(rows.size()));
		into.addProperty("is_end", n * PAGE_SIZE >= rows.size() ? "1" : "0");
		return into;
	}
}
