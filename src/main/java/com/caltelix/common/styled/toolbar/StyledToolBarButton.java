package com.caltelix.common.styled.toolbar;

import com.caltelix.common.styled.StyledButton;
import com.caltelix.help.IHelperComp;
import com.caltelix.help.ToolTipHelper;

import javax.swing.border.Border;

/**
 * Implementation of a ToolBarButton.
 */
public class StyledToolBarButton extends StyledButton implements IHelperComp {
  protected String helperKey = null;

  /**
   * Creates new instance.
   * @param text Text of the Button
   */
  public StyledToolBarButton(String text) {
    super(text);

    this.type = 1;
    this.setBorder(new StyledToolBarBorder());
  }

  /**
   * Creates new instance.
   * @param text Text of the Button
   * @param name Name of the Button
   * @param tt ToolTipText will be set automatically?
   */
  public StyledToolBarButton(String text, String name, boolean tt) {
    this(text);

    // Without tt the key stays null and the tooltip is never set from the helper.
    this.helperKey = tt ? ToolTipHelper.getHelperKey(text, name) : null;
  }

  /**
   * Returns the HelperKey of the Button.
   * @return HelperKey of the button
   */
  public String getHelperKey() {
    return this.helperKey;
  }

  /**
   * Sets the HelperKey of the button.
   * @param helperKey HelperKey of the button
   */
  protected void setHelperKey(String helperKey) {
    this.helperKey = helperKey;
  }

  /**
   * Updates the ToolTipText.
   */
  protected void updateToolTipText() {
    // A null key leaves any existing tooltip unchanged.
    if (this.helperKey != null)
      this.setToolTipText(ToolTipHelper.getValue(this.helperKey));
  }

  /**
   * Updates the UI.
   */
  @Override
  public void updateUI() {
    // Keeps the StyledToolBarBorder from the constructor when the look and feel installs its own
    // border.
    Border border = this.getBorder();
    super.updateUI(); 
    this.setBorder(border);    
  }  
}
