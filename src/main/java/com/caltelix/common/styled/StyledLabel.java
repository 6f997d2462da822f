/*
 * Label variants that all start from the same look: the 11-point plain standard font, the shared
 * gray text and a transparent background. Constructors that take a Font apply it after that
 * default, and the boolean constructor picks the bold 12-point font instead. The deriveFont
 * methods then restyle whatever font is current.
 */
package com.caltelix.common.styled;

import com.zenriro.common.swing.TLabel;
import com.zenriro.common.swing.Translatable;

import java.awt.Font;

import javax.swing.Icon;

public class StyledLabel extends TLabel implements Translatable {
	private static final long serialVersionUID = 1L;

	public StyledLabel() {
		super();
		setupDefaultFont();
	}

	public StyledLabel(Icon image, int horizontalAlignment) {
		super(image, horizontalAlignment);
		setupDefaultFont();
	}

	public StyledLabel(Icon image) {
		super(image);
		setupDefaultFont();
	}

	public StyledLabel(String key, Icon icon, int horizontalAlignment) {
		super(key, icon, horizontalAlignment);
		setupDefaultFont();
	}
	
	public StyledLabel(String key, Icon icon, int horizontalAlignment, Font font) {
		super(key, icon, horizontalAlignment);
		setupDefaultFont();
		setFont(font);
	}

	public StyledLabel(String key, Icon icon) {
		super(key, icon);
		setupDefaultFont();
	}

	public StyledLabel(String key, int horizontalAlignment) {
		super(key, horizontalAlignment);
		setupDefaultFont();
	}
	
	public StyledLabel(String key, String staticText, int staticAlign) {
		super(key, staticText, staticAlign);
		setupDefaultFont();
	}
	
	public StyledLabel(String key, String staticText, int staticAlign, Font font) {
		super(key, staticText, staticAlign);
		setupDefaultFont();
		setFont(font);
	}

	public StyledLabel(String key) {
		super(key);
		setupDefaultFont();
	}
	
	public StyledLabel(String key, Font font) {
		super(key);
		setupDefaultFont();
		setFont(font);
	}
	
	/**
	 * true selects the bold 12-point font; false gives the same plain 11-point default as the
	 * other constructors.
	 */
	public StyledLabel(String key, boolean boldFont) {
		super(key);
		
		if (boldFont) {
			setupBoldFont();
		} else {
			setupDefaultFont();
		}
	}

	private void setupDefaultFont() {
		setFont(StyledConstants.STANDARD_TEXT_FONT_11);
		setForeground(StyledConstants.MAN_GRAY);
		setOpaque(false);
	}

	private void setupBoldFont() {
		setFont(StyledConstants.MAN_REGULAR_FONT_BOLD);
		setForeground(StyledConstants.MAN_GRAY);
		setOpaque(false);
	}

	/**
	 * The overload is chosen by argument type: deriveFont(12) binds to the int style version, so a
	 * size must be passed as a float, e.g. deriveFont(12f).
	 */
	public void deriveFont(float size) {
		Font f = getFont().deriveFont(size);
		setFont(f);
	}

	public void deriveFont(int style) {
		Font f = getFont().deriveFont(style);
		setFont(f);
	}

	public void deriveFont(int style, float size) {
		Font f = getFont().deriveFont(style, size);
		setFont(f);
	}
}
