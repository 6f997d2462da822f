/*
 * Builds a password-change panel: a grid with three password fields above a bottom strip that
 * holds the OK/Cancel button component, inside a focus cycle that visits the three fields, then
 * OK, then Cancel. The "okAction" command is routed through a vetoable listener into
 * fireChangePassword. That method checks that the two new passwords match and then hands the old
 * and first new password to each registered ChangePasswordListener. A "showingAction" command
 * clears all three fields. The inner component shares the outer bottomPanel, so its button strip
 * is placed there rather than in its own grid; connect and deconnect are forwarded from the
 * control to the inner component and on to the buttons.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.swingx.event.ChangePasswordEvent;
import com.zenriro.common.swingx.event.ChangePasswordListener;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.UserException;
import com.caltelix.common.styled.StyledBackgroundPanel;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.logiweb.common.ui.TrivialFocusTraversalPolicy;
import com.caltelix.logiweb.common.ui.fx.JPasswordField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * A control default implementation of a you need to change your password dialog.
 */
@SuppressWarnings({"JavaDoc", "Convert2Diamond"})
public class JChangePasswordControl extends JControl {
  private static final Logger logger = org.apache.log4j.Logger.getLogger(JChangePasswordControl.class);

  // Loaded once for the class and shared by every instance as the banner icon at the top of the
  // grid.
  private static final Icon loginImage = com.zenriro.common.swing.SwingBuilder.getImageIcon("com/caltelix/logiweb/common/ui/images/login.png");

  // Holds the three password fields that fireChangePassword, reset and requestFocus read.
  private JChangePasswordComponent chgPwdComponent;
  /**
   * Dinamic area. Component pane will be switching during runtime.
   */
  private JPanel bottomPanel = new StyledBackgroundPanel();

