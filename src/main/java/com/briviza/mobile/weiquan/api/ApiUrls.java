/*
 * Assembles request URLs for a remote API as plain strings, using static state shared by the whole
 * class: quanId, set by setQuanId, and baseUrl, which only setDebugMode assigns, from the
 * weiquan.api system property. Until setDebugMode runs, baseUrl is null and every getter's URL
 * begins with the text "null". Most getters first call buildQuery or buildSignedQuery. These start
 * the query with act, mquan_id, F and V, plus a sign computed from the values passed as
 * signParams. The getter then appends its own parameters and prefixes baseUrl and a path such as
 * /api/get.html, /api/set.html, /api/geta.html, /api/user.html or /appapi.php.
 */
package com.briviza.mobile.weiquan.api;

import android.text.TextUtils;

import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.actions.HashUtil;

import java.net.URLEncoder;

public class ApiUrls {
	public static String qqSecret;
	public static String qqAppId;

	public static String weixinAppId;
	public static String weixinSecret;

	/**
	 * Sent by buildQuery and buildSignedQuery as mquan_id, and used by many getters in the sign or
	 * as quan_id; while null, StringBuilder appends the four letters null in its place.
	 */
	private static String quanId;

	private static boolean testMode = false;
	private static boolean debugMode = false;

	/**
	 * Prefix of every URL built here; assigned only inside setDebugMode.
	 */
	private static String baseUrl;

	public static void setQuanId(String quanId) {
		ApiUrls.quanId = quanId;
	}

	/**
	 * Besides storing the flag, this is the only place baseUrl is set, so it must run before any
	 * URL getter. The chosen address does not depend on mode: both values read the property again
	 * and fall back to the built-in default when weiquan.api is unset.
	 */
	public static void setDebugMode(boolean mode) {
		ApiUrls.debugMode = mode;
		// the server's address comes from the system property weiquan.api
		ApiUrls.baseUrl = System.getProperty("weiquan.api", "http://api.example");
	}

	public static boolean isDebugMode() {
		return debugMode;
	}

	// Common query with timestamp key, signed by buildSign
	private static String buildQuery(String act, String... signParams) {
		// The time is read once, so the key parameter and the sign use the same value; reading it
		// twice could let the milliseconds differ, and the sign would then be computed from a
		// different time than the key carries.
		long timestamp = System.currentTimeMillis();
		StringBuilder sb = new StringBuilder();

		sb.append("?act=").append(act);
		sb.append("&mquan_id=").append(quanId);
		sb.append("&F=android");
		// V carries the version name, the same value that buildSign mixes into the digest.
		sb.append("&V=").append(AppContext.getInstance().getVersionName());
		sb.append("&key=").append(timestamp + "");
		// Only signParams reach the digest, not the parameters callers append after this query, so
		// each caller decides which of its values the sign covers.
		sb.append("&sign=").append(buildSign(act, timestamp + "", signParams));

		return sb.toString();
	}

	// Common query without key, signed by buildMd5Sign
	private static String buildSignedQuery(String act, String... signParams) {
		StringBuilder sb = new StringBuilder();

		sb.append("?act=").append(act);
		sb.append("&mquan_id=").append(quanId);
		sb.append("&F=android");
		sb.append("&V=").append(AppContext.getInstance().getVersionName());
		// Unlike buildQuery there is no key parameter, and no time value enters this sign.
		sb.append("&sign=").append(buildMd5Sign(act, signParams));

		return sb.toString();
	}

	/**
	 * Concatenates "android", the version name, act and each signParam in order with no
	 * separators, passes the result through HashUtil.encode and returns HashUtil.md5 of that.
	 * Without separators, params ("ab","c") and ("a","bc") produce the same input string. A null
	 * param is appended as the four letters null.
	 */
	private static String buildMd5Sign(String act, String... signParams) {
		StringBuilder sb = new StringBuilder();

		sb.append("android");
		sb.append(AppContext.getInstance().getVersionName());
		sb.append(act);

		for (String p : signParams) {
			sb.append(p);
		}

		String encoded = HashUtil.encode(sb.toString());
		
		return HashUtil.md5(encoded);
	}

