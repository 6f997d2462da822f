/*
 * Integer codes 1 to 5 that MarkerFactory matches against the vehicle's DTCO status.
 */
package com.caltelix.map.marker;

public interface MarkerDTCOStateConstants {
    public static final int DTCO_STATUS_DRIVE = 1;
    public static final int DTCO_STATUS_WORK = 2;
    public static final int DTCO_STATUS_REST = 3;
    public static final int DTCO_STATUS_STANDBY = 4;
    public static final int DTCO_STATUS_UNKNOWN = 5;
}
