package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter on the vehicle id of a granting. Slot 0 holds the alias and slot 1 the list of ids, so
 * super is given 2.
 */
public class CompanyLogBookEntryGrantingFilterByVehicleId
    extends CompanyLogBookEntryGrantingFilter
    implements FieldFilter
{

    /**
     * Constructor with Value parameter
     *
     * @param Value vehicle ids to filter by
     */
    public CompanyLogBookEntryGrantingFilterByVehicleId(int[] Value)
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterByVehicleId",2);
        // +++ Filter Alias
        int[] FAliasV = new int[Value.length];
        // Copied into a new array, so the caller's array can change afterwards. A null array
        // throws NullPointerException when the copy is sized, and an empty one gives an empty
        // list.
        for(int i = 0; i < Value.length; i++)
        {
            FAliasV[i] = Value[i];
        }
        this.setIntegerArrayProperty(1,"Value",FAliasV);
        this.setStringProperty(0,"Alias",
                               "VehicleId");
    }

    /**
     * Constructor with Value parameter
     *
     * @param Value vehicle id to filter by
     */
    public CompanyLogBookEntryGrantingFilterByVehicleId(int Value)
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterByVehicleId",2);
        // +++ Filter Alias
        int[] FAliasV = new int[1];
        // A single id becomes a one-element list, like the array constructor.
        FAliasV[0] = Value;
        this.setIntegerArrayProperty(1,"Value",FAliasV);
        this.setStringProperty(0,"Alias",
                               "VehicleId");
    }

    /**
     * Default constructor with no parameters
     *
     */
    public CompanyLogBookEntryGrantingFilterByVehicleId()
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterByVehicleId",2);
        // +++ Filter Alias
        this.setIntegerArrayProperty(1,"Value",null);
        this.setStringProperty(0,"Alias",
                               "VehicleId");
    }

}
