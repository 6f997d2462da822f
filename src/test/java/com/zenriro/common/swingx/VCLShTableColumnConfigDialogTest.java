/*
 * Opens the column configuration dialog over a table whose ItemModel has the columns customer and
 * weight, moves one visible column to the hidden list and presses OK. It then checks what the
 * refresher received, the table's columns and the stored visibility. A second dialog has a
 * trailing column with an empty name and is markable; the check there is which column indexes
 * reach the refresher. The remembered visibility is removed after each test.
 */
package com.zenriro.common.swingx;

import static com.zenriro.TestSupport.field;
import static com.zenriro.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caltelix.logiweb.common.ui.fx.JComboBoxPane;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Settings;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javafx.embed.swing.JFXPanel;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The column configuration dialog of a list: a column moved to the hidden ones is hidden from the table when OK is
 * pressed; in a list with a mark column (markable) the lists leave the mark column out.
 */
class VCLShTableColumnConfigDialogTest
{
    /**
     * Set inside the test on the event thread and disposed after it.
     */
    private JFrame frame;

    @AfterEach
    void close() throws Exception
    {
        SwingUtilities.invokeAndWait(frame::dispose);
        // Removes the remembered visibility so the next run starts with all columns visible.
        Settings.remove("table.items.column.visibility.last");
    }

    /** Opens the dialog, moves the entry of its visible columns to the hidden ones and presses OK. */
    private static void hide(VCLShTableColumnConfigDialog dialog, int entry) throws Exception
    {
        // invokeLater because commandRequest does not return while the dialog is open.
        SwingUtilities.invokeLater(() -> {
            try
            {
                dialog.commandRequest(null);
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
        });
        JControl control = dialog.getControl();
        JComboBoxPane<?> profiles = field(control, "columnProfileChooser");
        // Waits for the profile chooser to have a selection as well as for the dialog to show,
        // before the lists are touched.
        waitFor(() -> control.isShowing() && profiles.getSelectedItem() != null);
        JList<?> visible = field(control, "visible");
        SwingUtilities.invokeAndWait(() -> {
            // The entry is an index into the visible list as shown, not a model column number.
            visible.setSelectedIndex(entry);
            control.doCommand("table.column.config.invisibleAction");
            control.doCommand("okAction");
        });
        waitFor(() -> !control.isShowing());
    }

    @Test
    void hidesAColumnAndLeavesTheMarkColumnOut() throws Exception
    {
        new JFXPanel();
        JTable table = new JTable();
        // An empty BoundList is enough, since only the columns are used.
        ListControlTest.ItemModel model = new ListControlTest.ItemModel(new BoundList());
        SwingUtilities.invokeAndWait(() -> {
            model.initTable(table);
            frame = new JFrame("column test");
            frame.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
            frame.setSize(500, 400);
            frame.setVisible(true);
            CommonContext.set("DESKTOP", frame.getContentPane());
        });
        AtomicReference<Object[]> shown = new AtomicReference<Object[]>();
        DefaultCallable refresher = new DefaultCallable() {
            @Override
            public Object call(Object visibleColumns)
            {
                shown.set((Object[]) visibleColumns);
                // One slot per column, set to 1 for each visible index: visible {0} gives [1, 0].
                int[] map = new int[model.getColumnNames().length];
                for (Object column : (Object[]) visibleColumns)
                    map[(Integer) column] = 1;
                model.setColumnVisibility(map);
                // Rebuilding the table from the model drops the hidden columns.
                model.initTable(table);
                return map;
            }
        };

        // Not markable, so both columns are listed.
        VCLShTableColumnConfigDialog dialog = new VCLShTableColumnConfigDialog("items", model.getColumnNames(), null,
            refresher, null, false);
        dialog.setParent(table);
        // Entry 1 is weight, so only customer stays visible.
        hide(dialog, 1);
        assertArrayEquals(new Object[] { 0 }, shown.get());
        assertEquals(1, table.getColumnCount());
        assertEquals("customer", table.getColumnName(0));
        // The choice is stored per column as 1 or 0 joined by semicolons.
        assertEquals("1;0", Settings.get("table.items.column.visibility.last"));

        // columns mark, customer, weight: the first entry shown is customer, the mark column stays visible
        VCLShTableColumnConfigDialog marked = new VCLShTableColumnConfigDialog("marked", new Object[] { "customer",
            "weight", "" }, null, new DefaultCallable() {
                @Override
                public Object call(Object visibleColumns)
                {
                    shown.set((Object[]) visibleColumns);
                    // Returns a fixed map without touching the table; only the indexes passed in
                    // are checked.
                    return new int[] { 1, 0, 1 };
                }
            }, null, true);
        marked.setParent(table);
        // Entry 0 is hidden; the refresher gets indexes 0 and 2, so column 1 is the one left out
        // of the three.
        hide(marked, 0);
        assertEquals(Arrays.asList(0, 2), Arrays.asList(shown.get()));
    }
}
