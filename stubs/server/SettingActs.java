// Part of the server stand-in (see ApiServer): the newest version (GetUpdate), its file under /download/, and feedback (SetOpinion).
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class SettingActs {
	static void register(Map<String, ApiServer.Act> acts) {
		acts.put("GetUpdate", (s, p) -> ApiServer.ok(s.db.get("update")));
		acts.put("SetOpinion", (s, p) -> {
			String text = p.getOrDefault("text", "").trim();
			if (text.isEmpty())
				return ApiServer.fail("反馈内容不能为空");
			JsonObject o = new JsonObject();
			o.addProperty("id", s.nextId("opinions", "id"));
			o.addProperty("user_id", p.getOrDefault("user_id", ""));
			o.addProperty("quan_id", p.get("quan_id"));
			o.addProperty("text", text);
			s.table("opinions").add(o);
			return ApiServer.ok(null);
		});
	}

	/** The update's file: a package (zip) holding its version name; any other name is not found. */
	static void download(ApiServer s, HttpExchange ex) throws java.io.IOException {
		JsonObject update = s.db.getAsJsonObject("update");
		if (!(s.base + ex.getRequestURI().getPath()).equals(update.get("url").getAsString())) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("version.txt"));
			zip.write(update.get("version_name").getAsString().getBytes(StandardCharsets.UTF_8));
		}
		ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
		ex.sendResponseHeaders(200, bytes.size());
		try (OutputStream out = ex.getResponseBody()) {
			bytes.writeTo(out);
		}
	}
}
