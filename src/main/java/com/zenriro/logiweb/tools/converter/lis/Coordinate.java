/*
 * Holds one coordinate as a double and converts it to and from its wire text, which is an integer
 * count of ten-thousandths. The formatted text is cached until the value changes.
 */
package com.zenriro.logiweb.tools.converter.lis;

import java.text.ParseException;

public class Coordinate {
  private double value;
  private String position;

  public Coordinate(double _value) {
    setValue(_value);
  }

  public void setValue(double _value) {
    this.value = _value;
    // Clearing the cached text makes the next toString call format the new value again.
    this.position = null;
  }

  public double getValue() {
    return value;
  }

  public String toString() {
    // The text is built on first use and reused until setValue is called.
    if (position == null)
      position = format(this);
    return position;
  }

  public static String format(Coordinate position) {
    // The value is scaled by 10000 and rounded, so 8.12345 gives 81234.5, which rounds to "81235".
    return Integer.toString( (int) Math.round(position.getValue() * 10000));
  }

  public static Coordinate parse(String s) throws ParseException {
    if (s == null || s.length() == 0)
      throw new ParseException("invalid coordinate: " + s, 0);

    double value = 0.0;

    try {
      // This reverses format, so "81235" gives 8.1235. A decimal point or a trailing minus is
      // rejected as a ParseException.
      value = (double) Integer.parseInt(s) / 10000.0;
    } catch (NumberFormatException ne) {
      ParseException pe = new ParseException("invalid coordinate: " + s, 0);
      throw pe;
    }
    return new Coordinate(value);
  }

  public boolean equals(Object o) {
    if (! (o instanceof Coordinate))
      return false;
    Coordinate other = (Coordinate)o;
    return value == other.getValue();
  }

  public int hashCode() {
    long bits = Double.doubleToLongBits(value);
    int code = (int) (bits ^ (~ (bits >>> 32)));
    return code;
  }

}
