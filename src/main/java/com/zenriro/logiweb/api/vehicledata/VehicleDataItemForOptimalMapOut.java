package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * <P>Part of an output VehicleDataItemForOptimalMap object which is a set of vehicle data items for which an optimal map has been calculated</h3>
 *
 */
public interface VehicleDataItemForOptimalMapOut extends BaseInterface
{
	/**
	 * <P>A list of vehicle data items for which an optimal map has been calculated</h3>
	 *
	 */
	public VehicleDataItemOut[] getVehicleDataItem();
	
	/**
	 * <P>Recommended map generation level</h3>
	 *
	 */
	public double	getZoomCode();
	
	/**
	 * <P>Center position of the map, X</h3>
	 *
	 */
	public int	getCentreX();
	
	/**
	 * <P>Center position of the map, Y</h3>
	 *
	 */
	public int	getCentreY();
	
	/**
	 * <P>Obtained successfully (true) or not (false)</h3>
	 *
	 */
	public boolean	isSuccessful();
	
	/**
	 * toString is redeclared so it belongs to the interface contract. The implementation dumps the
	 * fields when the system property logiwebAPI.toStringDump is "true".
	 */
	public String	toString();
}
