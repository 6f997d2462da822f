/*
 * Reads the workbook systems/OrderStates-<system>.xls and fills two lookup maps, one from status
 * text to status code and one from system key to dispatch code. In each sheet the first existing
 * row is the header, where the four columns are found by their labels; every later row may add one
 * entry to each map. Keys are trimmed and lowercased both when loaded and when looked up, so
 * lookups ignore case and surrounding spaces. A read failure is logged and leaves the maps empty
 * or partly filled.
 */
package com.zenriro.logiweb.tools.converter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Maps order state texts and system keys to codes, read from an Excel file.
 */
public class OrderStateMapping {

  private static final Logger logger = Logger.getLogger(OrderStateMapping.class);

  /**
   * State text to state code
   */
  protected HashMap<String, String> mapping = new HashMap<String,String>();
  /**
   * System key to dispatch code
   */
  protected HashMap<String, String> stateMapping = new HashMap<String,String>();

  /**
   * The path is relative to the working directory; the constructor appends the system name and
   * ".xls", so "ABC" gives systems/OrderStates-ABC.xls.
   */
  protected String filePraefix = "systems/OrderStates-";

  /**
   * Loads the order state mapping from the Excel file of the given dispatch system
   * 
   * @param dispoSystem - a dispatch system
   */
  public OrderStateMapping(String dispoSystem) {

    // This File is used only to log its absolute path and existence and in the error message; the
    // stream below opens the same path separately.
    File f = new File(filePraefix + dispoSystem + ".xls");
    if (logger.isInfoEnabled()) {
      logger.info("loading order state mapping for "+dispoSystem+" ("+f.getAbsolutePath()+", "+f.exists()+")...");
    }

    FileInputStream fis = null;
    try {
      // A missing file makes this throw FileNotFoundException, an IOException, which the catch
      // below logs, so the maps stay empty.
      fis = new FileInputStream(filePraefix + dispoSystem + ".xls");
      HSSFWorkbook workbook = new HSSFWorkbook(fis);
      for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
        HSSFSheet sheet = workbook.getSheetAt(i);
        int row = sheet.getFirstRowNum();
        int lastRow = sheet.getLastRowNum();
        // Sheets whose first and last row numbers are equal are skipped, since a header and at
        // least one data row are needed.
        if (row >= 0 && row < lastRow) {
          HSSFRow headerRow = null;
          // Skips undefined rows up to the first one that exists; afterwards row points just past
          // the header, so the data scan starts there.
          while (headerRow == null) {
            headerRow = sheet.getRow(row++);
          }
          int colStateText = -1;
          int colStateCode = -1;
          int colStateSystem = -1;
          int colStateDispatch = -1;

          // Header labels are compared trimmed and ignoring case; any column not found stays -1.
          int col = headerRow.getFirstCellNum();
          int lastCol = headerRow.getLastCellNum();
          if (col >= 0 && col < lastCol) {
            for (; col <= lastCol; col++) {
              HSSFCell cell = headerRow.getCell(col);
              if (cell != null) {
                String value = cell.getStringCellValue();
                if (value != null) {
                  value = value.trim();
                  if ("Status Text".equalsIgnoreCase(value)) {
                    colStateText = col;
                  }
                  else if ("Status Code".equalsIgnoreCase(value)) {
                    colStateCode = col;
                  }
                  else if ("systemKey".equalsIgnoreCase(value)) {
                    colStateSystem = col;
                  }
                  else if ("dipatchCode".equalsIgnoreCase(value)) {
                    colStateDispatch = col;
                  }
                }
              }
            }
            if (logger.isDebugEnabled()) {
              logger.debug("order state mapping, header row: "+(row - 1));
              logger.debug("order state mapping (" + dispoSystem + "), status text/code/system columns: " +
                  colStateText + "/" + colStateCode + "/" + colStateSystem);
            }

            // Undefined rows are skipped, and any row can feed both maps independently.
            while (row <= lastRow) {
              HSSFRow dataRow = sheet.getRow(row);
              if (dataRow == null) {
                row++;
                continue;
              }
              HSSFCell cText = dataRow.getCell(colStateText);
              HSSFCell cCode = dataRow.getCell(colStateCode);
              HSSFCell cSystem = dataRow.getCell(colStateSystem);
              HSSFCell cDispatch = dataRow.getCell(colStateDispatch);
              if (cText != null) {
                // Forcing the string type lets numeric cells be read as text instead of failing in
                // getStringCellValue.
                cText.setCellType(HSSFCell.CELL_TYPE_STRING);
                String t = cText.getStringCellValue();
                if (t != null) {
                  // Normalized the same way getStateCode normalizes its argument, so the two
                  // match.
                  t = t.trim().toLowerCase();
                  String c = null;
                  if (cCode != null) {
                    cCode.setCellType(HSSFCell.CELL_TYPE_STRING);
                    c = cCode.getStringCellValue();
                  }
                  // A text with no code cell maps to the empty string, so getStateCode returns ""
                  // for it rather than null.
                  c = c != null ? c.trim() : "";
                  // Later rows and later sheets overwrite earlier entries for the same text; the
                  // replaced value is logged as a warning.
                  String old = mapping.put(t, c);
                  if (old != null && logger.isEnabledFor(Level.WARN)) {
                    logger.warn("Mapping \"" + t + "\" redefined with " + c + " (old: " + old + ")");
                  }
                  if (logger.isDebugEnabled()) {
                    logger.debug("order state mapping added (row:" + row + "): " + t + "=" + c);
                  }
                }
              }
              if (cSystem != null) {
                cSystem.setCellType(HSSFCell.CELL_TYPE_STRING);
                String keySyst = cSystem.getStringCellValue();
                if (keySyst != null) {
                  keySyst = keySyst.trim().toLowerCase();
                  String dispatch = null;
                  if (cDispatch != null) {
                    cDispatch.setCellType(HSSFCell.CELL_TYPE_STRING);
                    dispatch = cDispatch.getStringCellValue();
                  }
                  dispatch = dispatch != null ? dispatch.trim() : "";
                  // Duplicate system keys are overwritten in the same way, but the replacement is
                  // logged only at info level.
                  String old = stateMapping.put(keySyst, dispatch);
                  if (old != null && logger.isEnabledFor(Level.INFO)) {
                    logger.info("Mapping \"" + keySyst + "\" redefined with " + dispatch + " (old: " + old + ")");
                  }
                  if (logger.isDebugEnabled()) {
                    logger.debug("order state mapping added (row:" + row + "): " + keySyst + "=" + dispatch);
                  }
                }
              }
              row++;
            }
          }
        }
      }
      // The count covers only the text-to-code map, not the system-key map.
      if (logger.isDebugEnabled()) {
        logger.debug(Integer.toString(mapping.size()) + " order state mappings read for " + dispoSystem);
      }
    }
    catch (IOException e) {
      // Entries put before the failure stay in the maps.
      logger.error("Failed to read Excel file: " + f);
    }
    finally {
      if (fis != null) {
        try {
          fis.close();
        }
        catch (IOException e) {
          // nothing to do
        }
      }
    }
  }

  /**
   * Iterates the live key set of lowercased texts in HashMap order, which is unspecified.
   */
  public Iterator<String> getStateTexts() {
    return mapping.keySet().iterator();
  }

  /**
   * A null argument returns null, because every stored key is a non-null string.
   */
  public String getSCodeFromSSystem(String _code) {
    if (_code != null) {
      _code = _code.trim().toLowerCase();
    }

    return stateMapping.get(_code);
  }

  /**
   * Unknown texts and null both return null; a known text without a code returns "".
   */
  public String getStateCode(String text) {
    if (text != null) {
      text = text.trim().toLowerCase();
    }
    return mapping.get(text);
  }
}
