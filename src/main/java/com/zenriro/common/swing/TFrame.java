/*
 * Extends JFrame so its title comes from a main key and an optional additional key, each resolved
 * through SwingBuilder.getTitle and recomputed on every key change.
 */
package com.zenriro.common.swing;

import java.awt.GraphicsConfiguration;

import javax.swing.JFrame;

public class TFrame extends JFrame implements TranslatableComponent {
	public static final String TITLE_DELIM = " - ";
	
	private String key = null;
	private String additionalKey = null;

	public TFrame() {
		super();
		this.setKey(null);
	}

	public TFrame(final GraphicsConfiguration gc) {
		super(gc);
		this.setKey(null);
	}

	public TFrame(final String stringKey) {
		super((String) null);
		this.setKey(stringKey);
	}

	public TFrame(final String stringKey, final GraphicsConfiguration gc) {
		super((String) null, gc);
		this.setKey(stringKey);
	}

	@Override
	public void setKey(final String newKey) {
		key = newKey;
		updateTranslations();
	}

	@Override
	public String getKey() {
		return key;
	}

	public void setAdditionalKey(final String newKey) {
		additionalKey = newKey;
		updateTranslations();
	}

	public String getAdditionalKey() {
		return additionalKey;
	}
	

	/**
	 * Sets both keys before a single title update, so no title built from only one new key is ever
	 * applied.
	 */
	public void setKeys(final String newKey, final String newAddKey) {
		key = newKey;
		additionalKey = newAddKey;
		updateTranslations();
	}	

	@Override
	public void updateTranslations() {
		String title = null;
		
		title = (key != null ? SwingBuilder.getTitle(key) : null);
		// Titles "Editor" and "Report" give "Editor - Report". With no main key only the
		// additional title is shown, and with neither key the title is null.
		if (additionalKey != null) {
			if (title != null) {
				title += TITLE_DELIM+SwingBuilder.getTitle(additionalKey);
			} else {
				title = SwingBuilder.getTitle(additionalKey);
			}
		}
		setTitle(title);
	}
}
