/*
 * Parses a BIFF workbook record by record from a stream, turning cell records into cells on the
 * current sheet and workbook records into the shared string table and the sheet list. A
 * compound-file header, if present, is skipped and starts an offset count, so a later BOF record
 * whose offset matches a BoundSheet's recorded position switches the sheet that receives cells.
 * Until then the workbook object itself is that sheet. The SST must come before any LABELSST that
 * uses it, and STRING and CONTINUE records are consumed together with the record that owns them.
 */
package com.zenriro.common.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
**
** This class reads Microsoft Excel binary (BIFF) files.
**
** The simplest way to use this class is instantiation with a filename parameter:
**    ExcelData data = new ExcelData(new File("mydata.xls")).
**
*/
public class ExcelData extends BiffSheet
{
    private static final Logger logger = Logger.getLogger(ExcelData.class);

    /**
     * Largest record body accepted, and also the size of the one buffer every record is read into,
     * so a longer record is skipped rather than read.
     */
    public static final int MAX_BIFF_RECORD_DATA_SIZE = 8224;

    /**
     * Shared string table of the workbook; stays null until an SST record on the workbook itself
     * has been read.
     */
    private SST sst = null;
    /**
     * BoundSheet entries in BOUNDSHEET record order; created only when a compound-file header is
     * seen, so getSheets returns null otherwise.
     */
    private ArrayList sheets = null;

    /** Constructs an empty data structure. Use the reader methods to fill it. */
    public ExcelData(){}

    /** Reads a workbook file. */
    public ExcelData(File f) throws IOException
    {
        read(f);
    }

    /** Reads a workbook data stream. */
    public ExcelData(InputStream in) throws IOException
    {
        read(in);
    }

    /** Returns the sheets (BoundSheet) of the workbook. */
    public ArrayList getSheets()
    {
        return sheets;
    }

    /** Reads a workbook file. */
    public void read(File f) throws IOException
    {
        FileInputStream fin = new FileInputStream(f);
        read(fin);
        fin.close();
    }

