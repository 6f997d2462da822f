/*
 * Exports a JTable's content as text. tableToWriter writes a header line and then one line per
 * row, either as CSV through CSVFormatter with CRLF line ends or as tab-separated text with "\n"
 * line ends. tableToClip puts the tab-separated form onto the system clipboard, and tableToHTML
 * builds HTML table rows instead. Models implementing MultipleValuesPerColumn get their separator
 * switched for the length of an export and restored at the end. Cell values implementing
 * MultipleRowsComponent are written through toString(row).
 */
package com.zenriro.common.swing;

import com.zenriro.common.swingx.AbstractListbasedTableModel;
import com.zenriro.common.util.CSVFormatter;
import com.zenriro.common.util.Translator;
import com.caltelix.common.styled.StyledTable;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * TableToClip is a utility class, which writes a given table as text or CSV,
 * puts it into the system clipboard or formats it as HTML table rows.
 */
public class TableToClip {

	/**
	 * Clipboard owner that does nothing when its content is replaced.
	 */
	private static ClipboardOwner owner = new ClipboardOwner() {
		public void lostOwnership(Clipboard clipboard, Transferable contents) {
		}
	};

	private static String separator = "\t";
	private static String newline = "\n";

	public static void tableToWriter(JTable table, Writer writer)
		throws IOException {

	    // Defaults to CSV output over all rows.
	    tableToWriter(table, writer, true, false);
	}

	public static void tableToWriter(JTable table, Writer writer, boolean csv, boolean selection)
		throws IOException {

		int colCount = table.getModel().getColumnCount();

		// CSV output passes a null separator and tab-separated output passes the tab, so the
		// model's multi-value headers and cells use it.
		if (table.getModel() instanceof MultipleValuesPerColumn) {
		    ((MultipleValuesPerColumn) table.getModel()).setSeparator(csv ? null : separator);
		    String[] header = ((MultipleValuesPerColumn) table.getModel()).getHeaders(table);
		    if(csv){
				writer.write(CSVFormatter.formatRow(header));
			} else {
				for (int col = 0; col < header.length; col++) {
				    writer.write(header[col]);
				    writer.write(separator);
				}
			}
		} else {
		    for (int col = 0; col < colCount; col++) {
		    	TableModel tm = table.getModel();
		    	// List-based models give translated column names, except that column 0 of a
		    	// row-markable StyledTable is headed "#"; other models use the table's own column
		    	// name.
		    	String name = (tm instanceof AbstractListbasedTableModel) ?
				    ((col == 0 && table instanceof StyledTable &&  ((StyledTable) table).isRowMarkable()) ? "#" : Translator.get(tm.getColumnName(col)))
				    : table.getColumnName(col);
				if(csv){
					// Pipes become spaces, with the "| |" form replaced first: "A| |B" turns into
					// "A B", whereas replacing single pipes first would give "A   B".
					writer.write (CSVFormatter.formatCell(name.replace("| |", " ").replace("|", " ")));
				} else {
					writer.write(name.replace("| |", " ").replace("|", " "));
					// Each header cell, including the last, is followed by a tab.
					writer.write(separator);
				}
			}
		}
		writer.write(csv ? "\r\n" : newline);

		// In selection mode only the selected rows are written, in the order getSelectedRows
		// returns them.
		int rowCount = selection ?
			table.getSelectedRowCount() : table.getRowCount();
		for (int _row = 0; _row < rowCount; _row++) {
			int row = selection ?
					  table.getSelectedRows()[_row] : _row;
			for (int col = 0; col < colCount; col++) {
				Object value = table.getModel().getValueAt(row, col);

				if(csv){
		 			if (value instanceof MultipleRowsComponent) {
						writer.write(((MultipleRowsComponent) value).toString(row));
					} else if(value != null) {
					writer.write(CSVFormatter.formatCell(value.toString() == null ? "" : value.toString()));
					} else if (value == null && col == 0 && table instanceof StyledTable && ((StyledTable)table).isRowMarkable()) {
					writer.write(CSVFormatter.formatCell(Integer.toString(row + 1)));
				} else {
					writer.write(CSVFormatter.formatCell(null));
				}
	   		} else {
					if (value instanceof MultipleRowsComponent) {
						writer.write(((MultipleRowsComponent) value).toString(row));
					} else if(value != null) {
			    		writer.write	(value.toString() == null
							?
							""
							:
								value.toString().length() >= 1
							?
							value.toString()
							:
							"");
					} else if (value == null && col == 0 && table instanceof StyledTable && ((StyledTable)table).isRowMarkable()) {
					writer.write(Integer.toString(row + 1));
					}
					// The tab follows every cell, even an empty one, so columns stay aligned and
					// each line ends with a tab.
					writer.write(separator);
	   		}
   		}
			writer.write(csv ? "\r\n" : newline);
		}

		// Restores the separator changed at the start.
		if (table.getModel() instanceof MultipleValuesPerColumn) {
		    ((MultipleValuesPerColumn) table.getModel()).restoreDefaultSeparator();
		}
	}

