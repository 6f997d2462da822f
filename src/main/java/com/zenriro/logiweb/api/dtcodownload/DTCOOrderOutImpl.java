package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Implementation of {@link DTCOOrderOut}.
 * <p><p>
 * see {@link DTCOOrderOut}
 *
 */
class DTCOOrderOutImpl extends GenericParameter implements Cloneable, DTCOOrderOut {

    /**
     * Create a parameter of type DTCOOrderOut
     *
     */
    DTCOOrderOutImpl() {
        // The 26 is the slot count and must equal the number of properties registered below
        // (indices 0 to 25). Adding a property means raising this count and appending a new index.
        super("DTCOOrderOut", 26);
        // Each slot is registered with its index, its name and a null value, so every property
        // starts unset. The getters, setters and checkNames all address properties by these
        // indices, so reordering one line without the others mixes up values.
        setIntegerProperty(0, "DriverId", null);
        setStringProperty(1, "DriverIdentNumber", null);
        setStringProperty(2, "DriverCardNumber", null);
        setStringProperty(3, "DriverLastName", null);
        setStringProperty(4, "DriverFirstName", null);
        setStringProperty(5, "DriverDisplayedName", null);
        setStringProperty(6, "VehicleDenotation", null);
        setBooleanProperty(7, "RemoteDownloadAllowed", null);
        setDateProperty(8, "LastSuccessfullDownloadDate", null);
        setIntegerProperty(9, "DaysTillNextDownload", null);
        setIntegerProperty(10, "OrderId", null);
        setStringProperty(11, "OrderedBy", null);
        setDateProperty(12, "OrderCreationDate", null);
        setIntegerProperty(13, "OrderState", null);
        setDateProperty(14, "OrderStateChangeDate", null);
        setDateProperty(15, "OrderStartDate", null);
        setDateProperty(16, "OrderEndDate", null);
        setBooleanProperty(17, "Automatic", null);
        setBooleanProperty(18, "DCD", null);
        setBooleanProperty(19, "All", null);
        setBooleanProperty(20, "New", null);
        setIntegerProperty(21, "Days", null);
        setIntegerProperty(22, "VehicleId", null);
        setIntegerProperty(23, "CompanyId", null);
        setIntegerProperty(24, "VehicleGroupId", null);
        setStringProperty(25, "Comment", null);
    }

    /**
     * Get the "DriverId" property of this parameter
     *
     * @return The ID of the driver
     */
    public int getDriverId() {
        // An unset DriverId reads as 0, which cannot be told apart from a stored 0; use
        // getDriverIdObj when that matters. The cast throws ClassCastException if the slot holds
        // anything other than an Integer.
        Integer value = (Integer) getPropertyValue(0);
        if (value == null) {
            return 0;
        }
        else {
            return value;
		}
    }

    /**
     * Get the "DriverId" property of this parameter as Integer-Object
     *
     * @return The ID of the driver
     */
    public Integer getDriverIdObj() {
        // This returns null while the property is unset, unlike getDriverId.
        return (Integer) getPropertyValue(0);
    }

    /**
     * Get the "DriverIdentNumber" property of this parameter
     *
     * @return Ident-Number of the driver
     */
    public String getDriverIdentNumber() {
        // An unset string property reads as the empty string, never null. The other string getters
        // follow the same rule.
        String value = (String) getPropertyValue(1);
        if (value == null) {
            return "";
        }
        else {
            return value;
		}
    }

    /**
     * Get the "DriverCardNumber" property of this parameter
     *
     * @return Card-Number of the driver
     */
    public String getDriverCardNumber() {
        String value = (String) getPropertyValue(2);
        if (value == null) {
            return "";
        }
        else {
            return value;
		}
    }

    /**
     * Get the "DriverLastName" property of this parameter
     *
     * @return Last-Name of the driver
     */
    public String getDriverLastName() {
        String value = (String) getPropertyValue(3);
        if (value == null) {
            return "";
        }
        else {
            return value;
		}
    }

    /**
     * Get the "DriverFirstName" property of this parameter
     *
     * @return First-Name of the driver
     */
    public String getDriverFirstName() {
        String value = (String) getPropertyValue(4);
        if (value == null) {
            return "";
        }
        else {
            return value;
		}
    }

    /**
     * Get the "DriverDisplayedName" property of this parameter
     *
     * @return Displayed-Name of the driver
     */
    public String getDriverDisplayedName() {
        String value = (String) getPropertyValue(5);
        if (value == null) {
            return "";
        }
        else {
            return value;
		}
    }

