package com.zenriro.example;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import javax.swing.JTable;
import javax.swing.ListModel;

import com.zenriro.common.swing.TableToClip;
import com.zenriro.common.swingx.AbstractListbasedTableModel;
import com.zenriro.common.swingx.Filterable;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.JFilterComponent;
import com.zenriro.common.swingx.JFilterControl;
import com.zenriro.common.swingx.JListButtonComponent;
import com.zenriro.common.swingx.JListComponent;
import com.zenriro.common.swingx.JListControl;
import com.zenriro.common.swingx.JSortComponent;
import com.zenriro.common.swingx.JSortControl;
import com.zenriro.common.swingx.JWindowButtonComponent;
import com.zenriro.common.swingx.PageableImpl;
import com.zenriro.common.swingx.Sortable;
import com.zenriro.common.swingx.VCLShExportDialog;
import com.zenriro.common.swingx.VCLShSDialog;
import com.zenriro.common.swingx.VCLShSInternalFrame;
import com.zenriro.common.swingx.VCLShTableColumnConfigDialog;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VCLPreviewList;
import com.zenriro.common.swingx.web.HelpListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.DefaultComparator;
import com.zenriro.common.util.Translator;

/**
 * Example list module: a {@link JListControl} over 40 in-memory deliveries, read page by page (15 rows) by a
 * {@link DefaultCallable}. The list's buttons refresh, filter, sort, copy and print it; the menu "List" and the
 * table's popup also copy the selection, save it as CSV, preview it, configure the columns (with visibility
 * profiles) and export it through the data export dialog. A click on a column header sorts the page shown.
 */
public class ExampleList extends VCLShSInternalFrame
{
  static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.zenriro.example.examplelist");
  /** the column keys of the list (bundle key exampleListHeader) */
  static final String[] COLUMNS = { "deliveryNo", "customer", "city", "weight" };
  private static final String[] CUSTOMERS = { "Alpen Logistik", "Berger & Sohn", "Hansa Frische", "Kruger Bau",
    "Nordmann Moebel", "Rhein Papier", "Sued Getraenke" };
  private static final String[] CITIES = { "Hamburg", "Muenchen", "Koeln", "Berlin", "Stuttgart" };

  /** the example data: deliveries (number, customer, city, weight in kg) */
  static final List<Object[]> DELIVERIES = new ArrayList<Object[]>();
  static {
    for (int i = 0; i < 40; i++)
      DELIVERIES.add(new Object[] { 1001 + i, CUSTOMERS[i * 3 % CUSTOMERS.length], CITIES[i % CITIES.length],
        100 + i * 37 % 900 });
  }

  public ExampleList()
  {
    super("exampleList", BUNDLE);
  }

  @Override
  protected JControl createControl()
  {
    final JListControl list = new JListControl("exampleList", new JListComponent(new JListButtonComponent(
      JListButtonComponent.DEFAULT_BUTTONS | JListButtonComponent.COPY_BUTTON | JListButtonComponent.PRINT_BUTTON),
      null, null));
    final DeliveryModel model = new DeliveryModel(list.getItemList());
    model.initTable(list.getTable());
    final Query query = new Query();
    try
    {
      list.setReadCallable(new DefaultCallable() {
        @Override
        public Object call(Object parameter)
        {
          return query.read();
        }
      }, query);
      list.installVetoableControlListener("previewListAction", VCLPreviewList.getInstance());
      list.installVetoableControlListener("helpAction", new HelpListener("exampleList"));
      list.installVetoableControlListener("filterAction", filterDialog(list, query));
      list.installVetoableControlListener("sortAction", sortDialog(list, query));
      list.installVetoableControlListener("columnConfigAction", new VCLShTableColumnConfigDialog("exampleList",
        COLUMNS, profiles(), new DefaultCallable() {
          @Override
          public Object call(Object visible)
          {
            int[] map = new int[COLUMNS.length];
            for (Object column : (Object[]) visible)
              map[(Integer) column] = 1;
            model.setColumnVisibility(map);
            model.initTable(list.getTable());
            return map;
          }
        }, null, false));
      list.installVetoableControlListener("exportAction", new VCLShExportDialog("exampleList", new DefaultCallable() {
        @Override
        public Object call(Object parameter)
        {
          return "deliveries";
        }
      }, new DefaultCallable() {
        @Override
        public Object call(Object parameter) throws CallException
        {
          Object[] p = (Object[]) parameter; // directory, file name, only valid positions, format
          return export(list.getTable(), new File((File) p[0], p[1] + ".csv"));
        }
      }, true));
    }
    catch (TooManyListenersException e)
    {
      throw new IllegalStateException(e);
    }
    list.installPopupActions("exampleList", BUNDLE);
    return list;
  }

