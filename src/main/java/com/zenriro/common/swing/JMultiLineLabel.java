/*
 * Shows text as a column of JLabels in a GridBagLayout, one label per line, all sharing one anchor
 * and fill, and passes enabling or disabling on to every label.
 */
package com.zenriro.common.swing;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class JMultiLineLabel extends JPanel {

	public JMultiLineLabel() {}

	public JMultiLineLabel(String text) {
		// The defaults 2 and 0 are JLabel.LEFT and GridBagConstraints.NONE, so lines sit at the
		// left and keep their natural size.
		this(text, 0, 2);
	}

	public JMultiLineLabel(String text, int fill) {
		this(text, fill, 2);
	}

	public JMultiLineLabel(String text, int fill, int horizontalAlignment) {
		super(new GridBagLayout());

		// Null or empty text leaves the panel with no labels.
		if ((text == null) || (text.length() == 0)) return;

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;

		// Any other alignment value keeps the default CENTER anchor.
		switch (horizontalAlignment) {
			case JLabel.RIGHT: gbc.anchor = GridBagConstraints.EAST; break;
			case JLabel.LEFT: gbc.anchor = GridBagConstraints.WEST; break;
			case JLabel.CENTER: gbc.anchor = GridBagConstraints.CENTER; break;
		}

		switch (fill) {
			case GridBagConstraints.VERTICAL:
				gbc.fill = GridBagConstraints.VERTICAL;
				gbc.weightx = 0.0;
				gbc.weighty = 1.0;
				break;
			case GridBagConstraints.HORIZONTAL:
				gbc.fill = GridBagConstraints.HORIZONTAL;
				gbc.weightx = 1.0;
				gbc.weighty = 0.0;
				break;
			case GridBagConstraints.BOTH:
				gbc.fill = GridBagConstraints.BOTH;
				gbc.weightx = 1.0;
				gbc.weighty = 1.0;
				break;
			default:
				gbc.fill = GridBagConstraints.NONE;
				gbc.weightx = 0.0;
				gbc.weighty = 0.0;
				break;
		}

		int pos = 0;
		// For "a\n\nb" this adds "a", " " and "b" in rows 1 to 3; a blank line gets a space so it
		// still becomes a label, while the text after the last newline is added unchanged even if
		// empty.
		while ((pos = text.indexOf('\n')) >= 0) {
			String line = new String(text.substring(0, pos));
			if (line.length() == 0) line = " ";
			add(new JLabel(line), gbc);
			text = new String(text.substring(pos + 1));
			gbc.gridy++;
		}

		add(new JLabel(text), gbc);
	}

	public void setEnabled(boolean b) {
		super.setEnabled(b);

		Component[] cs = getComponents();
		for (int i = 0; i < cs.length; i++) {
			cs[i].setEnabled(b);
		}
	}
}
