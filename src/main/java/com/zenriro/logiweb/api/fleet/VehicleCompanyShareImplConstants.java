/*
 * Maps vehicle and company filter and sort keys to shared field codes.
 */
package com.zenriro.logiweb.api.fleet;

interface VehicleCompanyShareImplConstants {
    String Filter_VehicleId = "TM_ID";
    String Filter_CompanyId = "DTI_ID";
    String Sort_VehicleId = "TM_ID";
    String Sort_CompanyId = "DTI_ID";
}
