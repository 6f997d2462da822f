/*
 * Wraps a refresh button in a transparent panel and uses its text as a countdown.
 */
package com.zenriro.logiweb.fleet;

import com.zenriro.common.util.RemainCaller;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

/**
 * The refresh button showing the seconds left to the next automatic update.
 */
public class JRefresherPanel extends JPanel implements RemainCaller {

	private final AbstractButton refreshButton;

	public JRefresherPanel(AbstractButton refreshButton) {
		super(new BorderLayout());
		setOpaque(false);
		this.refreshButton = refreshButton;
		add(refreshButton, BorderLayout.CENTER);
	}

	@Override
	public void reset() {
		refreshButton.setText(null);
	}

	@Override
	public void notifyRemain(long remain, long total) {
		// Rounds the remaining milliseconds up to whole seconds: 1500 gives 2, 1 gives 1; zero or
		// less clears the text.
		refreshButton.setText(remain > 0 ? Long.toString((remain + 999) / 1000) : null);
	}
}
