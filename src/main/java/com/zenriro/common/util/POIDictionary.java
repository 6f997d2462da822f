package com.zenriro.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Parses and loads Excel files for POI dictionaries.
 * <p>
 * It is possible to translate different Excel workbooks to different dictionary languages.
 * (see AbstractDictionary)
 * </p><p>
 * Every sheet (expect %docHistory%) in the workbook is transfered by the following rules:
 * <ul>
 * <li>header row (first row) contains all the different dictionary languages</li>
 * <li>first cell with value must start the header row -> no cell value must exist to the left</li>
 * <li>first column (starting with header row) contains all the identifiers for translations</li>
 * <li>first column must contain values only from header row to last row -> no cell value must exist below the last row</li>
 * <li>cells without values can be null</li>
 * <li>cells in the first column (identifier) cannot be null</li>
 * </ul>
 * </p><p>
 * escape-sequences for string values:
 * <ul>
 * <li>backslash followed by 'n': line feed character</li>
 * <li>backslash followed by 't': tab character</li>
 * <li>two backslashes: one backslash</li>
 * <li>a backslash followed by any other character is kept</li>
 * </ul>
 * </p>
 *
 * @see org.apache.poi.hssf.usermodel
 */
public class POIDictionary extends AbstractDictionary
{
	/**
	 * Sheet with this name, compared ignoring case, is not loaded.
	 */
	public static String docHistory = "document history"; //this documents the document modifications

	//Array of POIDictionary
	private POIDictionary[] sheets = null;

	/**
	 * Creates POIDictionary with a name
	 */
	protected POIDictionary(String name)
	{
		init(name);
	}

	/**
	 * Reads one workbook, divides it to sheets and provides it in translations
	 * @param f the workbook
	 */
	public POIDictionary(File f)
	{
		init(f);
	}

	/**
	 * Reads one workbook, divides it to sheets and provides it in translations
	 * @param url the workbook
	 */
	public POIDictionary(URL url) throws IOException
	{
		init(url);
	}

	/**
	 * Creates the POI workbook
	 */
	protected void readFile(File f) throws IOException
	{
		FileInputStream fin = new FileInputStream(f);
		readStream(fin);
		fin.close();
	}

	/**
	 * Creates the POI workbook
	 */
	protected void readStream(InputStream in) throws IOException
	{
		HSSFWorkbook workbook = new HSSFWorkbook(in);
		ArrayList<POIDictionary> alSheets = new ArrayList<POIDictionary>();
		for(int i=0; i<workbook.getNumberOfSheets(); i++)
		{
			HSSFSheet sheet = workbook.getSheetAt(i);

			//ignore the document history sheet
			if(docHistory.equalsIgnoreCase(sheet.getSheetName())) continue;
			//Dictionary sheet
			POIDictionary tsheet = transformSheet(sheet, new POIDictionary(getSourceName() + ":" + (i + 1)));
			if(sheet instanceof HSSFSheet) tsheet.setName(sheet.getSheetName());
			alSheets.add(tsheet);
		}

		//POIDictionary[] sheets
		sheets = new POIDictionary[alSheets.size()];
		sheets = alSheets.toArray(sheets);
	}

	/**
	 * Gets all sheets for this POIDictionary
	 */
	public POIDictionary[] getSheets()
	{
		return sheets;
	}

	/**
	 * Copies the HSSFSheet-Table to POIDictionary-Table
	 */
	private static POIDictionary transformSheet(HSSFSheet fromSheet, POIDictionary toSheet)
	{
		int row = fromSheet.getFirstRowNum();
		int lastRow = fromSheet.getLastRowNum();

		// Sheets with no rows or only a header row stay empty.
		if(row < 0 || row >= lastRow) return toSheet; //empty or without languages: return

		HSSFRow headerRow = null;
		while(headerRow == null) headerRow = fromSheet.getRow(row++); // skip missing leading rows

		int keyCol = headerRow.getFirstCellNum();
		int lastCol = headerRow.getLastCellNum();

		//constructing language params
		String lang;
		for(int i=keyCol+1;i<=lastCol;i++)
		{
			// The language in column i is registered as data index i - 1.
			if((lang = getCellValue(headerRow, i)) != null) toSheet.addLanguage(lang, i - 1);
		}

		String key;
		String[] data;
		HSSFRow dataRow;
		//constructing translations
		while(row <= lastRow)
		{
			dataRow = fromSheet.getRow(row++);

			//reading the key string
			key = getCellValue(dataRow, keyCol);
			// Missing rows and rows without a key are skipped.
			if(key == null) continue;//bad key -> skip this entry

			//reading the data strings
			data = new String[lastCol];
			for(int i=0;i<data.length;i++)
			{
				data[i] = getCellValue(dataRow, i + 1);
			}

			toSheet.addTranslations(key, data);
		}

		return toSheet;
	}

	/**
	 * Get value of their cell
	 */
	private static String getCellValue(HSSFRow row, int colIndex)
	{
		if(row == null) return null;

		HSSFCell cell = row.getCell(colIndex);
		if(cell == null) return null;

		// Converts the cell to string type in the in-memory workbook.
		if(cell.getCellType() != HSSFCell.CELL_TYPE_STRING) cell.setCellType(HSSFCell.CELL_TYPE_STRING);

		String val = cell.getStringCellValue();
		if(val == null) return null;

		String tmp = val.trim();
		int len = tmp.length();
		// Blank or whitespace-only text counts as no value.
		if(len == 0) return null;

		// Without a backslash the untrimmed text is returned. Otherwise the trimmed text is
		// decoded.
		if(tmp.indexOf('\\') < 0) return val; //without escape sequences

		StringBuffer sb = new StringBuffer(len);
		char ch;
		boolean ctrl = false;

		for(int i=0;i<len;i++)
		{
			ch = tmp.charAt(i);

			if(ch == '\\') //control character: next char represents a special sequence
			{
				// A pair of backslashes yields one. An unknown escape keeps both the backslash and
				// the character. A lone trailing backslash is dropped.
				ctrl = !ctrl;

				if(ctrl) continue;

				sb.append(ch);
			}
			else
			{
				if(ctrl)
				{
					ctrl = false;
					switch(ch)
					{
						case 't': sb.append('\t');continue;
						case 'n': sb.append('\n');continue;
					}

					sb.append('\\'); //old sequences on failure
				}

				sb.append(ch);
			}
		}

		return sb.toString();
	}
}
