package com.zenriro.common.swing;

import com.zenriro.common.util.Translator;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

public class TCheckBox extends JCheckBox implements TranslatableButton {
  private String key        = null;
  private String altToolTipKey = null;
  private boolean textEnabled = true;
  private boolean tooltipMandatory = false;

  public TCheckBox() {
    super();
    setKey(null);
  }

  public TCheckBox(Action a) {
    super(a);
    // Requires a non-null Action whose "key" value, if present, is a String.
    setKey((String)a.getValue("key"));
  }

  public TCheckBox(Icon image) {
    super(image);
    setKey(null);
  }

  public TCheckBox(Icon image, boolean selected) {
    super(image, selected);
    setKey(null);
  }

  public TCheckBox(String stringKey) {
    super((String)null);
    setKey(stringKey);
  }

  public TCheckBox(String stringKey, boolean selected) {
    super((String)null, selected);
    setKey(stringKey);
  }

  /**
   * real icon provided
   */
  public TCheckBox(String stringKey, Icon image) {
    super((String)null, image);
    setKey(stringKey);
  }

  /**
   * real icon provided
   */
  public TCheckBox(String stringKey, Icon image, boolean selected) {
    super((String)null, image, selected);
    setKey(stringKey);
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
     // Takes effect only at the next updateTranslations, setKey or updateUI call.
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
    // Disabled text or a null key clears the label; the mnemonic is still derived from the key
    // either way.
    setText( textEnabled && (key != null) ? Translator.get(key) : null);
    setMnemonic(SwingBuilder.getMnemonic(key));
    // A tooltip key, once set, wins over the tooltip SwingBuilder derives from the main key and
    // the mandatory flag.
    setToolTipText( altToolTipKey != null ? Translator.get( altToolTipKey) : SwingBuilder.getToolTip( key, this.tooltipMandatory));
  }

  @Override
  public void updateUI() {
    updateTranslations();
    super.updateUI();
  }

  @Override
  protected void processKeyEvent(KeyEvent e) {
    super.processKeyEvent(TButton.processKeyEventAdditionalImpl(e));
  }
}
