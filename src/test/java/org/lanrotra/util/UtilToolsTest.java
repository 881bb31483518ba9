/*
 * Checks UtilTools and the package's Stack and Queue by example: schema matching, date parsing and
 * formatting, string replacement and splitting, time comparison and list insertion. Each
 * expectation fixes a behaviour the helpers must keep, such as which date layouts are read and in
 * what field order.
 */
package org.lanrotra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UtilToolsTest {

	/**
	 * As the cases below expect, "2018-02-01" matches this schema, while slashes or a fifth year
	 * digit are refused.
	 */
	private static final String DATE_SCHEMA = "[0-9:4]{-}[0-9:2]{-}[0-9:2]";

	@Test
	public void schemasMatchAndRefuse() throws Exception {
		assertTrue(UtilTools.isSchemaV2(DATE_SCHEMA, "2018-02-01"));
		assertFalse(UtilTools.isSchemaV2(DATE_SCHEMA, "2018/02/01"));
		assertFalse(UtilTools.isSchemaV2(DATE_SCHEMA, "20180-02-01"));
		assertTrue(UtilTools.isSchema(DATE_SCHEMA, "2018-02-01"));
		// With this schema, a run of letters of either case is accepted, but a digit anywhere is
		// refused.
		assertTrue(UtilTools.isSchema("[a-z,A-Z:1-]", "abcXYZ"));
		assertFalse(UtilTools.isSchema("[a-z,A-Z:1-]", "abc1"));
	}

	@Test
	public void datesParseFormatAndValidate() throws Exception {
		assertEquals("2020-02-29", UtilTools.parseDate(UtilTools.getDateTime("2020-02-29")));
		assertEquals("2020-02-29 13:05:09", UtilTools.parseDateTime(UtilTools.getDateTime("2020-02-29 13:05:09")));
		// Eight bare digits are read as year, month and day.
		assertEquals("2020-02-29", UtilTools.parseDate(UtilTools.getDateTime("20200229")));
		// Text that fits no known layout gives null rather than an exception.
		assertNull(UtilTools.getDateTime("not a date"));
		// The expected time is the one written, with the fraction and the -05:00 offset dropped.
		assertEquals("2009-12-01 16:01:02", UtilTools.parseDateTime(UtilTools.getDateTime("2009-12-01T16:01:02.267-05:00")));
		assertEquals("2009-12-01 16:01:02", UtilTools.parseDateTime(UtilTools.getDateTime("2009/12/01T16:01:02")));
		// When both leading numbers are 12 or less, the month comes first; 25 cannot be a month,
		// so the next line is read day first.
		assertEquals("2009-12-01", UtilTools.parseDate(UtilTools.getDateTime("12/01/2009")));
		assertEquals("2009-12-25", UtilTools.parseDate(UtilTools.getDateTime("25/12/2009")));
		// Month 2 is February, so months are counted from 1 here.
		assertEquals(UtilTools.getDateTime("2020-02-29"), UtilTools.getDatetime(2020, 2, 29));
		assertTrue(UtilTools.islegalDate(2020, 2, 29));
		// 2000 is divisible by 400 and so is a leap year; 1900 is divisible by 100 but not by 400,
		// so the line below refuses its 29 February.
		assertTrue(UtilTools.islegalDate(2000, 2, 29));
		assertFalse(UtilTools.islegalDate(2019, 2, 29));
		assertFalse(UtilTools.islegalDate(1900, 2, 29));
		assertFalse(UtilTools.islegalDate(2020, 4, 31));
	}

	@Test
	public void stringsReplaceSplitAndTimesCompare() throws Exception {
		assertEquals("a+b+c", UtilTools.replaceAll("a--b--c", "--", "+"));
		// Separators at both ends vanish, and no empty pieces are left behind.
		assertEquals("a", UtilTools.replaceAll("--a--", "--", ""));
		// The empty piece between the two semicolons is dropped from the result.
		assertEquals(Arrays.asList("a", "b", "c"), UtilTools.splitStringForArray("a,b;;c", new String[] { ",", ";" }));
		assertEquals(-1, UtilTools.compareTime("08:00:00", "18:00:00"));
		// Times without seconds or colons still compare: 14:00 is later than 02:00:00, and 0800
		// equals 08:00.
		assertEquals(1, UtilTools.compareTime("14:00", "02:00:00"));
		assertEquals(0, UtilTools.compareTime("0800", "08:00"));
	}

	@Test
	public void insertIntoCountsFromOne() {
		List<String> target = new ArrayList<String>(Arrays.asList("a", "b", "c"));
		// Position 2 puts the new items before the second element. The next call still sees a, b,
		// c, so insertInto must leave target unchanged.
		assertEquals(Arrays.asList("a", "X", "Y", "b", "c"), UtilTools.insertInto(target, Arrays.asList("X", "Y"), 2));
		assertEquals(Arrays.asList("X", "a", "b", "c"), UtilTools.insertInto(target, Arrays.asList("X"), 1));
	}

	@Test
	public void stackIsLastInFirstOutAndQueueFirstInFirstOut() {
		Stack<String> stack = new Stack<String>();
		Queue<String> queue = new Queue<String>();
		for (String value : Arrays.asList("1", "2", "3")) {
			stack.push(value);
			queue.inqueue(value);
		}
		assertEquals("3", stack.popup());
		assertEquals("2", stack.popup());
		assertEquals("1", queue.popup());
		assertEquals(2, queue.size());
		assertEquals("2", queue.popup());
		stack.clear();
		assertTrue(stack.isEmpty());
		// Popping an empty stack gives null rather than throwing.
		assertNull(stack.popup());
	}
}
