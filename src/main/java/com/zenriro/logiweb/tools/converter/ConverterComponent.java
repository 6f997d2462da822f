package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.Layouter;

import javax.swing.JPanel;

// <editor-fold defaultstate="collapsed" desc="Class description">
/**
 * Basis-Klasse der Converter-Komponenten.
 */
// </editor-fold>
@SuppressWarnings("serial")
class ConverterComponent extends JPanel {

	protected Layouter l = new Layouter(this);

	public ConverterComponent() {
		super(null);
		
		// Subclass defaults: zero weights and top-left anchor, until a subclass changes them.
		l.setWeight(0, 0);
		// 18 = NORTHWEST
		l.setAnchor(18);
	}
}
