/*
 * Holds string keys for order address fields, each prefixed LWAD_: one for each text field of
 * OrderAddressIn from Name to CellularPhone, plus a Search key that has no matching field there.
 */
package com.zenriro.logiweb.api.order;

/*package*/ interface OrderAddressImplConstants {

    public static final String Filter_Name =          "LWAD_NAME";
    public static final String Filter_Abridgement =   "LWAD_SHORTNAME";
    public static final String Filter_Street =        "LWAD_STREET";
    public static final String Filter_StreetNumber =  "LWAD_NUMBER";
    public static final String Filter_CountryCode =   "LWAD_ISO_COUNTRY";
    public static final String Filter_ZipCode =       "LWAD_ZIPCODE";
    /**
     * The key names do not follow the field names one to one; City maps to a key ending LOCATION,
     * and CountryCode to one ending ISO_COUNTRY.
     */
    public static final String Filter_City =          "LWAD_LOCATION";
    public static final String Filter_District =      "LWAD_DISTRICT";
    public static final String Filter_Detail =        "LWAD_DETAIL";
    public static final String Filter_Remark =        "LWAD_REMARK";
    public static final String Filter_Contact =       "LWAD_CONTACT";
    public static final String Filter_Phone =         "LWAD_PHONE";
    public static final String Filter_Fax =           "LWAD_FAX";
    public static final String Filter_CellularPhone = "LWAD_MOBILEPHONE";
    public static final String Filter_Search =        "LWAD_SEARCH";
}
