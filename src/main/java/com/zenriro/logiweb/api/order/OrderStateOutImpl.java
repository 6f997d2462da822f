/*
 * Holds one order-state record as 21 indexed property slots of a GenericParameter, each registered
 * in the constructor with a name, a null starting value and a type. Every getter and setter
 * reaches its slot by the same fixed index, so that index, the name in the constructor and the
 * name tested in checkNames must stay in step. Primitive getters turn an empty slot into 0, an
 * empty string or false, while the ...Obj getters return the raw value, null included. The vehicle
 * data slot holds an array of VehicleDataValueOfOrderStateOut entries that can be looked up by
 * parameter code, and toString lists every slot only when a system property asks for it.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

class OrderStateOutImpl extends GenericParameter
                        implements OrderStateOut, Cloneable
{

	/**
	 * Registers slots 0 to 20 in the order the accessors below expect; slot 0 is typed as an
	 * OrderStateKey and slot 18 as an array of vehicle data values, the rest as plain integers,
	 * strings, dates, booleans or doubles.
	 */
	OrderStateOutImpl()
	{
		// 21 is the slot count, covering indices 0 to 20; adding a field means raising it and
		// giving the new slot the next free index everywhere it is used.
		super("OrderStateOut", 21);
		setGPProperty(0, "Key", null, OrderStateKey.class);
		setIntegerProperty(1, "Id", null);
		setIntegerProperty(2, "OrderId", null);
		setStringProperty(3, "ExternalNumber", null);
		setIntegerProperty(4, "MiniTourId", null);
		setStringProperty(5, "MiniTourExternalNumber", null);
		setDateProperty(6, "TimeStamp", null);
		setStringProperty(7, "VehicleDenotation", null);
		setIntegerProperty(8, "OrderState", null);
		setStringProperty(9, "OrderStateDetail", null);
		setStringProperty(10, "OrderStateRemark", null);
		setStringProperty(11, "OrderStateText", null);
		setIntegerProperty(12, "VehicleId", null);
		setBooleanProperty(13, "PositionKnown", null);
		setBooleanProperty(14, "PositionFresh", null);
		setStringProperty(15, "PositionDesc", null);
		setDoubleProperty(16, "Longitude", null);
		setDoubleProperty(17, "Latitude", null);
		setGPArrayProperty(18, "VehicleDataValue", null, VehicleDataValueOfOrderStateOut[].class);
		setIntegerProperty(19, "MapPositionX", null);
		setIntegerProperty(20, "MapPositionY", null);
	}

	public OrderStateKey getKey()
	{
		return( (OrderStateKey)getPropertyValue(0) );
	}

	/**
	 * Reads slot 1 and returns 0 when it is empty, so an unset Id and an Id of 0 look the same
	 * here; getIdObj keeps the two apart.
	 */
	public int getId()
	{
		Integer value = (Integer)getPropertyValue(1);
		if(value == null)
		{
			return( 0 );
		}
		else
		{
			return( value.intValue() );
		}
	}

	public Integer getIdObj()
	{
		return( (Integer)getPropertyValue(1) );
	}

	public int getOrderId()
	{
		Integer value = (Integer)getPropertyValue(2);
		if(value == null)
		{
			return( 0 );
		}
		else
		{
			return( value.intValue() );
		}
	}

	public Integer getOrderIdObj()
	{
		return( (Integer)getPropertyValue(2) );
	}

	/**
	 * Returns an empty string rather than null when slot 3 is unset; the other String getters
	 * below follow the same rule.
	 */
	public String getExternalNumber()
	{
		String value = (String)getPropertyValue(3);
		if(value == null)
		{
			return( "" );
		}
		else
		{
			return( value );
		}
	}

	public int getMiniTourId()
	{
		Integer value = (Integer)getPropertyValue(4);
		if(value == null)
		{
			return( 0 );
		}
		else
		{
			return( value.intValue() );
		}
	}

	public Integer getMiniTourIdObj()
	{
		return( (Integer)getPropertyValue(4) );
	}

	/**
	 * True whenever slot 4 holds any value, 0 included, which getMiniTourId alone cannot show
	 * because it maps an empty slot to 0 as well.
	 */
	public boolean isMiniTourIdSet()
	{
		return( getPropertyValue(4) != null );
	}

	public String getMiniTourExternalNumber()
	{
		String value = (String)getPropertyValue(5);
		if(value == null)
		{
			return( "" );
		}
		else
		{
			return( value );
		}
	}

	/**
	 * No default here: the Date is returned as stored, so callers get null when no time stamp is
	 * held.
	 */
	public Date getTimeStamp()
	{
		return( (Date)getPropertyValue(6) );
	}

	public String getVehicleDenotation()
	{
		String value = (String)getPropertyValue(7);
		if(value == null)
		{
			return( "" );
		}
		else
		{
			return( value );
		}
	}

	public int getOrderState()
	{
		Integer value = (Integer)getPropertyValue(8);
		if(value == null)
		{
			return( 0 );
		}
		else
		{
			return( value.intValue() );
		}
	}

	public Integer getOrderStateObj()
	{
		return( (Integer)getPropertyValue(8) );
	}

	public String getOrderStateDetail()
	{
		String value = (String)getPropertyValue(9);
		if(value == null)
		{
			return( "" );
		}
		else
		{
			return( value );
		}
	}

	public String getOrderStateRemark()
	{
		String value = (String)getPropertyValue(10);
		if(value == null)
		{
			return( "" );
		}
		else
		{
			return( value );
		}
	}

	public String getOrderStateText()
	{
		String value = (String)getPropertyValue(11);
		if(value == null)
		{
			return( "" );
		}
		else
		{
			return( value );
		}
	}

	public int getVehicleId()
	{
		Integer value = (Integer)getPropertyValue(12);
		if(value == null)
		{
			return( 0 );
		}
		else
		{
			return( value.intValue() );
		}
	}

	public Integer getVehicleIdObj()
	{
		return( (Integer)getPropertyValue(12) );
	}

	/**
	 * Same test as isMiniTourIdSet, for slot 12.
	 */
	public boolean isVehicleIdSet()
	{
		return( getPropertyValue(12) != null );
	}

	public Boolean getPositionKnownObj()
	{
		return( (Boolean)getPropertyValue(13) );
	}

	/**
	 * An empty slot counts as false; getPositionKnownObj returns null in that case, so callers can
	 * tell unknown from false.
	 */
	public boolean isPositionKnown()
	{
		Boolean value = (Boolean)getPropertyValue(13);
		if(value == null)
		{
			return( false );
		}
		else
		{
			return( value.booleanValue() );
		}
	}

	public Boolean getPositionFreshObj()
	{
		return( (Boolean)getPropertyValue(14) );
	}

	public boolean isPositionFresh()
	{
		Boolean value = (Boolean)getPropertyValue(14);
		if(value == null)
		{
			return( false );
		}
		else
		{
			return( value.booleanValue() );
		}
	}

	public String getPositionDesc()
	{
		String value = (String)getPropertyValue(15);
		if(value == null)
		{
			return( "" );
		}
		else
		{
			return( value );
		}
	}

	/**
	 * An unset longitude yields 0.0, the literal 0f being widened to double; getLongitudeObj
	 * separates that from a real 0.0.
	 */
	public double getLongitude()
	{
		Double value = (Double)getPropertyValue(16);
		if(value == null)
		{
			return( 0f );
		}
		else
		{
			return( value.doubleValue() );
		}
	}

	public Double getLongitudeObj()
	{
		return( (Double)getPropertyValue(16) );
	}

	public double getLatitude()
	{
		Double value = (Double)getPropertyValue(17);
		if(value == null)
		{
			return( 0f );
		}
		else
		{
			return( value.doubleValue() );
		}
	}

	public Double getLatitudeObj()
	{
		return( (Double)getPropertyValue(17) );
	}

	/**
	 * Linear scan that returns the first entry whose parameter code matches: with codes 3, 7, 7
	 * stored, asking for 7 returns the entry at index 1, asking for 5 returns null, and a null
	 * array also yields null.
	 */
	public VehicleDataValueOfOrderStateOut getVehicleDataValue(int parameterCode)
	{
		VehicleDataValueOfOrderStateOut[] values = (VehicleDataValueOfOrderStateOut[])getPropertyValue(18);
		for(int i=0; values != null && i < values.length; i++)
		{
			if(values[i].getParameterCode() == parameterCode)
			{
				return( values[i] );
			}
		}
		return(null);
	}
	
	/**
	 * Returns slot 18 cast to the entry array type; the lookup above allows for this value being
	 * null.
	 */
	public VehicleDataValueOfOrderStateOut[] getVehicleDataValue()
	{
		return( (VehicleDataValueOfOrderStateOut[])getPropertyValue(18) );
	}

	public int getMapPositionX()
	{
		Integer value = (Integer)getPropertyValue(19);
		if(value == null)
		{
			return( 0 );
		}
		else
		{
			return( value.intValue() );
		}
	}

	public Integer getMapPositionXObj()
	{
		return( (Integer)getPropertyValue(19) );
	}

	public int getMapPositionY()
	{
		Integer value = (Integer)getPropertyValue(20);
		if(value == null)
		{
			return( 0 );
		}
		else
		{
			return( value.intValue() );
		}
	}

	public Integer getMapPositionYObj()
	{
		return( (Integer)getPropertyValue(20) );
	}

	/**
	 * Delegates to the key's own getId, so slot 0 must hold a key; this reads a different value
	 * from getId, which reads slot 1.
	 */
	public int getStateId()
	{
	    OrderStateKey _key = getKey();
	    return _key.getId();
	}

	public void setKey(OrderStateKey value)
	{
		changeProperty(0, value);
	}

	public void setId(Integer value)
	{
		changeProperty(1, value);
	}

	/**
	 * The int overloads box their argument and so always store a value, while the Integer
	 * overloads above accept null.
	 */
	public void setId(int value)
	{
		changeProperty(1, new Integer(value));
	}

	public void setOrderId(Integer value)
	{
		changeProperty(2, value);
	}

	public void setOrderId(int value)
	{
		changeProperty(2, new Integer(value));
	}

	public void setExternalNumber(String value)
	{
		changeProperty(3, value);
	}

	public void setMiniTourId(Integer value)
	{
		changeProperty(4, value);
	}

	public void setMiniTourId(int value)
	{
		changeProperty(4, new Integer(value));
	}

	public void setMiniTourExternalNumber(String value)
	{
		changeProperty(5, value);
	}

	public void setTimeStamp(Date value)
	{
		changeProperty(6, value);
	}

	public void setVehicleDenotation(String value)
	{
		changeProperty(7, value);
	}

	public void setOrderState(Integer value)
	{
		changeProperty(8, value);
	}

	public void setOrderState(int value)
	{
		changeProperty(8, new Integer(value));
	}

	public void setOrderStateDetail(String value)
	{
		changeProperty(9, value);
	}

	public void setOrderStateRemark(String value)
	{
		changeProperty(10, value);
	}

	public void setOrderStateText(String value)
	{
		changeProperty(11, value);
	}

	public void setVehicleId(Integer value)
	{
		changeProperty(12, value);
	}

	public void setVehicleId(int value)
	{
		changeProperty(12, new Integer(value));
	}

	public void setPositionKnown(Boolean value)
	{
		changeProperty(13, value);
	}

	public void setPositionFresh(Boolean value)
	{
		changeProperty(14, value);
	}

	public void setPositionDesc(String value)
	{
		changeProperty(15, value);
	}

	public void setLongitude(Double value)
	{
		changeProperty(16, value);
	}

	public void setLongitude(double value)
	{
		changeProperty(16, new Double(value));
	}

	public void setLatitude(Double value)
	{
		changeProperty(17, value);
	}

	public void setLatitude(double value)
	{
		changeProperty(17, new Double(value));
	}

	public void setVehicleDataValue(VehicleDataValueOfOrderStateOut[] value)
	{
		changeProperty(18, value);
	}

	public void setMapPositionX(Integer value)
	{
		changeProperty(19, value);
	}

	public void setMapPositionX(int value)
	{
		changeProperty(19, new Integer(value));
	}

	public void setMapPositionY(Integer value)
	{
		changeProperty(20, value);
	}

	public void setMapPositionY(int value)
	{
		changeProperty(20, new Integer(value));
	}

	/**
	 * Compares each slot's registered name with the name the accessors assume, in index order,
	 * returning false at the first mismatch; for example, if slots 19 and 20 were registered
	 * swapped, the check fails at index 19.
	 */
	protected boolean checkNames()
	{
		if(!getPropertyName(0).equals("Key"))
		{
			return false;
		}

		if(!getPropertyName(1).equals("Id"))
		{
			return false;
		}

		if(!getPropertyName(2).equals("OrderId"))
		{
			return false;
		}

		if(!getPropertyName(3).equals("ExternalNumber"))
		{
			return false;
		}

		if(!getPropertyName(4).equals("MiniTourId"))
		{
			return false;
		}

		if(!getPropertyName(5).equals("MiniTourExternalNumber"))
		{
			return false;
		}

		if(!getPropertyName(6).equals("TimeStamp"))
		{
			return false;
		}

		if(!getPropertyName(7).equals("VehicleDenotation"))
		{
			return false;
		}

		if(!getPropertyName(8).equals("OrderState"))
		{
			return false;
		}

		if(!getPropertyName(9).equals("OrderStateDetail"))
		{
			return false;
		}

		if(!getPropertyName(10).equals("OrderStateRemark"))
		{
			return false;
		}

		if(!getPropertyName(11).equals("OrderStateText"))
		{
			return false;
		}

		if(!getPropertyName(12).equals("VehicleId"))
		{
			return false;
		}

		if(!getPropertyName(13).equals("PositionKnown"))
		{
			return false;
		}

		if(!getPropertyName(14).equals("PositionFresh"))
		{
			return false;
		}

		if(!getPropertyName(15).equals("PositionDesc"))
		{
			return false;
		}

		if(!getPropertyName(16).equals("Longitude"))
		{
			return false;
		}

		if(!getPropertyName(17).equals("Latitude"))
		{
			return false;
		}

		if(!getPropertyName(18).equals("VehicleDataValue"))
		{
			return false;
		}

		if(!getPropertyName(19).equals("MapPositionX"))
		{
			return false;
		}

		if(!getPropertyName(20).equals("MapPositionY"))
		{
			return false;
		}

		return true;
	}

	/**
	 * Two parameter are equal if their keys are equal
	 */
	public boolean equals(Object obj)
	{
		// A null argument fails instanceof and yields false; instances of subclasses pass the test
		// and are compared by key as well.
		if(obj instanceof OrderStateOutImpl)
		{
			return( getKey().equals(((OrderStateOutImpl)obj).getKey()) );
		}
		else
		{
			return( false );
		}
	}

	/**
	 *Returns a new, empty instance.
	 */
	public Object clone()
			throws java.lang.CloneNotSupportedException
	{
		return( new OrderStateOutImpl() );
	}

	/**
	 *The default implementation of this method lists all property
	 *values but only if System property "logiwebAPI.toStringDump"
	 *is equal "true".
	 */
	public String toString()
	{
		// Boolean.getBoolean reads the system property and is true only for the text true in any
		// letter case, so any other value or an absent property falls back to the base class
		// output.
		if(Boolean.getBoolean("logiwebAPI.toStringDump"))
		{
			// 1050 is only the starting capacity; the buffer grows if the dump is longer.
			StringBuffer sb = new StringBuffer(1050);
			sb.append("/Key=");
			sb.append(getKey());
			sb.append("/Id=");
			sb.append(getId());
			sb.append("/OrderId=");
			sb.append(getOrderId());
			sb.append("/ExternalNumber=");
			sb.append(getExternalNumber());
			sb.append("/MiniTourId=");
			sb.append(getMiniTourId());
			sb.append("/MiniTourExternalNumber=");
			sb.append(getMiniTourExternalNumber());
			sb.append("/TimeStamp=");
			sb.append(getTimeStamp());
			sb.append("/VehicleDenotation=");
			sb.append(getVehicleDenotation());
			sb.append("/OrderState=");
			sb.append(getOrderState());
			sb.append("/OrderStateDetail=");
			sb.append(getOrderStateDetail());
			sb.append("/OrderStateRemark=");
			sb.append(getOrderStateRemark());
			sb.append("/OrderStateText=");
			sb.append(getOrderStateText());
			sb.append("/VehicleId=");
			sb.append(getVehicleId());
			sb.append("/PositionKnown=");
			sb.append(isPositionKnown());
			sb.append("/PositionFresh=");
			sb.append(isPositionFresh());
			sb.append("/PositionDesc=");
			sb.append(getPositionDesc());
			sb.append("/Longitude=");
			// Narrowed to float for printing, so a longitude of 8.123456789 prints as roughly
			// 8.123457; the latitude below is printed the same way.
			sb.append((float)getLongitude());
			sb.append("/Latitude=");
			sb.append((float)getLatitude());
			// Each array entry is written as /VehicleDataValue[i]= followed by that entry's
			// toString; for VehicleDataValueOfOrderStateOutImpl entries that toString applies the
			// same property check.
			for(int i=0; i < getVehicleDataValue().length; i++)
			{
				sb.append("/VehicleDataValue[");
				sb.append(i);
				sb.append("]=");
				sb.append(getVehicleDataValue()[i]);
			}
			sb.append("/");
			sb.append("/MapPositionX=");
			sb.append(getMapPositionX());
			sb.append("/MapPositionY=");
			sb.append(getMapPositionY());
			return( sb.toString() );
		}
		else
		{
			return( super.toString() );
		}
	}

}