    /**
     * Copies the tab-separated form, not CSV; an IOException is only printed.
     */
    public static void tableToClip(JTable table, boolean selection) {
		Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
		StringWriter sw = new StringWriter();
		try {
			tableToWriter(table, sw, false, selection);
			StringSelection contents = new StringSelection(sw.toString());
			clip.setContents(contents, owner);
		} catch (IOException exc) {
			exc.printStackTrace();
		}
	}
	public static void tableToClip(JTable table) {
		Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
		StringWriter sw = new StringWriter();
		try {
			tableToWriter(table, sw, false, false);
			StringSelection contents = new StringSelection(sw.toString());
			clip.setContents(contents, owner);
		} catch (IOException exc) {
			exc.printStackTrace();
		}
	}

	public static String tableToHTML(JTable table) {
		StringBuffer sb = new StringBuffer();
		int rowCount = table.getModel().getRowCount();
		int colCount = table.getModel().getColumnCount();

		sb.append("<tr>");
		// While headers are fetched, the separator closes and opens header cells, so several
		// values in one column become separate th cells; body cells then get td boundaries.
		if (table.getModel() instanceof MultipleValuesPerColumn) {
		    ((MultipleValuesPerColumn) table.getModel()).setSeparator("</th><th>");
		    String[] header = ((MultipleValuesPerColumn) table.getModel()).getHeaders(table);
		    for (int col = 0; col < header.length; col++) {
				sb.append("<th>");
				sb.append(formatHTMLTableCell(header[col]));
			sb.append("</th>");
    		}
		    ((MultipleValuesPerColumn) table.getModel()).setSeparator("</td><td>");
		} else {
		    for (int col = 0; col < colCount; col++) {
				sb.append("<th>");
				sb.append(formatHTMLTableCell(table.getColumnName(col)));
			sb.append("</th>");
			}
		}
		sb.append("</tr>\n");
		for (int row = 0; row < rowCount; row++) {
    		sb.append("<tr>");
	    	for (int col = 0; col < colCount; col++) {
				Object value = table.getValueAt(row, col);
				sb.append("<td>");
				if (value instanceof MultipleRowsComponent) {
					sb.append(formatHTMLTableCell(((MultipleRowsComponent) value).toString(row)));
				} else {
					// Null or blank values become a non-breaking space through
					// formatHTMLTableCell.
					sb.append(formatHTMLTableCell(value != null ? value.toString() : null));
				}
    			sb.append("</td>");
    		}
    		sb.append("</tr>\n");
	    }
		if (table.getModel() instanceof MultipleValuesPerColumn) {
		    ((MultipleValuesPerColumn) table.getModel()).restoreDefaultSeparator();
		}
		return sb.toString();
    }

	/**
	 * Replaces String with '&nbsp;' if it is null or trimmed String has 0 length.
	 */
	protected static String formatHTMLTableCell(String s) {
		return s == null || s.trim().length() == 0 ? "&nbsp;" : s;
	}
}
