/*
 * Holds one route point's thirteen values in the GenericParameter property slots that the
 * constructor sets up, each reached by a P_ index constant. Getters read a slot and cast it. The
 * primitive and String getters turn an unset (null) slot into 0, 0.0 or "", while the ...Obj
 * getters return the stored object so callers can tell unset from zero. Setters write through
 * changeProperty, and the primitive overloads box the value first. checkNames confirms that each
 * index still carries the name the constructor gave it, and toString either defers to the
 * superclass or lists every value.
 */
package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Package-private, so code outside com.zenriro.logiweb.api.route reaches instances only through
 * the RoutePointOut interface.
 */
class RoutePointOutImpl extends GenericParameter implements Cloneable, RoutePointOut
{
	/**
	 * Passed to the superclass as the slot count, so it must equal the number of P_ indices (0
	 * through 12); adding a property means raising it.
	 */
	private static final int PROPERTY_COUNT= 13;
	/**
	 * Slot positions must stay unique and below PROPERTY_COUNT, and must match the index used for
	 * the same name in the constructor and in checkNames.
	 */
	private static final int P_TYPE= 0;
	private static final int P_LONGITUDE= 1;
	private static final int P_LATITUDE= 2;
	private static final int P_MAPPOSITIONX= 3;
	private static final int P_MAPPOSITIONY= 4;
	private static final int P_TURNTEXT= 5;
	private static final int P_COUNTRYCODE= 6;
	private static final int P_ROADTOUSE= 7;
	private static final int P_DIRECTION= 8;
	private static final int P_HEADING= 9;
	private static final int P_DURATION= 10;
	private static final int P_TOTALDISTANCE= 11;
	private static final int P_RELATIVEDISTANCE= 12;



	RoutePointOutImpl()
	{
		// The type name given here is the interface name, not the class name.
		super( "RoutePointOut", PROPERTY_COUNT );
		// Each call binds a slot to a name and value type with null as its starting value, so
		// every getter reports its default until a setter runs.
		setIntegerProperty( P_TYPE, "Type", null );
		setDoubleProperty( P_LONGITUDE, "Longitude", null );
		setDoubleProperty( P_LATITUDE, "Latitude", null );
		setIntegerProperty( P_MAPPOSITIONX, "MapPositionX", null );
		setIntegerProperty( P_MAPPOSITIONY, "MapPositionY", null );
		setStringProperty( P_TURNTEXT, "TurnText", null );
		setStringProperty( P_COUNTRYCODE, "CountryCode", null );
		setStringProperty( P_ROADTOUSE, "RoadToUse", null );
		setStringProperty( P_DIRECTION, "Direction", null );
		setIntegerProperty( P_HEADING, "Heading", null );
		setIntegerProperty( P_DURATION, "Duration", null );
		setIntegerProperty( P_TOTALDISTANCE, "TotalDistance", null );
		setIntegerProperty( P_RELATIVEDISTANCE, "RelativeDistance", null );
	}


	/**
	 * An unset slot reads as 0, so callers can't tell a stored zero from no value; getTypeObj
	 * keeps that difference.
	 */
	public int getType()
	{
		Integer integer= (Integer)getPropertyValue( P_TYPE );
		if ( integer == null ) {
			return 0;
		}
		return integer.intValue();
	}


	/**
	 * Returns null when the slot was never set, unlike getType.
	 */
	public Integer getTypeObj()
	{
		return (Integer)getPropertyValue( P_TYPE );
	}


	/**
	 * An unset slot gives 0.0, which is also a valid coordinate; use getLongitudeObj to detect a
	 * missing value.
	 */
	public double getLongitude()
	{
		Double d= (Double)getPropertyValue( P_LONGITUDE );
		if ( d == null ) {
			return 0.0;
		}
		return d.doubleValue();
	}


	public Double getLongitudeObj()
	{
		return (Double)getPropertyValue( P_LONGITUDE );
	}


	public double getLatitude()
	{
		Double d= (Double)getPropertyValue( P_LATITUDE );
		if ( d == null ) {
			return 0.0;
		}
		return d.doubleValue();
	}


	public Double getLatitudeObj()
	{
		return (Double)getPropertyValue( P_LATITUDE );
	}


	public int getMapPositionX()
	{
		Integer integer= (Integer)getPropertyValue( P_MAPPOSITIONX );
		if ( integer == null ) {
			return 0;
		}
		return integer.intValue();
	}


	public Integer getMapPositionXObj()
	{
		return (Integer)getPropertyValue( P_MAPPOSITIONX );
	}


	public int getMapPositionY()
	{
		Integer integer= (Integer)getPropertyValue( P_MAPPOSITIONY );
		if ( integer == null ) {
			return 0;
		}
		return integer.intValue();
	}


