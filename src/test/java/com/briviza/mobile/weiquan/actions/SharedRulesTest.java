/*
 * Checks DateUtil's text for times: a relative age for recent ones, the plain date for old ones,
 * empty text for future or unparseable input, and isYesterday across a month boundary; inputs are
 * built from the current clock.
 */
package com.briviza.mobile.weiquan.actions;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The rules of the shared own classes that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {
	@Test
	public void timeAgoByAge() {
		long now = System.currentTimeMillis();
		assertEquals("2\u5c0f\u65f6\u524d", DateUtil.formatTimeAgo(DateUtil.format(now - 2 * 3600 * 1000L - 5000)));
		assertEquals("3\u5929\u524d", DateUtil.formatTimeAgo(DateUtil.format(now - 3 * 24 * 3600 * 1000L - 5000)));
		assertEquals("2020-01-02", DateUtil.formatTimeAgo("2020-01-02 03:04:05"));
		assertEquals("", DateUtil.formatTimeAgo(DateUtil.format(now + 60000)));
		assertEquals("", DateUtil.formatTimeAgo("yesterday"));
		assertNull(DateUtil.parseDate("yesterday"));
		// Calendar.MONTH counts from 0, so March reads as 2.
		assertEquals(2, DateUtil.getDateField("2020-03-02 03:04:05", java.util.Calendar.MONTH));
	}

	@Test
	public void yesterdayOnTheFirstOfAMonth() {
		long now = System.currentTimeMillis();
		Calendar first = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		first.setTimeInMillis(now);
		// After the 15th the next month's first is taken, keeping the gap between now and the
		// chosen noon to about half a month either way.
		if (first.get(Calendar.DATE) > 15)
			first.add(Calendar.MONTH, 1);
		first.set(Calendar.DATE, 1);
		first.set(Calendar.HOUR_OF_DAY, 12);
		TimeZone zone = TimeZone.getDefault();
		// a zone in which it is now noon on the first of a month
		TimeZone.setDefault(new SimpleTimeZone((int) (first.getTimeInMillis() - now), "first"));
		try {
			long lastEvening = now - 14 * 3600 * 1000L;
			assertTrue(DateUtil.isYesterday(DateUtil.format(lastEvening)));
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
