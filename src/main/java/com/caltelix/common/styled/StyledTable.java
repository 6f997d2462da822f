package com.caltelix.common.styled;

import com.zenriro.common.swing.WTable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public class StyledTable extends WTable implements StyledConstants {
    private final StyledTableCellRenderer cellRenderer = new StyledTableCellRenderer();
    private final MouseAdapter cellAtMouseListener = new MouseAdapter() {
        @Override
        public void mouseMoved(MouseEvent me) {
            rowAtMouse = rowAtPoint(me.getPoint());
            columnAtMouse = columnAtPoint(me.getPoint());
            repaint();
        }

        @Override
        public void mouseExited(MouseEvent e) {
            rowAtMouse = -1;
            columnAtMouse = -1;
            repaint();
        }
    };
    private int rowAtMouse = -1;
    private int columnAtMouse = -1;

    private int headerSize = 1;

    private boolean isRowMarkable = false;

    /**
     * Constructor
     */
    public StyledTable() {
        super();
        setFocusable(true);
        getTableHeader().setFont(MAN_REGULAR_FONT_BOLD);
        getTableHeader().setForeground(MAN_GRAY);
    }

    public void setHeaderSize(int lines) {
        headerSize = lines;
    }

    public int getHeaderSize() {
        return headerSize;
    }

    /*
     * Add getPreferredScrollableViewportSize (reduce rows to real number
     * without whitespace below)
     */
    @Override
    public Dimension getPreferredScrollableViewportSize() {
        Dimension size = super.getPreferredScrollableViewportSize();
        size.height = getRowCount() * getRowHeight();

        return size;

    }

    /**
     * Returns the <code>TableCellRenderer</code> that is used to
     * draw the data cells of the table. This renderer will be used
     * for all cells other than the header cells.
     *
     * @param columnClass the <code>Class</code>
     * @return the <code>TableCellRenderer</code> used
     * for table cells
     * @see #setDefaultRenderer
     */
    @Override
    public TableCellRenderer getDefaultRenderer(Class<?> columnClass) {
        return cellRenderer;
    }

    /**
     * Setup default Table attributes
     */
    @Override
    protected void initComponents() {
        this.setIntercellSpacing(new Dimension(0, 0));
        this.setShowGrid(false);
        this.setRowHeight(31);
    }

    @Override
    protected JTableHeader createDefaultTableHeader() {
        return new WTableHeader(getColumnModel()) {
            @Override
            protected TableCellRenderer createDefaultRenderer() {
                return new StyledTableHeaderRenderer();
            }

            @Override
            public void paint(Graphics g) {
                super.paint(g);
                Graphics2D g2 = (Graphics2D) g;
                g2.setPaint(new GradientPaint(0, getHeight() - 8, new Color(48, 60, 73, 0), 0, getHeight(), new Color(48, 60, 73, 14)));
                g2.fillRect(0, getHeight() - 8, getWidth(), getHeight());
                g2.setPaint(MAN_BORDER_COLOR);
                g2.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
                g2.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight());
            }

            public Dimension getPreferredSize() {
                Dimension d = super.getPreferredSize();

                //1 row is normal and has a height of 31
                //each additional row has a height of the font height plus 3
                d.height = (headerSize > 1) ? ((getFontMetrics(getFont()).getHeight() + 3) * headerSize + 6) : 31;
                return d;
            }

            public Dimension getMinimumSize() {
                Dimension d = super.getMinimumSize();
                d.height = (headerSize > 1) ? ((getFontMetrics(getFont()).getHeight() + 3) * headerSize + 6) : 31;
                return d;
            }

            public Dimension getMaximumSize() {
                Dimension d = super.getMaximumSize();
                d.height = (headerSize > 1) ? ((getFontMetrics(getFont()).getHeight() + 3) * headerSize + 6) : 31;
                return d;
            }

            public void updateUI() {
                super.updateUI();
                setFont(StyledConstants.MAN_REGULAR_FONT_BOLD);
                setForeground(StyledConstants.MAN_GRAY);
                setBackground(StyledConstants.MAN_TAB_BACKGROUND_COLOR);

            }
        };
    }

    /**
     * Set the table as the table which is at the left side defining the rows (for
     * example only 1 column)
     *
     * @param fixed frozen
     */
    public void setAsFixedColumnTable(boolean fixed) {
        int c = getColumnCount();

        // Look for the StyledTableCellRenderers
        for (int i = 0; i < c; i++) {
            TableCellRenderer renderer = getColumnModel().getColumn(i).getCellRenderer();
            if (renderer instanceof StyledTableCellRenderer) {
                ((StyledTableCellRenderer) renderer).setAsFixedColumnRenderer(fixed);
            }
        }

        // Set it for the default too
        cellRenderer.setAsFixedColumnRenderer(fixed);
    }

    /**
     * Check if the table is the fixed column table
     *
     * @return true if this is indeed an fixed Column table
     */
    public boolean isFixedColumnTable() {
        return cellRenderer.isFixedColumnRenderer();
    }

    /**
     * Sets the Table for being row markable (shows Row numbers and markable controls)
     *
     * @param markable markable or not
     */
    public void setRowMarkable(boolean markable) {
        isRowMarkable = markable;

        int c = getColumnCount();

        // Look for the StyledTableCellRenderers
        for (int i = 0; i < c; i++) {
            TableCellRenderer renderer = getColumnModel().getColumn(i).getCellRenderer();
            if (renderer instanceof StyledTableCellRenderer) {
                ((StyledTableCellRenderer) renderer).setRowMarkable(markable);
            }
        }

        // Set it for the default too
        cellRenderer.setRowMarkable(markable);

        if (markable) {
            addMouseListener(cellAtMouseListener);
            addMouseMotionListener(cellAtMouseListener);
        } else {
            removeMouseListener(cellAtMouseListener);
            removeMouseMotionListener(cellAtMouseListener);
        }

    }

    /**
     * Check if the table is set as being row markable
     *
     * @return true if table is row markable
     */
    public boolean isRowMarkable() {
        return isRowMarkable;
    }

    /**
     * Get the row which the Mouse is over
     *
     * @return Row by index
     */
    public int getRowAtMouse() {
        return rowAtMouse;
    }

    /**
     * Get the column which the Mouse is over
     *
     * @return Column by index
     */
    public int getColumnAtMouse() {
        return columnAtMouse;
    }

}