    /**
     * Get the "VehicleDenotation" property of this parameter
     *
     * @return Denotation of the vehicle
     */
    public String getVehicleDenotation() {
        String value = (String) getPropertyValue(6);
        if (value == null) {
            return "";
        }
        else {
            return value;
		}
    }

    /**
     * Get the "RemoteDownloadAllowed" property of this parameter as Boolean-Object
     *
     * @return Is remote download allowed
     */
    public Boolean getRemoteDownloadAllowedObj() {
        // null means unset; isRemoteDownloadAllowed turns that into false.
        return (Boolean) getPropertyValue(7);
    }
	
    /**
     * Get the "RemoteDownloadAllowed" property of this parameter
     *
     * @return Is remote download allowed
     */
    public boolean isRemoteDownloadAllowed() {
        Boolean value = (Boolean) getPropertyValue(7);
        // Unset counts as false, so here an absent flag and an explicit false look the same. The
        // other flag getters follow the same rule.
        return value == null ? false : value.booleanValue();
    }

    /**
     * Get the "LastSuccessfullDownloadDate" property of this parameter
     *
     * @return Date of the last successful download
     */
    public java.util.Date getLastSuccessfullDownloadDate() {
        // Date getters have no default and return null while unset. toString prints such a date as
        // "null".
        return (java.util.Date) getPropertyValue(8);
    }

    /**
     * Get the "DaysTillNextDownload" property of this parameter
     *
     * @return The number of days till the next download
     */
    public int getDaysTillNextDownload() {
        // Unset reads as 0, the same as a stored zero; getDaysTillNextDownloadObj keeps the
        // difference.
        Integer value = (Integer) getPropertyValue(9);
        if (value == null) {
            return 0;
        }
        else {
            return value;
		}
    }

    /**
     * Get the "DaysTillNextDownload" property of this parameter as Integer-Object
     *
     * @return The number of days till the next download
     */
    public Integer getDaysTillNextDownloadObj() {
        return (Integer) getPropertyValue(9);
    }


    /**
     * Get the "OrderId" property of this parameter
     *
     * @return The order id of working file entry.
     */
    public int getOrderId() {
        // 0 is returned both for an unset order id and for an id stored as 0.
        Integer value = (Integer) getPropertyValue(10);
        if (value == null) {
            return 0;
        }
        else {
            return value;
		}
    }

    /**
     * Get the "OrderId" property of this parameter as Integer-Object
     *
     * @return The order id of working file entry.
     */
    public Integer getOrderIdObj() {
        return (Integer) getPropertyValue(10);
    }


    /**
     * Get the "OrderedBy" property of this parameter
     *
     * @return Who has ordered this order (User)
     */
    public String getOrderedBy() {
        String value = (String) getPropertyValue(11);
        if (value == null) {
            return "";
        }
        else {
            return value;
		}
    }

    /**
     * Get the "OrderCreationDate" property of this parameter
     *
     * @return When was this order placed
     */
    public java.util.Date getOrderCreationDate() {
        return (java.util.Date) getPropertyValue(12);
    }

    /**
     * Get the "OrderState" property of this parameter
     *
     * @return Current State of the order
     */
    public int getOrderState() {
        // Unset reads as state 0, so check getOrderStateObj for null before treating 0 as a real
        // state.
        Integer value = (Integer) getPropertyValue(13);
        if (value == null) {
            return 0;
        }
        else {
            return value;
		}
    }

    /**
     * Get the "OrderState" property of this parameter as Integer-Object
     *
     * @return Current State of the order
     */
    public Integer getOrderStateObj() {
        return (Integer) getPropertyValue(13);
    }

    /**
     * Get the "OrderStateChangeDate" property of this parameter
     *
     * @return When was the state of this order changed
     */
    public java.util.Date getOrderStateChangeDate() {
        return (java.util.Date) getPropertyValue(14);
    }


    /**
     * Get the "OrderStartDate" property of this parameter
     *
     * @return Start date of the order
     */
    public java.util.Date getOrderStartDate() {
        return (java.util.Date) getPropertyValue(15);
    }


    /**
     * Get the "OrderEndDate" property of this parameter
     *
     * @return End date of the order
     */
    public java.util.Date getOrderEndDate() {
        return (java.util.Date) getPropertyValue(16);
    }


    /**
     * Get the "Automatic" property of this parameter as Boolean-Object
     *
     * @return Is this an automatic order
     */
    public Boolean getAutomaticObj() {
        return (Boolean) getPropertyValue(17);
    }

