/*
 * Two groups of integer codes, period types and bases, each numbered 0 to 2, so a bare value
 * doesn't reveal its group.
 */
package com.zenriro.logiweb.api.maintenance;

public interface MaintenanceConstants
{

    public static final int PERIOD_TYPE_DAILY = 0;
    public static final int PERIOD_TYPE_WEEKLY = 1;
    public static final int PERIOD_TYPE_MONTHLY = 2;
    public static final int DATE_BASED = 0;
    public static final int KM_BASED = 1;
    public static final int OTHERS = 2;
}
