package com.caltelix.common.styled;

import com.zenriro.common.util.Translator;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class StyledTableCellRenderer extends JLabel implements TableCellRenderer, StyledConstants {
    private static final int markingColumnMaxWidth = 27;
    protected boolean isSelected = false;
    private boolean isRowMarkable = false;
    private boolean isMarked = false;
    private boolean isFixedColumnRenderer = false;
    private boolean isFirstFixedColumn = false;
    private boolean isLastFixedColumn = false;
    private boolean isMouseOver = false;
    private boolean hasFixedColumnWidth = false;
    private int markingColumnWidth = 0;

    public StyledTableCellRenderer() {
        super();
        setFont(MAN_REGULAR_FONT);
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;

        Color bg = isFirstFixedColumn ? (isMouseOver ? MAN_MARKING_COLOR : MAN_BACKGROUND_COLOR) : Color.white;

        g2.setPaint(bg);
        g2.fillRect(0, 1, getWidth(), getHeight());

        super.paintComponent(g);

        g2.setPaint(new GradientPaint(0, getHeight() - 8, new Color(48, 60, 73, 0), 0, getHeight(), new Color(48, 60, 73, 14)));
        g2.fillRect(0, getHeight() - 8, getWidth(), getHeight());

        g2.setPaint(MAN_BORDER_COLOR);
        g2.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);

        if (isLastFixedColumn || hasFixedColumnWidth) {
            g2.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight());
        }

        // Paint selected or marked rows over with a translucent highlight color
        if ((isSelected || isMarked) && (!isFirstFixedColumn || isMarked)) {
            final float alpha = 0.20f;
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
            g2.setPaint((isFirstFixedColumn ? MAN_HEADER_SELECTION_COLOR : (isSelected ? MAN_SELECTION_COLOR : MAN_MARKING_COLOR)));
            g2.fillRect(0, 1, getWidth(), getHeight());
        }
    }

    /**
     * @param table    The Table in which this Cell resides
     * @param value    The value of this Cell
     * @param selected Whether the Cell is selected
     * @param focused  Whether the cell has the focus
     * @param row      The Cell's row
     * @param column   The Cell's column
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
     * java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
        isSelected = selected;
        hasFixedColumnWidth = !table.isFocusable();

        if (table instanceof StyledTable) {
            isMouseOver = ((StyledTable) table).getRowAtMouse() == row && ((StyledTable) table).getColumnAtMouse() == column;
        }

        isMarked = false;

        TableModel model = table.getModel();
        if (model instanceof StyledTableModel) {
            isMarked = ((StyledTableModel) model).isRowMarked(row);
        }

        isFirstFixedColumn = isFixedColumnRenderer && column == 0;
        isLastFixedColumn = isFixedColumnRenderer && table.getColumnCount() == column + 1;
        setBorder(new EmptyBorder(0, 6, 0, 0));
        this.setHorizontalAlignment((isRowMarkable && isFirstFixedColumn) ? SwingConstants.CENTER : SwingConstants.LEFT);
        this.setText((isRowMarkable && isFirstFixedColumn) ? Integer.toString(row + 1) : (value != null ? value.toString() : null));

        if (isRowMarkable && isFirstFixedColumn) {
            setBorder(new EmptyBorder(0, 0, 0, 0));
            TableColumn col = table.getColumnModel().getColumn(0);

            if (markingColumnWidth == 0) {
                markingColumnWidth = markingColumnMaxWidth;
                col.setMaxWidth(markingColumnWidth);
            }

            FontMetrics metrics = table.getFontMetrics(table.getFont());
            int width = metrics.stringWidth(getText()) +12;

            if (markingColumnWidth < width) {
                markingColumnWidth = width;
                col.setMaxWidth(markingColumnWidth);
            }
        }

        this.setToolTipText((isFirstFixedColumn && isMouseOver) ? Translator.get("tooltip.markRow") : null);
        
        return this;
    }

    /**
     * Set the Table as being the table which is a static column yes or no
     *
     * @param fixed frozen
     */
    public void setAsFixedColumnRenderer(boolean fixed) {
        isFixedColumnRenderer = fixed;
    }

    /**
     * Check whether this is a Table which is fixed at the left side or not
     *
     * @return true if Table is a fixed column Table
     */
    public boolean isFixedColumnRenderer() {
        return isFixedColumnRenderer;
    }

    /**
     * Set the table as row markable
     *
     * @param markable markable or not
     */
    public void setRowMarkable(boolean markable) {
        isRowMarkable = markable;
    }

}
