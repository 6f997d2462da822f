/*
 * Holds an address record as a fixed table of 24 indexed, named properties kept by the
 * GenericParameter base, registered in the constructor and then read and written only by index.
 * Each getter reads the slot at its index, and each setter passes its value to changeProperty with
 * that same index. Any index used here must therefore match the constructor's registration and
 * checkNames. String getters turn an unset slot into an empty string, and numeric or boolean
 * getters turn it into 0 or false, while the Obj and isSet variants show whether a value was set
 * at all. Equality rests on the key alone, and toString switches between a full dump and the name
 * via a system property.
 */
package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api.locate.PositionOut;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

class AddressOutImpl extends GenericParameter implements Cloneable, AddressOut {

	AddressOutImpl() {
		// The count 24 matches the indices 0 to 23 registered below, and each slot is registered
		// with a null starting value, which the getters map to their defaults.
		super("AddressOut",24);
		// Key and Position (index 16) are registered together with their class, unlike the plain
		// string, boolean and integer slots.
		setGPProperty(0,"Key",null,AddressKey.class);
		setStringProperty(1,"Name",null);
		setStringProperty(2,"Abridgement",null);
		setStringProperty(3,"ExternalNumber",null);
		setStringProperty(4,"Street",null);
		setStringProperty(5,"StreetNumber",null);
		setStringProperty(6,"CountryCode",null);
		setStringProperty(7,"ZipCode",null);
		setStringProperty(8,"City",null);
		setStringProperty(9,"District",null);
		setStringProperty(10,"Detail",null);
		setStringProperty(11,"Remark",null);
		setStringProperty(12,"Contact",null);
		setStringProperty(13,"Phone",null);
		setStringProperty(14,"Fax",null);
		setStringProperty(15,"CellularPhone",null);
		setGPProperty(16,"Position",null,PositionOut.class);
		setBooleanProperty(17,"ShownAsPOI",null);
		setIntegerProperty(18,"ReverseLocateCatchRadius",null);
		setIntegerProperty(19,"POIGroupId",null);
		setStringProperty(20,"POIGroupDenotation",null);
		setStringProperty(21,"POIGroupIconResource",null);
		setIntegerProperty(22,"MapPositionX",null);
		setIntegerProperty(23,"MapPositionY",null);
	}

	public AddressKey getKey() {
		// Returns null when no key has been set; getId and equals both call methods on this
		// result.
		return (AddressKey)getPropertyValue(0);
	}

	public String getName() {
		String value = (String) getPropertyValue(1);
		// An unset name reads as "", so this getter cannot tell unset from an empty string; every
		// String getter below behaves the same way.
		return value==null?"":value;
	}

	public String getAbridgement() {
		String value = (String) getPropertyValue(2);
		return value==null?"":value;
	}

	public String getExternalNumber() {
		String value = (String) getPropertyValue(3);
		return value==null?"":value;
	}

	public String getStreet() {
		String value = (String) getPropertyValue(4);
		return value==null?"":value;
	}

	public String getStreetNumber() {
		String value = (String) getPropertyValue(5);
		return value==null?"":value;
	}

	public String getCountryCode() {
		String value = (String) getPropertyValue(6);
		return value==null?"":value;
	}

	public String getZipCode() {
		String value = (String) getPropertyValue(7);
		return value==null?"":value;
	}

	public String getCity() {
		String value = (String) getPropertyValue(8);
		return value==null?"":value;
	}

	public String getDistrict() {
		String value = (String) getPropertyValue(9);
		return value==null?"":value;
	}

	public String getDetail() {
		String value = (String) getPropertyValue(10);
		return value==null?"":value;
	}

	public String getRemark() {
		String value = (String) getPropertyValue(11);
		return value==null?"":value;
	}

	public String getContact() {
		String value = (String) getPropertyValue(12);
		return value==null?"":value;
	}

	public String getPhone() {
		String value = (String) getPropertyValue(13);
		return value==null?"":value;
	}

	public String getFax() {
		String value = (String) getPropertyValue(14);
		return value==null?"":value;
	}

	public String getCellularPhone() {
		String value = (String) getPropertyValue(15);
		return value==null?"":value;
	}

	public PositionOut getPosition() {
		return (PositionOut)getPropertyValue(16);
	}

	public boolean isPositionSet() {
		// Lets callers tell an unset position apart from a set one, since getPosition returns null
		// in that case.
		return getPropertyValue(16) != null;
	}

	/**
	 * Returns null when unset, while isShownAsPOI maps that null to false.
	 */
	public Boolean getShownAsPOIObj() {
		return (Boolean) getPropertyValue(17);
	}

