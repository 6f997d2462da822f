package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter on whether the vehicle id is set. Its alias matches the suffix of Filter_VehicleIdSet.
 */
public class CompanyLogBookEntryGrantingFilterByVehicleIdSet
    extends CompanyLogBookEntryGrantingFilter
    implements FieldFilter
{

    /**
     * Constructor with Value parameter
     *
     * @param Value whether the vehicle id is set
     */
    public CompanyLogBookEntryGrantingFilterByVehicleIdSet(boolean Value)
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterByVehicleIdSet",2);
        // +++ Filter Alias
        this.setStringProperty(0,"Alias",
                               "VehicleIdSet");
        // Boxed so that the default constructor can store null in the same slot.
        this.setBooleanProperty(1,"Value",new Boolean(Value));
    }

    /**
     * Default constructor with no parameters
     *
     */
    public CompanyLogBookEntryGrantingFilterByVehicleIdSet()
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterByVehicleIdSet",2);
        // +++ Filter Alias
        this.setStringProperty(0,"Alias",
                               "VehicleIdSet");
        this.setBooleanProperty(1,"Value",null);
    }

}
