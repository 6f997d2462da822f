package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Output interface for querying selection
 *
 */
public interface CompanyLogBookEntryGrantingOut
    extends BaseInterface
{

    /**
     * Attribute:company's id
     *
     * @return company's id
     *
     */
    public int getCompanyId();

    /**
     * Attribute:company's abridgement
     *
     * @return company's abridgement
     *
     */
    public String getCompanyAbridgement();

    /**
     * Attribute:company's denotation
     *
     * @return company's denotation
     *
     */
    public String getCompanyDenotation();

    /**
     * Attribute:Logbook entry type reference (null means not set)
     *
     * @return Logbook entry type reference (null means not set)
     */
    public int getLogBookEntryTypeId();

    /**
     * This method tests if parameter "LogBookEntryTypeId" (Logbook entry type reference (null means not set)) was set previously before getLogBookEntryTypeId() can be invoked.
     *
     * @return false if Logbook entry type reference (null means not set) property is not set
     */
    public boolean isLogBookEntryTypeIdSet();

    /**
     * Attribute:Logbook entry type code
     *
     * @return Logbook entry type code
     *
     */
    public String getLogBookEntryTypeCode();

    /**
     * Attribute:Logbook entry type description
     *
     * @return Logbook entry type description
     *
     */
    public String getLogBookEntryTypeDescription();

    /**
     * Attribute:vehicle reference (null means not set)
     *
     * @return vehicle reference (null means not set)
     */
    public int getVehicleId();

    /**
     * This method tests if parameter "VehicleId" (vehicle reference (null means not set)) was set previously before getVehicleId() can be invoked.
     *
     * @return false if vehicle reference (null means not set) property is not set
     */
    public boolean isVehicleIdSet();

    /**
     * Attribute:vehicle denotation
     *
     * @return vehicle denotation
     *
     */
    public String getVehicleDenotation();

    /**
     * Output string dump is nice for log debugging purposes.
     */
    public String toString();

}
