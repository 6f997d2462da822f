package com.caltelix.common.styled;

import com.zenriro.common.swing.TTabbedPane;

/**
 * A translated tabbed pane in the styled look.
 */
public class StyledTabbedPane extends TTabbedPane {

	private static final long serialVersionUID = 1L;

	public StyledTabbedPane() {
		super();
		setFont(StyledConstants.MAN_REGULAR_FONT);
		setForeground(StyledConstants.MAN_GRAY);
		setBackground(StyledConstants.MAN_TAB_BACKGROUND_COLOR);
	}
}
