/*
 * Renders a table column header as a panel with a text label in the centre and a sort-arrow label
 * on the east side. The table, its header and its list-based model refill both labels on each
 * render call. The column the model last sorted by gets the arrow and a darker background, and the
 * header of the companion fixed or scrolling table is repainted so both headers agree. When the
 * table wants more than one header line, the caption is split on "|" into rows of an HTML table,
 * and the widest line sets the preferred width. paint then adds the bottom border and the
 * right-hand divider.
 */
package com.caltelix.common.styled;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swingx.AbstractListbasedTableModel;
import com.zenriro.common.util.StringUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public class StyledTableHeaderRenderer extends JLabel implements TableCellRenderer, StyledConstants {
    /**
     * Splits a header caption into its lines when the table uses multi-line headers.
     */
    private static final String LINE_SEPARATOR = "|";
    private final Icon tableMarkedIcon = SwingBuilder.getImageIcon("com/caltelix/common/styled/images/als_favorit_markieren.png");
    private final Icon ascendingIcon = SwingBuilder.getImageIcon("com/caltelix/logiweb/common/ui/images/xs/pfeil-sortierrichtung-aufsteigend.png");
    private final Icon descendingIcon = SwingBuilder.getImageIcon("com/caltelix/logiweb/common/ui/images/xs/pfeil-sortierrichtung-absteigend.png");

    /**
     * These four fields are set in initRenderer and read in paint and getPreferredSize. They
     * therefore always describe the column rendered last, because one instance serves every
     * column.
     */
    private boolean isFixedColumnHeader = false;
    private boolean isLastColumn = false;
    private boolean hasFixedColumnWidth = false;
    private int preferredWidth = 0;

    /**
     * Reports a height of at least 31 pixels, whatever its real bounds are.
     */
    private final JLabel renderer = new DefaultTableCellRenderer() {
        @Override
        public int getHeight() {
            return 31 > super.getHeight() ? 31 : super.getHeight();
        }
    };

    /**
     * Holds the sort arrow and reports the same 31-pixel minimum height as the text label.
     */
    private final JLabel sortingLabel = new JLabel() {
        @Override
        public int getHeight() {
            return 31 > super.getHeight() ? 31 : super.getHeight();
        }
    };

    public StyledTableHeaderRenderer() {
        setOpaque(true);
        setBackground(MAN_BACKGROUND_COLOR);
        setLayout(new BorderLayout());

        renderer.setOpaque(false);
        add(renderer, BorderLayout.CENTER);

        // The 6-pixel right padding keeps the arrow clear of the divider that paint draws on the
        // right edge.
        sortingLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 6));
        add(sortingLabel, BorderLayout.EAST);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
        // Only the child labels are configured here; the panel itself is returned, so its
        // text-plus-arrow layout is what gets painted.
        initRenderer(renderer, table, value, isSelected, hasFocus, row, column);
        return this;
    }

    /**
     * 
     * @param renderer
     * @param table
     * @param value
     * @param isSelected
     * @param hasFocus
     * @param row
     * @param column
     */
    protected void initRenderer(final JLabel renderer, final JTable table, final Object value, final boolean isSelected,
        final boolean hasFocus, final int row, final int column) {
        // Reset on every call because the instance is reused for each column; only the sorted
        // column changes the background and shows the arrow again.
        setBackground(MAN_BACKGROUND_COLOR);
        sortingLabel.setVisible(false);
        if (table != null) {
            // The table's default renderer must be a StyledTableCellRenderer; its flag tells
            // whether this table is the fixed-column part.
            isFixedColumnHeader =
                ((StyledTableCellRenderer) table.getDefaultRenderer((Class<?>) null))
                    .isFixedColumnRenderer();
            // For example, in a table with 5 columns, column 4 is the last one.
            isLastColumn = table.getColumnCount() == column + 1;

            JTableHeader header = table.getTableHeader();
            if (header != null) {
                // A header that cannot take focus is treated as having fixed column widths, which
                // makes paint draw a solid divider instead of a gradient.
                hasFixedColumnWidth = !header.isFocusable();
                renderer.setForeground(header.getForeground());
                renderer.setFont(header.getFont());
            }
        }

        // In the fixed table, column 0 shows only the centred marker icon with no text; it also
        // skips the sort arrow and the multi-line layout.
        if (isFixedColumnHeader && column == 0) {
            renderer.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));
            renderer.setHorizontalAlignment(JLabel.CENTER);
            renderer.setIcon(tableMarkedIcon);
            renderer.setText(null);
        } else {
            renderer.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 0));
            renderer.setHorizontalAlignment(JLabel.LEFT);
            renderer.setIcon(null);
            renderer.setText(value == null ? "" : value.toString());

            AbstractListbasedTableModel tableModel = (AbstractListbasedTableModel) table.getModel();
            // Maps the view column to the model's visible column and then to the original column
            // index, so it can be compared with the model's last sort column.
            int originalColumn =
                tableModel.getOriginalColumn(tableModel.getVisibleColumn(table, column));

            // repaint the header of the companion (fixed / not fixed) table
            {

                // Expects the table to sit in a viewport inside a JScrollPane: the scrolling table
                // is the viewport view and the fixed table is the row-header view.
                JScrollPane pane = (JScrollPane) table.getParent().getParent();
                if (isFixedColumnHeader) {
                    JTable notFixedTable = (JTable) pane.getViewport().getView();
                    if (tableModel.getLastSortOrderColumn() == originalColumn) {
                        notFixedTable.getTableHeader().repaint();
                    }

                } else if (pane.getRowHeader() != null) {
                    JTable fixedTable = (JTable) pane.getRowHeader().getView();
                    if (tableModel.getLastSortOrderColumn() == originalColumn) {
                        fixedTable.getTableHeader().repaint();
                    }
                }
            }
            // For example, if the model last sorted original column 3 in ascending order, that
            // header gets the ascending arrow and the border-colour background.
            if (tableModel.getLastSortOrderColumn() == originalColumn) {
                sortingLabel
                    .setIcon(tableModel.isAscending() ? ascendingIcon : descendingIcon);
                sortingLabel.setVisible(true);
                setBackground(MAN_BORDER_COLOR);
            }
        }

        // The panel's own layout width is the default; multi-line headers replace it below.
        preferredWidth = super.getPreferredSize().width;

        int headerSize = ((StyledTable) table).getHeaderSize();
        // A header size of 1 or less keeps the single-line label; the marker column of the fixed
        // table never gets the multi-line layout.
        if (headerSize > 1 && (!isFixedColumnHeader || column != 0)) {
            // The border is dropped because the HTML table, sized to the column width, does the
            // centring itself.
            renderer.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            preferredWidth = 0;

            FontMetrics fm = getFontMetrics(getFont());
            int columnWidth = table.getColumnModel().getColumn(column).getWidth();

            String[] splits = StringUtilities.split(renderer.getText(), LINE_SEPARATOR);
            // Padding only happens when there are fewer parts than header lines and the last part
            // is in square brackets.
            if (splits.length > 0 && splits.length < headerSize) {
                String lastLine = splits[splits.length - 1].trim();
                // Worked example: headerSize 3 and text "Weight|[kg]" give the parts "Weight" and
                // "[kg]". The first part is kept, the middle loop adds nothing, one empty string
                // is inserted (3 - 2), and "[kg]" is appended. The rows become "Weight", "" and
                // "[kg]", so the bracketed part ends on the bottom line.
                if (lastLine.startsWith("[") && lastLine.endsWith("]")) {

                    List<String> splitList = new ArrayList<String>();
                    splitList.add(new String(splits[0]));

                    int c = splits.length - 1;
                    for (int i = 1; i < c; i++) {
                        splitList.add(new String(splits[i]));
                    }
                    int c1 = headerSize - splits.length;
                    for (int i = 0; i < c1; i++) {
                        splitList.add("");
                    }
                    // With a single part, index 0 already holds it, so it is not appended twice.
                    // For example, "[kg]" with headerSize 2 becomes "[kg]" and "".
                    if (splits.length > 1) {
                        splitList.add(new String(splits[splits.length - 1]));
                    }

                    splits = splitList.toArray(new String[] {});
                }
            }

            // The HTML table is as wide as the column's current width, so the centred rows line up
            // over the column.
            StringBuffer sb =
                new StringBuffer("<HTML>").append("<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=\"").append(
                    columnWidth).append("\">");
            // Exactly headerSize rows are always written, and missing lines get a blank row, so
            // every header keeps the same line count; the last row gets the grey colour attribute.
            for (int i = 0; i < headerSize; i++) {
                sb
                    .append("<tr align=\"center\" ")
                    .append(i == headerSize - 1 ? "color=\"rgb(131,138,146)\"" : "")
                    .append(">")
                    .append(i < splits.length ? splits[i].trim() : "&nbsp")
                    .append("</tr>");
                // Tracks the widest trimmed line, measured with this panel's font metrics.
                if (i < splits.length && fm.stringWidth(splits[i].trim()) > preferredWidth) {
                    preferredWidth = fm.stringWidth(splits[i].trim());
                }
            }
            // Adds 12 pixels to the widest line to give the preferred width.
            preferredWidth += 12;
            sb.append("</table>").append("</HTML>");
            renderer.setText(sb.toString());
        }
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();

        // preferredWidth is 0 only before the first render call; in that case the width is the sum
        // of the text and arrow labels' widths.
        if (preferredWidth > 0) {
            size.width = preferredWidth;
        } else {
            size.width = renderer.getPreferredSize().width + sortingLabel.getPreferredSize().width;
        }

        return size;
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);

        Graphics2D g2 = (Graphics2D) g;

        // Draw bottom
        g2.setPaint(MAN_BORDER_COLOR);
        // The bottom border runs across the full width in the border colour.
        g2.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);

        // Divider rules: headers with fixed column widths get a solid line on every column, and so
        // does the fixed table's last column. The scrolling table's last column gets no divider.
        // All other columns get a gradient line.
        if (!hasFixedColumnWidth && (!isFixedColumnHeader || !isLastColumn)) {
            if (!isLastColumn) {
                // Draw shadow
                g2.setPaint(new GradientPaint(
                    getWidth() - 1,
                    0,
                    MAN_BORDER_COLOR,
                    getWidth() - 1,
                    getHeight(),
                    MAN_BACKGROUND_COLOR));
                // The gradient fades from the border colour at the top to the background colour at
                // the bottom.
                g2.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight());
            }
        } else {

            g2.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight());
        }
    }

}
