/*
 * Provides static helpers that append fragments of SQL conditions to a StringBuffer. Dates are
 * written as to_date calls with a dd.mm.yyyy hh24:mi:ss mask around DateUtils.getDbString. The
 * date-range helpers choose BETWEEN, >= or <= depending on which bounds are present. The IN
 * helpers write single-column or tuple membership lists. String values have each single quote
 * doubled, while field names and numbers are appended as given.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.util.DateUtils;

import java.util.Date;

class Filter {

	/**
	 * A null date appends nothing; the range helpers below call this only with bounds they have
	 * checked.
	 */
	static void addDateSnip (StringBuffer buffer, Date value) {
		if (value == null) return;

		buffer.append ("to_date('").append (DateUtils.getDbString (value)).append ("', 'dd.mm.yyyy hh24:mi:ss')");
	}

	/**
	 * Writes "BETWEEN from AND to" only when both dates are given; if either is missing, nothing
	 * is appended.
	 */
	static void addBetweenSnip (StringBuffer buffer, Date from, Date to) {
		if (from == null || to == null) return;

		buffer.append ("BETWEEN ");
		addDateSnip (buffer, from);
		buffer.append (" AND ");
		addDateSnip (buffer, to);
	}

	/**
	 * Writes both operands verbatim with no null check, so a date can be tested against a range
	 * bounded by two columns.
	 */
	static void addBetweenSnip (StringBuffer buffer, String from, String to) {
		buffer.append ("BETWEEN ");
		buffer.append (from);
		buffer.append (" AND ");
		buffer.append (to);
	}

	/**
	 * Builds the condition that fieldName lies in the date range. With both bounds it uses
	 * BETWEEN, with only one it uses >= from or <= to, and with neither it appends nothing, so a
	 * caller joining conditions must allow for an empty result.
	 */
	static void addContainsSnip (StringBuffer buffer, String fieldName, Date from, Date to) {
		if (from != null && to != null) {
			buffer.append ("(");
				buffer.append (fieldName);
				buffer.append (" ");
				addBetweenSnip (buffer, from, to);
			buffer.append (")");
		} else if (from != null) {
			buffer.append ("(");
				buffer.append (fieldName);
				buffer.append (" >= ");
				addDateSnip (buffer, from);
			buffer.append (")");
		} else if (to != null) {
			buffer.append ("(");
				buffer.append (fieldName);
				buffer.append (" <= ");
				addDateSnip (buffer, to);
			buffer.append (")");
		}
	}

	/**
	 * Builds the condition that the interval from fieldName1 to fieldName2 overlaps the date
	 * range, where a null column means an open end. With both bounds, four alternatives are joined
	 * by OR: from lies inside the column interval; fieldName1 lies inside the range; the end is
	 * open and the start is at or before to; the start is open and the end is at or after from.
	 * The OR chain has no outer parentheses, so callers combining it with AND add their own.
	 */
	static void addIntersectSnip (StringBuffer buffer, String fieldName1, String fieldName2, Date from, Date to) {
		if (from != null && to != null) {
			buffer.append ("(");
			addDateSnip (buffer, from);
			buffer.append (" ");
			addBetweenSnip (buffer, fieldName1, fieldName2);
			buffer.append (") OR (");
				buffer.append (fieldName1);
				buffer.append (" ");
				addBetweenSnip (buffer, from, to);
			buffer.append (") OR (");
				buffer.append (fieldName2);
				buffer.append (" IS NULL AND ");
			buffer.append (fieldName1);
			buffer.append (" <= ");
			addDateSnip (buffer, to);
			buffer.append (") OR (");
			buffer.append (fieldName1);
			buffer.append (" IS NULL AND ");
			buffer.append (fieldName2);
			buffer.append (" >= ");
			addDateSnip (buffer, from);
			buffer.append (")");
		} else if (from != null) {
			// With only from, the interval qualifies when its end is open or falls on or after
			// from.
			buffer.append ("(");
				buffer.append (fieldName2);
				buffer.append (" IS NULL OR (");
					buffer.append (fieldName2);
					buffer.append (" >= ");
					addDateSnip (buffer, from);
				buffer.append ("))");
		} else if (to != null) {
			// With only to, the interval qualifies when its start is open or falls on or before
			// to.
			buffer.append ("(");
				buffer.append (fieldName1);
				buffer.append (" IS NULL OR (");
					buffer.append (fieldName1);
					buffer.append (" <= ");
					addDateSnip (buffer, to);
				buffer.append ("))");
		}
	}

	// an empty value list yields an always-false condition, with the IN clause commented out
	static void addInSnip (StringBuffer buffer, String fieldName, int[] values) {
		if (values.length == 0) buffer.append ("2=3 /* empty \"");
		buffer.append (fieldName);
		buffer.append (" IN (");

		if (values.length == 0) {
			buffer.append ("...)\" expression */ ");
			return;
		}

		for (int i = 0; i < values.length; i++) {
			buffer.append (values[i]);
			if (i < values.length - 1) buffer.append (", ");
		}
			
		buffer.append (")");
	}

	/**
	 * Pairs values1[i] with values2[i] into row tuples, and only values1 decides emptiness, so
	 * values2 needs at least as many entries. For example, (A, B) with {1,2} and {5,6} gives (A,
	 * B) IN ((1, 5), (2, 6)).
	 */
	static void addInSnip (StringBuffer buffer, String fieldName1, String fieldName2, int[] values1, int[] values2) {
		if (values1.length == 0) buffer.append ("2=3 /* empty \"");
		buffer.append ("(");
			buffer.append (fieldName1);
			buffer.append (", ");
			buffer.append (fieldName2);
			buffer.append (") IN (");
		
		if (values1.length == 0) {
			buffer.append ("...)\" expression */ ");
			return;
		}

		for (int i = 0; i < values1.length; i++) {
			buffer.append ("(");
				buffer.append (values1[i]);
				buffer.append (", ");
				buffer.append (values2[i]);
			buffer.append (")");
			if (i < values1.length - 1) buffer.append (", ");
		}
		buffer.append (")");
	}

	/**
	 * Writes tuples of a quoted string and a number; for example, O'Neil with 3 gives ('O''Neil',
	 * 3).
	 */
	static void addInSnip (StringBuffer buffer, String strField, String intField, String[] strVals, int[] intVals) {
		if (strVals.length == 0) buffer.append ("2=3 /* empty \"");
		buffer.append ("(");
			buffer.append (strField);
			buffer.append (", ");
			buffer.append (intField);
			buffer.append (") IN (");

		if (strVals.length == 0) {
			buffer.append (")\" expression */ ");
			return;
		}

		for (int i = 0; i < strVals.length; i++) {
			buffer.append ("('");
			// Doubling each single quote keeps the value a single SQL string literal.
			for (int j = 0; j < strVals[i].length(); j++)
				if (strVals[i].charAt(j) == '\'') buffer.append ("''");
				else buffer.append (strVals[i].charAt(j));
			buffer.append ("', ");
			buffer.append (intVals[i]);
			buffer.append (")");
			if (i < strVals.length - 1) buffer.append (", ");
		}

		buffer.append (")");
	}

	/**
	 * String list variant; for example, values a and b'c give NAME IN ('a', 'b''c').
	 */
	static void addInSnip (StringBuffer buffer, String fieldName, String[] values) {
		if (values.length == 0) buffer.append ("2=3 /* empty \"");
		buffer.append (fieldName);
		buffer.append (" IN (");

		if (values.length == 0) {
			buffer.append (")\" expression */ ");
			return;
		}

		for (int i = 0; i < values.length; i++) {
			buffer.append ("'");
			for (int j = 0; j < values[i].length(); j++)
				if (values[i].charAt(j) == '\'') buffer.append ("''");
				else buffer.append (values[i].charAt(j));
			buffer.append ("'");
			if (i < values.length - 1) buffer.append (", ");
		}

		buffer.append (")");
	}

	/**
	 * Works like the string-number tuple with the column order swapped. intVals decides emptiness,
	 * and strVals must have an entry for each index.
	 */
	static void addInSnip (StringBuffer buffer, String intField, String strField, int[] intVals, String[] strVals) {
		if (intVals.length == 0) buffer.append ("2=3 /* empty \"");
		buffer.append ("(");
			buffer.append (intField);
			buffer.append (", ");
			buffer.append (strField);
			buffer.append (") IN (");

		if (intVals.length == 0) {
			buffer.append ("...)\" expression */ ");
			return;
		}

		for (int i = 0; i < intVals.length; i++) {
			buffer.append ("(");
			buffer.append (intVals[i]);
			buffer.append (", '");
			for (int j = 0; j < strVals[i].length(); j++)
				if (strVals[i].charAt(j) == '\'') buffer.append ("''");
				else buffer.append (strVals[i].charAt(j));
			buffer.append ("')");
			if (i < intVals.length - 1) buffer.append (", ");
		}

		buffer.append (")");
	}

	/**
	 * Writes a three-column tuple list. vals1 decides emptiness, so vals2 and vals3 need at least
	 * as many entries.
	 */
	static void addInSnip (StringBuffer buffer, String f1, String f2, String f3, int[] vals1, int[] vals2, int[] vals3) {
		if (vals1.length == 0) buffer.append ("2=3 /* empty \"");
		buffer.append ("(");
			buffer.append (f1);
			buffer.append (", ");
			buffer.append (f2);
			buffer.append (", ");
			buffer.append (f3);
			buffer.append (") IN (");

		if (vals1.length == 0) {
			buffer.append ("...)\" expression */ ");
			return;
		}

		for (int i = 0; i < vals1.length; i++) {
			buffer.append ("(");
			buffer.append (vals1[i]);
			buffer.append (", ");
			buffer.append (vals2[i]);
			buffer.append (", ");
			buffer.append (vals3[i]);
			buffer.append (")");
			if (i < vals1.length - 1) buffer.append (", ");
		}

		buffer.append (")");
	}

}
