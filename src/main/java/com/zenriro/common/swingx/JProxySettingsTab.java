/*
 * Shows a proxy settings tab with an on/off checkbox and user, password, host and port fields, all
 * backed by Settings keys that start with "proxy". reset copies the stored values into the
 * widgets. apply writes them back, but only when one of them differs from what is stored. The
 * checkbox listener and the constructor's last step keep the four fields editable exactly when the
 * checkbox is selected.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Settings;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.TrivialFocusTraversalPolicy;
import com.caltelix.logiweb.common.ui.fx.JCheckBox;
import com.caltelix.logiweb.common.ui.fx.JPasswordField;
import com.caltelix.logiweb.common.ui.fx.JTextBox;

import java.awt.Component;
import java.awt.Insets;
import java.util.Vector;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import javax.swing.JPanel;

public class JProxySettingsTab extends JSettingsTabComponent {

  /**
   * Selection mirrors the boolean "proxy" setting, read with a default of false.
   */
  private JCheckBox useProxy;
  private JTextBox userEdit;
  private JTextBox passwordEdit;
  private JTextBox hostEdit;
  private JTextBox portEdit;



  public JProxySettingsTab() {

    JPanel panel = new TransparentPanel();

    Layouter layouter = new Layouter(panel);


    layouter.setWeight(0,0);

    layouter.add(useProxy = new JCheckBox("useProxy"), 3);



    layouter.newLine();

    layouter.setLabelInsets(new Insets(2,25,2,2));

    layouter.add(new StyledLabel("proxyUser", StyledConstants.STANDARD_TEXT_FONT_BOLD_11));

    layouter.add(userEdit = new JTextBox());

    layouter.newLine();

    layouter.add(new StyledLabel("proxyPassword", StyledConstants.STANDARD_TEXT_FONT_BOLD_11));

    // Declared as JTextBox but built as JPasswordField, so reset and apply reach it through the
    // same setText/getText calls as the other fields; its value is read with getCrypt and stored
    // with setCrypt rather than plain get/set.
    layouter.add(passwordEdit = new JPasswordField());

    layouter.newLine();

    layouter.add(new StyledLabel("proxyHost", StyledConstants.STANDARD_TEXT_FONT_BOLD_11));

    layouter.add(hostEdit = new JTextBox());

    layouter.newLine();

    layouter.add(new StyledLabel("proxyPort", StyledConstants.STANDARD_TEXT_FONT_BOLD_11));

    layouter.add(portEdit = new JTextBox());



    Utilities.layoutNorthWestHorizontal(panel, this);

    useProxy.addChangeListener(new ChangeListener<Boolean>() {

		@Override
		public void changed(ObservableValue<? extends Boolean> arg0,
				Boolean arg1, Boolean arg2) {
			// Runs on each change of the checkbox, so unticking it locks all four fields at once.
			setProxyEditable(useProxy.isSelected());
		}
    });



    // The list fixes the order handed to the traversal policy: user, password, host, port; the
    // checkbox is not part of it, and setFocusCycleRoot keeps that cycle inside this tab.
    Vector<Component> order = new Vector<Component>();
    order.add(userEdit);
    order.add(passwordEdit);
    order.add(hostEdit);
    order.add(portEdit);
    setFocusTraversalPolicy(new TrivialFocusTraversalPolicy(order));
    setFocusCycleRoot(true);
    setCaptionKey("proxySettings");
    // reset loads the stored values first; the explicit setProxyEditable call then derives
    // editability from the loaded checkbox state instead of depending on whether setSelected fires
    // the change listener.
    reset();
    setProxyEditable(useProxy.isSelected());
  }

  /**
   * Changes only editability; the fields keep their text, so unticking the proxy does not clear
   * user, password, host or port.
   */
  private void setProxyEditable(boolean enable) {

    userEdit.setEditable(enable);
    passwordEdit.setEditable(enable);
    hostEdit.setEditable(enable);
    portEdit.setEditable(enable);
  }

  @Override
  public void reset() {
    useProxy.setSelected(Settings.getBoolean("proxy", false));
    userEdit.setText(Settings.get("proxy.user"));
    passwordEdit.setText(Settings.getCrypt("proxy.password"));
    hostEdit.setText(Settings.get("proxy.host"));
    portEdit.setText(Settings.get("proxy.port"));
  }


  @Override
  public void apply() throws CallException {

    // Null field text is turned into "" so the equals calls below cannot throw. If Settings.get
    // returns null for a key while the field is empty, "".equals(null) is false, so the block runs
    // and stores "".
    boolean boolProxy = useProxy.isSelected();
    String host = hostEdit.getText() != null ? hostEdit.getText() : "";
    String port = portEdit.getText() != null ? portEdit.getText() : "";
    String user = userEdit.getText() != null ? userEdit.getText() : "";
    String password = passwordEdit.getText() != null ? passwordEdit.getText() : "";

    if (
      !host.equals(Settings.get("proxy.host")) ||
      !port.equals(Settings.get("proxy.port")) ||
      !user.equals(Settings.get("proxy.user")) ||
      !password.equals(Settings.getCrypt("proxy.password")) ||
      !boolProxy == Settings.getBoolean("proxy", false))
    {
      Settings.setBoolean("proxy", useProxy.isSelected());
      Settings.set("proxy.host", host);
      Settings.set("proxy.port", port);
      Settings.set("proxy.user", user);
      Settings.setCrypt("proxy.password", password);
      // Inverted on every apply that changes something, so its stored value differs after each
      // effective save whichever field changed.
      Settings.setBoolean("proxy.toggleSettings", !Settings.getBoolean("proxy.toggleSettings", false));
    }
  }
}
