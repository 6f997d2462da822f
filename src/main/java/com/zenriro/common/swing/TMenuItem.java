/*
 * Extends JMenuItem with key-based text, mnemonic and tooltip, recomputed by updateTranslations on
 * each setKey and updateUI. Subclasses can turn off translationMandatory so the key itself is
 * shown as the text. A hidden item takes no space and reports itself disabled, and only ImageIcon
 * icons get a derived disabled look.
 */
package com.zenriro.common.swing;

import com.zenriro.common.util.Translator;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

public class TMenuItem extends JMenuItem implements TranslatableButton {
  private String key        = null;
  private String altToolTipKey = null;
  private boolean textEnabled = true;
  private boolean tooltipMandatory = false;
  // disable translation of key...
  private boolean translationMandatory = true;

  protected boolean isTranslationMandatory() {
      return translationMandatory;
  }

  /**
   * Changes only the flag; the text follows at the next setKey, updateTranslations or updateUI.
   */
  protected void setTranslationMandatory(boolean translationMandatory) {
      this.translationMandatory = translationMandatory;
  }

  public TMenuItem() {
    super();
    this.setKey(null);
  }

  public TMenuItem(Action a) {
    super(a);
    // The Action must be non-null, and its "key" value a String or absent.
    this.setKey((String)a.getValue("key"));
  }

  public TMenuItem(Icon icon) {
    super(icon);
    this.setKey(null);
  }

  public TMenuItem(String stringKey) {
    super((String)null);
    this.setKey(stringKey);
  }

  public TMenuItem(String stringKey, Icon icon) {
    super((String)null, icon);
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
      // Disabled text or a null key gives null text. Otherwise the key is translated, or used
      // verbatim when translation is not mandatory, so "Save" stays "Save".
      String text = textEnabled && (key != null) ?
                    isTranslationMandatory() ? Translator.get(key) : key :
                    null;
    setText(text);
    // The mnemonic comes from the key even when the text is disabled.
    setMnemonic(SwingBuilder.getMnemonic(key));
    setToolTipText( altToolTipKey != null ? Translator.get( altToolTipKey) : SwingBuilder.getToolTip( key, this.tooltipMandatory));
  }

  @Override
  public void updateUI() {
    updateTranslations();
    super.updateUI();
  }

  private final Dimension invisible = new Dimension(0, 0);

  @Override
  public Dimension getPreferredSize() {
    // Zero size while hidden, so the entry adds nothing to the menu layout.
    return isVisible() ? super.getPreferredSize() : invisible;
  }

  @Override
  public boolean isEnabled() {
    // A hidden item reports disabled regardless of its model.
    return isVisible() && super.isEnabled();
  }

  @Override
  public Icon getDisabledIcon() {
    Icon icon = getIcon();
    // Only an ImageIcon goes through the default disabled-icon derivation; other icons are drawn
    // unchanged.
    return (icon instanceof ImageIcon ? super.getDisabledIcon() : icon);
  }

  @Override
  public Icon getDisabledSelectedIcon() {
    Icon icon = getSelectedIcon();
    return (icon instanceof ImageIcon ? super.getDisabledSelectedIcon() : icon);
  }
}
