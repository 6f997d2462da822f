/*
 * Holds one order's read-out data as 43 indexed property slots in the inherited GenericParameter
 * table: tour, order text, flags, state, position, addresses, vehicle, driver and map placement.
 * The constructor registers each slot by index, name and type, all starting null. Getters read a
 * slot by index through getPropertyValue, and setters replace it through changeProperty. Primitive
 * getters turn null into 0, 0.0, false or "", while the Obj and Set variants show whether a value
 * is present. checkNames confirms the slot names in index order, equals compares keys only, and
 * toString writes a slash-separated dump of every slot when a system property switches it on.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * Package-private, like its constructor, so only code in this package creates instances; outside
 * code sees it through the OrderOut interface.
 */
class OrderOutImpl extends GenericParameter implements Cloneable, OrderOut
{
	OrderOutImpl()
	{
		// The name "OrderOut" and the count 43 go to the base class; the count equals the number
		// of slots registered below, indices 0 through 42.
		super("OrderOut", 43);
		// Each index registered here is the one the getters, setters, checkNames and toString use
		// for that property, so a slot's index and name must stay in step with all of them. Key is
		// a nested parameter typed by OrderKey.class.
		setGPProperty(0, "Key", null, OrderKey.class);
		setIntegerProperty(1, "MiniTourId", null);
		setStringProperty(2, "MiniTourExternalNumber", null);
		setStringProperty(3, "MiniTourSupportedFeatures", null);
		setIntegerProperty(4, "MiniTourState", null);
		setStringProperty(5, "MiniTourStateText", null);
		setIntegerProperty(6, "MiniTourOrderCount", null);
		setIntegerProperty(7, "MiniTourOrderPosition", null);
		setStringProperty(8, "ExternalNumber", null);
		setStringProperty(9, "Contractor", null);
		setStringProperty(10, "ContractorNumber", null);
		setStringProperty(11, "Details", null);
		setStringProperty(12, "OrderType", null);
		// Boolean slots start null, which is distinct from false and is visible only through the
		// matching Obj getter.
		setBooleanProperty(13, "AutoNavigationEnabled", null);
		setBooleanProperty(14, "AcknowledgeRequired", null);
		setBooleanProperty(15, "RejectionAllowed", null);
		setBooleanProperty(16, "FixedProcedure", null);
		// Date slots have no default, so their getters return null until a date is set.
		setDateProperty(17, "LastStateChangeDate", null);
		setBooleanProperty(18, "PositionKnown", null);
		setBooleanProperty(19, "PositionFresh", null);
		setStringProperty(20, "PositionDesc", null);
		setDoubleProperty(21, "Longitude", null);
		setDoubleProperty(22, "Latitude", null);
		setDateProperty(23, "LastPositionDate", null);
		setIntegerProperty(24, "LastProcessedMessageId", null);
		setIntegerProperty(25, "LastProcessedOrderStateId", null);
		// Address is the only array slot; its element type is given as OrderAddressOut[].class.
		setGPArrayProperty(26, "Address", null, OrderAddressOut[].class);
		setStringProperty(27, "AddressInfo", null);
		setStringProperty(28, "SupportedFeatures", null);
		setIntegerProperty(29, "OrderState", null);
		setStringProperty(30, "OrderStateDetail", null);
		setStringProperty(31, "OrderStateRemark", null);
		setStringProperty(32, "OrderStateText", null);
		setIntegerProperty(33, "VehicleId", null);
		setStringProperty(34, "VehicleDenotation", null);
		setIntegerProperty(35, "DriverId", null);
		setStringProperty(36, "DriverIdentNumber", null);
		setStringProperty(37, "DriverCardNumber", null);
		setStringProperty(38, "DriverLastName", null);
		setStringProperty(39, "DriverFirstName", null);
		setBooleanProperty(40, "VisibleInMap", null);
		setIntegerProperty(41, "MapPositionX", null);
		setIntegerProperty(42, "MapPositionY", null);
	}

	public OrderKey getKey()
	{
		return (OrderKey)getPropertyValue(0);
	}

	/**
	 * Turns an unset slot into 0, so a stored 0 and a missing value look the same here; use
	 * isMiniTourIdSet or getMiniTourIdObj to tell them apart.
	 */
	public int getMiniTourId()
	{
		Integer miniTourIdInt = (Integer)getPropertyValue(1);
		if(miniTourIdInt == null)
			return 0;
		else
			return miniTourIdInt.intValue();
	}

