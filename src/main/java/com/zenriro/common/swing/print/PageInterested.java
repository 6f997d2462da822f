/*
 * Contract for components that take a page number and a total page count and report a preferred
 * size for a given parent width.
 */
package com.zenriro.common.swing.print;

import java.awt.Dimension;

public interface PageInterested
{
	public void setPage(int page, int format);
	public void setRequiredPages(int pages);
  public Dimension getPreferredSize(int parentWidth);
}
