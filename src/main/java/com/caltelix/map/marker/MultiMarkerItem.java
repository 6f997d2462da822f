package com.caltelix.map.marker;

/**
 * Singlepoint for multimarkerline but without direction marker. 
 * The icon shows given text.
 * Which (BUSINESS) text means depends on application.
 * 
 *  
 */
public abstract class MultiMarkerItem extends SingleMarker
{
	/**
	 * constructor with markers position, title and id.
	 * @param latitude latitude coordinate.
	 * @param longitude longitude coordinate.
	 * @param title title of this marker object.
	 * @param id identifier.
	 */
	public MultiMarkerItem(double latitude, double longitude, String title, int id)
	{
		// The int id is passed on as its decimal string, so 42 becomes the identifier 42.
		super(latitude, longitude, title, Integer.toString( id ));
	}
}