	/**
	 * Returns the raw slot, null when no tour id has been stored.
	 */
	public Integer getMiniTourIdObj()
	{
		return (Integer)getPropertyValue(1);
	}

	/**
	 * True only when slot 1 holds a value; a stored 0 still counts as set.
	 */
	public boolean isMiniTourIdSet()
	{
		return (getPropertyValue(1) != null);
	}

	/**
	 * String getters never return null: an unset slot gives "", so an empty string and a missing
	 * value cannot be told apart.
	 */
	public String getMiniTourExternalNumber()
	{
		String miniTourExternalNumberStr = (String)getPropertyValue(2);
		if(miniTourExternalNumberStr == null)
			return "";
		else
			return miniTourExternalNumberStr;
	}

	public String getMiniTourSupportedFeatures()
	{
		String miniTourSupportedFeaturesStr = (String)getPropertyValue(3);
		if(miniTourSupportedFeaturesStr == null)
			return "";
		else
			return miniTourSupportedFeaturesStr;
	}

	/**
	 * MiniTourState has an Obj getter but no Set check; a null from getMiniTourStateObj means
	 * unset.
	 */
	public int getMiniTourState()
	{
		Integer miniTourStateInt = (Integer)getPropertyValue(4);
		if(miniTourStateInt == null)
			return 0;
		else
			return miniTourStateInt.intValue();
	}

	public Integer getMiniTourStateObj()
	{
		return (Integer)getPropertyValue(4);
	}

	public String getMiniTourStateText()
	{
		String miniTourStateTextStr = (String)getPropertyValue(5);
		if(miniTourStateTextStr == null)
			return "";
		else
			return miniTourStateTextStr;
	}

	public int getMiniTourOrderCount()
	{
		Integer miniTourOrderCountInt = (Integer)getPropertyValue(6);
		if(miniTourOrderCountInt == null)
			return 0;
		else
			return miniTourOrderCountInt.intValue();
	}

	public Integer getMiniTourOrderCountObj()
	{
		return (Integer)getPropertyValue(6);
	}

	public int getMiniTourOrderPosition()
	{
		Integer miniTourOrderPositionInt = (Integer)getPropertyValue(7);
		if(miniTourOrderPositionInt == null)
			return 0;
		else
			return miniTourOrderPositionInt.intValue();
	}

	public Integer getMiniTourOrderPositionObj()
	{
		return (Integer)getPropertyValue(7);
	}

	public String getExternalNumber()
	{
		String externalNumberStr = (String)getPropertyValue(8);
		if(externalNumberStr == null)
			return "";
		else
			return externalNumberStr;
	}

	public String getContractor()
	{
		String contractorStr = (String)getPropertyValue(9);
		if(contractorStr == null)
			return "";
		else
			return contractorStr;
	}

	public String getContractorNumber()
	{
		String contractorNumberStr = (String)getPropertyValue(10);
		if(contractorNumberStr == null)
			return "";
		else
			return contractorNumberStr;
	}

	public String getDetails()
	{
		String detailsStr = (String)getPropertyValue(11);
		if(detailsStr == null)
			return "";
		else
			return detailsStr;
	}

	public String getOrderType()
	{
		String orderTypeStr = (String)getPropertyValue(12);
		if(orderTypeStr == null)
			return "";
		else
			return orderTypeStr;
	}

	/**
	 * The Obj getter keeps the three states null, TRUE and FALSE; isAutoNavigationEnabled below
	 * reduces null to false.
	 */
	public Boolean getAutoNavigationEnabledObj()
	{
		return (Boolean)getPropertyValue(13);
	}

	public boolean isAutoNavigationEnabled()
	{
		Boolean autoNavigationEnabledBool = (Boolean)getPropertyValue(13);
		if(autoNavigationEnabledBool == null)
			return false;
		else
			return autoNavigationEnabledBool.booleanValue();
	}

	public Boolean getAcknowledgeRequiredObj()
	{
		return (Boolean)getPropertyValue(14);
	}

	public boolean isAcknowledgeRequired()
	{
		Boolean acknowledgeRequiredBool = (Boolean)getPropertyValue(14);
		if(acknowledgeRequiredBool == null)
			return false;
		else
			return acknowledgeRequiredBool.booleanValue();
	}