    /** Reads a workbook data stream. */
    public void read(InputStream ins) throws IOException
    {
        // Buffered wrapper whose read keeps reading until n bytes arrive, so a record body is
        // filled completely even when the underlying stream returns short reads; it returns -1
        // only if nothing was read, and a partial count at end of stream.
        BufferedInputStream in = new BufferedInputStream(ins, 1024 << 8) //256k
        {
            public int read(byte[] b, int off, int n) throws IOException
            {
                int total = 0;
                while(total < n)
                {
                    int r = super.read(b, off + total, n - total);
                    if(r < 0) return total == 0 ? -1 : total;
                    total += r;
                }
                return total;
            }
        };
        boolean compoundFile = false;
        // Byte offset of the current record from the start of the BIFF data, compared with
        // BoundSheet BOF positions.
        long pos = 0;
        // Records go to the workbook itself until a BOF at a known sheet offset redirects them.
        BiffSheet currentSheet = this;
        byte[] data = new byte[MAX_BIFF_RECORD_DATA_SIZE];
        int opcodeL, opcodeH, opcode;
        int len;

        while((opcodeL = in.read()) >= 0)
        {
            // A lone trailing byte is not a record, so reading stops.
            if((opcodeH = in.read()) < 0) break;

            opcode = toWord(opcodeL, opcodeH);

            if(opcode == 0xcfd0) //compound file indicator
            {
                // With the two type bytes already read, this drops 512 bytes in all; offsets then
                // count from zero so they line up with BOUNDSHEET positions.
                in.read(data, 0, 510);
                compoundFile = true;
                sheets = new ArrayList();
                pos = 0;
                continue;
            }
            else
            if(opcode == 0 && getVersion() >= 0x500) break;

            // Body length, the second word of the 4-byte record header.
            len = toWord(in.read(), in.read());

            if(len > MAX_BIFF_RECORD_DATA_SIZE)
            {
                logger.error("invalid BIFF record length: " + len + " (Record type 0x" + toHex(opcode) + ')');
                // Drains the oversized body one byte at a time; end of file inside it closes the
                // stream and ends reading.
                for(int i=0;i<len;i++)
                {
                    int b = in.read();
                    if(b < 0)
                    {
                        logger.error("unexpected end of file at " + i + " (Record type 0x" + toHex(opcode) + ')');
                        in.close();
                        return;
                    }
                }
                continue;
            }

            switch(opcode)
            {
                case 0x0000: //DIMENSIONS
                case 0x0200:
                    in.read(data, 0, len);
                    currentSheet.readDimensions(data);
                    break;
                case 0x0002: //INTEGER
                    in.read(data, 0, len);
                    // Row at offset 0 and column at 2; the integer is the word at offset 7, after
                    // the BIFF2 cell attributes, passed as its decimal text.
                    currentSheet.setCell(getWord(data, 0), getWord(data, 2),
                        new BiffSheet.NumberCell(0x203, "" + getWord(data, 7)));
                    break;
                case 0x0003: //NUMBER (BIFF2)
                    in.read(data, 0, len);
                    // BIFF2 NUMBER keeps its 8-byte value at offset 7, one byte later than the
                    // NUMBER handled under 0x0203.
                    currentSheet.setCell(getWord(data, 0), getWord(data, 2),
                        new BiffSheet.NumberCell(getBits(data, 7, 8)));
                    break;
                case 0x0008: //ROW
                case 0x0208:
                    in.read(data, 0, len);
                    // Word 2 is the first column and word 4 one past the last, so subtracting 1
                    // stores an inclusive last column: a word of 5 becomes 4.
                    currentSheet.setRow(getWord(data, 0), new Row(getWord(data, 2), getWord(data, 4) - 1));
                    break;
                case 0x0009: //BOF
                case 0x0209:
                case 0x0409:
                case 0x0809:
                    // pos is zero for the first BOF, which belongs to the workbook globals; a
                    // later BOF switches to the BoundSheet whose recorded offset equals this
                    // record's offset, and keeps the current sheet if none matches.
                    if(pos != 0)
                    {
                        for(Iterator i = sheets.iterator();i.hasNext();)
                        {
                            BoundSheet s = (BoundSheet)i.next();
                            if(s.getBOFStreamPosition() == pos)
                            {
                                currentSheet = s;
                                break;
                            }
                        }
                    }
                    in.read(data, 0, len);
                    // The version comes from the record type's high byte: 0x0209 gives 2 and
                    // 0x0409 gives 4, while 0x0809 gives 8, so the version word at body offset 0
                    // is used instead.
                    int version = (opcode >> 8) & 0xff;
                    currentSheet.setVersion(version < 8 ? version : getWord(data, 0));
                    break;
                case 0x000a: //EOF
                    // Only the body is consumed; the current sheet is not reset, so records after
                    // an EOF go to the same sheet until the next matched BOF.
                    if(len > 0) in.read(data, 0, len);
                    break;
                case 0x027e: //RK
                    in.read(data, 0, len);
                    // The RK value is the 32-bit word at offset 6, after row, column and the
                    // 2-byte format index.
                    currentSheet.setCell(getWord(data, 0), getWord(data, 2),
                        new RKCell(getDoubleWord(data, 6)));
                    break;
                case 0x00bd: //MULRK
                    in.read(data, 0, len);
                    // Row, first column, then a 6-byte format/RK pair per column, with the last
                    // column in the final word; e.g. columns 1 to 3 give len 24, the last column
                    // at 22 and RK values at offsets 6, 12 and 18.
                    int row = getWord(data, 0);
                    int lastCol = getWord(data, len - 2);
                    int count = 0;
                    for(int col = getWord(data, 2);col <= lastCol;col++)
                    {
                        currentSheet.setCell(row, col, new RKCell(getDoubleWord(data, ++count * 6)));
                    }
                    break;
                case 0x00be: //MULBLANK
                    // Blank cells carry no value, so the body is only consumed.
                    in.read(data, 0, len);
                    break;
                case 0x0004: //LABEL
                case 0x0204:
                    in.read(data, 0, len);
                    currentSheet.setCell(getWord(data, 0), getWord(data, 2),
                        new BiffSheet.Cell(0x204, getUnicodeString(data, 6, currentSheet.getVersion())));
                    break;
                case 0x00d6: //RSTRING
                    in.read(data, 0, len);
                    currentSheet.setCell(getWord(data, 0), getWord(data, 2),
                        new BiffSheet.Cell(0xd6, getUnicodeString(data, 6, currentSheet.getVersion())));
                    break;
                case 0x0203: //NUMBER
                    in.read(data, 0, len);
                    currentSheet.setCell(getWord(data, 0), getWord(data, 2),
                        new BiffSheet.NumberCell(getBits(data, 6, 8)));
                    break;
                case 0x00fc: //SST
                    in.read(data, 0, len);
                    // Only the workbook globals carry a shared string table.
                    if(currentSheet != this)
                    {
                        logger.error("SST not supported for sheets!");
                        break;
                    }
                    // The following CONTINUE bodies are taken as well, and their 4 header bytes
                    // plus lengths are added to len so pos still points past everything consumed.
                    byte[][] continueData = readContinueData(in);
                    sst = new SST(data, len, continueData);
                    for(int i=0;i<continueData.length;i++) len += 4 + continueData[i].length;
                    break;
                case 0x0006: //FORMULA
                case 0x0206:
                case 0x0406:
                    in.read(data, 0, len);
                    BiffSheet.FormulaCell formula = null;
                    // BIFF2 formulas have 3 attribute bytes instead of a 2-byte format index,
                    // shifting the result one byte; version 0 is what BOF 0x0009 sets.
                    int valueOffset = currentSheet.getVersion() > 0 ? 6 : 7;
                    // The result is a plain double unless the word at bytes 6 and 7 of the 8-byte
                    // value is 0xffff; then its first byte names the result type.
                    if(getWord(data, valueOffset + 6) != 0xffff)
                    {
                        formula = new FormulaCell(Double.longBitsToDouble(getBits(data, valueOffset, 8)));
                    }
                    else
                    {
                        switch(data[valueOffset])
                        {
                            // A string result's text follows in a separate STRING record (0x207,
                            // or 0x007 in BIFF2) whose size is added to len to keep pos right; a
                            // null body leaves formula null and is logged.
                            case 0: //String
                                if(currentSheet.getVersion() > 0)
                                {
                                    byte[] string = readNextRecordData(0x207, in);
                                    if(string == null) break;
                                    len += 4 + string.length;
                                    formula = new FormulaCell(getUnicodeString(string, 0, currentSheet.getVersion()));
                                }
                                else
                                {
                                    byte[] string = readNextRecordData(0x007, in);
                                    if(string == null) break;
                                    len += 4 + string.length;
                                    // BIFF2 STRING body: a length byte followed by the characters.
                                    formula = new FormulaCell(getString(string, 1, string[0] & 0xff, 0));
                                }
                                break;
                            case 1:
                                // Type 1 is a boolean, nonzero at byte 2 of the value meaning
                                // true; type 2 passes that byte as an error code; any other type
                                // leaves formula null and is logged below.
                                formula = new FormulaCell(data[valueOffset + 2] != 0);
                                break;
                            case 2:
                                formula = new FormulaCell(data[valueOffset + 2]);
                                break;
                        }
                    }
                    if(formula != null)
                    {
                        currentSheet.setCell(getWord(data, 0), getWord(data, 2), formula);
                    }
                    else
                    {
                        logger.error("error reading FORMULA (current value: " + fillLeft(toHex(getBits(data, valueOffset, 8)), 16, '0') + ')');
                    }
                    break;
                case 0x00fd: //LABELSST
                    in.read(data, 0, len);
                    currentSheet.setCell(getWord(data, 0), getWord(data, 2),
                        new BiffSheet.Cell(0xfd, sst.getString((int)getDoubleWord(data, 6))));
                    break;
                case 0x0085: //BOUNDSHEET
                    in.read(data, 0, len);
                    if(currentSheet != this)
                    {
                        logger.error("BOUNDSHEET not supported for sheets!");
                        break;
                    }
                    // Their BOF offsets are what later BOF records are matched against.
                    sheets.add(new BoundSheet(data));
                    break;
                case 0x0205: //BOOLERR
                    in.read(data, 0, len);
                    currentSheet.setCell(getWord(data, 0), getWord(data, 2),
                        new BiffSheet.BoolErrorCell(data[7] != 0, data[6]));
                    break;
                //--------ignored-----------
                case 0x0201: //BLANK
                default:
                    // Unknown and blank records are consumed unread so the next header lines up.
                    in.read(data, 0, len);
            }
            // Four header bytes plus the body, including any STRING or CONTINUE bodies folded into
            // len.
            pos += 4 + len;
        }
        in.close();
    }

