/*
 * Shows a translated text, optionally joined with a fixed prefix or suffix, as a transparent panel
 * that stacks one JLabel per line of that text in a GridBagLayout column. Setting the key, the
 * static text, the font or the foreground ends in updateTranslations. That method discards the
 * current labels and builds fresh ones, so font and colour reach the labels through createLabel
 * rather than being applied to existing labels. Alignment and fill are fixed at construction and
 * turned into one set of grid constraints shared by every line.
 */
package com.zenriro.common.swing;

import com.zenriro.common.util.Translator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * TMultiLineLabel diplays a multiline text using JLabels with a layout manager,
 * one JLabel per line of the translated text.
 */
public class TMultiLineLabel extends JPanel implements TranslatableComponent {

	/**
	 * Translation key; while it is null the panel holds no labels.
	 */
	private   String key = null;
	private   int fill;
	private   int alignment;

	private   String languageIndependentText = null;
	/**
	 * 0 puts the static text in front of the translation; any other value appends it.
	 */
	private   int languageIndependentAlign;
	
	/**
	 * Font and colour given to newly built labels; null leaves the JLabel defaults.
	 */
	private   Font font = null;
	private   Color foreground = null;

	public TMultiLineLabel() {
		this(null);
	}

	public TMultiLineLabel(String key) {
		this(key, GridBagConstraints.NONE, SwingConstants.LEFT, null, 0);
	}

	public TMultiLineLabel(String key, int fill) {
		this(key, fill, SwingConstants.LEFT, null, 0);
	}

	public TMultiLineLabel(String key, int fill, int horizontalAlignment) {
		this(key, fill, horizontalAlignment, null, 0);
	}

	public TMultiLineLabel(String key, String staticTextSuffix) {
		// Align 1 makes the static text a suffix, such as a trailing colon.
		this(key, GridBagConstraints.NONE, SwingConstants.LEFT, staticTextSuffix, 1);
	}

	public TMultiLineLabel(String key, String staticText, int staticAlign) {
		this(key, GridBagConstraints.NONE, SwingConstants.LEFT, staticText, staticAlign);
	}

	public TMultiLineLabel(String key, int _fill, int horizontalAlignment, String staticText, int staticAlign) {
		super(new GridBagLayout());
		setOpaque(false);
		alignment = horizontalAlignment;
		fill = _fill;
		languageIndependentText = staticText;
		languageIndependentAlign = staticAlign;
		setKey(key);
	}

	public void setEnabled(boolean b) {
		super.setEnabled(b);
		// Passes the state on to each label currently in the panel.
		Component cs[] = getComponents();
		for (int i = 0; i < cs.length; i++) {
			cs[i].setEnabled(b);
		}
	}

	public void setKey(String newKey) {
		key = newKey;
		updateTranslations();
	}
	
	public String getKey() {
		return key;
	}
	
	public void setStaticText(String newStaticText) {
		languageIndependentText = newStaticText;
		updateTranslations();
	}
	
	public String getStaticText() {
		return languageIndependentText;
	}

	/**
	 * Update translation of all included JLabels.
	 */
	public void updateTranslations() {
		// Clearing first means each early return below leaves an empty panel rather than stale
		// lines.
		removeAll();
		if ( key == null ) {
			return;
		}
		String text = Translator.get(key);
		if (text == null) {
			return;
		}
		if ( languageIndependentText != null ) {
			if ( languageIndependentAlign == 0 ) {
				text = languageIndependentText + text;
			}
			else if (":".equals(languageIndependentText)) {
				text = text + Translator.getColonSuffix();
			}
			else {
				text = text + languageIndependentText;
			}
		}
		// An empty result, such as an empty translation with no static text, shows nothing.
		if ( text.length() == 0 ) {
			return;
		}
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
		// Alignment values other than CENTER, LEFT or RIGHT keep the constraint's default anchor.
		switch ( alignment ) {
			case SwingConstants.CENTER:
				gbc.anchor = GridBagConstraints.CENTER;
				break;
			case SwingConstants.LEFT:
				gbc.anchor = GridBagConstraints.WEST;
				break;
			case SwingConstants.RIGHT:
				gbc.anchor = GridBagConstraints.EAST;
				break;
		}
		// Fill also sets the weights, so labels take extra space only in the filled direction.
		switch ( fill ) {
			case GridBagConstraints.BOTH:
			    gbc.fill = GridBagConstraints.BOTH;
			    gbc.weightx = 1;
			    gbc.weighty = 1;
			    break;
			case GridBagConstraints.HORIZONTAL:
			    gbc.fill = GridBagConstraints.HORIZONTAL;
			    gbc.weightx = 1;
			    gbc.weighty = 0;
			    break;
			case GridBagConstraints.VERTICAL:
			    gbc.fill = GridBagConstraints.VERTICAL;
			    gbc.weightx = 0;
			    gbc.weighty = 1;
			    break;
			default:
			    gbc.fill = GridBagConstraints.NONE;
			    gbc.weightx = 0;
			    gbc.weighty = 0;
		}
		int pos = 0;
		// Each newline ends one label and moves the next one down a grid row: "a\nb" yields "a" at
		// gridy 1 and "b" at gridy 2. The same constraints object can be reused because
		// GridBagLayout keeps its own copy per component.
		while (( pos = text.indexOf('\n')) >= 0) {
			add(createLabel(new String(text.substring(0, pos))), gbc);
			text = new String(text.substring(pos + 1));
			gbc.gridy ++;
		}			
		// The text after the last newline, or the whole text when there is none, becomes the final
		// label; a trailing newline gives an empty last label.
		add(createLabel(text), gbc);
	}

	protected Component createLabel(String text) {
		JLabel l = new JLabel(text);
		if (font != null) {
			l.setFont(font);
		}
		if (foreground != null) {
			l.setForeground(foreground);
		}
		return l;
	}

	public void setFont(Font f) {
		// The same instance means no rebuild; any other value, including null, rebuilds all labels
		// so they pick up the new font.
		if (font == f) {
			return;
		}
		font = f;
		updateTranslations();
	}
	
	public Font getFont() {
		return font;
	}

	public void setForeground(Color c) {
		if (foreground == c) {
			return;
		}
		foreground = c;
		updateTranslations();
	}
	
	public Color getForeground() {
		return foreground;
	}
	
	public void updateUI() {
	    // Labels are rebuilt before the panel's own UI delegate is replaced.
	    updateTranslations();
		super.updateUI();
	}

}
