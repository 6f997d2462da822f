/*
 * Builds a JListControl in a frame before each test; its table model reads rows from the control's
 * item list, and its read callable asks a Query pager for the current page of twelve generated
 * rows. Page commands and the filter and sort controls all go back through Query. applyFilter and
 * applySort store their criterion and reset the pager, and read() filters, sorts and cuts out the
 * current page. The tests run commands on the event thread and compare table columns, the
 * clipboard and a saved CSV file.
 */
package com.zenriro.common.swingx;

import static com.zenriro.TestSupport.field;
import static com.zenriro.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.DefaultComparator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The data list as a caller joins it: a {@link JListControl} over a table model of its own, read page by page by a
 * callable with a filterable, sortable pager as its parameter; its filter and sort controls, double click, copy and
 * save. The rows are customers c01..c12 with their weights 10..120.
 */
class ListControlTest
{
    /**
     * Holds the header names and column widths under the model's prefix "items".
     */
    static final ResourceBundle BUNDLE = new ListResourceBundle() {
        @Override
        protected Object[][] getContents()
        {
            return new Object[][] { { "itemsHeader", "customer;weight" }, { "itemsWidths", "100;60" } };
        }
    };

    /** The columns customer and weight of a row Object[]. */
    static class ItemModel extends AbstractListbasedTableModel
    {
        ItemModel(List<?> rows)
        {
            // The rows must also be a ListModel; the list given by getItemList is cast, and any
            // other list fails here.
            super("items", BUNDLE, (ListModel<?>) rows);
        }

        @Override
        public Object getValue(int row, int column)
        {
            // Each element is an Object[] of {customer, weight}, so the column number indexes
            // straight into it.
            return ((Object[]) getListModel().getElementAt(row))[column];
        }
    }

    /** The pager the list reads with: 5 rows a page, a filter by text in a column, a sort by columns. */
    static class Query extends PageableImpl implements Filterable, Sortable
    {
        /**
         * All twelve rows; a filter or sort never changes this list, only the copy read() builds.
         */
        final List<Object[]> all = new ArrayList<Object[]>();
        /**
         * An empty table means no filter, so read() keeps every row.
         */
        Hashtable<?, ?> filter = new Hashtable<Object, String>();
        Comparator<Object> order = null;

        Query()
        {
            // A page size of 5 gives pages c01-c05, c06-c10 and c11-c12.
            super(5);
            // Weights are i * 10; row 3 gets a semicolon and quotes in its name so the CSV output
            // has to quote and double them.
            for (int i = 1; i <= 12; i++)
                all.add(new Object[] { i == 3 ? "c03; \"x\"" : String.format("c%02d", i), i * 10 });
        }

        public void applyFilter(Object _filter, boolean reset)
        {
            // The reset flag is not consulted; every filter resets the pager.
            filter = (Hashtable<?, ?>) _filter;
            reset();
        }

        public void applySort(Object[] fields, Boolean[] directions, boolean reset)
        {
            // Only the first field and its direction are used, so a sort on several columns sorts
            // by the first one alone.
            final int column = (Integer) fields[0];
            DefaultComparator c = new DefaultComparator() {
                @Override
                protected Object getValue(Object row)
                {
                    return ((Object[]) row)[column];
                }
            };
            c.setAscending(directions[0]);
            order = c;
            reset();
        }

        Object[] read()
        {
            List<Object[]> rows = new ArrayList<Object[]>();
            // Filter key 0 holds the text, matched anywhere in the customer name: "1" keeps c01,
            // c10, c11 and c12.
            for (Object[] row : all)
                if (filter.isEmpty() || row[0].toString().contains(filter.get(0).toString()))
                    rows.add(row);
            if (order != null)
                rows.sort(order);
            // Start row is page times size, for example page 2 gives 10, so the sublist 10-12
            // holds c11 and c12.
            int start = getCurrentPage() * getPageSize();
            List<Object[]> page = rows.subList(start, Math.min(start + getPageSize(), rows.size()));
            // Tells the pager how many rows this page returned, which can be fewer than the page
            // size on the last page.
            setCurrentPageSize(page.size());
            return page.toArray();
        }
    }

    private JFrame frame;
    JListControl list;
    ItemModel model;
    Query query;

