/*
 * Builds a Swing panel with one row per JavaFX-based control, each paired with a label that the
 * control's listener fills with what the user typed or chose. Each control is created and handed
 * to row(), which appends it and a fresh label to the GridBag grid and returns that label for the
 * listener to write into. Most listeners post their label update to the Swing event thread through
 * later(); the search, combo, choice and select listeners set their label directly. The spinner
 * node is built on the JavaFX thread and placed into a JFXPanel. Construction ends by starting the
 * periodic refresh and placing the grid at the top of the panel.
 */
package com.zenriro.example;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Scene;
import javafx.scene.control.ToggleGroup;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.caltelix.logiweb.common.ui.fx.DateSpinnerModel;
import com.caltelix.logiweb.common.ui.fx.JCheckBox;
import com.caltelix.logiweb.common.ui.fx.JChoiceBoxPane;
import com.caltelix.logiweb.common.ui.fx.JComboBoxPane;
import com.caltelix.logiweb.common.ui.fx.JDropDownChoicer;
import com.caltelix.logiweb.common.ui.fx.JNumberField;
import com.caltelix.logiweb.common.ui.fx.JPasswordField;
import com.caltelix.logiweb.common.ui.fx.JProgressIndicator;
import com.caltelix.logiweb.common.ui.fx.JRadioButton;
import com.caltelix.logiweb.common.ui.fx.JSearchTextBox;
import com.caltelix.logiweb.common.ui.fx.JSelectPanel;
import com.caltelix.logiweb.common.ui.fx.JTextBox;
import com.caltelix.logiweb.common.ui.fx.MultiSelectionDropDownChoicerModel;
import com.caltelix.logiweb.common.ui.fx.MultiSelectionDropDownChoicerView;
import com.caltelix.logiweb.common.ui.fx.RefreshCountdown;
import com.caltelix.logiweb.common.ui.fx.SelectEvent;
import com.caltelix.logiweb.common.ui.fx.SelectEventListener;
import com.caltelix.logiweb.common.ui.fx.Spinner;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangeModel;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangePanel;
import com.caltelix.utils.PropertyBeanAdapter;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.PeriodicCaller;

/**
 * Tab of the controls example: the framework's JavaFX controls inside Swing
 * (<b>com.caltelix.logiweb.common.ui.fx</b>), each as a caller uses it, with a label showing what the user typed or
 * chose. Build it on the EDT.
 */
public class FxControlsTab extends JPanel
{
  /** the bean whose properties the multi-selection choicer reads and writes (on Apply) */
  public static class Choice
  {
    /**
     * Read and written through PropertyBeanAdapter by the property name "allSelected", so the
     * getter and setter names must keep matching the names given to the adapters below.
     */
    private boolean allSelected;
    /**
     * Starts with "beta" checked; Arrays.asList gives a fixed-size list, and the setter replaces
     * the whole list.
     */
    private List<String> selected = Arrays.asList("beta");

    public boolean isAllSelected() { return allSelected; }
    public void setAllSelected(boolean allSelected) { this.allSelected = allSelected; }
    public List<String> getSelected() { return selected; }
    public void setSelected(List<String> selected) { this.selected = selected; }
  }

  private final JPanel grid = new JPanel(new GridBagLayout());
  /**
   * Grid row index for the next row() call; it grows by one per control and is never reset.
   */
  private int rows;

