package com.caltelix.textmessaging.model;

import com.zenriro.common.util.DateUtilities;

import java.util.Date;

/**
 * Builder of Strings that represent Date in specific format
 */
public final class DateFormatterBuilder {

	/**
	 * Uses the same styled local day-time form as the date column of MessageTableModel.
	 */
	public static String toStreamViewDateFormat(final Date date) {
		return DateUtilities.getStyledLocalDayDateTimeString(date);
	}
}
