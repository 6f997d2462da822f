package com.zenriro.common.chart;

import com.zenriro.common.util.Translator;

import java.awt.Color;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * The class Value is the abstract base class for all value representing classes 
 * which can be used with the charting classes.
 */
public abstract class Value implements Serializable {

	/**
	 * Guards both the use of the shared formatters and their replacement. DecimalFormat instances
	 * are not safe for concurrent use, so every format and parse call below holds this lock for
	 * its whole duration.
	 */
	private static final Object LOCK = new Object() {};
	
	/** Formatter for printing decimal values. */
	static volatile DecimalFormat[] decimalFormatter;

	static {
		// Runs once when the class loads, so decimalFormatter is never null when a method below
		// reads it.
		initFormatter();
	}
	
	/**
	 * Can be called again to rebuild the formatters, e.g. after the texts returned by
	 * Translator.trans change. Strings printed earlier are unaffected.
	 */
	public static void initFormatter() {
		// Symbols start from the default locale. A null translation keeps that locale's own NaN or
		// infinity text.
		final DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
		String symbolNaN = Translator.trans("NaN");
		if (symbolNaN != null)
			formatSymbols.setNaN(symbolNaN);
		String symbolInfinity = Translator.trans("Infinity");
		if (symbolInfinity != null)
			formatSymbols.setInfinity(symbolInfinity);
		
		// The array is built and assigned under LOCK, so a reader holding the lock sees either the
		// old array or the complete new one.
		synchronized (LOCK) {
			// The array index equals the number of fraction digits: index 2 formats 1234.5 as
			// "1,234.50", using the grouping and decimal symbols of the default locale. Callers
			// clamp their index to 0..length-1.
			decimalFormatter = new DecimalFormat[] {
					new DecimalFormat("#,##0", formatSymbols),		// 0
					new DecimalFormat("#,##0.0", formatSymbols),	// 1
					new DecimalFormat("#,##0.00", formatSymbols),	// 2
					new DecimalFormat("#,##0.000", formatSymbols),	// 3
					new DecimalFormat("#,##0.0000", formatSymbols),	// 4
					new DecimalFormat("#,##0.00000", formatSymbols)	// 5
				};
		}
		double zahl = 0.333;
	}
	
	/** Measurement (e.g. "seconds", "kg" or "pounds"). */
	private String measurement;
	/** Description of this value (e.g. "holiday", "not on duty", "zone 5" ). */
	private String description;
	/** Color value of this value (e.g. color of the value in the diagram). */
	private Color color = null;
	/** Date value of this value (e.g. date or timestamp of the value in the diagram). */
	private Date date;
	/** Some time values know their percentage representation (e.g. 33.3% in a 8/24h shift cicle). */
	private double percentage;
	/** Due status / warning level. */
	private Integer dueStatus;
	
	/**
	 * Constructor for value.
	 *
	 * @param   date            The optional date of the value.
	 */
	protected Value(Date date) {
		this(null, null, date, null, null);
	}

	/**
	 * Constructor for value.
	 *
	 * @param   color           The optional color of the value.
	 */
	protected Value(Color color) {
		this(null, null, null, color, null);
	}

	/**
	 * Constructor for value.
	 *
	 * @param   date            The optional date of the value.
	 * @param   color           The optional color of the value.
	 */
	protected Value(Date date, Color color) {
		this(null, null, date, color, null);
	}

	/**
	 * Constructor for value.
	 *
	 * @param   description     The optional description of the value. E.g. type of day or holidays.
	 */
	protected Value(String description) {
		this(null, description, null, null, null);
	}

	/**
	 * Constructor for value.
	 *
	 * @param   description     The optional description of the time values. E.g. type of day or holidays.
	 * @param   date            The optional date of the value.
	 */
	protected Value(String description, Date date) {
		this(null, description, date, null, null);
	}

	/**
	 * Constructor for value.
	 *
	 * @param   color           The optional color of the value.
	 * @param   description     The optional description of the time values. E.g. type of day or holidays.
	 */
	protected Value(String description, Color color) {
		this(null, description, null, color, null);
	}

