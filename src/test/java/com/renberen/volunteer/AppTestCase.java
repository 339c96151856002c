package com.renberen.volunteer;

import android.os.Looper;

import com.renberen.volunteer.request.ApiManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stub.server.VolunteerServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once, points the app's server setting at it and waits for answers
 * that arrive on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	static VolunteerServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = VolunteerServer.start(0);
			System.setProperty("volunteer.serverUrl", "http://127.0.0.1:" + server.getPort() + "/szyfwpt/");
		}
	}

	@Before
	public void signOut() {
		ApiManager.userId = "";
		ApiManager.infoId = "";
		ApiManager.userType = "";
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}
}
