package com.caltelix.map.marker;

/**
 * Marker item for a point of a route.
 * 
 *  
 */
public class RoutingMarkerItem extends MultiMarkerItem
{
	/**
	 * running identifier for created items.
	 */
	private static int						itemId        = 0;
	
	/**
	 * letter shown in the icon of the next route point.
	 */
	private static char itemCode = 'B';
	
	/**
	 * type of the route point; determines the icon.
	 */
	private final int					type;
	
	/**
	 * heading of the route at this point.
	 */
	private final int					heading;
	
	/**
	 * stringed display for the text to be user interactive.
	 */
	private final String				turnText;
	
	/**
	 * constructor with position geometry, type and navigation settings.
	 * 
	 * @param latitude : LATITUDE
	 * @param longitude : LONGITUDE
	 * @param type : TYPE
	 * @param heading : HEADING
	 * @param distance : DISTANCE
	 * @param turnText : TURN_TEXT
	 */
	public RoutingMarkerItem(double latitude, double longitude, int type, int heading, int distance, String turnText)
	{
		// itemId is shared by all instances and grows with every construction. The title is the
		// distance in metres, e.g. 250 gives 250 m.
		super( latitude, longitude, distance + " m", itemId++ );
		this.type = type;
		this.heading = heading;
		this.turnText = turnText;
	}
	
	public static void resetItemCode()
	{
	    // B is the first letter because type 0 always shows A.
	    itemCode = 'B';
	}
	
	@Override
	public String getInfoHTML()
	{
		return "Route point type: " + type + "<br/>" + turnText;
	}
	
	@Override
	public String getIcon()
	{
		switch (type)
		{
			case 0:
			    return "stopoverImageServlet.do?icon=position_driving.png&text=" + String.valueOf( 'A' ) + "&dx=0&dy=10";
			case 1:
			case 2:
				// Every call takes the next letter, so the order of getIcon calls decides which
				// item gets which letter.
				return "stopoverImageServlet.do?icon=position_driving.png&text=" + String.valueOf( itemCode++ ) + "&dx=0&dy=10";
			default:
			return "";
		}
	}
}
