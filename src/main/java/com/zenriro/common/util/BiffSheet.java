/*
 * Holds one worksheet's cells, decoded from BIFF records, in a sparse row/column grid, together
 * with static little-endian decoding helpers and the record-type and version constants. Callers
 * set the version, may pass a DIMENSIONS payload to readDimensions, then store Row objects with
 * setRow and fill them with setCell. Lookups through getRow, getCell and getString return null for
 * anything outside the stored ranges. The nested Cell subclasses turn numeric, RK, boolean/error
 * and formula results into display text when they are constructed. readNextRecordData and
 * readContinueData peek at record headers on a BufferedInputStream and rewind when the next record
 * is not the requested type.
 */
package com.zenriro.common.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *
 *  Representation of one worksheet
 */
public class BiffSheet
{
	// 
	// version
	//
	private int version = 0;
	// dimensions
	private int firstRow = -1;
	/**
	 * These four fields are inclusive row and column bounds. The value -1 means unknown until
	 * readDimensions or setRow fills them, and hasDimensionsRead tests for exactly that.
	 */
	private int lastRow  = -1;
	private int firstCol = -1;
	private int lastCol  = -1;
	// data
	private Row[] rows = null;
	//
	// defined version
	//
	public static final int BIFF2 = 0x0000;
	public static final int BIFF3 = 0x0002;
	public static final int BIFF4 = 0x0004;
	public static final int BIFFmin5 = 0x0008;
	/**
	 * BIFF5 and BIFF7 share the value 0x0500, so a version number cannot tell them apart, and
	 * getVersionName reports both under one name.
	 */
	public static final int BIFF5 = 0x0500;
	public static final int BIFF7 = 0x0500;
	public static final int BIFF8 = 0x0600;
	//
	// record type values
	//
	public static final int BOF			= 0x0809;
	public static final int BOF2		= 0x0009;
	public static final int BOF3		= 0x0209;
	public static final int BOF4		= 0x0409;
	public static final int EOF			= 0x000A;
	public static final int BOUNDSHEET	= 0x0085;
	public static final int SST			= 0x00FC;
	public static final int DIMENSIONS	= 0x0200;
	public static final int DIMENSIONS2	= 0x0000;
	public static final int ROW			= 0x0208;
	public static final int ROW2		= 0x0008;
	public static final int BLANK		= 0x0201;
	public static final int MULBLANK	= 0x00BE;
	public static final int LABEL		= 0x0204;
	public static final int LABEL2		= 0x0004;
	public static final int BOOLERR		= 0x0205;
	public static final int NUMBER		= 0x0203;
	public static final int NUMBER2I	= 0x0002;
	public static final int NUMBER2F	= 0x0003;
	public static final int RK			= 0x027E;
	public static final int MULRK		= 0x00BD;
	public static final int CONTINUE	= 0x003C;
	public static final int FORMULA		= 0x0406;
	public static final int FORMULA3	= 0x0206;
	public static final int FORMULA5	= 0x0006;
	public static final int LABELSST	= 0x00FD;
	public static final int STRING		= 0x0207;
	public static final int STRING2		= 0x0007;
	public static final int RSTRING		= 0x00D6;
	public static final int NOTE		= 0x001C;
	public static final int INDEX		= 0x020B;
	public static final int ARRAY		= 0x0221;
	public static final int TABLE		= 0x0236;
	public static final int SHRFMLA		= 0x00BC;
	public static final int COUNTRY		= 0x008C;
	public static final int DBCELL		= 0x00D7;
	public static final int EXTSST		= 0x00FF;
	public static final int NAME_OLD	= 0x0218;
	public static final int NAME		= 0x0018;
	public static final int _1904   	= 0x0022;
	public static final int DCON		= 0x0050;
	public static final int DCONREF		= 0x0051;
	public static final int DCONNAME	= 0x0052;
	public static final int CRN			= 0x005A;
	public static final int CALCCOUNT	= 0x000C;
	public static final int CALCMODE	= 0x000D;
	public static final int PRECISION	= 0x000E;
	public static final int REFMODE		= 0x000F;
	public static final int DELTA		= 0x0010;
	public static final int ITERATION	= 0x0011;
	public static final int PROTECT		= 0x0012;
	public static final int PASSWORD	= 0x0013;
	public static final int TABID		= 0x013D;
	public static final int HEADER		= 0x0014;
	public static final int FOOTER		= 0x0015;
	public static final int EXTERNCOUNT	= 0x0016;
	public static final int EXTERNSHEET = 0x0017;
	public static final int WINDOWPROTECT = 0x0019;
	public static final int VERTICALPAGEBREAKS   = 0x001A;
	public static final int FILESHARING2 = 0x01A5;
	public static final int HORIZONTALPAGEBREAKS = 0x001B;
	public static final int SELECTION	= 0x001D;
	public static final int USESELFS	= 0x0160;
	public static final int DSF			= 0x0161;
	public static final int EXTERNNAME_OLD		= 0x0223;
	public static final int EXTERNNAME		= 0x0023;
	public static final int DEFAULTROWHEIGHT	= 0x0225;
	public static final int FONT_OLD		= 0x0231;
	public static final int FONT		= 0x0031;
	public static final int WINDOW2 		= 0x023E;
	public static final int LEFTMARGIN	= 0x0026;
	public static final int RIGHTMARGIN	= 0x0027;
	public static final int TOPMARGIN	= 0x0028;
	public static final int BOTTOMMARGIN= 0x0029;
	public static final int STYLE		= 0x0293;
	public static final int PRINTHEADERS= 0x002A;
	public static final int PRINTGRIDLINES = 0x002B;
	public static final int FILEPASS	= 0x002F;
	public static final int WINDOW1		= 0x003D;
	public static final int BACKUP		= 0x0040;
	public static final int PANE		= 0x0041;
	public static final int FORMAT  	= 0x041E;
	public static final int CODEPAGE	= 0x0042;
	public static final int PLS 		= 0x004D;
	public static final int DEFCOLWIDTH	= 0x0055;
	public static final int XCT 		= 0x0059;
	public static final int FILESHARING	= 0x005B;
	public static final int WRITEACCESS	= 0x005C;
	public static final int OBJ 		= 0x005D;
	public static final int UNCALCED	= 0x005E;
	public static final int SAVERECALC	= 0x005F;
	public static final int TEMPLATE	= 0x0060;
	public static final int OBJPROTECT	= 0x0063;
	public static final int COLINFO		= 0x007D;
	public static final int IMDATA		= 0x007F;
	public static final int GUTS		= 0x0080;
	public static final int WSBOOL		= 0x0081;
	public static final int GRIDSET		= 0x0082;
	public static final int HCENTER		= 0x0083;
	public static final int VCENTER		= 0x0084;
	public static final int WRITEPROT	= 0x0086;
	public static final int ADDIN		= 0x0087;
	public static final int EDG			= 0x0088;
	public static final int PUB			= 0x0089;
	public static final int HIDEOBJ		= 0x008D;
	public static final int SORT		= 0x0090;
	public static final int SUB			= 0x0091;
	public static final int PALETTE		= 0x0092;
	public static final int LHRECORD	= 0x0094;
	public static final int LHNGRAPH	= 0x0095;
	public static final int SOUND		= 0x0096;
	public static final int LPR			= 0x0098;
	public static final int STANDARDWIDTH = 0x0099;
	public static final int FNGROUPNAME	= 0x009A;
	public static final int FILTERMODE	= 0x009B;
	public static final int FNGROUPCOUNT= 0x009C;
	public static final int AUTOFILTERINFO	= 0x009D;
	public static final int AUTOFILTER		= 0x009E;
	public static final int SCL		= 0x00A0;
	public static final int SETUP	= 0x00A1;
	public static final int COORDLIST = 0x00A9;
	public static final int GCW = 0x00AB;
	public static final int SCENMAN	= 0x00AE;
	public static final int SCENARIO= 0x00AF;
	public static final int SXVIEW	= 0x00B0;
	public static final int SXVD	= 0x00B1;
	public static final int SXVI	= 0x00B2;
	public static final int SXIVD	= 0x00B4;
	public static final int SXLI	= 0x00B5;
	public static final int SXPI	= 0x00B6;
	public static final int DOCROUTE	= 0x00B8;
	public static final int RECIPNAME	= 0x00B9;
	public static final int MMS	 = 0x00C1;
	public static final int ADDMENU = 0x00C2;
	public static final int DELMENU= 0x00C3;
	public static final int SXDI	= 0x00C5;
	public static final int SXSTRING= 0x00CD;
	public static final int SXTBL   = 0x00D0;
	public static final int SXTBRGIITM=0x00D1;
	public static final int SXTBPG  = 0x00D2;
	public static final int OBPROJ  = 0x00D3;
	public static final int SXIDSTM = 0x00D5;
	public static final int BOOKBOOL= 0x00DA;
	public static final int SXEXT	= 0x00DC;
	public static final int SCENPROTECT	= 0x00DD;
	public static final int OLESIZE	= 0x00DE;
	public static final int UDDESC = 0x00DF;
	public static final int XF		= 0x00E0;
	public static final int INTERFACEHDR = 0x00E1;
	public static final int INTERFACEEND = 0x00E2;
	public static final int SXVS	= 0x00E3;
	public static final int TABIDCONF= 0x00EA;
	public static final int PROT4REV= 0x01AF;
	public static final int PROT4REVPASS = 0x01BC;
	public static final int REFRESHALL	= 0x01B7;
	public static final int USERBVIEW= 0x0199;
	public static final int SUPBOOK = 0x01AE;
	public static final int XL5MODIFY = 0x0162;
	// --------------------------------------------------------------
	public void setVersion(int v)
	{
		version = v;
	}
	// --------------------------------------------------------------
	public int getVersion()
	{
		return version;
	}
	// --------------------------------------------------------------
	public void readDimensions(byte[] data)
	{
		// Call setVersion first, because the payload layout depends on the version. The branch
		// relies on the numeric ordering of the version constants, from BIFF2 up to BIFF8.
		if (version >= BIFF8)
		{
			// BIFF8 stores the row bounds as 32-bit values at offsets 0 and 4 and the column
			// bounds as 16-bit values at offsets 8 and 10. Each stored last value lies one past
			// the end, hence the -1. Example: a last-row field of 10 gives lastRow 9.
			firstRow = (int)getDoubleWord(data, 0);
			lastRow  = (int)getDoubleWord(data, 4) - 1;
			firstCol = getWord(data, 8);
			lastCol  = getWord(data,10) - 1;
		}
		else
		{
			// Older versions use four 16-bit fields at offsets 0, 2, 4 and 6, with the same
			// one-past-the-end convention.
			firstRow = getWord(data, 0);
			lastRow  = getWord(data, 2) - 1;
			firstCol = getWord(data, 4);
			lastCol  = getWord(data, 6) - 1;
		}
	}
	// --------------------------------------------------------------
	public boolean hasDimensionsRead()
	{
		// All four bounds must be non-negative. A DIMENSIONS payload whose last-row or last-column
		// field is 0 yields -1, so it counts as not read.
		return firstRow >= 0 && lastRow >= 0
			&& firstCol >= 0 && lastCol >= 0;
	}
	// --------------------------------------------------------------
	public void setRow(int rowNumber, Row r)
	{
		// The row array is allocated on the first call only, sized from the dimensions when they
		// are known.
		if (rows == null)
		{
			if (!hasDimensionsRead())
			{
				// Without dimensions, the range starts at 0 and lastRow is set one beyond
				// rowNumber, so the first array has rowNumber + 2 slots. Example: rowNumber 4
				// gives 6 slots.
				firstRow = 0;
				lastRow = rowNumber + 1;
			}
			rows = new Row[lastRow + 1 - firstRow];
		}
		// A row number beyond lastRow grows the array to rowNumber + 1 slots. Existing rows are
		// copied to the same positions and lastRow moves up.
		if (rowNumber > lastRow)
		{
			Row[] newRows = new Row[rowNumber + 1];
			System.arraycopy(rows, 0, newRows, 0, rows.length);
			rows = newRows;
			lastRow = rowNumber;
		}
		// Slots are offset by firstRow. rowNumber must not be below firstRow, or the index goes
		// negative and the array store throws.
		rows[rowNumber - firstRow] = r;
	}
	// --------------------------------------------------------------
	public Row getRow(int rowNumber)
	{
		if (rows == null) // no row has been set
			return null;
		
		// Converts the sheet row number to an array index. Numbers below firstRow or past the end
		// of the array give null rather than an exception.
		rowNumber -= firstRow;
		if (rowNumber >= 0 && rowNumber < rows.length)
			return rows[rowNumber];
		return null;
	}
	// --------------------------------------------------------------
	public int getFirstRow()
	{
		// Falls back to 0 when no bounds are known.
		return firstRow >= 0 ? firstRow : 0;
	}
	// --------------------------------------------------------------
	public int getLastRow()
	{
		// When lastRow is unknown but rows exist, the array's last index is returned. With
		// neither, -1 means no rows.
		return lastRow >= 0 ? lastRow : (rows != null ? rows.length - 1 : -1);
	}
	// --------------------------------------------------------------
	public void setCell(int row, int col, Cell c)
	{
		// Writes only into an existing Row. If setRow has not stored one for this row number, the
		// cell is dropped silently. The column must lie within that Row's range, or Row.setCell
		// throws.
		Row r = getRow(row);
		if (r != null)
			r.setCell(col, c);
	}
	// --------------------------------------------------------------
	public Cell getCell(int row, int col)
	{
		Row r = getRow(row);
		if (r == null)
			return null;
		return r.getCell(col);
	}
	// --------------------------------------------------------------
	public String getString(int row, int col)
	{
		// Returns the cell's display text, or null when either the row or the cell is absent.
		Row r = getRow(row);
		if (r == null)
			return null;
		
		Cell c = r.getCell(col);
		if (c == null)
			return null;
		
		return c.getValue();
	}
	// --------------------------------------------------------------------------
	protected static byte[][] readContinueData(BufferedInputStream in)
		throws java.io.IOException
	{
		// Collects the payloads of consecutive CONTINUE records at the current position. It stops
		// at end of stream or at the first record of another type, leaving that record unread.
		// Returns an empty array when no CONTINUE record follows.
		List list = new ArrayList();
		while (true)
		{
			byte[] d = readNextRecordData(CONTINUE, in);
			if (d == null)
				break;
			list.add(d);
		}
		return (byte[][])list.toArray(new byte[list.size()][]);
	}
	// --------------------------------------------------------------------------
	protected static byte[] readNextRecordData(int recordType, BufferedInputStream in)
		throws java.io.IOException
	{
		// mark(3) covers the two type bytes read before any reset. A mismatch or end of stream
		// therefore leaves the stream where it was and returns null.
		in.mark(3);
		final int opcL = in.read();
		if (opcL < 0)
		{
			in.reset();
			return null;
		}
		final int opcH = in.read();
		if (opcH < 0)
		{
			in.reset();
			return null;
		}
		// Record headers are little-endian: the 16-bit type comes first, then a 16-bit payload
		// length.
		final int opc = toWord(opcL, opcH);
		if (opc != recordType)
		{
			in.reset();
			return null;
		}
		// The length and payload are consumed only when the type matches. That many bytes are
		// requested into the returned array.
		final int l = toWord(in.read(), in.read());
		final byte[] d = new byte[l];
		in.read(d);
		return d;
	}
	// --------------------------------------------------------------
	public static long getBits(byte[] data, int index, int byteLen)
	{
		// Assembles byteLen bytes starting at index as a little-endian unsigned value, taking the
		// highest byte first in the loop. Example: bytes 0x34, 0x12 with byteLen 2 give 0x1234. At
		// most 8 bytes fit in the long.
		long bits = 0;
		for (int i = byteLen-1; i >= 0; i--)
			bits = (bits << 8) | (data[index+i] & 0xFF);
		return bits;
	}
	// --------------------------------------------------------------
	public static int getWord(byte[] data, int index)
	{
		// Reads a little-endian 16-bit unsigned value in the range 0..65535.
		return toWord(data[index], data[index + 1]);
	}
	// --------------------------------------------------------------
	public static long getDoubleWord(byte[] data, int index)
	{
		// Reads a little-endian 32-bit unsigned value, returned as a long so that 0xFFFFFFFF stays
		// positive (4294967295).
		return toDoubleWord(data[index], data[index + 1],
						   data[index+2], data[index + 3]);
	}
	// --------------------------------------------------------------
	public static String getString(byte[] data, int start, int length, int flags)
	{
		// length counts characters, not bytes.
		final StringBuffer sb = new StringBuffer();
		// Flag bit 0x0001 selects two bytes per character, read as little-endian 16-bit units.
		// Otherwise each byte maps to the char with the same unsigned value. Example: length 3
		// reads 6 bytes when the bit is set and 3 when it is not.
		final boolean highByte = isEnabled(flags, 0x0001);
		for (int i = 0; i < length; i++)
		{
			final char ch = highByte
				? toChar(data[start + 2*i], data[start + 2*i+1])
				: toChar(data[start + i]);
			sb.append(ch);
		}
		return sb.toString();
	}
	// --------------------------------------------------------------
	public static String getUnicodeString(byte[] data, int index, int biffVersion)
	{
		// The version decides the string header layout, relying on the numeric ordering of the
		// version constants.
		if (biffVersion >= BiffSheet.BIFF8)
		{
			// In BIFF8 there is a 16-bit character count, then an option byte whose bit 0x01 picks
			// 16-bit characters. Bit 0x08 adds 2 more header bytes and bit 0x04 adds 4 before the
			// characters start. Example: with both bits set, the text begins at index + 9.
			final int cch = getWord(data, index);
			final byte grbit = data[index + 2];
			final boolean extendedString = isEnabled(grbit, (byte)0x04);
			final boolean richString     = isEnabled(grbit, (byte)0x08);
			return getString(data, index + 3
							  + (richString ? 2 : 0)
							  + (extendedString ? 4 : 0), cch, grbit);
		}
		// From BIFF3 up to BIFF8 the character count is the byte at index, with 8-bit characters
		// starting at index + 2.
		if (biffVersion >= BiffSheet.BIFF3)
			return getString(data, index + 2, data[index] & 0x00FF, 0);
		
		// Below BIFF3 the count comes from the byte at index + 1, and the characters still start
		// at index + 2.
		return getString(data, index + 2, data[index + 1] & 0x00FF, 0); // obsolete?
	}
	// --------------------------------------------------------------
	public static boolean isEnabled(byte value, byte flag)
	{
		// True when any bit of flag is also set in value; the int and long overloads below work
		// the same way.
		return (value & flag) != 0;
	}
	// --------------------------------------------------------------
	public static boolean isEnabled(int value, int flag)
	{
		return (value & flag) != 0;
	}
	// --------------------------------------------------------------
	public static boolean isEnabled(long value, long flag)
	{
		return (value & flag) != 0;
	}
	// --------------------------------------------------------------
	public static int toWord(int low, int high)
	{
		// Masks both arguments to their low byte, so signed bytes, and -1 from a stream read, fold
		// into 0..255. Example: low 0x09 and high 0x08 give 0x0809, the BOF type.
		return (high & 0xFF) << 8 | (low & 0xFF);
	}
	// --------------------------------------------------------------
	public static long toDoubleWord(int b0, int b1, int b2, int b3)
	{
		// Casting to long before shifting keeps a b3 of 0x80 or more from producing a negative
		// int.
		return  (long)(b3 & 0xFF) << 24
			 | ((long)(b2 & 0xFF) << 16)
			 | ((long)(b1 & 0xFF) << 8)
			 | (b0 & 0xFF);
	}
	// --------------------------------------------------------------
	public static char toChar(byte b)
	{
		// Maps the byte as unsigned: 0xE9 (-23) becomes U+00E9 instead of a negative value.
		return (char)(b & 0xFF);
	}
	// --------------------------------------------------------------
	public static char toChar(byte lowByte, byte highByte)
	{
		// Example: low 0x41, high 0x00 give 'A'.
		return (char)((highByte & 0xFF) << 8 | (lowByte & 0xFF));
	}
	// --------------------------------------------------------------
	public static String toHex(byte b)
	{
		// Masks first so a negative byte prints as two hex digits, e.g. -1 gives "FF" rather than
		// sixteen digits.
		return toHex(b & 0xFF);
	}
	// --------------------------------------------------------------
	public static String toHex(long i)
	{
		// Output is uppercase with no leading zeros; pad it with fillLeft, e.g. toHex(10) is "A"
		// and fillLeft("A", 2, '0') is "0A".
		return Long.toHexString(i).toUpperCase();
	}
	// --------------------------------------------------------------
	public static String fillLeft(String s, int len, char fill_ch)
	{
		// Strings already at or over len are returned unchanged.
		StringBuffer buf = new StringBuffer(s);
		while (buf.length() < len)
			buf.insert(0, fill_ch);
		return buf.toString();
	}
	// --------------------------------------------------------------
	public static String getVersionName(int version)
	{
		switch (version)
		{
			case BIFF2: return "BIFF2";
			case BIFF3: return "BIFF3";
			case BIFF4: return "BIFF4";
			// BIFFmin5 and BIFF7 share one name. BIFF5 has BIFF7's value, so a separate case for
			// it would duplicate a label.
			case BIFFmin5:
			case BIFF7: return "BIFF5/BIFF7";
			case BIFF8: return "BIFF8";
			default: return "unknown [" + toHex(version) + "]";
		}
	}
	
