package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Input parameter holding a stop-off point given by Longitude and Latitude.
 */
public class StopOffPointIn extends GenericParameter
{
	/**
	 * Longitude and Latitude occupy slots 0 and 1.
	 */
	private final static int PROPERTY_COUNT= 2;
	private final static int P_LONGITUDE= 0;
	private final static int P_LATITUDE= 1;

	public StopOffPointIn()
	{
		super( "StopOffPointIn", PROPERTY_COUNT );
		setDoubleProperty( P_LONGITUDE, "Longitude", null );
		setDoubleProperty( P_LATITUDE, "Latitude", null );
	}


	/**
	 * For subclasses that add further properties after Longitude and Latitude.
	 */
	protected StopOffPointIn( String classname, int addProperties )
	{
		// Slots 0 and 1 are taken here, so a subclass's own properties use indexes 2 up to 1 +
		// addProperties.
		super( classname, PROPERTY_COUNT + addProperties );
		setDoubleProperty( P_LONGITUDE, "Longitude", null );
		setDoubleProperty( P_LATITUDE, "Latitude", null );
	}


	public void setLongitude( double point )
	{
		changeProperty( P_LONGITUDE, new Double( point ) );
	}


	public void setLatitude( double point )
	{
		changeProperty( P_LATITUDE, new Double( point ) );
	}

}