	/**
	 * Concatenates time, act, "android", the version name and each signParam in call order, e.g.
	 * time "123", act "Login", version "1.0", params "u","p" give "123Loginandroid1.0up". It
	 * hashes that with HashUtil.md5 and keeps characters 2 to 25, always 24 characters. The digest
	 * must be at least 26 characters long, or substring throws StringIndexOutOfBoundsException.
	 */
	private static String buildSign(String act, String time, String... signParams) {
		StringBuilder sb = new StringBuilder();

		sb.append(time);
		sb.append(act);
		sb.append("android");
		sb.append(AppContext.getInstance().getVersionName());

		for (String p : signParams) {
			sb.append(p);
		}

		// 24 characters of the digest starting at index 2
		return HashUtil.md5(sb.toString()).substring(2, 2 + 24);
	}

	/**
	 * The user name and password feed only the sign; the URL carries no separate user_name or
	 * user_pwd parameter.
	 */
	public static String getLoginUrl(String user_name, String user_pwd) {
		String params = buildQuery("Login", user_name, user_pwd);
		return baseUrl + "/api/user.html" + params;
	}

	public static String getQuanListUrl(String user_id, String tag_id, String page) {
		StringBuilder sb = new StringBuilder();

		// The sign covers quanId, which the URL sends only as mquan_id; user_id, tag_id and page
		// are appended unsigned.
		sb.append(buildQuery("GetQuanList", quanId));
		sb.append("&user_id=").append(user_id);
		sb.append("&tag_id=").append(tag_id);
		sb.append("&page=").append(page);

		return baseUrl + "/api/get.html" + sb.toString();
	}

