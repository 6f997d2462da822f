/*
 * Dialog host for JDenotationMappingControl: createControl builds the editor, and initControl
 * reloads its dispatcher system and map. getDenotationMappingConfigurator creates one shared
 * instance lazily and wraps it in a new ChooseOpener on every call.
 */
package com.zenriro.logiweb.tools.converter.denotation;

import com.zenriro.common.swingx.ChooseOpener;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.VCLShSDialog;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;

public class VCLShDenotationMappingConfigurator
  extends VCLShSDialog {

  private static VCLShDenotationMappingConfigurator configurator;

  public VCLShDenotationMappingConfigurator() {
    super("denotationMappingConfig", Resource.get());
  }

  protected JControl createControl() {
    return new JDenotationMappingControl();
  }

  public void initControl(JControl ctrl, ControlEvent evt) throws ControlVetoException {
    ((JDenotationMappingControl) ctrl).updateDispatchingSystem();
  }

  /**
   * The "MODUL" key answers with getKey(); any other key goes to the superclass.
   */
  public Object getValue(String key) {
    if (key.equals("MODUL")) {
      return getKey();
    } else {
      return super.getValue(key);
    }
  }

  public static ChooseOpener getDenotationMappingConfigurator() {
    if (configurator == null) {
      configurator = new VCLShDenotationMappingConfigurator();
    }
    return new ChooseOpener(configurator);
  }

  public ChooseOpener getChooser() {
    return getDenotationMappingConfigurator();
  }

}
