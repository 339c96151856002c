/*
 * Static helpers that read device facts: app version name, SD card mount state, screen pixel size
 * from the application context's display metrics, and the active network's extra info used by
 * AppConfig to detect WAP access.
 */
package com.renberen.volunteer.display;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;

public class DeviceUtil {
	public static final String getAppVersion(Context context) {
		PackageManager manager = context.getPackageManager();
		String packageName = context.getPackageName();
		// Returned unchanged if the package manager cannot find this app's own package.
		String version = "1.0.0";
		try {
			PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}

	public final static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static final int getScreenWidth(Context context){
		DisplayMetrics metric = new DisplayMetrics();
		metric = context.getApplicationContext().getResources().getDisplayMetrics();
		return metric.widthPixels;
	}
	
	public static int getScreenHeight(Context context){
		DisplayMetrics metric = new DisplayMetrics();
		metric = context.getApplicationContext().getResources().getDisplayMetrics();
		return metric.heightPixels;
	}
	
	public static String getNetworkExtraInfo(Context context) {
		ConnectivityManager connMan = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMan.getActiveNetworkInfo();

		// This fallback text covers both no active network and a network with no extra info; it
		// contains none of the WAP markers, so AppConfig treats it as direct access.
		String networkExtraInfo = "手机未取到网络信息";
		if(networkInfo != null){
			networkExtraInfo = networkInfo.getExtraInfo();
			if(networkExtraInfo == null){
				networkExtraInfo = "手机未取到网络信息";
			}
		}
		return networkExtraInfo;
	}
}
