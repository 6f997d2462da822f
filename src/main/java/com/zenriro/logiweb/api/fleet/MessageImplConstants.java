/*
 * Pairs names used for sorting and filtering messages with internal string keys. Sort_SendDate and
 * Filter_SendDate share one value, as do Sort_Id and Filter_MessageId.
 */
package com.zenriro.logiweb.api.fleet;

interface MessageImplConstants {
    String Sort_VehicleDenotation = "TM_KENNZEICHEN";
    String Sort_SendDate = "TKM_SENDEDATUM";
    String Sort_Id = "TKM_ID";
    String Sort_LAND_CountryOfPosition = "TM_GPS_COUNTRYCODE";
    String Sort_PositionDesc = "SORT_ORT";

    String Filter_MessageId = "TKM_ID";
    String Filter_VehicleId = "TM_ID";
    String Filter_SendDate = "TKM_SENDEDATUM";
    String Filter_Inbound = "TKM_INBOUND";
    String Filter_MessageType = "TKM_NEW_MSGTYPE";
    String Filter_Simulated = "IS_SIMULATED";
}
