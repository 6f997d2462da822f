/*
 * Filters granting entries by the VehicleIdSet flag, with the alias at slot 0 and a Boolean at
 * slot 1.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class ShareUserLogBookEntryGrantingFilterByVehicleIdSet
	extends ShareUserLogBookEntryGrantingFilter
  implements FieldFilter
{
	public ShareUserLogBookEntryGrantingFilterByVehicleIdSet(boolean value)
	{
		super("ShareUserLogBookEntryGrantingFilterByVehicleIdSet", GP_COUNT);

		setStringProperty(ALIAS_POS, "Alias", "VehicleIdSet");
		// The primitive is boxed for storage; the no-argument constructor leaves this slot null.
		setBooleanProperty(VALUE_POS, "Value", new Boolean(value));
	}


	public ShareUserLogBookEntryGrantingFilterByVehicleIdSet()
	{
		super("ShareUserLogBookEntryGrantingFilterByVehicleIdSet", GP_COUNT);

		setStringProperty(ALIAS_POS, "Alias", "VehicleIdSet");
		setBooleanProperty(VALUE_POS, "Value", null);
	}


  private static final int ALIAS_POS = 0;
  private static final int VALUE_POS = ALIAS_POS+1;
  private static final int GP_COUNT = VALUE_POS+1;
}