	public Integer getMapPositionYObj()
	{
		return (Integer)getPropertyValue( P_MAPPOSITIONY );
	}


	/**
	 * Null becomes "", and no ...Obj variant exists for the String properties, so an unset value
	 * and an empty string look the same to callers.
	 */
	public String getTurnText()
	{
		String s= (String)getPropertyValue( P_TURNTEXT );
		if ( s == null ) {
			return "";
		}
		return s;
	}


	public String getCountryCode()
	{
		String s= (String)getPropertyValue( P_COUNTRYCODE );
		if ( s == null ) {
			return "";
		}
		return s;
	}


	public String getRoadToUse()
	{
		String s= (String)getPropertyValue( P_ROADTOUSE );
		if ( s == null ) {
			return "";
		}
		return s;
	}


	public String getDirection()
	{
		String s= (String)getPropertyValue( P_DIRECTION );
		if ( s == null ) {
			return "";
		}
		return s;
	}


	public int getHeading()
	{
		Integer integer= (Integer)getPropertyValue( P_HEADING );
		if ( integer == null ) {
			return 0;
		}
		return integer.intValue();
	}


	public Integer getHeadingObj()
	{
		return (Integer)getPropertyValue( P_HEADING );
	}


	public int getDuration()
	{
		Integer integer= (Integer)getPropertyValue( P_DURATION );
		if ( integer == null ) {
			return 0;
		}
		return integer.intValue();
	}


	public Integer getDurationObj()
	{
		return (Integer)getPropertyValue( P_DURATION );
	}


	public int getTotalDistance()
	{
		Integer integer= (Integer)getPropertyValue( P_TOTALDISTANCE );
		if ( integer == null ) {
			return 0;
		}
		return integer.intValue();
	}


	public Integer getTotalDistanceObj()
	{
		return (Integer)getPropertyValue( P_TOTALDISTANCE );
	}


	public int getRelativeDistance()
	{
		Integer integer= (Integer)getPropertyValue( P_RELATIVEDISTANCE );
		if ( integer == null ) {
			return 0;
		}
		return integer.intValue();
	}


	public Integer getRelativeDistanceObj()
	{
		return (Integer)getPropertyValue( P_RELATIVEDISTANCE );
	}


	/**
	 * The boxed overload forwards the object exactly as given, so null reaches changeProperty
	 * unchanged.
	 */
	public void setType( Integer value )
	{
		changeProperty( P_TYPE, value );
	}


	/**
	 * The primitive overload boxes the int before storing, so the slot always holds an Integer and
	 * the cast in getType succeeds.
	 */
	public void setType( int value )
	{
		changeProperty( P_TYPE, new Integer( value ) );
	}


	public void setLongitude( Double value )
	{
		changeProperty( P_LONGITUDE, value );
	}


	public void setLongitude( double value )
	{
		changeProperty( P_LONGITUDE, new Double( value ) );
	}


	public void setLatitude( Double value )
	{
		changeProperty( P_LATITUDE, value );
	}


	public void setLatitude( double value )
	{
		changeProperty( P_LATITUDE, new Double( value ) );
	}


	public void setMapPositionX( Integer value )
	{
		changeProperty( P_MAPPOSITIONX, value );
	}


	public void setMapPositionX( int value )
	{
		changeProperty( P_MAPPOSITIONX, new Integer( value ) );
	}


	public void setMapPositionY( Integer value )
	{
		changeProperty( P_MAPPOSITIONY, value );
	}


	public void setMapPositionY( int value )
	{
		changeProperty( P_MAPPOSITIONY, new Integer( value ) );
	}


	public void setTurnText( String value )
	{
		changeProperty( P_TURNTEXT, value );
	}


	public void setCountryCode( String value )
	{
		changeProperty( P_COUNTRYCODE, value );
	}


	public void setRoadToUse( String value )
	{
		changeProperty( P_ROADTOUSE, value );
	}


	public void setDirection( String value )
	{
		changeProperty( P_DIRECTION, value );
	}


	public void setHeading( Integer value )
	{
		changeProperty( P_HEADING, value );
	}


	public void setHeading( int value )
	{
		changeProperty( P_HEADING, new Integer( value ) );
	}


	public void setDuration( Integer value )
	{
		changeProperty( P_DURATION, value );
	}


	public void setDuration( int value )
	{
		changeProperty( P_DURATION, new Integer( value ) );
	}


	public void setTotalDistance( Integer value )
	{
		changeProperty( P_TOTALDISTANCE, value );
	}


	public void setTotalDistance( int value )
	{
		changeProperty( P_TOTALDISTANCE, new Integer( value ) );
	}


