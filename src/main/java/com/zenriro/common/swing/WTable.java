/*
 * A JTable that records whether the latest selection change came from a mouse press, notifies
 * registered listeners after each changeSelection, and keeps selection and columns in step with
 * model changes. Column rebuilding saves the current widths, drops all columns and adds
 * TranslatedTableColumn objects, which get the model as TranslationProvider when it is one; header
 * names also come from that provider. The inner WTableHeader sorts a TableSorter model on a click
 * inside a column and sizes its height from the table's row height. A disabled table, or one with
 * no rows, refuses focus.
 */
package com.zenriro.common.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class WTable extends JTable
{
  /**
   * Listeners added through addUserSelectionListener are held here; the field is package-visible,
   * so classes in the same package can reach it directly.
   */
  PropertyChangeSupport selectionChangeSupport = new PropertyChangeSupport(this);

  /**
   * Set on MOUSE_PRESSED and cleared on release or exit; changeSelection copies it into
   * mouseSelection.
   */
  private boolean mousePressed = false;
  private boolean mouseSelection = false;

  /**
   * Creates a new <code>WTable</code> instance.
   *
   */
  public WTable()
  {
    super();
    initComponents();
  }

  /**
   * Creates a new <code>WTable</code> instance.
   *
   * @param numRows
   * @param numColumns
   */
  public WTable(int numRows, int numColumns)
  {
    super(numRows, numColumns);
    initComponents();
  }

  /**
   * Creates a new <code>WTable</code> instance.
   *
   * @param rowData
   * @param columnNames
   */
  public WTable(Object[][] rowData, Object[] columnNames)
  {
    super(rowData, columnNames);
    initComponents();
  }

  /**
   * Creates a new <code>WTable</code> instance.
   *
   * @param dm
   */
  public WTable(TableModel dm)
  {
    super(dm);
    initComponents();
  }

  /**
   * Creates a new <code>WTable</code> instance.
   *
   * @param dm
   * @param cm
   */
  public WTable(TableModel dm, TableColumnModel cm)
  {
    super(dm, cm);
    initComponents();
  }

  /**
   * Creates a new <code>WTable</code> instance.
   *
   * @param dm
   * @param cm
   * @param sm
   */
  public WTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm)
  {
    super(dm, cm, sm);
    initComponents();
  }

  /**
   * Creates a new <code>WTable</code> instance.
   *
   * @param rowData
   * @param columnNames
   */
  public WTable(Vector rowData, Vector columnNames)
  {
    super(rowData, columnNames);
    initComponents();
  }

  /**
   * Empty hook that every constructor calls after the JTable set-up; subclasses can override it
   * for extra initialization.
   */
  protected void initComponents()
  {
  }

  protected void processMouseEvent(MouseEvent e)
  {
    switch (e.getID())
    {
      case MouseEvent.MOUSE_PRESSED:

        mousePressed = true;
        break;

      case MouseEvent.MOUSE_EXITED:

        // No break here: an exit clears mouseSelection and then falls into the release case, which
        // also clears mousePressed.
        mouseSelection = false;

      case MouseEvent.MOUSE_RELEASED:

        mousePressed = false;
        break;
    }

    // The flags are updated before the superclass dispatches the event, so a selection caused by
    // this press already sees mousePressed as true.
    super.processMouseEvent(e);
  }

  public void changeSelection(int rowIndex, int columnIndex,
      boolean toggle, boolean extend)
  {
    mouseSelection = mousePressed;

    super.changeSelection(rowIndex, columnIndex, toggle, extend);

    // Old and new values differ, so PropertyChangeSupport fires; it skips events whose old and new
    // values are equal.
    selectionChangeSupport.firePropertyChange("selection_changed", true, false);
  }

  public boolean isMouseSelection()
  {
    return mouseSelection;
  }

  public void tableChanged(TableModelEvent evt)
  {
    if (evt.getType() == TableModelEvent.DELETE)
    {
      int first = evt.getFirstRow();
      int last = evt.getLastRow();

      // The deleted rows' index range is deselected before the superclass updates the table for
      // the removal.
      getSelectionModel().removeSelectionInterval(first, last);
    }

    super.tableChanged(evt);
    repaint();
  }

  protected JTableHeader createDefaultTableHeader()
  {
    return new WTableHeader(getColumnModel());
  }

  /**
   * @deprecated Use isFocusable
   */
  @Deprecated
  public boolean isFocusTraversable()
  {
    // Both focus checks also require at least one row, so an empty table is skipped in focus
    // traversal.
    return isEnabled() && getRowCount() > 0 && super.isFocusTraversable();
  }

  @Override
  public boolean isFocusable()
  {
    return isEnabled() && getRowCount() > 0 && super.isFocusable();
  }


    @Override
    public void createDefaultColumnsFromModel() {
        TableModel m = getModel();
        if (m != null) {
            // Widths are read before the columns are removed, and new column i reuses the old
            // width at i. For example, old widths {80, 120} with a three-column model give columns
            // built with 80 and 120, and a third built without a width.
            int[] columsWidth = getColumsWidths();
            // Remove any current columns
            removeAllColumns();
            addColumnsByModel(m, columsWidth);
            
        }
    }

    private void addColumnsByModel(TableModel m, int[] columsWidth) {
        // Create new columns from the data model info
        for (int i = 0; i < m.getColumnCount(); i++) {
            TableColumn newColumn;
            if (i < columsWidth.length) {
                newColumn = new TranslatedTableColumn(i, columsWidth[i]);
            } else {
                newColumn = new TranslatedTableColumn(i);
            }
            addColumn(newColumn);
        }
    }

    private void removeAllColumns()
    {
        TableColumnModel cm = getColumnModel();
        while (cm.getColumnCount() > 0)
        {
            cm.removeColumn(cm.getColumn(0));
        }
    }

    private int[] getColumsWidths()
    {
        TableColumnModel columnModel = getColumnModel();

        // The array length equals the current column count; with no columns yet it is empty, and
        // every new column is built without a width.
        int[] result = new int[columnModel.getColumnCount()];
        for (int i = 0; i < columnModel.getColumnCount(); i++)
        {
            result[i] = columnModel.getColumn(i).getWidth();
        }
        return result;
    }

    
    @Override
    public void addColumn(TableColumn aColumn) {
        super.addColumn(aColumn);
        TableModel model = getModel();
        // Each translated column added while the model is a TranslationProvider receives that
        // model, whether it comes from createDefaultColumnsFromModel or from a caller.
        if (aColumn instanceof TranslatedTableColumn && model instanceof TranslationProvider) {
            ((TranslatedTableColumn) aColumn).setTranslationProvider((TranslationProvider) model);
        }
    }
    
    
    
    @Override
    public String getColumnName(int column) {
        // The view index is turned into a model index first, so columns the user has moved still
        // get their own name.
        int index = convertColumnIndexToModel(column);
        TableModel model = getModel();
        if (model instanceof TranslationProvider) {
            return ((TranslationProvider) model).getTranslation(index);
        } else {
            return model.getColumnName(index);
        }
    }

  public class WTableHeader extends JTableHeader
  {

    /**
     * While false, header clicks are ignored and no sorting happens.
     */
    private boolean isClickable = true;

    public WTableHeader(TableColumnModel cm)
    {
      super(cm);

      addMouseListener(new MouseAdapter()
      {

        public void mouseClicked(MouseEvent evt)
        {
          if (isClickable)
          {
            clickedAtPoint(evt.getX(), evt.getY());
          }
        }
      });

      setFocusable(false);
    }

    public void setClickable(boolean clickable)
    {
      isClickable = clickable;
    }

    public boolean isClickable()
    {
      return isClickable;
    }

    /**
     * Sorts by the clicked column when the click is not near a column edge.
     *
     * @param x
     * @param y
     */
    private void clickedAtPoint(int x, int y)
    {
      // getModel here, and getRowHeight below, resolve to the enclosing WTable, since JTableHeader
      // defines neither.
      TableModel tm = getModel();

      if (!(tm instanceof AbstractTableModel))
      {
        return;
      }

      if (!(tm instanceof TableSorter))
      {
        return;
      }

      TableColumnModel cm = getColumnModel();
      int          width = 0;
      int          col = -1;

      // Adds column widths from the left until the sum reaches x. col ends as the column holding
      // x, as -1 when x is 0 or less, or as the column count when x lies past the last column.
      while (x > width)
      {
        col++;

        if (col >= cm.getColumnCount())
        {
          break;
        }

        width += cm.getColumn(col).getWidth();
      }

      if (0 <= col && col < cm.getColumnCount())
      {
        // Clicks within 3 pixels of either column edge are ignored. With widths 100 and 80 and x =
        // 150, the loop stops at col 1 with width 180, and 103 < 150 < 177, so column 1 is sorted;
        // x = 102 is ignored.
        if (x > width - cm.getColumn(col).getWidth() + 3 && x < width - 3)
        {
          // The column is looked up in the model by its header text, so the sort index is the
          // model column whose name matches that text.
          int newIndex = ((AbstractTableModel) tm).findColumn(
                               cm.getColumn(col).getHeaderValue().toString());

          ((TableSorter) tm).sort(newIndex);
        }
      }
    }

    public void updateUI()
    {
      super.updateUI();

      setFont(UIManager.getFont("Table.font"));
      setBackground(UIManager.getColor("Viewport.background"));
    }

    protected TableCellRenderer createDefaultRenderer()
    {
      DefaultTableCellRenderer label = new DefaultTableCellRenderer()
      {
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column)
        {

          if (table != null)
          {
            JTableHeader header = table.getTableHeader();

            if (header != null)
            {
              setForeground(header.getForeground());
              // Each header cell takes the header's foreground and font but the "control" color as
              // background, and a null value shows as empty text.
              setBackground(UIManager.getColor("control"));
              setFont(header.getFont());
            }
          }

          setText((value == null) ? "" : value.toString());
          setBorder(UIManager.getBorder("TableHeader.cellBorder"));

          return this;
        }
      };

      label.setHorizontalAlignment(JLabel.CENTER);

      return label;
    }

    public Dimension getPreferredSize()
    {
      Dimension d = super.getPreferredSize();

      // Preferred, minimum and maximum heights are all fixed at the table row height plus 3, e.g.
      // 19 for rows of 16; only the width comes from the superclass.
      d.height = getRowHeight() + 3;

      return d;
    }

    public Dimension getMinimumSize()
    {
      Dimension d = super.getMinimumSize();

      d.height = getRowHeight() + 3;

      return d;
    }

    public Dimension getMaximumSize()
    {
      Dimension d = super.getMaximumSize();

      d.height = getRowHeight() + 3;

      return d;
    }
  }

  // Listeners get a "selection_changed" property change on every selection change.

  public void addUserSelectionListener(PropertyChangeListener selectionListener)
  {
    selectionChangeSupport.addPropertyChangeListener(selectionListener);
  }
}
