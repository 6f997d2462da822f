/*
 * Stacks a container's children from top to bottom in container order, each at its preferred
 * height. A child's width is either its preferred width or, with horizontal fill, the parent width
 * minus the margins. The children array is cached in itsParts. Adding, removing or invalidating
 * clears the cache, and getParts reloads it on the next size or layout call. The minimum,
 * preferred and maximum sizes are all the same computed size.
 */
package com.zenriro.common.swing.print;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

public class VerticalLayout implements LayoutManager2 {
	/**
	 * Cached copy of the parent's children; null means stale, and every add, remove or invalidate
	 * resets it.
	 */
	private Component[]	itsParts;

	private boolean		itsHorizontalFill	=false;

	private Insets		itsMargin;

	public VerticalLayout() {
		this(false);
	}

	public VerticalLayout(final boolean horizontalFill) {
		setHorizontalFill(horizontalFill);
	}

	public void addLayoutComponent(final String name, final Component comp) {
		itsParts=null;
	}

	public void addLayoutComponent(final Component comp, final Object constraints) {
		itsParts=null;
	}

	public void removeLayoutComponent(final Component comp) {
		itsParts=null;
	}

	/**
	 * Height is the sum of the children's preferred heights and width is the widest child, plus
	 * the margin when set; the parent's own Insets are not added. Example: children of 100x20 and
	 * 80x30 with a margin of 5 on every side give 110x60.
	 */
	public Dimension preferredLayoutSize(final Container parent) {
		int h, w;
		Component[] parts;
		Dimension s;
		Insets m;

		parts=getParts(parent);

		// ---------------------------------------
		// determine overall size of child components:
		h=0;
		w=0;
		for (int i=0; i<parts.length; i++) {
			s=parts[i].getPreferredSize();
			h+=s.height;
			w=Math.max(w, s.width);
		}

		// ---------------------------------------
		// apply margin:
		m=getMargin();
		if (m!=null) {
			w+=m.left+m.right;
			h+=m.top+m.bottom;
		}

		// ---------------------------------------
		// create result:
		return new Dimension(w, h);
	}

	/**
	 * Minimum and maximum both report the preferred size.
	 */
	public Dimension minimumLayoutSize(final Container parent) {
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(final Container target) {
		return preferredLayoutSize(target);
	}

	/**
	 * Children are placed from the top margin downward at their preferred heights; children that
	 * run past the parent's height are neither shrunk nor clipped here.
	 */
	public void layoutContainer(final Container parent) {
		Dimension parentSize;
		int mx, my, mw, mh;
		Insets m;
		Component[] parts;
		Component part;
		Dimension partSize;
		int partBegin;

		parentSize=parent.getSize();

		// ---------------------------------------
		// base position with margin:
		mx=0;
		my=0;
		mw=0;
		mh=0;

		m=getMargin();
		if (m!=null) {
			mx=m.left;
			my=m.top;
			mw=m.left+m.right;
			mh=m.top+m.bottom;
		}

		// ---------------------------------------
		// arrange all sub-components acordingly:
		parts=getParts(parent);
		part=null;
		partSize=null;
		partBegin=my;

		for (int i=0; i<parts.length; i++) {
			part=parts[i];
			partSize=part.getPreferredSize();
			part.setBounds(
				mx,
				partBegin,
				isHorizontalFill() ? parentSize.width-mw : partSize.width,
				partSize.height);
			partBegin+=partSize.height;
		}
	}

	public float getLayoutAlignmentX(final Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(final Container target) {
		return 0.5f;
	}

	public void invalidateLayout(final Container target) {
		itsParts=null;
	}

	public void setHorizontalFill(final boolean fill) {
		itsHorizontalFill=fill;
	}

	public boolean isHorizontalFill() {
		return itsHorizontalFill;
	}

	public void setMargin(final Insets margin) {
		itsMargin=margin;
	}

	public Insets getMargin() {
		return itsMargin;
	}

	/**
	 * Reads the children once and reuses the array until one of the reset methods clears it.
	 */
	private Component[] getParts(final Container parent) {
		Component[] child;
		int partCount;
		int pos;

		if (itsParts==null) {
			child=parent.getComponents();
			partCount=child.length;
			itsParts=new Component[partCount];

			pos=0;
			for (int i=0; i<child.length; i++) {
				itsParts[pos++]=child[i];
			}
		}

		return itsParts;
	}
}
