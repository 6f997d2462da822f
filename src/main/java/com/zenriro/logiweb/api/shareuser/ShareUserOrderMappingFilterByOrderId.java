/*
 * Describes a filter on the OrderId field, with the alias string in slot 0 and an int array of
 * order ids in slot 1.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Statement for filter<br>
 * <br>
 * returns a set of User.<br>
 */

public class ShareUserOrderMappingFilterByOrderId extends ShareUserOrderMappingFilter implements FieldFilter
{

	public ShareUserOrderMappingFilterByOrderId (int[] orderId)
	{
		super ("ShareUserOrderMappingFilterByOrderId", 2);

		// Copies the caller's array so later changes to it do not alter the filter; a null array
		// throws NullPointerException at orderId.length, and an empty one yields an empty Value.
		int [] copy = new int [orderId.length];
		for (int i = 0; i < orderId.length; i++)
			copy [i] = orderId [i];

		setIntegerArrayProperty (1, "Value", copy);
		setStringProperty (0, "Alias", "OrderId");
	}

	public ShareUserOrderMappingFilterByOrderId (int orderId)
	{
		super ("ShareUserOrderMappingFilterByOrderId", 2);

		// A single id becomes a one-element array, so 42 is stored as {42}.
		setIntegerArrayProperty (1, "Value", new int [] {orderId});
		setStringProperty (0, "Alias", "OrderId");
	}

	public ShareUserOrderMappingFilterByOrderId ()
	{
		super ("ShareUserOrderMappingFilterByOrderId", 2);
		setIntegerArrayProperty (1, "Value", null);
		setStringProperty (0, "Alias", "OrderId");
	}

}
