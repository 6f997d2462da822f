/*
 * Collects the string names used to filter and sort orders, the order type codes, the feature
 * indexes and the order state numbers used across the order API. The filter and sort names are
 * property names. The address filter names match the property names OrderAddressOutImpl registers
 * for slots 1 to 14, and three of the sort names serve as the fixed Alias in the interval filter
 * classes.
 */
package com.zenriro.logiweb.api.order;

public interface OrderConstants
{
    public static final String FILTER_ORDER_TYPE                    = "OrderType";
    /**
     * These address filter values equal the property names in OrderAddressOutImpl; for example,
     * FILTER_ADDRESS_ZIP_CODE and slot 6 are both ZipCode.
     */
    public static final String FILTER_ADDRESS_NAME                  = "Name";
    public static final String FILTER_ADDRESS_ABRIDGEMENT           = "Abridgement";
    public static final String FILTER_ADDRESS_STREET                = "Street";
    public static final String FILTER_ADDRESS_STREET_NUMBER         = "StreetNumber";
    public static final String FILTER_ADDRESS_COUNTRY_CODE          = "CountryCode";
    public static final String FILTER_ADDRESS_ZIP_CODE              = "ZipCode";
    public static final String FILTER_ADDRESS_CITY                  = "City";
    public static final String FILTER_ADDRESS_DISTRICT              = "District";
    public static final String FILTER_ADDRESS_DETAIL                = "Detail";
    public static final String FILTER_ADDRESS_REMARK                = "Remark";
    public static final String FILTER_ADDRESS_CONTACT               = "Contact";
    public static final String FILTER_ADDRESS_PHONE                 = "Phone";
    public static final String FILTER_ADDRESS_FAX                   = "Fax";
    public static final String FILTER_ADDRESS_CELLULAR_PHONE        = "CellularPhone";
    public static final String FILTER_DETAILS                       = "Details";
    public static final String FILTER_EXTERNAL_NUMBER               = "ExternalNumber";
    public static final String FILTER_MINITOUR_EXTERNAL_NUMBER      = "MiniTourExternalNumber";
    public static final String FILTER_CONTRACTOR                    = "Contractor";
    public static final String FILTER_CONTRACTOR_NUMBER             = "ContractorNumber";
    public static final String FILTER_VEHICLE_DENOTATION            = "VehicleDenotation";
    public static final String FILTER_FIXED_PROCEDURE               = "FixedProcedure";
    /**
     * These three are declared final static rather than static final; the modifiers mean the same
     * in either order.
     */
    public final static String FILTER_REJECTION_ALLOWED             = "RejectionAllowed";
    public final static String FILTER_AUTO_NAVIGATION_ENABLED       = "AutoNavigationEnabled";
    public final static String FILTER_ACKNOWLEDGE_REQUIRED          = "AcknowledgeRequired";
    
    public static final String SORT_ORDER_ID                        = "OrderId";
    public static final String SORT_DETAILS                         = "Details";
    public static final String SORT_EXTERNAL_NUMBER                 = "ExternalNumber";
    public static final String SORT_MINITOUR_EXTERNAL_NUMBER        = "MiniTourExternalNumber";
    public static final String SORT_MINITOUR_ID                     = "MiniTourId";
    public static final String SORT_MINITOUR_ORDER_POSITION         = "MiniTourOrderPosition";
    public static final String SORT_CONTRACTOR                      = "Contractor";
    public static final String SORT_CONTRACTOR_NUMBER               = "ContractorNumber";
    public static final String SORT_VEHICLE_DENOTATION              = "VehicleDenotation";
    /**
     * Used as the Alias property of OrderFilterByLastProcessedMessageId. The next two constants
     * play the same role for the order-state-id and state-change-date interval filters, the latter
     * with the value LastStateChangeDate.
     */
    public final static String SORT_LAST_PROCESSED_MESSAGE_ID       = "LastProcessedMessageId";
    public final static String SORT_LAST_PROCESSED_ORDER_STATE_ID   = "LastProcessedOrderStateId";
    public final static String SORT_LAST_STATE_CHANGE               = "LastStateChangeDate";
    public final static String SORT_DRIVER_IDENT_NUMBER             = "DriverIdentNumber";
    public final static String SORT_DRIVER_CARD_NUMBER              = "DriverCardNumber";
    
    /**
     * FILTER_ID, FILTER_ORDER_ID and SORT_ORDER_ID all hold OrderId, so either filter constant
     * selects the same field.
     */
    public static final String FILTER_ID                            = "OrderId";
    public static final String FILTER_ORDER_ID                      = "OrderId";
    public static final String FILTER_MINITOUR_ID                   = "MiniTourId";
    public static final String FILTER_MINITOUR_STATE                = "MiniTourState";
    
    
    public static final String SORT_TIME_STAMP                      = "TimeStamp";
    public static final String SORT_ORDER_STATE_ID                  = "OrderStateId";
    
    /**
     * Type codes are strings, not ints, and their values are not contiguous: 0, 2, 3 and 4.
     */
    public static final String TYPE_TRANSPORT                       = "3";
    public static final String TYPE_SERVICE                         = "4";
    public static final String TYPE_DEFAULT                         = "2";
    public static final String TYPE_BASIC                           = "0";
    
    /**
     * Feature indexes run without gaps from 0 to 10, eleven values in all.
     */
    public static final int     FEATURE_EDITABLE                    = 0;
    public static final int     FEATURE_DELETABLE                   = 1;
    public static final int     FEATURE_SENDABLE                    = 2;
    public static final int     FEATURE_LOCATABLE                   = 3;
    public static final int     FEATURE_ASSIGNED_CANCELLABLE        = 4;
    public static final int     FEATURE_SENT_ACTIVE_CANCELLABLE     = 5;
    public static final int     FEATURE_VEHICLE_ASSIGNABLE          = 6;
    public static final int     FEATURE_ARCHIVABLE                  = 7;
    public static final int     FEATURE_ROUTE_GUIDANCE              = 8;
    public static final int     FEATURE_MINI_TOUR_ASSIGNABLE        = 9;
    public static final int     FEATURE_MINI_TOUR_REMOVABLE         = 10;

    /**
     * State numbers run from 0 to 7 and then jump to 20 and 21, so code that loops over states or
     * sizes arrays by state cannot assume a contiguous range.
     */
    public static final int     STATE_UNASSIGNED                    = 0;
    public static final int     STATE_ASSIGNED                      = 1;
    public static final int     STATE_SENT                          = 2;
    public static final int     STATE_ACTIVE                        = 3;
    public static final int     STATE_FINISHED                      = 4;
    public static final int     STATE_CANCELLED                     = 5;
    public static final int     STATE_DELETED                       = 6;
    public static final int     STATE_ARCHIVED                      = 7;
    public static final int     STATE_IN_PROCESS                    = 20;
    public static final int     STATE_INCOMPLETE                    = 21;
}
