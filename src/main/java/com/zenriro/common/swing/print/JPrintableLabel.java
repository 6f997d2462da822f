/*
 * A JLabel that paints nothing when its text is null or empty, even if it has an icon, so blank
 * labels leave no mark. Every constructor chains to the three-argument one, with LEFT as the
 * default alignment, or CENTER for icon-only labels.
 */
package com.zenriro.common.swing.print;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class JPrintableLabel extends JLabel
{
	public 	JPrintableLabel(String text, Icon icon,int horizontalAlignment)
	{
		super(text,icon,horizontalAlignment);
	}
  public JPrintableLabel(String text, int horizontalAlignment) {this(text,null,horizontalAlignment);}
  public JPrintableLabel(String text) { this(text, null, SwingConstants.LEFT);}
  public JPrintableLabel(Icon image, int horizontalAlignment) { this(null, image, horizontalAlignment);}
  public JPrintableLabel(Icon image) { this(null, image, SwingConstants.CENTER);}
  public JPrintableLabel() {this(null, null, SwingConstants.LEFT);}
  
	protected void paintComponent(Graphics g)
	{
		String text = getText();
		if (text == null|| text.length()==0) return;
		super.paintComponent(g);
	}
}
