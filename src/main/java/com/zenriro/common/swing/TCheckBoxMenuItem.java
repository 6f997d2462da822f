/*
 * Extends JCheckBoxMenuItem with key-based text, mnemonic and tooltip, recomputed by
 * updateTranslations on each setKey and updateUI. A hidden item takes up no space and reports
 * itself disabled. Icons that are not ImageIcon instances are kept unchanged in the disabled state
 * rather than passed to the default disabled-icon derivation.
 */
package com.zenriro.common.swing;

import com.zenriro.common.util.Translator;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;

public class TCheckBoxMenuItem extends JCheckBoxMenuItem implements TranslatableButton {
  private String key        = null;
  private String altToolTipKey = null;
  private boolean textEnabled = true;
  private boolean tooltipMandatory = false;

  public TCheckBoxMenuItem() {
    super();
    this.setKey(null);
  }

  public TCheckBoxMenuItem(Action a) {
    super(a);
    // The key comes from the Action's "key" value, so the Action must be non-null and that value a
    // String or absent.
    this.setKey((String)a.getValue("key"));
  }

  public TCheckBoxMenuItem(Icon icon) {
    super(icon);
    this.setKey(null);
  }

  public TCheckBoxMenuItem(String stringKey) {
    super((String)null);
    this.setKey(stringKey);
  }

  public TCheckBoxMenuItem(String stringKey, boolean selected) {
    super((String)null, selected);
    this.setKey(stringKey);
  }

  /**
   * real icon provided
   */
  public TCheckBoxMenuItem(String stringKey, Icon image) {
    super((String)null, image);
    this.setKey(stringKey);
  }

  /**
   * real icon provided
   */
  public TCheckBoxMenuItem(String stringKey, Icon image, boolean selected) {
    super((String)null, image, selected);
    this.setKey(stringKey);
  }

  @Override
  public void setKey(String newKey) {
    key = newKey;
    updateTranslations();
  }

  @Override
  public String getKey() {
     return key;
  }

  /**
   * enable/disable text content of the button
   */
  @Override
  public void setTextEnabled( boolean enable) {
     // Stores the flag only; call setKey or updateTranslations afterwards for the text to follow.
     textEnabled = enable;
  }

  @Override
  public boolean isTextEnabled() {
     return textEnabled;
  }

  @Override
  public void setToolTipMandatory( boolean b) {
     tooltipMandatory = b;
  }

  @Override
  public boolean isToolTipMandatory() {
     return tooltipMandatory;
  }

  @Override
  public void setToolTipKey( String key) {
     this.altToolTipKey = key;
     setToolTipText( altToolTipKey != null ? Translator.get( altToolTipKey) : SwingBuilder.getToolTip( key, this.tooltipMandatory));
  }

  @Override
  public String getToolTipKey() {
     return this.altToolTipKey;
  }

  @Override
  public void updateTranslations() {
    // With text disabled the key still supplies the mnemonic and, when no tooltip key is set, the
    // tooltip.
    setText( textEnabled && (key != null) ? Translator.get(key) : null);
    setMnemonic(SwingBuilder.getMnemonic(key));
    setToolTipText( altToolTipKey != null ? Translator.get( altToolTipKey) : SwingBuilder.getToolTip( key, this.tooltipMandatory));
  }

  @Override
  public void updateUI() {
    updateTranslations();
    super.updateUI();
  }

  /**
   * Zero size returned while the item is hidden, so a hidden entry adds no height to its menu.
   */
  private Dimension invisible = new Dimension(0, 0);

  @Override
  public Dimension getPreferredSize() {
    if (isVisible()) {
      //default implementation
      return super.getPreferredSize();
    } else {
      return invisible;
    }
  }

  @Override
  public boolean isEnabled() {
    // A hidden item always reports disabled, whatever its model says.
    return isVisible() && super.isEnabled();
  }

  @Override
  public Icon getDisabledIcon() {
    Icon icon = getIcon();
    // Only an ImageIcon goes through the default disabled-icon derivation; any other Icon type is
    // drawn as is when disabled.
    return (icon instanceof ImageIcon ? super.getDisabledIcon() : icon);
  }

  @Override
  public Icon getDisabledSelectedIcon() {
    Icon icon = getSelectedIcon();
    // Same rule for the selected icon: a non-image selected icon is reused unchanged when
    // disabled.
    return (icon instanceof ImageIcon ? super.getDisabledSelectedIcon() : icon);
  }
}