  public JChangePasswordControl() {
    setOpaque(false);
    setLayout(new BorderLayout());
    // One button strip serves two roles: the inner component places it in bottomPanel, and its OK
    // and Cancel buttons close the focus order built below.
    JWindowButtonComponent buttons = new JWindowButtonComponent(40960);
    buttons.setGradientEnabled(true);
    // A one-pixel top-only line separates the button strip from the password grid.
    bottomPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, StyledConstants.MAN_DIVIDER_COLOR));
    // GridBagLayout is needed because the inner component adds the strip here with the
    // GridBagConstraints it built for its own grid.
    bottomPanel.setLayout(new GridBagLayout());
    // Create login component.
    //
    chgPwdComponent = new JChangePasswordComponent(buttons);
    // The fields take the center and the strip the south, so the dialog grows around the fields.
    add(chgPwdComponent, BorderLayout.CENTER);
    add(bottomPanel, BorderLayout.SOUTH);
    // Init focus cycle.
    //
    Component[] loginFields = chgPwdComponent.getTraversableComponents();
    // Capacity is the field count plus two for OK and Cancel; with three fields that is 5.
    Vector<Component> order = new Vector<Component>(loginFields.length + 2);
    for (Component c : loginFields) {
      order.add(c);
    }
    order.add(buttons.getOkButton());
    order.add(buttons.getCancelButton());
    // The policy follows the vector order: old password, new password, retype, OK, Cancel.
    setFocusTraversalPolicy(new TrivialFocusTraversalPolicy(order));
    // As focus cycle root, Tab wraps from Cancel back to the old-password field instead of leaving
    // the control.
    setFocusCycleRoot(true);
    // Show Login field
    loginFields[0].requestFocus();
    // On OK, fire the password change.
    try {
      // The callable runs fireChangePassword for "okAction", returns null, and lets any
      // CallException (including the mismatch UserException) propagate out of call.
      installVetoableControlListener("okAction", new VCLCaller(new DefaultCallable() {
        public Object call(Object parameter) throws CallException {
          fireChangePassword();
          return null;
        }
      }));
      // A separate plain listener watches all commands, since only showingAction needs handling
      // here.
      addControlListener(new ControlListener() {
        public void commandPerformed(ControlEvent evt) {
          // init empty form
          if (evt.getCommand().equals("showingAction")) {
            // Clearing on each showing keeps input from an earlier opening from reappearing.
            chgPwdComponent.reset();
          }
        }
      });
    } catch (TooManyListenersException exc) {
      // If either registration throws, the remaining one is skipped and only a warning is logged;
      // the control is still built and resizing is still switched off.
      if (logger.isEnabledFor(org.apache.log4j.Level.WARN)) {
        logger.warn("initalization of password control failed", exc);
      }
    }
    setWindowResizable(false);
  }

  // events
  //

  public void addChangePasswordListener(ChangePasswordListener listener) {
    // Uses the inherited listener list keyed by class, so these listeners coexist with other
    // listener kinds stored there.
    listenerList.add(ChangePasswordListener.class, listener);
  }

  public void removeChangePasswordListener(ChangePasswordListener listener) {
    listenerList.remove(ChangePasswordListener.class, listener);
  }

  /**
   * Checks that both new passwords match and notifies the change password listeners.
   *
   * @throws CallException if the new passwords do not match or a listener fails.
   */
  protected void fireChangePassword() throws CallException {
    // A mismatch is reported as a UserException with translated text before any listener runs, so
    // no listener sees unmatched input.
    if (!doPasswordsMatch(chgPwdComponent.getNewPassword1(), chgPwdComponent.getNewPassword2())) {
      throw new UserException(com.zenriro.common.util.Translator.get("passwordRetypeError"));
    }
    Object[] listeners = listenerList.getListenerList();
    // The event is created lazily, only if at least one ChangePasswordListener is registered, and
    // the same instance goes to all of them.
    ChangePasswordEvent event = null;
    // The list holds (class, listener) pairs, so stepping by two from the end visits listeners in
    // reverse order of registration; if one throws, the rest are not called.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == ChangePasswordListener.class) {
        if (event == null) {
          // The second new password is not passed on because it was already checked equal to the
          // first.
          event = new ChangePasswordEvent(this, chgPwdComponent.getOldPwd(), chgPwdComponent.getNewPwd1());
        }
        ((ChangePasswordListener) listeners[i + 1]).changePassword(event);
      }
    }
  }

  // A null array counts as length 0, so null and empty match. Equal lengths are compared char by
  // char until the first difference; {'a','b'} vs {'a','c'} gives false at index 1, and different
  // lengths skip the comparison. Both arrays are zeroed afterwards whatever the result.
  public static boolean doPasswordsMatch(char[] pwd1, char[] pwd2) {
    boolean eq = false;
    int len1 = pwd1 != null ? pwd1.length : 0;
    int len2 = pwd2 != null ? pwd2.length : 0;
    if (len1 == len2) {
      boolean b = true;
      for (int i = 0; i < len1 && b; i++) {
        b = (pwd1[i] == pwd2[i]);
      }
      eq = b;
    }
    // clear preveous chars
    //
    for (int i = 0; i < len1; i++) {
      pwd1[i] = 0x0;
    }
    for (int i = 0; i < len2; i++) {
      pwd2[i] = 0x0;
    }
    return eq;
  }

  // The inner component is connected after the control itself, so its buttons link to a control
  // that is already connected.
  public void connect(Component ancestor) {
    super.connect(ancestor);
    if (chgPwdComponent != null) {
      chgPwdComponent.connect(this);
    }
  }

  public void deconnect(Component ancestor) {
    super.deconnect(ancestor);
    if (chgPwdComponent != null) {
      chgPwdComponent.deconnect(this);
    }
  }

  // Focus goes to the old-password field rather than to the control itself.
  public void requestFocus() {
    chgPwdComponent.getOldPwdText().requestFocus();
  }

  /**
   * Change Password dialog component. Displays the password inputs; the buttons are placed in the
   * shared bottom panel.
   */
  public class JChangePasswordComponent extends JPanel implements ControlConnectable {

    /**
     * The strip currently placed in the outer bottomPanel; setWindowButtonComponent removes the
     * previous one from there before adding a new one.
     */
    private JWindowButtonComponent windowButtonComponent;

    private final JPasswordField oldPwdText;
    private final JPasswordField newPwd1Text;
    private final JPasswordField newPwd2Text;

    /**
     * Creates a new instance of JChangePasswordComponent
     *
     * @param windowButtonComponent Button Component to use.
     */
    public JChangePasswordComponent(JWindowButtonComponent windowButtonComponent) {
      // The grid uses column 0 for labels and column 1 for fields; row 0 is the banner, and rows 1
      // to 3 pair each label with its field.
      super(new GridBagLayout());
      setOpaque(false);
      GridBagConstraints constraints;
      constraints = new GridBagConstraints();
      // password imputs
      //
      oldPwdText = new com.caltelix.logiweb.common.ui.fx.JPasswordField(1, 80);
      newPwd1Text = new com.caltelix.logiweb.common.ui.fx.JPasswordField(1, 80);
      newPwd2Text = new com.caltelix.logiweb.common.ui.fx.JPasswordField(1, 80);

      // Banner image.
      //
      final javax.swing.JLabel loginBanner = new JLabel();
      constraints.anchor = GridBagConstraints.WEST;
      constraints.gridx = 0;
      constraints.gridy = 0;
      // Spanning two columns centers the banner row over both labels and fields.
      constraints.gridwidth = 2;
      constraints.fill = GridBagConstraints.NONE;
      constraints.weightx = 0.0;
      constraints.weighty = 0.0;
      // This Insets object is changed in place for the label rows that follow, so its top and
      // bottom values carry over from row to row.
      constraints.insets = new Insets(0, 10, 2, 10);
      loginBanner.setIcon(loginImage);
      add(loginBanner, constraints);

      // labels
      //
      constraints.insets.top = 10;
      // The label rows reuse the banner constraints, with the width narrowed to one column.
      constraints.gridy += 1;
      constraints.gridwidth = 1;
      add(new StyledLabel("oldPwd", StyledConstants.STANDARD_TEXT_FONT_BOLD_11), constraints);
      constraints.gridy += 1;
      constraints.insets.top = 2;
      add(new StyledLabel("newPwd1", StyledConstants.STANDARD_TEXT_FONT_BOLD_11), constraints);
      // The extra bottom gap is set only before the last label, which separates the retype row
      // from the strip.
      constraints.insets.bottom = 10;
      constraints.gridy += 1;
      add(new StyledLabel("newPwd2", StyledConstants.STANDARD_TEXT_FONT_BOLD_11), constraints);

      // pwd
      //
      constraints.insets = new Insets(10, 10, 2, 10);
      // The row counter goes back to 1 so each field lines up with its label in column 1.
      constraints.gridy = 1;
      constraints.gridx += 1;
      // The fields stretch horizontally and take all extra width, while the labels keep their
      // natural size.
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.weightx = 1.0;
      add(oldPwdText, constraints);
      constraints.insets.top = 2;
      constraints.gridy += 1;
      add(newPwd1Text, constraints);
      constraints.gridy += 1;
      constraints.insets.bottom = 10;
      add(newPwd2Text, constraints);

      // Buttons
      constraints.gridy += 1;
      // These constraints span both columns with no insets and fill both ways; they are applied
      // inside bottomPanel, not in this grid.
      constraints.gridx = 0;
      constraints.gridwidth = 2;
      constraints.insets = new Insets(0, 0, 0, 0);
      constraints.fill = GridBagConstraints.BOTH;
      setWindowButtonComponent(windowButtonComponent, constraints);
    }

    public Component[] getTraversableComponents() {
      // The array order sets the focus cycle, and index 0 receives the initial focus in the outer
      // constructor.
      return new Component[]{oldPwdText, newPwd1Text, newPwd2Text};
    }

    public com.caltelix.logiweb.common.ui.fx.JPasswordField getOldPwdText() {
      return oldPwdText;
    }

    /**
     * Passing null only removes the current strip; a non-null strip replaces the old one in
     * bottomPanel.
     */
    public void setWindowButtonComponent(JWindowButtonComponent _windowButtonComponent, GridBagConstraints constr) {
      if (windowButtonComponent != null) {
        bottomPanel.remove(windowButtonComponent);
      }
      windowButtonComponent = _windowButtonComponent;
      if (windowButtonComponent != null) {
        bottomPanel.add(windowButtonComponent, constr);
      }
    }

    public JWindowButtonComponent getWindowButtonComponent() {
      return windowButtonComponent;
    }

    public void connect(JControl control) {
      if (windowButtonComponent != null) {
        windowButtonComponent.connect(control);
      }
    }

    public void deconnect(JControl control) {
      if (windowButtonComponent != null) {
        windowButtonComponent.deconnect(control);
      }
    }

    /**
     * Get old password as a string.
     *
     * @return old password as a String
     * @see #getOldPassword()
     * @deprecated
     */
    @Deprecated
    public String getOldPwd() {
      return oldPwdText.getText();
    }

    /**
     * Get old password as a char array.
     */
    public char[] getOldPassword() {
      return oldPwdText.getText().toCharArray();
    }

    /**
     * Get new password as a String.
     *
     * @return new password as a String
     * @see #getNewPassword1()
     * @deprecated
     */
    @Deprecated
    public String getNewPwd1() {
      return newPwd1Text.getText();
    }

    /**
     * Get new password as a char array.
     */
    public char[] getNewPassword1() {
      return newPwd1Text.getText().toCharArray();
    }

    /**
     * Get new password as a string.
     *
     * @deprecated
     */
    @Deprecated
    public String getNewPwd2() {
      return newPwd2Text.getText();
    }

    /**
     * Get new password as a char array.
     */
    public char[] getNewPassword2() {
      return newPwd2Text.getText().toCharArray();
    }

    public void reset() {
      // Called on every showingAction so that each showing starts with empty fields.
      oldPwdText.setText(null);
      newPwd1Text.setText(null);
      newPwd2Text.setText(null);
    }

  }

}
