/*
 * Maps readable sort names to the identifier strings used for ordering driver statistics. Every
 * constant except Sort_ResultDate has the same value as the driver sort key of the same name in
 * the entry constants.
 */
package com.zenriro.logiweb.api.logbook2;

interface DriverStatisticsImplConstants {
   String Sort_ResultDate = "SORT_RESULTSET_DATE";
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