	/**
	 * Holds the cells of one row over an inclusive column range fixed at construction; each column
	 * is stored at col - firstCol.
	 */
	public static class Row
	{
		private int firstCol = 0;
		private int lastCol = 0;
		private Cell[] cells = null;
		// -------------------------------------------------------------------
		public Row(int _firstCol, int _lastCol)
		{
			firstCol = _firstCol;
			lastCol = _lastCol;
			// Example: firstCol 2 and lastCol 5 give 4 slots, with column 4 at index 2. A lastCol
			// below firstCol - 1 makes the size negative, and the constructor throws.
			cells = new Cell[lastCol + 1 - firstCol];
		}
		// -------------------------------------------------------------------
		public void setCell(int col, Cell c)
		{
			// Unlike getCell, a column outside the range throws ArrayIndexOutOfBoundsException.
			cells[col - firstCol] = c;
		}
		// -------------------------------------------------------------------
		public Cell getCell(int col)
		{
			col -= firstCol;
			if (col >= 0 && col < cells.length)
				return cells[col];
			return null;
		}
		// -------------------------------------------------------------------
		public int getFirstCol()
		{ return firstCol; }
		// -------------------------------------------------------------------
		public int getLastCol()
		{ return lastCol;}
	}
	
	/**
	 * Keeps a record-type constant and its display text; subclasses compute the text once, in the
	 * constructor.
	 */
	public static class Cell
	{
		private int type;
		private String val;
		
