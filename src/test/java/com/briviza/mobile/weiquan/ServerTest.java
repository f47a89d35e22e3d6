package com.briviza.mobile.weiquan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Base of the tests that talk to the server stand-in: one a test class, seeded anew for every test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	/**
	 * Static, so a single server serves every test of a class; it is stopped after the last test.
	 */
	protected static ApiServer server;

	/** Started before the app is created, which reads the server's address. */
	@BeforeClass
	public static void startServer() throws Exception {
		server = ApiServer.start();
	}

	@Before
	public void resetServer() throws Exception {
		// Reseeded before every test, so one test's writes never reach another.
		server.reset();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Grants every permission the manifest asks for, as installing an app that targets an SDK below 23 does. */
	public static void grantOnInstall() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
	}

	/** Runs the main looper until the condition holds (the replies are delivered on it), at most ten seconds. */
	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			// The timeout throws AssertionError, so it fails a test; StartApp catches it instead.
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			shadowOf(Looper.getMainLooper()).idle();
			// Gives other threads, such as the server's, a turn between polls.
			Thread.yield();
		}
	}
}