	public Boolean getRejectionAllowedObj()
	{
		return (Boolean)getPropertyValue(15);
	}

	public boolean isRejectionAllowed()
	{
		Boolean rejectionAllowedBool = (Boolean)getPropertyValue(15);
		if(rejectionAllowedBool == null)
			return false;
		else
			return rejectionAllowedBool.booleanValue();
	}

	public Boolean getFixedProcedureObj()
	{
		return (Boolean)getPropertyValue(16);
	}

	public boolean isFixedProcedure()
	{
		Boolean fixedProcedureBool = (Boolean)getPropertyValue(16);
		if(fixedProcedureBool == null)
			return false;
		else
			return fixedProcedureBool.booleanValue();
	}

	/**
	 * Returns null when the slot was never set; callers must check before using the date.
	 */
	public Date getLastStateChangeDate()
	{
		return (Date)getPropertyValue(17);
	}

	public Boolean getPositionKnownObj()
	{
		return (Boolean)getPropertyValue(18);
	}

	public boolean isPositionKnown()
	{
		Boolean positionKnownBool = (Boolean)getPropertyValue(18);
		if(positionKnownBool == null)
			return false;
		else
			return positionKnownBool.booleanValue();
	}

	public Boolean getPositionFreshObj()
	{
		return (Boolean)getPropertyValue(19);
	}

	public boolean isPositionFresh()
	{
		Boolean positionFreshBool = (Boolean)getPropertyValue(19);
		if(positionFreshBool == null)
			return false;
		else
			return positionFreshBool.booleanValue();
	}

	public String getPositionDesc()
	{
		String positionDescStr = (String)getPropertyValue(20);
		if(positionDescStr == null)
			return "";
		else
			return positionDescStr;
	}

	/**
	 * An unset longitude reads as 0.0, which is also a real coordinate, so getLongitudeObj is the
	 * way to see whether a value is stored.
	 */
	public double getLongitude()
	{
		Double longitudeDouble = (Double)getPropertyValue(21);
		if(longitudeDouble == null)
			return 0.0D;
		else
			return longitudeDouble.doubleValue();
	}

	public Double getLongitudeObj()
	{
		return (Double)getPropertyValue(21);
	}

	/**
	 * Same rule as longitude: an unset latitude reads as 0.0; getLatitudeObj returns null instead.
	 */
	public double getLatitude()
	{
		Double latitudeDouble = (Double)getPropertyValue(22);
		if(latitudeDouble == null)
			return 0.0D;
		else
			return latitudeDouble.doubleValue();
	}

	public Double getLatitudeObj()
	{
		return (Double)getPropertyValue(22);
	}

	public Date getLastPositionDate()
	{
		return (Date)getPropertyValue(23);
	}

	/**
	 * One of five integer properties that also have a Set check: MiniTourId,
	 * LastProcessedMessageId, LastProcessedOrderStateId, VehicleId and DriverId.
	 */
	public int getLastProcessedMessageId()
	{
		Integer lastProcessedMessageIdInt = (Integer)getPropertyValue(24);
		if(lastProcessedMessageIdInt == null)
			return 0;
		else
			return lastProcessedMessageIdInt.intValue();
	}

	public Integer getLastProcessedMessageIdObj()
	{
		return (Integer)getPropertyValue(24);
	}

	public boolean isLastProcessedMessageIdSet()
	{
		return (getPropertyValue(24) != null);
	}

	public int getLastProcessedOrderStateId()
	{
		Integer lastProcessedOrderStateIdInt = (Integer)getPropertyValue(25);
		if(lastProcessedOrderStateIdInt == null)
			return 0;
		else
			return lastProcessedOrderStateIdInt.intValue();
	}

	public Integer getLastProcessedOrderStateIdObj()
	{
		return (Integer)getPropertyValue(25);
	}

	public boolean isLastProcessedOrderStateIdSet()
	{
		return (getPropertyValue(25) != null);
	}

	/**
	 * Returns the stored array as is, or null when Address was never set; no empty-array default
	 * is applied.
	 */
	public OrderAddressOut[] getAddress()
	{
		return (OrderAddressOut[])(OrderAddressOut[])getPropertyValue(26);
	}

	public String getAddressInfo()
	{
		String addressInfoStr = (String)getPropertyValue(27);
		if(addressInfoStr == null)
			return "";
		else
			return addressInfoStr;
	}

