// Part of the server stand-in (see ApiServer): accounts. Login, the phone codes (no SMS is sent: a code is kept per
// phone in the store's "codes" table), register and password reset.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

class UserAccountActs {
	private static final SecureRandom RANDOM = new SecureRandom();

	static void register(Map<String, ApiServer.Act> acts) {
		acts.put("Login", (s, p) -> {
			JsonObject u = account(s, p.get("user_name"));
			if (u == null || !u.get("user_pwd").getAsString().equals(p.get("user_pwd")))
				return ApiServer.fail("账号或密码错误");
			return ApiServer.ok(view(u));
		});
		acts.put("SendPhoneMsg", (s, p) -> {
			String phone = p.getOrDefault("phone", "");
			boolean regist = "Regist".equals(p.get("type"));
			if (phone.isEmpty())
				return ApiServer.fail("请输入手机号");
			if (regist && account(s, phone) != null)
				return ApiServer.fail("该手机号已注册");
			if (!regist && account(s, phone) == null)
				return ApiServer.fail("该手机号未注册");
			JsonObject row = s.find("codes", "phone", phone);
			if (row == null) {
				row = new JsonObject();
				row.addProperty("phone", phone);
				s.table("codes").add(row);
			}
			row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
			return ApiServer.ok(null);
		});
		acts.put("TestPhoneSign", (s, p) -> codeMatches(s, p.get("phone"), p.get("sign_key")) ? ApiServer.ok(null)
				: ApiServer.fail("验证码错误"));
		acts.put("Regist", (s, p) -> {
			String name = p.getOrDefault("user_name", ""), pwd = p.getOrDefault("user_pwd", "");
			if (!codeMatches(s, name, p.get("sign_key")))
				return ApiServer.fail("验证码错误");
			if (account(s, name) != null)
				return ApiServer.fail("该手机号已注册");
			if (pwd.isEmpty())
				return ApiServer.fail("请输入密码");
			JsonObject u = new JsonObject();
			String id = s.nextId("users", "user_id");
			u.addProperty("user_id", id);
			u.addProperty("user_name", name);
			u.addProperty("phone", name);
			u.addProperty("user_pwd", pwd);
			u.addProperty("nick_name", name);
			u.addProperty("signature", "");
			u.addProperty("face", s.base + "/img/u" + id + ".png");
			u.addProperty("face_img", s.base + "/img/u" + id + ".png");
			s.table("users").add(u);
			s.table("codes").remove(s.find("codes", "phone", name));
			return ApiServer.ok(view(u));
		});
		acts.put("ResetPassWord", (s, p) -> {
			JsonObject u = account(s, p.get("user_name"));
			String pwd = p.getOrDefault("user_pwd", "");
			if (u == null || !codeMatches(s, u.get("phone").getAsString(), p.get("sign_key")))
				return ApiServer.fail("验证码错误");
			if (pwd.isEmpty())
				return ApiServer.fail("请输入密码");
			u.addProperty("user_pwd", pwd);
			s.table("codes").remove(s.find("codes", "phone", u.get("phone").getAsString()));
			return ApiServer.ok(view(u));
		});
	}

	/** The user whose name or phone is the account, or null. */
	private static JsonObject account(ApiServer s, String account) {
		JsonObject u = s.find("users", "user_name", account);
		return u != null ? u : s.find("users", "phone", account);
	}

	private static boolean codeMatches(ApiServer s, String phone, String code) {
		JsonObject row = s.find("codes", "phone", phone);
		return row != null && row.get("code").getAsString().equals(code);
	}

	/** A user as "result_login" reads it: no password, the face also as user_face. */
	static JsonObject view(JsonObject u) {
		JsonObject o = u.deepCopy();
		o.remove("user_pwd");
		o.add("user_face", o.get("face"));
		return o;
	}
}
