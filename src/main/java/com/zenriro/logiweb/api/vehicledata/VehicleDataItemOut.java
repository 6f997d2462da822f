package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

/**
 * <P>Vehicle data item</h3>
 *
 */
public interface VehicleDataItemOut extends BaseInterface
{
	/**
	 * <P>Key</h3>
	 */
	public VehicleDataItemKey getKey();
	
	/**
	 * <P>ID</h3>
	 */
	public int	getId();
	
	/**
	 * <P>Data code string</h3>
	 */
	public String	getDataCode();
	
	/**
	 * <P>Start date</h3>
	 */
	public Date	getStartDate();
	
	/**
	 * <P>Start Latitude and Longitude values known</h3>
	 */
	public boolean	isStartPositionKnown();
	
	/**
	 * <P>Start Latitude and Longitude fresh</h3>
	 */
	public boolean	isStartPositionFresh();
	
	/**
	 * <P>Start address</h3>
	 */
	public String	getStartPositionDesc();
	
	/**
	 * <P>Longitude</h3>
	 */
	public double	getStartLongitude();
	
	/**
	 * <P>Latitude</h3>
	 */
	public double	getStartLatitude();
	
	/**
	 * <P>Initial distance</h3>
	 */
	public double	getStartMileageKm();
	
	/**
	 * <P>Is start mileage value set</h3>
	 */
	public boolean	isStartMileageKmSet();

	/**
	 * <P>End Date</h3>
	 */
	public Date	getEndDate();

	/**
	 * <P>End Date exists</h3>
	 */
	public boolean	isEndDateSet();

	/**
	 * <P>End Latitude and Longitude values known</h3>
	 */
	public boolean	isEndPositionKnown();

	/**
	 * <P>End Latitude and Longitude fresh</h3>
	 */
	public boolean	isEndPositionFresh();

	/**
	 * <P>End address</h3>
	 */
	public String	getEndPositionDesc();

	/**
	 * <P>Longitude</h3>
	 */
	public double	getEndLongitude();

	/**
	 * <P>Latitude</h3>
	 */
	public double	getEndLatitude();

	/**
	 * <P>Final distance</h3>
	 */
	public double	getEndMileageKm();

	/**
	 * <P>Final mileage value set</h3>
	 */
	public boolean	isEndMileageKmSet();

	/**
	 * <P>Vehicle ID</h3>
	 */
	public int	getVehicleId();
	
	/**
	 * <P>Vehicle Denotation</h3>
	 */
	public String	getVehicleDenotation();
	
	/**
	 * <P>VehicleGroup ID</h3>
	 */
	public int	getVehicleGroupId();
	
	/**
	 * <P>VehicleGroup Denotation</h3>
	 */
	public String	getVehicleGroupDenotation();
	
	/**
	 * <P>Driver ID</h3>
	 */
	public int	getDriverId();
	
	/**
	 * <P>Driver ID set</h3>
	 */
	public boolean	isDriverIdSet();
	
	/**
	 * <P>Driver's Ident Number</h3>
	 */
	public String	getDriverIdentNumber();
	
	/**
	 * <P>Driver's Card Number</h3>
	 */
	public String	getDriverCardNumber();
	
	/**
	 * <P>Driver's Last Name</h3>
	 */
	public String	getDriverLastName();
	
	/**
	 * <P>Driver's First Name</h3>
	 */
	public String	getDriverFirstName();
	
	/**
	 * <P>Event start is visible on 2D-map</h3>
	 */
	public boolean	isStartVisibleInMap();	

	/**
	 * <P>Event start position in the map coordinates, X</h3>
	 */
	public int	getStartMapPositionX();
	
	/**
	 * <P>Event start position in the map coordinates, Y</h3>
	 */
	public int	getStartMapPositionY();
	
	/**
	 * <P>Event end is visible on 2D-map</h3>
	 */
	public boolean	isEndVisibleInMap();	

	/**
	 * <P>Event end position in the map coordinates, X</h3>
	 */
	public int	getEndMapPositionX();
	
	/**
	 * <P>Event end position in the map coordinates, Y</h3>
	 */
	public int	getEndMapPositionY();

	/**
	 * Values of the vehicle data item
	 *
	 */
	public VehicleDataItemValueOut[]	getValue();

	/**
	 * toString is redeclared so it belongs to the interface contract.
	 */
	public String	toString();
	
}
