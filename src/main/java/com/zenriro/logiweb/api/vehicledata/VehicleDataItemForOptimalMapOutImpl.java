/*
 * Holds the result of an optimal-map calculation as five indexed properties of a GenericParameter:
 * the vehicle data items, the zoom code, the map centre X and Y, and a success flag. The primitive
 * getters turn an unset (null) property into 0 or false, while the Obj getters return the raw
 * value so callers can tell "unset" from a real zero. The setters write through changeProperty
 * using the same indexes the constructor declares, so those indexes, the property names and
 * checkNames must stay in step.
 */
package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class VehicleDataItemForOptimalMapOutImpl extends GenericParameter implements Cloneable, VehicleDataItemForOptimalMapOut
{

	VehicleDataItemForOptimalMapOutImpl()
	{
		// The count 5 must match the number of properties declared below, which use indexes 0 to
		// 4.
		super("VehicleDataItemForOptimalMapOut", 5);
		
		setGPArrayProperty(0, "VehicleDataItem", null, VehicleDataItemOut[].class);
		setDoubleProperty(	1, "ZoomCode", null);
		setIntegerProperty(	2, "CentreX", null);
		setIntegerProperty(	3, "CentreY", null);
		setBooleanProperty(	4, "Successful", null);
	}

	/**
	 * <P>List of values for property vehicleDataItem.
	 *
	 */
	public VehicleDataItemOut[] getVehicleDataItem()
	{
		return (VehicleDataItemOut[]) getPropertyValue(0);
	}

	/**
	 * <P>Recommended map generation level</h3>
	 *
	 */
	public double getZoomCode()
	{
		Double val = (Double) getPropertyValue(1);
		// An unset zoom code reads as 0.0, the same as a stored 0.0; use getZoomCodeObj when the
		// difference matters.
		return (val == null) ? 0 : val.doubleValue();
	}
	public Double getZoomCodeObj()
	{
		return (Double) getPropertyValue(1);
	}

	/**
	 * <P>Center position of the map, X</h3>
	 *
	 */
	public int getCentreX()
	{
		Integer val = (Integer) getPropertyValue(2);
		return (val == null) ? 0 : val.intValue();
	}
	public Integer getCentreXObj()
	{
		return (Integer) getPropertyValue(2);
	}

	/**
	 * <P>Center position of the map, Y</h3>
	 *
	 */
	public int getCentreY()
	{
		Integer val = (Integer) getPropertyValue(3);
		return (val == null) ? 0 : val.intValue();
	}
	public Integer getCentreYObj()
	{
		return (Integer) getPropertyValue(3);
	}

	/**
	 * <P>Obtained successfully (true) or not (false)</h3>
	 *
	 */
	public Boolean getSuccessfulObj()
	{
		return (Boolean) getPropertyValue(4);
	}
	public boolean isSuccessful()
	{
		Boolean val = (Boolean) getPropertyValue(4);
		return (val == null) ? false : val.booleanValue();
	}

	public void setVehicleDataItem(VehicleDataItemOut[] vehicleDataItem)
	{
		changeProperty(0, vehicleDataItem);
	}

	public void setZoomCode(Double zoomCode)
	{
		changeProperty(1, zoomCode);
	}
	public void setZoomCode(double zoomCode)
	{
		changeProperty(1, new Double(zoomCode));
	}

	public void setCentreX(Integer centreX)
	{
		changeProperty(2, centreX);
	}
	public void setCentreX(int centreX)
	{
		changeProperty(2, new Integer(centreX));
	}

	public void setCentreY(Integer centreY)
	{
		changeProperty(3, centreY);
	}
	public void setCentreY(int centreY)
	{
		changeProperty(3, new Integer(centreY));
	}

	public void setSuccessful(Boolean successful)
	{
		changeProperty(4, successful);
	}

	/**
	 * Returns false at the first index whose name differs from the one the constructor gave it, so
	 * renaming or reordering a property means changing both places.
	 */
	protected boolean checkNames()
	{
		if (!getPropertyName(0).equals("VehicleDataItem"))
			return false;
		if (!getPropertyName(1).equals("ZoomCode"))
			return false;
		if (!getPropertyName(2).equals("CentreX"))
			return false;
		if (!getPropertyName(3).equals("CentreY"))
			return false;
		if (!getPropertyName(4).equals("Successful"))
			return false;
		
		return true;
	}

	public Object clone() throws CloneNotSupportedException
	{
		// The clone is a fresh object with every property null, not a copy of the current values.
		return new VehicleDataItemForOptimalMapOutImpl();
	}

	public String toString()
	{
		// Boolean.getBoolean is true only when the system property logiwebAPI.toStringDump is set
		// to "true"; otherwise the superclass text is used.
		if (Boolean.getBoolean("logiwebAPI.toStringDump"))
		{
			StringBuffer buf = new StringBuffer(250);
			// The item list must be set before dumping, because its length is read directly; each
			// item is printed with its index, for example "/VehicleDataItem[0]=...".
			for (int i = 0; i < getVehicleDataItem().length; i++)
				buf.append("/VehicleDataItem["+i+"]="+getVehicleDataItem()[i]);
			buf.append("/");
			// The zoom code is printed at float precision.
			buf.append("/ZoomCode="+ (float) getZoomCode());
			buf.append("/CentreX="+ getCentreX());
			buf.append("/CentreY="+ getCentreY());
			buf.append("/Successful="+ isSuccessful());
			return buf.toString();
		}
		return super.toString();
	}
}
