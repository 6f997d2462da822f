/*
 * Wraps a single search text box in a transparent panel; with BorderLayout and no constraint, the
 * box is centered and fills the panel.
 */
package com.caltelix.textmessaging.ui;

import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.fx.JSearchTextBox;

import java.awt.BorderLayout;

public class SearchTextPanel extends TransparentPanel {

	private static final long serialVersionUID = 1L;

	public SearchTextPanel() {
		initComponent();
	}


	private void initComponent() {
		setAlignmentY(0.5f);
		setLayout(new BorderLayout());
		add(new JSearchTextBox());

	}
}
