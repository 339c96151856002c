package com.renberen.core.net;

import com.renberen.volunteer.display.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fetches a URL with a GET through AppConfig.openConnection and returns the body as text. The last
 * good body is kept in memory by URL; when the request fails or is cancelled, it is returned for
 * requests that allow the cache, and null for the others.
 */
public class BaseApi {
	private Map<String, String> cache = new ConcurrentHashMap<String, String>();
	private volatile HttpURLConnection connection;

	protected String request(String url, boolean isCache) {
		String body = fetch(url);
		if (body != null) {
			cache.put(url, body);
			return body;
		}
		return isCache ? cache.get(url) : null;
	}

	private String fetch(String url) {
		HttpURLConnection conn = AppConfig.getInstance().openConnection(url, "GET", "application/x-www-form-urlencoded", "");
		if (conn == null) {
			return null;
		}

		connection = conn;
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			connection = null;
			conn.disconnect();
		}
	}

	/**
	 * Breaks off the request in progress, which then returns null.
	 */
	public void cancel() {
		HttpURLConnection conn = connection;
		if (conn != null) {
			conn.disconnect();
		}
	}

	public void shutdown() {
		cancel();
		cache.clear();
	}
}
