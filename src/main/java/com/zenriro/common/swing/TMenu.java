/*
 * Extends JMenu so its label is looked up from a translation key, preferring a menu-specific entry
 * and optionally shown in upper case, with the tooltip taken from ToolTipHelper. setKey derives
 * the helper key and runs updateTranslations, which updateUI and setUpperCase also trigger. A
 * hidden menu takes no space and reports itself disabled. An optional fixed height replaces the
 * preferred height while keeping the preferred width.
 */
package com.zenriro.common.swing;

import com.zenriro.common.util.Translator;
import com.caltelix.help.IHelperComp;
import com.caltelix.help.ToolTipHelper;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenu;

public class TMenu extends JMenu implements TranslatableComponent, IHelperComp {
  private String key = null;
  protected String helperKey = null;
  private boolean uppercase = false;
  private Integer fixedHeight = null;
  // disable translation of key...
  private boolean translationMandatory = true;

  protected boolean isTranslationMandatory() {
      return translationMandatory;
  }

  protected void setTranslationMandatory(boolean translationMandatory) {
      this.translationMandatory = translationMandatory;
  }

  public TMenu() {
    super();
    this.setKey(null);
  }

  public TMenu(Action a) {
    super(a);
    this.setKey((String)a.getValue("key"));
  }

  public TMenu(String stringKey) {
    super((String)null);
    this.setKey(stringKey);
  }

  public TMenu(String stringKey, boolean b) {
    super(null, b);
    this.setKey(stringKey);
  }

  @Override
  public void setKey(String newKey) {
    key = newKey;
    // The helper key is recomputed on every key change, including a change to null, and drives the
    // tooltip lookup in updateTranslations.
    helperKey = ToolTipHelper.getHelperKey(newKey, null);
    updateTranslations();
  }

  @Override
  public String getKey() {
    return key;
  }

  /**
   * full set of menu items to be switch between uppercase and regular case view
   */
  public void setUpperCase(boolean up) {
    // Skipping an unchanged value avoids a needless retranslation.
    if (uppercase == up) return;
    uppercase = up;
    updateTranslations();
  }

  public boolean isUpperCase() {
    return uppercase;
  }

  /**
   * by default size is defined by layout mechanism. If set something else than null this
   * value will be used
   */
  public void setFixedHeight( Integer val) {
     this.fixedHeight = val;
  }

  public Integer getFixedHeight() {
    return fixedHeight;
  }

  @Override
  public void updateTranslations() {
    // With translation mandatory, key "file" is looked up as "fileMenu"; otherwise the key itself
    // is the text.
    String text = (key != null ?
                   isTranslationMandatory() ?  Translator.get(key + "Menu") : key :
                   null);
    
      // no menu-specific translation: fall back to the plain key
      if (text != null && isTranslationMandatory() && text.contains("missing"))
          text = Translator.get(key);

    setText(text);
    // Upper-casing is applied after the fallback, so it covers both the menu-specific and the
    // plain translation.
    setText(text != null && uppercase ? text.toUpperCase() : text);
    setMnemonic(SwingBuilder.getMnemonic(key));
    // Without a helper key the tooltip is not touched, so any earlier tooltip remains.
    if (helperKey != null) {
      setToolTipText(ToolTipHelper.getValue(helperKey));
    }
  }

  @Override
  public void updateUI() {
    updateTranslations();
    super.updateUI();
  }

  private final Dimension invisible = new Dimension(0, 0);

  @Override
  public Dimension getPreferredSize() {
    if (!isVisible()) {
      return invisible;
    }
    
    //default implementation
    Dimension d = super.getPreferredSize();
    
    if (fixedHeight == null) {
      return d;
    }

    // A preferred size of 80x20 with fixedHeight 24 yields 80x24.
    Dimension fixedDim = new Dimension();
    fixedDim.width = d.width;
    fixedDim.height = fixedHeight.intValue();

    return fixedDim;
  }

  @Override
  public boolean isEnabled() {
    return isVisible() && super.isEnabled();
  }

  @Override
  public Icon getDisabledIcon() {
    Icon icon = getIcon();
    // A non-image icon stays unchanged when disabled; only an ImageIcon uses the default
    // derivation.
    return (icon instanceof ImageIcon ? super.getDisabledIcon() : icon);
  }

  @Override
  public Icon getDisabledSelectedIcon() {
    Icon icon = getSelectedIcon();
    return (icon instanceof ImageIcon ? super.getDisabledSelectedIcon() : icon);
  }
  
  /** This method returns the name of the <code>HelperKey</code>.
   * 
   */
  @Override
  public String getHelperKey() {
    return this.helperKey;
  }
}