  @Override
  public void initControl(JControl control, ControlEvent evt) throws ControlVetoException
  {
    if (getWindow() == null)
      control.doCommand("refreshAction");
  }

  /** The filter dialog: a text field per filtered column, OK filters the list from its first page. */
  private static VCLShSDialog filterDialog(JListControl list, Query query)
  {
    JFilterControl filter = new JFilterControl(new JFilterComponent(new Object[] { 1, 2 }, new String[] {
      Translator.get("customer"), Translator.get("city") }, buttons()), list);
    filter.setFilterable(query);
    filter.setCallable(list.getRefreshCallable());
    return new VCLShSDialog(filter, "exampleFilter", BUNDLE);
  }

  /** The sort dialog: the columns to sort by, each ascending or descending. */
  private static VCLShSDialog sortDialog(JListControl list, Query query)
  {
    String[] names = new String[COLUMNS.length];
    for (int i = 0; i < names.length; i++)
      names[i] = Translator.get(COLUMNS[i]);
    JSortControl sort = new JSortControl(new JSortComponent(new Object[] { 0, 1, 2, 3 }, names, buttons()), list);
    sort.setSortable(query);
    sort.setCallable(list.getRefreshCallable());
    return new VCLShSDialog(sort, "exampleSort", BUNDLE);
  }

  private static JWindowButtonComponent buttons()
  {
    return new JWindowButtonComponent(JWindowButtonComponent.OK_BUTTON | JWindowButtonComponent.CANCEL_BUTTON);
  }

  /** The column configuration's own profiles: all columns, and the short one without the weight. */
  private static Hashtable<String, int[]> profiles()
  {
    Hashtable<String, int[]> profiles = new Hashtable<String, int[]>();
    profiles.put(Translator.get("allColumns"), new int[] { 1, 1, 1, 1 });
    profiles.put(Translator.get("shortColumns"), new int[] { 1, 1, 1, 0 });
    return profiles;
  }

  /** Writes the list as CSV, as "save" does. */
  static File export(JTable table, File file) throws CallException
  {
    try
    {
      Writer out = new FileWriter(file);
      TableToClip.tableToWriter(table, out);
      out.close();
      return file;
    }
    catch (Exception e)
    {
      throw new CallException(e);
    }
  }

  /** The deliveries to read: the filter and the sort order the dialogs set, and the page the list is on. */
  static class Query extends PageableImpl implements Filterable, Sortable
  {
    private Hashtable<?, ?> filter = new Hashtable<Object, String>();
    private Comparator<Object[]> order = null;

    Query()
    {
      super(15);
    }

    @Override
    public void applyFilter(Object _filter, boolean reset)
    {
      filter = (Hashtable<?, ?>) _filter;
      reset();
    }

    @Override
    public void applySort(Object[] fields, Boolean[] directions, boolean reset)
    {
      order = null;
      for (int i = fields.length - 1; i >= 0; i--)
      {
        DefaultComparator c = byColumn((Integer) fields[i]);
        c.setAscending(directions[i]);
        order = order == null ? c : c.thenComparing(order);
      }
      reset();
    }

    /** The rows of the current page. */
    Object[] read()
    {
      List<Object[]> rows = new ArrayList<Object[]>();
      for (Object[] row : DELIVERIES)
      {
        boolean match = true;
        for (Object column : filter.keySet())
          match &= row[(Integer) column].toString().toLowerCase().contains(filter.get(column).toString().toLowerCase());
        if (match)
          rows.add(row);
      }
      if (order != null)
        rows.sort(order);
      int start = Math.min(getCurrentPage() * getPageSize(), rows.size());
      List<Object[]> page = rows.subList(start, Math.min(start + getPageSize(), rows.size()));
      setCurrentPageSize(page.size());
      return page.toArray();
    }
  }

  /** The table model of the list: the columns of a delivery, each sortable by a click on its header. */
  static class DeliveryModel extends AbstractListbasedTableModel
  {
    DeliveryModel(List<?> rows)
    {
      super("exampleList", BUNDLE, (ListModel) rows);
    }

    @Override
    public Object getValue(int row, int column)
    {
      return ((Object[]) getListModel().getElementAt(row))[column];
    }

    @Override
    public Comparator[] getDefaultComparators()
    {
      Comparator[] comparators = new Comparator[COLUMNS.length];
      for (int i = 0; i < comparators.length; i++)
        comparators[i] = byColumn(i);
      return comparators;
    }
  }

  /** Compares deliveries by one of their columns. */
  static DefaultComparator byColumn(final int column)
  {
    return new DefaultComparator() {
      @Override
      protected Object getValue(Object row)
      {
        return ((Object[]) row)[column];
      }
    };
  }
}
