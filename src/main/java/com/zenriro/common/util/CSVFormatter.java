/*
 * Writes objects as separator-delimited text, parses such text back into field arrays, and formats
 * decimals. Writing works bottom-up: format turns one value into a field, quoted if needed and
 * ending in SEPARATOR; formatRow joins fields and ends the line with CRLF; formatSheet joins rows.
 * Reading pairs readLine, which joins physical lines until the quotes balance, with parse, which
 * splits on unquoted separators and unescapes. The decimal formatters are shared static state,
 * replaced by initFormatter and read by printDecimal under the same lock.
 */
package com.zenriro.common.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Helper class to format a list of Strings to an CSV text formatted string.
 * A String containing a CSV separator ; a double quote " or a new line
 * is enclosed in double quotes. Any double quotes are doubled "".
 *
 * The class is thread safe.
 *
 */
public class CSVFormatter
{
	/* declarations */
	public static final char SEPARATOR =
		Settings.getChar("csv.separator", ';');

	public final static String NEW_LINE = "\r\n";

	/* decimal formatter */
	private static final Object FORMATTER_LOCK = new Object() { };
	/**
	 * The index equals the number of fraction digits. Only initFormatter assigns it, always as a
	 * whole new array.
	 */
	volatile static DecimalFormat[] decimalFormatter;

	/* initialize formatters */
	static
	{
		initFormatter();
	}
	
	// ------------------------------------------------------------------------
	/**
	 * Recreate decimal formatters.
	 */
	public static void initFormatter()
	{
		final DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
		// The NaN and infinity symbols come from translations when present. Calling this again
		// after translations change rebuilds the formatters.
		final String symbolNaN = Translator.trans("ascii.NaN");
		final String symbolInfinity = Translator.trans("ascii.Infinity");

		if (symbolNaN != null)
			formatSymbols.setNaN(symbolNaN);

		if (symbolInfinity != null)
			formatSymbols.setInfinity(symbolInfinity);
		
		// 0..5 digits behind the decimal separator
		synchronized (FORMATTER_LOCK)
		{
			decimalFormatter = new DecimalFormat[]
			{
				// Caution, array length: check printDecimal implementation
				new DecimalFormat("0",       formatSymbols),
				new DecimalFormat("0.0",     formatSymbols),
				new DecimalFormat("0.00",    formatSymbols),
				new DecimalFormat("0.000",   formatSymbols),
				new DecimalFormat("0.0000",  formatSymbols),
				new DecimalFormat("0.00000", formatSymbols)
			};
		}
	}

	// ------------------------------------------------------------------------
	public static String printDecimal(Double value, int numOfDecDigits)
	{
		if (value == null)
			return "";

		return printDecimal(value.doubleValue(), numOfDecDigits);
	}
	
