/*
 * Keeps a 480 by 800 default screen size until AppConfig replaces it; storage falls back to the
 * app's data directory when no SD card is mounted.
 */
package com.renberen.volunteer.display;

import android.os.Environment;

public class StorageHelper {
	
	public static int screenWidth = 480;
	public static int screenHeight = 800;
	public static String getStoragePath(){
	    return DeviceUtil.isSdCardMounted() ? Environment.getExternalStorageDirectory().getPath() : "/data/data/com.renberen.volunteer";
	}
}
