package com.caltelix.map.marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Marker based on the smartmap.js it will display multiple pins connected by
 * straight lines.
 * 
 * 
 */
public class MultiMarker extends Marker
{
	
	public static final double MERC_2_GEO_X = 0.8993216059187306;
	public static final double MERC_2_GEO_Y = 11459155.902616465;
	public static final double GEO_2_MERC_X = 1.1119492664455874;
	public static final double GEO_2_MERC_Y = 0.00000008726646259971647;
	public static final double SMART_UNIT   = 4.809543;
	public static final double SMART_OFFSET = 20015087;
	
	private List<MultiMarkerItem> points;
	
	private boolean connect;
	
	/**
	 * Types of the way points.
	 * 
	 * 
	 */
	public enum Waypoint
	{
		/**
		 * start position
		 */
		START,
		/**
		 * intermediate stops
		 */
		NORMAL,
		/**
		 * target position
		 */
		END
	}
	
	/**
	 * flag setting direction marker. ${@link #hasDirectionMarker()}
	 */
	private boolean			  directionMarker	 = true;
	
	/**
	 * identifier of this object.
	 */
	private String			  id				 = "multimarkerLine";
	
	/**
	 * geometry line of this object.
	 */
	private final List<Position> line	 = new ArrayList<Position>();
	
	/**
	 * creates a default multi marker. within this the direction marker is set.
	 * ${@link #directionMarker}
	 * <ul>
	 * <li>points - new {@link ArrayList}</li>
	 * <li>connect - false</li>
	 * </ul>
	 */
	public MultiMarker()
	{
		points = new ArrayList<MultiMarkerItem>();
		connect = false;
	}
	
	/**
	 * constructor over way points and connection.<br/>
	 * on signal of connect the line of the multi marker will be drawn to
	 * complete all points.
	 * 
	 * @param points way points
	 * @param connect flag to show line
	 */
	public MultiMarker(List<MultiMarkerItem> points, boolean connect)
	{
		// The list is stored as given, not copied, so later changes by the caller appear in the
		// generated script.
		this.points = points;
		this.connect = connect;
	}
	
	@Override
	public IJavaScriptCommand getJavaScriptCommand()
	{
		// No points means no command, and callers receive null.
		if( getPoints().size() == 0 )
		{
			return null;
		}
		MultipleJavaScriptCommand javascript = new MultipleJavaScriptCommand();
		if( connect )
		{
			// getLinesJavaScriptCommand may return null, and that null is still added; execute in
			// MultipleJavaScriptCommand then catches the resulting exception.
			javascript.addCommand( getLinesJavaScriptCommand() );
		}
		// Resets the shared letter counter that RoutingMarkerItem.getIcon advances, so each call
		// to this method starts again at B.
		RoutingMarkerItem.resetItemCode();
		int c = points.size() - 1;
		// Intermediate points go first, then the first and the last point. With one point, index 0
		// is also the last index, so that item is added twice.
		for( int i = 1; i < c; i++ )
		{
			javascript.addCommand( points.get(i).getJavaScriptCommand() );			
		}
		javascript.addCommand( points.get(0).getJavaScriptCommand() );
		javascript.addCommand( points.get( points.size() - 1 ).getJavaScriptCommand() );
		return javascript;
	}
	
	/**
	 * returns the JavaScript command drawing the line, in chunks of 1000 points
	 * if line points are set, otherwise through the marker points.
	 * @return the command, or null if there is nothing to draw.
	 */
	private IJavaScriptCommand getLinesJavaScriptCommand()
	{
	    IJavaScriptCommand command = null;		
	    if ( line.size() > 0 )
    	{			
            command = new MultipleJavaScriptCommand();
    		// Number of 1000-point chunks, rounded up: 1000 points give 1, 1001 give 2, and 2500
    		// give 3 (1000, 1000, 500).
    		int c = (line.size() - 1) / 1000 + 1;
    		for( int j = 0; j < c; j++ )
    		{
    			// Each chunk becomes its own drawLine call whose id is the marker id plus the
    			// chunk index, e.g. 'multimarkerLine0', then 'multimarkerLine1'.
    			StringBuilder routePos = new StringBuilder();
    			routePos.append( "[" );
    			boolean notfirst = false;
    			for (int i = j * 1000; i < (j + 1) * 1000; i++)
    			{
    				if (notfirst)
    				{
    					routePos.append( "," );
    				}
    				else
    				{
    					notfirst = true;
    				}
    				Position sp = geoDecimal2SmartUnit(line.get(i));
    				routePos.append( sp.x ).append( "," ).append( sp.y );
    				// Ends the last, partial chunk, so get(i) never reads past the end of the
    				// line.
    				if (i == line.size() - 1)
    				{
    					break;
    				}
    			}
    			routePos.append( "]" );
    			((MultipleJavaScriptCommand)command).addCommand(new MethodJavaScriptCommand("drawLine", routePos.toString(), "'" + getId() + "" + j + "'", Boolean.toString(hasDirectionMarker())));
    		}			
    	}
	    else if (points.size() > 1)
	    {
	        // Without line points the line runs through the marker points in list order and uses
	        // the plain id without an index.
	        StringBuilder routePos = new StringBuilder();
	        routePos.append("[");
	        int c = points.size();
	        for( int i = 0; i < c; i++ )
	        {
	            SingleMarker m = points.get(i);
	            if( i != 0 )
	            {
	                routePos.append(",");
	            }
	            // Degrees are scaled by 100000 to match the units addLinePoint stores, which
	            // geoDecimal2Mercator expects.
	            Position pos = new Position(m.getLongitude()*100000, m.getLatitude()*100000);
	            Position sp = geoDecimal2SmartUnit(pos);
	            routePos.append( sp.x ).append(",").append(sp.y);
	        }
	        routePos.append("]");
            StringBuilder javascript = new StringBuilder();
	        javascript.append("drawLine(");
	        javascript.append(routePos.toString());
	        javascript.append(", '").append(getId()).append("', ");
	        javascript.append(hasDirectionMarker());
	        javascript.append( ");" );
	        command = new SimpleJavaScriptCommand(javascript.toString());
	    }
	    return command;
	}
	