    /**
     * Get the "Automatic" property of this parameter
     *
     * @return Is this an automatic order
     */
    public boolean isAutomatic() {
        Boolean value = (Boolean) getPropertyValue(17);
        return value == null ? false : value.booleanValue();
    }

    /**
     * Get the "DCD" property of this parameter as Boolean-Object
     *
     * @return DCD flag
     */
    public Boolean getDCDObj() {
        return (Boolean) getPropertyValue(18);
    }

    /**
     * Get the "DCD" property of this parameter
     *
     * @return DCD flag
     */
    public boolean isDCD() {
        Boolean value = (Boolean) getPropertyValue(18);
        return value == null ? false : value.booleanValue();
    }

    /**
     * Get the "All" property of this parameter as Boolean-Object
     *
     * @return All flag
     */
    public Boolean getAllObj() {
        return (Boolean) getPropertyValue(19);
    }

    /**
     * Get the "All" property of this parameter
     *
     * @return All flag
     */
    public boolean isAll() {
        Boolean value = (Boolean) getPropertyValue(19);
        return value == null ? false : value.booleanValue();
    }

    /**
     * Get the "New" property of this parameter as Boolean-Object
     *
     * @return New flag
     */
    public Boolean getNewObj() {
        return (Boolean) getPropertyValue(20);
    }

    /**
     * Get the "New" property of this parameter
     *
     * @return New flag
     */
    public boolean isNew() {
        Boolean value = (Boolean) getPropertyValue(20);
        return value == null ? false : value.booleanValue();
    }

    /**
     * Get the "Days" property of this parameter
     *
     * @return Number of days
     */
    public int getDays() {
        // Unset reads as 0 days; getDaysObj returns null instead.
        Integer value = (Integer) getPropertyValue(21);
        if (value == null) {
            return 0;
        }
        else {
            return value;
		}
    }

    /**
     * Get the "Days" property of this parameter as Integer-Object
     *
     * @return Number of days
     */
    public Integer getDaysObj() {
        return (Integer) getPropertyValue(21);
    }

    /**
     * Get the "VehicleId" property of this parameter
     *
     * @return The id of the vehicle
     */
    public int getVehicleId() {
        Integer value = (Integer) getPropertyValue(22);
        if (value == null) {
            return 0;
        }
        else {
            return value;
		}
    }

    /**
     * Get the "VehicleId" property of this parameter as Integer-Object
     *
     * @return The id of the vehicle
     */
    public Integer getVehicleIdObj() {
        return (Integer) getPropertyValue(22);
    }

    /**
     * Get the "CompanyId" property of this parameter
     *
     * @return The id of the company
     */
    public int getCompanyId() {
        Integer value = (Integer) getPropertyValue(23);
        if (value == null) {
            return 0;
        }
        else {
            return value;
		}
    }

    /**
     * Get the "CompanyId" property of this parameter as Integer-Object
     *
     * @return The id of the company
     */
    public Integer getCompanyIdObj() {
        return (Integer) getPropertyValue(23);
    }

    /**
     * Get the "VehicleGroupId" property of this parameter
     *
     * @return The id of the vehicle-group
     */
    public int getVehicleGroupId() {
        Integer value = (Integer) getPropertyValue(24);
        if (value == null) {
            return 0;
        }
        else {
            return value;
		}
    }

    /**
     * Get the "VehicleGroupId" property of this parameter as Integer-Object
     *
     * @return The id of the vehicle-group
     */
    public Integer getVehicleGroupIdObj() {
        return (Integer) getPropertyValue(24);
    }
    /**
     * Get the "Comment" property of this parameter
     *
     * @return The comment of this order
     */
    public String getComment() {
        String value = (String) getPropertyValue(25);
        if (value == null) {
            return "";
        } else {
            return value;
        }
    }

    /**
     * Set the "DriverId" property of this parameter.
     *
     * @param DriverId The ID of the driver
     */
    public void setDriverId(Integer DriverId) {
        // Passing null returns DriverId to unset, after which getDriverId reads 0 again. The other
        // boxed setters behave the same way.
        changeProperty(0, DriverId);
    }

    /**
     * Set the "DriverId" property of this parameter.
     *
     * @param DriverId The ID of the driver
     */
    public void setDriverId(int DriverId) {
        // The int overload always stores a value, so the property is never unset after this call.
        changeProperty(0, new Integer(DriverId));
    }
	
