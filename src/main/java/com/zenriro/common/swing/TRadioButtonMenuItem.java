/*
 * Menu-item counterpart of TRadioButton without static text: updateTranslations sets text,
 * mnemonic and tooltip from the key and runs again when the key or the look and feel changes.
 * Visibility also drives layout and state. A hidden item reports a zero preferred size and is
 * never enabled, so it takes no space in the menu and cannot be activated. Disabled icons are
 * derived only from ImageIcon instances; other icon types are shown unchanged when disabled.
 */
package com.zenriro.common.swing;

import com.zenriro.common.util.Translator;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JRadioButtonMenuItem;

/**
 * TRadioButtonMenuItem is analog to {@link TRadioButton}.<br/>
 * If this button is not visible, it returns (0,0) as preffered size.
 */

public class TRadioButtonMenuItem
	extends JRadioButtonMenuItem
	implements TranslatableButton {
	
	private String key = null;
	private String altToolTipKey = null;
	private boolean  textEnabled = true;
	private boolean tooltipMandatory = false;

	public TRadioButtonMenuItem() {
		setKey(null);
	}
	public TRadioButtonMenuItem(Action a) {
		super(a);
		// An Action supplies its key through its "key" value.
		setKey((String) a.getValue("key"));
	}
	public TRadioButtonMenuItem(Icon image) {
		super(image);
		setKey(null);
	}
	public TRadioButtonMenuItem(Icon image, boolean selected) {
		super(image, selected);
		setKey(null);
	}
	public TRadioButtonMenuItem(String key) {
		super((String)null);
		setKey(key);
	}
	public TRadioButtonMenuItem(String key, boolean selected) {
		super((String)null, selected);
		setKey(key);
	}
	public TRadioButtonMenuItem(String key, Icon icon) {
		super(null, icon);
		setKey(key);
	}
	public TRadioButtonMenuItem(String key, Icon icon, boolean selected) {
		super(null, icon, selected);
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
		// Not applied until updateTranslations runs again.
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
		setToolTipText(altToolTipKey != null ? Translator.get(altToolTipKey) :
					   SwingBuilder.getToolTip(key, tooltipMandatory));
	}

	public String getToolTipKey() {
		return altToolTipKey;
	}

	public void updateTranslations() {
		// With textEnabled false or no key the item shows no text, leaving only its icon.
		setText(textEnabled && key != null ? Translator.get(key) : null);
		setMnemonic(SwingBuilder.getMnemonic(key));
		setToolTipText(altToolTipKey != null ? Translator.get(altToolTipKey) :
					SwingBuilder.getToolTip(key, tooltipMandatory));
	}

	public void updateUI() {
	    updateTranslations();
		super.updateUI();
	}

	/* preffered size for invisible components */
	private Dimension invisible = new Dimension(0,0);
	
	public Dimension getPreferredSize() {
		// A hidden item returns the same zero-size Dimension on every call.
		return isVisible() ? super.getPreferredSize() : invisible;
	}

	/* do not allow to enable invisible buttons */
	public boolean isEnabled() {
		// Reports disabled whenever the item is hidden, whatever the stored enabled flag says.
		return isVisible() && super.isEnabled(); 
	}

	/* only image icons get a derived disabled icon, other icons are used as they are */
	public Icon getDisabledIcon() {
		Icon icon = getIcon();
		return icon instanceof ImageIcon ? super.getDisabledIcon() : icon;
	}
    
	/**
	 * The same rule applies to the selected state: only an ImageIcon selected icon gets a derived
	 * disabled variant.
	 */
	public Icon getDisabledSelectedIcon() {
		Icon icon = getSelectedIcon();
		return icon instanceof ImageIcon ? super.getDisabledSelectedIcon() : icon;
	}

}