	public String getSupportedFeatures()
	{
		String supportedFeaturesStr = (String)getPropertyValue(28);
		if(supportedFeaturesStr == null)
			return "";
		else
			return supportedFeaturesStr;
	}

	/**
	 * Treats the SupportedFeatures string as one flag character per index, where only '1' means
	 * supported. Example with "101": index 0 gives true, 1 gives false, 2 gives true, and 3 is
	 * past the end and gives false. A negative index also gives false. An unset slot reads as "",
	 * so every index returns false.
	 */
	public boolean isFeatureSupported(int featureIndex)
	{
		if(featureIndex < 0 || featureIndex >= getSupportedFeatures().length())
			return false;
		// Reads the string a second time instead of reusing the first result; both reads go to
		// slot 28.
		return getSupportedFeatures().charAt(featureIndex) == '1';
	}

	/**
	 * An unset order state reads as 0; getOrderStateObj returns null in that case.
	 */
	public int getOrderState()
	{
		Integer orderStateInt = (Integer)getPropertyValue(29);
		if(orderStateInt == null)
			return 0;
		else
			return orderStateInt.intValue();
	}

	public Integer getOrderStateObj()
	{
		return (Integer)getPropertyValue(29);
	}

	public String getOrderStateDetail()
	{
		String orderStateDetailStr = (String)getPropertyValue(30);
		if(orderStateDetailStr == null)
			return "";
		else
			return orderStateDetailStr;
	}

	public String getOrderStateRemark()
	{
		String orderStateRemarkStr = (String)getPropertyValue(31);
		if(orderStateRemarkStr == null)
			return "";
		else
			return orderStateRemarkStr;
	}

	public String getOrderStateText()
	{
		String orderStateTextStr = (String)getPropertyValue(32);
		if(orderStateTextStr == null)
			return "";
		else
			return orderStateTextStr;
	}

	/**
	 * getVehicleId returns 0 when unset; isVehicleIdSet or getVehicleIdObj separates that from a
	 * stored 0.
	 */
	public int getVehicleId()
	{
		Integer vehicleIdInt = (Integer)getPropertyValue(33);
		if(vehicleIdInt == null)
			return 0;
		else
			return vehicleIdInt.intValue();
	}

	public Integer getVehicleIdObj()
	{
		return (Integer)getPropertyValue(33);
	}

	public boolean isVehicleIdSet()
	{
		return (getPropertyValue(33) != null);
	}

	public String getVehicleDenotation()
	{
		String vehicleDenotationStr = (String)getPropertyValue(34);
		if(vehicleDenotationStr == null)
			return "";
		else
			return vehicleDenotationStr;
	}

	/**
	 * Like the vehicle id, an unset driver id reads as 0, and isDriverIdSet tells the two cases
	 * apart.
	 */
	public int getDriverId()
	{
		Integer driverIdInt = (Integer)getPropertyValue(35);
		if(driverIdInt == null)
			return 0;
		else
			return driverIdInt.intValue();
	}

	public Integer getDriverIdObj()
	{
		return (Integer)getPropertyValue(35);
	}

	public boolean isDriverIdSet()
	{
		return (getPropertyValue(35) != null);
	}

	public String getDriverIdentNumber()
	{
		String driverIdentNumberStr = (String)getPropertyValue(36);
		if(driverIdentNumberStr == null)
			return "";
		else
			return driverIdentNumberStr;
	}

	public String getDriverCardNumber()
	{
		String driverCardNumberStr = (String)getPropertyValue(37);
		if(driverCardNumberStr == null)
			return "";
		else
			return driverCardNumberStr;
	}

	public String getDriverLastName()
	{
		String driverLastNameStr = (String)getPropertyValue(38);
		if(driverLastNameStr == null)
			return "";
		else
			return driverLastNameStr;
	}

	public String getDriverFirstName()
	{
		String driverFirstNameStr = (String)getPropertyValue(39);
		if(driverFirstNameStr == null)
			return "";
		else
			return driverFirstNameStr;
	}

	public Boolean getVisibleInMapObj()
	{
		return (Boolean)getPropertyValue(40);
	}

	public boolean isVisibleInMap()
	{
		Boolean visibleInMapBool = (Boolean)getPropertyValue(40);
		if(visibleInMapBool == null)
			return false;
		else
			return visibleInMapBool.booleanValue();
	}