	// ------------------------------------------------------------------------
	public static String printDecimal(double value, int numOfDecDigits)
	{
		// Digits are clamped to 0..5: 9 uses the five-digit pattern and -1 the integer pattern.
		// DecimalFormat rounds half-even by default, so 2.5 with 0 digits prints "2". Formatting
		// stays inside the lock because DecimalFormat instances are not thread-safe.
		if (numOfDecDigits < 0)
		{
			numOfDecDigits = 0;
		}
		synchronized (FORMATTER_LOCK)
		{
			if (numOfDecDigits >= decimalFormatter.length)
			{
				numOfDecDigits = decimalFormatter.length - 1;
			}
			return decimalFormatter[numOfDecDigits].format(value);
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////
	//
	// String 2 CSV format
	//
	//////////////////////////////////////////////////////////////////////////////
	public static final String formatSheet(Object[][] values)
	{
		StringBuffer sb = new StringBuffer();
		if (values != null)
			for (int i=0; i<values.length; i++)
				sb.append(formatRow(values[i]));
		return sb.toString();
	}
	
	// ---------------------------------------------------------------------------
	public static final String formatRow(Object[] values)
	{
		StringBuffer sb = new StringBuffer();
		if (values != null)
		{
			for (int i=0; i<values.length; i++)
				sb.append(formatCell(values[i]));
			// remove last ; separator
			int len = sb.length();
			// Every field ends in SEPARATOR, so the row's last one is removed. Example: {"a",
			// "b;c", null} gives a;"b;c";; and then a;"b;c"; plus CRLF.
			if (len > 0 && sb.charAt(len - 1) == SEPARATOR)
				sb.setLength(len - 1);
		}
		// A null row still yields an empty line.
		sb.append(NEW_LINE);
		return sb.toString();
	}
	
	// ---------------------------------------------------------------------------
	public static final String formatCell(Object value)
	{
		// no new lines in cells
		return format(value, false);
	}
	
	// ---------------------------------------------------------------------------
	public final static String format(Object value)
	{
		return format(value, true);
	}
	
	// ---------------------------------------------------------------------------
	protected final static String format(Object value, boolean withNewLines)
	{
		// *** { null }
		if (value == null)
			return new Character(SEPARATOR).toString();
		
		// *** Object[][]
		if (value instanceof Object[][]
		    && withNewLines)
		{
			// A two-dimensional array becomes a whole sheet only when new lines are allowed.
			// Otherwise it falls to the Object[] case below, since Object[][] is also an Object[],
			// and is flattened into one line.
			return formatSheet((Object[][])value);
		}
		
		// *** Object[]
		if (value instanceof Object[])
		{
			if (withNewLines) // w/o new line: put all data in one cell
				return formatRow((Object[])value);
			
			final StringBuffer sb = new StringBuffer();
			final Object[] values = (Object[])value;
			// Nested values are appended as successive fields on the same line, recursing into
			// inner arrays.
			for (int i=0; i<values.length; i++)
				sb.append(format(values[i], withNewLines));
			return sb.toString();
		}
		
		// *** basics
		String data = value.toString();
		boolean escape = false;
		
		// **** escape and search for "
		if (data.indexOf('"') >= 0)
		{
			// Doubles each quote: He said "hi" becomes He said ""hi"", and the enclosing quotes
			// are added below.
			data = StringUtilities.replaceAll(data, '"', "\"\"");
			escape = true;
		}
		
		// **** search for ;
		if (data.indexOf(SEPARATOR) >= 0)
			escape = true;
		
		// **** search for \n
		if (data.indexOf('\n') >= 0)
			escape = true;
		
		// **** add " if needed
		StringBuffer sb = new StringBuffer();
		if (escape)
			sb.append('"');

		sb.append(data);

		if (escape)
			sb.append('"');

		// **** append separator
		sb.append(SEPARATOR);
		return sb.toString();
	}
	
	//////////////////////////////////////////////////////////////////////////////
	//
	// CSV 2 String format
	//
	//////////////////////////////////////////////////////////////////////////////
	public final static String[] parse(String line)
	{
		final List values = new ArrayList();
		final int len = line != null ? line.length() : 0;
		boolean ctrl = false;
		final StringBuffer sb = new StringBuffer();
		boolean quot = false;
		
		for (int i=0; i<len; i++)
		{
			char ch = line.charAt(i);

			if (ch == '\\')
			{
				// Two backslashes give one literal backslash; a single one only arms ctrl for the
				// next character.
				ctrl  = !ctrl;
				if (ctrl == false)
					sb.append(ch);
			}
			else
			{
				if (ctrl)
				{
					ctrl = false;
					switch (ch)
					{
						case 'n':
							sb.append('\n');
							continue;

						case 't':
							sb.append('\t');
							continue;

						// Any other escaped character keeps its backslash and is then handled
						// normally, so a separator or quote after a backslash still acts as one.
						default:
							sb.append('\\');
							// append it later as it is
					}
				}
				
				if (ch == '"')
				{
					// Quotes toggle quoted mode, in which separators are literal. The quotes
					// themselves are dropped, except one that reopens a non-empty field, so "a""b"
					// yields a"b.
					quot = !quot;
					if (quot)
					{
						if (sb.length() > 0)
							sb.append(ch);
					}
				}
				else
				{
					if (ch == SEPARATOR && !quot)
					{
						// Fields are trimmed and blank ones become null, so a;;b gives {a, null,
						// b}.
						values.add(stripValue(sb.toString()));
						sb.setLength(0);
					}
					else
						sb.append(ch);
				}
			}
		}
		// A trailing empty field is not added: a; gives just {a}, and a null or empty line gives
		// an empty array.
		if (sb.length() > 0)
			values.add(stripValue(sb.toString()));

		return (String[])values.toArray(new String[values.size()]);
	}
	
	// ---------------------------------------------------------------------------
	protected static String stripValue(String s)
	{
		if (s == null)
			return s;
		
		s = s.trim();
		return s.length() > 0 ? s : null;
	}
	
	// ---------------------------------------------------------------------------
	public final static String readLine(BufferedReader reader) throws IOException
	{
		String line = reader.readLine();
		if (line == null)
			return null;
		
		// an odd number of quotes means the value continues on the next line
		while (countQuot(line) % 2 != 0)
		{
			// mark lets the missing line be undone at end of stream. The joined text, still with
			// an odd quote count, is then returned as it is.
			reader.mark(64);
			String s = reader.readLine();
			if (s == null)
			{
				reader.reset();
				break;
			}
			// Example: a;"b followed by c";d join to a;"b, newline, c";d. Doubled quotes count
			// twice, so they never change the parity.
			line += '\n' + s;
		}
		// Trimming removes leading and trailing whitespace from the whole record, including joined
		// lines.
		return line.trim();
	}
	
	// ---------------------------------------------------------------------------
	private final static int countQuot(String s)
	{
		if (s == null)
			return 0;
		int count = 0;
		for (int i=s.length()-1; i >= 0; i--)
			if (s.charAt(i) == '"')
				count++;
		return count;
	}
}
