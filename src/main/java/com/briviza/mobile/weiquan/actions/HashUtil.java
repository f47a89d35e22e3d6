/*
 * Hex MD5 digests and UTF-8 URL encoding, with checked exceptions rethrown as RuntimeException.
 */
package com.briviza.mobile.weiquan.actions;

import java.net.URLEncoder;
import java.security.MessageDigest;

public class HashUtil {

	public static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			// A null s also ends up wrapped, since its NullPointerException is caught by the same
			// catch.
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
				// Two lowercase hex digits per byte, 32 characters in all.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// URL-encoded (UTF-8), as ApiUrls encodes its query values
	public static String encode(String s) {
		try {
			// Form encoding, so a space becomes "+".
			return URLEncoder.encode(s, "UTF-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
