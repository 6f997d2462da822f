/*
 * A compact variant of ZenriroTheme that hands out 9-point fonts and then adjusts table rows,
 * toolbar and button colors in the defaults table. Menus and window titles reuse the bold control
 * font instance. addCustomEntriesToTable puts its entries over whatever the superclass added.
 */
package com.zenriro.common.swing.laf;

import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.plaf.FontUIResource;

public class ZenriroThemeS extends ZenriroTheme
{
	public String getName() {return "ZenriroS";}

    /**
     * Table row height in pixels, two more than the 9-point font size.
     */
    private final static int rowHeight = 11;
	private final static int fontSize = 9;

    private final static int smallFontSize = 9;
    
	private final FontUIResource controlFont  = new FontUIResource("Dialog", Font.BOLD,  fontSize);
	private final FontUIResource systemFont   = new FontUIResource("Dialog", Font.PLAIN, fontSize);
	private final FontUIResource userFont  	    = new FontUIResource("SansSerif", Font.PLAIN, fontSize);

    private final FontUIResource smallFont = new FontUIResource("Dialog", Font.PLAIN, smallFontSize);

	public FontUIResource getControlTextFont()	{return controlFont;}
	public FontUIResource getSystemTextFont()		{return systemFont;}
	public FontUIResource getUserTextFont()			{return userFont;}
	public FontUIResource getMenuTextFont()			{return controlFont;}
	public FontUIResource getWindowTitleFont()	{return controlFont;}

    public FontUIResource getSubTextFont() {return smallFont;}

    public void addCustomEntriesToTable(UIDefaults table)
    {
        // The superclass entries go in first, so the puts below override any entries with the same
        // keys.
        super.addCustomEntriesToTable(table);
        table.put("Table.rowHeight",  new Integer(rowHeight));
        table.put("Table.font",  getSystemTextFont());
        table.put("ToolBar.background",  getSecondary3());
        table.put("ToolBar.foreground",  getSecondary3());

        table.put("Button.background", getSecondary3());
    }
}
