/*
 * Builds a list model whose rows are semicolon-separated strings and a StyledTable over it with a
 * header adjustment adapter. It then moves the first column into a FixedColumnTable in the scroll
 * pane's row header and shows everything in a frame, all on the event thread. The assertions check
 * how the columns are split between row header and main table, that both tables share one model
 * and one row selection, and that a double click near the right edge of a narrow column's header
 * widens that column to at least its widest cell.
 */
package com.caltelix.common.styled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.StringReader;
import java.util.PropertyResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import org.junit.jupiter.api.Test;

/**
 * A styled table of a list, its first column fixed (kept in the row header) and its columns adjusted by a double
 * click on the header, as a caller builds it.
 */
class StyledTableTest
{
    @Test
    void theFixedColumnSharesModelAndSelectionAndADoubleClickWidensAColumn() throws Exception
    {
        // Everything runs inside invokeAndWait, so the components are built and queried on the
        // event thread. Any throwable from the lambda, a failed assertion included, reaches the
        // test thread wrapped by invokeAndWait.
        SwingUtilities.invokeAndWait(() -> {
            try
            {
                final DefaultListModel<String> rows = new DefaultListModel<String>();
                rows.addElement("M-AC 102;Anna Berger;a city with a rather long name");
                rows.addElement("HH-NL 7;Jens Petersen;Hamburg");
                // The bundle lists three header texts and three widths in column order. The third
                // width, 40, is the one the city column is expected to have before the double
                // click.
                StyledTableModel model = new StyledTableModel("demo",
                    new PropertyResourceBundle(new StringReader("demoHeader=vehicle;driver;city\ndemoWidths=80;100;40")), rows) {
                    @Override
                    public String getRowKey(int row)
                    {
                        // The row key is the first field, e.g. "M-AC 102" for row 0, which is also
                        // what the fixed column shows.
                        return rows.get(row).split(";")[0];
                    }

                    @Override
                    public Object getValue(int row, int column)
                    {
                        // The row is split anew on each call. Column 2 of row 0 is "a city with a
                        // rather long name", far wider than 40 pixels, so the double click has
                        // room to widen it.
                        return rows.get(row).split(";")[column];
                    }
                };
                StyledTable table = new StyledTable();
                // With auto resize off the columns keep their configured widths instead of being
                // stretched to the viewport. Without this the city column would not start at
                // exactly 40.
                table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                model.initTable(table);
                // The adapter is not kept in a variable, yet the later double click still widens
                // the column, so constructing it is enough to attach it to the table.
                new TableColumnAdjustmentAdapter(table);
                JScrollPane scroll = new JScrollPane(table);
                FixedColumnTable fixed = new FixedColumnTable(1, scroll, false);
                JFrame frame = new JFrame();
                frame.getContentPane().add(scroll);
                frame.setSize(300, 200);
                frame.setVisible(true);
                // Validating lays out the header, so getHeaderRect returns real geometry before
                // the click position is computed from it.
                frame.validate();

                JTable rowHeader = fixed.getFixedTable();
                assertSame(rowHeader, scroll.getRowHeader().getView());
                // The model's three columns are split one to the row header and two to the main
                // table.
                assertEquals(1, rowHeader.getColumnCount());
                assertEquals(2, table.getColumnCount());
                assertEquals("M-AC 102", rowHeader.getValueAt(0, 0));
                // Column 0 of the main table is the driver, because the vehicle column was moved
                // into the row header.
                assertEquals("Anna Berger", table.getValueAt(0, 0));
                assertSame(table.getModel(), rowHeader.getModel());
                // Selecting row 1 in the main table must show up as the row header's selection
                // too, so both tables stay in step row for row.
                table.setRowSelectionInterval(1, 1);
                assertEquals(1, rowHeader.getSelectedRow());

                // a double click on the header inside the narrow city column fits it to its longest cell
                TableColumn city = table.getColumnModel().getColumn(1);
                assertEquals(40, city.getWidth());
                JTableHeader header = table.getTableHeader();
                Rectangle r = header.getHeaderRect(1);
                // The click lands 2 pixels left of the right edge of the city header, halfway
                // down, with a click count of 2 and the primary button.
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, r.x + r.width - 2, r.height / 2, 2, false, MouseEvent.BUTTON1));
                // The target width is the preferred width of row 0's rendered city cell, i.e. the
                // long city name.
                int fit = table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1).getPreferredSize().width;
                // Only a lower bound is checked, so a column made wider than the cell still
                // passes.
                assertTrue(city.getWidth() >= fit, city.getWidth() + " < " + fit);
                frame.dispose();
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        });
    }
}
