/*
 * Adapts a Swing ListModel into a JTable model: rows and row events come from the list model
 * through the inner Listener, while column keys, widths and visibility come from SwingBuilder and
 * Settings under keys built from the table id. View columns are mapped back to original columns
 * through columnVisible and partial, and getValueAt hands the mapped index to the subclass's
 * getValue. Once initModel has filled the column arrays, initTable or reinitTable attach a JTable,
 * size its columns and install renderers; width changes and, after initTable, column moves are
 * written back to Settings. Sorting and item edits wrap each list change in a Selection that
 * saves, clears and then restores the selected rows by element equality, so the selection follows
 * the items rather than the row numbers.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TableSorter;
import com.zenriro.common.swing.TranslationProvider;
import com.zenriro.common.util.DefaultComparator;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.common.Ordering;

import java.awt.Component;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.ResourceBundle;

import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;

/*
 * Abstract table model based on a list. Handles column swapping if a group of columns
 * logically belongs together.
 */
public abstract class AbstractListbasedTableModel extends AbstractTableModel
		implements TableSorter, TranslationProvider, Cloneable
{
	private static final Logger logger = Logger.getLogger(AbstractListbasedTableModel.class);


	/**
	 * Holds a single value fixed at construction; getValue returns it unchanged.
	 */
	public class ValueWrapper {
		private final Object value;

		public ValueWrapper(Object aValue) {
			value = aValue;
		}

		public Object getValue() {
			return value;
		}
	}


	/**
	 * Source of all rows; replaced only through setListModel, which moves the listener from the
	 * old model to the new one.
	 */
	private ListModel listModel;
	/**
	 * One Listener instance kept for the model's lifetime, so setListModel can remove exactly the
	 * listener it added to the previous list model.
	 */
	private final ListDataListener listener;

	private final ResourceBundle resource;
	/**
	 * After initModel this holds only the keys of visible columns, while allColumnNameKeys keeps
	 * the full header read from SwingBuilder.
	 */
	private String[] columnNameKeys = null;
	private String[] allColumnNameKeys = null;
	/**
	 * After initModel these are the widths of the visible columns, parallel to columnNameKeys.
	 */
	private int[] columnWidths = null;
	/**
	 * One entry per column of the full header; initModel copies the columns whose entry is 1 into
	 * the visible arrays.
	 */
	private int[] columnVisible = null;
	private String id = null;

	/**
	 * Stays in step with the JTable's column order: ColumnMoveListener rearranges it on each move
	 * and stores it, and reorderColumns compares it with the stored order. It also covers the
	 * fixed columns.
	 */
	private int[] columnPositions = new int[0];		// maps visible to original columns
	private TableColumn[] columns = new TableColumn[0];
	private int[] partial = null;					// original column positions relative to 'plain'-mode

	private JTable table = null;
	/**
	 * Filled lazily from getDefaultComparators on the first getComparator call and indexed by
	 * original column.
	 */
	private Comparator<?>[] comparators;
	/**
	 * Holds the column after an ascending sort and -1 after a descending one, so a second sort of
	 * the same column flips the direction.
	 */
	private int lastSortColumn = -1;
	private int lastSortOrderColumn = -1;
	/**
	 * Direction of the most recent sort, reported by isAscending.
	 */
	boolean commonAscending = true;
	/**
	 * Number of leading columns that reinitTable removes from the JTable's column model.
	 */
	private int fixedSize = 0;
	private Orderable orderable = null;

	private TableHeaderRendererProvider headerRendererProvider = null;
	private TableCellRendererProvider cellRendererProvider = null;

	
	/**
	 * Settings key for the stored visibility map; built from the id argument, so a null id yields
	 * a key containing "null".
	 */
	private final String columnVisibilityMapKey;


	public interface TableHeaderRendererProvider
	{
		TableCellRenderer getHeaderRenderer(int column);
	}

	public interface TableCellRendererProvider
	{
		TableCellRenderer getCellRenderer(int column);
	}

	
	public AbstractListbasedTableModel() {
		this(null);
	}


	public AbstractListbasedTableModel(ListModel listModel) {
		this(null, null, listModel);
	}


	public AbstractListbasedTableModel(String id, ResourceBundle resource, ListModel listModel) {
		this(id, resource, listModel, null);
	}


	/**
	 * fixedColumns is assigned after the chained constructor has already run initModel, which does
	 * not read fixedSize.
	 */
	public AbstractListbasedTableModel(
			String id,
			ResourceBundle resource,
			ListModel listModel,
			int[] partial,
			int fixedColumns )
	{
		this(id, resource, listModel, partial);
		fixedSize = fixedColumns;
	}
	
	
	/**
	 * The listener must exist before setListModel, which registers it. initModel runs only when
	 * both id and resource are given; otherwise the column arrays stay null and getColumnCount
	 * returns 0.
	 */
	public AbstractListbasedTableModel(
			String id,
			ResourceBundle resource,
			ListModel listModel,
			int[] partial )
	{
		this.columnVisibilityMapKey = "table." + id + ".column.visibility.last";
		listener = new Listener();
		setListModel( listModel );
		this.id = id;
		this.resource = resource;
		this.partial = partial;

		if ((id != null) && (resource != null)) {
			initModel();
		}
	}


	public void setHeaderRendererProvider(TableHeaderRendererProvider headerRendererProvider) {
		this.headerRendererProvider = headerRendererProvider;
	}


	public void setCellRendererProvider(TableCellRendererProvider cellRendererProvider) {
		this.cellRendererProvider = cellRendererProvider;
	}


	/**
	 * Sets the visible columns. Will override anything the user might have changed.
	 * 
	 * @param visibilityMap an array of size columns, 1 signaling this column is visible
	 */
	public void setColumnVisibility(int[] visibilityMap) {
		// Writes the map to Settings as a ';'-separated string; initModel then reads it back, so a
		// map whose length does not match the header is replaced there by the default or
		// all-visible map. Only the model arrays are rebuilt; an attached JTable is not
		// re-initialised here.
		Settings.set(columnVisibilityMapKey, arrayToString(visibilityMap));
		if ((id != null) && (resource != null)) {
			initModel();
		}
	}


	/**
	 * @return an array of visible columns
	 */
	public int[] getColumnVisibilityMap() {
		// Returns the internal array itself, so changes by the caller alter the model's visibility
		// state.
		return columnVisible;
	}


	/**
	 * Override to provide a default visibility map if no user defined one exists.
	 */
	protected int[] getDefaultColumnVisibilityMap() {
		// A null result, or an array of the wrong length, makes initModel fall back to showing
		// every column.
		return null;
	}


	/**
	 * Returns an attribute value for the property in the specified column.
	 * @param		row			The row whose value is to be looked up
	 * @param		col			The column whose value is to be looked up
	 * @return					The value Object at the specified cell
	 */
	@Override
	public Object getValueAt(int row, int col) {
		// The view index is translated first. Example: columnVisible {1,0,1} with identity
		// partial, col 1 becomes original column 2.
		return getValue(row, getOriginalColumn(col));
	}


	/**
	 * columnIndex is an original column index, already mapped through the visibility map and
	 * partial.
	 */
	public abstract Object getValue(int rowIndex, int columnIndex);


	public void initModel() {
		// The header is read twice so that columnNameKeys can later be shrunk to the visible
		// columns while allColumnNameKeys keeps every key.
		columnNameKeys = SwingBuilder.getTableHeader(id, resource);
		allColumnNameKeys = SwingBuilder.getTableHeader(id, resource);
		columnWidths = SwingBuilder.getTableWidths(id, resource);
		columnVisible = Settings.getIntArray( columnVisibilityMapKey );
		
		// Without header keys nothing below runs and the model reports zero columns.
		if (columnNameKeys != null) {
			if (partial == null) {
				// Without an explicit mapping, each column maps to itself: {0, 1, 2, ...}.
				partial = new int[columnNameKeys.length];
				for (int i = 0; i < partial.length; i++) {
					partial[i] = i;
				}
			}

			// On a mismatch the method stops here, leaving the unfiltered keys and the widths as
			// read, possibly null.
			if (partial.length != columnNameKeys.length) {
				logger.error("Column name keys and partial columns do not match for table id="+id);
				return;
			}

			if (columnWidths == null) {
				columnWidths = new int[columnNameKeys.length];
			}

			if (columnWidths.length != columnNameKeys.length) {
				if (logger.isInfoEnabled()) {
					logger.info("Correcting columncount (" + id + ": " + columnWidths.length + " != " + columnNameKeys.length + ")...");
				}
				// Short width arrays are padded with zeros; longer ones are kept unchanged and
				// only their leading entries are used below.
				if (columnWidths.length < columnNameKeys.length) {
					int[] widths = new int[columnNameKeys.length];
					System.arraycopy(columnWidths, 0, widths, 0, columnWidths.length);
					columnWidths = widths;
				}
			}

			// A missing or stale stored map is replaced by the subclass default, then by all ones,
			// and the result is stored so the next read matches the header.
			if ((columnVisible == null) || (columnVisible.length != columnNameKeys.length)) {
				// try to set a default
				columnVisible = getDefaultColumnVisibilityMap();
				
				// invalid defaults or no defaults specified
				if ((columnVisible == null) || (columnVisible.length != columnNameKeys.length)) {
					columnVisible = new int[columnNameKeys.length];
					for (int i = 0; i < columnVisible.length; i++) {
						columnVisible[i] = 1;
					}
				}
				
				Settings.set( columnVisibilityMapKey, arrayToString( columnVisible ) );
			}

			// update widths with user preferences
			for (int i = 0; i < columnNameKeys.length; i++) {
				// User widths are stored under the original column number, so the partial mapping
				// is applied before the lookup; only positive stored widths override.
				int j = getOriginalColumnfromAll(i);
				int width = Settings.getInt("table." + id + ".column.width." + j, -1);
				if (width > 0) columnWidths[i] = width;
			}

			// sync data to visible columns
			int visibleColumnCount = 0;
			for (int i = 0; i < columnVisible.length; i++) {
				visibleColumnCount += (columnVisible[i] > 0) ? 1 : 0;
			}

			String[] nameKeys = new String[visibleColumnCount];
			int[] widths = new int[visibleColumnCount];
			for (int i = 0; i < visibleColumnCount; i++) {
				widths[i] = columnWidths[i];
			}

			// Compacts keys and widths to the visible columns. Example: keys {a,b,c} with
			// visibility {1,0,1} become {a,c}, with widths of columns 0 and 2.
			for (int i = 0, j = 0; i < columnVisible.length; i++) {
				if (columnVisible[i] == 1) {
					nameKeys[j] = columnNameKeys[i];
					widths[j] = columnWidths[i];
					j++;
				}
			}
			
			columnNameKeys = nameKeys;
			columnWidths = widths;
		}
	}


	public void reinitTable( JTable _table ) {
		// Auto-creation is on while setModel builds one TableColumn per model column, then turned
		// off so the removals below are not undone by later model events.
		_table.setAutoCreateColumnsFromModel( true );
		_table.setModel(this);

		// remove the fixed columns from the column model
		TableColumnModel columnModel = _table.getColumnModel();
		_table.setAutoCreateColumnsFromModel( false );
		for ( int i = 0; i < fixedSize; i ++ ) {
			// Always removes index 0, so the loop strips the first fixedSize columns in order.
			TableColumn column = columnModel.getColumn( 0 );
			columnModel.removeColumn( column );
		}

		// The table field must be set before initColumnModel, which derives the fixed count from
		// this table's model and column model.
		table = _table;
		initColumnModel( table.getColumnModel() );
		// Adds the removed columns back to the count, so columnPositions spans every model column,
		// fixed ones included, as an identity order.
		int colCount = ( table.getColumnModel().getColumnCount() + fixedSize);
		columnPositions = new int[ colCount ];

		for ( int i = 0; i < colCount; i ++ ) {
			columnPositions[i] = i;
		}

		table.setPreferredScrollableViewportSize(table.getPreferredSize());
		
		setRenderers();
	}


	/**
	 * Unlike reinitTable, this keeps every column, registers a move listener and restores the
	 * stored column order.
	 */
	public void initTable(JTable theTable) {
		theTable.setModel(this);
		// A HEADER_ROW event makes the JTable rebuild its columns from the current column keys.
		fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
		table = theTable;
		initColumnModel(table.getColumnModel());

		TableColumnModel columnModel = table.getColumnModel();
		// Creating the listener resets columnPositions to the identity order, which reorderColumns
		// relies on as its starting point.
		columnModel.addColumnModelListener(new ColumnMoveListener( columnModel.getColumnCount() ));
		table.setPreferredScrollableViewportSize(table.getPreferredSize());
		
		setRenderers();

		// Runs last, since every moveColumn it issues is reported back to ColumnMoveListener,
		// which updates columnPositions.
		reorderColumns( table );
	}


	private void setRenderers() {
		// Fixed columns are those present in the model but missing from the column model; this
		// local value shadows the field.
		int fixedSize = table.getModel().getColumnCount() - table.getColumnModel().getColumnCount();

		if (headerRendererProvider != null) {
			int j = 0;

			// i walks the full visibility map while j counts only visible columns, so providers
			// receive header indexes and the renderer goes to the j-th captured column.
			for (int i = fixedSize; i < columnVisible.length; i++) {
				if (columnVisible[i] > 0) {
					TableCellRenderer r = headerRendererProvider.getHeaderRenderer(i);
					if (r != null) {
						getColumn(j).setHeaderRenderer( r );
					}
					j++;
				}
			}
		}

		if (cellRendererProvider != null) {
			int j = 0;

			for (int i = fixedSize; i < columnVisible.length; i++) {
				if (columnVisible[i] > 0) {
					TableCellRenderer r = cellRendererProvider.getCellRenderer(i);
					if (r != null) {
						getColumn(j).setCellRenderer( r );
					}
					j++;
				}
			}
		}
	}


	public void setOrderable(Orderable _orderable) {
		orderable = _orderable;
	}


	private void reorderColumns(JTable table) {
		/*
		 * Restore previous column order.
		 * TODO: this may fail for hierarchical tables which may
		 * result in users not being able to sort by header,
		 * as long as separate model/table implementations are in place.
		 * Suggested approach may be, to sync data to view column and
		 * make sorting dependent of columnPositions.
		 */

		int[] sollPositions = SwingBuilder.parseIntArray(Settings.get("table." + id + ".column.order"));
		// No stored order, or an empty one, leaves the current order.
		if (sollPositions.length == 0) return;

		if (sollPositions.length != columnPositions.length) {
			logger.warn("column count has changed (table " + id + ", " + sollPositions.length + " -> " + columnPositions.length + "), old order: " + arrayToString(sollPositions));
			return;
		}
		if (logger.isDebugEnabled()) {
			logger.debug("restore column order (table " + id + "): " + arrayToString(sollPositions));
		}

		// Greedy placement: for each target slot i, find the view column whose entry equals the
		// wanted one and move it to i. The last slot needs no step because it is then determined.
		// Example: stored {2,0,1}, current {0,1,2}: at i=0 the search starts at 2, finds it and
		// moves 2 to 0, giving {2,0,1}.
		for (int i = 0; i < (sollPositions.length - 1); i++) {
			if (sollPositions[i] != columnPositions[i]) {
				// Search starts at the wanted value or just after i, whichever is larger.
				int index = (sollPositions[i] > i) ? sollPositions[i] : i + 1;

				while ((index < (columnPositions.length - 1)) && (columnPositions[index] != sollPositions[i])) {
					index++;
				}

				if (logger.isDebugEnabled()) {
					int[] tmp = new int[columnPositions.length];
					for (int j = 0; j < tmp.length; j++) {
						tmp[j] = table.convertColumnIndexToModel(j);
					}

					logger.debug("columns (pre) : " + arrayToString(tmp));
					logger.debug("move column: " + index + " -> " + i);
				}

				// The move fires columnMoved, whose listener rewrites columnPositions and stores
				// it before the next iteration compares again.
				table.moveColumn(index, i);

				if (logger.isDebugEnabled()) {
					int[] tmp = new int[columnPositions.length];
					for (int j = 0; j < tmp.length; j++) {
						tmp[j] = table.convertColumnIndexToModel(j);
					}

					logger.debug("columns (post): " + arrayToString(tmp));
					logger.debug("columns (int.): " + arrayToString(columnPositions));
				}
			}
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("column order result (table " + id + "): " + arrayToString(columnPositions));
		}
	}


	/**
	 * The table field must already be set, since the fixed count is computed from it before
	 * anything else.
	 */
	public void initColumnModel(TableColumnModel cModel) {
		int fixedSize = table.getModel().getColumnCount() - table.getColumnModel().getColumnCount();

		int[] w = getColumnWidths();
		// Returns early when no widths were loaded, leaving the previous columns array in place.
		if (w == null) {
			return;
		}

		int count = cModel.getColumnCount();
		if (count != w.length) {
			logger.warn("column count (" + w.length + " != " + count + "): " + id);
			// no more columns in table than widths specified
			if (w.length < count) 
				count = w.length;
		}

		columns = new TableColumn[count];

		for (int i = 0; i < count; i ++) {
			columns[i] = cModel.getColumn(i);
			// Widths are read offset by the fixed count because the width array also includes the
			// removed leading columns.
			columns[i].setPreferredWidth(columnWidths[i + fixedSize]);
			columns[i].setWidth(columnWidths[i + fixedSize]);
			// Each listener stores later width changes of its column under that column's original
			// index.
			columns[i].addPropertyChangeListener(new ColumnWidthListener(id, i));
		}
	}


	/**
	 * Returns the column captured at that view position by initColumnModel; later moves do not
	 * rearrange this array.
	 */
	public TableColumn getColumn( int col ) {
		return columns[ col ];
	}

	public int getRealColumnCount() {
		return columns.length;
	}

	public String[] getAllTranslations() {
		// Rereads the full header, so hidden columns are included; returns null when the resource
		// has no header.
		String[] columnNameKeys = SwingBuilder.getTableHeader(id, resource);
		if (columnNameKeys == null) return null;

		String[] columnNames = new String[columnNameKeys.length];
		for (int i = 0; i < columnNames.length; i++) {
			columnNames[i] = Translator.get(columnNameKeys[i]);
		}

		return columnNames;
	}

	public int[] getColumnWidths() {
		return columnWidths;
	}

	/**
	 * Returns the number of rows.
	 * @see #getColumnCount
	 */
	@Override
	public int getRowCount() {
		// Rows correspond one to one to list elements, which the Listener's row events and
		// Selection rely on.
		return listModel.getSize();
	}


	public boolean clear() {
		// Only a BoundList can be cleared; for other list models nothing changes and false is
		// returned.
		if (!(listModel instanceof BoundList)) {
			return false;
		}
		((BoundList) listModel).clear();
		return true;
	}


	/**
	 * Returns a column's name/tr-key as used for translating.
	 * @see SwingBuilder
	 */
	@Override
	public String getColumnName(int column) {
		// Returns the untranslated key, or null when the column is past the end or its key is
		// empty.
		if ((columnNameKeys.length > column) &&
				(columnNameKeys[column] != null) &&
				(columnNameKeys[column].length() != 0)) {
			return columnNameKeys[column];
		} else {
			return null;
		}
	}

	public String getColumnNameFromAll(int column) {
		if ((allColumnNameKeys.length > column) &&
				(allColumnNameKeys[column] != null) &&
				(allColumnNameKeys[column].length() != 0)) {
			return allColumnNameKeys[column];
		} else {
			return null;
		}
	}

	public String[] getColumnNames() {
		return allColumnNameKeys;
	}

	/**
	 * Returns a column's translated name.
	 * @see Translator
	 */
	@Override
	public String getTranslation(int column) {
		String columnNameKey = getColumnName(column);
		// An empty string stands in for columns without a key.
		return (columnNameKey != null) ? Translator.get(columnNameKey) : "";
	}


	@Override
	public int findColumn(String columnName) {
		// Compares translated names, so the result is a visible column index and depends on the
		// current language.
		for (int i = 0; i < getColumnCount(); i++) {
			if (columnName.equals(getTranslation(i))) {
				return i;
			}
		}
		return -1;
	}


	public int findColumnByKey(String columnKey) {
		for (int i = 0; i < getColumnCount(); i++) {
			if (columnKey.equals(getColumnName(i))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Searches the full header, including hidden columns.
	 */
	public int findColumnByKeyInAll(String columnKey) {
		for (int i = 0; i < getAllColumnCount(); i++) {
			if (columnKey.equals(getColumnNameFromAll(i))) {
				return i;
			}
		}
		return -1;
	}
	/**
	 * Returns the number of columns.
	 * @see #getRowCount
	 */
	public int getColumnCount() {
		// Counts visible columns only; getAllColumnCount counts the full header.
		if (columnNameKeys == null) {
			return 0;
		} else {
			return columnNameKeys.length;
		}
	}
	
	public int getAllColumnCount() {
		if (allColumnNameKeys == null) {
			return 0;
		} else {
			return allColumnNameKeys.length;
		}
	}

	public void setListModel(ListModel theListModel) {
		if (listModel != null) {
			listModel.removeListDataListener(listener);
			// Reports every row of the old model as removed so an attached table drops them; for
			// an empty model the interval is 0 to -1.
			listener.intervalRemoved(new ListDataEvent(listModel, ListDataEvent.INTERVAL_REMOVED, 0, listModel.getSize() - 1));
		}

		listModel = theListModel;

		if (listModel != null) {
			// Existing rows are announced as inserted, and the listener registered, while holding
			// the list model's monitor.
			synchronized(listModel) {
				if (listModel.getSize() > 0) {
					listener.intervalAdded(new ListDataEvent(listModel, ListDataEvent.INTERVAL_ADDED, 0, listModel.getSize() - 1));
				}

				listModel.addListDataListener(listener);
			}
		}
	}

	/**
	 * Exchanges item with the element relPosition places away. Example: [a,b,c] with swap(b, 1)
	 * gives [a,c,b]. Returns false for a non-BoundList model, a missing item or a target outside
	 * the list.
	 */
	public boolean swap(Object item, int relPosition) {
		if (!(listModel instanceof BoundList)) {
			return false;
		}

		BoundList list = (BoundList) listModel;
		int index = list.indexOf(item);
		int index2 = index + relPosition;
		int size = list.size();

		if ((index < 0) || (index2 < 0) || (index2 >= size)) {
			return false;
		}

		Selection selection = new Selection(table, listModel, 2);
		selection.save();
		selection.clear();

		Object other = list.get(index2);
		list.set(index2, item);
		list.set(index, other);

		selection.restore();

		return true;
	}


	/**
	 * When false, sorting the same column again keeps the current direction.
	 */
	private boolean revert = true;

	/**
	 * The column sorted last, regardless of direction.
	 */
	private int lastSortedColumn = -1;

	/**
	 * Sort the last sorted column again, if there is one.
	 */
	public void sort() {
		if (lastSortedColumn != -1) {
			// Turning revert off makes sort(int) keep the current direction; it is restored to
			// true right after.
			revert = false;
			sort(lastSortedColumn);
			revert = true;
		}
	}
	
	
	@Override
	public void sort(int column) {
		// With an Orderable that does not sort on the client, the ordering is delegated to it
		// instead of sorting the list here.
		if ((orderable != null) && (orderable.doClientSort() == false)) {
			String sortProperty = getOrderingProperty(getOriginalColumn(column));
			
			// A beep signals that the column has no ordering property or the model is not attached
			// to a list and table.
			if ((sortProperty == null) || (listModel == null) || (table == null)) {
				// error, abort
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			Ordering ordering = orderable.getOrdering();
			if (ordering == null) {
				ordering = new Ordering();
			} else {
				ordering.clear();
			}
			
			// While revert is on, a different column sorts ascending and the same column toggles:
			// first sort ascending with lastSortColumn = column, second descending with
			// lastSortColumn = -1, third ascending again.
			boolean ascending = revert ? (column != lastSortColumn) : commonAscending;
			// The second argument encodes the direction: 0 for ascending, 1 for descending.
			ordering.addProperty(sortProperty, ascending ? 0 : 1);
			commonAscending = ascending;
			lastSortOrderColumn = getOriginalColumn(column);
			lastSortColumn = ascending ? column : -1;
			lastSortedColumn = column;
			
			// The selection is saved as elements so it can be reapplied after the list is
			// reordered.
			Selection selection = new Selection(table, listModel, 2);
			selection.save();
			selection.clear();

			if (listModel instanceof com.zenriro.common.swing.Sortable) {
				((com.zenriro.common.swing.Sortable) listModel).sort(null);
			}

			orderable.applyOrdering(ordering);
			
			selection.restore();
			
			return;
		}

		// The comparator is looked up by original column, so a hidden-column layout does not shift
		// which comparator is used.
		Comparator comparator = getComparator(column);

		if ((comparator == null) || (listModel == null) || (!(listModel instanceof com.zenriro.common.swing.Sortable))) {
			// nothing to do here
			Toolkit.getDefaultToolkit().beep();
			return;
		}

		// Only DefaultComparator carries a direction; any other comparator is applied as it is on
		// every sort.
		if (comparator instanceof DefaultComparator) {
			// A new column always starts ascending; the same column flips direction while revert
			// is on and keeps it when called from sort().
			if (revert && column != lastSortColumn) {
				((DefaultComparator) comparator).setAscending(true);
				commonAscending = true;
			} else {
				boolean ascending = ((DefaultComparator) comparator).isAscending();
				if (revert){
					ascending = !ascending;
					commonAscending = !commonAscending;
				}
				((DefaultComparator) comparator).setAscending(ascending);
			}
		}
		lastSortOrderColumn = getOriginalColumn(column);
		// Without revert, the toggle state is left as it was so the next user sort continues from
		// it.
		if (revert) lastSortColumn = (column != lastSortColumn) ? column : -1;
		lastSortedColumn = column;
		Selection selection = new Selection(table, listModel, 2);
		selection.save();
		selection.clear();
		((com.zenriro.common.swing.Sortable) listModel).sort(comparator);
		selection.restore();
	}


	public Object setItem(Object item, boolean doSelect) {
		return setItem(item, doSelect, false);
	}

	/**
	 * An element equal to item is replaced in place; otherwise item is inserted at the top, or
	 * appended when appendNew is set. With doSelect the item joins the saved selection as anchor,
	 * so restore selects it.
	 */
	public Object setItem(Object item, boolean doSelect, boolean appendNew) {
		if (!(listModel instanceof BoundList)) {
			return null;
		}

		BoundList list = (BoundList) listModel;
		Selection selection = new Selection(table, listModel, 3);
		selection.save();
		selection.clear();

		int index = list.indexOf(item);
		if (index != -1) {
			list.set(index, item);
		} else {
			if (appendNew) {
				list.add(item);
			} else {
				list.add(index = 0, item);
			}
		}

		if (doSelect) selection.addItem(item, true);

		selection.restore();
		return item;
	}

	public Object[] setItems(Object[] items, Object anchorItem, boolean doSelect) {
		return setItems(items, anchorItem, doSelect, false);
	}

	/**
	 * Applies the setItem rules to each item in turn; the anchor is chosen by reference comparison
	 * with anchorItem.
	 */
	public Object[] setItems(Object[] items, Object anchorItem, boolean doSelect, boolean appendNew) {
		if (!(listModel instanceof BoundList)) {
			return null;
		}

		BoundList list = (BoundList) listModel;
		Selection selection = new Selection(table, listModel, 3);
		selection.save();
		selection.clear();

		for (int i = 0; i < items.length; i++) {
			int index = list.indexOf(items[i]);
			if (index != -1) {
				list.set(index, items[i]);
			} else {
				if (appendNew) {
					list.add(items[i]);
				} else {
					list.add(index = 0, items[i]);
				}
			}

			if (doSelect) selection.addItem(items[i], (items[i] == anchorItem));
		}

		selection.restore();
		return items;
	}


	/**
	 * Returns the stored element equal to item, which may be a different instance from the
	 * argument.
	 */
	public Object getItem(Object item) {
		if (!(listModel instanceof BoundList)) {
			return null;
		}

		BoundList list = (BoundList) listModel;
		int index = list.indexOf(item);

		if (index != -1) {
			return list.get(index);
		} else {
			return null;
		}
	}


	public Object[] getItems() {
		if (!(listModel instanceof BoundList)) {
			return null;
		}

		return ((BoundList) listModel).toArray();
	}


	public Object[] getItems(Object[] a) {
		if (!(listModel instanceof BoundList)) {
			return null;
		}

		return ((BoundList) listModel).toArray(a);
	}


	public Object removeItem(Object item) {
		if (!(listModel instanceof BoundList)) {
			return null;
		}

		BoundList list = (BoundList) listModel;
		Selection selection = new Selection(table, listModel, 3);
		selection.save();
		selection.clear();

		// Dropping the item from the saved selection first keeps restore from trying to select it;
		// the anchor moves to the first remaining selected element.
		selection.removeItem(item);
		list.remove(item);

		selection.restore();
		return item;
	}


	public Object[] removeItems(Object[] items) {
		if (!(listModel instanceof BoundList)) {
			return null;
		}

		BoundList list = (BoundList) listModel;
		Selection selection = new Selection(table, listModel, 3);
		selection.save();
		selection.clear();

		for (int i = 0; i < items.length; i++) {
			selection.removeItem(items[i]);
			list.remove(items[i]);
		}

		selection.restore();
		return items;
	}

	/**
	 * Returns null when there are no comparators or the mapped original column falls outside the
	 * array.
	 */
	public Comparator getComparator(int column) {
		Comparator[] c = getComparators();
		int originalColumn = getOriginalColumn(column);
		return (c != null) && (originalColumn >= 0) && (originalColumn < c.length) ? c[originalColumn] : null;
	}


	private Comparator[] getComparators() {
		// When the default is null the lookup repeats on every call.
		if (comparators == null) {
			comparators = getDefaultComparators();
		}
		return comparators;
	}


	/**
	 * Subclasses return comparators indexed by original column; null means client sorting always
	 * beeps.
	 */
	public Comparator[] getDefaultComparators() {
		return null;
	}


	/**
	 * Subclasses return the server-side ordering property for an original column; null makes
	 * delegated sorting beep.
	 */
	public String getOrderingProperty( int column ) {
		return null;
	}


	public ListModel getListModel() {
		return listModel;
	}


	public final String getId() {
		return id;
	}


	/**
	 * The Settings key is fixed at construction from the original column of the view index shifted
	 * by the fixed count, so the table must already be set.
	 */
	class ColumnWidthListener implements PropertyChangeListener {
		private final int column;
		private final String key;

		public ColumnWidthListener(String id, int column) {
			this.column = column;
			key = "table." + id + ".column.width." + getOriginalColumn( column + table.getModel().getColumnCount() - table.getColumnModel().getColumnCount() );
		}

		public void propertyChange(PropertyChangeEvent e) {
			// The bound check matters because a later initColumnModel can replace columns with a
			// shorter array.
			if ("width".equals(e.getPropertyName()) && column < columns.length) {
			    // A new width equal to the column's minimum width is not stored.
			    if (e.getNewValue().toString().equals(String.valueOf(columns[column].getMinWidth()))) {
			        return;
			    }
				Settings.set(key, e.getNewValue().toString());
			}
		}
	}


	/**
	 * Its constructor resets the outer columnPositions to the identity order of the given size as
	 * a side effect.
	 */
	class ColumnMoveListener implements TableColumnModelListener  {
		private final String key;

		public ColumnMoveListener(int colCount) {
			key = "table." + id + ".column.order";
			columnPositions = new int[ colCount ];
			for ( int i = 0; i < colCount; i ++ ) {
				columnPositions[i] = i;
			}
		}

		public void columnAdded(TableColumnModelEvent e) {
		}

		public void columnMarginChanged(ChangeEvent e) {
		}

		public void columnRemoved(TableColumnModelEvent e) {
		}

		public void columnSelectionChanged(ListSelectionEvent e) {
		}

		public void columnMoved(TableColumnModelEvent e) {
			// Move events between equal indexes change nothing and are not stored.
			if ( e.getFromIndex() == e.getToIndex() )
				return;
			int fixedSize = table.getModel().getColumnCount() - table.getColumnModel().getColumnCount();
			// View indexes are shifted by the fixed count because columnPositions also covers the
			// removed leading columns.
			move( columnPositions, e.getFromIndex() + fixedSize, e.getToIndex() + fixedSize );
			Settings.set(key, AbstractListbasedTableModel.arrayToString( columnPositions) );
		}
	}

	/**
	 * Move a specified number to a new position in an array.
	 *
	 * @param array the array to be modified.
	 * @param from the element number to be moved.
	 * @param to the insertion position.
	 */
	private static void move(int[] array, int from, int to) {
		if (from < to) {
			int tmp = array[from];
			System.arraycopy(array, from + 1, array, from, to - from);
			array[ to ] = tmp;
		} else if (from > to) {
			int tmp = array[from];
			System.arraycopy(array, to, array, to + 1, from - to);
			array[ to ] = tmp;
		}
	}

	/**
	 * Translate an array of ints to a string, ';' separated.
	 *
	 * @param   array the array to translate
	 * @return  a new String object
	 */
	private static String arrayToString(int[] array) {
		// Example: {2,0,1} becomes "2;0;1"; an empty array becomes "".
		StringBuffer s = new StringBuffer();

		if (array.length > 0) {
			s.append(array[0]);
		}

		for (int i = 1; i < array.length; i++) {
			s.append(';').append(array[i]);
		}

		return s.toString();
	}


	/**
	 * Forwards list events as row events with the same indexes, since row i is list element i.
	 */
	class Listener implements ListDataListener {
		public void intervalAdded(ListDataEvent e) {
			fireTableRowsInserted(e.getIndex0(), e.getIndex1());
		}

		public void intervalRemoved(ListDataEvent e) {
			fireTableRowsDeleted(e.getIndex0(), e.getIndex1());
		}

		public void contentsChanged(ListDataEvent e) {
			fireTableRowsUpdated(e.getIndex0(), e.getIndex1());
		}
	}




	/**
	 * Records selected rows as list elements and the anchor element, so the selection can be
	 * reapplied after rows move. With a null table or list model every method does nothing,
	 * because save never fills the element list.
	 */
	public static class Selection {
		private JTable table;
		private ListModel listModel;
		private int restoreMode;
		private JListControl listControl;
		private ArrayList selected = null;
		private Object anchor;

		/**
		 * Construct new selection instance.
		 *
		 */
		public Selection(JTable t, ListModel lm, int mode) {
			table = t;
			listModel = lm;

			if ((table == null) || (listModel == null)) {
				return;
			}

			restoreMode = mode;

			// The nearest JListControl ancestor, if any, is told when a restore is running and
			// which mode the caller passed.
			Component c = table.getParent();
			while ((c != null) && !(c instanceof JListControl)) {
				c = c.getParent();
			}
			listControl = (JListControl) c;
		}


		public void save() {
			if ((table == null) || (listModel == null)) {
				return;
			}

			if (listControl != null) {
				listControl.setSelectionMode(restoreMode);
				listControl.setRestoringSelection(true);
			}

			int[] rows = table.getSelectedRows();
			selected = new ArrayList();

			int size = listModel.getSize();
			int pos = table.getSelectionModel().getAnchorSelectionIndex();
			// The anchor element is kept only if the anchor index lies within the list.
			anchor = (((size > 0) && (pos >= 0) && (pos < size))) ? listModel.getElementAt(pos) : null;

			for (int i = 0; i < rows.length; i++) {
				selected.add(listModel.getElementAt(rows[i]));
			}
		}


		public void clear() {
			if (table == null) {
				return;
			}

			table.clearSelection();
		}


		public void restore() {
			if (selected == null) {
				return;
			}

			int[] indices = new int[selected.size()];
			int indexCount = 0;
			int anchorIndex = -1;
			int i;

			// Scans rows from last to first, consuming each matched saved element once, so each
			// saved entry selects at most one row.
			for (i = (listModel.getSize() - 1); (selected.size() > 0) && (i >= 0); i--) {
				Object item = listModel.getElementAt(i);
				int j = selected.indexOf(item);

				if (j >= 0) {
					if (item.equals(anchor)) {
						// the anchor row is selected last
						anchorIndex = i;
					} else {
						indices[indexCount++] = i;
					}

					selected.remove(j);
				}
			}

			// If the anchor element is gone, the last collected index, which is the lowest matched
			// row, becomes the anchor. Example: matches at rows 5 and 2 give indices {5,2}, and
			// row 2 becomes the anchor.
			if ((anchor != null) && (anchorIndex < 0) && (indexCount > 0)) {
				anchorIndex = indices[--indexCount];
			}

			for (i = 0; i < indexCount; i++) {
				table.addRowSelectionInterval(indices[i], indices[i]);
			}
			// The anchor row is added last so the selection model's anchor ends on it.
			if (anchorIndex >= 0) {
				if (listControl != null) {
					listControl.setRestoringSelectionAnchor(true);
				}
				table.addRowSelectionInterval(anchorIndex, anchorIndex);
				table.getSelectionModel().setAnchorSelectionIndex(anchorIndex);
			}

			// Ends the restore by clearing both restoring flags and resetting the selection mode
			// to 0.
			if (listControl != null) {
				listControl.setRestoringSelectionAnchor(false);
				listControl.setRestoringSelection(false);
				listControl.setSelectionMode(0);
			}
		}


		public void addItem(Object item, boolean asAnchor) {
			// Works only after save; an item already listed is not added twice.
			if (selected == null) {
				return;
			}

			if (!selected.contains(item)) {
				selected.add(item);
			}

			if (asAnchor) {
				anchor = item;
			}
		}


		public void removeItem(Object item) {
			if ((selected == null) || (item == null)) {
				return;
			}

			selected.remove(item);

			if (item.equals(anchor)) {
				// When the anchor is removed, the first remaining selected element becomes the new
				// anchor, or null.
				anchor = (selected.size() > 0) ? selected.get(0) : null;
			}
		}
	}



    /**
     * Counts visible entries until the requested view index is reached, then maps through partial.
     * Example: visibility {1,0,1,1}, visibleColumn 1 stops at col 2; with partial {0,1,5,6} the
     * result is 5. An index past the visible count ends at col = length, which yields -1 when
     * partial is set.
     */
    public int getOriginalColumn(int visibleColumn) {
        int col, colCount = -1;

        for (col = 0; col < columnVisible.length; col++) {
            if (columnVisible[col] > 0) colCount++;
            if (colCount == visibleColumn) break;
        }

        return (partial == null) ? col : ((col >= 0) && (col < partial.length) ? partial[col] : -1);
    }
 

    public int getOriginalColumnfromAll(int Column) {
       
        // Maps a full-header index through partial, returning -1 outside its range.
        return (partial == null) ? Column : ((Column >= 0) && (Column < partial.length) ? partial[Column] : -1);
    }

    /**
     * @deprecated use {@link #getVisibleColumn(JTable, int)}
     */
    @Deprecated
    public int getVisibleColumn(int col) {
    	return getVisibleColumn( table, col );
    }
    
    public int getVisibleColumn( JTable table, int col ) {
        // The fixed-column shift applies only to this model's own table; for another table the
        // index is used as given, and -1 is returned out of range.
        int fixedSize = table == this.table ? table.getModel().getColumnCount() - table.getColumnModel().getColumnCount() : 0;
        return (fixedSize+col >= 0) && (fixedSize+col < columnPositions.length) ? columnPositions[ fixedSize+col ] : -1;
    }

    public int getVisibleColumnBy( int col) {
        // Reads columnPositions directly, without the fixed-column shift or a bounds check.
        return columnPositions[ col ];
    }
    
    /**
     * @return the fixedSize of this table
     */
    public int getFixedColumnNumber(){
    	return fixedSize;
    }

    public int getLastSortOrderColumn(){
    	return lastSortOrderColumn;
    }
    
    public boolean isAscending(){
    	return commonAscending;
    }
    
    /**
     * Reorders the columns in the specified table. Column col2 is
     * arranged right behind col1 in the given table, if both columns
     * are visible.
     */
	public void reorderGroupedColumns(JTable table, int col1, int col2) {
		// Nothing moves unless both columns are visible.
		if (!isColumnVisible(col1) || !isColumnVisible(col2))
			return;

		int viewColumn1 = table.convertColumnIndexToView(col1);
		int viewColumn2 = table.convertColumnIndexToView(col2);
		// When col2 sits to the right but not adjacent, it is pulled just after col1. When it sits
		// to the left, moving it to col1's slot shifts col1 left by one. Example: col1 at view 4
		// and col2 at view 1 give col1 at 3 and col2 at 4.
		if (viewColumn1 + 1 < viewColumn2) {
			table.moveColumn(viewColumn2, viewColumn1 + 1);
		} else if (viewColumn2 < viewColumn1) {
			table.moveColumn(viewColumn2, viewColumn1);
		}
	}
	
	public boolean isColumnVisible(int col) {
		// Only an entry of exactly 1 counts as visible; out-of-range indexes return false.
		return col >= 0 && col < columnVisible.length ? columnVisible[col] == 1 : false;
	}
}