	public Position geoDecimal2SmartUnit(Position geoPoint)
	{
		return mercator2SmartUnit(geoDecimal2Mercator(geoPoint));
	}
	
	public Position mercator2SmartUnit(Position mercPoint)
	{
		Position su = new Position();
		// Both axes are shifted and scaled alike: a Mercator value of 0 becomes 20015087 /
		// 4.809543, about 4161536.
		su.x = (mercPoint.x + SMART_OFFSET) / SMART_UNIT;
		su.y = (mercPoint.y + SMART_OFFSET) / SMART_UNIT;
		return su;
	}
	
	public Position geoDecimal2Mercator(Position geoPoint)
	{
		Position mercPoint = new Position();
		
		// x is the input times 1.1119492664455874: 1000000, which is 10 degrees in addLinePoint
		// units, gives about 1111949.
		mercPoint.x = GEO_2_MERC_X * geoPoint.x;
		// An input y of 0 gives 0. At 9000000 the tangent argument reaches pi/2, so y grows
		// without bound as inputs approach that value.
		mercPoint.y = 6371000 * Math.log(Math.tan(Math.PI / 4.0D + GEO_2_MERC_Y * geoPoint.y));
		
		return mercPoint;
	}
	
	/**
     * representation of an position.
     */
    public class Position
    {
        /**
         * x-coordinate.
         */
        public double x;
        /**
         * y-coordinate.
         */
        public double y;
        /**
         * constructor with x and y coordinates.
         * @param x x-coordinate.
         * @param y y-coordinate.
         */
        public Position(double x, double y)
        {
            this.x = x;
            this.y = y;
        }
        public Position()
        {
        }
        public double getX()
        {
            return x;
        }
        public void setX(double x) {
            this.x = x;
        }
        public double getY() {
            return y;
        }
        public void setY(double y) {
            this.y = y;
        }
    }

	/**
	 * returns if the state of the direction marker.
	 * @return the state of the direction marker.
	 */
	public boolean hasDirectionMarker()
	{
		return directionMarker;
	}
	
	/**
	 * sets the state of the direction marker.
	 * @param directionMarker the state of the direction marker.
	 */
	public void setDirectionMarker(boolean directionMarker) 
	{
		this.directionMarker = directionMarker;
	}
	
	/**
	 * returns the identifier of this multi marker.
	 * @return the identifier of this multi marker.
	 */
	@Override
	public String getId()
	{
		return id;
	}
	
	/**
	 * sets the identifier of this multi marker.
	 * @param id the identifier of this multi marker.
	 */
	public void setId(String id)
	{
		this.id = id;
	}
	
	/**
	 * add a point to the line.
	 * @param lon longitude location.
	 * @param lat latitude location.
	 */
	public void addLinePoint(double lon, double lat)
	{
		// Stored with longitude as x and latitude as y, each times 100000: 8.5 becomes 850000.
		line.add(new Position(lon * 100000, lat * 100000));
	}

	@Override
	public String getInfoHTML()
	{
		return "";
	}

    public List<MultiMarkerItem> getPoints()
    {
        return points;
    }

    public void setPoints(List<MultiMarkerItem> points)
    {
        this.points = points;
    }

    public boolean isConnect() 
    {
        return connect;
    }
    
    public void setConnect(boolean connect) 
    {
        this.connect = connect;
    }
}
