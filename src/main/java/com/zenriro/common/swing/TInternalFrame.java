/*
 * Extends JInternalFrame so its title is the SwingBuilder title for a translation key, recomputed
 * on each setKey and whenever updateUI runs; a null key gives a null title.
 */
package com.zenriro.common.swing;

import javax.swing.JInternalFrame;

public class TInternalFrame extends JInternalFrame implements TranslatableComponent {
  private String key = null;

  public TInternalFrame() {
    super();
    this.setKey(null);
  }

  /**
   * Passes null as the superclass title and lets setKey set the translated one.
   */
  public TInternalFrame(String stringKey) {
    super((String)null);
    this.setKey(stringKey);
  }

  public TInternalFrame(String stringKey, boolean resizable) {
    super((String)null, resizable);
    this.setKey(stringKey);
  }

  public TInternalFrame(String stringKey, boolean resizable, boolean closable) {
    super((String)null, resizable, closable);
    this.setKey(stringKey);
  }

  public TInternalFrame(String stringKey, boolean resizable, boolean closable, boolean maximizable) {
    super((String)null, resizable, closable, maximizable);
    this.setKey(stringKey);
  }

  public TInternalFrame(String stringKey, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable) {
    super((String)null, resizable, closable, maximizable, iconifiable);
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

  @Override
  public void updateTranslations() {
    setTitle(key != null ? SwingBuilder.getTitle(key) : null);
  }

  @Override
  public void updateUI() {
    // The title is refreshed first, so it is current when the new UI delegate is installed.
    updateTranslations();
    super.updateUI();
  }
}
