package com.zenriro.logiweb.api.logbook;

/**
 * @exclude
 * @notpublished
 * Filter identifiers for the object type LogBookEntryParameter
 */
interface LogBookEntryParameterImplConstants {

    /**
     * Filter identifier to retrieve log book entry parameters by Id
     */
    String Filter_LogBookEntryParameterId = "LWLBEP_ID";

    /**
     * Sort identifier to order a log book entry parameter list by code
     */
    String Sort_LogBookEntryParameterCode = "LWLBEP_CODE";

    /**
     * Sort identifier to order a log book entry parameter list by description
     */
    String Sort_LogBookEntryParameterDescription = "LWLBEP_DESCRIPTION";

}
