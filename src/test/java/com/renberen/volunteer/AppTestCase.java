package com.renberen.volunteer;

import android.os.Looper;

import com.renberen.volunteer.display.AppConfig;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.RequestQueue;
import com.renberen.volunteer.request.VolunteerApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.VolunteerServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a freshly seeded server stand-in for each test, points the app's server setting at it,
 * starts the app's state as a new process has it (signed out, default area), and waits for answers that
 * arrive on the paused main looper. Each test's requests are run and answered before its server stops.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	static VolunteerServer server;
	private static final String AREA_ID = ApiManager.appId;
	private static final String AREA_NAME = ApiManager.province;
	private static final int PAGE_SIZE = ApiManager.pageSize;

	@Before
	public void startApp() {
		server = VolunteerServer.start(0);
		System.setProperty("volunteer.serverUrl", "http://127.0.0.1:" + server.getPort() + "/szyfwpt/");
		AppConfig.serverUrl = System.getProperty("volunteer.serverUrl");
		VolunteerApi.getInstance().shutdown();
		new ApiManager();
		ApiManager.userId = "";
		ApiManager.infoId = "";
		ApiManager.userType = "";
		ApiManager.appId = AREA_ID;
		ApiManager.province = AREA_NAME;
		ApiManager.pageSize = PAGE_SIZE;
		AppConfig.getInstance().init(RuntimeEnvironment.getApplication());
	}

	@After
	public void stopServer() throws Exception {
		Field field = RequestQueue.class.getDeclaredField("executor");
		field.setAccessible(true);
		ExecutorService executor = (ExecutorService) field.get(RequestQueue.getInstance());
		while (true) {
			executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
			if (shadowOf(Looper.getMainLooper()).isIdle()) {
				break;
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		server.stop();
	}

	/** Signs in as the server's seeded volunteer 张伟 (13800000001). */
	static void signInVolunteer() {
		ApiManager.userId = "U0001";
		ApiManager.infoId = "V0001";
		ApiManager.userType = "0";
	}

	/** Signs in as the server's seeded organization org001. */
	static void signInOrganization() {
		ApiManager.userId = "OU0001";
		ApiManager.infoId = "O0001";
		ApiManager.userType = "1";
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
