/*
 * Checks that DateUtilities' relative days start at midnight in the default time zone.
 */
package com.zenriro.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.Test;

class DateUtilitiesTest {

	private static Date begin(LocalDate day) {
		return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	@Test
	void relativeDaysBeginAtMidnight() {
		LocalDate today = LocalDate.now();
		assertEquals(begin(today), DateUtilities.getTodayBegin());
		assertEquals(begin(today.minusDays(7)), DateUtilities.getRelativeDay(-7));
		assertEquals(begin(today.plusDays(1)), DateUtilities.getRelativeDay(1));
		// The end of today is one millisecond before tomorrow's midnight, for example
		// 23:59:59.999.
		assertEquals(begin(today.plusDays(1)).getTime() - 1, DateUtilities.getTodayEnd().getTime());
	}
}
