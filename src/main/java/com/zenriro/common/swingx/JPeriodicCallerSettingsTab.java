/*
 * Builds a settings tab where the user turns periodic refreshing on or off and picks an interval
 * of 1, 30 or 60 minutes or a user-defined number of minutes. The constructor lays out the
 * controls and wires listeners that keep each control enabled in step with the check box and the
 * user-defined option. It then hands the caller to setPeriodicCaller, whose reset copies the
 * caller's idle time into the controls. Settings holds the interval in milliseconds under a key
 * built from the tab id, while the controls work in minutes; apply converts back, stores the value
 * and restarts or stops the caller.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.TLabel;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.PeriodicCaller;
import com.zenriro.common.util.Settings;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.logiweb.common.ui.fx.JCheckBox;
import com.caltelix.logiweb.common.ui.fx.JNumberField;
import com.caltelix.logiweb.common.ui.fx.JRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.ToggleGroup;

public class JPeriodicCallerSettingsTab extends JSettingsTabComponent {

  private final JCheckBox intervallBox;

  private final JRadioButton[] intervallOptions;

  private final JNumberField intervallText;

  private TLabel fieldText;

  private final ToggleGroup buttonGroup;

  private PeriodicCaller periodicCaller;

  private final String id;

  public JPeriodicCallerSettingsTab(String _id, PeriodicCaller periodicCaller) {

    super();

    id = _id;

    GridBagLayout gridBag = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    setLayout(gridBag);

    intervallBox = new JCheckBox("autoRefresh");

    intervallOptions = new JRadioButton[4];
    intervallOptions[0] = new JRadioButton("minutes", "1 ");
    intervallOptions[1] = new JRadioButton("minutes", "30 ");
    intervallOptions[2] = new JRadioButton("minutes", "60 ");
    intervallOptions[3] = new JRadioButton("userdefined");

    intervallText = new JNumberField(Integer.valueOf(0), Integer.valueOf(1440));
    intervallText.setPreferredSize(new Dimension(40, 20));
    intervallText.setEditable(false);
    // The number field stays off until both the check box and the user-defined option are
    // selected.
    intervallText.setEnabled(false);

    buttonGroup = new ToggleGroup();
    // Sharing one ToggleGroup lets only one of the four options be selected at a time.
    for (int i = 0; i < intervallOptions.length; ++i) {
      intervallOptions[i].setButtonGroup(buttonGroup);
    }

    constraints.anchor = GridBagConstraints.WEST;
    constraints.weightx = 0d;
    constraints.weighty = 0d;

    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = 3;
    constraints.insets.bottom = 8;
    add(intervallBox, constraints);

    // The three fixed options are indented under the check box, one row each, still spanning three
    // columns.
    constraints.insets.left = 25;
    for (int i = 0; i < 3; ++i) {
      ++constraints.gridy;
      add(intervallOptions[i], constraints);
    }

    constraints.gridy++;
    // The user-defined option takes one column so the label and number field fit beside it on the
    // same row.
    constraints.gridwidth = 1;
    add(intervallOptions[3], constraints);

    constraints.insets.left = 10;
    constraints.insets.bottom = 5;
    ++constraints.gridx;
    add(fieldText = new StyledLabel("minutes", StyledConstants.STANDARD_TEXT_FONT_BOLD_11), constraints);

    ++constraints.gridx;
    constraints.weightx = 1d;
    add(intervallText, constraints);

    intervallBox.addChangeListener(new ChangeListener<Boolean>() {
      @Override
      public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
        calcEnableProperty();
      }
    });

    intervallOptions[3].addChangeListener(new ChangeListener<Boolean>() {
      @Override
      public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
        intervallText.setEnabled(intervallOptions[3].isSelected());
        intervallText.setEditable(intervallOptions[3].isSelected());
      }
    });

    // The saved millisecond value goes into the caller before setPeriodicCaller runs reset, so the
    // controls show the stored interval.
    if (periodicCaller != null) {
      periodicCaller.setIdle(Settings.getInt("periodic." + id + ".interval"));
    }
    setPeriodicCaller(periodicCaller);
    setCaptionKey("autoRefresh");
  }

  private void calcEnableProperty() {
    boolean enable = intervallBox.isSelected();

    for (int i = 0; i < intervallOptions.length; ++i) {
      intervallOptions[i].setEnabled(enable);
    }
    // The number field needs both conditions, so unchecking the box locks it even while the
    // user-defined option stays selected.
    intervallText.setEnabled(enable && intervallOptions[3].isSelected());
    intervallText.setEditable(enable && intervallOptions[3].isSelected());
    fieldText.setEnabled(enable);
  }

  @Override
  public void reset() {
    // Integer division turns milliseconds into minutes: 1800000 gives 30 and selects the 30-minute
    // option, while 90000 gives 1. A null caller yields 0, which unchecks the box.
    int idle = ((periodicCaller != null) ? periodicCaller.getIdle() : 0);
    setIdleTime(idle / 60000);
    Settings.setInt("periodic." + id + ".interval", idle);
  }

  @Override
  public void apply() throws CallException {
    if (periodicCaller != null) {
      int oldIdle = Settings.getInt("periodic." + id + ".interval");
      // An unchecked box stores 0; a user-defined 5 minutes becomes 300000.
      int idle = ((intervallBox.isSelected()) ? (getIdleTime() * 60000) : 0);
      periodicCaller.setIdle(idle);
      Settings.setInt("periodic." + id + ".interval", idle);
      // The caller is restarted only when refreshing is on and the interval changed. It polls
      // every 50 ms until the caller is inactive; an interrupt ends the wait early.
      if (intervallBox.isSelected() && oldIdle != idle) {
        periodicCaller.stopThread();
        // Warten bis beendet
        try {
          while (periodicCaller.isActive())
            Thread.sleep(50);
        } catch (InterruptedException ex) {
        }
        // A user-defined value of 0 leaves the stopped caller without a new call.
        if (idle > 0)
          periodicCaller.call();
      } else if (!intervallBox.isSelected()) {
        periodicCaller.stopThread();
      }
    }
  }

  public void setPeriodicCaller(PeriodicCaller _periodicCaller) {
    this.periodicCaller = _periodicCaller;
    reset();
  }

  public PeriodicCaller getPeriodicCaller() {
    return (periodicCaller);
  }

  protected void setIdleTime(int minutes) {
    // Zero or negative minutes unchecks the box but still preselects the 1-minute option, so
    // checking the box later starts with a choice.
    if (minutes <= 0) {
      intervallBox.setSelected(false);
      intervallOptions[0].setSelected(true);
    } else {
      intervallBox.setSelected(true);
      switch (minutes) {
      case 1:
        intervallOptions[0].setSelected(true);
        break;
      case 30:
        intervallOptions[1].setSelected(true);
        break;
      case 60:
        intervallOptions[2].setSelected(true);
        break;
      default:
        // Minutes that match none of the fixed options go into the user-defined field.
        intervallOptions[3].setSelected(true);
        intervallText.setText(minutes + "");
      }
    }
    calcEnableProperty();
  }

  protected int getIdleTime() {
    if (intervallOptions[0].isSelected())
      return (1);
    if (intervallOptions[1].isSelected())
      return (30);
    if (intervallOptions[2].isSelected())
      return (60);

    // Reached when none of the three fixed options is selected, so the field's number is the
    // interval.
    return (intervallText.getValue().intValue());
  }
}
