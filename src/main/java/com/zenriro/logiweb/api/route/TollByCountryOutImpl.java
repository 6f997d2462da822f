/*
 * Holds six per-country toll values in GenericParameter property slots, each addressed by a P_
 * index that the constructor binds to a name and type with a null start value. The String and
 * double getters map an unset slot to "" or 0.0, while the ...Obj getters return the raw object so
 * a missing amount can be told from zero. Setters store through changeProperty, and the double
 * overloads box first. checkNames checks the index-to-name binding, and toString dumps all values
 * only when the logiwebAPI.toStringDump system property is true.
 */
package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class TollByCountryOutImpl extends GenericParameter implements Cloneable, TollByCountryOut
{
	/**
	 * Must equal the number of P_ indices (0 through 5), because the superclass sizes its slot
	 * storage from it.
	 */
	private static final int PROPERTY_COUNT= 6;
	private static final int P_COUNTRYCODE= 0;
	private static final int P_CURRENCYCODE= 1;
	private static final int P_DISTANCE= 2;
	private static final int P_ROADTOLL= 3;
	private static final int P_EXTRATOLL= 4;
	private static final int P_EXTRATOLLINFO= 5;



	TollByCountryOutImpl()
	{
		// The slot bindings below must use the same index and name pairs that checkNames compares.
		super( "TollByCountryOut", PROPERTY_COUNT );
		setStringProperty( P_COUNTRYCODE, "CountryCode", null );
		setStringProperty( P_CURRENCYCODE, "CurrencyCode", null );
		setDoubleProperty( P_DISTANCE, "Distance", null );
		setDoubleProperty( P_ROADTOLL, "RoadToll", null );
		setDoubleProperty( P_EXTRATOLL, "ExtraToll", null );
		setStringProperty( P_EXTRATOLLINFO, "ExtraTollInfo", null );
	}


	public String getCountryCode()
	{
		String s= (String)getPropertyValue( P_COUNTRYCODE );
		if ( s == null ) {
			return "";
		}
		return s;
	}


	public String getCurrencyCode()
	{
		String s= (String)getPropertyValue( P_CURRENCYCODE );
		if ( s == null ) {
			return "";
		}
		return s;
	}


	/**
	 * A missing distance reads as 0.0; getDistanceObj returns null instead.
	 */
	public double getDistance()
	{
		Double d= (Double)getPropertyValue( P_DISTANCE );
		if ( d == null ) {
			return 0.0;
		}
		return d.doubleValue();
	}


	public Double getDistanceObj()
	{
		return (Double)getPropertyValue( P_DISTANCE );
	}


	public double getRoadToll()
	{
		Double d= (Double)getPropertyValue( P_ROADTOLL );
		if ( d == null ) {
			return 0.0;
		}
		return d.doubleValue();
	}


	public Double getRoadTollObj()
	{
		return (Double)getPropertyValue( P_ROADTOLL );
	}


	/**
	 * The same null-to-0.0 rule applies as for the other amounts, so a country with no extra toll
	 * and one whose extra toll was never set give the same result here.
	 */
	public double getExtraToll()
	{
		Double d= (Double)getPropertyValue( P_EXTRATOLL );
		if ( d == null ) {
			return 0.0;
		}
		return d.doubleValue();
	}


	public Double getExtraTollObj()
	{
		return (Double)getPropertyValue( P_EXTRATOLL );
	}


	/**
	 * No ...Obj variant exists for the String values, so null and "" can't be told apart through
	 * this class.
	 */
	public String getExtraTollInfo()
	{
		String s= (String)getPropertyValue( P_EXTRATOLLINFO );
		if ( s == null ) {
			return "";
		}
		return s;
	}


	public void setCountryCode( String value )
	{
		changeProperty( P_COUNTRYCODE, value );
	}


	public void setCurrencyCode( String value )
	{
		changeProperty( P_CURRENCYCODE, value );
	}


	/**
	 * The boxed overload passes the object through unchanged, null included.
	 */
	public void setDistance( Double value )
	{
		changeProperty( P_DISTANCE, value );
	}


	/**
	 * The primitive overload always stores a Double, which keeps the cast in getDistance valid.
	 */
	public void setDistance( double value )
	{
		changeProperty( P_DISTANCE, new Double( value ) );
	}


	public void setRoadToll( Double value )
	{
		changeProperty( P_ROADTOLL, value );
	}


	public void setRoadToll( double value )
	{
		changeProperty( P_ROADTOLL, new Double( value ) );
	}


	public void setExtraToll( Double value )
	{
		changeProperty( P_EXTRATOLL, value );
	}


	public void setExtraToll( double value )
	{
		changeProperty( P_EXTRATOLL, new Double( value ) );
	}


	public void setExtraTollInfo( String value )
	{
		changeProperty( P_EXTRATOLLINFO, value );
	}




	/**
	 * Each test compares the stored name at one index; any mismatch breaks the loop and returns
	 * false. Only passing all six reaches return true.
	 */
	protected boolean checkNames()
	{
		for ( ; ; ) { //once
			if ( !getPropertyName( P_COUNTRYCODE ).equals( "CountryCode" ) ) {
				break;
			}
			if ( !getPropertyName( P_CURRENCYCODE ).equals( "CurrencyCode" ) ) {
				break;
			}
			if ( !getPropertyName( P_DISTANCE ).equals( "Distance" ) ) {
				break;
			}
			if ( !getPropertyName( P_ROADTOLL ).equals( "RoadToll" ) ) {
				break;
			}
			if ( !getPropertyName( P_EXTRATOLL ).equals( "ExtraToll" ) ) {
				break;
			}
			if ( !getPropertyName( P_EXTRATOLLINFO ).equals( "ExtraTollInfo" ) ) {
				break;
			}
			return true;
		}
		return false;
	}


	public Object clone()
		throws CloneNotSupportedException
	{
		TollByCountryOutImpl copy= new TollByCountryOutImpl();
		return copy;
	}


	public String toString()
	{
		// Any property value other than "true" (case ignored), or no property at all, keeps the
		// superclass string.
		if ( !Boolean.getBoolean( "logiwebAPI.toStringDump" ) ) {
			return super.toString();
		}
		StringBuffer sb= new StringBuffer( 300 );
		sb.append( "/" ).append( "CountryCode" );
		sb.append( "=" ).append( getCountryCode() );
		sb.append( "/" ).append( "CurrencyCode" );
		sb.append( "=" ).append( getCurrencyCode() );
		sb.append( "/" ).append( "Distance" );
		// Amounts are cast to float for printing, so a road toll of 12.3456789 shows as about
		// 12.345679.
		sb.append( "=" ).append( (float)getDistance() );
		sb.append( "/" ).append( "RoadToll" );
		sb.append( "=" ).append( (float)getRoadToll() );
		sb.append( "/" ).append( "ExtraToll" );
		sb.append( "=" ).append( (float)getExtraToll() );
		sb.append( "/" ).append( "ExtraTollInfo" );
		sb.append( "=" ).append( getExtraTollInfo() );
		return sb.toString();
	}
}
