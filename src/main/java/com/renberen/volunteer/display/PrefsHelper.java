/*
 * Reads and writes two private SharedPreferences files: "user" holds userid, infoid and usertype,
 * and "area" holds areaid and areaname. Getters return an empty string for a missing key, so
 * callers test for "" rather than null. Saves and clears use commit, writing synchronously before
 * returning.
 */
package com.renberen.volunteer.display;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
	public static String getUserPref(Context context,String key) {
	    return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString(key, "");
	}
	/**
	 * Clears only the user file; the saved area survives.
	 */
	public static void clearUserPrefs(Context context) {
	    SharedPreferences.Editor edit = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
	    edit.clear();
	    edit.commit();
	}
	public static void saveAreaPrefs(Context context,String areaid,String areaname){
		SharedPreferences preferences = context.getSharedPreferences("area", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString("areaid", areaid);
		edit.putString("areaname", areaname);
	    edit.commit();
	}
	public static void saveUserPrefs(Context context,String userid,String infoid,String usertype){
		SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString("userid", userid);
		edit.putString("infoid", infoid);
		edit.putString("usertype", usertype);
	    edit.commit();
	}
	public static String getAreaPref(Context context,String key) {
	    return context.getSharedPreferences("area", Context.MODE_PRIVATE).getString(key, "");
	}
}
