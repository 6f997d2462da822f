package com.zenriro.logiweb.api.dtcodownload;

/**
 * Interface for internal usage<p>
 * <p>
 * All usable constants for DTCOOrder
 * <p>
 */
interface DTCOOrderImplConstants {

    /*
     * DRIVER FILTER
     */
    /// Filter for the driver ident-number
    String Filter_DriverIdentNumber = "LWDR_IDENT_NUMBER";
    /// Filter for the driver last-name
    String Filter_DriverLastName = "LWDR_LAST_NAME";
    /// Filter for the driver first-name
    String Filter_DriverFirstName = "LWDR_FIRST_NAME";

    /*
     * VEHICLE FILTER
     */
    /// Filter for the company id
    String Filter_CompanyId = "TMTYP_DTI_ID";
    /// Filter for the vehicle-group id
    String Filter_VehicleGroupId = "TM_TMTYP_ID";

    /*
     * IDENTITY FILTER
     */
    /// Filter for the vehicle id
    String Filter_VehicleId = "RD_TM_ID";
    /// Filter for the driver id
    String Filter_DriverId = "LWDR_ID";

    /*
     * CARD-NUMBER FILTER
     */
    /// Filter for the driver card-number
    String Filter_DriverCardNumber = "LWDR_CARD_NUMBER";

    /*
    * DCD FILTER
    */
    /// Filter for the DCD download flag
    String Filter_DCD = "RD_IS_DCD_DL";

    /*
     * ARCHIVED FILTER
     */
    /// Filter for archived flag of working file entries
    String Filter_Archived = "RD_IS_ARCHIVED";
    /// Filter for the last downloaded date of an driver/vehicle
    String Filter_DownloadedAt = "RD_DL_DATE";

    /*
     * DATE FILTER
     */
    /// Filter for the start of the date interval
    String Filter_StartDate = "FML_VON";
    /// Filter for the end of the date interval
    String Filter_EndDate = "FML_BIS";

    /// Search filter
    String Filter_Search = "DTCO_SEARCH";

    /// Sort elements
    String Sort_DriverIdentNumber = "LWDR_IDENT_NUMBER";
    /**
     * The sort keys below share one namespace with the filter keys above, and several repeat a
     * filter key exactly, such as the driver card-number and name keys.
     */
    String Sort_DriverCardNumber = "LWDR_CARD_NUMBER";
    String Sort_DriverLastName = "LWDR_LAST_NAME";
    String Sort_DriverFirstName = "LWDR_FIRST_NAME";
    String Sort_DriverDisplayedName = "LWDR_DISPLAYED_NAME";
    /**
     * This vehicle sort key differs from Filter_VehicleId, so the vehicle filter key cannot be
     * reused for sorting.
     */
    String Sort_VehicleId = "FML_TMID";
    String Sort_VehicleDenotation = "FML_KENNZEICHEN";
    String Sort_OrderDate = "RD_LAST_SUCCESSFUL";
    String Sort_DaysTillNextDownload = "RD_DAYS";
    String Sort_OrderId = "RD_ORDER_ID";
    String Sort_OrderState = "RD_STATUS";
    String Sort_OrderBy = "FML_USER";
    /**
     * This is the same key as Filter_DownloadedAt, so sorting and filtering by the last download
     * date refer to one field.
     */
    String Sort_OrderSuccessfulAt = "RD_DL_DATE";
    String Sort_OrderComment = "RD_ORDER_COMMENT";

}
