/*
 * Builds a demonstration frame of the framework's Swing controls on the event thread, in four
 * tabs, after installing the theme. Each tab comes from its own factory method, which builds a
 * panel and wires listeners that share final locals with it: the chart panel with the save button,
 * the interval with the preset box, and the status label with every styled control. The tree's
 * data comes from the static FLEET map, which the tree's model reads only when a node is expanded.
 * The server address for tool tip help can be passed as the first argument.
 */
package com.zenriro.example;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.apache.log4j.Logger;

import com.caltelix.common.styled.FixedColumnTable;
import com.caltelix.common.styled.StyledBackgroundPanel;
import com.caltelix.common.styled.StyledButton;
import com.caltelix.common.styled.StyledCheckBox;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.StyledTable;
import com.caltelix.common.styled.StyledTableModel;
import com.caltelix.common.styled.TableColumnAdjustmentAdapter;
import com.caltelix.common.styled.TopMenu;
import com.caltelix.common.styled.TopMenuBar;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.common.styled.info.ComposedPanelControl;
import com.caltelix.common.styled.info.InfoBox;
import com.caltelix.common.styled.toolbar.StyledToolBar;
import com.caltelix.common.styled.tree.StyledAbstractTree;
import com.caltelix.common.styled.tree.StyledAbstractTreeModel;
import com.caltelix.common.styled.tree.StyledTreeCellRenderer;
import com.caltelix.common.styled.tree.TreeSelectionChangedListener;
import com.caltelix.help.ToolTipHelper;
import com.zenriro.common.chart.BarChart;
import com.zenriro.common.chart.FloatValue;
import com.zenriro.common.chart.IntValue;
import com.zenriro.common.chart.LineChart;
import com.zenriro.common.chart.PieChart;
import com.zenriro.common.chart.TimeValue;
import com.zenriro.common.chart.ValueList;
import com.zenriro.common.png.PNGEncoder;
import com.zenriro.common.swing.JDateChooser;
import com.zenriro.common.swing.JDateRangeChooser;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TButton;
import com.zenriro.common.swing.TLabel;
import com.zenriro.common.swing.WTextField;
import com.zenriro.common.swing.laf.ZenriroTheme;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.TimeInterval;
import com.zenriro.common.util.Translator;

/**
 * Controls example: the framework's Swing controls as a caller uses them, in a frame with the
 * {@link ZenriroTheme} installed. The tab <b>Charts</b> shows a bar, a line and a pie chart of a few values and
 * saves them as PNG, <b>Dates</b> the date, time and range choosers with preset intervals, <b>Styled</b> the
 * styled components (buttons, labels, check box, table with a fixed column, menus, tool bar, popup, tree, info
 * panel, tool tips with help).
 */
public class ControlsExample
{
  private static final Logger logger = Logger.getLogger(ControlsExample.class);

  /**
   * Settings and the tool tip version are set before the frame is built, because the styled
   * controls created later may read them; the whole interface is then built and shown inside
   * invokeAndWait on the event thread.
   */
  public static void main(String[] args) throws Exception
  {
    // the tool tip help of the tool bar comes from the server (the stand-in) for this client version
    Settings.set("address.soap", args.length > 0 ? args[0] : "http://127.0.0.1:8089/logiweb/servlet/rpcrouter2.2");
    Settings.set("tooltip.url.suffix", "/tooltip/");
    ToolTipHelper.setVersion("1.0");
    SwingUtilities.invokeAndWait(new Runnable() {
      @Override
      public void run()
      {
        try
        {
          // The theme must be set as Metal's current theme before the cross-platform (Metal) look
          // and feel is installed, so that it is in effect when the look and feel installs its
          // defaults.
          MetalLookAndFeel.setCurrentTheme(new ZenriroTheme());
          UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
          ZenriroTheme.install(UIManager.getCrossPlatformLookAndFeelClassName());
        }
        catch (Exception e)
        {
          // A failed theme install is only logged, so the frame is still built, with whatever look
          // and feel is in effect.
          logger.error("cannot install the theme", e);
        }
        // Each tab title is looked up through the Translator by key, so the titles follow the
        // current language.
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab(Translator.get("charts"), charts());
        tabs.addTab(Translator.get("dates"), dates());
        tabs.addTab(Translator.get("styled"), styled());
        tabs.addTab(Translator.get("fxControls"), new FxControlsTab());
        JFrame frame = new JFrame(Translator.get("controlsExampleTitle"));
        frame.getContentPane().add(tabs, BorderLayout.CENTER);
        frame.setSize(1200, 750);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
      }
    });
  }

