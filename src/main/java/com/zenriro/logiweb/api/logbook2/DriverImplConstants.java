/*
 * Maps the filter aliases and sort keys used by the implementation classes to fixed string keys;
 * fields of an interface are implicitly public, static and final, and the interface itself is
 * visible only within its package.
 */
package com.zenriro.logiweb.api.logbook2;

/**
 * Filter and sort constants used by the implementation classes.
 */
interface DriverImplConstants {
    /**
     * Several filter keys share their value with a sort key, for example Filter_LastName and
     * Sort_DriverLastName are both "LWDR_LAST_NAME".
     */
    public static final String Filter_IdentNumber = "LWDR_IDENT_NUMBER";
    public static final String Filter_CardNumber = "LWDR_CARD_NUMBER";
    public static final String Filter_LastName = "LWDR_LAST_NAME";
    public static final String Filter_FirstName = "LWDR_FIRST_NAME";
    public static final String Filter_Phone = "LWDR_PHONE_NUMBER";
    public static final String Filter_Email = "LWDR_EMAIL";
    public static final String Filter_Remark = "LWDR_REMARK";
    public static final String Filter_Search = "LWDR_SEARCH";
    public static final String Filter_DriverId = "LWDR_ID";

    /**
     * Sort_DriverLanguage and Sort_DriverCountry have no filter counterpart, and Filter_Search has
     * no sort counterpart.
     */
    public static final String Sort_DriverId = "LWDR_ID";
    public static final String Sort_DriverIdentNumber = "LWDR_IDENT_NUMBER";
    public static final String Sort_DriverCardNumber = "LWDR_CARD_NUMBER";
    public static final String Sort_DriverLastName = "LWDR_LAST_NAME";
    public static final String Sort_DriverFirstName = "LWDR_FIRST_NAME";
    public static final String Sort_DriverLanguage = "LWDR_ISO_LANGUAGE";
    public static final String Sort_DriverCountry = "LWDR_ISO_COUNTRY";
    public static final String Sort_DriverPhone = "LWDR_PHONE_NUMBER";
    public static final String Sort_DriverEmail = "LWDR_EMAIL";
    public static final String Sort_DriverRemark = "LWDR_REMARK";

    /**
     * Entry sort keys carry a separate prefix from the driver keys.
     */
    public static final String Sort_EntryId = "LWLBE2_ID";
    public static final String Sort_EntryTimeStamp = "LWLBE2_TIMESTAMP";
    public static final String Sort_EntryMainStatus = "LWLBE2_MAINSTATUS_CODE";
    public static final String Sort_EntryStatusCode = "LWLBE2_SPECIFIC_CODE";

    /**
     * Vehicle sort keys use yet another prefix.
     */
    public static final String Sort_VehicleId = "TM_ID";
    public static final String Sort_VehicleDenotation = "TM_KENNZEICHEN";
    public static final String Sort_VehicleLastPositionDate = "TM_LAST_GPS_SENDE_ZEIT";

}