	/**
	 * The map position getters default to 0 when unset; the Obj variants return null instead.
	 */
	public int getMapPositionX()
	{
		Integer mapPositionXInt = (Integer)getPropertyValue(41);
		if(mapPositionXInt == null)
			return 0;
		else
			return mapPositionXInt.intValue();
	}

	public Integer getMapPositionXObj()
	{
		return (Integer)getPropertyValue(41);
	}

	public int getMapPositionY()
	{
		Integer mapPositionYInt = (Integer)getPropertyValue(42);
		if(mapPositionYInt == null)
			return 0;
		else
			return mapPositionYInt.intValue();
	}

	public Integer getMapPositionYObj()
	{
		return (Integer)getPropertyValue(42);
	}

	/**
	 * Delegates to the key, so Key must be set first; with slot 0 null, getKey returns null and
	 * the call throws NullPointerException.
	 */
	public int getId()
	{
		return getKey().getId();
	}

	/**
	 * Setters only store a value through changeProperty with the slot index; they apply no range
	 * or format checks.
	 */
	public void setKey(OrderKey key)
	{
		changeProperty(0, key);
	}

	/**
	 * The Integer overload accepts null, which returns the slot to unset, so isMiniTourIdSet
	 * becomes false again.
	 */
	public void setMiniTourId(Integer miniTourId)
	{
		changeProperty(1, miniTourId);
	}

	/**
	 * The int overload boxes the value, so after this call the slot is always set, even for 0.
	 */
	public void setMiniTourId(int miniTourId)
	{
		changeProperty(1, new Integer(miniTourId));
	}

	public void setMiniTourExternalNumber(String miniTourExternalNumber)
	{
		changeProperty(2, miniTourExternalNumber);
	}

	public void setMiniTourSupportedFeatures(String miniTourSupportedFeatures)
	{
		changeProperty(3, miniTourSupportedFeatures);
	}

	public void setMiniTourState(Integer miniTourState)
	{
		changeProperty(4, miniTourState);
	}

	public void setMiniTourState(int miniTourState)
	{
		changeProperty(4, new Integer(miniTourState));
	}

	public void setMiniTourStateText(String miniTourStateText)
	{
		changeProperty(5, miniTourStateText);
	}

	public void setMiniTourOrderCount(Integer miniTourOrderCount)
	{
		changeProperty(6, miniTourOrderCount);
	}

	public void setMiniTourOrderCount(int miniTourOrderCount)
	{
		changeProperty(6, new Integer(miniTourOrderCount));
	}

	public void setMiniTourOrderPosition(Integer miniTourOrderPosition)
	{
		changeProperty(7, miniTourOrderPosition);
	}

	public void setMiniTourOrderPosition(int miniTourOrderPosition)
	{
		changeProperty(7, new Integer(miniTourOrderPosition));
	}

	public void setExternalNumber(String externalNumber)
	{
		changeProperty(8, externalNumber);
	}

	public void setContractor(String contractor)
	{
		changeProperty(9, contractor);
	}

	public void setContractorNumber(String contractorNumber)
	{
		changeProperty(10, contractorNumber);
	}

	public void setDetails(String details)
	{
		changeProperty(11, details);
	}

	public void setOrderType(String orderType)
	{
		changeProperty(12, orderType);
	}

	/**
	 * Boolean properties only have a Boolean setter; passing null clears the flag back to unset,
	 * and the is getter then reports false.
	 */
	public void setAutoNavigationEnabled(Boolean autoNavigationEnabled)
	{
		changeProperty(13, autoNavigationEnabled);
	}

	public void setAcknowledgeRequired(Boolean acknowledgeRequired)
	{
		changeProperty(14, acknowledgeRequired);
	}

	public void setRejectionAllowed(Boolean rejectionAllowed)
	{
		changeProperty(15, rejectionAllowed);
	}

	public void setFixedProcedure(Boolean fixedProcedure)
	{
		changeProperty(16, fixedProcedure);
	}

	public void setLastStateChangeDate(Date lastStateChangeDate)
	{
		changeProperty(17, lastStateChangeDate);
	}

	public void setPositionKnown(Boolean positionKnown)
	{
		changeProperty(18, positionKnown);
	}

	public void setPositionFresh(Boolean positionFresh)
	{
		changeProperty(19, positionFresh);
	}