    /**
     * Set the "DriverIdentNumber" property of this parameter.
     *
     * @param DriverIdentNumber Ident-Number of the driver
     */
    public void setDriverIdentNumber(String DriverIdentNumber) {
        changeProperty(1, DriverIdentNumber);
    }
    /**
     * Set the "DriverCardNumber" property of this parameter.
     *
     * @param DriverCardNumber Card-Number of the driver
     */
    public void setDriverCardNumber(String DriverCardNumber) {
        changeProperty(2, DriverCardNumber);
    }
    /**
     * Set the "DriverLastName" property of this parameter.
     *
     * @param DriverLastName Last-Name of the driver
     */
    public void setDriverLastName(String DriverLastName) {
        changeProperty(3, DriverLastName);
    }
    /**
     * Set the "DriverFirstName" property of this parameter.
     *
     * @param DriverFirstName First-Name of the driver
     */
    public void setDriverFirstName(String DriverFirstName) {
        changeProperty(4, DriverFirstName);
    }
    /**
     * Set the "DriverDisplayedName" property of this parameter.
     *
     * @param DriverDisplayedName Displayed-Name of the driver
     */
    public void setDriverDisplayedName(String DriverDisplayedName) {
        changeProperty(5, DriverDisplayedName);
    }
    /**
     * Set the "VehicleDenotation" property of this parameter.
     *
     * @param VehicleDenotation Denotation of the vehicle
     */
    public void setVehicleDenotation(String VehicleDenotation) {
        changeProperty(6, VehicleDenotation);
    }
	
    /**
     * Set the "RemoteDownloadAllowed" property of this parameter.
     *
     * @param RemoteDownloadAllowed Is remote download allowed
     */
    public void setRemoteDownloadAllowed(Boolean RemoteDownloadAllowed) {
        // Flag setters exist only in the boxed form. Passing null returns the flag to unset, which
        // isRemoteDownloadAllowed reports as false.
        changeProperty(7, RemoteDownloadAllowed);
    }
    /**
     * Set the "LastSuccessfullDownloadDate" property of this parameter.
     *
     * @param LastSuccessfullDownloadDate Date of the last successful download
     */
    public void setLastSuccessfullDownloadDate(java.util.Date LastSuccessfullDownloadDate) {
        changeProperty(8, LastSuccessfullDownloadDate);
    }
    /**
     * Set the "DaysTillNextDownload" property of this parameter.
     *
     * @param DaysTillNextDownload The number of days till the next download
     */
    public void setDaysTillNextDownload(Integer DaysTillNextDownload) {
        changeProperty(9, DaysTillNextDownload);
    }

    /**
     * Set the "DaysTillNextDownload" property of this parameter.
     *
     * @param DaysTillNextDownload The number of days till the next download
     */
    public void setDaysTillNextDownload(int DaysTillNextDownload) {
        changeProperty(9, new Integer(DaysTillNextDownload));
    }
	
    /**
     * Set the "OrderId" property of this parameter.
     *
     * @param OrderId The order id of working file entry.
     */
    public void setOrderId(Integer OrderId) {
        changeProperty(10, OrderId);
    }

    /**
     * Set the "OrderId" property of this parameter.
     *
     * @param OrderId The order id of working file entry.
     */
    public void setOrderId(int OrderId) {
        changeProperty(10, new Integer(OrderId));
    }
    /**
     * Set the "OrderedBy" property of this parameter.
     *
     * @param OrderedBy Who has ordered this order (User)
     */
    public void setOrderedBy(String OrderedBy) {
        changeProperty(11, OrderedBy);
    }
    /**
     * Set the "OrderCreationDate" property of this parameter.
     *
     * @param OrderCreationDate When was this order placed
     */
    public void setOrderCreationDate(java.util.Date OrderCreationDate) {
        changeProperty(12, OrderCreationDate);
    }
    /**
     * Set the "OrderState" property of this parameter.
     *
     * @param OrderState Current State of the order
     */
    public void setOrderState(Integer OrderState) {
        changeProperty(13, OrderState);
    }

