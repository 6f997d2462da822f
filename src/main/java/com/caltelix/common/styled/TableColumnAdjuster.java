package com.caltelix.common.styled;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Sets the width of a table column to the widest of its header and its cells.
 */
public class TableColumnAdjuster {

	private static final int SPACING = 6;

	private final JTable table;

	public TableColumnAdjuster(JTable table) {
		this.table = table;
	}

	/**
	 * Adjusts the width of a column to its content.
	 * 
	 * @param column the column index in the view
	 * @param shrink whether the column may become narrower than it is; otherwise it is only enlarged
	 */
	public void adjustColumn(int column, boolean shrink) {
		TableColumn tableColumn = table.getColumnModel().getColumn(column);
		if (!tableColumn.getResizable()) {
			return;
		}
		int width = Math.max(getColumnHeaderWidth(tableColumn, column), getColumnDataWidth(tableColumn, column)) + SPACING;
		if (!shrink) {
			width = Math.max(width, tableColumn.getWidth());
		}
		table.getTableHeader().setResizingColumn(tableColumn);
		tableColumn.setWidth(width);
	}

	private int getColumnHeaderWidth(TableColumn tableColumn, int column) {
		TableCellRenderer renderer = tableColumn.getHeaderRenderer();
		if (renderer == null) {
			renderer = table.getTableHeader().getDefaultRenderer();
		}
		Component c = renderer.getTableCellRendererComponent(table, tableColumn.getHeaderValue(), false, false, -1, column);
		return c.getPreferredSize().width;
	}

	private int getColumnDataWidth(TableColumn tableColumn, int column) {
		int width = 0;
		for (int row = 0; row < table.getRowCount() && width < tableColumn.getMaxWidth(); row++) {
			Component c = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
			width = Math.max(width, c.getPreferredSize().width + table.getIntercellSpacing().width);
		}
		return width;
	}
}