    /** A frame with the list, read once; the frame's content is the DESKTOP the framework's dialogs dim. */
    @BeforeEach
    void openList() throws Exception
    {
        // Built on the event thread with invokeAndWait so the list has been read before the test
        // method starts.
        SwingUtilities.invokeAndWait(() -> {
            list = new JListControl("items", new JListComponent(new JListButtonComponent(
                JListButtonComponent.DEFAULT_BUTTONS), null, null));
            // The model reads the control's own item list, which the read callable's results fill.
            model = new ItemModel(list.getItemList());
            model.initTable(list.getTable());
            query = new Query();
            try
            {
                // The callable ignores its parameter and reads from query, which is also handed
                // over as the list's pager.
                list.setReadCallable(new DefaultCallable() {
                    @Override
                    public Object call(Object parameter)
                    {
                        return query.read();
                    }
                }, query);
            }
            catch (Exception e)
            {
                // The lambda may not throw a checked exception, so it is wrapped.
                throw new IllegalStateException(e);
            }
            frame = new JFrame("list test");
            frame.getContentPane().add(list, BorderLayout.CENTER);
            frame.setSize(500, 400);
            frame.setVisible(true);
            // The framework's dialogs look up the parent they dim under DESKTOP.
            CommonContext.set("DESKTOP", frame.getContentPane());
            // The first read, so each test starts on page 0 with c01..c05.
            list.doCommand("refreshAction");
        });
    }

