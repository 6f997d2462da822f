package com.zenriro.logiweb.api.logbook;

/**
 * Each Filter_ name ends with the alias of the matching filter class, for example Filter_VehicleId
 * and alias "VehicleId". The _INDIC values belong to the ...Set filters.
 * Filter_LogBookEntryTypeCode and Sort_LogBookEntryTypeCode share one value.
 */
interface CompanyLogBookEntryGrantingImplConstants
{

    // >>>>> doc.Normal Attribute
    // Filter id for company
    // <<<<<
    public static final String Filter_CompanyId = "DTI_ID";
    // >>>>> doc.Normal Attribute
    // Filter Logbook entry type reference (null means not set)
    // <<<<<
    public static final String Filter_LogBookEntryTypeId = "LWLBET_ID";
    // >>>>> doc.Null Indicator
    // Filter null for Logbook entry type reference (means search not set value)
    // <<<<<
    public static final String Filter_LogBookEntryTypeIdSet = "LWLBET_ID_INDIC";

    // >>>>> doc.Normal Attribute
    // Filter logbook entry code
    // <<<<<
    public static final String Filter_LogBookEntryTypeCode = "LWLBET_CODE";
    // >>>>> doc.Normal Attribute
    // Filter vehicle's id. May be no vehicle (mean set to null)
    // <<<<<
    public static final String Filter_VehicleId = "TM_ID";
    // >>>>> doc.Null Indicator
    // Filter null for vehicle reference (means search not set value)
    // <<<<<
    public static final String Filter_VehicleIdSet = "TM_ID_INDIC";

    // >>>>> alt.Logbook Sort Atributes

    // >>>>> doc.Sort Attribute
    // Sort by company abridgement
    // <<<<<
    public static final String Sort_CompanyAbridgement = "DTI_KRZ_BEZ";
    // >>>>> doc.Sort Attribute
    // Sort by company denotation
    // <<<<<
    public static final String Sort_CompanyDenotation = "DTI_BEZ";
    // >>>>> doc.Sort Attribute
    // Sort by logbook entry type code
    // <<<<<
    public static final String Sort_LogBookEntryTypeCode = "LWLBET_CODE";
    // >>>>> doc.Sort Attribute
    // Sort by logbook entry type description
    // <<<<<
    public static final String Sort_LogBookEntryTypeDescription = "LWLBET_DESCRIPTION";
    // >>>>> doc.Sort Attribute
    // Sort by vehicle denotation
    // <<<<<
    public static final String Sort_VehicleDenotation = "TM_KENNZEICHEN";
    // >>>>> end.Logbook Sort Atributes

}
