package com.caltelix.common.styled;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Moves the first columns of the table in a scroll pane into a second table, shown as row header of the scroll pane,
 * so that they stay visible while the other columns scroll horizontally. Both tables share model and selection.
 */
public class FixedColumnTable implements ChangeListener, PropertyChangeListener {

	private final JTable main;
	private final StyledTable fixed;
	private final JScrollPane scrollPane;

	public FixedColumnTable(int fixedColumns, JScrollPane scrollPane, boolean rowMarkable) {
		this.scrollPane = scrollPane;

		main = (JTable) scrollPane.getViewport().getView();
		main.setAutoCreateColumnsFromModel(false);
		main.addPropertyChangeListener(this);

		fixed = new StyledTable();
		fixed.setAutoCreateColumnsFromModel(false);
		fixed.setModel(main.getModel());
		fixed.setSelectionModel(main.getSelectionModel());
		fixed.setFocusable(false);

		TableColumnModel columnModel = main.getColumnModel();
		for (int i = 0; i < fixedColumns; i++) {
			TableColumn column = columnModel.getColumn(0);
			columnModel.removeColumn(column);
			fixed.getColumnModel().addColumn(column);
		}
		fixed.setAsFixedColumnTable(true);
		fixed.setRowMarkable(rowMarkable);

		fixed.setPreferredScrollableViewportSize(fixed.getPreferredSize());
		scrollPane.setRowHeaderView(fixed);
		scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, fixed.getTableHeader());
		scrollPane.getRowHeader().addChangeListener(this);
	}

	public JTable getFixedTable() {
		return fixed;
	}

	public JTable getMainTable() {
		return main;
	}

	/**
	 * Scrolls the main table along with the row header.
	 */
	public void stateChanged(ChangeEvent e) {
		JViewport viewport = (JViewport) e.getSource();
		scrollPane.getVerticalScrollBar().setValue(viewport.getViewPosition().y);
	}

	/**
	 * Keeps model and selection of the fixed table those of the main table.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		if ("selectionModel".equals(e.getPropertyName())) {
			fixed.setSelectionModel(main.getSelectionModel());
		}
		if ("model".equals(e.getPropertyName())) {
			fixed.setModel(main.getModel());
		}
	}
}
