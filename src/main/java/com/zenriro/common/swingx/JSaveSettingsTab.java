/*
 * Provides a settings tab with a checkbox for whether settings are kept and a button that deletes
 * every stored setting. The button asks for confirmation, calls Settings.removeAll and then makes
 * the nearest enclosing JSettingsComponent reload. apply stores the checkbox state under
 * "settings.save".
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.Utilities;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.caltelix.common.styled.StyledButton;
import com.caltelix.logiweb.common.ui.fx.JCheckBox;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class JSaveSettingsTab extends JSettingsTabComponent {

  private final JCheckBox save;



  public JSaveSettingsTab() {

    GridBagConstraints gbc = new GridBagConstraints();

    gbc.anchor = GridBagConstraints.WEST;

    // The checkbox column takes all extra width, so the reset button sits right after it.
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.gridx = 0;
    gbc.gridy = 0;

    save = new JCheckBox("saveSettings");
    add(save, gbc);

    final StyledButton reset = new StyledButton("resetSettings");
    gbc.insets = new Insets(0, 15, 0, 0);
    gbc.weightx = 0.0;
    gbc.gridx = 1;
    add(reset, gbc);

    reset.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {

        String[] options = {
          Translator.get("yes"),
          Translator.get("no")
        };

        // Returns 0 only when the first option, the translated "yes", is chosen; "no" or closing
        // the dialog deletes nothing.
        if (JOptionPane.showOptionDialog(
		Utilities.getTopLevelComponent(
		JSaveSettingsTab.this),
                Translator.get("saveSettingsQuestion"),
                Translator.get("delete"),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null,
                options, options[0]) == 0)
 {

          Settings.removeAll();

          Container container;

          // Walks up the parent chain to the nearest JSettingsComponent; if none exists, the
          // settings are still deleted but nothing is reloaded.
          for (container = JSaveSettingsTab.this.getParent(); container != null &&
               !(container instanceof JSettingsComponent); container =
               container.getParent())

  	;

          if (container != null)
            ((JSettingsComponent) container).reset();

        }

      }

    });


    setCaptionKey("saveSettings");

    reset();
  }


  @Override
  public void reset() {

    save.setSelected(Settings.getBoolean("settings.save", true));

  }


  @Override
  public void apply() throws CallException {

    // A selected box removes the key so the default true used in reset applies; an unselected one
    // writes "false" with setHard.
    if (save.isSelected())

      Settings.remove("settings.save");

    else

      Settings.setHard("settings.save", "false");
  }

  /**
   * Empty: this tab links no actions to a control.
   */
  @Override
  public void connect(JControl control) {
  }
  @Override
  public void deconnect(JControl control) {
  }

}