  /** bar, line and pie chart of a few values, and a button saving them as PNG */
  static JComponent charts()
  {
    // One row of three cells with gaps of 8 pixels, so the bar, line and pie charts share the
    // width equally.
    final JPanel charts = new JPanel(new GridLayout(1, 3, 8, 8));
    BarChart bar = new BarChart();
    bar.setTitle(Translator.get("kmPerDay"));
    // Each IntValue carries its value, the label shown for it and its own color, for example 450
    // for Tue in blue.
    bar.setValues(new ValueList(new IntValue[] { new IntValue(320, "Mon", Color.red), new IntValue(450, "Tue", Color.blue),
      new IntValue(180, "Wed", Color.green), new IntValue(510, "Thu", Color.orange) }));
    bar.setLegendEnabled(true);
    charts.add(bar);
    LineChart line = new LineChart();
    line.setTitle(Translator.get("fuelPer100km"));
    // The axis is switched off percent scaling, so the fuel values in the 26 to 34 range are
    // plotted as they are.
    line.getYAxis().setPercentScale(false);
    // Two series of four values each, and each series carries its own color and two strings of its
    // own.
    line.setValues(new ValueList[] {
      new ValueList(new FloatValue[] { new FloatValue(31.5), new FloatValue(29.8), new FloatValue(33.1), new FloatValue(30.2) }, Color.blue, "l", "M-AC 102"),
      new ValueList(new FloatValue[] { new FloatValue(27.0), new FloatValue(28.4), new FloatValue(26.1), new FloatValue(29.9) }, Color.red, "l", "HH-NL 7") });
    line.setLegendEnabled(true);
    charts.add(line);
    PieChart pie = new PieChart();
    pie.setTitle(Translator.get("drivingTimes"));
    // The times are in seconds: 4 * 3600 = 14400, 7200 and 3600, so the slices stand in the ratio
    // 4:2:1 and driving takes four sevenths of the pie.
    pie.setValues(new ValueList(new TimeValue[] { new TimeValue(4 * 3600, "driving", Color.green),
      new TimeValue(2 * 3600, "working", Color.orange), new TimeValue(3600, "resting", Color.gray) }));
    pie.setLegendEnabled(true);
    charts.add(pie);

    JPanel panel = new JPanel(new BorderLayout());
    panel.add(charts, BorderLayout.CENTER);
    // Final so that the save listener can show the absolute path of the written file.
    final TLabel saved = new TLabel();
    TButton save = new TButton("savePng");
    save.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          // The relative name resolves against the working directory, and only the chart grid is
          // saved, not the button row.
          File file = new File("charts.png");
          PNGEncoder.save(charts, file);
          saved.setText(file.getAbsolutePath());
        }
        catch (Exception ex)
        {
          // On a failure the path label keeps its previous text, and the error goes only to the
          // log.
          logger.error("cannot save the charts", ex);
        }
      }
    });
    JPanel south = new JPanel(new FlowLayout(FlowLayout.LEFT));
    south.add(save);
    south.add(saved);
    panel.add(south, BorderLayout.SOUTH);
    return panel;
  }

  /** date and time choosers, a range chooser and the preset intervals setting it */
  static JComponent dates()
  {
    // Zero rows means any number of rows in two columns, so the components pair up as label and
    // control, and the preset box and range chooser form the last pair.
    JPanel panel = new JPanel(new GridLayout(0, 2, 8, 8));
    panel.add(new TLabel("date"));
    panel.add(new JDateChooser(JDateChooser.DATE, new Date()));
    panel.add(new TLabel("time"));
    panel.add(new JDateChooser(JDateChooser.TIME, new Date()));
    panel.add(new TLabel("dateAndTime"));
    panel.add(new JDateChooser(new Date()));
    final JDateRangeChooser range = new JDateRangeChooser();
    final TimeInterval interval = new TimeInterval();
    final JComboBox<String> presets = new JComboBox<String>();
    // The listener passes the item index straight to setSelection, so the items must be added in
    // the order of the constants, starting at TODAY and ending at LAST30.
    for (int i = TimeInterval.TODAY; i <= TimeInterval.LAST30; i++)
    {
      interval.setSelection(i);
      presets.addItem(Translator.get(interval.toTitleKey()));
    }
    presets.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // The shared interval is set to the chosen preset, and its two dates, start then end,
        // become the range chooser's bounds.
        interval.setSelection(presets.getSelectedIndex());
        Date[] dates = interval.getDates();
        range.setRange(dates[0], dates[1]);
      }
    });
    // Set after the listener is added, so the change of selection fires the listener and the range
    // chooser starts on the second preset's dates.
    presets.setSelectedIndex(1);
    panel.add(presets);
    panel.add(range);
    // The grid is placed at NORTH so that it keeps its preferred height instead of stretching over
    // the tab.
    JPanel north = new JPanel(new BorderLayout());
    north.add(panel, BorderLayout.NORTH);
    return north;
  }

  /** styled label, button, check box, menus, tool bar, table with a fixed column and popup, tree, info panel */
  static JComponent styled()
  {
    // One bundle drives the menus, the tool bar, the table header and its popup.
    ResourceBundle bundle = ResourceBundle.getBundle("com.zenriro.example.controls");
    final StyledLabel status = new StyledLabel("chooseSomething");
    // A single listener shared by the menus, the tool bar, the button and the check box, which
    // shows the action command of whatever fired it.
    ActionListener show = new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        status.setText(e.getActionCommand());
      }
    };

    TopMenuBar menuBar = new TopMenuBar();
    for (String key : new String[] { "fleet", "help" })
    {
      TopMenu menu = new TopMenu(key, bundle);
      menu.setVisible(true);
      menu.addActionListener(show);
      // Every entry of a menu is cast to TopMenu, so each must be one, and entries are made
      // visible and enabled whatever their state was before.
      for (Component item : menu.getMenuComponents())
      {
        item.setVisible(true);
        item.setEnabled(true);
        ((TopMenu) item).addActionListener(show);
      }
      menuBar.add(menu);
    }
    StyledToolBar toolBar = SwingBuilder.createStyledToolBar("demo", bundle);
    // The tool bar holds groups, and each group is treated as a Container whose AbstractButton
    // children are enabled and wired, while any other child is skipped.
    for (Component group : toolBar.getComponents())
      for (Component button : ((Container) group).getComponents())
        if (button instanceof AbstractButton)
        {
          button.setEnabled(true);
          ((AbstractButton) button).addActionListener(show);
        }
    JPanel north = new TransparentPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
    north.add(menuBar);
    north.add(toolBar);
    StyledButton button = new StyledButton("ok");
    button.addActionListener(show);
    north.add(button);
    StyledCheckBox check = new StyledCheckBox("activeOnly");
    check.addActionListener(show);
    north.add(check);
    north.add(status);

    // Each row is one semicolon-separated string: plate, driver, city and a number.
    final DefaultListModel<String> rows = new DefaultListModel<String>();
    rows.addElement("M-AC 102;Anna Berger;Muenchen;120345");
    rows.addElement("HH-NL 7;Jens Petersen;Hamburg;98012");
    rows.addElement("S-XY 1;Karl Maier;Stuttgart;4500");
    StyledTableModel model = new StyledTableModel("demo", bundle, rows) {
      @Override
      public String getRowKey(int row)
      {
        // The row key is the first field, for example M-AC 102 for the first row.
        return rows.get(row).split(";")[0];
      }

      @Override
      public Object getValue(int row, int column)
      {
        // The string is split again on every call, and the column index picks the field, so column
        // 3 of the first row gives 120345.
        return rows.get(row).split(";")[column];
      }
    };
    StyledTable table = new StyledTable();
    // With auto resize off, columns keep their own widths and the scroll pane scrolls sideways
    // when they are wider than the view.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    model.initTable(table);
    new TableColumnAdjustmentAdapter(table);
    JScrollPane tableScroll = new JScrollPane(table);
    // Built on the scroll pane that already holds the table, with 1 as the count of fixed columns.
    new FixedColumnTable(1, tableScroll, false);
    Action[] actions = new Action[3];
    for (int i = 0; i < actions.length; i++)
    {
      // Each action reads its own value under "key", so the status label shows copyList, printList
      // or compose, the one at index i.
      actions[i] = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          status.setText((String) getValue("key"));
        }
      };
      actions[i].putValue("key", new String[] { "copyList", "printList", "compose" }[i]);
    }
    table.setComponentPopupMenu(SwingBuilder.createPopupMenu(actions));

    final ComposedPanelControl info = new ComposedPanelControl() {
      @Override
      protected void actualizeView()
      {
        // The view is rebuilt on each update: the old components go, and a new InfoBox shows the
        // vehicle from dataFilter and a fixed last position.
        removeAllMainComponents();
        InfoBox box = new InfoBox();
        box.insertTranslatedBoldText("vehicle");
        box.insertText(" " + dataFilter);
        box.newLine();
        box.insertIcon("com/caltelix/common/styled/images/routenpunkt.png");
        box.insertText(Translator.get("lastPosition") + " Muenchen");
        addMainComponent(box);
        viewPanel = mainPanel;
      }
    };
    // Shows the first vehicle before any tree node is selected.
    info.updateData("M-AC 102");

    final StyledAbstractTree tree = new StyledAbstractTree() {
      @Override
      protected StyledTreeCellRenderer createCellRenderer()
      {
        return new StyledTreeCellRenderer();
      }

      @Override
      protected StyledAbstractTreeModel createModel()
      {
        return new StyledAbstractTreeModel("ACME") {
          @Override
          public DomainTreeNode[] expand(Object node, boolean refresh)
          {
            // A name missing from FLEET gives no children, so it expands to an empty array.
            String[] children = FLEET.get(node);
            DomainTreeNode[] nodes = new DomainTreeNode[children == null ? 0 : children.length];
            for (int i = 0; i < nodes.length; i++)
              nodes[i] = new DomainTreeNode(children[i], FLEET.containsKey(children[i]));
            return nodes;
          }
        };
      }
    };
    // Builds the tree from the model, rooted at ACME.
    tree.reset();
    tree.addSelectionChangedListener(new TreeSelectionChangedListener() {
      @Override
      public void selectionChanged(StyledAbstractTree source, Object[][] domain)
      {
        // A null domain is ignored, and otherwise the first element of the first selection is
        // shown in the info panel.
        if (domain != null)
          info.updateData(domain[0][0]);
      }
    });
    final WTextField search = new WTextField(12);
    search.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Filters the tree by the field's text each time the field fires its action.
        tree.setFilterBySearchString(search.getText());
      }
    });
    JPanel west = new TransparentPanel(new BorderLayout());
    west.add(search, BorderLayout.NORTH);
    west.add(new JScrollPane(tree), BorderLayout.CENTER);

    StyledBackgroundPanel panel = new StyledBackgroundPanel();
    panel.setLayout(new BorderLayout(8, 8));
    panel.add(north, BorderLayout.NORTH);
    panel.add(west, BorderLayout.WEST);
    panel.add(tableScroll, BorderLayout.CENTER);
    panel.add(info, BorderLayout.EAST);
    return panel;
  }

  /** the static data of the tree: company, groups and vehicles */
  private static final Map<Object, String[]> FLEET = new HashMap<Object, String[]>();
  static
  {
    FLEET.put("ACME", new String[] { "North", "South" });
    FLEET.put("North", new String[] { "M-AC 102", "HH-NL 7" });
    FLEET.put("South", new String[] { "S-XY 1", "M-ZZ 9" });
  }
}
