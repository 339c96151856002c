package com.renberen.core.parser;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Turns the server's JSON text into a response object with Gson.
 */
public class ResponseParser {
	private static final ResponseParser instance = new ResponseParser();

	private Gson gson = new Gson();

	public static ResponseParser getInstance() {
		return instance;
	}

	/**
	 * Returns null when the text is null, empty or not JSON of that class.
	 */
	public <T> T parse(String text, Class<T> clazz) {
		try {
			return gson.fromJson(text, clazz);
		} catch (JsonParseException e) {
			return null;
		}
	}
}
