/*
 * Carries one order address as 22 indexed properties on a GenericParameter: slot 0 is the
 * OrderAddressKey, slots 1 to 14 are address and contact strings, 15 a PositionOut, 16 and 17 the
 * scheduled time window, 18 and 19 navigation flags, and 20 and 21 map coordinates. The public
 * getters serve the OrderAddressOut interface and turn unset values into defaults, while the
 * setters write slots through changeProperty. Identity comes from the key alone: getId and equals
 * both delegate to it.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api.locate.PositionOut;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

//################################################################################
// Class       : OrderAddressOutImpl
// Parent      : GenericParameter
class OrderAddressOutImpl extends GenericParameter implements Cloneable, OrderAddressOut
{
    OrderAddressOutImpl()
    {
        // The slot count is 22, indexes 0 to 21. Adding a property means raising this count,
        // registering it here and extending checkNames and toString in the same index order.
        super("OrderAddressOut", 22);
        // The Key and Position slots are registered with setGPProperty plus an interface class,
        // unlike the plainly typed slots around them.
        setGPProperty(    0, "Key", null, OrderAddressKey.class);
        setStringProperty(1, "Name", null);
        setStringProperty(2, "Abridgement", null);
        setStringProperty(3, "Street", null);
        setStringProperty(4, "StreetNumber", null);
        setStringProperty(5, "CountryCode", null);
        setStringProperty(6, "ZipCode", null);
        setStringProperty(7, "City", null);
        setStringProperty(8, "District", null);
        setStringProperty(9, "Detail", null);
        setStringProperty(10, "Remark", null);
        setStringProperty(11, "Contact", null);
        setStringProperty(12, "Phone", null);
        setStringProperty(13, "Fax", null);
        setStringProperty(14, "CellularPhone", null);
        setGPProperty(    15, "Position", null, PositionOut.class);
        setDateProperty(16, "ScheduledTimeBegin", null);
        setDateProperty(17, "ScheduledTimeEnd", null);
        setBooleanProperty( 18, "WithNavigation", null);
        setBooleanProperty( 19, "NavigationPossible", null);
        setIntegerProperty( 20, "MapPositionX", null);
        setIntegerProperty( 21, "MapPositionY", null);
    }
    
    public OrderAddressKey getKey()
    {
        return (OrderAddressKey) getPropertyValue(0);
    }
    
    public String getName()
    {
        // Null becomes the empty string here and in the other string getters for slots 1 to 14, so
        // an unset Name returns "" and callers never receive null from these.
        String tmp_str = (String) getPropertyValue(1);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public String getAbridgement()
    {
        String tmp_str = (String) getPropertyValue(2);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public String getStreet()
    {
        String tmp_str = (String) getPropertyValue(3);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public String getStreetNumber()
    {
        String tmp_str = (String) getPropertyValue(4);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public String getCountryCode()
    {
        String tmp_str = (String) getPropertyValue(5);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public String getZipCode()
    {
        String tmp_str = (String) getPropertyValue(6);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public String getCity()
    {
        String tmp_str = (String) getPropertyValue(7);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public String getDistrict()
    {
        String tmp_str = (String) getPropertyValue(8);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public String getDetail()
    {
        String tmp_str = (String) getPropertyValue(9);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public String getRemark()
    {
        String tmp_str = (String) getPropertyValue(10);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public String getContact()
    {
        String tmp_str = (String) getPropertyValue(11);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public String getPhone()
    {
        String tmp_str = (String) getPropertyValue(12);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public String getFax()
    {
        String tmp_str = (String) getPropertyValue(13);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public String getCellularPhone()
    {
        String tmp_str = (String) getPropertyValue(14);
        if (tmp_str == null) {
            return "";
        }
        else {
            return tmp_str;
        }
    }
    
    public PositionOut getPosition()
    {
        // Returns null when no position was stored; isPositionSet tests exactly that condition.
        return (PositionOut) getPropertyValue(15);
    }
    public boolean isPositionSet()
    {
        // True whenever slot 15 holds any PositionOut, whatever its contents.
        if (getPropertyValue(15) == null) {
            return false;
        }
        return true;
    }
    
    public Date getScheduledTimeBegin()
    {
        // Dates come back as stored, with no default, so both time window getters may return null.
        return (Date) getPropertyValue(16);
    }
    
    public Date getScheduledTimeEnd()
    {
        return (Date) getPropertyValue(17);
    }
    
    /**
     * Only this Obj variant exposes the unset state. isWithNavigation reports null as false, so
     * through the interface an unset flag and an explicit false look the same.
     */
    public Boolean getWithNavigationObj()
    {
        return (Boolean) getPropertyValue(18);
    }
    public boolean isWithNavigation() 
    {
        Boolean tmp_bool = (Boolean) getPropertyValue(18);
        if (tmp_bool == null) {
            return false;
        }
        else {
            return tmp_bool.booleanValue();
        }
    }
    
    public Boolean getNavigationPossibleObj()
    {
        return (Boolean) getPropertyValue(19);
    }
    public boolean isNavigationPossible() 
    {
        Boolean tmp_bool = (Boolean) getPropertyValue(19);
        if (tmp_bool == null) {
            return false;
        }
        else {
            return tmp_bool.booleanValue();
        }
    }
    
    public int getMapPositionX()
    {
        // Unset coordinates come back as 0, which cannot be told apart from a stored 0;
        // getMapPositionXObj returns the raw null instead.
        Integer tmp_int = (Integer) getPropertyValue(20);
        if (tmp_int == null) {
            return 0;
        }
        else {
            return tmp_int.intValue();
        }
    }
    
    public Integer getMapPositionXObj()
    {
        return (Integer) getPropertyValue(20);
    }
    
    public int getMapPositionY()
    {
        Integer tmp_int = (Integer) getPropertyValue(21);
        if (tmp_int == null) {
            return 0;
        }
        else {
            return tmp_int.intValue();
        }
    }
    
    public Integer getMapPositionYObj()
    {
        return (Integer) getPropertyValue(21);
    }
    
    
    
    public int getId()
    {
        // Goes through the key, so it throws NullPointerException when slot 0 is null or when the
        // key's own Id is null.
        return getKey().getId();
    }
    
    public void setKey(OrderAddressKey Key)
    {
        // Replacing the key changes what equals and getId report for this object, since both read
        // slot 0.
        changeProperty(0, Key);
    }
    public void setName(String Name)
    {
        changeProperty(1, Name);
    }
    public void setAbridgement(String Abridgement)
    {
        changeProperty(2, Abridgement);
    }
    public void setStreet(String Street)
    {
        changeProperty(3, Street);
    }
    public void setStreetNumber(String StreetNumber)
    {
        changeProperty(4, StreetNumber);
    }
    public void setCountryCode(String CountryCode)
    {
        changeProperty(5, CountryCode);
    }
    public void setZipCode(String ZipCode)
    {
        changeProperty(6, ZipCode);
    }
    public void setCity(String City)
    {
        changeProperty(7, City);
    }
    public void setDistrict(String District)
    {
        changeProperty(8, District);
    }
    public void setDetail(String Detail)
    {
        changeProperty(9, Detail);
    }
    public void setRemark(String Remark)
    {
        changeProperty(10, Remark);
    }
    public void setContact(String Contact)
    {
        changeProperty(11, Contact);
    }
    public void setPhone(String Phone)
    {
        changeProperty(12, Phone);
    }
    public void setFax(String Fax)
    {
        changeProperty(13, Fax);
    }
    public void setCellularPhone(String CellularPhone)
    {
        changeProperty(14, CellularPhone);
    }
    public void setPosition(PositionOut Position)
    {
        changeProperty(15, Position);
    }
    public void setScheduledTimeBegin(Date ScheduledTimeBegin)
    {
        changeProperty(16, ScheduledTimeBegin);
    }
    public void setScheduledTimeEnd(Date ScheduledTimeEnd)
    {
        changeProperty(17, ScheduledTimeEnd);
    }
    public void setWithNavigation(Boolean withNavigation)
    {
        changeProperty(18, withNavigation);
    }
    public void setNavigationPossible(Boolean navigationPossible)
    {
        changeProperty(19, navigationPossible);
    }
    public void setMapPositionX(Integer MapPositionX)
    {
        changeProperty(20, MapPositionX);
    }
    /**
     * The int overloads box the value before storing, so either overload leaves an Integer in the
     * slot.
     */
    public void setMapPositionX(int MapPositionX)
    {
        changeProperty(20, new Integer(MapPositionX));
    }
    public void setMapPositionY(Integer MapPositionY)
    {
        changeProperty(21, MapPositionY);
    }
    public void setMapPositionY(int MapPositionY)
    {
        changeProperty(21, new Integer(MapPositionY));
    }
    // ================================================================
    
    
    protected boolean checkNames()
    {
        // Checks all 22 slot names in index order and stops at the first mismatch, guarding the
        // fixed indexes that every getter and setter uses.
        if (getPropertyName(0).equals("Key") == false) {
            return false;
        }
        if (getPropertyName(1).equals("Name") == false) {
            return false;
        }
        if (getPropertyName(2).equals("Abridgement") == false) {
            return false;
        }
        if (getPropertyName(3).equals("Street") == false) {
            return false;
        }
        if (getPropertyName(4).equals("StreetNumber") == false) {
            return false;
        }
        if (getPropertyName(5).equals("CountryCode") == false) {
            return false;
        }
        if (getPropertyName(6).equals("ZipCode") == false) {
            return false;
        }
        if (getPropertyName(7).equals("City") == false) {
            return false;
        }
        if (getPropertyName(8).equals("District") == false) {
            return false;
        }
        if (getPropertyName(9).equals("Detail") == false) {
            return false;
        }
        if (getPropertyName(10).equals("Remark") == false) {
            return false;
        }
        if (getPropertyName(11).equals("Contact") == false) {
            return false;
        }
        if (getPropertyName(12).equals("Phone") == false) {
            return false;
        }
        if (getPropertyName(13).equals("Fax") == false) {
            return false;
        }
        if (getPropertyName(14).equals("CellularPhone") == false) {
            return false;
        }
        if (getPropertyName(15).equals("Position") == false) {
            return false;
        }
        if (getPropertyName(16).equals("ScheduledTimeBegin") == false) {
            return false;
        }
        if (getPropertyName(17).equals("ScheduledTimeEnd") == false) {
            return false;
        }
        if (getPropertyName(18).equals("WithNavigation") == false) {
            return false;
        }
        if (getPropertyName(19).equals("NavigationPossible") == false) {
            return false;
        }
        if (getPropertyName(20).equals("MapPositionX") == false) {
            return false;
        }
        if (getPropertyName(21).equals("MapPositionY") == false) {
            return false;
        }
        return true;
    }

    public boolean equals(Object obj)
    {
        // Equality uses only the key, so two addresses with the same Id and OrderId but different
        // streets are equal. This object's key must be set, because getKey().equals is called on
        // it.
        if (obj instanceof OrderAddressOutImpl) {
            return getKey().equals(((OrderAddressOutImpl) obj).getKey());
        }
        else {
            return false;
        }
    }
    
    
    public Object clone() throws CloneNotSupportedException
    {
        return new OrderAddressOutImpl();
    }
    
    public String toString()
    {
        // The dump uses the defaulting getters, so unset strings print empty, flags print false
        // and coordinates print 0, while a null Key or Position appends the text null.
        if (Boolean.getBoolean("logiwebAPI.toStringDump"))
        {
            // 1100 is only the initial capacity; the StringBuffer grows if the dump is longer.
            StringBuffer buf = new StringBuffer(1100);
            buf.append("/Key="               );
            buf.append(getKey()               );
            buf.append("/Name="               );
            buf.append(getName()               );
            buf.append("/Abridgement="               );
            buf.append(getAbridgement()               );
            buf.append("/Street="               );
            buf.append(getStreet()               );
            buf.append("/StreetNumber="               );
            buf.append(getStreetNumber()               );
            buf.append("/CountryCode="               );
            buf.append(getCountryCode()               );
            buf.append("/ZipCode="               );
            buf.append(getZipCode()               );
            buf.append("/City="               );
            buf.append(getCity()               );
            buf.append("/District="               );
            buf.append(getDistrict()               );
            buf.append("/Detail="               );
            buf.append(getDetail()               );
            buf.append("/Remark="               );
            buf.append(getRemark()               );
            buf.append("/Contact="               );
            buf.append(getContact()               );
            buf.append("/Phone="               );
            buf.append(getPhone()               );
            buf.append("/Fax="               );
            buf.append(getFax()               );
            buf.append("/CellularPhone="               );
            buf.append(getCellularPhone()               );
            buf.append("/Position="               );
            buf.append(getPosition()               );
            buf.append("/ScheduledTimeBegin="               );
            buf.append(getScheduledTimeBegin()               );
            buf.append("/ScheduledTimeEnd="               );
            buf.append(getScheduledTimeEnd()               );
            buf.append("/WithNavigation="               );
            buf.append( isWithNavigation()               );
            buf.append("/NavigationPossible="               );
            buf.append( isNavigationPossible()               );
            buf.append("/MapPositionX="               );
            buf.append( getMapPositionX()               );
            buf.append("/MapPositionY="               );
            buf.append( getMapPositionY()               );               
            return buf.toString();
        }
        // Without the dump flag the address shows as its name, which is the empty string when Name
        // is unset.
        return getName();
    }
}
