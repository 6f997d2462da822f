/*
 * Public string names that callers pass to pick address fields for filtering or sorting. Each
 * FILTER_ and SORT_ value is the same string as the matching property name declared in AddressIn,
 * such as "Name" or "CellularPhone". AddressImplConstants holds an LWAD_ code under a name built
 * from the same field.
 */
package com.zenriro.logiweb.api.address;

public interface AddressConstants
{
   public static final String FILTER_NAME = "Name";
   public static final String FILTER_ABRIDGEMENT = "Abridgement";
   public static final String FILTER_EXTERNAL_NUMBER = "ExternalNumber";
   public static final String FILTER_STREET = "Street";
   public static final String FILTER_STREET_NUMBER = "StreetNumber";
   public static final String FILTER_COUNTRY_CODE = "CountryCode";
   public static final String FILTER_ZIP_CODE = "ZipCode";
   public static final String FILTER_CITY = "City";
   public static final String FILTER_DISTRICT = "District";
   public static final String FILTER_DETAIL = "Detail";
   /**
    * Remark can be filtered on but has no SORT_ counterpart below.
    */
   public static final String FILTER_REMARK = "Remark";
   public static final String FILTER_CONTACT = "Contact";
   public static final String FILTER_PHONE = "Phone";
   public static final String FILTER_FAX = "Fax";
   public static final String FILTER_CELLULAR_PHONE = "CellularPhone";
   public static final String SORT_NAME = "Name";
   public static final String SORT_ABRIDGEMENT = "Abridgement";
   public static final String SORT_EXTERNAL_NUMBER = "ExternalNumber";
   public static final String SORT_STREET = "Street";
   public static final String SORT_STREET_NUMBER = "StreetNumber";
   public static final String SORT_COUNTRY_CODE = "CountryCode";
   public static final String SORT_ZIP_CODE = "ZipCode";
   public static final String SORT_CITY = "City";
   public static final String SORT_DISTRICT = "District";
   public static final String SORT_DETAIL = "Detail";
   public static final String SORT_CONTACT = "Contact";
   public static final String SORT_PHONE = "Phone";
   public static final String SORT_FAX = "Fax";
   public static final String SORT_CELLULAR_PHONE = "CellularPhone";
   /**
    * The two sort keys below have no FILTER_ constant here; filtering on them goes through
    * AddressFilterByShownAsPOI and AddressFilterByReverseLocateCatchRadiusSet, whose Alias values
    * are these same strings.
    */
   public static final String SORT_SHOWN_AS_POI = "ShownAsPOI";
   public static final String SORT_REVERSE_LOCATE_ENABLED = "ReverseLocateCatchRadiusSet";
}
