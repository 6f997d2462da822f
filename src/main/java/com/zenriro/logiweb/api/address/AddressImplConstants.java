/*
 * Package-private LWAD_ codes, one per filterable or sortable address field, named after the
 * public constant or filter Alias for the same field.
 */
package com.zenriro.logiweb.api.address;

interface AddressImplConstants
{
   String Filter_Name = "LWAD_NAME";
   String Filter_Abridgement = "LWAD_SHORTNAME";
   String Filter_ExternalNumber = "LWAD_EXT_NUMBER";
   String Filter_Street = "LWAD_STREET";
   String Filter_StreetNumber = "LWAD_NUMBER";
   String Filter_CountryCode = "LWAD_ISO_COUNTRY";
   String Filter_ZipCode = "LWAD_ZIPCODE";
   String Filter_City = "LWAD_LOCATION";
   String Filter_District = "LWAD_DISTRICT";
   String Filter_Detail = "LWAD_DETAIL";
   String Filter_Remark = "LWAD_REMARK";
   String Filter_Contact = "LWAD_CONTACT";
   String Filter_Phone = "LWAD_PHONE";
   String Filter_Fax = "LWAD_FAX";
   String Filter_CellularPhone = "LWAD_MOBILEPHONE";
   /**
    * From here the codes match the Alias strings fixed by the AddressFilterBy classes, such as
    * "Search" and "AddressId"; the first four of these have no Sort_ code.
    */
   String Filter_Search = "LWAD_SEARCH";
   String Filter_LocatingPrecision = "LWAD_GEO_PRECISION";
   String Filter_LocatingState = "LWAD_GEO_STATE";
   String Filter_AddressId = "LWAD_ID";
   String Filter_ShownAsPOI = "LWAD_IS_POI";
   String Filter_ReverseLocateCatchRadiusSet = "LWAD_CATCH_RADIUS_INDIC";
   // Sort static constants
   String Sort_Name = "LWAD_NAME";
   /**
    * Like Sort_Name above, each Sort_ code equals the Filter_ code of the same field, so a field
    * has one code whether it is filtered or sorted.
    */
   String Sort_Abridgement = "LWAD_SHORTNAME";
   String Sort_ExternalNumber = "LWAD_EXT_NUMBER";
   String Sort_Street = "LWAD_STREET";
   String Sort_StreetNumber = "LWAD_NUMBER";
   String Sort_CountryCode = "LWAD_ISO_COUNTRY";
   String Sort_ZipCode = "LWAD_ZIPCODE";
   String Sort_City = "LWAD_LOCATION";
   String Sort_District = "LWAD_DISTRICT";
   String Sort_Detail = "LWAD_DETAIL";
   String Sort_Contact = "LWAD_CONTACT";
   String Sort_Phone = "LWAD_PHONE";
   String Sort_Fax = "LWAD_FAX";
   String Sort_CellularPhone = "LWAD_MOBILEPHONE";
   String Sort_ShownAsPOI = "LWAD_IS_POI";
   String Sort_ReverseLocateCatchRadiusSet = "LWAD_CATCH_RADIUS_INDIC";

}