    /**
     * Set the "OrderState" property of this parameter.
     *
     * @param OrderState Current State of the order
     */
    public void setOrderState(int OrderState) {
        changeProperty(13, new Integer(OrderState));
    }
    /**
     * Set the "OrderStateChangeDate" property of this parameter.
     *
     * @param OrderStateChangeDate When was the state of this order changed
     */
    public void setOrderStateChangeDate(java.util.Date OrderStateChangeDate) {
        changeProperty(14, OrderStateChangeDate);
    }
    /**
     * Set the "OrderStartDate" property of this parameter.
     *
     * @param OrderStartDate Start date of the order
     */
    public void setOrderStartDate(java.util.Date OrderStartDate) {
        changeProperty(15, OrderStartDate);
    }
    /**
     * Set the "OrderEndDate" property of this parameter.
     *
     * @param OrderEndDate End date of the order
     */
    public void setOrderEndDate(java.util.Date OrderEndDate) {
        changeProperty(16, OrderEndDate);
    }
    /**
     * Set the "Automatic" property of this parameter.
     *
     * @param Automatic Is this an automatic order
     */
    public void setAutomatic(Boolean Automatic) {
        changeProperty(17, Automatic);
    }
    /**
     * Set the "DCD" property of this parameter.
     *
     * @param DCD DCD flag
     */
    public void setDCD(Boolean DCD) {
        changeProperty(18, DCD);
    }
    /**
     * Set the "All" property of this parameter.
     *
     * @param All All flag
     */
    public void setAll(Boolean All) {
        changeProperty(19, All);
    }
    /**
     * Set the "New" property of this parameter.
     *
     * @param New New flag
     */
    public void setNew(Boolean New) {
        changeProperty(20, New);
    }
    /**
     * Set the "Days" property of this parameter.
     *
     * @param Days Number of days
     */
    public void setDays(Integer Days) {
        changeProperty(21, Days);
    }

    /**
     * Set the "Days" property of this parameter.
     *
     * @param Days Number of days
     */
    public void setDays(int Days) {
        changeProperty(21, new Integer(Days));
    }


    /**
     * Set the "VehicleId" property of this parameter.
     *
     * @param VehicleId The id of the vehicle
     */
    public void setVehicleId(Integer VehicleId) {
        changeProperty(22, VehicleId);
    }

    /**
     * Set the "VehicleId" property of this parameter.
     *
     * @param VehicleId The id of the vehicle
     */
    public void setVehicleId(int VehicleId) {
        changeProperty(22, new Integer(VehicleId));
    }
    /**
     * Set the "CompanyId" property of this parameter.
     *
     * @param CompanyId The id of the company
     */
    public void setCompanyId(Integer CompanyId) {
        changeProperty(23, CompanyId);
    }
    /**
     * Set the "CompanyId" property of this parameter.
     *
     * @param CompanyId The id of the company
     */
    public void setCompanyId(int CompanyId) {
        changeProperty(23, new Integer(CompanyId));
    }
	
    /**
     * Set the "VehicleGroupId" property of this parameter.
     *
     * @param VehicleGroupId The id of the vehicle-group
     */
    public void setVehicleGroupId(Integer VehicleGroupId) {
        changeProperty(24, VehicleGroupId);
    }
    /**
     * Set the "VehicleGroupId" property of this parameter.
     *
     * @param VehicleGroupId The id of the vehicle-group
     */
    public void setVehicleGroupId(int VehicleGroupId) {
        changeProperty(24, new Integer(VehicleGroupId));
    }

    /**
     * Set the "Comment" property of this parameter.
     *
     * @param Comment The comment of this order
     */
    public void setComment(String Comment) {
        changeProperty(25, Comment);
    }

