package com.zenriro.logiweb.api.vehicledata;

/**
 * This interface defines sort keys and data types that used in vehicle data.
 */
public interface VehicleDataConstants {

    /**
     * Sort parameter: Sort results by start date. For the meaning of start
     * values see VehicleDataItemOut class details.
     */
    public static final String SORT_START_DATE = "StartDate";

    /**
     * Sort parameter: Sort results by End date. For the meaning of end values
     * see VehicleDataItemOut class details.
     */
    public static final String SORT_END_DATE = "EndDate";

    /**
     * Sort parameter: Sort results by Latest date. For the meaning of latest
     * value see VehicleDataItemOut class details.
     */
    public static final String SORT_LATEST_DATE = "LatestDate";

    /**
     * Sort parameter: Sort results by vehicle name.
     */
    public static final String SORT_VEHICLE_DENOTATION = "VehicleDenotation";

    /**
     * Sort parameter: Sort results by vehicle group name.
     */
    public static final String SORT_VEHICLE_GROUP_DENOTATION = "VehicleGroupDenotation";

    /**
     * Data type: string
     */
    public static final int TYPE_STRING = 5;

    /**
     * Data type: integer
     */
    public static final int TYPE_INTEGER = 1;

    /**
     * Data type: float
     */
    public static final int TYPE_FLOAT = 2;

    /**
     * Data type: boolean
     */
    public static final int TYPE_BOOLEAN = 3;

    /**
     * Data type: date
     */
    public static final int TYPE_DATE = 4;

}
