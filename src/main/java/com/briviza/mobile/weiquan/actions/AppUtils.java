/*
 * Static helpers for the app's activities: theme-coloured and underlined text spans, a cache of
 * serialized objects under a "data" folder in the cache directory, launching the app's own screens
 * and outside VIEW intents, reading a channel name from the installed APK, toggling the soft
 * keyboard, and picking a photo. readCacheObject and writeCacheObject both resolve their folder
 * through getCacheSubDir, so they meet in the same place. pickPhoto starts the camera or gallery
 * with REQUEST_CAMERA or REQUEST_GALLERY. The activity's onActivityResult then passes the result
 * Intent to readPickedImage, with camera set to whether the code was REQUEST_CAMERA. Several short
 * methods only forward to another one under a second name.
 */
package com.briviza.mobile.weiquan.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.CommentActivity;
import com.briviza.mobile.weiquan.DetailActivity;
import com.briviza.mobile.weiquan.MarketDetailActivity;
import com.briviza.mobile.weiquan.PersonalActivity;
import com.briviza.mobile.weiquan.QuanListActivity;
import com.briviza.mobile.weiquan.WebViewActivity;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.QuanNewItem;
import com.briviza.mobile.weiquan.widget.ChoiceDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

final public class AppUtils {

	public static CharSequence highlightKeyword(Context context, String str,
			String keyword) {
		CharSequence result = str;
		// A null or empty str or keyword returns str itself, unstyled.
		if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(keyword)) {
			int color = context.getResources().getColor(R.color.app_theme);
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
					str);
			// The quoted keyword sits inside a character class, so any run of its characters
			// matches, in any order. With keyword "ab" and str "cabbage", the run "abba" at 1..5
			// is coloured, not only "ab".
			Pattern pattern = Pattern.compile("[" + Pattern.quote(keyword) + "]+");
			Matcher matcher = pattern.matcher(str);
			while (matcher.find()) {
				// EXCLUSIVE_INCLUSIVE lets text inserted right after a match take the same colour.
				spannableStringBuilder.setSpan(new ForegroundColorSpan(color),
						matcher.start(), matcher.end(),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			result = spannableStringBuilder;
		}
		return result;
	}

	public static CharSequence highlightText(Context context, String str, String keyword) {
		return highlightKeyword(context, str, keyword);
	}

