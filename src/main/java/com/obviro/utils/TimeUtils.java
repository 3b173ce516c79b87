/*
 * Checks the current local time against daily HH:mm windows and tests whether a timestamp falls on
 * the current local calendar day.
 */
package com.obviro.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
	private static SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat("HH:mm");

	public static boolean isNowRequestAllowed(String timePeriods) {
		boolean ret = false;
		
		// A null or empty list means no restriction.
		if (TextUtils.isEmpty(timePeriods)) {
			ret = true;
			return ret;
		}
		
		String[] times = timePeriods.split(";");
		if (times.length <= 0) {
			ret = true;
			return ret;
		}
		
		Calendar now = Calendar.getInstance();
		now.setTime(new Date());

		Calendar after = Calendar.getInstance();
		Calendar before = Calendar.getInstance();
		for (int i = 0; i < times.length; i++) {
			String[] items = times[i].split(",");
			// Entries must be start,end; for example "08:00,12:00;14:00,18:00" gives two windows,
			// and entries with another field count are skipped.
			if (items.length != 2) {
				continue;
			}
			String afterDate = items[0];
			String beforeDate = items[1];
			try {
				Date after_date = sSimpleDateFormat.parse(afterDate);
				Date before_date = sSimpleDateFormat.parse(beforeDate);
				after.setTime(after_date);
				before.setTime(before_date);
				// Only hour and minute are compared, and both bounds are inclusive, so 12:00
				// matches 08:00,12:00. A window that crosses midnight, such as 22:00,02:00, never
				// matches.
				if (now.get(Calendar.HOUR_OF_DAY) > after
						.get(Calendar.HOUR_OF_DAY)
						|| (now.get(Calendar.HOUR_OF_DAY) == after
								.get(Calendar.HOUR_OF_DAY) && now
								.get(Calendar.MINUTE) >= after
								.get(Calendar.MINUTE))) {
					if (now.get(Calendar.HOUR_OF_DAY) < before
							.get(Calendar.HOUR_OF_DAY)
							|| (now.get(Calendar.HOUR_OF_DAY) == before
									.get(Calendar.HOUR_OF_DAY) && now
									.get(Calendar.MINUTE) <= before
									.get(Calendar.MINUTE))) {
						ret = true;
						break;
					}
				}
			} catch (Exception e) {
				// An unparsable entry is skipped, and the remaining windows are still tried.
				e.printStackTrace();
			}
		}
		
		return ret;	
	}
	
	
	public static boolean isToday(long timeMillisecond){
		try{
			Calendar appCalendar = Calendar.getInstance();
			appCalendar.setTimeInMillis(timeMillisecond);
			Calendar nowCalendar = Calendar.getInstance();
			nowCalendar.setTime(new Date());
			// The same year and day of year in the default time zone means the same calendar day.
			if(nowCalendar.get(Calendar.YEAR)  == appCalendar.get(Calendar.YEAR)
					&& nowCalendar.get(Calendar.DAY_OF_YEAR) == appCalendar.get(Calendar.DAY_OF_YEAR)){
				return true;
			}
		}catch (Exception e) {
			return false;
		}
		
		return false;
	}
}