	public boolean isShownAsPOI() {
		Boolean value = (Boolean) getPropertyValue(17);
		return value==null?false:value.booleanValue();
	}

	/**
	 * Unset reads as 0; for example, a fresh instance gives 0 here, null from
	 * getReverseLocateCatchRadiusObj and false from isReverseLocateCatchRadiusSet, so use those
	 * two to tell a real 0 from unset.
	 */
	public int getReverseLocateCatchRadius() {
		Integer value = (Integer) getPropertyValue(18);
		return value==null?0:value.intValue();
	}

	public Integer getReverseLocateCatchRadiusObj() {
		return (Integer) getPropertyValue(18);
	}

	public boolean isReverseLocateCatchRadiusSet() {
		return getPropertyValue(18) != null;
	}

	/**
	 * As with the radius, an unset group id reads as 0, while getPOIGroupIdObj returns null
	 * instead.
	 */
	public int getPOIGroupId() {
		Integer value = (Integer) getPropertyValue(19);
		return value==null?0:value.intValue();
	}

	public Integer getPOIGroupIdObj() {
		return (Integer) getPropertyValue(19);
	}

	public String getPOIGroupDenotation() {
		String value = (String) getPropertyValue(20);
		return value==null?"":value;
	}

	public String getPOIGroupIconResource() {
		String value = (String) getPropertyValue(21);
		return value==null?"":value;
	}

	/**
	 * Unset map coordinates read as 0, which is also a possible coordinate; the Obj variants
	 * return null when the value is unset.
	 */
	public int getMapPositionX() {
		Integer value = (Integer) getPropertyValue(22);
		return value==null?0:value.intValue();
	}

	public Integer getMapPositionXObj() {
		return (Integer) getPropertyValue(22);
	}

	public int getMapPositionY() {
		Integer value = (Integer) getPropertyValue(23);
		return value==null?0:value.intValue();
	}

	public Integer getMapPositionYObj() {
		return (Integer) getPropertyValue(23);
	}

	public int getId() {
		// The key must be set first, because getKey returns null otherwise and the call on it
		// would throw.
		return getKey().getId();
	}

/**
 * Each setter hands its value to changeProperty at the same index that the matching getter reads.
 */
public void setKey(AddressKey val) {
		changeProperty(0,val);
	}

public void setName(String val) {
		changeProperty(1,val);
	}

public void setAbridgement(String val) {
		changeProperty(2,val);
	}

public void setExternalNumber(String val) {
		changeProperty(3,val);
	}

public void setStreet(String val) {
		changeProperty(4,val);
	}

public void setStreetNumber(String val) {
		changeProperty(5,val);
	}

public void setCountryCode(String val) {
		changeProperty(6,val);
	}

public void setZipCode(String val) {
		changeProperty(7,val);
	}

public void setCity(String val) {
		changeProperty(8,val);
	}

public void setDistrict(String val) {
		changeProperty(9,val);
	}

public void setDetail(String val) {
		changeProperty(10,val);
	}

public void setRemark(String val) {
		changeProperty(11,val);
	}

public void setContact(String val) {
		changeProperty(12,val);
	}

public void setPhone(String val) {
		changeProperty(13,val);
	}

public void setFax(String val) {
		changeProperty(14,val);
	}

public void setCellularPhone(String val) {
		changeProperty(15,val);
	}

public void setPosition(PositionOut val) {
		changeProperty(16,val);
	}

public void setShownAsPOI(Boolean val) {
		changeProperty(17,val);
	}

public void setReverseLocateCatchRadius(Integer val) {
		changeProperty(18,val);
	}

/**
 * The int overloads box the value and pass it to the same index as the Integer overload.
 */
public void setReverseLocateCatchRadius(int val) {
		changeProperty(18,new Integer(val));
	}

public void setPOIGroupId(Integer val) {
		changeProperty(19,val);
	}

public void setPOIGroupId(int val) {
		changeProperty(19,new Integer(val));
	}

public void setPOIGroupDenotation(String val) {
		changeProperty(20,val);
	}

public void setPOIGroupIconResource(String val) {
		changeProperty(21,val);
	}

public void setMapPositionX(Integer val) {
		changeProperty(22,val);
	}

public void setMapPositionX(int val) {
		changeProperty(22,new Integer(val));
	}

public void setMapPositionY(Integer val) {
		changeProperty(23,val);
	}

public void setMapPositionY(int val) {
		changeProperty(23,new Integer(val));
	}