	/** Marks the last occurrence of link in str (the link part) in the theme colour, underlined. */
	public static CharSequence buildLinkText(Context context, String str, String link) {
		SpannableStringBuilder builder = new SpannableStringBuilder(str);
		// Both spans are exclusive at both ends, so text typed next to the link stays unstyled.
		int start = str.lastIndexOf(link);
		builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_theme)), start, start + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new UnderlineSpan(), start, start + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	/**
	 * 读取缓存对象
	 * 
	 * @param fileName
	 *            缓存文件名
	 * @return 文件不存在时返回null
	 */
	public static Object readCacheObject(String fileName) {
		// Reads from the same folder writeCacheObject writes to, and returns null before touching
		// ObjectFileUtils when the file is absent.
		File dataDir = AppUtils.getCacheSubDir(AppContext.getInstance(), "data");
		File file = new File(dataDir, fileName);

		if (!file.exists()) {
			return null;
		}
		return ObjectFileUtils.readObject(file.getAbsolutePath());
	}

	public static Object readObject(String fileName) {
		return readCacheObject(fileName);
	}

	/**
	 * 写入缓存对象
	 * 
	 * @param fileName
	 *            缓存文件名
	 * @param obj
	 *            为null时不写入
	 */
	public static void writeCacheObject(String fileName, Object obj) {
		if (obj != null) {
			File dir = AppUtils.getCacheSubDir(AppContext.getInstance(), "data");
			File file = new File(dir, fileName);
			// Any earlier file at this name is removed first, so the write starts from no file at
			// that path.
			if (file.exists()) {
				file.delete();
			}
			ObjectFileUtils.writeObject(file.getAbsolutePath(), obj);
		}
	}

	public static void saveData(String fileName, Object obj) {
		writeCacheObject(fileName, obj);
	}

	// 缓存目录下的子目录，优先使用外部缓存目录
	public static File getCacheSubDir(Context context, String folderName) {
		// Fails at once on a null context rather than later inside getExternalCacheDir.
		if (context == null) {
			throw new NullPointerException();
		}
		// getExternalCacheDir returns null when shared storage is unavailable, which is the case
		// this fallback covers.
		File rootCacheDir = context.getExternalCacheDir();
		if (rootCacheDir == null) {
			rootCacheDir = context.getCacheDir();
		}
		File cacheSubDir = new File(rootCacheDir, folderName);

		if (!cacheSubDir.exists()) {
			cacheSubDir.mkdirs();
		}
		return cacheSubDir;
	}

	public static void appendToFile(String path, String content) {
		if (!TextUtils.isEmpty(path)) {
			// The true flag opens in append mode. Any failure, including a null content, is
			// printed and swallowed.
			try (FileWriter writer = new FileWriter(path, true)) {
				writer.write(content);
				writer.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 转换exception为string返回
	 * 
	 * @param throwable
	 * @return
	 */
	public static String stackTraceToString(final Throwable throwable) {
		if (throwable == null) {
			return "";
		}
		String error = "";
		try {
			StringWriter stringWriter = new StringWriter();
			PrintWriter writer = new PrintWriter(stringWriter);
			throwable.printStackTrace(writer);
			error = stringWriter.toString();
			// close() on a StringWriter declares IOException, which is the only exception this
			// catch handles; the message then becomes the result.
			stringWriter.close();
			writer.close();
		} catch (IOException e) {
			error = e.getMessage();
		}
		return error;
	}

	public static boolean isIntentResolvable(Context context, Intent intent) {
		final PackageManager packageManager = context.getPackageManager();
		// MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones an
		// implicit startActivity can reach.
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return !list.isEmpty();
	}

	public static void openMarketDetail(Context context, String id) {
		Intent intent = new Intent(context, MarketDetailActivity.class);
		// Extra keys such as this one are the contract with the target activity, which must read
		// the same names.
		intent.putExtra("market_detail_id", id);
		context.startActivity(intent);
	}

	public static void openComment(Context context, String quanId,
			String sayId, String userId) {
		Intent intent = new Intent(context, CommentActivity.class);
		intent.putExtra("quanId", quanId);
		intent.putExtra("sayId", sayId);
		intent.putExtra("userId", userId);
		context.startActivity(intent);
	}

	public static void openDetail(Context context, String sayId,
			boolean evokeComment) {
		Intent intent = new Intent(context, DetailActivity.class);
		// evokeComment travels under the key "state".
		intent.putExtra("state", evokeComment);
		intent.putExtra("sayId", sayId);
		context.startActivity(intent);
	}

	public static void openQuanList(Context context, String quanId) {
		Intent intent = new Intent(context, QuanListActivity.class);
		intent.putExtra("quanId", quanId);
		context.startActivity(intent);
	}

	public static void openItem(Context context, QuanNewItem item) {
		// Dispatches on index_type; any other value, or null, opens nothing.
		if ("quan".equals(item.getIndex_type())) {
			AppUtils.openQuanList(context, item.getId());
		} else if ("say".equals(item.getIndex_type())) {
			AppUtils.openDetail(context, item.getId(), false);
		} else if ("link".equals(item.getIndex_type())) {
			// For links, the item's text becomes the page title and its id is used as the URI.
			AppUtils.openWebView(context, item.getText(), item.getId());
		} else if ("user".equals(item.getIndex_type())) {
			AppUtils.openPersonal(context, item.getId());
		}
	}

	public static void openPersonal(Context context, String userId) {
		Intent intent = new Intent(context, PersonalActivity.class);
		intent.putExtra("userId", userId);
		context.startActivity(intent);
	}

	public static void openUserHome(Context context, String userId) {
		openPersonal(context, userId);
	}

	public static void openUserProfile(Context context, String userId) {
		openPersonal(context, userId);
	}

	public static boolean isDebuggable(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static void openWebView(Context context, String title, String uri) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("uri", uri);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	public static void openTaobao(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		try {
			// First targets one fixed third-party detail activity. If that app is missing, the
			// catch clears the component and retries as a plain VIEW. The retry is not caught, so
			// it throws when nothing handles the URL.
			intent.setComponent(new ComponentName("com.taobao.taobao",
					"com.taobao.tao.detail.activity.DetailActivity"));
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			intent.setComponent(null);
			context.startActivity(intent);
		}
	}

	public static boolean isMarketAvailable(Context context) {
		Intent intent = createMarketIntent(context);
		return isIntentResolvable(context, intent);
	}

	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void goToMarket(Context context) {
		try {
			Intent intent = createMarketIntent(context);
			context.startActivity(intent);
			// Runs only if startActivity returned without throwing, so a failed launch is not
			// recorded.
			HistoryUtils.markMarketOpened(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Intent createInstallIntent(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri
				.parse(new StringBuilder("file://").append(file.toString())
						.toString());
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		return intent;
	}

	public static Intent createMarketIntent(Context context) {
		String packageName = context.getPackageName();
		Uri uri = Uri.parse("market://details?id=" + packageName);
		return new Intent(Intent.ACTION_VIEW, uri);
	}

	public static String getChannel(Context context) {
		String ret = "";
		ZipFile zipfile = null;
		try {
			// sourceDir is the installed APK, which is a zip archive, so its entry names can be
			// scanned.
			zipfile = new ZipFile(context.getApplicationInfo().sourceDir);
			Enumeration<? extends ZipEntry> entries = zipfile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				String entryName = entry.getName();
				// Only the first entry whose name starts with this prefix is used.
				if (entryName.startsWith("META-INF/channel")) {
					ret = entryName;
					break;
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException e) {
				}
			}
		}

		// 渠道名为第一个"_"之后的部分
		if (!TextUtils.isEmpty(ret)) {
			// For "META-INF/channel_abc_1", split[0] is "META-INF/channel" (16 chars), so
			// substring(17) gives "abc_1". A name with no text after an underscore, such as
			// "META-INF/channel" or "META-INF/channel_", gives a split of length 1.
			String[] split = ret.split("_");
			if (split != null && split.length >= 2) {
				return ret.substring(split[0].length() + 1);
			}
		}

		// Reached when no matching entry exists, the APK cannot be read, or the name has no part
		// after "_".
		return "";
	}

	public static void toggleSoftInput(final View editText, boolean isOpen) {
		InputMethodManager inputMethodManager = (InputMethodManager) editText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (isOpen) {
			inputMethodManager.showSoftInput(editText, 0);
		} else {
			// Hiding needs only the window token, so the view does not have to hold focus.
			inputMethodManager.hideSoftInputFromWindow(
					editText.getWindowToken(), 0);
		}
	}

	/**
	 * Request codes that onActivityResult uses to tell a camera result from a gallery result.
	 */
	public static final int REQUEST_CAMERA = 1, REQUEST_GALLERY = 2;

	/** Asks for a photo from the camera or the gallery; the activity gets it in onActivityResult. */
	public static void pickPhoto(final Activity activity, String title) {
		// The first choice opens the camera and the second opens the gallery.
		new ChoiceDialog(activity, title, new String[] { "拍照", "从相册选择" }) {
			@Override
			protected void onFirstItemSelected() {
				activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
			}

			@Override
			protected void onOtherItemSelected() {
				activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
			}
		}.show();
	}

	/** The picture a camera result (its thumbnail in "data") or a gallery result carries, as bytes. */
	public static byte[] readPickedImage(Context context, Intent data, boolean camera) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Without EXTRA_OUTPUT the camera returns only a Bitmap thumbnail in the "data" extra. PNG
		// is lossless, so the quality of 100 has no effect.
		if (camera) {
			((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.PNG, 100, out);
		} else {
			InputStream in = context.getContentResolver().openInputStream(data.getData());
			byte[] buf = new byte[8192];
			// Copies in 8 KB chunks until read returns -1 at end of stream.
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			in.close();
		}
		return out.toByteArray();
	}
}