    /**
     * Verify that this parameter ist the right Type
     *
     * @return Is this the correct object for this parameter.
     */
    protected boolean checkNames() {
        // Names are compared in slot order and must match the constructor exactly, including case.
        // The first mismatch returns false.
        if (!getPropertyName(0).equals("DriverId")) {
            return false;
        }
        if (!getPropertyName(1).equals("DriverIdentNumber")) {
            return false;
        }
        if (!getPropertyName(2).equals("DriverCardNumber")) {
            return false;
        }
        if (!getPropertyName(3).equals("DriverLastName")) {
            return false;
        }
        if (!getPropertyName(4).equals("DriverFirstName")) {
            return false;
        }
        if (!getPropertyName(5).equals("DriverDisplayedName")) {
            return false;
        }
        if (!getPropertyName(6).equals("VehicleDenotation")) {
            return false;
        }
        if (!getPropertyName(7).equals("RemoteDownloadAllowed")) {
            return false;
        }
        if (!getPropertyName(8).equals("LastSuccessfullDownloadDate")) {
            return false;
        }
        if (!getPropertyName(9).equals("DaysTillNextDownload")) {
            return false;
        }
        if (!getPropertyName(10).equals("OrderId")) {
            return false;
        }
        if (!getPropertyName(11).equals("OrderedBy")) {
            return false;
        }
        if (!getPropertyName(12).equals("OrderCreationDate")) {
            return false;
        }
        if (!getPropertyName(13).equals("OrderState")) {
            return false;
        }
        if (!getPropertyName(14).equals("OrderStateChangeDate")) {
            return false;
        }
        if (!getPropertyName(15).equals("OrderStartDate")) {
            return false;
        }
        if (!getPropertyName(16).equals("OrderEndDate")) {
            return false;
        }
        if (!getPropertyName(17).equals("Automatic")) {
            return false;
        }
        if (!getPropertyName(18).equals("DCD")) {
            return false;
        }
        if (!getPropertyName(19).equals("All")) {
            return false;
        }
        if (!getPropertyName(20).equals("New")) {
            return false;
        }
        if (!getPropertyName(21).equals("Days")) {
            return false;
        }
        if (!getPropertyName(22).equals("VehicleId")) {
            return false;
        }
        if (!getPropertyName(23).equals("CompanyId")) {
            return false;
        }
        if (!getPropertyName(24).equals("VehicleGroupId")) {
            return false;
        }
        if (!getPropertyName(25).equals("Comment")) {
            return false;
        }
        // This is reached only when all 26 slots carry the expected names.
        return true;
    }

    /**
     * Get a new, empty parameter of the same type
     *
     * @return A new parameter of type DTCOOrderOut.
     */
    public Object clone() throws CloneNotSupportedException {
        // This returns a new instance with every property unset; no values are copied from this
        // object. super.clone is not called, so CloneNotSupportedException is never thrown here.
        return new DTCOOrderOutImpl();
    }

    /**
     * Get this parameter as string
     *
     * @return This parameter as a list of "/name=value" entries if the system property
     *         "logiwebAPI.toStringDump" is set, otherwise the default string.
     */
    public String toString() {
        // Boolean.getBoolean is true only when the system property exists and equals "true",
        // ignoring case. It is read on every call, so the dump can be switched on or off while
        // running.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
            // 1300 is only the initial capacity; the buffer grows if the dump is longer.
            StringBuffer sb = new StringBuffer(1300);
            sb.append("/DriverId=");
            // The dump uses the defaulting getters. Unset numbers print as 0, unset strings print
            // as nothing and unset flags print as false, while unset dates print as null.
            sb.append(getDriverId());
            sb.append("/DriverIdentNumber=");
            sb.append(getDriverIdentNumber());
            sb.append("/DriverCardNumber=");
            sb.append(getDriverCardNumber());
            sb.append("/DriverLastName=");
            sb.append(getDriverLastName());
            sb.append("/DriverFirstName=");
            sb.append(getDriverFirstName());
            sb.append("/DriverDisplayedName=");
            sb.append(getDriverDisplayedName());
            sb.append("/VehicleDenotation=");
            sb.append(getVehicleDenotation());
            sb.append("/RemoteDownloadAllowed=");
            sb.append(isRemoteDownloadAllowed());
            sb.append("/LastSuccessfullDownloadDate=");
            sb.append(getLastSuccessfullDownloadDate());
            sb.append("/DaysTillNextDownload=");
            sb.append(getDaysTillNextDownload());
            sb.append("/OrderId=");
            sb.append(getOrderId());
            sb.append("/OrderedBy=");
            sb.append(getOrderedBy());
            sb.append("/OrderCreationDate=");
            sb.append(getOrderCreationDate());
            sb.append("/OrderState=");
            sb.append(getOrderState());
            sb.append("/OrderStateChangeDate=");
            sb.append(getOrderStateChangeDate());
            sb.append("/OrderStartDate=");
            sb.append(getOrderStartDate());
            sb.append("/OrderEndDate=");
            sb.append(getOrderEndDate());
            sb.append("/Automatic=");
            sb.append(isAutomatic());
            sb.append("/DCD=");
            sb.append(isDCD());
            sb.append("/All=");
            sb.append(isAll());
            sb.append("/New=");
            sb.append(isNew());
            sb.append("/Days=");
            sb.append(getDays());
            sb.append("/VehicleId=");
            sb.append(getVehicleId());
            sb.append("/CompanyId=");
            sb.append(getCompanyId());
            sb.append("/VehicleGroupId=");
            sb.append(getVehicleGroupId());
            sb.append("/Comment=");
            sb.append(getComment());
            return sb.toString();
        }
        // Without the system property, the string comes from GenericParameter.
        return super .toString();
    }
}
