/*
 * Holds a double chart value plus an optional count of decimal digits that decides how it is
 * printed. Every convenience constructor forwards to the six-argument one. Unused arguments are
 * filled with null and the digit count with -1. The six-argument constructor passes measurement,
 * description, date and color to Value with no due status. printValue uses the raw Double text
 * while the digit count is negative and delegates to Value.printDecimal otherwise.
 */
package com.zenriro.common.chart;

import java.awt.Color;
import java.util.Date;

/**
 * Desired object to store a double value
 */
public class FloatValue extends Value {

	private double value;
	/**
	 * -1 means no fixed number of decimals, so printValue falls back to Double.toString.
	 */
	private int numberOfDecDigits = -1;

	public FloatValue(double v) {
		this(v, -1, null, null, null, null);
	}

	public FloatValue(double v, Date date) {
		this(v, -1, null, null, date, null);
	}

	public FloatValue(double v, int decimalDigits) {
		this(v, decimalDigits, null, null, null, null);
	}

	public FloatValue(double v, int decimalDigits, Date date) {
		this(v, decimalDigits, null, null, date, null);
	}

	public FloatValue(double v, Color color) {
		this(v, -1, null, null, null, color);
	}

	public FloatValue(double v, Date date, Color color) {
		this(v, -1, null, null, date, color);
	}

	public FloatValue(double v, int decimalDigits, Color color) {
		this(v, decimalDigits, null, null, null, color);
	}

	public FloatValue(double v, int decimalDigits, Date date, Color color) {
		this(v, decimalDigits, null, null, date, color);
	}

	public FloatValue(double v, String description) {
		this(v, -1, null, description, null, null);
	}

	public FloatValue(double v, String description, Date date) {
		this(v, -1, null, description, date, null);
	}

	public FloatValue(double v, int decimalDigits, String description) {
		this(v, decimalDigits, null, description, null, null);
	}

	public FloatValue(double v, int decimalDigits,
			String description, Date date) {
		this(v, decimalDigits, null, description, date, null);
	}

	public FloatValue(double v, String description, Color color) {
		this(v, -1, null, description, null, color);
	}

	public FloatValue(double v, String description, Date date, Color color) {
		this(v, -1, null, description, date, color);
	}

	public FloatValue(double v, int decimalDigits,
			String description, Color color) {
		this(v, decimalDigits, null, description, null, color);
	}

	public FloatValue(double v, int decimalDigits,
			String description, Date date, Color color) {
		this(v, decimalDigits, null, description, date, color);
	}

	/**
	 * With two strings the first is the measurement and the second the description; an overload
	 * with a single string always treats it as the description.
	 */
	public FloatValue(double v, String measurement, String description) {
		this(v, -1, measurement, description, null, null);
	}

	public FloatValue(double v, String measurement, String description,
			Date date) {
		this(v, -1, measurement, description, date, null);
	}

	public FloatValue(double v, int decimalDigits,
			String measurement, String description) {
		this(v, decimalDigits, measurement, description, null, null);
	}

	public FloatValue(double v, int decimalDigits,
			String measurement, String description, Date date) {
		this(v, decimalDigits, measurement, description, date, null);
	}

	public FloatValue(double v, String measurement,
			String description, Color color) {
		this(v, -1, measurement, description, null, color);
	}

	public FloatValue(double v, String measurement, String description,
			Date date, Color color) {
		this(v, -1, measurement, description, date, color);
	}

	public FloatValue(double v, int decimalDigits, String measurement,
			String description, Color color) {
		this(v, decimalDigits, measurement, description, null, color);
	}

	/**
	 * The only constructor that does the work, and every other constructor delegates here. The due
	 * status is always null for float values, unlike in IntValue.
	 */
	public FloatValue(double v, int decimalDigits, String measurement,
			String description, Date date, Color color) {
		super(measurement, description, date, color, null);

		setValue(v);
		setDecimalDigits(decimalDigits);
	}

	public void setValue(double v) {
		this.value = v;
	}

	@Override
	public double getValue() {
		return value;
	}

	public void setDecimalDigits(int decimalDigits) {
		this.numberOfDecDigits = decimalDigits;
	}

	public int getDecimalDigits() {
		return numberOfDecDigits;
	}

	// TODO format number if numberOfDecDigits == -1
	@Override
	public String printValue() {
		// Any negative count selects plain output, not only -1; e.g. 2.5 prints as "2.5", while a
		// count of 2 leaves the formatting to printDecimal(2).
		if (numberOfDecDigits < 0)
			return Double.toString(value);

		return printDecimal(numberOfDecDigits);
	}
}
