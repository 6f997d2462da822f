/*
 * Maps readable filter and sort names to identifier strings for entry queries. Filter and sort
 * keys for the same field share a value, as with Filter_EntryId and Sort_EntryId. The driver sort
 * keys carry the same values as those in the driver statistics constants, such as LWDR_ID.
 */
package com.zenriro.logiweb.api.logbook2;

interface EntryImplConstants {
   String Filter_EntryId = "LWLBE2_ID";
   String Filter_DriverId = "LWDR_ID";
   String Filter_VehicleId = "TM_ID";
   String Filter_TimeStamp = "LWLBE2_TIMESTAMP";
   String Sort_EntryId = "LWLBE2_ID";
   String Sort_EntryTimeStamp = "LWLBE2_TIMESTAMP";
   String Sort_EntryMainStatus = "LWLBE2_MAINSTATUS_CODE";
   String Sort_EntryStatusCode = "LWLBE2_SPECIFIC_CODE";
   String Sort_VehicleId = "TM_ID";
   String Sort_VehicleDenotation = "TM_KENNZEICHEN";
   String Sort_DriverId = "LWDR_ID";
   String Sort_DriverIdentNumber = "LWDR_IDENT_NUMBER";
   String Sort_DriverCardNumber = "LWDR_CARD_NUMBER";
   String Sort_DriverLastName = "LWDR_LAST_NAME";
   String Sort_DriverFirstName = "LWDR_FIRST_NAME";
   String Sort_DriverLanguage = "LWDR_ISO_LANGUAGE";
   String Sort_DriverCountry = "LWDR_ISO_COUNTRY";
   String Sort_DriverPhone = "LWDR_PHONE_NUMBER";
   String Sort_DriverEmail = "LWDR_EMAIL";
   String Sort_DriverRemark = "LWDR_REMARK";
}
