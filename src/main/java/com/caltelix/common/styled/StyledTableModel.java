/*
 * An abstract list-based table model that adds per-row marking, stored by a MarkedRowPersister.
 * Rows are identified by the string key each subclass returns from getRowKey. The constructors
 * chain down to the two that call the superclass, and those given no persister create a default
 * one named "table.<id>.row.marked". The inner refresher turns a list of visible column indices
 * into a 0/1 visibility map, applies it to the model and reinitialises the table.
 */
package com.caltelix.common.styled;

import com.zenriro.common.swingx.AbstractListbasedTableModel;
import com.zenriro.common.util.DefaultCallable;
import com.caltelix.logiweb.common.DefaultMarkedRowPerister;
import com.caltelix.logiweb.common.MarkedRowPersister;

import java.util.ResourceBundle;

import javax.swing.JTable;
import javax.swing.ListModel;

public abstract class StyledTableModel extends AbstractListbasedTableModel {

	/**
	 * Used by isRowMarked and setRowMarked; it can be replaced at any time through
	 * setMarkedRowPersister.
	 */
	private MarkedRowPersister markedRowPersister;

	/**
	 * DefaultColumnVisibilityRefresher
	 * 
	 */
	public class DefaultColumnVisibilityRefresher extends DefaultCallable {
		private final JTable table;

		/**
		 * DefaultColumnVisibilityRefresher.
		 * 
		 * @param table
		 */
		public DefaultColumnVisibilityRefresher(final JTable table) {
			this.table = table;
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see com.zenriro.common.util.DefaultCallable#call(java.lang.Object)
		 */
		@Override
		public Object call(final Object parameter) {

			// Holds one entry per column name: entry i is 1 when i appears among the visible
			// indices and 0 otherwise.
			int visibilityMap[] = new int[getColumnNames().length];

			// The parameter must be an Object[] of Integer column indices. For example, with 4
			// column names and {0, 2}, the map is [1, 0, 1, 0]; indices outside the range match no
			// entry.
			Object[] visible = (Object[]) parameter;

			int c = visibilityMap.length;
			for (int i = 0; i < c; i++) {
				visibilityMap[i] = 0;

				int d = visible.length;
				for (int j = 0; j < d; j++) {
					if (i == ((Integer) visible[j]).intValue()) {
						visibilityMap[i] = 1;
						break;
					}
				}
			}

			setColumnVisibility(visibilityMap);
			// The table is reinitialised after the new map is set so it picks up the changed
			// columns; the model's resulting map is returned.
			reinitTable(table);

			return getColumnVisibilityMap();
		}
	}

	public StyledTableModel() {
		// Chains to the list-model constructor with no list model.
		this(null);
	}

	public StyledTableModel(final ListModel<?> listModel) {
		this(null, null, listModel);
	}

	public StyledTableModel(final String id, final ResourceBundle resource,
			final ListModel<?> listModel) {
		this(id, resource, listModel, null);
	}

	public StyledTableModel(final String id, final ResourceBundle resource,
			final ListModel<?> listModel, final int[] partial) {
		// The persister name is built from the id; a null id gives "table.null.row.marked".
		this(id, resource, listModel, partial, new DefaultMarkedRowPerister("table." + id
				+ ".row.marked"));
	}

	public StyledTableModel(final String id, final ResourceBundle resource,
			final ListModel<?> listModel, final int[] partial, final int fixedColumns) {
		this(id, resource, listModel, partial, new DefaultMarkedRowPerister("table." + id
				+ ".row.marked"), fixedColumns);
	}

	public StyledTableModel(final String id, final ResourceBundle resource,
			final ListModel<?> listModel, final int[] partial,
			final MarkedRowPersister markedRowPersister, final int fixedColumns) {
		super(id, resource, listModel, partial, fixedColumns);

		this.markedRowPersister = markedRowPersister;
	}

	public StyledTableModel(final String id, final ResourceBundle resource,
			final ListModel<?> listModel, final int[] partial,
			final MarkedRowPersister markedRowPersister) {
		super(id, resource, listModel, partial);

		this.markedRowPersister = markedRowPersister;
	}

	/**
	 * @return markedRowPersister.
	 */
	public MarkedRowPersister getMarkedRowPersister() {
		return markedRowPersister;
	}

	/**
	 * @param markedRowPersister
	 *            .
	 */
	public void setMarkedRowPersister(final MarkedRowPersister markedRowPersister) {
		this.markedRowPersister = markedRowPersister;
	}

	/**
	 * @param row
	 * @return Wert
	 */
	public boolean isRowMarked(final int row) {
		// Looks up the mark by the subclass's key for the row, not by the row index.
		return markedRowPersister.isRowMarked(getRowKey(row));
	}

	/**
	 * @param row
	 * @param marked
	 */
	public void setRowMarked(final int row, final boolean marked) {
		markedRowPersister.setRowMarked(getRowKey(row), marked);
	}

	/**
	 * @param row
	 * @return Wert
	 */
	public abstract String getRowKey(final int row);
}
