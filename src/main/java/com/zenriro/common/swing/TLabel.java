package com.zenriro.common.swing;

import com.zenriro.common.util.Translator;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class TLabel extends JLabel implements TranslatableComponent {
  private String key = null;
  private boolean toolTipEnabled = false;
  private boolean textEnabled = true;
  private String languageIndependentText = null;
  /**
   * This is set only by the static-text constructor. Its default 0 equals SwingConstants.CENTER,
   * so static text added later on other labels goes in front.
   */
  private int languageIndependentAlign;

  public TLabel() {
    super();
    this.setKey(null);
  }

  public TLabel(Icon image) {
    super(image);
    this.setKey(null);
  }

  public TLabel(Icon image, int horizontalAlignment) {
    super(image, horizontalAlignment);
    this.setKey(null);
  }

  public TLabel(String stringKey) {
    super((String)null);
    this.setKey(stringKey);
  }

  /**
   * display some icon as icon (without translated text on it). The text is
   * provided as tooltip.
   */
  public TLabel(String stringKey, Icon icon) {
    super(icon);
    // Text is disabled before setKey so the key never shows as text. The tooltip is enabled after
    // the key is set so it can use that key.
    this.setTextEnabled(false);
    this.setKey(stringKey);
    this.setToolTipEnabled(true);
  }

  public TLabel(String stringKey, Icon icon, int horizontalAlignment) {
    super((String)null, icon, horizontalAlignment);
    this.setKey(stringKey);
  }

  public TLabel(String stringKey, int horizontalAlignment) {
    super((String)null, horizontalAlignment);
    this.setKey(stringKey);
  }

  /**
   * label with additional statically defined text
   */
  public TLabel(String stringKey, String staticText, int horizontalAlignment) {
    super((String)null);
    // Static text and alignment must be set before setKey, because its refresh already uses them.
    languageIndependentText = staticText;
    languageIndependentAlign = horizontalAlignment;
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
   * sets the additional statically defined text
   */
  public void setStaticText(String newStaticText) {
    languageIndependentText = newStaticText;
    updateTranslations();
  }

  public String getStaticText() {
    return languageIndependentText;
  }

  /**
   * Tooltip is off by default, to make it working it should be enabled
   * explicitly with setToolTipEnabled(true).
   */
  public void setToolTipEnabled(boolean enable) {
    toolTipEnabled = enable;
    // The tooltip always comes from the key, never from the static text.
    setToolTipText(toolTipEnabled && (key != null) ? SwingBuilder
            .getToolTip(key) : null);
  }

  public boolean isToolTipEnabled() {
    return toolTipEnabled;
  }

  /**
   * enable/disable text content of the label, this is used with images which
   * contain text in all used languages and it is required additionally to have
   * some labels as tooltip description
   */
  public void setTextEnabled(boolean enable) {
    textEnabled = enable;
    updateTranslations();
  }

  public boolean isTextEnabled() {
    return textEnabled;
  }

  @Override
  public void updateTranslations() {
    if (textEnabled) {
      if (key != null) {
        String text = Translator.get(key);
        if (languageIndependentText != null) {
          // Alignment only picks the side of the static text: CENTER puts it first, and any other
          // value puts it after. Example with key text "Name": "*" gives "*Name" for CENTER and
          // "Name*" otherwise.
          if (languageIndependentAlign == SwingConstants.CENTER) {
            text = languageIndependentText + text;
          } else {
            // A lone ":" is replaced by the translator's colon suffix, so the punctuation can
            // differ per language.
            if (":".equals(languageIndependentText)) {
              text = text + Translator.getColonSuffix();
            } else {
              text = text + languageIndependentText;
            }
          }
        }
        setText(text);
      } else {
        // Without a key only the static text is shown, and that text may be null.
        setText(languageIndependentText);
      }
    } else {
      setText(null);
    }
    setToolTipText( toolTipEnabled
      && (key != null) ? SwingBuilder.getToolTip(key) : null);
  }

  @Override
  public void updateUI() {
    updateTranslations();
    super.updateUI();
  }
}
