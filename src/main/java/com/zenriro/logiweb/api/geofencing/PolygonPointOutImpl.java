package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Implementation for the PolygonPoint GenericParameter
 */
class PolygonPointOutImpl extends GenericParameter implements Cloneable,PolygonPointOut
{
	/**
	 * Default constructor
	 */
	PolygonPointOutImpl()
	{
		// The second argument is the slot count. The four slots below take indexes 0 to 3, and
		// every getter, setter and checkNames reads by these indexes, so reordering them means
		// changing all of those.
		super("PolygonPointOut",4);
		setDoubleProperty(0,"Longitude",null);
		setDoubleProperty(1,"Latitude",null);
		setIntegerProperty(2,"MapPositionX",null);
		setIntegerProperty(3,"MapPositionY",null);
	}

	/**
	 * @see com.zenriro.logiweb.api.geofencing.PolygonPointOut#getLongitude()
	 */
	public double getLongitude()
	{
		// An unset longitude reads as 0.0 and cannot be told apart from a real zero. Use
		// getLongitudeObj to see the null.
		Double res = (Double)this.getPropertyValue(0);
		if(res == null)
			return 0.0;
		return res.doubleValue();
	}

	/**
	 * @return the Longitude object
	 */
	public Double getLongitudeObj()
	{
		Double res = (Double)this.getPropertyValue(0);
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.geofencing.PolygonPointOut#getLatitude()
	 */
	public double getLatitude()
	{
		// An unset latitude reads as 0.0, the same as longitude.
		Double res = (Double)this.getPropertyValue(1);
		if(res == null)
			return 0.0;
		return res.doubleValue();
	}

	/**
	 * @return the Latitude object
	 */
	public Double getLatitudeObj()
	{
		Double res = (Double)this.getPropertyValue(1);
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.geofencing.PolygonPointOut#getMapPositionX()
	 */
	public int getMapPositionX()
	{
		// An unset map position reads as 0, for both X and Y.
		Integer res = (Integer)this.getPropertyValue(2);
		if(res == null)
			return 0;
		return res.intValue();
	}

	/**
	 * @return the MapPositionX object
	 */
	public Integer getMapPositionXObj()
	{
		Integer res = (Integer)this.getPropertyValue(2);
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.geofencing.PolygonPointOut#getMapPositionY()
	 */
	public int getMapPositionY()
	{
		Integer res = (Integer)this.getPropertyValue(3);
		if(res == null)
			return 0;
		return res.intValue();
	}

	/**
	 * @return the MapPositionY object
	 */
	public Integer getMapPositionYObj()
	{
		Integer res = (Integer)this.getPropertyValue(3);
		return res;
	}

	/**
	 * assigning the Longitude property
	 */
	public void setLongitude(Double par)
	{
		this.changeProperty(0,par);
	}

	/**
	 * assigning the Longitude property
	 */
	public void setLongitude(double par)
	{
		this.changeProperty(0,new Double(par));
	}

	/**
	 * assigning the Latitude property
	 */
	public void setLatitude(Double par)
	{
		this.changeProperty(1,par);
	}

	/**
	 * assigning the Latitude property
	 */
	public void setLatitude(double par)
	{
		this.changeProperty(1,new Double(par));
	}

	/**
	 * assigning the MapPositionX property
	 */
	public void setMapPositionX(Integer par)
	{
		this.changeProperty(2,par);
	}

	/**
	 * assigning the MapPositionX property
	 */
	public void setMapPositionX(int par)
	{
		this.changeProperty(2,new Integer(par));
	}

	/**
	 * assigning the MapPositionY property
	 */
	public void setMapPositionY(Integer par)
	{
		this.changeProperty(3,par);
	}

	/**
	 * assigning the MapPositionY property
	 */
	public void setMapPositionY(int par)
	{
		this.changeProperty(3,new Integer(par));
	}

	/**
	 * Returns false at the first slot whose name differs from the one given in the constructor, so
	 * these strings must stay in step with it.
	 */
	protected boolean checkNames()
	{
		if(!getPropertyName(0).equals("Longitude"))
			return false;
		if(!getPropertyName(1).equals("Latitude"))
			return false;
		if(!getPropertyName(2).equals("MapPositionX"))
			return false;
		if(!getPropertyName(3).equals("MapPositionY"))
			return false;
		return true;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return new PolygonPointOutImpl();
	}

	/**
	 * Override of the default toString method. Dumps the property values if the "logiwebAPI.toStringDump"
	 * system property has the boolean value true, otherwise uses the default representation
	 */
	public String toString()
	{
		// Boolean.getBoolean is true only when the system property exists and equals "true",
		// ignoring case. Any other value, or no value, gives the default representation.
		if(Boolean.getBoolean("logiwebAPI.toStringDump"))
		{
			StringBuffer sb = new StringBuffer(200);
			sb.append("/Longitude=");
			// Narrowed to float for the dump, so fewer digits are printed than the stored double
			// holds.
			sb.append((float)getLongitude());
			sb.append("/Latitude=");
			sb.append((float)getLatitude());
			sb.append("/MapPositionX=");
			sb.append(getMapPositionX());
			sb.append("/MapPositionY=");
			sb.append(getMapPositionY());
			return sb.toString();
		}
		else return super.toString();
	}
}
