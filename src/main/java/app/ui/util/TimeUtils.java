/*
 * Splits a millisecond difference into whole days plus the remaining hours, minutes and seconds,
 * and parses date-time strings to epoch milliseconds.
 */
package app.ui.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
	public static int getDaysDiff(long endTime, long startTime) {
		long diff = endTime - startTime;
		return (int) (diff / 1000 / (60 * 60 * 24));
	}

	public static int getHoursDiff(long endTime, long startTime) {
		long diff = endTime - startTime;
		// For example, a diff of 90,061,000 ms is 90,061 s, which gives 1 day; the 3,661 s left
		// give 1 hour, 1 minute and 1 second.
		return (int) ((diff / 1000 % (60 * 60 * 24)) / (60 * 60));
	}

	public static int getMinutesDiff(long endTime, long startTime) {
		long diff = endTime - startTime;
		return (int) (diff / 1000 % (60 * 60 * 24) % (60 * 60) / 60);
	}

	public static int getSecondsDiff(long endTime, long startTime) {
		long diff = endTime - startTime;
		return (int) (diff / 1000 % (60 * 60 * 24) % (60 * 60) % 60 % 60);
	}

	public static long parseTimestamp(String timestamp) {
		// Any parse failure, including null input, is caught and leaves the result at 0.
		long result = 0L;
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = dateFormat.parse(timestamp);
			result = date.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
