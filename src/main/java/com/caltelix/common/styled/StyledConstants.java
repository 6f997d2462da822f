/*
 * Holds the shared colours, fonts, cursors and layout numbers of the styled components. Classes
 * either name them through the interface or implement it, as StyledButton does, to use them
 * unqualified. Several entries are aliases of others, so changing a source colour changes every
 * alias with it.
 */
package com.caltelix.common.styled;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;

public interface StyledConstants {
	// =========================================================================
	// Colors
	// =========================================================================
	public static final Color MAN_DARK_GRAY = new Color(36, 45, 55);
	public static final Color MAN_GRAY = new Color(48, 60, 73);
	/**
	 * The same gray at alpha 15 of 255, about 6% opacity; MAN_GRAY_0 below is fully transparent.
	 */
	public static final Color MAN_GRAY_5 = new Color(48, 60, 73, 15);
	public static final Color MAN_GRAY_0 = new Color(48, 60, 73, 0);
	public static final Color MAN_LIGHT_GRAY = new Color(68, 79, 91);
	public static final Color MAN_DARK_SHADOW = new Color(31, 39, 48);
	public static final Color MAN_LIGHT_SHADOW = new Color(156, 166, 178);
	public static final Color MAN_RED = new Color(228, 0, 69);

	public static final Color MAN_BORDER_COLOR = new Color(214, 216, 219);
	public static final Color MAN_BACKGROUND_COLOR = new Color(234, 235, 236);
	public static final Color MAN_DIALOG_BORDER_COLOR = new Color(172, 177, 182);
	public static final Color MAN_DIALOG_BACKGROUND_COLOR = new Color(234, 235,
			234);
	public static final Color MAN_CONTEXT_MENU_BACKGROUND_COLOR = new Color(
			255, 255, 255);

	public static final Color MAN_SELECTION_COLOR = new Color(75, 150, 210);
	/**
	 * The selection blue at alpha 51, i.e. 20% opacity.
	 */
	public static final Color MAN_TABLE_SELECTION_COLOR = new Color(75, 150,
			210, 51);
	public static final Color MAN_CONTEXT_MENU_MOUSE_OVER_COLOR = new Color(75,
			150, 210);
	public static final Color MAN_HEADER_SELECTION_COLOR = MAN_GRAY;
	public static final Color MAN_MARKING_COLOR = new Color(255, 205, 0);
	public static final Color MAN_TAB_ACTIVE = new Color(245, 245, 246);
	/**
	 * Aliases share the object of the colour they name, so MAN_SEPARATOR resolves through
	 * MAN_DIVIDER_COLOR to MAN_DIALOG_BORDER_COLOR.
	 */
	public static final Color MAN_DIVIDER_COLOR = MAN_DIALOG_BORDER_COLOR;
	public static final Color MAN_SEPARATOR = MAN_DIVIDER_COLOR;
	public static final Color MAN_TAB_BACKGROUND_COLOR = new Color(245, 245,
			246);
	public static final Color MAN_CONTEXT_MENU_INACTIVE_COLOR = new Color(172,
			177, 182);
	public static final Color MAN_MENU_SEPARATOR_COLOR = new Color(189, 193,
			197);

	// /// Buttons
	public static final Color MAN_BUTTON_BACKGROUND_COLOR = MAN_BORDER_COLOR;

	/**
	 * StyledButton fills with this colour while hovered or pressed, before drawing its gradient
	 * over it.
	 */
	public static final Color MAN_BUTTON_BACKGROUND_MOUSEOVER_COLOR = new Color(
			193, 197, 200);

	/**
	 * StyledButton's setEnabled uses this as the text colour of a disabled button.
	 */
	public static final Color MAN_BUTTON_FOREGROUND_DISABLED_COLOR = MAN_DIALOG_BORDER_COLOR;
	/**
	 * The normal and hover gradients run from light at the top to darker at the bottom, over the
	 * top half of StyledButton.
	 */
	public static final Color MAN_BUTTON_GRAD_TOP_COLOR = new Color(253, 253,
			253);
	public static final Color MAN_BUTTON_GRAD_BOTTOM_COLOR = new Color(235,
			236, 237);
	public static final Color MAN_BUTTON_GRAD_MOUSEOVER_TOP_COLOR = new Color(
			232, 233, 234);
	public static final Color MAN_BUTTON_GRAD_MOUSEOVER_BOTTOM_COLOR = new Color(
			216, 218, 220);
	/**
	 * The pressed pair is inverted, darker at the top, and StyledButton stretches it over the full
	 * height.
	 */
	public static final Color MAN_BUTTON_GRAD_MOUSEPRESSED_TOP_COLOR = new Color(
			163, 168, 174);
	public static final Color MAN_BUTTON_GRAD_MOUSEPRESSED_BOTTOM_COLOR = new Color(
			195, 198, 201);
	public static final Color MAN_BUTTON_OUTLINE_MOUSEOVER_COLOR = new Color(
			249, 250, 250);
	public static final Color MAN_BUTTON_OUTLINE_MOUSEPRESSED_COLOR = new Color(
			231, 234, 235);

	// =========================================================================
	// Constants
	// =========================================================================
	public static final float MAN_CONTEXT_MENU_TANSPARENCY = 0.95f;
	public static final int MAN_HEADER_HEIGHT = 31;

	public static final String NEW_LINE = "\n";
	public static final String TAB = "\t";

	public static final String INFOFRAME_FONT = "Arial";
	public static final int INFOFRAME_FONT_SIZE = 12;
	public static final int INFOFRAME_V_GAP = 6;
	public static final int INFOFRAME_H_GAP = 10;

	public static final String MAN_TITLE_FONT_NAME = "Man Global Pro Bold Condensed";
	public static final int MAN_TITLE_FONT_SIZE = 21;

	// =========================================================================
	// Fonts
	// =========================================================================
	public static final Font STANDARD_TEXT_FONT_11 = new Font("Arial",
			Font.PLAIN, 11);
	/**
	 * StyledButton's updateUI applies this font.
	 */
	public static final Font STANDARD_TEXT_FONT_BOLD_11 = new Font("Arial",
			Font.BOLD, 11);
	/**
	 * StyledCheckBox uses this font, and MAN_CONTEXT_MENU_FONT below is an alias of it. Java
	 * substitutes a default family when Arial is not installed.
	 */
	public static final Font MAN_REGULAR_FONT = new Font("Arial", Font.PLAIN, 12);
	public static final Font MAN_REGULAR_FONT_BOLD = new Font("Arial",
			Font.BOLD, 12);
	public static final Font MAN_CONTEXT_MENU_FONT = MAN_REGULAR_FONT;

	// =========================================================================
	// Cursors
	// =========================================================================

	/** A default cursor is given by the system for no specific reason */
	public static final Cursor CURSOR_DEFAULT = new Cursor(Cursor.DEFAULT_CURSOR);

	/** A wait cursor specifies the system is busy with some long operation */
	public static final Cursor CURSOR_WAIT = new Cursor(Cursor.WAIT_CURSOR);

}
