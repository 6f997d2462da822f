package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Interface to access the dto the API returns<p>
 * <p><p>
 * <p><b> DTCOOrder-Export</b></p>
 * <p>PROPERTY NAME                         - TYPE              -           DESCRIPTION</p>
 * <p>"DriverId"                            - int            -   ID of the driver</p>
 * <p>"DriverIdentNumber"                   - String            -   Ident-Number of the driver</p>
 * <p>"DriverCardNumber"                    - String            -   Card-Number of the driver</p>
 * <p>"DriverLastName"                      - String            -   Last-Name of the driver</p>
 * <p>"DriverFirstName"                     - String            -   First-Name of the driver</p>
 * <p>"DriverDisplayedName"                 - String            -   Displayed-Name of the driver</p>
 * <p>"VehicleDenotation"                   - String            -   Denotation of the vehicle</p>
 * <p>"RemoteDownloadAllowed"                   - boolean            -   Is remote download allowed</p>
 * <p>"LastSuccessfullDownloadDate"               - java.util.Date       -   Date of the last successful download</p>
 * <p>"DaysTillNextDownload"           - int            -   The number of days till the next download</p>
 * <p>"OrderId"           			    - int            -   The order id of working file entry.</p>
 * <p>"OrderedBy"               - String            -   Who has ordered this order (User)</p>
 * <p>"OrderCreationDate"         - Date            -   When was this order placed</p>
 * <p>"OrderState"           	    - int            -   Current State of the order</p>
 * <p>"OrderStateChangeDate"        - Date            -   When was the state of this order changed</p>
 * <p>"OrderStartDate"              - Date     -   Start date of the order</p>
 * <p>"OrderEndDate"                - Date            -   End date of the order</p>
 * <p>"Automatic"           - boolean            -   Is this an automatic order</p>
 * <p>"DCD"                           - boolean            -   DCD flag</p>
 * <p>"All"                           - boolean            -   All flag</p>
 * <p>"New"                           - boolean            -   New flag</p>
 * <p>"Days"                          - int            -   Number of days</p>
 * <p>"VehicleId"                          - int            -   The id of the vehicle</p>
 * <p>"CompanyId"                          - int            -   The id of the company</p>
 * <p>"VehicleGroupId"                          - int            -   The id of the vehicle-group</p>
 * <p>"Comment"                          - String            -   The comment of this order</p>
 *
 */
public interface DTCOOrderOut extends BaseInterface {

    /**
     * Get the "DriverId" property of this parameter
     *
     * @return The ID of the driver
     */
    int getDriverId();

    /**
     * Get the "DriverIdentNumber" property of this parameter
     *
     * @return Ident-Number of the driver
     */
    String getDriverIdentNumber();

    /**
     * Get the "DriverCardNumber" property of this parameter
     *
     * @return Card-Number of the driver
     */
    String getDriverCardNumber();

    /**
     * Get the "DriverLastName" property of this parameter
     *
     * @return Last-Name of the driver
     */
    String getDriverLastName();

    /**
     * Get the "DriverFirstName" property of this parameter
     *
     * @return First-Name of the driver
     */
    String getDriverFirstName();

    /**
     * Get the "DriverDisplayedName" property of this parameter
     *
     * @return Displayed-Name of the driver
     */
    String getDriverDisplayedName();

    /**
     * Get the "VehicleDenotation" property of this parameter
     *
     * @return Denotation of the vehicle
     */
    String getVehicleDenotation();

    /**
     * Get the "RemoteDownloadAllowed" property of this parameter
     *
     * @return Is remote download allowed
     */
    boolean isRemoteDownloadAllowed();
    
    /**
     * Get the "LastSuccessfullDownloadDate" property of this parameter
     *
     * @return Date of the last successful download
     */
    java.util.Date getLastSuccessfullDownloadDate();

    /**
     * Get the "DaysTillNextDownload" property of this parameter
     *
     * @return The number of days till the next download
     */
    int getDaysTillNextDownload();

    /**
     * Get the "OrderId" property of this parameter
     *
     * @return The order id of working file entry.
     */
    int getOrderId();

    /**
     * Get the "OrderedBy" property of this parameter
     *
     * @return Who has ordered this order (User)
     */
    String getOrderedBy();

    /**
     * Get the "OrderCreationDate" property of this parameter
     *
     * @return When was this order placed
     */
    java.util.Date getOrderCreationDate();

    /**
     * Get the "OrderState" property of this parameter
     *
     * @return Current State of the order
     */
    int getOrderState();

    /**
     * Get the "OrderStateChangeDate" property of this parameter
     *
     * @return When was the state of this order changed
     */
    java.util.Date getOrderStateChangeDate();

    /**
     * Get the "OrderStartDate" property of this parameter
     *
     * @return Start date of the order
     */
    java.util.Date getOrderStartDate();

    /**
     * Get the "OrderEndDate" property of this parameter
     *
     * @return End date of the order
     */
    java.util.Date getOrderEndDate();

    /**
     * Get the "Automatic" property of this parameter
     *
     * @return Is this an automatic order
     */
    boolean isAutomatic();

    /**
     * Get the "DCD" property of this parameter
     *
     * @return DCD flag
     */
    boolean isDCD();
    
    /**
     * Get the "All" property of this parameter
     *
     * @return All flag
     */
    boolean isAll();
    
    /**
     * Get the "New" property of this parameter
     *
     * @return New flag
     */
    boolean isNew();

    /**
     * Get the "Days" property of this parameter
     *
     * @return Number of days
     */
    int getDays();
    
    /**
     * Get the "VehicleId" property of this parameter
     *
     * @return The id of the vehicle
     */
    int getVehicleId();
    
    /**
     * Get the "CompanyId" property of this parameter
     *
     * @return The id of the company
     */
    int getCompanyId();
    
    /**
     * Get the "VehicleGroupId" property of this parameter
     *
     * @return The id of the vehicle-group
     */
    int getVehicleGroupId();

    /**
     * Get the "Comment" property of this parameter
     *
     * @return The comment of this order
     */
    String getComment();

    /**
     * Get this parameter as string
     *
     * @return This parameter as a list of "/name=value" entries.
     */
    String toString();

}