		// -------------------------------------------------------------------
		public Cell()
		{
			// A default cell is BLANK with empty text.
			this(BLANK, "");
		}
		// -------------------------------------------------------------------
		public Cell(int _type, String _val)
		{
			type = _type;
			val = _val;
		}
		// -------------------------------------------------------------------
		public int getType()
		{
			return type;
		}
		// -------------------------------------------------------------------
		protected void setValue(String v)
		{
			val = v;
		}
		// -------------------------------------------------------------------
		public String getValue()
		{
			return val;
		}
	}
	
	/**
	 * Keeps the parsed double next to its text form. The protected constructor lets subclasses
	 * pass null text and fill in both values afterwards.
	 */
	public static class NumberCell extends Cell
	{
		private double doubleVal = 0.0;
		// -------------------------------------------------------------------
		protected NumberCell(int type, String val)
		{
			super(type, val);
		}
		// -------------------------------------------------------------------
		public NumberCell(long bits)
		{
			super(NUMBER, null);
			
			// bits is the raw 64-bit IEEE 754 pattern. The text comes from Double.toString, so 3
			// appears as "3.0".
			doubleVal = Double.longBitsToDouble(bits);
			setValue(Double.toString(doubleVal));
		}
		// -------------------------------------------------------------------
		protected void setNumValue(double d)
		{
			doubleVal = d;
		}
	}
	
