package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * The class for Interface EntryOut.
 */

class EntryOutImpl extends GenericParameter implements Cloneable, EntryOut {

	/**
	 * Every getter, setter and checkNames reads a property by the index it is given here. Adding
	 * or reordering a property means changing all of them and the count passed to super.
	 */
	EntryOutImpl() {
		// 26 is the property count and must match indices 0 to 25 registered below.
		super("EntryOut", 26); // NOI18N
		setGPProperty(0, "Key", null, EntryKey.class);
		setDateProperty(1, "TimeStamp", null);
		setIntegerProperty(2, "MainStatus", null);
		setStringProperty(3, "StatusCode", null);
		setStringProperty(4, "StatusText", null);
		setStringProperty(5, "FreeText", null);
		setBooleanProperty(6, "PositionKnown", null);
		setBooleanProperty(7, "PositionFresh", null);
		setStringProperty(8, "PositionDesc", null);
		setStringProperty(9, "CountryOfPosition", null);
		setDoubleProperty(10, "Longitude", null);
		setDoubleProperty(11, "Latitude", null);
		setIntegerProperty(12, "VehicleId", null);
		setStringProperty(13, "VehicleDenotation", null);
		setIntegerProperty(14, "DriverId", null);
		setStringProperty(15, "DriverIdentNumber", null);
		setStringProperty(16, "DriverCardNumber", null);
		setStringProperty(17, "DriverLastName", null);
		setStringProperty(18, "DriverFirstName", null);
		setStringProperty(19, "DriverLanguage", null);
		setStringProperty(20, "DriverCountry", null);
		setStringProperty(21, "DriverPhone", null);
		setStringProperty(22, "DriverEmail", null);
		// Registered with the array class, so index 23 is read back as
		// VehicleDataValueOfEntryOut[].
		setGPArrayProperty(23, "VehicleDataValue", null, VehicleDataValueOfEntryOut[].class); // NOI18N
		setIntegerProperty(24, "MapPositionX", null);
		setIntegerProperty(25, "MapPositionY", null);
	}

	/** Returns the value of property Key. */
	public EntryKey getKey() {
		return (EntryKey) getPropertyValue(0);
	}

	/** Returns the value of property TimeStamp. */
	public Date getTimeStamp() {
		return (Date) getPropertyValue(1);
	}

	/** Returns the value of property MainStatus. */
	public int getMainStatus() {
		// An unset MainStatus reads as 0, which equals MAINSTATUS_LOGOUT. Use getMainStatusObj to
		// tell an unset value from a logout.
		Integer propertyValue = (Integer) getPropertyValue(2);
		if (propertyValue == null) {
			return 0;
		}
		return propertyValue.intValue();
	}

	/** Returns the value of property MainStatus. Returns the value 'null' or the instance of class Integer. */
	public Integer getMainStatusObj() {
		return (Integer) getPropertyValue(2);
	}

