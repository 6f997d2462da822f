package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api.locate.PositionOut;
import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

//################################################################################
// Class       : OrderAddressOut
// Parent      : BaseInterface
public interface OrderAddressOut extends BaseInterface
{
    /**
     * OrderAddressOutImpl.equals compares nothing but this key.
     */
    public OrderAddressKey getKey();
    
    public int getId();
    // Shortcut for key.getId()
    
    public String getName();
    
    public String getAbridgement();
    
    public String getStreet();
    
    public String getStreetNumber();
    
    public String getCountryCode();
    
    public String getZipCode();
    
    public String getCity();
    
    public String getDistrict();
    
    public String getDetail();
    
    public String getRemark();
    
    public String getContact();
    
    public String getPhone();
    
    public String getFax();
    
    public String getCellularPhone();
    
    /**
     * May be null. Check isPositionSet first.
     */
    public PositionOut getPosition();
    
    public boolean isPositionSet();
    
    /**
     * Unlike the string getters, the dates are returned as stored and are null when unset.
     */
    public Date getScheduledTimeBegin();
    
    public Date getScheduledTimeEnd();
    
    /**
     * The Obj variants named below exist on OrderAddressOutImpl only, not on this interface.
     */
    public boolean isWithNavigation();
    // Shortcut for getWithNavigationObj() but return an primitiv type.
    
    public boolean isNavigationPossible();
    // Shortcut for getNavigationPossibleObj() but return an primitiv type.
    
    public int getMapPositionX();
    // Shortcut for getMapPositionXObj() but return an primitiv type.
    
    public int getMapPositionY();
    // Shortcut for getMapPositionYObj() but return an primitiv type.
    
    public String toString();
    
}
