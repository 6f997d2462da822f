/*
 * Opens print previews of a list-backed table and of plain tables, then reads back the header and
 * row labels they lay out. Each header or row becomes one text line, with every cell followed by
 * '|'. The two paper settings are cleared before each test and put back after it, so the print
 * utilities fall back to A4. previewed starts a preview, polls until its dialog is showing,
 * collects the lines, and hides the dialog again. Hiding it means the next call can only find a
 * fresh preview.
 */
package com.zenriro.common.swing.print;

import static com.zenriro.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenriro.common.swingx.AbstractListbasedTableModel;
import com.zenriro.common.swingx.BoundList;
import com.zenriro.common.util.Settings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListResourceBundle;

import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Print preview of a list and of a plain table, without printer settings (as a caller that never opened the printer
 * settings has them): the page is DIN A4.
 */
class TablePrinterTest
{
    private static final String[] PAPER = { "printer.paper.width", "printer.paper.height" };
    /**
     * The values held before each test, null where a key was unset.
     */
    private final String[] kept = new String[PAPER.length];

    @BeforeEach
    void noPaperSettings()
    {
        for (int i = 0; i < PAPER.length; i++)
        {
            kept[i] = Settings.get(PAPER[i]);
            Settings.remove(PAPER[i]);
        }
    }

    @AfterEach
    void keptPaperSettings()
    {
        // Only keys that had a value are written back; keys that were unset stay removed.
        for (int i = 0; i < PAPER.length; i++)
            if (kept[i] != null)
                Settings.set(PAPER[i], kept[i]);
    }

    /** The texts of the header and rows the preview shows, a line per row. */
    private static List<String> previewed(JTable table) throws Exception
    {
        // Posted with invokeLater and polled for, so the test thread never waits on previewTable
        // itself.
        SwingUtilities.invokeLater(() -> TablePrinter.previewTable(table));
        waitFor(() -> preview() != null);
        JDialog dialog = preview();
        List<String> lines = new ArrayList<String>();
        collect(dialog, lines);
        // Hidden dialogs no longer count as showing, so preview() will not return this one again.
        SwingUtilities.invokeAndWait(() -> dialog.setVisible(false));
        return lines;
    }

    private static JDialog preview()
    {
        // The preview is the showing dialog whose content pane's first child is a
        // JPreviewComponent.
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
                && ((JDialog) w).getContentPane().getComponent(0) instanceof JPreviewComponent)
                return (JDialog) w;
        return null;
    }

    private static void collect(Container c, List<String> lines)
    {
        // A header or row adds one line of its trimmed label texts, and its children are not
        // searched further.
        if (c instanceof TablePrinter.TableHeader || c instanceof TablePrinter.TableRow)
        {
            StringBuilder line = new StringBuilder();
            for (Component cell : c.getComponents())
                line.append(((JLabel) cell).getText().trim()).append('|');
            lines.add(line.toString());
            return;
        }
        // Other containers are searched depth first, so lines keep the order of the components.
        for (Component child : c.getComponents())
            if (child instanceof Container)
                collect((Container) child, lines);
    }

    @Test
    void previewsAListAndAPlainTableOnA4() throws Exception
    {
        assertEquals(MediaSizeName.ISO_A4, PrintUtilities.getPrintRequestAttributeSet().get(Media.class));
        // A4 in points at 72 per inch is 595 x 842.
        assertEquals(new Dimension(595, 842), PrintUtilities.getDefaultFormat());

        BoundList rows = new BoundList();
        rows.add(new Object[] { "c01", 10 });
        rows.add(new Object[] { "c02", 20 });
        JTable list = new JTable();
        // The bundle supplies the header keys and column widths under the prefix "items", and the
        // model reads each cell from the row's array.
        new AbstractListbasedTableModel("items", new ListResourceBundle() {
            @Override
            protected Object[][] getContents()
            {
                return new Object[][] { { "itemsHeader", "customer;weight" }, { "itemsWidths", "100;60" } };
            }
        }, rows) {
            @Override
            public Object getValue(int row, int column)
            {
                return ((Object[]) rows.get(row))[column];
            }
        }.initTable(list);
        // The header shows the texts derived from the keys customer and weight.
        assertEquals(Arrays.asList("Customer|Weight (kg)|", "c01|10|", "c02|20|"), previewed(list));

        JTable plain = new JTable(new DefaultTableModel(new Object[][] { { "a", 1 }, { "b", 2 } }, new Object[] { "name", "count" }));
        assertEquals(Arrays.asList("name|count|", "a|1|", "b|2|"), previewed(plain));
        // columns the user moved are printed in the table model's order, each header above its values
        plain.moveColumn(0, 1);
        // After moveColumn the view order is count, name, yet the preview lines stay in model
        // order.
        assertEquals(Arrays.asList("name|count|", "a|1|", "b|2|"), previewed(plain));
        // an empty list still gives a page with its header
        JTable empty = new JTable(new DefaultTableModel(new Object[0][], new Object[] { "name", "count" }));
        assertEquals(Arrays.asList("name|count|"), previewed(empty));
    }
}
