package com.zenriro.common.swingx;

import com.zenriro.common.swing.ZenriroIconFactory;
import com.zenriro.common.util.Translator;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Status bar with a left message label, a middle status label and a countdown
 * label showing a countdown icon.
 *
 *
 * @see JPanel
 */
public class JStatusBar extends JPanel {
	private final JLabel left, middle, countdown;

	private final ZenriroIconFactory.CountdownIcon countdownIcon = ZenriroIconFactory
			.createCountdownIcon();

	private String pre = null; // perf optimization for getPre()
	private String lang = null;

	/**
	 * -1 never equals a second count computed from a non-negative remain, so the first
	 * setCountdown call always builds the tooltip.
	 */
	private int oldRemain = -1;

	/* singleton constructor and variables */
	private final static JStatusBar singleton = new JStatusBar();

	/**
	 * Returns singleton instance
	 *
	 * @return JStatusbar instance.
	 */
	public static JStatusBar getInstance() {
		return singleton;
	}

	/** Creates new empty status bar */
	private JStatusBar() {
		super(new GridBagLayout());
		final GridBagConstraints c = new GridBagConstraints();

		// main label
		c.fill = GridBagConstraints.HORIZONTAL;
		// Extra width is split 95 to 5 between the message label and the status label. The
		// countdown label gets none.
		c.weightx = 0.95;
		c.gridx = 0;
		c.gridy = 0;
		add(left = new JLabel(), c);

		// center status
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 0.05;
		c.gridx = 1;
		c.gridy = 0;
		add(middle = new JLabel(), c);
		middle.setPreferredSize(new Dimension(200, 20));

		// countdown label
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 0;
		c.gridx = 2;
		c.gridy = 0;
		// Overrides the HORIZONTAL fill set above, so the countdown label keeps its preferred
		// size.
		c.fill = GridBagConstraints.NONE;
		add(countdown = new JLabel(), c);
		countdown.setIcon(countdownIcon);

	}

	/**
	 * Returns JLabel representing left message area in StatusBar
	 *
	 * @return Left message area.
	 */
	public JLabel getLeftLabel() {
		return left;
	}

	/**
	 * Returns JLabel representing middle status information in StatusBar
	 *
	 * @return Middle message area.
	 */
	public JLabel getMiddleLabel() {
		return middle;
	}

	/**
	 * Resets the countdown timer.
	 */
	public void resetCountdown() {
		// Makes the next setCountdown rebuild the tooltip even if the second count is unchanged.
		oldRemain = -1;
		countdown.setToolTipText(null);
		countdownIcon.reset();
		countdown.repaint();
	}

	/**
	 * Sets countdown.
	 *
	 * @param remain
	 *            Remaining time in milliseconds.
	 * @param duration
	 *            Duration time in milliseconds.
	 */
	public void setCountdown(long remain, long duration) {
		int time = (int) remain / 1000;
		if (time != oldRemain) {
			// info text refreshes only if needed, it's heavy, but only once
			// a second
			oldRemain = time;
			// Example: remain 3605000 ms gives time 3605, so h 1, min 0, sec 5 and the text "1h
			// 5sec". Zero hours and minutes are left out, but seconds are always shown.
			int h = time / 3600;
			time = time % 3600;
			int min = time / 60;
			int sec = time % 60;
			String msg = getPre();
			if (h > 0)
				msg += Integer.toString(h) + "h ";
			if (min > 0)
				msg += Integer.toString(min) + "min ";

			msg += Integer.toString(sec) + "sec";
			countdown.setToolTipText(msg);
		}
		// Repaints only when the icon reports that its drawing changed.
		if (countdownIcon.setTime(remain, duration))
			countdown.repaint();
	}

    private String getPre() {
        // perf optimization
        if (lang == null || !lang.equals(Locale.getDefault().getLanguage())) {
            lang = Locale.getDefault().getLanguage();
            pre = Translator.get("refreshTimerInfo") + " ";
        }
        return pre;
    }
}