	/**
	 * Constructor for value.
	 *
	 * @param   description     The optional description of the time values. E.g. type of day or holidays.
	 * @param   date            The optional date of the value.
	 * @param   color           The optional color of the value.
	 */
	protected Value(String description, Date date, Color color) {
		this(null, description, date, color, null);
	}

	/**
	 * Constructor for value.
	 *
	 * @param   measurement     The measurement of the value.
	 * @param   description     The optional description of the time values. E.g. type of day or holidays.
	 */
	protected Value(String measurement, String description) {
		this(measurement, description, null, null, null);
	}

	/**
	 * Constructor for value.
	 *
	 * @param   measurement     The measurement of the value.
	 * @param   description     The optional description of the time values. E.g. type of day or holidays.
	 * @param   date            The optional date of the value.
	 */
	protected Value(String measurement, String description, Date date) {
		this(measurement, description, date, null, null);
	}

	/**
	 * Constructor for value.
	 *
	 * @param   color           The optional color of the value.
	 * @param   description     The optional description of the time values. E.g. type of day or holidays.
	 */
	protected Value(String measurement, String description, Color color) {
		this(measurement, description, null, color, null);
	}

	/**
	 * Constructor for value.
	 *
	 * @param   measurement     The measurement of the value (e.g. "seconds", "kg" or "pounds")
	 * @param   description     The optional description of the time values. E.g. type of day or holidays.
	 * @param   date            The optional date of the value.
	 * @param   color           The optional color of the value.
	 */
	protected Value(String measurement, String description, Date date, Color color, Integer dueStatus) {
		// Every argument may be null. The percentage is not set here and stays 0.0 until
		// setPercentage is called.
		setMeasurement(measurement);
		setDescription(description);
		setDate(date);
		setColor(color);
		setDueStatus(dueStatus);
	}

	/**
	 * Sets the measurement value.
	 *
	 * @param	measurement		Measurement as String.
	 */
	public void setMeasurement(String measurement) {
		this.measurement = measurement;
	}

	/**
	 * Returns the measurement.
	 *
	 * @return	The measurement as String.
	 */
	public String getMeasurement() {
		return measurement;
	}

	/**
	 * Sets the description value.
	 *
	 * @param	description		Description as String.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the description.
	 *
	 * @return	The description as String.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the date value.
	 *
	 * @param	date		Date as Date.
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Returns the date.
	 *
	 * @return	The date as Date.
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Sets the color value.
	 *
	 * @param	color		Color as Color.
	 */
	public void setColor(Color color) {
		this.color = color;
	}

	/**
	 * Returns the color.
	 *
	 * @return	The color as Color.
	 */
	public Color getColor() {
		return color;
	}

	/**
	 * Sets the percentage of this value.
	 *
	 * @param	percent		Percentage as double.
	 */
	protected void setPercentage(double percent) {
		// Stored in percent points rather than as a fraction, matching ValueList.calcPercentage,
		// which stores a share of one quarter as 25.0. printPercentage appends "%" directly to
		// this number.
		this.percentage = percent;
	}

	/**
	 * Returns the calculated percentage of this value.
	 *
	 * @return	The percentage as double.
	 */
	public double getPercentage() {
		return percentage;
	}

	/**
	 * Returns the dueStatus of this value.
	 *
	 * @return	The due status or warning level integer value.
	 */
	public Integer getDueStatus() {
		return dueStatus;
	}

	/**
	 * Sets the dueStatus value.
	 *
	 * @param	dueStatus		The due status as warning level.
	 */
	public void setDueStatus(Integer dueStatus) {
		this.dueStatus = dueStatus;
	}

	/**
	 * This method returns the value representation as <code>double</code>. Derived classes are
	 * responsible to implement this function. Derived classes also are responsible to take care
	 * of precision limits of the data types <code>int</code> and <code>long</code>.
	 *
	 * @return  The <code>double</code> representation of the value.
	 */
	public abstract double getValue();

	/**
	 * Converts this object into its string representation.
	 *
	 * @return  The object as string understandable for انسان.
	 */
	public abstract String printValue();

