package com.renberen.volunteer.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Puts pictures into ImageViews through Universal Image Loader, which AppConfig configures. The
 * static form shows a server picture, the instance form a local photo file.
 */
public class ImageLoader2 {
	private static final DisplayImageOptions urlOptions = new DisplayImageOptions.Builder()
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.cacheOnDisk(true)
			.build();

	private static final DisplayImageOptions fileOptions = new DisplayImageOptions.Builder()
			.imageScaleType(ImageScaleType.EXACTLY)
			.cacheInMemory(true)
			.build();

	private int screenWidth;
	private int screenHeight;

	public ImageLoader2(int screenWidth, int screenHeight) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	/**
	 * Shows the picture at url, decoded for width x height.
	 */
	public static void loadImage(Context context, ImageView imageView, String url, int width, int height) {
		ImageLoader.getInstance().displayImage(url, new ImageViewAware(imageView), urlOptions,
				new ImageSize(width, height), null, null);
	}

	/**
	 * Shows the local file at path, decoded for a rate-th of the screen in each direction. The
	 * bitmap is set only if the view's tag is still path, so a recycled cell keeps the photo it
	 * shows now.
	 */
	public void displayImage(int rate, final String path, ImageView imageView) {
		ImageLoader.getInstance().displayImage("file://" + path, new ImageViewAware(imageView) {
			@Override
			protected void setImageBitmapInto(Bitmap bitmap, View view) {
				if (path.equals(view.getTag())) {
					super.setImageBitmapInto(bitmap, view);
				}
			}
		}, fileOptions, new ImageSize(screenWidth / rate, screenHeight / rate), null, null);
	}
}