	/**
	 * Decodes a 32-bit RK value. Bit 0x02 marks a 30-bit integer; otherwise the upper 30 bits form
	 * the top of a double. Bit 0x01 means divide by 100.
	 */
	public static class RKCell extends NumberCell
	{
		// -------------------------------------------------------------------
		public RKCell(long rk)
		{
			super(RK, null);
			final double val = numFromRk(rk);
			
			setNumValue(val);
			// The fraction is dropped only for whole values not scaled by 100: 2.0 becomes "2",
			// while 0.02 or 2.5 use Double.toString.
			setValue(isEnabled(rk, 0x01) || val != (long)val ? Double.toString(val) : Long.toString((long)val));
		}
		// -------------------------------------------------------------------
		public static double numFromRk(long rk)
		{
			double num;
			if (isEnabled(rk, 0x02))
			{
				// The arithmetic shift removes the two flag bits. Example: rk 0x0B has both bits
				// set, so 0x0B >> 2 = 2, and dividing by 100 gives 0.02.
				num = (rk >> 2);
			}
			else
			{
				// Clears the flag bits and moves the 32 bits into the high half of an IEEE double
				// whose low 32 bits are zero.
				num = Double.longBitsToDouble((rk & (long)0xFFFFFFFC) << 32);
			}
			if (isEnabled(rk, 0x01))
				num /= 100.0;
			return num;
		}
	}
	