	public void setPositionDesc(String positionDesc)
	{
		changeProperty(20, positionDesc);
	}

	public void setLongitude(Double longitude)
	{
		changeProperty(21, longitude);
	}

	/**
	 * Boxes the primitive into a Double so the slot holds the same type that getLongitude casts
	 * back.
	 */
	public void setLongitude(double longitude)
	{
		changeProperty(21, new Double(longitude));
	}

	public void setLatitude(Double latitude)
	{
		changeProperty(22, latitude);
	}

	public void setLatitude(double latitude)
	{
		changeProperty(22, new Double(latitude));
	}

	public void setLastPositionDate(Date lastPositionDate)
	{
		changeProperty(23, lastPositionDate);
	}

	public void setLastProcessedMessageId(Integer lastProcessedMessageId)
	{
		changeProperty(24, lastProcessedMessageId);
	}

	public void setLastProcessedMessageId(int lastProcessedMessageId)
	{
		changeProperty(24, new Integer(lastProcessedMessageId));
	}

	public void setLastProcessedOrderStateId(Integer lastProcessedOrderStateId)
	{
		changeProperty(25, lastProcessedOrderStateId);
	}

	public void setLastProcessedOrderStateId(int lastProcessedOrderStateId)
	{
		changeProperty(25, new Integer(lastProcessedOrderStateId));
	}

	/**
	 * Stores whatever array reference is passed, including null; toString later reads its length
	 * and elements.
	 */
	public void setAddress(OrderAddressOut address[])
	{
		changeProperty(26, address);
	}

	public void setAddressInfo(String addressInfo)
	{
		changeProperty(27, addressInfo);
	}

	/**
	 * The string is expected to hold one character per feature index, read by isFeatureSupported,
	 * where '1' marks a supported feature.
	 */
	public void setSupportedFeatures(String supportedFeatures)
	{
		changeProperty(28, supportedFeatures);
	}

	public void setOrderState(Integer orderState)
	{
		changeProperty(29, orderState);
	}

	public void setOrderState(int orderState)
	{
		changeProperty(29, new Integer(orderState));
	}

	public void setOrderStateDetail(String orderStateDetail)
	{
		changeProperty(30, orderStateDetail);
	}

	public void setOrderStateRemark(String orderStateRemark)
	{
		changeProperty(31, orderStateRemark);
	}

	public void setOrderStateText(String orderStateText)
	{
		changeProperty(32, orderStateText);
	}

	public void setVehicleId(Integer vehicleId)
	{
		changeProperty(33, vehicleId);
	}

	public void setVehicleId(int vehicleId)
	{
		changeProperty(33, new Integer(vehicleId));
	}

	public void setVehicleDenotation(String vehicleDenotation)
	{
		changeProperty(34, vehicleDenotation);
	}

	public void setDriverId(Integer driverId)
	{
		changeProperty(35, driverId);
	}

	public void setDriverId(int driverId)
	{
		changeProperty(35, new Integer(driverId));
	}

	public void setDriverIdentNumber(String driverIdentNumber)
	{
		changeProperty(36, driverIdentNumber);
	}

	public void setDriverCardNumber(String driverCardNumber)
	{
		changeProperty(37, driverCardNumber);
	}

	public void setDriverLastName(String driverLastName)
	{
		changeProperty(38, driverLastName);
	}

	public void setDriverFirstName(String driverFirstName)
	{
		changeProperty(39, driverFirstName);
	}

	public void setVisibleInMap(Boolean visibleInMap)
	{
		changeProperty(40, visibleInMap);
	}

	public void setMapPositionX(Integer mapPositionX)
	{
		changeProperty(41, mapPositionX);
	}

	public void setMapPositionX(int mapPositionX)
	{
		changeProperty(41, new Integer(mapPositionX));
	}

	public void setMapPositionY(Integer mapPositionY)
	{
		changeProperty(42, mapPositionY);
	}

	public void setMapPositionY(int mapPositionY)
	{
		changeProperty(42, new Integer(mapPositionY));
	}

