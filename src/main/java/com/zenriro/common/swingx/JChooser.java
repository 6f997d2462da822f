/*
 * Shows a choose panel whose choose button opens a dialog class loaded by name through reflection.
 * Every constructor funnels into the eight-argument one. When the short forms leave values out,
 * mode defaults to 2 (or 5 with a button key and no mode), both parameter arrays to null, and
 * single to true. If the class name is null or the dialog cannot be set up, the choose and delete
 * buttons are disabled, and setEnabled keeps them off while no chooser exists. Otherwise the
 * dialog's opener gets a vetoable listener that stores the applied value as the selected item and
 * hands it to the optional delegate.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.JChoosePanel;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Propertied;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class JChooser extends JChoosePanel {

  private static final Logger logger = Logger.getLogger(JChooser.class);

  /**
   * Optional; when set, it receives each applied value in addition to setSelectedItem.
   */
  private SelectionNotifyable delegate;
  /**
   * Stays null when no class name is given or when loading, construction or the cast fails;
   * setEnabled checks for that case.
   */
  private VCLShSDialog chooser;
  private ChooseOpener opener;

  public JChooser(Component parent, String className, Class parameterTypes[], Object parameterValues[]) {
    this(parent, className, parameterTypes, parameterValues, null, 2, null);
  }

  public JChooser(Component parent, String className, Class parameterTypes[], Object parameterValues[], int mode) {
    this(parent, className, parameterTypes, parameterValues, null, mode, null);
  }

  public JChooser(Component parent, String className, Class parameterTypes[], Object parameterValues[], int mode, boolean single) {
    this(parent, className, parameterTypes, parameterValues, null, mode, null, single);
  }

  public JChooser(Component parent, String className, int mode) {
    this(parent, className, null, null, null, mode, null);
  }

  public JChooser(Component parent, String className, int mode, boolean single) {
    this(parent, className, null, null, null, mode, null, single);
  }

  public JChooser(Component parent, String className, SelectionNotifyable delegate) {
    this(parent, className, null, null, delegate, 2, null);
  }

  /**
   * A button key without an explicit mode selects mode 5, where the other short forms use mode 2.
   */
  public JChooser(Component parent, String className, SelectionNotifyable delegate, String buttonKey) {
    this(parent, className, null, null, delegate, 5, buttonKey);
  }

  public JChooser(Component parent, String className, SelectionNotifyable delegate, int mode) {
    this(parent, className, null, null, delegate, mode, null);
  }

  public JChooser(Component parent, String className, SelectionNotifyable delegate, int mode, String buttonKey) {
    this(parent, className, null, null, delegate, mode, buttonKey);
  }

  public JChooser(Component parent, String className, Class parameterTypes[], Object parameterValues[], SelectionNotifyable _delegate, int mode, String buttonKey) {
    this(parent, className, parameterTypes, parameterValues, _delegate, mode, buttonKey, true);
  }

  public JChooser(Component parent, String className, Class parameterTypes[], Object parameterValues[], SelectionNotifyable _delegate, int mode, String buttonKey, boolean single) {
    super(mode, buttonKey, parent);
    delegate = _delegate;
    if (className == null) {
      // no chooser class, leave buttons disabled
      getChooseButton().setEnabled(false);
      setDeleteButtonEnabled(false);
      return;
    }
    try {
      Class cl = Class.forName(className);
      // The no-argument constructor is used only when both arrays are null; otherwise a public
      // constructor matching parameterTypes is looked up and called with parameterValues.
      if (parameterTypes == null && parameterValues == null) {
        chooser = (VCLShSDialog) cl.newInstance();
      } else {
        Constructor constructor = cl.getConstructor(parameterTypes);
        chooser = (VCLShSDialog) constructor.newInstance(parameterValues);
        if (logger.isDebugEnabled()) {
          logger.debug("chooser: " + className);
          if (parameterValues != null && parameterValues.length > 0) {
            // Only the first parameter type and value are logged.
            logger.debug("parameterType[0] " + parameterTypes[0]);
            logger.debug("parameterValue[0] " + parameterValues[0]);
          }
        }
      }
      chooser.setParent(parent);
    } catch (Exception exc) {
      // chooser could not be created, leave buttons disabled
      getChooseButton().setEnabled(false);
      setDeleteButtonEnabled(false);
      logger.warn("failed to initialize chooser", exc);
      return;
    }
    VetoableControlListener listener = new VetoableControlListener() {
      public Object commandRequest(ControlEvent evt) throws ControlVetoException {
        // The event source is read as a ParameterControlAction; its parameter is shown as the
        // selection, passed to the delegate, and returned as the request result.
        Object value = ((ParameterControlAction) evt.getSource()).getParameter();
        setSelectedItem(value);
        if (delegate != null) {
          delegate.putSelected(value);
        }
        return value;
      }
    };
    // The opener is prepared once here: it gets the parent, the single flag and the listener that
    // applies the choice.
    opener = chooser.getChooser();
    opener.setParent(parent);
    opener.setSingle(new Boolean(single));
    opener.setApplier(listener);
    getChooseButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The opener context may be null, so USERPROFILE is copied there only when it exists; the
        // dialog always receives both USERPROFILE and TRANSPORTINSTANZ.
        Propertied context = opener.getContext();
        Object userprofile = CommonContext.get("USERPROFILE");
        if (context != null) {
          context.putValue("USERPROFILE", userprofile);
        }
        chooser.putValue("USERPROFILE", userprofile);
        chooser.putValue("TRANSPORTINSTANZ", CommonContext.get("TRANSPORTINSTANZ"));
        try {
          // A veto from opening is only logged, and the selection stays unchanged.
          opener.commandRequest(null);
        } catch (ControlVetoException cve) {
          if (logger.isEnabledFor(Level.ERROR)) {
            logger.error("JChooser, actionPerformed: " + e, cve);
          }
        }
      }
    });
    // At the end of a successful setup the buttons follow the panel's current enabled state.
    getChooseButton().setEnabled(isEnabled());
    setDeleteButtonEnabled(isEnabled());
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Disabling always passes through; enabling is undone for both buttons when no chooser was
    // created.
    if (enabled && chooser == null) {
      // no chooser available, keep buttons disabled
      getChooseButton().setEnabled(false);
      setDeleteButtonEnabled(false);
    }
  }

}
