/*
 * Keeps the screen size in static fields shared by the whole app; until initMetrics runs, callers
 * get 480 by 800 pixels.
 */
package com.renberen.volunteer.common;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
	private static int screenWidth = 480;
	private static int screenHeight = 800;

	/**
	 * Call before reading the size, as PhotoAlbumActivity does in onCreate; the stored size
	 * changes only when this is called again.
	 */
	public static void initMetrics(Context context) {
		DisplayMetrics metric = context.getResources().getDisplayMetrics();
		screenWidth = metric.widthPixels;
		screenHeight = metric.heightPixels;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}
}