	/**
	 * Compares the registered name at each index with the expected name in order and returns false
	 * at the first mismatch. It returns true only when all 43 names, 0 through 42, match, so a
	 * reordered or renamed registration in the constructor makes it fail.
	 */
	protected boolean checkNames()
	{
		if(!getPropertyName(0).equals("Key"))
			return false;
		if(!getPropertyName(1).equals("MiniTourId"))
			return false;
		if(!getPropertyName(2).equals("MiniTourExternalNumber"))
			return false;
		if(!getPropertyName(3).equals("MiniTourSupportedFeatures"))
			return false;
		if(!getPropertyName(4).equals("MiniTourState"))
			return false;
		if(!getPropertyName(5).equals("MiniTourStateText"))
			return false;
		if(!getPropertyName(6).equals("MiniTourOrderCount"))
			return false;
		if(!getPropertyName(7).equals("MiniTourOrderPosition"))
			return false;
		if(!getPropertyName(8).equals("ExternalNumber"))
			return false;
		if(!getPropertyName(9).equals("Contractor"))
			return false;
		if(!getPropertyName(10).equals("ContractorNumber"))
			return false;
		if(!getPropertyName(11).equals("Details"))
			return false;
		if(!getPropertyName(12).equals("OrderType"))
			return false;
		if(!getPropertyName(13).equals("AutoNavigationEnabled"))
			return false;
		if(!getPropertyName(14).equals("AcknowledgeRequired"))
			return false;
		if(!getPropertyName(15).equals("RejectionAllowed"))
			return false;
		if(!getPropertyName(16).equals("FixedProcedure"))
			return false;
		if(!getPropertyName(17).equals("LastStateChangeDate"))
			return false;
		if(!getPropertyName(18).equals("PositionKnown"))
			return false;
		if(!getPropertyName(19).equals("PositionFresh"))
			return false;
		if(!getPropertyName(20).equals("PositionDesc"))
			return false;
		if(!getPropertyName(21).equals("Longitude"))
			return false;
		if(!getPropertyName(22).equals("Latitude"))
			return false;
		if(!getPropertyName(23).equals("LastPositionDate"))
			return false;
		if(!getPropertyName(24).equals("LastProcessedMessageId"))
			return false;
		if(!getPropertyName(25).equals("LastProcessedOrderStateId"))
			return false;
		if(!getPropertyName(26).equals("Address"))
			return false;
		if(!getPropertyName(27).equals("AddressInfo"))
			return false;
		if(!getPropertyName(28).equals("SupportedFeatures"))
			return false;
		if(!getPropertyName(29).equals("OrderState"))
			return false;
		if(!getPropertyName(30).equals("OrderStateDetail"))
			return false;
		if(!getPropertyName(31).equals("OrderStateRemark"))
			return false;
		if(!getPropertyName(32).equals("OrderStateText"))
			return false;
		if(!getPropertyName(33).equals("VehicleId"))
			return false;
		if(!getPropertyName(34).equals("VehicleDenotation"))
			return false;
		if(!getPropertyName(35).equals("DriverId"))
			return false;
		if(!getPropertyName(36).equals("DriverIdentNumber"))
			return false;
		if(!getPropertyName(37).equals("DriverCardNumber"))
			return false;
		if(!getPropertyName(38).equals("DriverLastName"))
			return false;
		if(!getPropertyName(39).equals("DriverFirstName"))
			return false;
		if(!getPropertyName(40).equals("VisibleInMap"))
			return false;
		if(!getPropertyName(41).equals("MapPositionX"))
			return false;
		return getPropertyName(42).equals("MapPositionY");
	}

	/**
	 * Two instances are equal when their keys are equal by OrderKey.equals, whatever their other
	 * 42 slots hold. A null key on this object makes the call throw NullPointerException; any
	 * object that is not an OrderOutImpl gives false.
	 */
	public boolean equals(Object obj)
	{
		if(obj instanceof OrderOutImpl)
			return getKey().equals(((OrderOutImpl)obj).getKey());
		else
			return false;
	}

