/*
 * Converts between millis, Date and "yyyy-MM-dd HH:mm:ss" strings, and builds relative labels such
 * as minutes-ago or days-ago.
 */
package com.briviza.mobile.weiquan.actions;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtil {
	
	/**
	 * Every method shares this single formatter. SimpleDateFormat keeps parse state, so calls from
	 * several threads at once need outside locking.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * 获取日历字段int值
	 */
	public static int getCalendarField(String date, int calendarField) {
		// A string that fails to parse yields 0, which equals real values such as Calendar.MONTH
		// for January (months are zero-based).
		int result = 0;
		try {
			Date parsedDate = dateFormat.parse(date);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(parsedDate);
			result = calendar.get(calendarField);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String formatDate(long date) {
		// Formatted in the device's default time zone.
		return dateFormat.format(new Date(date));
	}

	public static String format(long date) {
		return formatDate(date);
	}

	public static int getDateField(String date, int calendarField) {
		return getCalendarField(date, calendarField);
	}

	public static Date parseDate(String date) {
		Date parsedDate = null;
		try {
			parsedDate = dateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return parsedDate;
	}
	
    // 显示“秒前”、“分钟前”、“今天”、“昨天”等
    public static String formatRelativeTime(long timeMillis) {
        String result = "";
        try {
           // Elapsed time under 60 000 ms shows seconds, and under 1 800 000 ms (30 min) shows
           // minutes. For 90 000 ms ago the result is 90000/1000/60 = 1 minute.
           if (System.currentTimeMillis() - timeMillis < 60000L) {
                result = (System.currentTimeMillis() - timeMillis) / 1000L + "\u79d2\u524d";
            } else if (System.currentTimeMillis() - timeMillis < 1800000L) {
                result = (System.currentTimeMillis() - timeMillis) / 1000L / 60L + "\u5206\u949f\u524d";
            } else {
                Calendar calendarToday = Calendar.getInstance();
                Calendar calendarTarget = Calendar.getInstance();
                calendarTarget.setTimeInMillis(timeMillis);
                Calendar calendarYesterday = Calendar.getInstance();
                // Stepping back one day through Calendar handles month and year starts.
                calendarYesterday.add(Calendar.DATE, -1);
                SimpleDateFormat format = null;
                if ((calendarTarget.get(Calendar.YEAR) == calendarToday.get(Calendar.YEAR))
                        && (calendarTarget.get(Calendar.MONTH) == calendarToday.get(Calendar.MONTH))
                        && (calendarTarget.get(Calendar.DATE) == calendarToday.get(Calendar.DATE))) {
                    format = new SimpleDateFormat("\u4eca\u5929 HH:mm:ss");
                    result = format.format(calendarTarget.getTime());
                } else if ((calendarTarget.get(Calendar.YEAR) == calendarYesterday.get(Calendar.YEAR))
                        && (calendarTarget.get(Calendar.MONTH) == calendarYesterday.get(Calendar.MONTH))
                        && (calendarTarget.get(Calendar.DATE) == calendarYesterday.get(Calendar.DATE))) {
                    format = new SimpleDateFormat("\u6628\u5929 HH:mm:ss");
                    result = format.format(calendarTarget.getTime());
                } else if (calendarTarget.get(Calendar.YEAR) == calendarToday.get(Calendar.YEAR)) {
                    // Same year but neither today nor yesterday drops the year. Older times keep
                    // it in the branch below.
                    format = new SimpleDateFormat("M\u6708d\u65e5 HH:mm:ss");
                    result = format.format(calendarTarget.getTime());
                } else {
                    format = new SimpleDateFormat("yyyy\u5e74M\u6708d\u65e5 HH:mm:ss");
                    result = format.format(calendarTarget.getTime());
                }
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        return result;
    }
    
	/**
	 * 是否是今天
	 */
	public static boolean isToday(String date) {
		try {
			Date parsedDate = dateFormat.parse(date);
			
			Calendar calendarToday = Calendar.getInstance();
			Calendar calendarDate = Calendar.getInstance();
			calendarDate.setTime(parsedDate);
			
			return (calendarDate.get(Calendar.YEAR) == calendarToday.get(Calendar.YEAR))
					&& (calendarDate.get(Calendar.MONTH) == calendarToday.get(Calendar.MONTH))
					&& (calendarDate.get(Calendar.DATE) == calendarToday.get(Calendar.DATE));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A string that fails to parse counts as not today.
		return false;
	}
	
	/**
	 * 是否是昨天
	 */
	public static boolean isYesterday(String date) {
		try {
			Date parsedDate = dateFormat.parse(date);
			
			Calendar calendarToday = Calendar.getInstance();
			Calendar calendarDate = Calendar.getInstance();
			calendarDate.setTime(parsedDate);
			calendarToday.add(Calendar.DATE, -1); // the day before, across a month or year start
			
			return (calendarDate.get(Calendar.YEAR) == calendarToday.get(Calendar.YEAR))
					&& (calendarDate.get(Calendar.MONTH) == calendarToday.get(Calendar.MONTH))
					&& (calendarDate.get(Calendar.DATE) == calendarToday.get(Calendar.DATE));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}
	
    public static String formatTime(String time) {
        return formatTimeAgo(time);
    }

    public static String formatTimeAgo(String createTimeText) {
    	if (TextUtils.isEmpty(createTimeText)) {
    		return "";
    	}
    	
        try {
        	Date createTime = dateFormat.parse(createTimeText);
            long seconds = (System.currentTimeMillis() - createTime.getTime())
                    / 1000;
            // Elapsed time is in whole seconds. Each branch takes the largest unit exceeded: 7200
            // s gives 2 hours, but exactly 3600 s is not over 3600, so it shows 60 minutes.
            if (seconds > 30 * 24 * 3600) { // 超过30天，只显示日期
            	if (!TextUtils.isEmpty(createTimeText)) {
            		// The first 10 characters are the yyyy-MM-dd part.
            		createTimeText = createTimeText.substring(0, 10);
            	}
                return createTimeText;
            } else if (seconds > 24 * 3600) { // 1天前
                return (int) (seconds / (24 * 3600)) + "\u5929\u524d";
            } else if (seconds > 3600) { // 1小时前
                return (int) (seconds / (3600)) + "\u5c0f\u65f6\u524d";
            } else if (seconds > 60) { // 1分钟前
                return (int) (seconds / (60)) + "\u5206\u949f\u524d";
            } else if (seconds > 0) {
                return (int) seconds + "\u79d2\u949f\u524d";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Also returned for zero or negative elapsed seconds, meaning a time not in the past.
        return "";
    }
}