	public static String getSayListUrl(String user_id, String quan_id, String page,
			String tag_id, String key_word) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("GetSayList", quan_id, tag_id));
		sb.append("&user_id=").append(user_id);
		sb.append("&quan_id=").append(quan_id);
		sb.append("&page=").append(page);
		sb.append("&tag_id=").append(tag_id);
		// URLEncoder.encode(String) uses the platform default charset and throws
		// NullPointerException on null. The sign uses the raw, unencoded word, as do the other
		// encoded parameters in this class.
		sb.append("&search_key=").append(URLEncoder.encode(key_word));

		return baseUrl + "/api/get.html" + sb.toString();
	}

	public static String getCommentListUrl(String user_id, String quan_id,
			String say_id, String page) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("GetCommentList", quan_id, say_id));
		sb.append("&user_id=").append(user_id);
		sb.append("&quan_id=").append(quan_id);
		sb.append("&say_id=").append(say_id);
		sb.append("&page=").append(page);

		return baseUrl + "/api/get.html" + sb.toString();
	}

	public static String getNoticeListUrl(String user_id, boolean bottom,
			String min_id) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("GetNoticeList", quanId, user_id));
		sb.append("&quan_id=").append(quanId);
		sb.append("&user_id=").append(user_id);
		// bottom selects the type value bottom, otherwise top; min_id passes through unchanged.
		sb.append("&type=").append((bottom ? "bottom" : "top"));
		sb.append("&min_id=").append(min_id);

		return baseUrl + "/api/get.html" + sb.toString();
	}

	public static String getLetterListUrl(String user_id, String friend_user_id,
			boolean bottom, String min_id) {
		StringBuilder sb = new StringBuilder();

		// Signed in the order quanId, user_id, friend_user_id; reordering these arguments changes
		// the digest even though the appended parameters stay the same.
		sb.append(buildQuery("GetLetterList", quanId, user_id, friend_user_id));
		sb.append("&quan_id=").append(quanId);
		sb.append("&user_id=").append(user_id);
		sb.append("&friend_user_id=").append(friend_user_id);
		sb.append("&type=").append((bottom ? "bottom" : "top"));
		sb.append("&min_id=").append(min_id);

		return baseUrl + "/api/get.html" + sb.toString();
	}

	public static String getSetLikeUrl(String user_id, String quan_id,
			String say_id, String msg_user_id) {
		// Built by direct string concatenation rather than a StringBuilder; the result has the
		// same shape as the builder-based getters.
		return baseUrl
				+ "/api/set.html"
				+ buildQuery("SetLike", quan_id, user_id, say_id, msg_user_id)
				+ "&quan_id=" + quan_id + "&user_id=" + user_id + "&say_id="
				+ say_id + "&msg_user_id=" + msg_user_id;
	}

	public static String getDltLikeUrl(String user_id, String quan_id,
			String say_id) {
		return baseUrl + "/api/set.html" + buildQuery("DltLike", quan_id, user_id, say_id)+ "&quan_id=" + quan_id + "&user_id="
				+ user_id + "&say_id=" + say_id;
	}

	public static String getDltSayUrl(String user_id, String quan_id,
			String say_id) {
		// Only user_id and say_id are signed; quan_id is appended but not covered by the sign.
		return baseUrl + "/api/set.html" + buildQuery("DltSay", user_id, say_id)
				+ "&quan_id=" + quan_id + "&user_id=" + user_id + "&say_id="
				+ say_id;
	}

	public static String getSetCommentUrl(String user_id, String quan_id,
			String say_id, String pid, String msg_user_id, String text) {
		StringBuilder sb = new StringBuilder();

		// text enters the sign but is not appended to the URL, while msg_user_id is appended
		// without being signed.
		sb.append(buildQuery("SetComment", quan_id, user_id, say_id, pid, text));
		sb.append("&quan_id=").append(quan_id);
		sb.append("&user_id=").append(user_id);
		sb.append("&say_id=").append(say_id);
		sb.append("&pid=").append(pid);
		sb.append("&msg_user_id=").append(msg_user_id);

		return baseUrl + "/api/set.html" + sb.toString();
	}

	public static String getSetSayUrl(String pid, String user_id,
			String quan_id, String tags, String text) {
		StringBuilder sb = new StringBuilder();

		// text is signed but not appended; pid and tags are appended unsigned and unencoded.
		sb.append(buildQuery("SetSay", quan_id, user_id, text));
		sb.append("&pid=").append(pid);
		sb.append("&quan_id=").append(quan_id);
		sb.append("&user_id=").append(user_id);
		sb.append("&tags=").append(tags);

		return baseUrl + "/api/set.html" + sb.toString();
	}

	public static String getSetOpinionUrl(String user_id, String text) {
		StringBuilder sb = new StringBuilder();

		// Uses the shared quanId, not a parameter, for both the sign and quan_id; text is signed
		// only.
		sb.append(buildQuery("SetOpinion", quanId, user_id, text));
		sb.append("&user_id=").append(user_id);
		sb.append("&quan_id=").append(quanId);

		return baseUrl + "/api/set.html" + sb.toString();
	}
																			
	// 用户信息
	public static String getUpdateFaceUrl(String user_id) {
		StringBuilder sb = new StringBuilder();

				// Only user_id is signed and sent.
				sb.append(buildQuery("UpDateFace", user_id));
			sb.append("&user_id=").append(user_id);

		return baseUrl + "/api/set.html" + sb.toString();
	}

    public static String getUpdateNickNameUrl(String user_id, String nick_name) {
        StringBuilder sb = new StringBuilder();

        sb.append(buildQuery("UpDateNickName", user_id, nick_name));
        sb.append("&user_id=").append(user_id);
        // The raw nick_name is signed, while the URL carries its URL-encoded form.
        sb.append("&nick_name=").append(URLEncoder.encode(nick_name));

        return baseUrl + "/api/set.html" + sb.toString();
    }

	public static String getUpdateSignatureUrl(String user_id, String signature) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("UpDateSignature", user_id, signature));
		sb.append("&user_id=").append(user_id);
		sb.append("&signature=").append(URLEncoder.encode(signature));

		return baseUrl + "/api/set.html" + sb.toString();
	}

	public static String getUpdatePassWordUrl(String user_id, String old_pwd,
			String new_pwd) {
		StringBuilder sb = new StringBuilder();

		// Both passwords feed only the sign; only user_id is appended.
		sb.append(buildQuery("UpDatePassWord", user_id, old_pwd, new_pwd));
		sb.append("&user_id=").append(user_id);

		return baseUrl + "/api/set.html" + sb.toString();
	}

	public static String getSearchUrl(String user_id, String key_word,
			String stp, String page) {
		StringBuilder sb = new StringBuilder();

		// Signs only key_word; stp, page, user_id and quan_id are appended unsigned.
		sb.append(buildQuery("Search", key_word));
		sb.append("&key_word=").append(URLEncoder.encode(key_word));
		sb.append("&stp=").append(stp);
		sb.append("&page=").append(page);
		sb.append("&user_id=").append(user_id);
		sb.append("&quan_id=").append(quanId);

		return baseUrl + "/api/geta.html" + sb.toString();
	}

	public static String getRegistUrl(String user_name, String user_pwd,
			String key) {
		StringBuilder sb = new StringBuilder();

		// Returns just the shared prefix: name, password and key are covered by the sign, but none
		// is appended as its own parameter.
		sb.append(buildQuery("Regist", user_name, user_pwd, key));

		return baseUrl + "/api/user.html" + sb.toString();
	}

	public static String getResetPassWordUrl(String user_name, String key,
			String user_pwd) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("ResetPassWord", quanId, user_name, key, user_pwd));
		sb.append("&quan_id=").append(quanId);
		sb.append("&user_name=").append(user_name);
		// key is sent under the name sign_key.
		sb.append("&sign_key=").append(key);

		return baseUrl + "/api/user.html" + sb.toString();
	}

	// baidu
	public static String getBaiduPushRelationUrl(String user_id,
			String baidu_id, String channelId, String appid,
			String location) {
		StringBuilder sb = new StringBuilder();

		// Defaults to two empty strings, so a null or empty location sends empty latitude and
		// longitude. A non-empty location needs a comma: "31.2,121.4" gives latitude 31.2 and
		// longitude 121.4, but "31.2" splits into one element and latLng[1] throws
		// ArrayIndexOutOfBoundsException.
		String[] latLng = { "", "" };
		if (!TextUtils.isEmpty(location))
			latLng = location.split(",");

		// Uses buildSignedQuery, so this request has no key parameter and its sign holds no time.
		sb.append(buildSignedQuery("baidu_push_relation", user_id, baidu_id,
				channelId, appid));
		sb.append("&user_id=").append(user_id);
		sb.append("&baidu_id=").append(baidu_id);
		sb.append("&channel_id=").append(channelId);
		sb.append("&appid=").append(appid);
		sb.append("&latitude=").append(latLng[0]);
		sb.append("&longitude=").append(latLng[1]);

		return baseUrl + "/appapi.php" + sb.toString();
	}

	public static String getNoticeUrl(String user_id) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("GetNotice", quanId, user_id));
		sb.append("&quan_id=").append(quanId);
		sb.append("&user_id=").append(user_id);

		return baseUrl + "/api/get.html" + sb.toString();
	}

	public static String getUserQuanUrl(String user_id, String page) {
		StringBuilder sb = new StringBuilder();

		// Signs quanId and user_id but sends no quan_id parameter; the shared id travels only as
		// mquan_id.
		sb.append(buildQuery("GetUserQuan", quanId, user_id));
		sb.append("&user_id=").append(user_id);
		sb.append("&page=").append(page);

		return baseUrl + "/api/geta.html" + sb.toString();
	}

	public static String getSetUserQuanUrl(String user_id, String quan_id) {
		StringBuilder sb = new StringBuilder();

		// quan_id comes from the caller here, not from the shared quanId, and both the sign and
		// the quan_id parameter use it.
		sb.append(buildQuery("SetUserQuan", quan_id, user_id));
		sb.append("&quan_id=").append(quan_id);
		sb.append("&user_id=").append(user_id);

		return baseUrl + "/api/set.html" + sb.toString();
	}

	public static String getDltUserQuanUrl(String user_id, String quan_id) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("DltUserQuan", quan_id, user_id));
		sb.append("&quan_id=").append(quan_id);
		sb.append("&user_id=").append(user_id);

		return baseUrl + "/api/set.html" + sb.toString();
	}

	public static String getLikeSayListUrl(String user_id, String page) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("GetLikeSayList", user_id));
		sb.append("&user_id=").append(user_id);
		sb.append("&page=").append(page);

		return baseUrl + "/api/geta.html" + sb.toString();
	}

	public static String getConfUrl() {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("GetConf", quanId));
		sb.append("&quan_id=").append(quanId);

		return baseUrl + "/api/get.html" + sb.toString();
	}

    public static String getQuanMsgUrl(String user_id, String quan_id) {
        StringBuilder sb = new StringBuilder();

        // Only quan_id is signed; user_id is appended unsigned.
        sb.append(buildQuery("GetQuanMsg", quan_id));
        sb.append("&user_id=").append(user_id);
        sb.append("&quan_id=").append(quan_id);

        return baseUrl + "/api/get.html" + sb.toString();
    }

	public static String getUpdateUrl() {
		StringBuilder sb = new StringBuilder();
		sb.append(buildQuery("GetUpdate", quanId));
		sb.append("&quan_id=").append(quanId);

		return baseUrl + "/api/get.html" + sb.toString();
	}

	public static String getTestPhoneSignUrl(String phone, String key) {
		StringBuilder sb = new StringBuilder();

		// phone and key are both signed and sent, the key as sign_key.
		sb.append(buildQuery("TestPhoneSign", phone, key));
		sb.append("&phone=").append(phone);
		sb.append("&sign_key=").append(key);

		return baseUrl + "/api/set.html" + sb.toString();
	}

	public static String getSendPhoneMsgUrl(String phone, boolean is_regist) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("SendPhoneMsg", quanId, phone));
		sb.append("&phone=").append(phone);
		// is_regist picks type Regist, otherwise FindPass.
		sb.append("&type=").append(is_regist ? "Regist" : "FindPass");

		return baseUrl + "/api/set.html" + sb.toString();
	}

	public static String getEasemobGroupUrl(String user_id, String group_id) {
		StringBuilder sb = new StringBuilder();

		// The sign order group_id, quanId, user_id differs from the order in which the parameters
		// are appended.
		sb.append(buildSignedQuery("easemob_group", group_id, quanId, user_id));
		sb.append("&user_id=").append(user_id);
		sb.append("&group_id=").append(group_id);

		return baseUrl + "/appapi.php" + sb.toString();
	}

	public static String getSearchWordUrl(String word) {
		StringBuilder sb = new StringBuilder();

		// Built without buildQuery or buildSignedQuery, so there is no mquan_id, F, V, key or
		// sign.
		sb.append("?act=").append("sg_get");
		sb.append("&word=").append(URLEncoder.encode(word));

		return baseUrl + "/appapi.php" + sb.toString();
	}

	public static String getSgClickUrl(String word, String match) {
		StringBuilder sb = new StringBuilder();

		sb.append("?act=").append("sg_click");
		sb.append("&word=").append(URLEncoder.encode(word));
		// match is appended without encoding, unlike word.
		sb.append("&match=").append(match);

		return baseUrl + "/appapi.php" + sb.toString();
	}

	public static String getSayUrl(String user_id, String quan_id, String say_id) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("GetSay", quan_id, say_id));
		sb.append("&user_id=").append(user_id);
		sb.append("&quan_id=").append(quan_id);
		sb.append("&say_id=").append(say_id);
		// type is fixed to top.
		sb.append("&type=").append("top");

		return baseUrl + "/api/get.html" + sb.toString();
	}

	public static String getIndexDataUrl(String user_id) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("GetIndexData", quanId));
		sb.append("&user_id=").append(user_id);

		return baseUrl + "/api/geta.html" + sb.toString();
	}

	public static String getIndexMoreDataUrl(String user_id, String page,
			String module_id, String data_from) {
		StringBuilder sb = new StringBuilder();

		// module_id is signed alongside quanId; page and data_from are appended unsigned.
		sb.append(buildQuery("GetIndexMoreData", quanId, module_id));
		sb.append("&user_id=").append(user_id);
		sb.append("&page=").append(page);
		sb.append("&module_id=").append(module_id);
		sb.append("&data_from=").append(data_from);

		return baseUrl + "/api/geta.html" + sb.toString();
	}

	public static String getSetLetterUrl(String user_id, String to_user_id, String text) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("SetLetter", quanId, user_id, to_user_id, text));
		sb.append("&user_id=").append(user_id);
		sb.append("&quan_id=").append(quanId);
		sb.append("&to_user_id=").append(to_user_id);
		// text is signed raw and appended URL-encoded.
		sb.append("&text=").append(URLEncoder.encode(text));

		return baseUrl + "/api/set.html" + sb.toString();
	}

	public static String getNewLetterUrl(String user_id, String page) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildQuery("GetNewLetter", quanId, user_id));
		sb.append("&quan_id=").append(quanId);
		sb.append("&user_id=").append(user_id);
		sb.append("&page=").append(page);

		return baseUrl + "/api/get.html" + sb.toString();
	}

	public static String getUserSayListUrl(String user_id, String friend_user_id,
			String page) {
		StringBuilder sb = new StringBuilder();

		// Signs friend_user_id but not user_id.
		sb.append(buildQuery("GetUserSayList", quanId, friend_user_id));
		sb.append("&user_id=").append(user_id);
		sb.append("&friend_user_id=").append(friend_user_id);
		sb.append("&page=").append(page);

		return baseUrl + "/api/get.html" + sb.toString();
	}

	public static String getMquanTagUrl() {
		StringBuilder sb = new StringBuilder();

		// Only the shared prefix; quanId is both mquan_id and the sole signed value.
		sb.append(buildQuery("GetMquanTag", quanId));

		return baseUrl + "/api/get.html" + sb.toString();
	}

	// 市集相关
	public static String getShijiIndexUrl(String user_id, String page) {
		StringBuilder sb = new StringBuilder();

		// Signed in the order quanId, page, user_id; page and user_id are then appended in that
		// order.
		sb.append(buildSignedQuery("shiji_index_data", quanId, page, user_id));
		sb.append("&page=").append(page);
		sb.append("&user_id=").append(user_id);

		return baseUrl + "/appapi.php" + sb.toString();
	}

	public static String getItemsListUrl(String user_id, String page,
			String nav_id) {
		StringBuilder sb = new StringBuilder();

		// nav_id is signed second but sent under the name navid.
		sb.append(buildSignedQuery("shiji_items_list", quanId, nav_id, page, user_id));
		sb.append("&page=").append(page);
		sb.append("&user_id=").append(user_id);
		sb.append("&navid=").append(nav_id);

		return baseUrl + "/appapi.php" + sb.toString();
	}

	public static String getItemsImgListUrl(String user_id, String page,
			String nav_id, String word) {
		StringBuilder sb = new StringBuilder();

		// word is signed raw and sent URL-encoded, so a null word throws NullPointerException in
		// URLEncoder.encode.
		sb.append(buildSignedQuery("shiji_items_imglist", quanId, nav_id, page,
				user_id, word));
		sb.append("&page=").append(page);
		sb.append("&user_id=").append(user_id);
		sb.append("&navid=").append(nav_id);
		sb.append("&word=").append(URLEncoder.encode(word));

		return baseUrl + "/appapi.php" + sb.toString();
	}

	public static String getItemsTypesUrl(String user_id) {
		StringBuilder sb = new StringBuilder();

		sb.append(buildSignedQuery("shiji_items_types", quanId, user_id));
		sb.append("&user_id=").append(user_id);

		return baseUrl + "/appapi.php" + sb.toString();
	}

	public static String getItemDetailUrl(String user_id, String item_id) {
		StringBuilder sb = new StringBuilder();

		// item_id is signed first and sent under the name id.
		sb.append(buildSignedQuery("shiji_items_detail", item_id, quanId, user_id));
		sb.append("&id=").append(item_id);
		sb.append("&user_id=").append(user_id);

		return baseUrl + "/appapi.php" + sb.toString();
	}

	public static void setTestMode(boolean testMode) {
		ApiUrls.testMode = testMode;
	}

	public static boolean isTestMode() {
		return testMode;
	}

	/**
	 * Returns the id last given to setQuanId, or null before the first call.
	 */
	public static String getQuanId() {
		return quanId;
	}
}