    public static void main(String[] args) throws IOException
    {
        // Parses the file named by the first argument and discards the result; apart from logged
        // errors, only an exception gives output.
        new ExcelData(new File(args[0]));
    }

    /**
     * Shared string table built from an SST body and its CONTINUE bodies; strings are stored in
     * order so LABELSST indices map directly onto the array.
     */
    class SST
    {
        private String[] table = null;
        private int totalNumber = 0;
        private int uniqueNumber = 0;

        public SST(byte[] sstData, int len, byte[][] continueData)
        {
            // Total count at offset 0 and unique count at 4; strings start at offset 8, one array
            // slot per unique string.
            totalNumber = (int)getDoubleWord(sstData, 0);
            uniqueNumber = (int)getDoubleWord(sstData, 4);

            int pos = 8, cIndex = -1;
            // BIFF8 strings, for workbook version 0x600 or higher, carry a flags byte and optional
            // extra data; older ones are a length byte and 8-bit characters.
            boolean BIFF8String = ExcelData.this.getVersion() >= 0x600;

            table = new String[uniqueNumber];

            for(int i=0;i<table.length;i++)
            {
                // A string starting past the current block begins in the next CONTINUE body;
                // subtracting the old length keeps any overrun, e.g. pos 8230 in a block of 8224
                // becomes 6.
                if(pos >= len)
                {
                    int old_len = len;
                    sstData = continueData[++cIndex];
                    len = sstData.length;
                    pos -= old_len;
                }

                if(BIFF8String)
                {
                    int cch = toWord(sstData[pos++], sstData[pos++]);
                    byte grbit = sstData[pos++];
                    // Flag bit 0 selects 2-byte characters, bit 3 adds a formatting-run count word
                    // and bit 2 a 4-byte extended-data length.
                    boolean highByte = isEnabled(grbit, 1);
                    int formattingRuns = isEnabled(grbit, 1 << 3) ? toWord(sstData[pos++], sstData[pos++]) : 0;
                    int extendedLength = isEnabled(grbit, 1 << 2) ? (int)toDoubleWord(sstData[pos++], sstData[pos++], sstData[pos++], sstData[pos++]) : 0;

                    StringBuffer sb = new StringBuffer();
                    for(int j=0;j<cch;j++)
                    {
                        // Characters split across records resume in the next CONTINUE body, which
                        // starts with its own flags byte that can switch between 1- and 2-byte
                        // characters.
                        if(pos >= len)
                        {
                            sstData = continueData[++cIndex];
                            len = sstData.length;
                            pos = 0;

                            grbit = sstData[pos++];
                            highByte = isEnabled(grbit, 1);
                        }
                        sb.append(highByte ? toChar(sstData[pos++], sstData[pos++]) : toChar(sstData[pos++]));
                    }
                    table[i] = sb.toString();
                    // Skips 4 bytes per formatting run plus the extended data; this may pass the
                    // block end, which the check at the top of the next string absorbs.
                    pos += 4 * formattingRuns + extendedLength;
                }
                else
                {
                    int cch = sstData[pos++];
                    StringBuffer sb = new StringBuffer();
                    for(int j=0;j<cch;j++)
                    {
                        if(pos >= len)
                        {
                            sstData = continueData[++cIndex];
                            len = sstData.length;
                            pos = 0;
                        }
                        sb.append(toChar(sstData[pos++]));
                    }
                    table[i] = sb.toString();
                }
            }
        }

        public int getTotalNumber()
        {
            return totalNumber;
        }

        public int getUniqueNumber()
        {
            return uniqueNumber;
        }

        public String getString(int index)
        {
            // An index outside the unique count throws ArrayIndexOutOfBoundsException.
            return table[index];
        }
    }

    /**
     * Sheet entry from a BOUNDSHEET body; records after a BOF at bofStreamPosition are stored into
     * it.
     */
    static class BoundSheet extends BiffSheet
    {
        private long bofStreamPosition;
        private int optionFlags;
        private String sheetName;

        public BoundSheet(byte[] boundsheetData)
        {
            // Offset 0 holds the 4-byte BOF position, 4 the option word, 6 the name length and 7
            // the byte passed with it to getString; the name starts at 8.
            bofStreamPosition = getDoubleWord(boundsheetData, 0);
            optionFlags = getWord(boundsheetData, 4);
            sheetName = getString(boundsheetData, 8, boundsheetData[6], boundsheetData[7]);
        }

        public long getBOFStreamPosition()
        {
            return bofStreamPosition;
        }

        public int getOptions()
        {
            return optionFlags;
        }

        public String getSheetName()
        {
            return sheetName;
        }
    }
}
