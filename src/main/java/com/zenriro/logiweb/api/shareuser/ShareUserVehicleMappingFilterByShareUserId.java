/*
 * Describes a filter on the ShareUserId field of vehicle mappings, with the alias string in slot 0
 * and an int array of user ids in slot 1.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Statement for filter<br>
 * <br>
 * returns a set of vehicle keys.<br>
 */

public class ShareUserVehicleMappingFilterByShareUserId extends ShareUserVehicleMappingFilter implements FieldFilter
{

	public ShareUserVehicleMappingFilterByShareUserId (int[] shareUserId)
	{
		super ("ShareUserVehicleMappingFilterByShareUserId", 2);

		// Copies the caller's array so later changes to it do not alter the filter; a null array
		// throws NullPointerException at shareUserId.length, and an empty one yields an empty
		// Value.
		int [] copy = new int [shareUserId.length];
		for (int i = 0; i < shareUserId.length; i++)
			copy [i] = shareUserId [i];

		setIntegerArrayProperty (1, "Value", copy);
		setStringProperty (0, "Alias", "ShareUserId");
	}

	public ShareUserVehicleMappingFilterByShareUserId (int shareUserId)
	{
		super ("ShareUserVehicleMappingFilterByShareUserId", 2);

		// A single id becomes a one-element array, so 7 is stored as {7}.
		setIntegerArrayProperty (1, "Value", new int [] {shareUserId});
		setStringProperty (0, "Alias", "ShareUserId");
	}

	public ShareUserVehicleMappingFilterByShareUserId ()
	{
		super ("ShareUserVehicleMappingFilterByShareUserId", 2);
		setIntegerArrayProperty (1, "Value", null);
		setStringProperty (0, "Alias", "ShareUserId");
	}

}