	public static class BoolErrorCell extends Cell
	{
		public static final int ERROR_NULL  =  0x00; 
		public static final int ERROR_DIV0  =  0x07;
		public static final int ERROR_VALUE =  0x0F;
		public static final int ERROR_REF   =  0x17;
		public static final int ERROR_NAME  =  0x1D;
		public static final int ERROR_NUM   =  0x24;
		public static final int ERROR_NA    =  0x2A;
		// -------------------------------------------------------------------
		public BoolErrorCell(boolean errorFlag, int value)
		{
			// errorFlag chooses between the error text for the code and TRUE/FALSE, where any
			// nonzero value counts as TRUE.
			super(BOOLERR, errorFlag
						   ? getErrorText(value)
						   : getBooleanText(value != 0));
		}
		// -------------------------------------------------------------------
		public static String getErrorText(int code)
		{
			switch (code)
			{
				case ERROR_NULL:  return "#NULL!";
				case ERROR_DIV0:  return "#DIV/0!";
				case ERROR_VALUE: return "#VALUE!";
				case ERROR_REF:   return "#REF!";
				case ERROR_NAME:  return "#NAME?";
				case ERROR_NUM:   return "#NUM!";
				case ERROR_NA:    return "#N/A!";
				// Unknown codes keep their number, e.g. 5 gives "#ERROR 5".
				default: return "#ERROR " + code;
			}
		}
		// -------------------------------------------------------------------
		public static String getBooleanText(boolean b)
		{
			return b ? "TRUE" : "FALSE";
		}
	}
	
	/**
	 * Each constructor turns one kind of cached formula result into text under the FORMULA type.
	 */
	public static class FormulaCell extends Cell
	{
		// -------------------------------------------------------------------
		public FormulaCell(double val)
		{
			super(FORMULA, Double.toString(val));
		}
		// -------------------------------------------------------------------
		public FormulaCell(int error)
		{
			// Java overload resolution sends an int argument here, so an int passed for a numeric
			// result yields error text. Cast it to double to reach the numeric constructor.
			super(FORMULA, BoolErrorCell.getErrorText(error));
		}
		// -------------------------------------------------------------------
		public FormulaCell(boolean b)
		{
			super(FORMULA, BoolErrorCell.getBooleanText(b));
		}
		// -------------------------------------------------------------------
		public FormulaCell(String s)
		{
			super(FORMULA, s);
		}
	}
}