	/**
	 * Compares the name registered at each index with the expected one and returns false at the
	 * first mismatch, so it reports whether the constructor's registration still lines up with the
	 * indices that the accessors use.
	 */
	protected boolean checkNames() {
		if(!getPropertyName(0).equals("Key")) return false;
		if(!getPropertyName(1).equals("Name")) return false;
		if(!getPropertyName(2).equals("Abridgement")) return false;
		if(!getPropertyName(3).equals("ExternalNumber")) return false;
		if(!getPropertyName(4).equals("Street")) return false;
		if(!getPropertyName(5).equals("StreetNumber")) return false;
		if(!getPropertyName(6).equals("CountryCode")) return false;
		if(!getPropertyName(7).equals("ZipCode")) return false;
		if(!getPropertyName(8).equals("City")) return false;
		if(!getPropertyName(9).equals("District")) return false;
		if(!getPropertyName(10).equals("Detail")) return false;
		if(!getPropertyName(11).equals("Remark")) return false;
		if(!getPropertyName(12).equals("Contact")) return false;
		if(!getPropertyName(13).equals("Phone")) return false;
		if(!getPropertyName(14).equals("Fax")) return false;
		if(!getPropertyName(15).equals("CellularPhone")) return false;
		if(!getPropertyName(16).equals("Position")) return false;
		if(!getPropertyName(17).equals("ShownAsPOI")) return false;
		if(!getPropertyName(18).equals("ReverseLocateCatchRadius")) return false;
		if(!getPropertyName(19).equals("POIGroupId")) return false;
		if(!getPropertyName(20).equals("POIGroupDenotation")) return false;
		if(!getPropertyName(21).equals("POIGroupIconResource")) return false;
		if(!getPropertyName(22).equals("MapPositionX")) return false;
		if(!getPropertyName(23).equals("MapPositionY")) return false;
		return true;
	}
	
	/**
	 * Two instances are equal when their keys are equal, whatever their other fields hold; any
	 * object that is not an AddressOutImpl, including null, gives false. The key of this object
	 * must be set, because equals is called on it.
	 */
	public boolean equals(Object other) {
		if (other instanceof AddressOutImpl) {
			return getKey().equals(((AddressOutImpl)other).getKey());
		} else {
			return false;
		}
	}

	public Object clone() throws CloneNotSupportedException {
		return new AddressOutImpl();
	}

	public String toString() {
		// Boolean.getBoolean is true only when the system property logiwebAPI.toStringDump is set
		// to "true", ignoring case; in every other case only the name is returned.
		if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
			// The 1200 is only an initial capacity, and StringBuffer grows as needed.
			StringBuffer sb = new StringBuffer(1200);
			// The dump goes through the getters, so unset strings print empty and unset numbers
			// and flags print 0 and false, while an unset Key or Position appends as "null".
			sb.append("/Key="); sb.append(getKey());
			sb.append("/Name="); sb.append(getName());
			sb.append("/Abridgement="); sb.append(getAbridgement());
			sb.append("/ExternalNumber="); sb.append(getExternalNumber());
			sb.append("/Street="); sb.append(getStreet());
			sb.append("/StreetNumber="); sb.append(getStreetNumber());
			sb.append("/CountryCode="); sb.append(getCountryCode());
			sb.append("/ZipCode="); sb.append(getZipCode());
			sb.append("/City="); sb.append(getCity());
			sb.append("/District="); sb.append(getDistrict());
			sb.append("/Detail="); sb.append(getDetail());
			sb.append("/Remark="); sb.append(getRemark());
			sb.append("/Contact="); sb.append(getContact());
			sb.append("/Phone="); sb.append(getPhone());
			sb.append("/Fax="); sb.append(getFax());
			sb.append("/CellularPhone="); sb.append(getCellularPhone());
			sb.append("/Position="); sb.append(getPosition());
			sb.append("/ShownAsPOI="); sb.append(isShownAsPOI());
			sb.append("/ReverseLocateCatchRadius="); sb.append(getReverseLocateCatchRadius());
			sb.append("/POIGroupId="); sb.append(getPOIGroupId());
			sb.append("/POIGroupDenotation="); sb.append(getPOIGroupDenotation());
			sb.append("/POIGroupIconResource="); sb.append(getPOIGroupIconResource());
			sb.append("/MapPositionX="); sb.append(getMapPositionX());
			sb.append("/MapPositionY="); sb.append(getMapPositionY());
			return sb.toString();
		} else {
			// Returns "" when no name is set, as getName does.
			return getName();
		}
	}
}
