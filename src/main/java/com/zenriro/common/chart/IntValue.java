/*
 * Holds a whole-number chart value as a long. All constructors funnel into the six-argument one,
 * which hands measurement, description, date, color and an optional due status to Value. getValue
 * widens the number to double for plotting, while getIntValue and printValue keep the exact long.
 */
package com.zenriro.common.chart;

import java.awt.Color;
import java.util.Date;

/**
 * Desired object value to store an int (long) value
 */
public class IntValue extends Value {

	private long value;

	public IntValue(long v) {
		this(v, null, null, null, null, null);
	}

	public IntValue(long v, Date date) {
		this(v, null, null, date, null, null);
	}

	public IntValue(long v, Color color) {
		this(v, null, null, null, color, null);
	}

	public IntValue(long v, Date date, Color color) {
		this(v, null, null, date, color, null);
	}

	public IntValue(long v, String description) {
		this(v, null, description, null, null, null);
	}

	public IntValue(long v, String description, Date date) {
		this(v, null, description, date, null, null);
	}

	public IntValue(long v, String description, Color color) {
		this(v, null, description, null, color, null);
	}

	public IntValue(long v, String description, Date date, Color color) {
		this(v, null, description, date, color, null);
	}

	/**
	 * Two strings mean measurement then description, while overloads with one string take it as
	 * the description.
	 */
	public IntValue(long v, String measurement, String description) {
		this(v, measurement, description, null, null, null);
	}

	public IntValue(long v, String measurement, String description, Date date) {
		this(v, measurement, description, date, null, null);
	}

	public IntValue(long v, String measurement, String description, Color color) {
		this(v, measurement, description, null, color, null);
	}

	/**
	 * The only shorthand constructor that sets a due status; date and color stay null.
	 */
	public IntValue(long v, String measurement, String description, Integer dueStatus) {
		this(v, measurement, description, null, null, dueStatus);
	}

	public IntValue(long v, String measurement, String description, Date date,
			Color color, Integer dueStatus) {
		super(measurement, description, date, color, dueStatus);

		setValue(v);
	}

	public void setValue(long v) {
		this.value = v;
	}

	@Override
	public double getValue() {
		// Widening to double can lose precision for magnitudes above 2^53.
		return value;
	}

	public long getIntValue() {
		return value;
	}

	@Override
	public String printValue() {
		return Long.toString(value);
	}
}
