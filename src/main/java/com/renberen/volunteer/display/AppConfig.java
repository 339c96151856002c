/*
 * Holds app-wide network settings and one-time startup setup. init restores the saved user and
 * area into ApiManager statics, then detects the network type, records screen size and configures
 * the image loader, in that order. detectNetworkType sets the static networkType, which
 * updateProxyFlag turns into the instance's useProxy flag; openConnection reads that flag to
 * either connect directly or route through a fixed WAP gateway with the real host in a header.
 * StorageHelper's screen size and the ImageLoader singleton set here are read later by the list
 * adapter.
 */
package com.renberen.volunteer.display;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.renberen.volunteer.request.ApiManager;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AppConfig {
	public static String timeoutMessage = "连接网络超时";
	public static int networkType = 0;
	public static int readTimeout = 30000;
	public static int connectTimeout = 15000;
	public static String sdcardPath = "/sdcard";
	public static String baseUrl = "http://interface.sampleorg.example/szyfwpt/";
	/**
	 * A JVM system property can override the server root; otherwise it defaults to baseUrl.
	 */
	public static String serverUrl = System.getProperty("volunteer.serverUrl", baseUrl);
	public static String requestFailedMessage = "请求数据失败！";
	public static String requestErrorMessage = "请求数据错误！";
	
	private boolean useProxy = false;
	
	private static final AppConfig instance = new AppConfig(); 

	public static AppConfig getInstance() { 
		return instance; 
	} 
	
	/**
	 * networkType 1 means direct access; any other value, including the initial 0, turns the proxy
	 * on.
	 */
	private void updateProxyFlag() {
		if(networkType == 1) {
			useProxy = false;
		}
		else {
			useProxy = true;
		}
	}

	/**
	 * Returns null if the URL cannot be parsed or opened; if a later step such as setRequestMethod
	 * fails, the connection is returned with only the settings applied before it. contentLength
	 * must be non-null, with empty meaning no header.
	 */
	public HttpURLConnection openConnection(String requestUrl, String method, String contentType, String contentLength) {
		HttpURLConnection connection = null;
		try {
			if(AppConfig.getInstance().isUseProxy()) {
				// WAP access: go through the carrier gateway and name the real host in X-Online-Host
				String proxyUrl = "http://10.0.0.172:";
				String proxy_port = "80";
				proxyUrl += proxy_port;
				String path = requestUrl.substring(requestUrl.indexOf("/", requestUrl.indexOf("http://") + "http://".length() + 1), requestUrl.length());

				proxyUrl += path;
				String proxyHost = requestUrl.substring(requestUrl.indexOf("http://") + "http://".length(), requestUrl.indexOf("/", requestUrl.indexOf("http://") + "http://".length()));
				java.net.URL url = new java.net.URL(proxyUrl);
				connection = (HttpURLConnection)url.openConnection();
				connection.setDoInput(true);
				// Output is enabled only for POST, compared case-insensitively, so bodies can be
				// written only on POST requests.
				if(method.toLowerCase().equals("post")){
					connection.setDoOutput(true);
				}
				connection.setConnectTimeout(connectTimeout);
				connection.setReadTimeout(readTimeout);
				connection.setRequestProperty("X-Online-Host", proxyHost);
			}
			else {
				java.net.URL url = new java.net.URL(requestUrl);
				connection = (HttpURLConnection)url.openConnection();
				connection.setDoInput(true);
				if(method.toLowerCase().equals("post")){
					connection.setDoOutput(true);
				}
				connection.setConnectTimeout(connectTimeout);
				connection.setReadTimeout(readTimeout);
			}

			connection.setRequestMethod(method);
			connection.setRequestProperty("Content-Type",contentType);
			if (contentLength.length() != 0) {
				connection.setRequestProperty("Content-Length",contentLength);
			}
		}catch (MalformedURLException e){			
		}catch (IOException e){
		}
		return connection;
	}

	public void init(Context context) {
		if (PrefsHelper.getUserPref(context,"userid")!= null) {
			ApiManager.userId = PrefsHelper.getUserPref(context,"userid");
			ApiManager.infoId = PrefsHelper.getUserPref(context,"infoid");
			ApiManager.userType = PrefsHelper.getUserPref(context,"usertype");
		}
		// Area values are restored only when a non-empty area id was saved, leaving ApiManager's
		// defaults otherwise.
		if (!PrefsHelper.getAreaPref(context, "areaid").equals("")) {
			ApiManager.appId = PrefsHelper.getAreaPref(context,"areaid");
			ApiManager.province = PrefsHelper.getAreaPref(context, "areaname");
		}
		// Display size is set before the image loader and the adapter use it, and the image loader
		// must be initialised before any displayImage call.
		detectNetworkType(context);
		initDisplaySize(context);
		initImageLoader(context);
	}

	/**
	 * cmwap and 3gwap access points need the gateway (type 0); uninet and every other value,
	 * including DeviceUtil's no-network fallback text, connect directly (type 1).
	 */
	public void detectNetworkType(Context context) {
		String networkExtraInfo = DeviceUtil.getNetworkExtraInfo(context);
		if (networkExtraInfo.contains("cmwap")) {
			networkType = 0;
			updateProxyFlag();
		}else if (networkExtraInfo.contains("3gwap")) {
			networkType = 0;
			updateProxyFlag();
		} else if (networkExtraInfo.contains("uninet")) {
			networkType = 1;
			updateProxyFlag();
		}else {
			networkType = 1;
			updateProxyFlag();
		}
	}

	private void initImageLoader(Context context) {
		// Image files are cached without a size limit in a subfolder of the app's own cache
		// directory.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, "sampleorg/image/cache");
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.memoryCacheExtraOptions(1080, 1920)
				.discCache(new UnlimitedDiskCache(cacheDir))
				.build();
		ImageLoader.getInstance().init(config);
	}

	private void initDisplaySize(Context context) {
		StorageHelper.screenWidth = DeviceUtil.getScreenWidth(context);
		StorageHelper.screenHeight = DeviceUtil.getScreenHeight(context);
	}
	
	public boolean isUseProxy() {
		return useProxy;
	}
}
