/*
 * Paging parameter with Start in slot 0 and Size in slot 1. By default Start is 0 and Size is
 * INFINITE (-1).
 */
package com.zenriro.logiweb.api.common;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class Page
    extends GenericParameter
{
	public static final int INFINITE = -1;

	public Page()
	{
		this(0, INFINITE);
	}
	public Page(int start, int size)
	{
		super("Page", 2);
		setStart(start);
		setSize(size);
	}
	public void setStart(int start)
	{
		setIntegerProperty(0, "Start", new Integer(start));
	}
	public void setSize(int size)
	{
		setIntegerProperty(1, "Size", new Integer(size));
	}
}
