package com.renberen.volunteer.display;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {
	/**
	 * A mainland mobile number: 11 digits starting with 1.
	 */
	public static boolean isPhoneNumber(String phone) {
		return phone.matches("^1\\d{10}$");
	}

	public static String padTwoDigits(int value) {
		return value < 10 ? "0" + value : "" + value;
	}

	/**
	 * Parses a "yyyy-MM-dd" date; a string that does not parse gives the current time.
	 */
	public static Date parseDate(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(date);
		} catch (ParseException e) {
			return new Date();
		}
	}
}