  public FxControlsTab()
  {
    // The same three items feed the combo box, the choice box and the multi-selection choicer.
    final List<String> items = Arrays.asList("alpha", "beta", "gamma");

    // text box (one line, at most 20 characters), password and number field (0..100)
    final JTextBox text = new JTextBox(1, 20);
    final JLabel textShown = row(text);
    // The label is changed via later() so that the Swing label is touched only on the Swing event
    // thread.
    text.setOnKeyTyped(e -> later(() -> textShown.setText("typed: " + text.getText())));
    final JPasswordField password = new JPasswordField();
    final JLabel passwordShown = row(password);
    password.setOnKeyTyped(e -> later(() -> passwordShown.setText("password: " + password.getText())));
    final JNumberField number = new JNumberField(0, 100);
    final JLabel numberShown = row(number);
    // A value outside 0..100 gets the " (not in 0..100)" suffix, because isValueValid() is false
    // for it.
    number.setOnKeyTyped(e -> later(() -> numberShown.setText("number: " + number.getValue()
      + (number.isValueValid() ? "" : " (not in 0..100)"))));

    // search box: Enter or the search button
    JSearchTextBox search = new JSearchTextBox();
    JLabel searchShown = row(search);
    search.addSearchTextFieldEventListener(e -> searchShown.setText("searched: " + e.getText()));

    // combo box and choice box
    JComboBoxPane<String> combo = new JComboBoxPane<String>(items);
    JLabel comboShown = row(combo);
    combo.getSelectionModel().selectedItemProperty().addListener((o, a, b) -> comboShown.setText("combo: " + b));
    // A one-element holder lets the lambda on the next line reach a label that row() can only
    // create after the choice pane exists; the lambda cannot capture a plain local that is
    // assigned later.
    JLabel[] choiceShown = new JLabel[1];
    JChoiceBoxPane<String> choice = new JChoiceBoxPane<String>(items, item -> choiceShown[0].setText("choice: " + item));
    choiceShown[0] = row(choice);

    // multi-selection choicer: the bean gets the selection on Apply
    final Choice bean = new Choice();
    MultiSelectionDropDownChoicerModel<String> model = new MultiSelectionDropDownChoicerModel<String>();
    // Binds the choicer's select-all state to the bean's "allSelected" property.
    model.setSelectAllProperty(new PropertyBeanAdapter<Boolean>(bean, "allSelected"));
    // Binds the bean's "selected" list to the check-box items; the lambda m -> items supplies the
    // same three items every time.
    model.addCheckBoxItems(new PropertyBeanAdapter<List<String>>(bean, "selected"), m -> items, "list", s -> s, true);
    final JDropDownChoicer<List<String>, MultiSelectionDropDownChoicerView> choicer = new JDropDownChoicer<>(model);
    final JLabel choicerShown = row(choicer);
    // Reacts to changes in the drop-down's text, then reads the current selection from the choicer
    // on the Swing thread.
    choicer.getDropDownChoicer().textProperty().addListener((o, a, b) -> later(() -> choicerShown.setText(
      "chosen: " + choicer.getSelection())));

    // date range with preset intervals and a calendar for start and end
    DateRangePanel range = new DateRangePanel();
    // Preset ranges are offered in this order: today, yesterday, last 7 days, last week and last
    // month.
    range.getModel().addPredefinedDateValueList(DateRangeModel.toDayRange(), DateRangeModel.yesterdayRange(),
      DateRangeModel.lastNDaysRange(7), DateRangeModel.lastWeek(), DateRangeModel.lastMonth());
    JLabel rangeShown = row(range);
    range.getModel().selectionProperty().addListener((o, a, b) -> later(() -> rangeShown.setText(
      "range: " + b.toReadableText())));

    // spinner (a JavaFX node): a day up or down
    final JFXPanel spinnerPanel = new JFXPanel();
    JLabel spinnerShown = row(spinnerPanel);
    Platform.runLater(() -> {
      Spinner<Date> spinner = new Spinner<Date>(new DateSpinnerModel(new Date()));
      spinner.spinnedValueProperty().addListener((o, a, b) -> later(() -> spinnerShown.setText(
        "day: " + DateFormat.getDateInstance().format(b))));
      spinnerPanel.setScene(new Scene(spinner));
    });

    // radio buttons of one group and a check box
    JRadioButton portrait = new JRadioButton("portrait");
    JRadioButton landscape = new JRadioButton("landscape");
    // Sharing one ToggleGroup makes the two radio buttons mutually exclusive; both report to the
    // same label.
    ToggleGroup group = new ToggleGroup();
    portrait.setButtonGroup(group);
    landscape.setButtonGroup(group);
    JPanel radios = new JPanel(new GridLayout(1, 2));
    radios.add(portrait);
    radios.add(landscape);
    JLabel radioShown = row(radios);
    portrait.addChangeListener((o, a, b) -> later(() -> radioShown.setText("portrait: " + b)));
    landscape.addChangeListener((o, a, b) -> later(() -> radioShown.setText("landscape: " + b)));
    JCheckBox check = new JCheckBox("autoRefresh");
    JLabel checkShown = row(check);
    check.addChangeListener((o, a, b) -> later(() -> checkShown.setText("checked: " + b)));

    // select panel: ids with the dictionary keys of their texts
    JLabel[] selectShown = new JLabel[1];
    JSelectPanel select = new JSelectPanel(new String[] { "day", "week", "month" },
      new String[] { "today", "lastWeek", "lastMonth" }, "day", new SelectEventListener() {
        @Override
        public void selected(SelectEvent e)
        {
          // Only SELECTED events update the label; every other selection type is ignored.
          if (e.getType() == SelectEvent.SelectionType.SELECTED)
            selectShown[0].setText("selected: " + e.getSelectedId());
        }
      });
    // Assigned only after the panel exists, following the same holder pattern as the choice box.
    selectShown[0] = row(select);

    // progress indicator and a refresh countdown (every 10 s; a click refreshes now)
    row(new JProgressIndicator());
    final JLabel[] refreshShown = new JLabel[1];
    DefaultCallable refresh = new DefaultCallable() {
      private int count;

      @Override
      public Object call(Object args)
      {
        // Copies the counter into a local so the posted lambda shows the value of this call; the
        // third call shows "refreshed 3 times".
        int n = ++count;
        later(() -> refreshShown[0].setText("refreshed " + n + " times"));
        return null;
      }
    };
    // 10000 ms gives the 10 s period.
    PeriodicCaller caller = new PeriodicCaller(refresh, 10000);
    refreshShown[0] = row(new RefreshCountdown("example", caller, refresh, 200));
    try
    {
      // Runs after refreshShown[0] is assigned, so both the posted updates and the catch block
      // below find the label.
      caller.call();
    }
    catch (CallException e)
    {
      refreshShown[0].setText(e.toString());
    }

    // The grid sits in NORTH so that its rows keep their preferred height instead of stretching
    // over the tab.
    setLayout(new BorderLayout());
    add(grid, BorderLayout.NORTH);
  }

  /** adds a row of the control and a label that shows its value, and returns the label */
  private JLabel row(JComponent control)
  {
    // A single space gives the empty label its normal text height, so rows do not jump when text
    // first appears.
    JLabel shown = new JLabel(" ");
    GridBagConstraints c = new GridBagConstraints();
    // gridx stays RELATIVE, so the control and then its label fill this row from left to right.
    c.gridy = rows++;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(3, 5, 3, 5);
    grid.add(control, c);
    // GridBagLayout stores a copy of the constraints, so this weight applies only to the label and
    // gives it all extra width.
    c.weightx = 1;
    grid.add(shown, c);
    return shown;
  }

  /**
   * Posts to the Swing event thread; used by handlers that may run on the JavaFX thread.
   */
  private static void later(Runnable r)
  {
    SwingUtilities.invokeLater(r);
  }
}
