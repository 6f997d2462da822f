package com.zenriro.logiweb.event;

import java.awt.Color;
import java.awt.Font;

/**
 * The markup with which an event rule highlights the messages of its events: 1 red, 2 yellow, 3 green, 4 blue,
 * each shown in bold. Other values mean no markup.
 */
public class TEventMarkupLabel {

	private static final Color[] BACKGROUNDS = { null, new Color(228, 0, 69), new Color(255, 205, 0),
			new Color(0, 150, 70), new Color(75, 150, 210) };

	private static final Color[] FOREGROUNDS = { null, Color.white, Color.black, Color.white, Color.white };

	private static boolean isMarkup(int markup) {
		return markup > 0 && markup < BACKGROUNDS.length;
	}

	public static Color getMarkupBackground(int markup) {
		return isMarkup(markup) ? BACKGROUNDS[markup] : null;
	}

	public static Color getMarkupForeground(int markup) {
		return isMarkup(markup) ? FOREGROUNDS[markup] : null;
	}

	public static Font getMarkupFont(Font font, int markup) {
		return isMarkup(markup) ? font.deriveFont(Font.BOLD) : null;
	}
}