	public void setRelativeDistance( Integer value )
	{
		changeProperty( P_RELATIVEDISTANCE, value );
	}


	public void setRelativeDistance( int value )
	{
		changeProperty( P_RELATIVEDISTANCE, new Integer( value ) );
	}




	/**
	 * Returns true only when every slot still carries the name the constructor gave it. The first
	 * mismatch breaks out of the loop to return false. For example, if the constructor bound
	 * Heading to index 10, the check on P_HEADING fails and no later names are compared.
	 */
	protected boolean checkNames()
	{
		for ( ; ; ) { //once
			if ( !getPropertyName( P_TYPE ).equals( "Type" ) ) {
				break;
			}
			if ( !getPropertyName( P_LONGITUDE ).equals( "Longitude" ) ) {
				break;
			}
			if ( !getPropertyName( P_LATITUDE ).equals( "Latitude" ) ) {
				break;
			}
			if ( !getPropertyName( P_MAPPOSITIONX ).equals( "MapPositionX" ) ) {
				break;
			}
			if ( !getPropertyName( P_MAPPOSITIONY ).equals( "MapPositionY" ) ) {
				break;
			}
			if ( !getPropertyName( P_TURNTEXT ).equals( "TurnText" ) ) {
				break;
			}
			if ( !getPropertyName( P_COUNTRYCODE ).equals( "CountryCode" ) ) {
				break;
			}
			if ( !getPropertyName( P_ROADTOUSE ).equals( "RoadToUse" ) ) {
				break;
			}
			if ( !getPropertyName( P_DIRECTION ).equals( "Direction" ) ) {
				break;
			}
			if ( !getPropertyName( P_HEADING ).equals( "Heading" ) ) {
				break;
			}
			if ( !getPropertyName( P_DURATION ).equals( "Duration" ) ) {
				break;
			}
			if ( !getPropertyName( P_TOTALDISTANCE ).equals( "TotalDistance" ) ) {
				break;
			}
			if ( !getPropertyName( P_RELATIVEDISTANCE ).equals( "RelativeDistance" ) ) {
				break;
			}
			return true;
		}
		return false;
	}


	public Object clone()
		throws CloneNotSupportedException
	{
		RoutePointOutImpl copy= new RoutePointOutImpl();
		return copy;
	}


	/**
	 * The output goes through the primitive and String getters, so unset values print as 0, 0.0 or
	 * an empty string rather than null.
	 */
	public String toString()
	{
		// Boolean.getBoolean is true only when the system property exists and equals "true",
		// ignoring case; in every other case the superclass form is returned.
		if ( !Boolean.getBoolean( "logiwebAPI.toStringDump" ) ) {
			return super.toString();
		}
		// The capacity of 650 is only a starting size; StringBuffer grows if long turn or road
		// text overflows it.
		StringBuffer sb= new StringBuffer( 650 );
		// Each entry is written as "/Name=value", so an unset point starts
		// "/Type=0/Longitude=0.0/Latitude=0.0".
		sb.append( "/" ).append( "Type" );
		sb.append( "=" ).append( getType() );
		sb.append( "/" ).append( "Longitude" );
		// The cast to float trims the printed digits to about seven significant figures; a
		// longitude of 13.40495412345 prints roughly as 13.404954. Only the dump is affected, not
		// the stored double.
		sb.append( "=" ).append( (float)getLongitude() );
		sb.append( "/" ).append( "Latitude" );
		sb.append( "=" ).append( (float)getLatitude() );
		sb.append( "/" ).append( "MapPositionX" );
		sb.append( "=" ).append( getMapPositionX() );
		sb.append( "/" ).append( "MapPositionY" );
		sb.append( "=" ).append( getMapPositionY() );
		sb.append( "/" ).append( "TurnText" );
		sb.append( "=" ).append( getTurnText() );
		sb.append( "/" ).append( "CountryCode" );
		sb.append( "=" ).append( getCountryCode() );
		sb.append( "/" ).append( "RoadToUse" );
		sb.append( "=" ).append( getRoadToUse() );
		sb.append( "/" ).append( "Direction" );
		sb.append( "=" ).append( getDirection() );
		sb.append( "/" ).append( "Heading" );
		sb.append( "=" ).append( getHeading() );
		sb.append( "/" ).append( "Duration" );
		sb.append( "=" ).append( getDuration() );
		sb.append( "/" ).append( "TotalDistance" );
		sb.append( "=" ).append( getTotalDistance() );
		sb.append( "/" ).append( "RelativeDistance" );
		sb.append( "=" ).append( getRelativeDistance() );
		return sb.toString();
	}
}