    @AfterEach
    void close() throws Exception
    {
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    /**
     * Reads the column through the table, so it shows only the rows of the current page.
     */
    List<Object> column(int column)
    {
        List<Object> values = new ArrayList<Object>();
        for (int row = 0; row < list.getTable().getRowCount(); row++)
            values.add(list.getTable().getValueAt(row, column));
        return values;
    }

    private boolean canPage(String command)
    {
        return list.getAction(command).isEnabled();
    }

    /**
     * Depth-first search that also tests c itself; it returns the first match or null, searching a
     * matching child twice to return it.
     */
    static <T extends Component> T find(Container c, Class<T> type)
    {
        if (type.isInstance(c))
            return type.cast(c);
        for (Component child : c.getComponents())
            if (child instanceof Container && find((Container) child, type) != null)
                return find((Container) child, type);
        return null;
    }

    /**
     * Only showing windows are searched, so disposed dialogs left in Window.getWindows are passed
     * over.
     */
    static <T extends Component> T findInWindows(Class<T> type)
    {
        for (Window w : Window.getWindows())
            if (w.isShowing() && find(w, type) != null)
                return find(w, type);
        return null;
    }

    @Test
    void pagesFiltersSortsAndOpensTheDoubleClickedRow() throws Exception
    {
        assertEquals(Arrays.asList("c01", "c02", "c03; \"x\"", "c04", "c05"), column(0));
        // Page up is disabled on the first page.
        assertFalse(canPage("pageUpAction"));
        assertTrue(canPage("pageDownAction"));
        // Two page downs go from page 0 to page 2, which holds only c11 and c12.
        SwingUtilities.invokeAndWait(() -> { list.doCommand("pageDownAction"); list.doCommand("pageDownAction"); });
        assertEquals(Arrays.asList("c11", "c12"), column(0));
        assertFalse(canPage("pageDownAction"));
        // Back on page 1, rows c06..c10 weigh 60 to 100.
        SwingUtilities.invokeAndWait(() -> list.doCommand("pageUpAction"));
        assertEquals(Arrays.asList(60, 70, 80, 90, 100), column(1));

        // the filter dialog's control: its text fields go to the pager, the list is read from its first page
        JWindowButtonComponent filterButtons = new JWindowButtonComponent(JWindowButtonComponent.OK_BUTTON);
        // One filter field for column 0, labelled customer, with an OK button row.
        JFilterComponent filterComponent = new JFilterComponent(new Object[] { 0 }, new String[] { "customer" }, filterButtons);
        // The button row is laid out at the bottom of the filter component.
        assertSame(filterButtons, ((BorderLayout) filterComponent.getLayout()).getLayoutComponent(BorderLayout.SOUTH));
        JFilterControl filter = new JFilterControl(filterComponent, list);
        filter.setFilterable(query);
        // Applying the filter calls the list's refresh callable, so the list is read again after
        // the pager was reset.
        filter.setCallable(list.getRefreshCallable());
        SwingUtilities.invokeAndWait(() -> {
            find(filterComponent, JTextField.class).setText("1");
            filter.doCommand("applyAction");
        });
        assertEquals(Arrays.asList("c01", "c10", "c11", "c12"), column(0));
        // The four filtered rows fit in one page, so neither paging command is enabled.
        assertFalse(canPage("pageUpAction") || canPage("pageDownAction"));

        // the sort dialog's control: weight, descending
        JSortComponent sortComponent = new JSortComponent(new Object[] { 0, 1 }, new String[] { "customer", "weight" });
        // The sort control works on the same query, so the filter stays in force while sorting.
        JSortControl sort = new JSortControl(sortComponent, list);
        sort.setSortable(query);
        sort.setCallable(list.getRefreshCallable());
        SwingUtilities.invokeAndWait(() -> {
            try
            {
                // Reaches the pool's private lists: weight (pool index 1) is selected and moved
                // over, then selected again and set descending with decButton.
                JSortComponent.PoolSelectionComponent pool = field(sortComponent, "poolComponent");
                ((JList<?>) field(pool, "poolList")).setSelectedIndex(1);
                pool.onSelect();
                ((JList<?>) field(pool, "selectedList")).setSelectedIndex(0);
                pool.decButton.doClick();
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
            sort.doCommand("applyAction");
        });
        // Weights 120, 110, 100, 10 in descending order give c12, c11, c10, c01.
        assertEquals(Arrays.asList("c12", "c11", "c10", "c01"), column(0));

        // a double click asks the list's double click command (editAction) for the selected row
        AtomicReference<Object> edited = new AtomicReference<Object>();
        // The callable is installed as the listener for editAction and records what it is called
        // with.
        list.installVetoableControlListener(new VCLCaller(new DefaultCallable() {
            @Override
            public Object call(Object rows) throws CallException
            {
                edited.set(rows);
                return null;
            }
        }), new ParameterControlAction("editAction", list, true));
        SwingUtilities.invokeAndWait(() -> {
            // Row 2 of the sorted, filtered table is c10.
            list.getTable().setRowSelectionInterval(2, 2);
            // The list's mouse listener is called directly with a click count of 2, the seventh
            // argument, in place of a real double click.
            list.getListComponent().getMouseListener().mouseClicked(new MouseEvent(list.getTable(), MouseEvent.MOUSE_CLICKED,
                0, InputEvent.BUTTON1_MASK, 10, 10, 2, false));
        });
        // The callable receives the selected row's Object[].
        assertEquals("c10", ((Object[]) edited.get())[0]);
    }

    @Test
    void copiesTheSelectionAndSavesTheListAsCsv() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            // Rows 1 and 2 of page 0 are c02 and c03.
            list.getTable().setRowSelectionInterval(1, 2);
            list.doCommand("copyListSelAction");
        });
        // The clipboard text is tab separated with a tab after every cell, header first; the
        // quotes in c03's name are not escaped here.
        assertEquals("Customer\tWeight (kg)\t\nc02\t20\t\nc03; \"x\"\t30\t\n",
            Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

        // The file is deleted first so that waiting for a nonzero length only sees the new save.
        File file = new File(System.getProperty("user.home"), "telematik/data/items.csv");
        file.delete();
        // invokeLater because the save command waits in its file chooser until a file is approved.
        SwingUtilities.invokeLater(() -> list.doCommand("saveListAction"));
        waitFor(() -> findInWindows(JFileChooser.class) != null);
        JFileChooser chooser = findInWindows(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            // The name is chosen without an extension; the file checked below is items.csv.
            chooser.setSelectedFile(new File(file.getParentFile(), "items"));
            chooser.approveSelection();
        });
        // Saving runs on after the chooser closes, so the test waits for content to appear.
        waitFor(() -> file.length() > 0);
        // Only the current page c01..c05 is saved, semicolon separated with CRLF line ends and a
        // trailing separator; c03's name is quoted with its quotes doubled.
        assertEquals("Customer;Weight (kg);\r\nc01;10;\r\nc02;20;\r\n\"c03; \"\"x\"\"\";30;\r\nc04;40;\r\nc05;50;\r\n",
            new String(Files.readAllBytes(file.toPath())));
    }
}