	/** Returns the value of property StatusCode. */
	public String getStatusCode() {
		// String getters give "" in place of null, so an unset value and a blank one look the same
		// here.
		String propertyValue = (String) getPropertyValue(3);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns the value of property StatusText. */
	public String getStatusText() {
		String propertyValue = (String) getPropertyValue(4);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns the value of property FreeText. */
	public String getFreeText() {
		String propertyValue = (String) getPropertyValue(5);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns the value of property PositionKnown. Returns the value <code>null</code> or the instance of class Boolean. */
	public java.lang.Boolean getPositionKnownObj() {
		return (Boolean) getPropertyValue(6);
	}

	/** Returns the value of property PositionKnown. */
	public boolean isPositionKnown() {
		// An unset value reads as false. getPositionKnownObj returns null instead.
		Boolean propertyValue = (Boolean) getPropertyValue(6);
		return propertyValue == null ? false : propertyValue.booleanValue();
	}

	/** Returns the value of property PositionFresh. Returns the value <code>null</code> or the instance of class Boolean. */
	public java.lang.Boolean getPositionFreshObj() {
		return (Boolean) getPropertyValue(7);
	}

	/** Returns the value of property PositionFresh. */
	public boolean isPositionFresh() {
		Boolean propertyValue = (Boolean) getPropertyValue(7);
		return propertyValue == null ? false : propertyValue.booleanValue();
	}

	/** Returns the value of property PositionDesc. */
	public String getPositionDesc() {
		String propertyValue = (String) getPropertyValue(8);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns the value of property CountryOfPosition. */
	public String getCountryOfPosition() {
		String propertyValue = (String) getPropertyValue(9);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns the value of property Longitude. */
	public double getLongitude() {
		// An unset longitude reads as 0.0, which is also a real coordinate. Use getLongitudeObj to
		// detect that it is unset.
		Double propertyValue = (Double) getPropertyValue(10);
		if (propertyValue == null) {
			return 0.0D;
		}
		return propertyValue.doubleValue();
	}

	/** Returns the value of property Longitude. Returns the value 'null' or the instance of class Double. */
	public Double getLongitudeObj() {
		return (Double) getPropertyValue(10);
	}

	/** Returns the value of property Latitude. */
	public double getLatitude() {
		Double propertyValue = (Double) getPropertyValue(11);
		if (propertyValue == null) {
			return 0.0D;
		}
		return propertyValue.doubleValue();
	}

	/** Returns the value of property Latitude. Returns the value 'null' or the instance of class Double. */
	public Double getLatitudeObj() {
		return (Double) getPropertyValue(11);
	}

	/** Returns the value of property VehicleId. If the property is not set, the value 0 is returned. */
	public int getVehicleId() {
		Integer propertyValue = (Integer) getPropertyValue(12);
		if (propertyValue == null) {
			return 0;
		}
		return propertyValue.intValue();
	}

	/** Returns the value of property VehicleId. Returns the value 'null' or the instance of class Integer. */
	public Integer getVehicleIdObj() {
		return (Integer) getPropertyValue(12);
	}

	/** Returns the value of property VehicleDenotation. */
	public String getVehicleDenotation() {
		String propertyValue = (String) getPropertyValue(13);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns the value of property DriverId. If the property is not set, the value 0 is returned. */
	public int getDriverId() {
		Integer propertyValue = (Integer) getPropertyValue(14);
		if (propertyValue == null) {
			return 0;
		}
		return propertyValue.intValue();
	}

	/** Returns the value of property DriverId. Returns the value 'null' or the instance of class Integer. */
	public Integer getDriverIdObj() {
		return (Integer) getPropertyValue(14);
	}

	/** Returns the value of property DriverIdentNumber. */
	public String getDriverIdentNumber() {
		String propertyValue = (String) getPropertyValue(15);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns the value of property DriverCardNumber. */
	public String getDriverCardNumber() {
		String propertyValue = (String) getPropertyValue(16);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns the value of property DriverLastName. */
	public String getDriverLastName() {
		String propertyValue = (String) getPropertyValue(17);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns the value of property DriverFirstName. */
	public String getDriverFirstName() {
		String propertyValue = (String) getPropertyValue(18);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns the value of property DriverLanguage. */
	public String getDriverLanguage() {
		String propertyValue = (String) getPropertyValue(19);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns the value of property DriverCountry. */
	public String getDriverCountry() {
		String propertyValue = (String) getPropertyValue(20);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns the value of property DriverPhone. */
	public String getDriverPhone() {
		String propertyValue = (String) getPropertyValue(21);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns the value of property DriverEmail. */
	public String getDriverEmail() {
		String propertyValue = (String) getPropertyValue(22);
		if (propertyValue == null) {
			return ""; // NOI18N
		}
		return propertyValue;
	}

	/** Returns that vehicle data value, if exists, where the parameter is equal to the parameter ParameterCode. The result may be <code>null</code>. */
	public VehicleDataValueOfEntryOut getVehicleDataValue(int parameterCode) {
		// Linear scan that returns the first element with a matching code, so with duplicate codes
		// only the first is found. A null array or no match gives null.
		VehicleDataValueOfEntryOut[] propertyValue = (VehicleDataValueOfEntryOut[]) getPropertyValue(23);
		for (int i = 0; propertyValue != null && i < propertyValue.length; ++i) {
			if (propertyValue[i].getParameterCode() == parameterCode)
				return propertyValue[i];
		}
		return null;
	}

	/** Returns the list of all vehicle data values. */
	public VehicleDataValueOfEntryOut[] getVehicleDataValue() {
		// Can return null, as the lookup above allows for.
		return (VehicleDataValueOfEntryOut[]) getPropertyValue(23);
	}

	/** Returns the value of property MapPositionX. */
	public int getMapPositionX() {
		Integer propertyValue = (Integer) getPropertyValue(24);
		if (propertyValue == null) {
			return 0;
		}
		return propertyValue.intValue();
	}

	/** Returns the value of property MapPositionX. Returns the value 'null' or the instance of class Integer. */
	public java.lang.Integer getMapPositionXObj() {
		return (Integer) getPropertyValue(24);
	}

	/** Returns the value of property MapPositionY. */
	public int getMapPositionY() {
		Integer propertyValue = (Integer) getPropertyValue(25);
		if (propertyValue == null) {
			return 0;
		}
		return propertyValue.intValue();
	}

	/** Returns the value of property MapPositionY. Returns the value 'null' or the instance of class Integer. */
	public java.lang.Integer getMapPositionYObj() {
		return (Integer) getPropertyValue(25);
	}

	/** Abbreviation for getKey().getId() */
	public int getId() {
		// Key must be set. Otherwise getKey() returns null and this throws NullPointerException.
		return getKey().getId();
	}

	public void setKey(EntryKey key) {
		changeProperty(0, key);
	}

	public void setTimeStamp(Date timeStamp) {
		changeProperty(1, timeStamp);
	}

	/**
	 * Passing null clears MainStatus, after which getMainStatus reads 0.
	 */
	public void setMainStatus(Integer mainStatus) {
		changeProperty(2, mainStatus);
	}

	public void setMainStatus(int mainStatus) {
		changeProperty(2, new Integer(mainStatus));
	}

	public void setStatusCode(String statusCode) {
		changeProperty(3, statusCode);
	}

	public void setStatusText(String statusText) {
		changeProperty(4, statusText);
	}

	public void setFreeText(String freeText) {
		changeProperty(5, freeText);
	}

	public void setPositionKnown(java.lang.Boolean positionKnown) {
		changeProperty(6, positionKnown);
	}

	public void setPositionFresh(java.lang.Boolean positionFresh) {
		changeProperty(7, positionFresh);
	}

	public void setPositionDesc(String positionDesc) {
		changeProperty(8, positionDesc);
	}

	public void setCountryOfPosition(String countryOfPosition) {
		changeProperty(9, countryOfPosition);
	}

	public void setLongitude(Double longitude) {
		changeProperty(10, longitude);
	}

	public void setLongitude(double longitude) {
		changeProperty(10, new Double(longitude));
	}

	public void setLatitude(Double latitude) {
		changeProperty(11, latitude);
	}

	public void setLatitude(double latitude) {
		changeProperty(11, new Double(latitude));
	}

	public void setVehicleId(Integer vehicleId) {
		changeProperty(12, vehicleId);
	}

	public void setVehicleId(int vehicleId) {
		changeProperty(12, new Integer(vehicleId));
	}

	public void setVehicleDenotation(String vehicleDenotation) {
		changeProperty(13, vehicleDenotation);
	}

	public void setDriverId(Integer driverId) {
		changeProperty(14, driverId);
	}

	public void setDriverId(int driverId) {
		changeProperty(14, new Integer(driverId));
	}

	public void setDriverIdentNumber(String driverIdentNumber) {
		changeProperty(15, driverIdentNumber);
	}

	public void setDriverCardNumber(String driverCardNumber) {
		changeProperty(16, driverCardNumber);
	}

	public void setDriverLastName(String driverLastName) {
		changeProperty(17, driverLastName);
	}

	public void setDriverFirstName(String driverFirstName) {
		changeProperty(18, driverFirstName);
	}

	public void setDriverLanguage(String driverLanguage) {
		changeProperty(19, driverLanguage);
	}

	public void setDriverCountry(String driverCountry) {
		changeProperty(20, driverCountry);
	}

	public void setDriverPhone(String driverPhone) {
		changeProperty(21, driverPhone);
	}

	public void setDriverEmail(String driverEmail) {
		changeProperty(22, driverEmail);
	}

	public void setVehicleDataValue(VehicleDataValueOfEntryOut[] vehicleDataValue) {
		changeProperty(23, vehicleDataValue);
	}

	public void setMapPositionX(java.lang.Integer mapPositionX) {
		changeProperty(24, mapPositionX);
	}

	public void setMapPositionX(int mapPositionX) {
		changeProperty(24, new Integer(mapPositionX));
	}

	public void setMapPositionY(java.lang.Integer mapPositionY) {
		changeProperty(25, mapPositionY);
	}

	public void setMapPositionY(int mapPositionY) {
		changeProperty(25, new Integer(mapPositionY));
	}

	// checks names of properties

	protected boolean checkNames() {
		// Confirms that each name registered in the constructor still sits at the index the
		// accessors use. Any mismatch returns false.
		if (!getPropertyName(0).equals("Key")) // NOI18N
			return false;
		if (!getPropertyName(1).equals("TimeStamp")) // NOI18N
			return false;
		if (!getPropertyName(2).equals("MainStatus")) // NOI18N
			return false;
		if (!getPropertyName(3).equals("StatusCode")) // NOI18N
			return false;
		if (!getPropertyName(4).equals("StatusText")) // NOI18N
			return false;
		if (!getPropertyName(5).equals("FreeText")) // NOI18N
			return false;
		if (!getPropertyName(6).equals("PositionKnown")) // NOI18N
			return false;
		if (!getPropertyName(7).equals("PositionFresh")) // NOI18N
			return false;
		if (!getPropertyName(8).equals("PositionDesc")) // NOI18N
			return false;
		if (!getPropertyName(9).equals("CountryOfPosition")) // NOI18N
			return false;
		if (!getPropertyName(10).equals("Longitude")) // NOI18N
			return false;
		if (!getPropertyName(11).equals("Latitude")) // NOI18N
			return false;
		if (!getPropertyName(12).equals("VehicleId")) // NOI18N
			return false;
		if (!getPropertyName(13).equals("VehicleDenotation")) // NOI18N
			return false;
		if (!getPropertyName(14).equals("DriverId")) // NOI18N
			return false;
		if (!getPropertyName(15).equals("DriverIdentNumber")) // NOI18N
			return false;
		if (!getPropertyName(16).equals("DriverCardNumber")) // NOI18N
			return false;
		if (!getPropertyName(17).equals("DriverLastName")) // NOI18N
			return false;
		if (!getPropertyName(18).equals("DriverFirstName")) // NOI18N
			return false;
		if (!getPropertyName(19).equals("DriverLanguage")) // NOI18N
			return false;
		if (!getPropertyName(20).equals("DriverCountry")) // NOI18N
			return false;
		if (!getPropertyName(21).equals("DriverPhone")) // NOI18N
			return false;
		if (!getPropertyName(22).equals("DriverEmail")) // NOI18N
			return false;
		if (!getPropertyName(23).equals("VehicleDataValue")) // NOI18N
			return false;
		if (!getPropertyName(24).equals("MapPositionX")) // NOI18N
			return false;
		if (!getPropertyName(25).equals("MapPositionY")) // NOI18N
			return false;
		return true;
	}

	/** Standard implementation: Key compare (see {@link EntryKey#equals(Object)}. */
	public boolean equals(Object o) {
		// Equality rests on Key alone, so entries with the same key are equal whatever their other
		// properties hold. The receiver's Key must be non-null.
		if (o instanceof EntryOutImpl)
			return getKey().equals(((EntryOutImpl) o).getKey());
		return false;
	}

	/** Creates a new, empty instance of this class. */
	public Object clone() throws CloneNotSupportedException {
		// No property values are copied: the result holds all 26 properties at their constructor
		// defaults.
		EntryOutImpl cloneObj = new EntryOutImpl();

		return cloneObj;
	}

	/** Provides a concise description of this object. */
	public String toString() {
		// The field dump is built only when the system property logiwebAPI.toStringDump is "true".
		// Otherwise the superclass format is used.
		if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
			// 1300 is only the starting capacity; the buffer grows as needed.
			StringBuffer sb = new StringBuffer(1300);
			sb.append("/Key="); // NOI18N
			sb.append(getKey());
			sb.append("/TimeStamp="); // NOI18N
			sb.append(getTimeStamp());
			sb.append("/MainStatus="); // NOI18N
			sb.append(getMainStatus());
			sb.append("/StatusCode="); // NOI18N
			sb.append(getStatusCode());
			sb.append("/StatusText="); // NOI18N
			sb.append(getStatusText());
			sb.append("/FreeText="); // NOI18N
			sb.append(getFreeText());
			sb.append("/PositionKnown="); // NOI18N
			sb.append(isPositionKnown());
			sb.append("/PositionFresh="); // NOI18N
			sb.append(isPositionFresh());
			sb.append("/PositionDesc="); // NOI18N
			sb.append(getPositionDesc());
			sb.append("/CountryOfPosition="); // NOI18N
			sb.append(getCountryOfPosition());
			sb.append("/Longitude="); // NOI18N
			// Coordinates are narrowed to float for output only, so the dump can show fewer digits
			// than the stored double.
			sb.append((float) getLongitude());
			sb.append("/Latitude="); // NOI18N
			sb.append((float) getLatitude());
			sb.append("/VehicleId="); // NOI18N
			sb.append(getVehicleId());
			sb.append("/VehicleDenotation="); // NOI18N
			sb.append(getVehicleDenotation());
			sb.append("/DriverId="); // NOI18N
			sb.append(getDriverId());
			sb.append("/DriverIdentNumber="); // NOI18N
			sb.append(getDriverIdentNumber());
			sb.append("/DriverCardNumber="); // NOI18N
			sb.append(getDriverCardNumber());
			sb.append("/DriverLastName="); // NOI18N
			sb.append(getDriverLastName());
			sb.append("/DriverFirstName="); // NOI18N
			sb.append(getDriverFirstName());
			sb.append("/DriverLanguage="); // NOI18N
			sb.append(getDriverLanguage());
			sb.append("/DriverCountry="); // NOI18N
			sb.append(getDriverCountry());
			sb.append("/DriverPhone="); // NOI18N
			sb.append(getDriverPhone());
			sb.append("/DriverEmail="); // NOI18N
			sb.append(getDriverEmail());
			// Each element is printed with its index, e.g. "/VehicleDataValue[0]=...".
			for (int i = 0; i < getVehicleDataValue().length; ++i) {
				sb.append("/VehicleDataValue["); // NOI18N
				sb.append(i);
				sb.append("]="); // NOI18N
				sb.append(getVehicleDataValue()[i]);
			}
			// This slash plus the next label's leading slash gives "//MapPositionX=" in the
			// output.
			sb.append("/"); // NOI18N
			sb.append("/MapPositionX="); // NOI18N
			sb.append(getMapPositionX());
			sb.append("/MapPositionY="); // NOI18N
			sb.append(getMapPositionY());
			return sb.toString();
		}
		return super.toString();
	}
}
