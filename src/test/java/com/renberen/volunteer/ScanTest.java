/*
 * Drives the QR scanning screen without a camera: showCode writes a QR code image to a temporary
 * PNG and names it in the system property volunteer.scanImage, and scan builds
 * MipcaActivityCapture for an intent and fires its preview surface callback. A volunteer scanning
 * an activity code signs in and then out, an organization scanning a volunteer code signs that
 * volunteer in, and codes of the wrong kind, or a decode with no text, give their refusal toasts.
 * The property is cleared after each test so no picture carries over.
 */
package com.renberen.volunteer;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static com.renberen.volunteer.OrganizationTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Legacy graphics decode the PNG written through ImageIO on every machine (native graphics has no Linux Arm build).
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ScanTest extends AppTestCase {
	@Before
	public void knowBeep() {
		// Gives every sound source a 100 ms duration with no preparation delay, so the shadow
		// media player can prepare whatever the capture screen plays.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	@After
	public void forgetPicture() {
		System.clearProperty("volunteer.scanImage");
	}

	@Test
	public void volunteerScansActivityCodeToSignInAndOut() throws Exception {
		signInVolunteer();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.sign).performClick();
		// The intent the sign button started is kept and used for both scans below.
		Intent scan = shadowOf(main).getNextStartedActivity();
		showCode("actId:A0003");
		MipcaActivityCapture capture = scan(scan);
		waitFor(capture::isFinishing);
		assertEquals("张伟 签到成功", ShadowToast.getTextOfLatestToast());
		Vibrator vibrator = (Vibrator) capture.getSystemService(Context.VIBRATOR_SERVICE);
		// A successful scan vibrates for 200 ms.
		assertEquals(200, shadowOf(vibrator).getMilliseconds());
		// the server kept the sign-in, so the next scan signs out
		MipcaActivityCapture again = scan(scan);
		waitFor(again::isFinishing);
		assertEquals("张伟 签退成功，服务时长3小时", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void organizationScansVolunteerCode() throws Exception {
		signInOrganization();
		OrganizationActivitiesDetailActivity detail = Robolectric.buildActivity(OrganizationActivitiesDetailActivity.class,
				new Intent().putExtra("id", "A0003")).setup().get();
		touch(detail.findViewById(R.id.sign));
		showCode("userId:U0002");
		MipcaActivityCapture capture = scan(shadowOf(detail).getNextStartedActivity());
		waitFor(capture::isFinishing);
		assertEquals("李娜 签到成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongCodesAreRefused() throws Exception {
		signInVolunteer();
		showCode("userId:U0001");
		// With a volunteer signed in and no activity id in the intent, a volunteer's code is
		// refused and the screen closes.
		MipcaActivityCapture capture = scan(new Intent());
		waitFor(capture::isFinishing);
		assertEquals("此二维码不是活动二维码!", ShadowToast.getTextOfLatestToast());

		signInOrganization();
		showCode("actId:A0003");
		// Signed in as an organization with an activity id in the intent, an activity code is
		// refused.
		capture = scan(new Intent().putExtra("activitiesId", "A0003"));
		waitFor(capture::isFinishing);
		assertEquals("此二维码不是志愿者二维码!", ShadowToast.getTextOfLatestToast());

		System.clearProperty("volunteer.scanImage");
		capture = scan(new Intent());
		// The decode result is passed in by hand with empty text and no bitmap; unlike the
		// refusals above, the screen stays open.
		capture.handleDecode(new Result("", null, null, BarcodeFormat.QR_CODE), null);
		assertEquals("扫码失败!", ShadowToast.getTextOfLatestToast());
		assertFalse(capture.isFinishing());
	}

	private static MipcaActivityCapture scan(Intent intent) {
		MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class,
				intent.setClass(RuntimeEnvironment.getApplication(), MipcaActivityCapture.class)).setup().get();
		// Calls the surface callback directly with the preview view's holder, so the screen goes
		// on as if its preview surface had appeared.
		capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.preview_view)).getHolder());
		return capture;
	}

	/** Puts a QR code holding the text where the scanner stand-in looks. */
	private static void showCode(String text) throws Exception {
		// Each of the 240x240 modules the writer sets becomes a black pixel and every other one a
		// white pixel, in an RGB image ImageIO can write as PNG.
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
		BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 240; y++) {
			for (int x = 0; x < 240; x++) {
				image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
			}
		}
		// A fresh temporary file per call, removed when the JVM exits; the assertion fails if
		// ImageIO has no PNG writer.
		File file = File.createTempFile("scan", ".png");
		file.deleteOnExit();
		assertTrue(ImageIO.write(image, "png", file));
		System.setProperty("volunteer.scanImage", file.getPath());
	}
}