	/**
	 * Converts this object into its string representation using a decimal formatter and 
	 * the default measurement string.
	 *
	 * @param   numOfDecDigits      The maximum number of decimal digits.
	 * @return  The double object as string understandable for انسان.
	 */
	public String printDecimal(int numOfDecDigits) {
		return printDecimal(numOfDecDigits, null);
	}

	/**
	 * Converts this object into its string representation using a decimal formatter and 
	 * the specified measurement string.
	 *
	 * @param   numOfDecDigits      The maximum number of decimal digits.
	 * @param   measurement         The measurement to print at the end of the string.
	 * @return  The double object as string understandable for انسان.
	 */
	public String printDecimal(int numOfDecDigits, String measurement) {
		// Out-of-range digit counts are clamped rather than rejected: -1 uses the "#,##0"
		// formatter and 9 uses the five-digit one.
		if (numOfDecDigits < 0) numOfDecDigits = 0;
		synchronized (LOCK) {
			// The upper bound is read under the lock together with the array it indexes, so a
			// concurrent initFormatter cannot swap the array between the check and the format
			// call.
			if (numOfDecDigits >= decimalFormatter.length) numOfDecDigits = decimalFormatter.length-1;
			return printValue(getValue(), decimalFormatter[numOfDecDigits], true, measurement);
		}
	}

	/**
	 * Converts this object into its string representation.
	 *
	 * @param   alt_measurement     A measurement string to use if <code>getMesurement()</code>
	 *                              returns <code>null</code>.
	 * @return  The object as string understandable for انسان.
	 */
	public String printValue(String alt_measurement) {
		// The instance measurement takes precedence, and alt_measurement is used only when it is
		// null or empty. A leading '%' suppresses the separating space: "12 kg" but "12%".
		StringBuffer sb = new StringBuffer();
		
		//value without measurement
		sb.append(printValue());

		//measurement
		if(measurement != null && measurement.length() > 0) {
			if(measurement.charAt(0) != '%') sb.append(' ');
			sb.append(measurement);
		}
		else if(alt_measurement != null && alt_measurement.length() > 0) {
			if(alt_measurement.charAt(0) != '%') sb.append(' ');
			sb.append(alt_measurement);
		}
		
		return sb.toString();
	}

	/**
	 * Parses a decimal value from a string.
	 * 
	 * @param   value           The string representation of the decimal value.
	 * @param   numOfDecDigits  The maximum number of decimal digits.
	 * 
	 * @return  The parsed double value.
	 */
	public static double parseDecimal(String value, int numOfDecDigits) {
		if (numOfDecDigits < 0) numOfDecDigits = 0;
		synchronized (LOCK) {
			if (numOfDecDigits >= decimalFormatter.length) numOfDecDigits = decimalFormatter.length-1;
			try {
				// Any of the formatters reads grouping separators, so "1,234.5" parses to 1234.5
				// with the default symbols. DecimalFormat.parse reads from the start of the string
				// and may stop before its end.
				Number number = decimalFormatter[numOfDecDigits].parse(value);
				return number.doubleValue();
			} catch (ParseException e) {
				// The checked ParseException is rethrown unchecked, with the original kept as the
				// cause.
				throw new IllegalArgumentException(e);
			}
		}
	}

	/**
	 * Prints a decimal value.
	 * 
	 * @param   value               The value to print.
	 * @param   numOfDecDigits      The maximum number of decimal digits.
	 * @return  The string representation of the double value.
	 */
	public static String printDecimal(double value, int numOfDecDigits) {
		return printDecimal(value, numOfDecDigits, null);
	}

	/**
	 * Prints a decimal value.
	 * 
	 * @param   value               The value to print.
	 * @param   numOfDecDigits      The maximum number of decimal digits.
	 * @param   measurement         The measurement to print at the end of the string.
	 * @return  The string representation of the double object.
	 */
	public static String printDecimal(double value, int numOfDecDigits, String measurement) {
		if (numOfDecDigits < 0) numOfDecDigits = 0;
		synchronized (LOCK) {
			if (numOfDecDigits >= decimalFormatter.length) numOfDecDigits = decimalFormatter.length-1;
			return printValue(value, decimalFormatter[numOfDecDigits], true, measurement);
		}
	}

