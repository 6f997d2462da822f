package com.zenriro.common.swing.document;

import java.awt.Toolkit;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * This class can be used to restrain the numeric entry into a text field.<br>
 * 
 * NumberFormat is optional.
 * @see RestraintDocument
 */
public class RestraintNumberDocument extends RestraintDocument
{
  /**
   * Shared by all instances and read from the default locale once, at class load. Call
   * initDecimalSeparator after changing the locale.
   */
  private static char decimalSep = new DecimalFormatSymbols().getDecimalSeparator();
  private boolean decimalAllowed;
  private boolean negativeAllowed;
  private boolean checkIntRange;
  private long minIntValue;
  private long maxIntValue;
  private boolean checkFloatRange;
  private double minFloatValue;
  private double maxFloatValue;
  private NumberFormat format = null;

  /**
   * Number document which does not restrained length. Decimal or negative values not allowed.
   */
  public RestraintNumberDocument()
  {
    // -1 disables the length limit, since RestraintDocument inserts freely when the limit is zero
    // or negative.
    this(-1);
  }

  /**
   * Number document which restrains only range. Decimal values not allowed.
   */
  public RestraintNumberDocument( long min, long max )
  {
    // A minus sign is allowed only when the range reaches below zero.
    this( -1, false, max > min && min < 0, true,
	  min, max, false, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
  }

  /**
   * Number document which restrains only range. Decimal values allowed.
   */
  public RestraintNumberDocument( double min, double max )
  {
    this( -1, true, max > min && min < 0, false,
	  Long.MIN_VALUE, Long.MAX_VALUE, true, min, max);
  }

  /**
   * Number document which restrains only length. Decimal or negative values not allowed.
   */
  public RestraintNumberDocument(int max_length)
  {
    this(max_length, false, false);
  }

  /**
   * Number document which restrains only length.
   * @param maxLength The length restrained.
   * @param decimalsAllowed Sets if decimal values are allowed.
   * @param negativesAllowed Sets if negative values are allowed.
   */
  public RestraintNumberDocument(int maxLength, boolean decimalsAllowed, boolean negativesAllowed)
  {
    this(maxLength, decimalsAllowed, negativesAllowed,
         false, Long.MIN_VALUE, Long.MAX_VALUE, false, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
  }

  /**
   * Number document which restrains length and range.
   * @param maxLength The length restrained
   * @param decimalsAllowed Sets if decimal values are allowed.
   * @param negativesAllowed Sets if negative values are allowed.
   * @param intRange Sets if long range is checked.
   * @param minIntRange The lowest long value
   * @param maxIntRange The highest long value
   * @param floatRange Sets if double range is checked.
   * @param minFloatRange The lowest double value
   * @param maxFloatRange The highest double value
   */
  public RestraintNumberDocument(int maxLength,
				 boolean decimalsAllowed,
				 boolean negativesAllowed,
				 boolean intRange,
                                 long minIntRange,
                                 long maxIntRange,
                                 boolean floatRange,
                                 double minFloatRange,
                                 double maxFloatRange)
  {
    super(maxLength);
    setRestraints(decimalsAllowed, negativesAllowed, intRange, minIntRange,
                  maxIntRange, floatRange, minFloatRange, maxFloatRange);
  }

  /**
   * Number document which restrains length and range.
   * @param decimalsAllowed Sets if decimal values are allowed.
   * @param negativesAllowed Sets if negative values are allowed.
   * @param rangeInt Sets if long range is checked.
   * @param minInt The lowest long value
   * @param maxInt The highest long value
   * @param rangeFloat Sets if double range is checked.
   * @param minFloat The lowest double value
   * @param maxFloat The highest double value
   */
  public void setRestraints(boolean decimalsAllowed,
			    boolean negativesAllowed,
			    boolean rangeInt,
			    long minInt,
			    long maxInt,
			    boolean rangeFloat,
			    double minFloat,
			    double maxFloat)
  {
    decimalAllowed = decimalsAllowed;
    negativeAllowed = negativesAllowed;
    checkIntRange = rangeInt;
    minIntValue = minInt;
    maxIntValue = maxInt;
    checkFloatRange = rangeFloat;
    minFloatValue = minFloat;
    maxFloatValue = maxFloat;
  }

  /**
   * We override this method to check for no invalid chars to be inserted.
   */
  public void insertString(int offs, String insertion, AttributeSet attrs)
    throws BadLocationException
  {
    if (insertion == null)
    {
      return;
    }
    boolean decimalFlag = false,
            beep = false;
    StringBuffer sbuf = new StringBuffer();
    for (int i = 0; i < insertion.length(); ++i)
    {
      char ch = insertion.charAt(i);
      // First wanted thing is digit character.
      if (Character.isDigit(ch))
      {
        sbuf.append(ch);
      }
      // In case of negative value first char, if not begins with minus.
      else if (negativeAllowed && (ch == '-') && (offs == 0) && (sbuf.length() == 0))
      {
        // Code to cope with negs with getLength > 0.
        if ((getLength() > 0) && (getText(0, 1).charAt(0) == ch))
        {
          beep = true;
        }
        else
        {
          sbuf.append(ch);
        }
      }
      /* A comma or point is only accepted after a digit, i.e. not as first
       * character (offs = 0) nor directly after a minus sign. */
      else if (decimalAllowed && ((ch == '.') || (ch == ',')) && !decimalFlag &&
               ((sbuf.length() > 1) ||
                ((sbuf.length() > 0) && (Character.isDigit(sbuf.charAt(0)))) ||
                (offs > 1) ||
                ((offs > 0) && (Character.isDigit(getText(0, 1).charAt(0))))))
      {
        // Both '.' and ',' are accepted as typed, but decimalSep is stored when a format is set,
        // and '.' otherwise. Only one separator is taken per insertion, and none if the text
        // already holds one.
        String txt = getText(0, getLength());
        // Without a format only '.' is searched, since that is the only separator stored then.
        if (((format != null) && (txt.indexOf(decimalSep) >= 0)) ||
            ((txt.indexOf('.') >= 0)))
        {
          beep = true;
          decimalFlag = true;
        }
        else
        {
          sbuf.append((format != null) ? decimalSep : '.');
          decimalFlag = true;
        }
      }
      else
      {
        beep = true;
      }
    }

    // Finally we check range, if desired.
    if (checkIntRange || checkFloatRange)
    {
      /* In case of a '-' in first field we append desired string which is
       * either empty or just contains the negative sign. */
      if ((offs == 0) && (sbuf.length() == 1) && (sbuf.charAt(0) == '-'))
      {
        // A lone leading minus is kept unless the lower bound is zero or above.
        if ((checkIntRange && (minIntValue >= 0)) ||
            (checkFloatRange && (minFloatValue >= 0)))
        {
          beep = true;
          sbuf.setLength(0);
        }
      }
      // In all other cases we append to already existing text.
      else
      {
        String content = getText(0, getLength());
        // Drop trailing chars of the insertion, one per pass, until the resulting text passes the
        // range check. Text that cannot be parsed counts as failing. If every char is dropped,
        // nothing is inserted.
        while (sbuf.length() > 0)
        {
          String text = new StringBuffer(content)
                            .insert(offs, sbuf.toString()).toString();
          // When both checks are set, only the long range is tested.
          if (checkIntRange)
          {
            try
            {
              long val;
              if (format != null)
              {
                // NumberFormat.parse may stop before the end of the text, so trailing characters
                // it cannot read are ignored.
                val = format.parse(text).longValue();
              }
              else
              {
                val = Long.parseLong(text);
              }
              // A value still below the range is kept if appending digits could bring it in. For
              // example, range 100..500 accepts "3".
              if (((val <= maxIntValue) && (val >= minIntValue)) || isIntPrefix(val))
              {
                break;
              }
            }
            catch (NumberFormatException nfe)
            {
            }
            catch (ParseException pe)
            {
            }
          }
          else if (checkFloatRange)
          {
            try
            {
              double val;
              if (format != null)
              {
                val = format.parse(text).doubleValue();
              }
              else
              {
                val = new Double(text).doubleValue();
              }
              // No prefix allowance here, so a partial value outside the range is trimmed as well.
              if ((val <= maxFloatValue) && (val >= minFloatValue))
              {
                break;
              }
            }
            catch (NumberFormatException nfe)
            {
            }
            catch (ParseException pe)
            {
            }
          }
          beep = true;
          sbuf.setLength(sbuf.length() - 1);
        }
      }
    }
    if (beep)
    {
      Toolkit.getDefaultToolkit().beep();
    }
    // The filtered string still goes through the length limit of RestraintDocument.
    super.insertString(offs, sbuf.toString(), attrs);
  }

  /**
   * Checks if appending digits to the given value can still reach the long range.
   */
  private boolean isIntPrefix(long val)
  {
    // Works on magnitudes. For a negative value the range is mirrored, so -3 in -500..-100 is
    // checked as 3 in 100..500.
    long low = val, high = val, min = minIntValue, max = maxIntValue;
    if (val < 0)
    {
      low = -val;
      high = low;
      min = -maxIntValue;
      // Negating Long.MIN_VALUE overflows, so the mirrored bound is clamped instead.
      max = (minIntValue == Long.MIN_VALUE) ? Long.MAX_VALUE : -minIntValue;
    }
    // Zero is never a prefix. Negating Long.MIN_VALUE leaves it negative, so it also ends here.
    if ((low <= 0) || (low > max))
    {
      return false;
    }
    // low and high are the smallest and largest values after appending digits. For range 100..500,
    // "3" gives 30..39 and then 300..399, so the result is true. "7" gives 70, which exceeds 500 /
    // 10, so the result is false.
    while (high < min)
    {
      if (low > max / 10)
      {
        return false;
      }
      low *= 10;
      // Clamp high rather than let it overflow.
      high = (high > (Long.MAX_VALUE - 9) / 10) ? Long.MAX_VALUE : high * 10 + 9;
    }
    return low <= max;
  }

  /**
   * Sets a new number format.
   * @param fmt The new format
   */
  public void setFormat(NumberFormat fmt)
  {
    format = fmt;
  }

  /**
   * Gets the actual number format.
   * @return Returns the number format being used.
   */
  public NumberFormat getFormat()
  {
    return format;
  }

  /**
   * Refreshes the decimal separator from the current default locale.
   */
  public static void initDecimalSeparator()
  {
    decimalSep = new DecimalFormatSymbols().getDecimalSeparator();
  }
}
