package com.renberen.volunteer.common;

import android.content.Context;
import android.widget.Toast;

public class ImageFileUtils {
	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Matches the types the photo wall asks MediaStore for: jpg, jpeg and png, in any case.
	 */
	public static boolean isImageFile(String fileName) {
		String name = fileName.toLowerCase();
		return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
	}
}
