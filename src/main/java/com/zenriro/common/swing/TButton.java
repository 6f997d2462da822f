/*
 * Extends JButton so its label, mnemonic and tooltip come from a translation key instead of fixed
 * text. Each constructor passes null text to the superclass and then calls setKey, which stores
 * the key and runs updateTranslations. updateUI runs updateTranslations again, so a look-and-feel
 * change also refreshes the texts. A separate tooltip key, when set, wins over the tooltip derived
 * from the main key. Key events pass through processKeyEventAdditionalImpl, which TCheckBox also
 * reuses.
 */
package com.zenriro.common.swing;

import com.zenriro.common.util.Translator;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class TButton extends JButton implements TranslatableButton {
  private String key        = null;
  private String altToolTipKey = null;
  private boolean textEnabled = true;
  private boolean tooltipMandatory = false;

  public TButton() {
    super();
    this.setKey(null);
  }

  public TButton(Action a) {
    super(a);
    // The key is read from the Action's "key" value, so the Action must be non-null and that value
    // a String or absent.
    this.setKey((String)a.getValue("key"));
  }

  public TButton(Icon image) {
    super(image);
    this.setKey(null);
  }

  public TButton(String stringKey) {
    super((String)null);
    this.setKey(stringKey);
  }

  /**
   * real icon provided
   */
  public TButton(String stringKey, Icon image) {
    super((String)null, image);
    this.setKey(stringKey);
  }

  /**
   * real icon provided 
   * @param alignment one of SwingConstants.LEFT, SwingConstants.RIGHT, SwingConstants.CENTER
   */
  public TButton(String stringKey, Icon image, int alignment) {
    super((String)null, image);
    this.setKey(stringKey);
    this.setHorizontalTextPosition(alignment);
  }
  
  /**
   * With configWithoutText the button shows only its icon: margins are zeroed, text is disabled
   * and the key becomes the tooltip key. setKey(null) comes last so that updateTranslations runs
   * with text already disabled.
   */
  public TButton(String stringKey, Icon image, boolean configWithoutText) {
    super((String)null, image);
    if (configWithoutText) {
      this.setMargin(new Insets(0, 0, 0, 0));
      this.setTextEnabled(false);
      this.setToolTipKey(stringKey);
      this.setKey(null);
    } else {
      this.setKey(stringKey);
    }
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
     // Only stores the flag; the text changes on the next setKey, updateTranslations or updateUI.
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

    // A key wrapped in braces, such as "{OK}", shows "OK"; in that branch the mnemonic and tooltip
    // are left as they were.
    if (key!=null && key.length()>1 && key.charAt(0)=='{' && 
                    key.charAt(key.length()-1)=='}') {
      // a key in braces is shown literally, without translation
      setText(new String(key.substring (1, key.length()-1)));
    } else {
      setText( textEnabled && (key != null) ? Translator.get(key) : null);
      setMnemonic(SwingBuilder.getMnemonic(key));
      updateToolTipText();
    }
  }
  
  protected void updateToolTipText() {
     setToolTipText( altToolTipKey != null ? Translator.get( altToolTipKey) : SwingBuilder.getToolTip( key, this.tooltipMandatory));
  }

  @Override
  public void updateUI() {
    updateTranslations();
    super.updateUI();
  }
  
  public static KeyEvent processKeyEventAdditionalImpl(KeyEvent e) {
	    if (2 == e.getModifiers() && KeyEvent.VK_I == e.getKeyCode()) {
	      // CTRL-I is mapped to ALT-I
	      return new KeyEvent((Component)e.getSource(), e.getID(), e.getWhen(), KeyEvent.ALT_MASK, e.getKeyCode(), 'i');
	    }
	    return e;
  }
  
  @Override
  protected void processKeyEvent(KeyEvent e) {
	  super.processKeyEvent(processKeyEventAdditionalImpl(e));
  }
  
}
