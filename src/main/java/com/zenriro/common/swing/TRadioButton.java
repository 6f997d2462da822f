/*
 * Radio button whose text, mnemonic and tooltip come from a translation key and are recomputed by
 * updateTranslations whenever the key changes or the look and feel is updated. An optional
 * language-independent text is joined to the translated text as a prefix or suffix. Key events
 * pass through TButton.processKeyEventAdditionalImpl before normal handling.
 */
package com.zenriro.common.swing;

import com.zenriro.common.util.Translator;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;

public class TRadioButton
	extends JRadioButton
	implements TranslatableButton {
	
	private String key = null;
	private String altToolTipKey = null;
	private boolean  textEnabled = true;
	private boolean tooltipMandatory = false;
	private String languageIndependentText = null;
	private int languageIndependentAlign;

	public TRadioButton() {
		setKey(null);
	}
	public TRadioButton(Action a) {
		super(a);
		// An Action supplies its key through its "key" value.
		setKey((String) a.getValue("key"));
	}
	public TRadioButton(Icon image) {
		super(image);
		setKey(null);
	}
	public TRadioButton(Icon image, boolean selected) {
		super(image, selected);
		setKey(null);
	}
	public TRadioButton(String key) {
		// Text starts as null; setKey fills it from the translation.
		super((String)null);
		setKey(key);
	}
	public TRadioButton(String key, boolean selected) {
		super((String)null, selected);
		setKey(key);
	}
	public TRadioButton(String key, Icon icon) {
		super(null, icon);
		setKey(key);
	}
	public TRadioButton(String key, Icon icon, boolean selected) {
		super(null, icon, selected);
		setKey(key);
	}
	public TRadioButton(String key, String staticTextPrefix) {
		// Align 0 puts the static text before the translation.
		this (key, staticTextPrefix, 0);
	}
	public TRadioButton(String key, String staticText, int staticAlign) {
		super((String)null);
		languageIndependentText = staticText;
		languageIndependentAlign = staticAlign;
		setKey(key);
	}
	
	public void setKey(String newKey) {
		key = newKey;
		updateTranslations();
	}

	public String getKey() {
		return key;
	}

	public void setTextEnabled(boolean enable) {
		// Takes effect only at the next updateTranslations, as does setToolTipMandatory.
		textEnabled = enable;
	}
	
	public boolean isTextEnabled() {
		return textEnabled;
	}

	public void setToolTipMandatory(boolean b) {
		tooltipMandatory = b;
	}
	
	public boolean isToolTipMandatory() {
		return tooltipMandatory;
	}

	public void setToolTipKey(String key) {
		altToolTipKey = key;
		// An explicit tooltip key is translated directly; a null one falls back to SwingBuilder's
		// tooltip lookup.
		setToolTipText(altToolTipKey != null ? Translator.get(altToolTipKey) :
					   SwingBuilder.getToolTip(key, tooltipMandatory));
	}

	public String getToolTipKey() {
		return altToolTipKey;
	}

	public void updateTranslations() {
		if ( languageIndependentText != null ) {
			if ( languageIndependentAlign == 0 ) {
				setText(languageIndependentText + 
							(textEnabled && key != null ? Translator.get(key) : null));
			}
			else {
				setText((textEnabled && key != null ? Translator.get(key) : null) + 
						languageIndependentText);
			}
		}
		else {
			setText(textEnabled && key != null ? Translator.get(key) : null);
		}
		// Mnemonic and tooltip are refreshed on every call, even when textEnabled is false.
		setMnemonic(SwingBuilder.getMnemonic(key));
		setToolTipText(altToolTipKey != null ? Translator.get(altToolTipKey) :
					SwingBuilder.getToolTip(key, tooltipMandatory));
	}

	public void updateUI() {
	    updateTranslations();
		super.updateUI();
	}

	protected void processKeyEvent(KeyEvent e) {
		// The event returned by TButton's shared handler is what the button then processes.
		super.processKeyEvent(TButton.processKeyEventAdditionalImpl(e));
	}

}
