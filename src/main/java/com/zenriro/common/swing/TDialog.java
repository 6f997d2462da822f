/*
 * Extends JDialog so its title is built from a translation key through SwingBuilder.getTitle,
 * optionally followed by a fixed suffix that is not translated. Changing either the key or the
 * suffix recomputes the title. setKey also forwards the key to an attached StyledLabel.
 */
package com.zenriro.common.swing;

import com.caltelix.common.styled.StyledLabel;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

public class TDialog extends JDialog implements TranslatableComponent {
  private String key = null;
  private String languageIndependentSuffix = null;
  private StyledLabel titleLabel = null;

  public TDialog() {
    super();
    this.setKey(null);
  }

  public TDialog(Dialog owner) {
    super(owner);
    this.setKey(null);
  }

  public TDialog(Dialog owner, boolean modal) {
    super(owner, modal);
    this.setKey(null);
  }

  public TDialog(Dialog owner, String stringKey) {
    super(owner, (String)null);
    this.setKey(stringKey);
  }

  public TDialog(Dialog owner, String stringKey, boolean modal) {
    super(owner, (String)null, modal);
    this.setKey(stringKey);
  }

  public TDialog(Frame owner) {
    super(owner);
    this.setKey(null);
  }

  public TDialog(Frame owner, boolean modal) {
    super(owner, modal);
    this.setKey(null);
  }

  public TDialog(Frame owner, String stringKey) {
    super(owner, (String)null);
    this.setKey(stringKey);
  }

  public TDialog(Frame owner, String stringKey, boolean modal) {
    super(owner, (String)null, modal);
    this.setKey(stringKey);
  }

  @Override
  public void setKey(String newKey) {
    key = newKey;
    // setTitleLabel does not copy the current key to the label, so a label attached later only
    // receives a key on the next setKey call.
    if (titleLabel != null) titleLabel.setKey(newKey);
    updateTranslations();
  }

  @Override
  public String getKey() {
    return key;
  }

  public void setStaticSuffix(String newStaticSuffix) {
    languageIndependentSuffix = newStaticSuffix;
    updateTranslations();
  }

  public String getStaticSuffix() {
    return languageIndependentSuffix;
  }

  @Override
  public void updateTranslations() {
    String title = (key != null ? SwingBuilder.getTitle(key) : null);
    // The suffix is appended only to a non-null title: title "Options" with suffix " (2)" gives
    // "Options (2)". A null key leaves the title null even when a suffix is set.
    if ((title != null) && (languageIndependentSuffix != null)) {
      title = title + languageIndependentSuffix;
    }
    setTitle(title);
  }

  public StyledLabel getTitleLabel() {
    return titleLabel;
  }

  public void setTitleLabel(StyledLabel titleLabel) {
    this.titleLabel = titleLabel;
  }
}
