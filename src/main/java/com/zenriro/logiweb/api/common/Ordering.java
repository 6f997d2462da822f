/*
 * Collects sort keys in a growable string array kept in parameter slot 0. Each key is stored as
 * "+name" for ascending or "-name" for descending, in the order it was added.
 */
package com.zenriro.logiweb.api.common;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class Ordering
    extends GenericParameter
{
	private int last;
	private int maxCount;
	public static final int ASCENDING = 0;
	public static final int DESCENDING = 1;
	public Ordering()
	{
		super("Ordering", 1);
		this.clear();
	}
	public void addProperty(String name, int direction)
	{
		// Example: on the eleventh add, last reaches maxCount 10, so entries 0 to 9 are copied
		// into a 20-slot array before slot 10 is written.
		this.last++;
		if (this.last == this.maxCount)
		{
			this.maxCount += 10;
			String[] newArray = new String[this.maxCount];
			String[] oldData = (String[])getPropertyValue(0);
			for (int i = 0;i<this.last;i++)
				newArray[i] = oldData[i];
			changeProperty(0, newArray);
		};
		String[] newArray = (String[])getPropertyValue(0);
		if (direction == ASCENDING)
			newArray[this.last] = "+"+name;
		else
			newArray[this.last] = "-"+name;
	}
	public void clear()
	{
		setStringArrayProperty(0, "Ordering", new String[10]);
		this.last = -1;
		this.maxCount = 10;
	}
}
