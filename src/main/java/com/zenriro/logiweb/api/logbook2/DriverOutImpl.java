package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**<br>
  * Each instance of this class represents one driver of a company.
  * Each of this class' property can be read by means of a <it>getX</it> method
  * and can be changed by means of a <it>setX</it> method (with <it>X</it> being
  * the property's name). Note, that some of the properties represent further objects.
  * This allows to define beans.
  */
class DriverOutImpl extends GenericParameter implements Cloneable, DriverOut
{
    /**
     * Registers the 45 property slots in index order, 0 through 44, so the count passed to super
     * is the highest index plus one (44 + 1 = 45). Every getter, setter and checkNames names its
     * slot by the same literal index. Inserting, removing or reordering a line here shifts the
     * meaning of every later index unless all of those literals move with it, and the count must
     * be raised whenever a slot is added.
     */
    DriverOutImpl() {
        super("DriverOut", 45);
        // Slot 0 holds a DriverKey object rather than a plain value. getKey, getId, equals and the
        // dump form of toString all read it, and getId and equals need it to be non-null.
        setGPProperty(0, "Key", null, DriverKey.class);
        setStringProperty(1, "IdentNumber", null);
        setStringProperty(2, "CardNumber", null);
        setStringProperty(3, "LastName", null);
        setStringProperty(4, "FirstName", null);
        setStringProperty(5, "Language", null);
        setStringProperty(6, "Country", null);
        setStringProperty(7, "Phone", null);
        setStringProperty(8, "Email", null);
        setStringProperty(9, "Remark", null);
        // Boolean, Integer, Double and Date slots hold wrapper objects, so null can stand for
        // "never set". The primitive getters below turn that null into false, 0 or 0.0. The Obj
        // getters and the isXSet methods are the only way to see the null itself.
        setBooleanProperty(10, "LastEntryKnown", null);
        setIntegerProperty(11, "LastEntryId", null);
        setDateProperty(12, "LastEntryTimeStamp", null);
        setIntegerProperty(13, "LastEntryMainStatus", null);
        setStringProperty(14, "LastEntryStatusCode", null);
        setStringProperty(15, "LastEntryStatusText", null);
        setStringProperty(16, "LastEntryFreeText", null);
        setBooleanProperty(17, "LastEntryPositionKnown", null);
        setBooleanProperty(18, "LastEntryPositionFresh", null);
        setStringProperty(19, "LastEntryPositionDesc", null);
        setStringProperty(20, "LastEntryCountryOfPosition", null);
        setDoubleProperty(21, "LastEntryLongitude", null);
        setDoubleProperty(22, "LastEntryLatitude", null);
        setIntegerProperty(23, "VehicleId", null);
        setStringProperty(24, "VehicleDenotation", null);
        setBooleanProperty(25, "Active", null);
        setBooleanProperty(26, "VehiclePositionKnown", null);
        setDateProperty(27, "VehiclePositionTimeStamp", null);
        setBooleanProperty(28, "VehiclePositionFresh", null);
        setStringProperty(29, "VehiclePositionDesc", null);
        setStringProperty(30, "VehicleCountryOfPosition", null);
        setDoubleProperty(31, "VehicleLongitude", null);
        setDoubleProperty(32, "VehicleLatitude", null);
        setIntegerProperty(33, "DTCORemainingValidity", null);
        setIntegerProperty(34, "DTCORemaining", null);
        setIntegerProperty(35, "DTCORemainingSource", null);
        setDateProperty(36, "DTCORemainingUpdated", null);
        setIntegerProperty(37, "DTCORemainingUpdateStatus", null);
        setIntegerProperty(38, "DTCOStatus", null);
        setIntegerProperty(39, "DTCOStatusSource", null);
        setDateProperty(40, "DTCOStatusUpdated", null);
        setIntegerProperty(41, "DTCORemainingWorkingDay", null);
        setIntegerProperty(42, "DTCORemainingContinuous", null);
        setIntegerProperty(43, "DTCORemainingCalendarWeek", null);
        setIntegerProperty(44, "DTCORemainingWorkingWeek", null);
    }


////////////////////////////////////////////////////////////////////////////////
// Property Getters
////////////////////////////////////////////////////////////////////////////////

    /**
      * Key of the driver. used as unique identifier in addressing. 
      *
      * @return Key
      */
    public DriverKey getKey()
    {
        // No substitute is applied here, so an unset key comes back as null.
        return (DriverKey)getPropertyValue(0);
    }

    /**
      * Driver Identification number (not unique). 
      * <strong>Default: null</strong>.
      *
      * @return IdentNumber
      */
    public String getIdentNumber()
    {
        // An unset ident number is returned as "". This getter therefore cannot tell an unset
        // value from a stored empty string. toString depends on this to return "" rather than null
        // when the dump form is off.
        final String identNumber = (String)getPropertyValue(1);
        if (identNumber == null)
        {
            return "";
        }
        else
        {
            return identNumber;
        }
    }

    /**
      * Company specific number associated with the driver's card. 
      * may be set of not a card is associated with the driver. 
      * In this case value is ""<br>
      * <strong>Default: null</strong>.
      *
      * @return CardNumber
      */
    public String getCardNumber()
    {
        // The same null-to-"" rule applies. The empty value that the existing description gives
        // for a driver without a card reads the same as a number that was never set.
        final String cardNumber = (String)getPropertyValue(2);
        if (cardNumber == null)
        {
            return "";
        }
        else
        {
            return cardNumber;
        }
    }

    /**
      * Last name of the driver.<br>
      * <strong>Default: null</strong>.
      *
      * @return LastName
      */
    public String getLastName()
    {
        // Null reads as "". A caller that must tell a missing name from an empty one has no Obj
        // variant to check.
        final String lastName = (String)getPropertyValue(3);
        if (lastName == null)
        {
            return "";
        }
        else
        {
            return lastName;
        }
    }

    /**
      * First name of the driver.<br>
      * <strong>Default: null</strong>.
      *
      * @return FirstName
      */
    public String getFirstName()
    {
        // Null reads as "", as for the last name.
        final String firstName = (String)getPropertyValue(4);
        if (firstName == null)
        {
            return "";
        }
        else
        {
            return firstName;
        }
    }

    /**
      *iso-3166 code on the language used by the driver. 
      * this iso-code is used, for example, when informing the driver (in his name) by means of e-mail, .... 
      * must exist in table GlobalLabel at server.<br>
      * <strong>Default: null</strong>.
      *
      * @return Language
      */
    public String getLanguage()
    {
        // Null reads as "". An unset language and an empty code are indistinguishable here.
        final String language = (String)getPropertyValue(5);
        if (language == null)
        {
            return "";
        }
        else
        {
            return language;
        }
    }

    /**
      * iso-code on the driver's country. 
      * If a driver card is used may be different from 
      * the users country represented by cards country.<br>
      * <strong>Default: null</strong>.
      *
      * @return Country
      */
    public String getCountry()
    {
        // Null reads as "", as for the language.
        final String country = (String)getPropertyValue(6);
        if (country == null)
        {
            return "";
        }
        else
        {
            return country;
        }
    }

    /**
      * phone number
      * <strong>Default: null</strong>.
      *
      * @return Phone
      */
    public String getPhone()
    {
        final String phone = (String)getPropertyValue(7);
        if (phone == null)
        {
            return "";
        }
        else
        {
            return phone;
        }
    }

    /**
      * e-mail address of driver
      * <strong>Default: null</strong>.
      *
      * @return Email
      */
    public String getEmail()
    {
        final String email = (String)getPropertyValue(8);
        if (email == null)
        {
            return "";
        }
        else
        {
            return email;
        }
    }

    /**
      * driver specific remaining not qualified for other properties 
      *<br>
      * <strong>Default: null</strong>.
      *
      * @return Remark
      */
    public String getRemark()
    {
        final String remark = (String)getPropertyValue(9);
        if (remark == null)
        {
            return "";
        }
        else
        {
            return remark;
        }
    }

    /**
      * true ==> last entry related attributes have valid content 
      * false ==> last entry related attributes are invalid<br>
      * <strong>Default: false</strong>.
      *
      * @return LastEntryKnown
      */
    public Boolean getLastEntryKnownObj()
    {
        // Returns the raw wrapper. Null here means the flag was never set, whereas
        // isLastEntryKnown reports false both for that case and for an explicit false.
        return (Boolean)getPropertyValue(10);
    }

    /**
      * true ==> last entry related attributes have valid content 
      * false ==> last entry related attributes are invalid<br>
      * <strong>Default: false</strong>.
      *
      * @return LastEntryKnown
      * @see #getLastEntryKnownObj()
      */
    public boolean isLastEntryKnown()
    {
        // Null is folded into false, which matches the documented default of false.
        final Boolean lastEntryKnown = (Boolean)getPropertyValue(10);
        return lastEntryKnown == null ? false : lastEntryKnown.booleanValue();
    }

    /**
      * used when addressing the last entry of the driver. 
      * identifies this last entry within table Entry. <br>
      *
      * @return LastEntryId
      */
    public int getLastEntryId()
    {
        // Null reads as 0. Use getLastEntryIdObj to tell an unset id from a stored 0.
        final Integer lastEntryId = (Integer)getPropertyValue(11);
        if (lastEntryId == null)
        {
            return 0;
        }
        else
        {
            return lastEntryId.intValue();
        }
    }

    /**
      * used when addressing the last entry of the driver. 
      * identifies this last entry within table Entry. <br>
      * @return LastEntryId
      * @see #getLastEntryId()
      */
    public Integer getLastEntryIdObj()
    {
        return (Integer)getPropertyValue(11);
    }

    /**
      * submission time of last entry of driver. 
      * identifies this last entry within table Entry. <br>
      * <strong>Default: null</strong>.
      *
      * @return LastEntryTimeStamp
      */
    public Date getLastEntryTimeStamp()
    {
        // Returned exactly as stored, including null. The dump form prints such a null as "null".
        return (Date)getPropertyValue(12);
    }

    /**
      * see EntryStatus. kind of last entry. <br>
      * <strong>Default: 0</strong>.
      *
      * @return LastEntryMainStatus
      */
    public int getLastEntryMainStatus()
    {
        // Null reads as 0, the documented default. getLastEntryMainStatusObj separates a stored 0
        // from an unset slot.
        final Integer lastEntryMainStatus = (Integer)getPropertyValue(13);
        if (lastEntryMainStatus == null)
        {
            return 0;
        }
        else
        {
            return lastEntryMainStatus.intValue();
        }
    }

    /**
      * see EntryStatus. kind of last entry. <br>
      * Default: 0
      * @return LastEntryMainStatus
      * @see #getLastEntryMainStatus()
      */
    public Integer getLastEntryMainStatusObj()
    {
        return (Integer)getPropertyValue(13);
    }

    /**
      * refines kind of status. if more than one is available for one main status 
      * (see property main status of enclosing entry)<br>
      * <strong>Default: null</strong>.
      *
      * @return LastEntryStatusCode
      */
    public String getLastEntryStatusCode()
    {
        // Null reads as "".
        final String lastEntryStatusCode = (String)getPropertyValue(14);
        if (lastEntryStatusCode == null)
        {
            return "";
        }
        else
        {
            return lastEntryStatusCode;
        }
    }

    /**
      * text used to present the status in a human readable form.<br>
      * <strong>Default: null</strong>.
      *
      * @return LastEntryStatusText
      */
    public String getLastEntryStatusText()
    {
        // Null reads as "".
        final String lastEntryStatusText = (String)getPropertyValue(15);
        if (lastEntryStatusText == null)
        {
            return "";
        }
        else
        {
            return lastEntryStatusText;
        }
    }

    /**
      * additional information on driver, not supported by status and attribute 
      * status text. If one of the from application supported statuses 
      * (see property main status of enclosing entry) FreeText is empty. 
      * otherwise it may contain values as telephone numer dialed for call initiation. 
      * when addressed with empty string as an update this last entry 
      * is deleted from table Entry.<br>
      * <strong>Default: null</strong>.
      *
      * @return LastEntryFreeText
      */
    public String getLastEntryFreeText()
    {
        // Null also reads as "". For that reason this getter cannot show whether an empty string,
        // which the update rule described above gives a meaning, was actually stored.
        final String lastEntryFreeText = (String)getPropertyValue(16);
        if (lastEntryFreeText == null)
        {
            return "";
        }
        else
        {
            return lastEntryFreeText;
        }
    }

    /**
      * if true ==> geographic position of driver known
Default: false
      *
      * @return LastEntryPositionKnown
      */
    public Boolean getLastEntryPositionKnownObj()
    {
        return (Boolean)getPropertyValue(17);
    }

    /**
      * if true ==> geographic position of driver known
Default: false
      *
      * @return LastEntryPositionKnown
      * @see #getLastEntryPositionKnownObj()
      */
    public boolean isLastEntryPositionKnown()
    {
        // Null is folded into false, the documented default.
        final Boolean lastEntryPositionKnown = (Boolean)getPropertyValue(17);
        return lastEntryPositionKnown == null ? false : lastEntryPositionKnown.booleanValue();
    }

    /**
      * if derived from vehicle last access of driver to WOM (TIS). otherwise explicit update. 
      * if derived from vehicle a sequence of update driver and fit properties of vehicle must be carried out. 
      * may only be used at WOM / TIS.
Default: false
      *
      * @return LastEntryPositionFresh
      */
    public Boolean getLastEntryPositionFreshObj()
    {
        return (Boolean)getPropertyValue(18);
    }

    /**
      * if derived from vehicle last access of driver to WOM (TIS). otherwise explicit update. 
      * if derived from vehicle a sequence of update driver and fit properties of vehicle must be carried out. 
      * may only be used at WOM / TIS.
Default: false
      *
      * @return LastEntryPositionFresh
      * @see #getLastEntryPositionFreshObj()
      */
    public boolean isLastEntryPositionFresh()
    {
        // Null is folded into false, the documented default.
        final Boolean lastEntryPositionFresh = (Boolean)getPropertyValue(18);
        return lastEntryPositionFresh == null ? false : lastEntryPositionFresh.booleanValue();
    }

    /**
      * geographic position in text form <br>
      * <strong>Default: null</strong>.
      *
      * @return LastEntryPositionDesc
      */
    public String getLastEntryPositionDesc()
    {
        // Null reads as "".
        final String lastEntryPositionDesc = (String)getPropertyValue(19);
        if (lastEntryPositionDesc == null)
        {
            return "";
        }
        else
        {
            return lastEntryPositionDesc;
        }
    }

    /**
      *iso-code of geographic postion in case of land border crossing this attribute facilitate clock change. 
      * this attribute may by empty if not supported. <br>
      * <strong>Default: null</strong>.
      *
      * @return LastEntryCountryOfPosition
      */
    public String getLastEntryCountryOfPosition()
    {
        // Null reads as "". This matches the described case in which the code may be empty when
        // not supported.
        final String lastEntryCountryOfPosition = (String)getPropertyValue(20);
        if (lastEntryCountryOfPosition == null)
        {
            return "";
        }
        else
        {
            return lastEntryCountryOfPosition;
        }
    }

    /**
      * Geographic longitude of last entry <br>
      * <strong>Default: 0.0</strong>.
      *
      * @return LastEntryLongitude
      */
    public double getLastEntryLongitude()
    {
        // Null reads as 0.0, which is itself a valid coordinate. Check isLastEntryPositionKnown or
        // getLastEntryLongitudeObj before treating a 0.0 as a real position.
        final Double lastEntryLongitude = (Double)getPropertyValue(21);
        if (lastEntryLongitude == null)
        {
            return 0.0;
        }
        else
        {
            return lastEntryLongitude.doubleValue();
        }
    }

    /**
      * Geographic longitude of last entry <br>
      * Default: 0.0
      * @return LastEntryLongitude
      * @see #getLastEntryLongitude()
      */
    public Double getLastEntryLongitudeObj()
    {
        return (Double)getPropertyValue(21);
    }

    /**
      *  Geographic latitude oof last entry <br>
      * <strong>Default: 0.0</strong>.
      *
      * @return LastEntryLatitude
      */
    public double getLastEntryLatitude()
    {
        // Null reads as 0.0, as for the longitude. getLastEntryLatitudeObj distinguishes a stored
        // 0.0 from an unset slot.
        final Double lastEntryLatitude = (Double)getPropertyValue(22);
        if (lastEntryLatitude == null)
        {
            return 0.0;
        }
        else
        {
            return lastEntryLatitude.doubleValue();
        }
    }

    /**
      *  Geographic latitude oof last entry <br>
      * Default: 0.0
      * @return LastEntryLatitude
      * @see #getLastEntryLatitude()
      */
    public Double getLastEntryLatitudeObj()
    {
        return (Double)getPropertyValue(22);
    }

    /**
      * key of vehicle used by driver. 
      * update may be used to manually associate the driver with a vehicle. 
      * if sufficient database access rights are availabele. 
      * addressing the key of driver and using this attribute has the same effect as 
      * using the table vehicle property current driver id for multiple addressing. <br>
      *
      * @return VehicleId
      */
    public int getVehicleId()
    {
        // Null reads as 0. getVehicleIdObj distinguishes "no vehicle set" from a stored id of 0.
        final Integer vehicleId = (Integer)getPropertyValue(23);
        if (vehicleId == null)
        {
            return 0;
        }
        else
        {
            return vehicleId.intValue();
        }
    }

    /**
      * key of vehicle used by driver. 
      * update may be used to manually associate the driver with a vehicle. 
      * if sufficient database access rights are availabele. 
      * addressing the key of driver and using this attribute has the same effect as 
      * using the table vehicle property current driver id for multiple addressing. <br>
      * @return VehicleId
      * @see #getVehicleId()
      */
    public Integer getVehicleIdObj()
    {
        return (Integer)getPropertyValue(23);
    }

    /**
      * identifies vehicle denotation of vehicle record denoted by vehicle id. <br>
      * <strong>Default: null</strong>.
      *
      * @return VehicleDenotation
      */
    public String getVehicleDenotation()
    {
        // Null reads as "".
        final String vehicleDenotation = (String)getPropertyValue(24);
        if (vehicleDenotation == null)
        {
            return "";
        }
        else
        {
            return vehicleDenotation;
        }
    }

    /**
      * Indicates the active or deactive state of a Driver. <br>
      *
      * @return Active
      */
    public Boolean getActiveObj()
    {
        // Returns the raw wrapper, so null means the state was never set.
        return (Boolean)getPropertyValue(25);
    }

    /**
      * Indicates the active or deactive state of a Driver. <br>
      *
      * @return Active
      * @see #getActiveObj()
      */
    public boolean isActive()
    {
        // An unset state reads as false here, so a driver whose state was never filled in looks
        // inactive.
        final Boolean active = (Boolean)getPropertyValue(25);
        return active == null ? false : active.booleanValue();
    }

    /**
      * true ==> position of vehicle used by driver is known. 
      * in this case the position is stored in the following attributes. 
      * extended attribute to base table Vehicle!
Default: false
      *
      * @return VehiclePositionKnown
      */
    public Boolean getVehiclePositionKnownObj()
    {
        return (Boolean)getPropertyValue(26);
    }

    /**
      * true ==> position of vehicle used by driver is known. 
      * in this case the position is stored in the following attributes. 
      * extended attribute to base table Vehicle!
Default: false
      *
      * @return VehiclePositionKnown
      * @see #getVehiclePositionKnownObj()
      */
    public boolean isVehiclePositionKnown()
    {
        // Null is folded into false, the documented default.
        final Boolean vehiclePositionKnown = (Boolean)getPropertyValue(26);
        return vehiclePositionKnown == null ? false : vehiclePositionKnown.booleanValue();
    }

    /**
      * submission time of last position update of vehicle used by driver.
extended attribute to base table Vehicle!
      *
      * @return VehiclePositionTimeStamp
      */
    public Date getVehiclePositionTimeStamp()
    {
        // Returned as stored, null included.
        return (Date)getPropertyValue(27);
    }

    /**
      * true ==> last position update of vehicle used by driver is based on recent interaction 
      * of vehicle with WOM. Recent means not older than a maximal allowable waiting period.extended attribute to base table Vehicle!
Default: false
      *
      * @return VehiclePositionFresh
      */
    public Boolean getVehiclePositionFreshObj()
    {
        return (Boolean)getPropertyValue(28);
    }

    /**
      * true ==> last position update of vehicle used by driver is based on recent interaction 
      * of vehicle with WOM. Recent means not older than a maximal allowable waiting period.extended attribute to base table Vehicle!
Default: false
      *
      * @return VehiclePositionFresh
      * @see #getVehiclePositionFreshObj()
      */
    public boolean isVehiclePositionFresh()
    {
        // Null is folded into false, the documented default.
        final Boolean vehiclePositionFresh = (Boolean)getPropertyValue(28);
        return vehiclePositionFresh == null ? false : vehiclePositionFresh.booleanValue();
    }

    /**
      * geographic position in text form extended attribute to base table Vehicle!<br>
      * <strong>Default: null</strong>.
      *
      * @return VehiclePositionDesc
      */
    public String getVehiclePositionDesc()
    {
        // Null reads as "".
        final String vehiclePositionDesc = (String)getPropertyValue(29);
        if (vehiclePositionDesc == null)
        {
            return "";
        }
        else
        {
            return vehiclePositionDesc;
        }
    }

    /**
      *iso-code of geographic postion in case of land border crossing this attribute 
      * facilitate calculation of local time. may be empty if not supported. 
      * extended attribute to base table Vehicle!<br>
      * <strong>Default: null</strong>.
      *
      * @return VehicleCountryOfPosition
      */
    public String getVehicleCountryOfPosition()
    {
        // Null reads as "".
        final String vehicleCountryOfPosition = (String)getPropertyValue(30);
        if (vehicleCountryOfPosition == null)
        {
            return "";
        }
        else
        {
            return vehicleCountryOfPosition;
        }
    }

    /**
      *  Geographic longitude of vehicle <br>
      * <strong>Default: 0.0</strong>.
      *
      * @return VehicleLongitude
      */
    public double getVehicleLongitude()
    {
        // Null reads as 0.0, a valid coordinate. Check isVehiclePositionKnown or
        // getVehicleLongitudeObj first.
        final Double vehicleLongitude = (Double)getPropertyValue(31);
        if (vehicleLongitude == null)
        {
            return 0.0;
        }
        else
        {
            return vehicleLongitude.doubleValue();
        }
    }

    /**
      *  Geographic longitude of vehicle <br>
      * Default: 0.0
      * @return VehicleLongitude
      * @see #getVehicleLongitude()
      */
    public Double getVehicleLongitudeObj()
    {
        return (Double)getPropertyValue(31);
    }

    /**
      *  Geographic latitud of vehicle<br>
      * <strong>Default: 0.0</strong>.
      *
      * @return VehicleLatitude
      */
    public double getVehicleLatitude()
    {
        // Null reads as 0.0. getVehicleLatitudeObj separates an unset slot from a stored 0.0.
        final Double vehicleLatitude = (Double)getPropertyValue(32);
        if (vehicleLatitude == null)
        {
            return 0.0;
        }
        else
        {
            return vehicleLatitude.doubleValue();
        }
    }

    /**
      *  Geographic latitud of vehicle<br>
      * Default: 0.0
      * @return VehicleLatitude
      * @see #getVehicleLatitude()
      */
    public Double getVehicleLatitudeObj()
    {
        return (Double)getPropertyValue(32);
    }

    /**
      * rest of lifetime of driver card. negative meens in the past. <br>
      * <strong>Default: null</strong>.
      *
      * @return DTCORemainingValidity
      */
    public int getDTCORemainingValidity()
    {
        // Null reads as 0, which lies between the positive and negative ranges described above.
        // Only getDTCORemainingValidityObj shows whether a value was stored.
        final Integer dTCORemainingValidity = (Integer)getPropertyValue(33);
        if (dTCORemainingValidity == null)
        {
            return 0;
        }
        else
        {
            return dTCORemainingValidity.intValue();
        }
    }

    /**
      * rest of lifetime of driver card. negative meens in the past. <br>
      * Default: 
      * @return DTCORemainingValidity
      * @see #getDTCORemainingValidity()
      */
    public Integer getDTCORemainingValidityObj()
    {
        return (Integer)getPropertyValue(33);
    }

    /**
      * remaining drive permission, i.e. time to drive <br>
      *
      * @return DTCORemaining
      */
    public int getDTCORemaining()
    {
        // Null reads as 0. A stored 0 and an unset slot look the same through this getter.
        final Integer dTCORemaining = (Integer)getPropertyValue(34);
        if (dTCORemaining == null)
        {
            return 0;
        }
        else
        {
            return dTCORemaining.intValue();
        }
    }

    /**
      * remaining drive permission, i.e. time to drive <br>
      * @return DTCORemaining
      * @see #getDTCORemaining()
      */
    public Integer getDTCORemainingObj()
    {
        return (Integer)getPropertyValue(34);
    }

    /**
      * source of remaining time information, reflects status of remaining time update:
      * 0 -> remaining time not known 
      * 1 -> remaining time is based on DTCO1381 remaining time update 
      * 2 -> remaining time is based on DTCO status update
<br>
      * <strong>Default: null</strong>.
      *
      * @return DTCORemainingSource
      */
    public int getDTCORemainingSource()
    {
        // Null reads as 0, the same number listed above for "remaining time not known". So an
        // unset slot and an explicit 0 cannot be told apart here.
        final Integer dTCORemainingSource = (Integer)getPropertyValue(35);
        if (dTCORemainingSource == null)
        {
            return 0;
        }
        else
        {
            return dTCORemainingSource.intValue();
        }
    }

    /**
      * source of remaining time information, reflects status of remaining time update:
      * 0 -> remaining time not known 
      * 1 -> remaining time is based on DTCO1381 remaining time update 
      * 2 -> remaining time is based on DTCO status update
<br>
      * Default: 
      * @return DTCORemainingSource
      * @see #getDTCORemainingSource()
      */
    public Integer getDTCORemainingSourceObj()
    {
        return (Integer)getPropertyValue(35);
    }

    /**
      * 
<br>
      * <strong>Default: null</strong>.
      *
      * @return DTCORemainingUpdated
      */
    public Date getDTCORemainingUpdated()
    {
        // Returned as stored, null included. The dump prints null as "null".
        return (Date)getPropertyValue(36);
    }

    /**
      * status of previous update remaining time using dtco1381: 
      * 0 -> remaining time not known 
      * <strong>Default: null</strong>.
      *
      * @return DTCORemainingUpdateStatus
      */
    public int getDTCORemainingUpdateStatus()
    {
        // Null reads as 0, the number listed above for "remaining time not known". Unset and
        // explicit 0 therefore read alike.
        final Integer dTCORemainingUpdateStatus = (Integer)getPropertyValue(37);
        if (dTCORemainingUpdateStatus == null)
        {
            return 0;
        }
        else
        {
            return dTCORemainingUpdateStatus.intValue();
        }
    }

    /**
      * status of previous update remaining time using dtco1381: 
      * 0 -> remaining time not known 
      * Default: 
      * @return DTCORemainingUpdateStatus
      * @see #getDTCORemainingUpdateStatus()
      */
    public Integer getDTCORemainingUpdateStatusObj()
    {
        return (Integer)getPropertyValue(37);
    }

    /**
      * tachograph motion status. <br>
      * <strong>Default: null</strong>.
      *
      * @return DTCOStatus
      */
    public int getDTCOStatus()
    {
        // Null reads as 0. Use getDTCOStatusObj to tell whether a status was stored.
        final Integer dTCOStatus = (Integer)getPropertyValue(38);
        if (dTCOStatus == null)
        {
            return 0;
        }
        else
        {
            return dTCOStatus.intValue();
        }
    }

    /**
      * tachograph motion status. <br>
      * Default: 
      * @return DTCOStatus
      * @see #getDTCOStatus()
      */
    public Integer getDTCOStatusObj()
    {
        return (Integer)getPropertyValue(38);
    }

    /**
      * source of status / motion information (GPS, TIS). <br>
      * <strong>Default: null</strong>.
      *
      * @return DTCOStatusSource
      */
    public int getDTCOStatusSource()
    {
        // Null reads as 0. Use getDTCOStatusSourceObj to tell whether a source was stored.
        final Integer dTCOStatusSource = (Integer)getPropertyValue(39);
        if (dTCOStatusSource == null)
        {
            return 0;
        }
        else
        {
            return dTCOStatusSource.intValue();
        }
    }

    /**
      * source of status / motion information (GPS, TIS). <br>
      * Default: 
      * @return DTCOStatusSource
      * @see #getDTCOStatusSource()
      */
    public Integer getDTCOStatusSourceObj()
    {
        return (Integer)getPropertyValue(39);
    }

    /**
      * 
<br>
      * <strong>Default: null</strong>.
      *
      * @return DTCOStatusUpdated
      */
    public Date getDTCOStatusUpdated()
    {
        // Returned as stored, null included. isDTCOStatusUpdatedSet gives the same answer as a
        // null check on this value.
        return (Date)getPropertyValue(40);
    }

    /**
      * Indicates whether the underlying property value was set.
      * @return true if value set else false<br>
      */
    public boolean isDTCOStatusUpdatedSet()
    {
        // "Set" means only that the slot is non-null. Storing null through setDTCOStatusUpdated
        // makes this false again.
        final Object val = getPropertyValue(40);
        return val != null;
    }

    /**
      * Remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
      * <strong>Default: null</strong>.
      *
      * @return DTCORemainingWorkingDay
      */
    public int getDTCORemainingWorkingDay()
    {
        // A stored 0 and an unset slot both read as 0 here. isDTCORemainingWorkingDaySet separates
        // them.
        final Integer dTCORemainingWorkingDay = (Integer)getPropertyValue(41);
        if (dTCORemainingWorkingDay == null)
        {
            return 0;
        }
        else
        {
            return dTCORemainingWorkingDay.intValue();
        }
    }

    /**
      * Remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
      * Default: 
      * @return DTCORemainingWorkingDay
      * @see #getDTCORemainingWorkingDay()
      */
    public Integer getDTCORemainingWorkingDayObj()
    {
        return (Integer)getPropertyValue(41);
    }

    /**
      * Indicates whether the underlying property value was set.
      * @return true if value set else false<br>
      */
    public boolean isDTCORemainingWorkingDaySet()
    {
        // True after either setter overload stores a non-null value, including 0. False again once
        // null is stored.
        final Object val = getPropertyValue(41);
        return val != null;
    }

    /**
      * Remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
      * <strong>Default: null</strong>.
      *
      * @return DTCORemainingContinuous
      */
    public int getDTCORemainingContinuous()
    {
        // A stored 0 and an unset slot both read as 0. isDTCORemainingContinuousSet separates
        // them.
        final Integer dTCORemainingContinuous = (Integer)getPropertyValue(42);
        if (dTCORemainingContinuous == null)
        {
            return 0;
        }
        else
        {
            return dTCORemainingContinuous.intValue();
        }
    }

    /**
      * Remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
      * Default: 
      * @return DTCORemainingContinuous
      * @see #getDTCORemainingContinuous()
      */
    public Integer getDTCORemainingContinuousObj()
    {
        return (Integer)getPropertyValue(42);
    }

    /**
      * Indicates whether the underlying property value was set.
      * @return true if value set else false<br>
      */
    public boolean isDTCORemainingContinuousSet()
    {
        // Non-null is the only test, so a stored 0 counts as set.
        final Object val = getPropertyValue(42);
        return val != null;
    }

    /**
      * Remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
      * <strong>Default: null</strong>.
      *
      * @return DTCORemainingCalendarWeek
      */
    public int getDTCORemainingCalendarWeek()
    {
        // A stored 0 and an unset slot both read as 0. isDTCORemainingCalendarWeekSet separates
        // them.
        final Integer dTCORemainingCalendarWeek = (Integer)getPropertyValue(43);
        if (dTCORemainingCalendarWeek == null)
        {
            return 0;
        }
        else
        {
            return dTCORemainingCalendarWeek.intValue();
        }
    }

    /**
      * Remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
      * Default: 
      * @return DTCORemainingCalendarWeek
      * @see #getDTCORemainingCalendarWeek()
      */
    public Integer getDTCORemainingCalendarWeekObj()
    {
        return (Integer)getPropertyValue(43);
    }

    /**
      * Indicates whether the underlying property value was set.
      * @return true if value set else false<br>
      */
    public boolean isDTCORemainingCalendarWeekSet()
    {
        // Non-null is the only test, so a stored 0 counts as set.
        final Object val = getPropertyValue(43);
        return val != null;
    }

    /**
      * Remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
      * <strong>Default: null</strong>.
      *
      * @return DTCORemainingWorkingWeek
      */
    public int getDTCORemainingWorkingWeek()
    {
        // A stored 0 and an unset slot both read as 0. isDTCORemainingWorkingWeekSet separates
        // them.
        final Integer dTCORemainingWorkingWeek = (Integer)getPropertyValue(44);
        if (dTCORemainingWorkingWeek == null)
        {
            return 0;
        }
        else
        {
            return dTCORemainingWorkingWeek.intValue();
        }
    }

    /**
      * Remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
      * Default: 
      * @return DTCORemainingWorkingWeek
      * @see #getDTCORemainingWorkingWeek()
      */
    public Integer getDTCORemainingWorkingWeekObj()
    {
        return (Integer)getPropertyValue(44);
    }

    /**
      * Indicates whether the underlying property value was set.
      * @return true if value set else false<br>
      */
    public boolean isDTCORemainingWorkingWeekSet()
    {
        // Non-null is the only test, so a stored 0 counts as set.
        final Object val = getPropertyValue(44);
        return val != null;
    }

    /**
      * Id of obj.
      * @return Id
      */
    public int getId()
    {
        // Requires a key. If slot 0 is unset, getKey returns null and this call throws
        // NullPointerException.
        return getKey().getId();
    }

    /**
      * Sets unique identifier of the driver. used as unique identifier in addressing. 
      * @param value  <br>
      */
    public void setKey(final DriverKey value)
    {
        // Passing null clears the key. After that, getId and equals called on this instance throw
        // NullPointerException.
        changeProperty(0, value);
    }

    /**
      * Sets driver identification number (not unique). 
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setIdentNumber(final String value)
    {
        // Any string, including "" or null, is stored as given. The getter later reads both of
        // those as "".
        changeProperty(1, value);
    }

    /**
      * Sets company specific number associated with the driver's card. 
may be set of not a card is associated with the driver. 
In this case value is ""<br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setCardNumber(final String value)
    {
        changeProperty(2, value);
    }

    /**
      * Sets last name of the driver.<br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setLastName(final String value)
    {
        changeProperty(3, value);
    }

    /**
      * Sets first name of the driver.<br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setFirstName(final String value)
    {
        changeProperty(4, value);
    }

    /**
      * Setsiso-3166 code on the language used by the driver. 
this iso-code is used, for example, when informing the driver (in his name) by means of e-mail, .... 
must exist in table GlobalLabel at server.<br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setLanguage(final String value)
    {
        changeProperty(5, value);
    }

    /**
      * Setsiso-code on the driver's country. 
If a driver card is used may be different from 
the users country represented by cards country.<br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setCountry(final String value)
    {
        changeProperty(6, value);
    }

    /**
      * Sets phone number
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setPhone(final String value)
    {
        changeProperty(7, value);
    }

    /**
      * Sets e-mail address of driver
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setEmail(final String value)
    {
        changeProperty(8, value);
    }

    /**
      * Sets driver specific remaining not qualified for other properties 
<br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setRemark(final String value)
    {
        changeProperty(9, value);
    }

    /**
      * Sets true ==> last entry related attributes have valid content 
false ==> last entry related attributes are invalid<br>
<strong>Default: false</strong>.
      * @param value  <br>
      */
    public void setLastEntryKnown(final Boolean value)
    {
        // Null returns the flag to unset, and isLastEntryKnown then reports false.
        changeProperty(10, value);
    }

    /**
      * Sets used when addressing the last entry of the driver. 
identifies this last entry within table Entry. <br>
      * @param value  <br>
      */
    public void setLastEntryId(final Integer value)
    {
        // This wrapper overload accepts null, which returns the slot to unset. The int overload
        // below always stores a value.
        changeProperty(11, value);
    }

    /**
      * Sets used when addressing the last entry of the driver. 
identifies this last entry within table Entry. <br>
      * @param lastEntryId  <br>
      * @see #setLastEntryId(Integer)
      */
    public void setLastEntryId(final int lastEntryId)
    {
        // Boxes the primitive, so the slot holds a non-null Integer afterwards and
        // getLastEntryIdObj no longer returns null.
        changeProperty(11, new Integer(lastEntryId));
    }

    /**
      * Sets submission time of last entry of driver. 
identifies this last entry within table Entry. <br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setLastEntryTimeStamp(final Date value)
    {
        changeProperty(12, value);
    }

    /**
      * Sets see EntryStatus. kind of last entry. <br>
<strong>Default: 0</strong>.
      * @param value  <br>
      */
    public void setLastEntryMainStatus(final Integer value)
    {
        // Null returns the slot to unset, which getLastEntryMainStatus still reads as 0.
        changeProperty(13, value);
    }

    /**
      * Sets see EntryStatus. kind of last entry. <br>
<strong>Default: 0</strong>.
      * @param lastEntryMainStatus  <br>
      * @see #setLastEntryMainStatus(Integer)
      */
    public void setLastEntryMainStatus(final int lastEntryMainStatus)
    {
        // Boxes the primitive, so the slot is non-null afterwards.
        changeProperty(13, new Integer(lastEntryMainStatus));
    }

    /**
      * Sets refines kind of status. if more than one is available for one main status 
(see property main status of enclosing entry)<br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setLastEntryStatusCode(final String value)
    {
        changeProperty(14, value);
    }

    /**
      * Sets text used to present the status in a human readable form.<br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setLastEntryStatusText(final String value)
    {
        changeProperty(15, value);
    }

    /**
      * Sets additional information on driver, not supported by status and attribute 
status text. If one of the from application supported statuses 
(see property main status of enclosing entry) FreeText is empty. 
otherwise it may contain values as telephone numer dialed for call initiation. 
when addressed with empty string as an update this last entry 
is deleted from table Entry.<br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setLastEntryFreeText(final String value)
    {
        // An empty string and null are different stored values here, even though
        // getLastEntryFreeText reads both as "".
        changeProperty(16, value);
    }

    /**
      * Sets if true ==> geographic position of driver known
Default: false
      * @param value  <br>
      */
    public void setLastEntryPositionKnown(final Boolean value)
    {
        changeProperty(17, value);
    }

    /**
      * Sets if derived from vehicle last access of driver to WOM (TIS). otherwise explicit update. 
if derived from vehicle a sequence of update driver and fit properties of vehicle must be carried out. 
may only be used at WOM / TIS.
Default: false
      * @param value  <br>
      */
    public void setLastEntryPositionFresh(final Boolean value)
    {
        changeProperty(18, value);
    }

    /**
      * Sets geographic position in text form <br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setLastEntryPositionDesc(final String value)
    {
        changeProperty(19, value);
    }

    /**
      * Setsiso-code of geographic postion in case of land border crossing this attribute facilitate clock change. 
this attribute may by empty if not supported. <br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setLastEntryCountryOfPosition(final String value)
    {
        changeProperty(20, value);
    }

    /**
      * Sets Geographic longitude of last entry <br>
<strong>Default: 0.0</strong>.
      * @param value  <br>
      */
    public void setLastEntryLongitude(final Double value)
    {
        // Null returns the slot to unset. The primitive getter then reads 0.0.
        changeProperty(21, value);
    }

    /**
      * Sets Geographic longitude of last entry <br>
<strong>Default: 0.0</strong>.
      * @param lastEntryLongitude  <br>
      * @see #setLastEntryLongitude(Double)
      */
    public void setLastEntryLongitude(final double lastEntryLongitude)
    {
        // Boxes the primitive, so getLastEntryLongitudeObj no longer returns null after this call.
        changeProperty(21, new Double(lastEntryLongitude));
    }

    /**
      * Sets  Geographic latitude oof last entry <br>
<strong>Default: 0.0</strong>.
      * @param value  <br>
      */
    public void setLastEntryLatitude(final Double value)
    {
        changeProperty(22, value);
    }

    /**
      * Sets  Geographic latitude oof last entry <br>
<strong>Default: 0.0</strong>.
      * @param lastEntryLatitude  <br>
      * @see #setLastEntryLatitude(Double)
      */
    public void setLastEntryLatitude(final double lastEntryLatitude)
    {
        // Boxes the primitive, so getLastEntryLatitudeObj no longer returns null after this call.
        changeProperty(22, new Double(lastEntryLatitude));
    }

    /**
      * Sets key of vehicle used by driver. 
update may be used to manually associate the driver with a vehicle. 
if sufficient database access rights are availabele. 
addressing the key of driver and using this attribute has the same effect as 
using the table vehicle property current driver id for multiple addressing. <br>
      * @param value  <br>
      */
    public void setVehicleId(final Integer value)
    {
        // Null returns the slot to unset, which getVehicleId reads as 0.
        changeProperty(23, value);
    }

    /**
      * Sets key of vehicle used by driver. 
update may be used to manually associate the driver with a vehicle. 
if sufficient database access rights are availabele. 
addressing the key of driver and using this attribute has the same effect as 
using the table vehicle property current driver id for multiple addressing. <br>
      * @param vehicleId  <br>
      * @see #setVehicleId(Integer)
      */
    public void setVehicleId(final int vehicleId)
    {
        // Boxes the primitive, so the slot is non-null even when 0 is passed.
        changeProperty(23, new Integer(vehicleId));
    }

    /**
      * Sets identifies vehicle denotation of vehicle record denoted by vehicle id. <br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setVehicleDenotation(final String value)
    {
        changeProperty(24, value);
    }

    /**
      * Sets indicates the active or deactive state of a Driver. <br>
      * @param value  <br>
      */
    public void setActive(final Boolean value)
    {
        // Null clears the state, and isActive then reports false.
        changeProperty(25, value);
    }

    /**
      * Sets true ==> position of vehicle used by driver is known. 
in this case the position is stored in the following attributes. 
extended attribute to base table Vehicle!
Default: false
      * @param value  <br>
      */
    public void setVehiclePositionKnown(final Boolean value)
    {
        changeProperty(26, value);
    }

    /**
      * Sets submission time of last position update of vehicle used by driver.
extended attribute to base table Vehicle!
      * @param value  <br>
      */
    public void setVehiclePositionTimeStamp(final Date value)
    {
        changeProperty(27, value);
    }

    /**
      * Sets true ==> last position update of vehicle used by driver is based on recent interaction 
of vehicle with WOM. Recent means not older than a maximal allowable waiting period.extended attribute to base table Vehicle!
Default: false
      * @param value  <br>
      */
    public void setVehiclePositionFresh(final Boolean value)
    {
        changeProperty(28, value);
    }

    /**
      * Sets geographic position in text form extended attribute to base table Vehicle!<br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setVehiclePositionDesc(final String value)
    {
        changeProperty(29, value);
    }

    /**
      * Setsiso-code of geographic postion in case of land border crossing this attribute 
facilitate calculation of local time. may be empty if not supported. 
extended attribute to base table Vehicle!<br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setVehicleCountryOfPosition(final String value)
    {
        changeProperty(30, value);
    }

    /**
      * Sets  Geographic longitude of vehicle <br>
<strong>Default: 0.0</strong>.
      * @param value  <br>
      */
    public void setVehicleLongitude(final Double value)
    {
        changeProperty(31, value);
    }

    /**
      * Sets  Geographic longitude of vehicle <br>
<strong>Default: 0.0</strong>.
      * @param vehicleLongitude  <br>
      * @see #setVehicleLongitude(Double)
      */
    public void setVehicleLongitude(final double vehicleLongitude)
    {
        // Boxes the primitive, so getVehicleLongitudeObj no longer returns null afterwards.
        changeProperty(31, new Double(vehicleLongitude));
    }

    /**
      * Sets  Geographic latitud of vehicle<br>
<strong>Default: 0.0</strong>.
      * @param value  <br>
      */
    public void setVehicleLatitude(final Double value)
    {
        changeProperty(32, value);
    }

    /**
      * Sets  Geographic latitud of vehicle<br>
<strong>Default: 0.0</strong>.
      * @param vehicleLatitude  <br>
      * @see #setVehicleLatitude(Double)
      */
    public void setVehicleLatitude(final double vehicleLatitude)
    {
        // Boxes the primitive, so getVehicleLatitudeObj no longer returns null afterwards.
        changeProperty(32, new Double(vehicleLatitude));
    }

    /**
      * Sets rest of lifetime of driver card. negative meens in the past. <br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setDTCORemainingValidity(final Integer value)
    {
        changeProperty(33, value);
    }

    /**
      * Sets rest of lifetime of driver card. negative meens in the past. <br>
<strong>Default: null</strong>.
      * @param dTCORemainingValidity  <br>
      * @see #setDTCORemainingValidity(Integer)
      */
    public void setDTCORemainingValidity(final int dTCORemainingValidity)
    {
        // Boxes the primitive. Negative numbers are stored as given, as the description above
        // allows.
        changeProperty(33, new Integer(dTCORemainingValidity));
    }

    /**
      * Sets remaining drive permission, i.e. time to drive <br>
      * @param value  <br>
      */
    public void setDTCORemaining(final Integer value)
    {
        changeProperty(34, value);
    }

    /**
      * Sets remaining drive permission, i.e. time to drive <br>
      * @param dTCORemaining  <br>
      * @see #setDTCORemaining(Integer)
      */
    public void setDTCORemaining(final int dTCORemaining)
    {
        changeProperty(34, new Integer(dTCORemaining));
    }

    /**
      * Sets source of remaining time information, reflects status of remaining time update:
0 -> remaining time not known 
1 -> remaining time is based on DTCO1381 remaining time update 
2 -> remaining time is based on DTCO status update
<br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setDTCORemainingSource(final Integer value)
    {
        changeProperty(35, value);
    }

    /**
      * Sets source of remaining time information, reflects status of remaining time update:
0 -> remaining time not known 
1 -> remaining time is based on DTCO1381 remaining time update 
2 -> remaining time is based on DTCO status update
<br>
<strong>Default: null</strong>.
      * @param dTCORemainingSource  <br>
      * @see #setDTCORemainingSource(Integer)
      */
    public void setDTCORemainingSource(final int dTCORemainingSource)
    {
        changeProperty(35, new Integer(dTCORemainingSource));
    }

    /**
      * Sets <br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setDTCORemainingUpdated(final Date value)
    {
        changeProperty(36, value);
    }

    /**
      * Sets status of previous update remaining time using dtco1381: 
0 -> remaining time not known 
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setDTCORemainingUpdateStatus(final Integer value)
    {
        changeProperty(37, value);
    }

    /**
      * Sets status of previous update remaining time using dtco1381: 
0 -> remaining time not known 
<strong>Default: null</strong>.
      * @param dTCORemainingUpdateStatus  <br>
      * @see #setDTCORemainingUpdateStatus(Integer)
      */
    public void setDTCORemainingUpdateStatus(final int dTCORemainingUpdateStatus)
    {
        changeProperty(37, new Integer(dTCORemainingUpdateStatus));
    }

    /**
      * Sets tachograph motion status. <br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setDTCOStatus(final Integer value)
    {
        changeProperty(38, value);
    }

    /**
      * Sets tachograph motion status. <br>
<strong>Default: null</strong>.
      * @param dTCOStatus  <br>
      * @see #setDTCOStatus(Integer)
      */
    public void setDTCOStatus(final int dTCOStatus)
    {
        changeProperty(38, new Integer(dTCOStatus));
    }

    /**
      * Sets source of status / motion information (GPS, TIS). <br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setDTCOStatusSource(final Integer value)
    {
        changeProperty(39, value);
    }

    /**
      * Sets source of status / motion information (GPS, TIS). <br>
<strong>Default: null</strong>.
      * @param dTCOStatusSource  <br>
      * @see #setDTCOStatusSource(Integer)
      */
    public void setDTCOStatusSource(final int dTCOStatusSource)
    {
        changeProperty(39, new Integer(dTCOStatusSource));
    }

    /**
      * Sets <br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setDTCOStatusUpdated(final Date value)
    {
        changeProperty(40, value);
    }

    /**
      * Sets remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setDTCORemainingWorkingDay(final Integer value)
    {
        // Passing null makes isDTCORemainingWorkingDaySet false again.
        changeProperty(41, value);
    }

    /**
      * Sets remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
<strong>Default: null</strong>.
      * @param dTCORemainingWorkingDay  <br>
      * @see #setDTCORemainingWorkingDay(Integer)
      */
    public void setDTCORemainingWorkingDay(final int dTCORemainingWorkingDay)
    {
        // After this call isDTCORemainingWorkingDaySet returns true, even when 0 is passed.
        changeProperty(41, new Integer(dTCORemainingWorkingDay));
    }

    /**
      * Sets remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setDTCORemainingContinuous(final Integer value)
    {
        // Passing null makes isDTCORemainingContinuousSet false again.
        changeProperty(42, value);
    }

    /**
      * Sets remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
<strong>Default: null</strong>.
      * @param dTCORemainingContinuous  <br>
      * @see #setDTCORemainingContinuous(Integer)
      */
    public void setDTCORemainingContinuous(final int dTCORemainingContinuous)
    {
        // After this call isDTCORemainingContinuousSet returns true, even for 0.
        changeProperty(42, new Integer(dTCORemainingContinuous));
    }

    /**
      * Sets remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setDTCORemainingCalendarWeek(final Integer value)
    {
        // Passing null makes isDTCORemainingCalendarWeekSet false again.
        changeProperty(43, value);
    }

    /**
      * Sets remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
<strong>Default: null</strong>.
      * @param dTCORemainingCalendarWeek  <br>
      * @see #setDTCORemainingCalendarWeek(Integer)
      */
    public void setDTCORemainingCalendarWeek(final int dTCORemainingCalendarWeek)
    {
        // After this call isDTCORemainingCalendarWeekSet returns true, even for 0.
        changeProperty(43, new Integer(dTCORemainingCalendarWeek));
    }

    /**
      * Sets remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
<strong>Default: null</strong>.
      * @param value  <br>
      */
    public void setDTCORemainingWorkingWeek(final Integer value)
    {
        // Passing null makes isDTCORemainingWorkingWeekSet false again.
        changeProperty(44, value);
    }

    /**
      * Sets remaining driving time before break, remaining daily driving time, remaining weekly driving time. <br>
<strong>Default: null</strong>.
      * @param dTCORemainingWorkingWeek  <br>
      * @see #setDTCORemainingWorkingWeek(Integer)
      */
    public void setDTCORemainingWorkingWeek(final int dTCORemainingWorkingWeek)
    {
        // After this call isDTCORemainingWorkingWeekSet returns true, even for 0.
        changeProperty(44, new Integer(dTCORemainingWorkingWeek));
    }

////////////////////////////////////////////////////////////////////////////////
// miscellaneous functions
////////////////////////////////////////////////////////////////////////////////

    protected boolean checkNames()
    {
        // Compares each slot's registered name with the literal given to it in the constructor,
        // case-sensitively, and returns false at the first mismatch. Each index and string here
        // must stay in step with the constructor, or this check fails for every instance.
        if (!getPropertyName(0).equals("Key")) {
            return false;
        }
        if (!getPropertyName(1).equals("IdentNumber")) {
            return false;
        }
        if (!getPropertyName(2).equals("CardNumber")) {
            return false;
        }
        if (!getPropertyName(3).equals("LastName")) {
            return false;
        }
        if (!getPropertyName(4).equals("FirstName")) {
            return false;
        }
        if (!getPropertyName(5).equals("Language")) {
            return false;
        }
        if (!getPropertyName(6).equals("Country")) {
            return false;
        }
        if (!getPropertyName(7).equals("Phone")) {
            return false;
        }
        if (!getPropertyName(8).equals("Email")) {
            return false;
        }
        if (!getPropertyName(9).equals("Remark")) {
            return false;
        }
        if (!getPropertyName(10).equals("LastEntryKnown")) {
            return false;
        }
        if (!getPropertyName(11).equals("LastEntryId")) {
            return false;
        }
        if (!getPropertyName(12).equals("LastEntryTimeStamp")) {
            return false;
        }
        if (!getPropertyName(13).equals("LastEntryMainStatus")) {
            return false;
        }
        if (!getPropertyName(14).equals("LastEntryStatusCode")) {
            return false;
        }
        if (!getPropertyName(15).equals("LastEntryStatusText")) {
            return false;
        }
        if (!getPropertyName(16).equals("LastEntryFreeText")) {
            return false;
        }
        if (!getPropertyName(17).equals("LastEntryPositionKnown")) {
            return false;
        }
        if (!getPropertyName(18).equals("LastEntryPositionFresh")) {
            return false;
        }
        if (!getPropertyName(19).equals("LastEntryPositionDesc")) {
            return false;
        }
        if (!getPropertyName(20).equals("LastEntryCountryOfPosition")) {
            return false;
        }
        if (!getPropertyName(21).equals("LastEntryLongitude")) {
            return false;
        }
        if (!getPropertyName(22).equals("LastEntryLatitude")) {
            return false;
        }
        if (!getPropertyName(23).equals("VehicleId")) {
            return false;
        }
        if (!getPropertyName(24).equals("VehicleDenotation")) {
            return false;
        }
        if (!getPropertyName(25).equals("Active")) {
            return false;
        }
        if (!getPropertyName(26).equals("VehiclePositionKnown")) {
            return false;
        }
        if (!getPropertyName(27).equals("VehiclePositionTimeStamp")) {
            return false;
        }
        if (!getPropertyName(28).equals("VehiclePositionFresh")) {
            return false;
        }
        if (!getPropertyName(29).equals("VehiclePositionDesc")) {
            return false;
        }
        if (!getPropertyName(30).equals("VehicleCountryOfPosition")) {
            return false;
        }
        if (!getPropertyName(31).equals("VehicleLongitude")) {
            return false;
        }
        if (!getPropertyName(32).equals("VehicleLatitude")) {
            return false;
        }
        if (!getPropertyName(33).equals("DTCORemainingValidity")) {
            return false;
        }
        if (!getPropertyName(34).equals("DTCORemaining")) {
            return false;
        }
        if (!getPropertyName(35).equals("DTCORemainingSource")) {
            return false;
        }
        if (!getPropertyName(36).equals("DTCORemainingUpdated")) {
            return false;
        }
        if (!getPropertyName(37).equals("DTCORemainingUpdateStatus")) {
            return false;
        }
        if (!getPropertyName(38).equals("DTCOStatus")) {
            return false;
        }
        if (!getPropertyName(39).equals("DTCOStatusSource")) {
            return false;
        }
        if (!getPropertyName(40).equals("DTCOStatusUpdated")) {
            return false;
        }
        if (!getPropertyName(41).equals("DTCORemainingWorkingDay")) {
            return false;
        }
        if (!getPropertyName(42).equals("DTCORemainingContinuous")) {
            return false;
        }
        if (!getPropertyName(43).equals("DTCORemainingCalendarWeek")) {
            return false;
        }
        if (!getPropertyName(44).equals("DTCORemainingWorkingWeek")) {
            return false;
        }
        // Reached only when all 45 slots, 0 through 44, carry exactly the expected names.
        return true;
    }

    /**
     * Identity rests on the key alone: two instances with equal keys are equal even if every other
     * property differs. A null argument gives false, because instanceof is false for null. This
     * instance must have a key, or getKey().equals throws NullPointerException.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof DriverOutImpl)
        {
            return getKey().equals(((DriverOutImpl)obj).getKey());
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns a newly constructed instance, not a copy. None of this instance's stored values
     * carry over, including the key. Because super.clone is never called, the declared
     * CloneNotSupportedException is never thrown from here.
     */
    public Object clone() throws CloneNotSupportedException
    {
        return new DriverOutImpl();
    }

    public String toString() {
        // Boolean.getBoolean reads the JVM system property logiwebAPI.toStringDump. It is true
        // only when the value is "true", ignoring case; an absent property or any other value
        // selects the short form. The property is read on every call, so changing it at runtime
        // switches the format immediately.
        if (Boolean.getBoolean("logiwebAPI.toStringDump"))
        {
            // 2250 is only the starting capacity. The buffer grows if the text turns out longer.
            final StringBuffer sb = new StringBuffer(2250);
            sb.append("/Key=");
            // The key is appended as an object, so an unset key prints "null" rather than failing.
            sb.append(getKey());
            sb.append("/IdentNumber=");
            // The dump goes through the defaulting getters. Unset strings print empty, unset
            // numbers print 0 and unset flags print false. Only the key and the Date slots can
            // print "null", so the dump cannot show which of the other slots were actually set.
            sb.append(getIdentNumber());
            sb.append("/CardNumber=");
            sb.append(getCardNumber());
            sb.append("/LastName=");
            sb.append(getLastName());
            sb.append("/FirstName=");
            sb.append(getFirstName());
            sb.append("/Language=");
            sb.append(getLanguage());
            sb.append("/Country=");
            sb.append(getCountry());
            sb.append("/Phone=");
            sb.append(getPhone());
            sb.append("/Email=");
            sb.append(getEmail());
            sb.append("/Remark=");
            sb.append(getRemark());
            sb.append("/LastEntryKnown=");
            sb.append(isLastEntryKnown());
            sb.append("/LastEntryId=");
            sb.append(getLastEntryId());
            sb.append("/LastEntryTimeStamp=");
            sb.append(getLastEntryTimeStamp());
            sb.append("/LastEntryMainStatus=");
            sb.append(getLastEntryMainStatus());
            sb.append("/LastEntryStatusCode=");
            sb.append(getLastEntryStatusCode());
            sb.append("/LastEntryStatusText=");
            sb.append(getLastEntryStatusText());
            sb.append("/LastEntryFreeText=");
            sb.append(getLastEntryFreeText());
            sb.append("/LastEntryPositionKnown=");
            sb.append(isLastEntryPositionKnown());
            sb.append("/LastEntryPositionFresh=");
            sb.append(isLastEntryPositionFresh());
            sb.append("/LastEntryPositionDesc=");
            sb.append(getLastEntryPositionDesc());
            sb.append("/LastEntryCountryOfPosition=");
            sb.append(getLastEntryCountryOfPosition());
            sb.append("/LastEntryLongitude=");
            // The cast to float keeps about seven significant digits, so 8.123456789 prints as
            // 8.123457. The dump is therefore not an exact record of the stored double.
            sb.append((float)getLastEntryLongitude());
            sb.append("/LastEntryLatitude=");
            sb.append((float)getLastEntryLatitude());
            sb.append("/VehicleId=");
            sb.append(getVehicleId());
            sb.append("/VehicleDenotation=");
            sb.append(getVehicleDenotation());
            sb.append("/Active=");
            sb.append(isActive());
            sb.append("/VehiclePositionKnown=");
            sb.append(isVehiclePositionKnown());
            sb.append("/VehiclePositionTimeStamp=");
            sb.append(getVehiclePositionTimeStamp());
            sb.append("/VehiclePositionFresh=");
            sb.append(isVehiclePositionFresh());
            sb.append("/VehiclePositionDesc=");
            sb.append(getVehiclePositionDesc());
            sb.append("/VehicleCountryOfPosition=");
            sb.append(getVehicleCountryOfPosition());
            sb.append("/VehicleLongitude=");
            // Same float narrowing as for the last-entry coordinates. The stored values keep full
            // double precision.
            sb.append((float)getVehicleLongitude());
            sb.append("/VehicleLatitude=");
            sb.append((float)getVehicleLatitude());
            sb.append("/DTCORemainingValidity=");
            sb.append(getDTCORemainingValidity());
            sb.append("/DTCORemaining=");
            sb.append(getDTCORemaining());
            sb.append("/DTCORemainingSource=");
            sb.append(getDTCORemainingSource());
            sb.append("/DTCORemainingUpdated=");
            sb.append(getDTCORemainingUpdated());
            sb.append("/DTCORemainingUpdateStatus=");
            sb.append(getDTCORemainingUpdateStatus());
            sb.append("/DTCOStatus=");
            sb.append(getDTCOStatus());
            sb.append("/DTCOStatusSource=");
            sb.append(getDTCOStatusSource());
            sb.append("/DTCOStatusUpdated=");
            sb.append(getDTCOStatusUpdated());
            sb.append("/DTCORemainingWorkingDay=");
            sb.append(getDTCORemainingWorkingDay());
            sb.append("/DTCORemainingContinuous=");
            sb.append(getDTCORemainingContinuous());
            sb.append("/DTCORemainingCalendarWeek=");
            sb.append(getDTCORemainingCalendarWeek());
            sb.append("/DTCORemainingWorkingWeek=");
            sb.append(getDTCORemainingWorkingWeek());
            return sb.toString();
        }
        else {
            // The short form is the ident number alone, or "" when unset. Ident numbers are not
            // unique, so two different drivers can print the same text.
            return getIdentNumber();
        }
    }
}
