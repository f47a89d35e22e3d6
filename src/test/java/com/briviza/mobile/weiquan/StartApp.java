package com.briviza.mobile.weiquan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (mvn -q test -Dtest=StartApp): the server stand-in (started by ServerTest), the
 * permissions an install grants, then the manifest's launcher activity, started twice (the second start with the
 * first one's cache); prints the texts on screen and draws the second start's window to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

	@Test
	public void start() throws Exception {
		grantOnInstall();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launcher activity is taken from the manifest instead of being named here.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> first = Robolectric.buildActivity(main, launch).setup();
		show(first.get().getWindow().getDecorView());
		// The first start is torn down completely, so the second start finds what it cached.
		first.pause().stop().destroy();
		// a second start, as every later one, begins with the data the first has cached (the tags in "tag.data")
		System.out.println("-- second start");
		View root = Robolectric.buildActivity(main, launch).setup().get().getWindow().getDecorView();
		show(root);
		// The window has been laid out by now; a zero width or height would make createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("target/screen.png " + bitmap.getWidth() + "x" + bitmap.getHeight());
	}

	/** Lets the requests finish and prints the texts on screen. */
	private static void show(View root) {
		// the requests are done when no loading spinner is left on screen
		try {
			// A timeout does not fail the run here; the texts are printed anyway.
			waitFor(() -> !loading(root));
		} catch (AssertionError timedOut) {
			System.out.println("(still loading)");
		}
		// the image loader hands its pictures over in batches after a delay: let the clock run a second
		for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; )
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		print(root);
	}

	private static boolean loading(View v) {
		// isShown is false when any ancestor is hidden, so hidden spinners do not count as
		// loading.
		if (v instanceof ProgressBar && v.isShown())
			return true;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (loading(((ViewGroup) v).getChildAt(i)))
				return true;
		return false;
	}

	private static void print(View v) {
		// Texts scrolled or clipped off screen have no visible rectangle and are skipped.
		if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect())
				&& ((TextView) v).getText().length() > 0)
			System.out.println(((TextView) v).getText());
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			print(((ViewGroup) v).getChildAt(i));
	}
}
