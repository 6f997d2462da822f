/*
 * Draws thin black outlines around every child of a container, each widened by that child's layout
 * gaps, which gives a printed form its grid lines. paint reads the container's current size and
 * child bounds, so a container must be set and laid out before it is called. getGrid builds each
 * cell from the child bounds plus insets taken from the parent's layout manager, and trims a pixel
 * where the cell would reach the far edge. The shiftTop flag moves the frame and every cell up by
 * one pixel.
 */
package com.zenriro.common.swing.print;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.io.Serializable;

public class GridPainter implements Serializable
{
	private Container container;
	private boolean border;
  private boolean shiftTop;

	public GridPainter() {this(null,false);}
	public GridPainter(Container c, boolean b)
	{
		setContainer(c);
		setBorder(b);
	}
	public void setContainer(Container c){container=c;}
	public Container getContainer(){return container;}

	public void setBorder(boolean b){border = b;}
	public boolean isBorder(){return border;}

	public void paint(Graphics g)
	{
		// Saved so that the caller's color is put back after drawing.
		Color color = g.getColor();
		g.setColor(Color.black);
    Graphics2D g2 = (Graphics2D)g;
    // The cast needs a Graphics2D; a 0.3 stroke draws lines thinner than one unit.
    g2.setStroke(new BasicStroke(0.3f));

		Dimension s = container.getSize();
		if (isBorder())
    {
			if (isShiftTop())
				g.drawRect(0,-1,s.width-1,s.height-1);
			else
				g.drawRect(0,0,s.width-1,s.height-1);
    }

		Component[] children = container.getComponents();
		for (int i=0;i<children.length;i++)
		{
			Rectangle r = getGrid(container,children[i]);
      if (isShiftTop()) r.y--;
			// Cells with no width or height after the adjustment are not drawn.
			if (r.height == 0||r.width==0) continue;
			g.drawRect(r.x,r.y,r.width,r.height);
		}
		g.setColor(color);
	}

	public static Rectangle getGrid(Container parent, Component child)
	{
		Dimension d = parent.getSize();
		Rectangle r = child.getBounds();
		// Null when the layout is not one of the four handled kinds, which leaves the child bounds
		// as they are.
		Insets ins = getInsets(parent, child);
		if (ins != null)
		{
			r.y -= ins.top;
			r.x -= ins.left;
			r.width  += ins.left+ins.right;
			r.height += ins.top+ins.bottom;
		}
		// Example: in a parent 200 wide, a cell at x=50 with width 150 reaches 200, which is more
		// than 199, so its width drops to 149 and its right edge stays inside the parent.
		r.width  -= r.x+r.width  > d.width-1  ? 1 : 0;
		r.height -= r.y+r.height > d.height-1 ? 1 : 0;
		return r;
	}

	/**
	 * A GridBagLayout yields the child's own constraint insets; Border, Flow and Grid layouts turn
	 * their vertical gap into the top and bottom insets and their horizontal gap into the left and
	 * right insets.
	 */
	private static Insets getInsets(Container parent, Component c)
	{
  	LayoutManager ly  = parent.getLayout();
		if (ly instanceof GridBagLayout)
		{
			GridBagLayout l= (GridBagLayout) ly;
			GridBagConstraints gbc = l.getConstraints(c);
			return gbc.insets;
		}
		if (ly instanceof BorderLayout)
		{
			BorderLayout l = (BorderLayout) ly;
			return new Insets(l.getVgap(),l.getHgap(),l.getVgap(),l.getHgap());
		}
		if (ly instanceof FlowLayout)
		{
			FlowLayout l= (FlowLayout) ly;
			return new Insets(l.getVgap(),l.getHgap(),l.getVgap(),l.getHgap());
		}
		if (ly instanceof GridLayout)
		{
			GridLayout l= (GridLayout) ly;
			return new Insets(l.getVgap(),l.getHgap(),l.getVgap(),l.getHgap());
		}
		return null;
	}

  public void setShiftTop(boolean newShiftTop) {shiftTop = newShiftTop;}
  public boolean isShiftTop() {return shiftTop;}
}
