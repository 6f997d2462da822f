/*
 * Medium-font variant of ZenriroTheme: it keeps the parent's palette and entries but returns
 * 12-point Dialog and SansSerif fonts, keeping the plain system font for menus. After the parent's
 * entries it sets a 14-pixel table row height and the plain system font for tables.
 */
package com.zenriro.common.swing.laf;

import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.plaf.FontUIResource;

public class ZenriroThemeM extends ZenriroTheme
//-------------------------------------------------------------------------
{
	@Override
	public String getName()
	{
		return "ZenriroM";
	}
	/**
	 * Table.rowHeight is a fixed pixel height, sized together with the 12-point system font that
	 * tables use.
	 */
	private final static int rowHeight = 14;
	private final static int fontSize = 12;
	private final static int smallFontSize = 10;

	private final FontUIResource controlFont = new FontUIResource("Dialog", Font.BOLD, fontSize);
	private final FontUIResource systemFont = new FontUIResource("Dialog", Font.PLAIN, fontSize);
	private final FontUIResource userFont = new FontUIResource("SansSerif", Font.PLAIN, fontSize);
	private final FontUIResource smallFont = new FontUIResource("Dialog", Font.PLAIN, fontSize);

	@Override
	public FontUIResource getControlTextFont()  { return controlFont; }
	@Override
	public FontUIResource getSystemTextFont()   { return systemFont; }
	@Override
	public FontUIResource getUserTextFont()     { return userFont; }
	/**
	 * Same as the parent's choice, so menus use this class's plain 12-point system font.
	 */
	@Override
	public FontUIResource getMenuTextFont()     { return getSystemTextFont(); }
	@Override
	public FontUIResource getWindowTitleFont()  { return controlFont; }
	@Override
	public FontUIResource getSubTextFont()      { return smallFont; }

	@Override
	public void addCustomEntriesToTable(UIDefaults table)
	{
		// super runs first so the puts below replace the parent's values for the same keys.
		super.addCustomEntriesToTable(table);
		table.put("Table.rowHeight", new Integer(rowHeight));
		// TODO - The doc. suggests that you can override this, and give font to each column....but how?
		table.put("Table.font", getSystemTextFont());
		table.put("ToolBar.background", getSecondary3());
		table.put("ToolBar.foreground", getSecondary3());
		// (a little light background)
		table.put("Button.background", getSecondary3());
	}
}
