/*
 * Checks DateTools against server strings against the real clock, using times far ahead of or
 * behind it. isEnd gives -1 before the start, 0 while running and 1 after the end. isStart gives 1
 * for a start still ahead and 0 for one already past, and it accepts a date without a time.
 */
package com.prinenix.tool;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The server's times as the activity screens read them. */
public class DateToolsTest {

	@Test
	public void anActivityIsComingRunningOrEnded() {
		assertEquals(-1, DateTools.isEnd("2099-01-01 00:00:00", "2099-12-31 23:59:59"));
		assertEquals(0, DateTools.isEnd("2024-03-01 00:00:00", "2099-12-31 23:59:59"));
		assertEquals(1, DateTools.isEnd("2023-12-01 00:00:00", "2024-01-31 23:59:59"));
		assertEquals(1, DateTools.isStart("2099-01-01"));
		assertEquals(0, DateTools.isStart("2024-03-01 00:00:00"));
	}

	@Test
	public void serverTimesShowAsMonthAndDay() {
		assertEquals("03月01日", DateTools.strToDateMD("2024-03-01 09:00:00"));
		assertEquals("03月02日 10:20:30", DateTools.strToDateMDHMS("2024-03-02 10:20:30"));
		// Text that does not parse as a time is returned unchanged instead of throwing.
		assertEquals("not a time", DateTools.strToDateMD("not a time"));
	}
}