	/**
	 * Builds a new instance through the constructor, so every slot of the result is null and none
	 * of this object's values are carried over. The body never throws, despite the declared
	 * exception.
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		return new OrderOutImpl();
	}

	/**
	 * The full dump is produced only when the system property logiwebAPI.toStringDump is "true",
	 * compared case-insensitively by Boolean.getBoolean; otherwise the base class text is
	 * returned.
	 */
	public String toString()
	{
		if(Boolean.getBoolean("logiwebAPI.toStringDump"))
		{
			// 2150 is only the starting capacity; StringBuffer grows if the text is longer.
			StringBuffer str = new StringBuffer(2150);
			str.append("/Key=");
			// StringBuffer.append(Object) writes the key's toString, or the text "null" when Key
			// is unset.
			str.append(getKey());
			str.append("/MiniTourId=");
			// The dump uses the defaulting getters, so unset integers show 0, strings show nothing
			// and booleans show false, the same as stored values.
			str.append(getMiniTourId());
			str.append("/MiniTourExternalNumber=");
			str.append(getMiniTourExternalNumber());
			str.append("/MiniTourSupportedFeatures=");
			str.append(getMiniTourSupportedFeatures());
			str.append("/MiniTourState=");
			str.append(getMiniTourState());
			str.append("/MiniTourStateText=");
			str.append(getMiniTourStateText());
			str.append("/MiniTourOrderCount=");
			str.append(getMiniTourOrderCount());
			str.append("/MiniTourOrderPosition=");
			str.append(getMiniTourOrderPosition());
			str.append("/ExternalNumber=");
			str.append(getExternalNumber());
			str.append("/Contractor=");
			str.append(getContractor());
			str.append("/ContractorNumber=");
			str.append(getContractorNumber());
			str.append("/Details=");
			str.append(getDetails());
			str.append("/OrderType=");
			str.append(getOrderType());
			str.append("/AutoNavigationEnabled=");
			str.append(isAutoNavigationEnabled());
			str.append("/AcknowledgeRequired=");
			str.append(isAcknowledgeRequired());
			str.append("/RejectionAllowed=");
			str.append(isRejectionAllowed());
			str.append("/FixedProcedure=");
			str.append(isFixedProcedure());
			str.append("/LastStateChangeDate=");
			// Dates print through Date.toString, or "null" when unset.
			str.append(getLastStateChangeDate());
			str.append("/PositionKnown=");
			str.append(isPositionKnown());
			str.append("/PositionFresh=");
			str.append(isPositionFresh());
			str.append("/PositionDesc=");
			str.append(getPositionDesc());
			str.append("/Longitude=");
			// Narrowing to float shortens the printed value to about seven significant digits; for
			// example 8.123456789 prints as 8.123457.
			str.append((float)getLongitude());
			str.append("/Latitude=");
			str.append((float)getLatitude());
			str.append("/LastPositionDate=");
			str.append(getLastPositionDate());
			str.append("/LastProcessedMessageId=");
			str.append(getLastProcessedMessageId());
			str.append("/LastProcessedOrderStateId=");
			str.append(getLastProcessedOrderStateId());
			// Calls getAddress on every pass and expects the array to be set; with Address null,
			// reading its length throws NullPointerException. Two addresses give
			// "/Address[0]=.../Address[1]=...".
			for(int i = 0; i < getAddress().length; i++)
			{
				str.append("/Address[");
				str.append(i);
				str.append("]=");
				str.append(getAddress()[i]);
			}

			// This lone slash closes the address list, and with the next append the output shows
			// "//AddressInfo=".
			str.append('/');
			str.append("/AddressInfo=");
			str.append(getAddressInfo());
			str.append("/SupportedFeatures=");
			str.append(getSupportedFeatures());
			str.append("/OrderState=");
			str.append(getOrderState());
			str.append("/OrderStateDetail=");
			str.append(getOrderStateDetail());
			str.append("/OrderStateRemark=");
			str.append(getOrderStateRemark());
			str.append("/OrderStateText=");
			str.append(getOrderStateText());
			str.append("/VehicleId=");
			str.append(getVehicleId());
			str.append("/VehicleDenotation=");
			str.append(getVehicleDenotation());
			str.append("/DriverId=");
			str.append(getDriverId());
			str.append("/DriverIdentNumber=");
			str.append(getDriverIdentNumber());
			str.append("/DriverCardNumber=");
			str.append(getDriverCardNumber());
			str.append("/DriverLastName=");
			str.append(getDriverLastName());
			str.append("/DriverFirstName=");
			str.append(getDriverFirstName());
			str.append("/VisibleInMap=");
			str.append(isVisibleInMap());
			str.append("/MapPositionX=");
			str.append(getMapPositionX());
			str.append("/MapPositionY=");
			// MapPositionY is the last slot, index 42, so the dump ends here with no trailing
			// separator.
			str.append(getMapPositionY());
			return str.toString();
		} else
		{
			// With the dump off, the text comes entirely from GenericParameter.toString.
			return super.toString();
		}
	}
}
