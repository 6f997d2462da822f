package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class CompanyLogBookEntryGrantingIn
    extends GenericParameter
{

    /**
     * There are three fixed slots: 0 CompanyId, 1 LogBookEntryTypeId and 2 VehicleId. Each stays
     * null until its setter runs.
     */
    public CompanyLogBookEntryGrantingIn()
    {
        // ^^^ init input object
        super("CompanyLogBookEntryGrantingIn",3);
        // +++ Set standard properties!
        // +++ Company
        this.setIntegerProperty(0,"CompanyId",null);
        // +++ Logbook Entry Type
        this.setIntegerProperty(1,"LogBookEntryTypeId",null);
        // +++ Vehicle
        this.setIntegerProperty(2,"VehicleId",null);
    }

    /**
     * Subclasses pass the number of their own extra slots, which follow the fixed three. With
     * paramlistPos 2 the total is 5 and the extra slots are 3 and 4.
     */
    protected CompanyLogBookEntryGrantingIn(String msgName,
                                            int paramlistPos)
    {
        // ^^^ init input object
        super(msgName,paramlistPos + 3);
        // +++ Set standard properties!
        // +++ Company
        this.setIntegerProperty(0,"CompanyId",null);
        // +++ Logbook Entry Type
        this.setIntegerProperty(1,"LogBookEntryTypeId",null);
        // +++ Vehicle
        this.setIntegerProperty(2,"VehicleId",null);
    }

    // >>>>> doc.Normal Attribute
    // Filter id for company
    // <<<<<
    public void setCompanyId(int Value)
    {
        // Only int setters exist here, so a value once set cannot be put back to null through this
        // class.
        this.changeProperty(0,new Integer( Value ));
    }

    // >>>>> doc.Normal Attribute
    // Filter Logbook entry type reference (null means not set)
    // <<<<<
    public void setLogBookEntryTypeId(int Value)
    {
        this.changeProperty(1,new Integer( Value ));
    }

    // >>>>> doc.Normal Attribute
    // Filter vehicle's id. May be no vehicle (mean set to null)
    // <<<<<
    public void setVehicleId(int Value)
    {
        this.changeProperty(2,new Integer( Value ));
    }
}
