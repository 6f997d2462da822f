package com.caltelix.common.styled;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A panel that does not paint its background, so that the styled background of its parent shows through.
 */
public class TransparentPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public TransparentPanel() {
		super();
		setOpaque(false);
	}

	public TransparentPanel(LayoutManager layout) {
		super(layout);
		setOpaque(false);
	}
}
