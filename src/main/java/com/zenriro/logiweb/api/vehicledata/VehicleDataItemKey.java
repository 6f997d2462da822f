/*
 * Exposes a vehicle data item's identity as a single int id.
 */
package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface VehicleDataItemKey extends BaseInterface
{
	
	public int getId();
}