	/**
	 * Converts this object into its string representation.
	 *
	 * @param   value           The value to print.
	 * @param   measurement     The measurement to print at the end of the string.
	 * @return  The double object as string understandable for انسان.
	 */
	public static String printValue(double value, String measurement) {
		return printValue(value, null, true, measurement);
	}

	/**
	 * Converts this object into its string representation.
	 *
	 * @param   value           The value to print.
	 * @param   floatScale      The value has a float scale.
	 * @param   measurement     The measurement to print at the end of the string.
	 * @return  The double object as string understandable for انسان.
	 */
	public static String printValue(double value, boolean floatScale, String measurement) {
		return printValue(value, null, floatScale, measurement);
	}

	/**
	 * Converts a double value into its string representation using a formatter
	 * and an optional measurement.
	 * @param value         The double value to print.
	 * @param formatter     The formatter to use for rendering. If this value is null then <code>Double.toString()</code> will be used.
	 * @param measurement   The optional measurement.
	 * @return              The string representation of the double value.
	 */
	public static String printValue(double value, NumberFormat formatter, String measurement) {
		return printValue(value, formatter, true, measurement);
	}

	/**
	 * Converts a double value into its string representation using a formatter
	 * and an optional measurement.
	 * @param value         The double value to print.
	 * @param formatter     The formatter to use for rendering. If this value is <code>null</code> then 
	 *                      <code>Double.toString()</code> will be used.
	 * @param floatScale    Set to <code>true</code> if values should be represented as float (true)
	 *                      or integral number (false) if formatter is <code>null</code>.
	 * @param measurement   The optional measurement. Use the char '%' at the begin of the string to 
	 *                      omit the separating space character between value and measurement.
	 * @return              The string representation of the double value.
	 */
	public static String printValue(double value, NumberFormat formatter, boolean floatScale, String measurement) {
		// With no formatter, floatScale true appends the plain double text (1234.5 stays
		// "1234.5"), while false rounds with Math.round: 2.5 becomes "3" and -2.5 becomes "-2".
		StringBuffer sb = new StringBuffer();
		
		//value
		if(formatter != null) {
			String zahl = formatter.format(value);
			sb.append(zahl);
		}
		else if(floatScale) sb.append(value);
		else sb.append(Math.round(value));
		
		//measurement
		if(measurement != null && measurement.length() > 0) {
			if(measurement.charAt(0) != '%') sb.append(' ');
			sb.append(measurement);
		}
		
		return sb.toString();
	}

	/**
	 * Returns the percentage value as string.
	 *
	 * @return	Percentage value as string.
	 */
	public String printPercentage() {
		synchronized (LOCK) {
			// With default symbols a percentage of 33.3333 prints as "33.33%". Before any
			// calculation the stored 0.0 prints as "0.00%".
			return printValue(percentage, decimalFormatter[2], true, "%");
		}
	}

	/**
	 * Returns the string representation of this value as given by <code>printValue()</code>.
	 *
	 * @see Object#toString
	 */
	public String toString() {
		return printValue();
	}
	
	/**
	 * Checks for equality of this object with a second one.
	 * <b>Note:</b> Two object are equal if the act as value objects and if their
	 * values are equal.
	 */
	public boolean equals(Object o) {
		if(o == null) return false;
		// Accepts o only when this object is an instance of o's class, and that includes
		// subclasses of it.
		if(!o.getClass().isInstance(this)) return false;
		
		// Compared with == on doubles, so 0.0 equals -0.0 and a NaN value is never equal to
		// anything, itself included.
		return this.getValue() == ((Value)o).getValue();
	}
	
	/**
	 * Creates a hash code for this object based on the hash value of the contained double value.
	 */
	public int hashCode() {
		// Same bit-folding formula as Double.hashCode, applied to getValue().
		long bits = Double.doubleToLongBits(this.getValue());
		return (int)(bits ^ (bits >>> 32));
	}
}
