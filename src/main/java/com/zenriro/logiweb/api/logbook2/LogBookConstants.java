package com.zenriro.logiweb.api.logbook2;

/**
 * Contains constants of the module 'logbook2'.
 */

public interface LogBookConstants {

	/**
	 * FILTER_ and SORT_ values are plain string keys that are matched as written. Changing a value
	 * changes the key itself, not just the constant.
	 */
	static final public String FILTER_IDENT_NUMBER = "IdentNumber"; // NOI18N
	static final public String FILTER_CARD_NUMBER = "CardNumber"; // NOI18N
	static final public String FILTER_LAST_NAME = "LastName"; // NOI18N
	static final public String FILTER_FIRST_NAME = "FirstName"; // NOI18N
	static final public String FILTER_PHONE = "Phone"; // NOI18N
	static final public String FILTER_EMAIL = "Email"; // NOI18N
	static final public String FILTER_REMARK = "Remark"; // NOI18N
	static final public String SORT_DRIVER_ID = "DriverId"; // NOI18N
	static final public String SORT_DRIVER_IDENT_NUMBER = "DriverIdentNumber"; // NOI18N
	static final public String SORT_DRIVER_CARD_NUMBER = "DriverCardNumber"; // NOI18N
	static final public String SORT_DRIVER_LAST_NAME = "DriverLastName"; // NOI18N
	static final public String SORT_DRIVER_FIRST_NAME = "DriverFirstName"; // NOI18N
	static final public String SORT_DRIVER_LANGUAGE = "DriverLanguage"; // NOI18N
	static final public String SORT_DRIVER_COUNTRY = "DriverCountry"; // NOI18N
	static final public String SORT_DRIVER_PHONE = "DriverPhone"; // NOI18N
	static final public String SORT_DRIVER_EMAIL = "DriverEmail"; // NOI18N
	static final public String SORT_DRIVER_REMARK = "DriverRemark"; // NOI18N
	static final public String SORT_VEHICLE_LAST_POSITION_DATE = "VehicleLastPositionDate"; // NOI18N
	static final public String SORT_ENTRY_ID = "EntryId"; // NOI18N
	static final public String SORT_ENTRY_TIME_STAMP = "EntryTimeStamp"; // NOI18N
	static final public String SORT_ENTRY_MAIN_STATUS = "EntryMainStatus"; // NOI18N
	static final public String SORT_ENTRY_STATUS_CODE = "EntryStatusCode"; // NOI18N
	static final public String SORT_VEHICLE_ID = "VehicleId"; // NOI18N
	static final public String SORT_VEHICLE_DENOTATION = "VehicleDenotation"; // NOI18N

	// Enumeration for EntryOut.MainStatus:

	static final public int MAINSTATUS_LOGIN = 6;
	/**
	 * MainStatus codes are not in declaration order: LOGIN is 6 and LOGOUT is 0. That makes 0,
	 * which EntryOutImpl.getMainStatus also returns when unset, read as logout.
	 */
	static final public int MAINSTATUS_LOGOUT = 0;
	/**
	 * DRIVE to REST share codes 1 to 3 with DTCO_STATUS_. Code 4 is BREAK here but STANDBY there,
	 * and 5 is UNACC here but UNKNOWN there, so the two sets are not interchangeable.
	 */
	static final public int MAINSTATUS_DRIVE = 1;
	static final public int MAINSTATUS_WORK = 2;
	static final public int MAINSTATUS_REST = 3;
	static final public int MAINSTATUS_BREAK = 4;
	static final public int MAINSTATUS_UNACC = 5;

	static final public String SORT_RESULTSET_DATE = "ResultDate"; // NOI18N

	/** value of Enum: drive */
	static final public int DTCO_STATUS_DRIVE = 1;
	/** value of Enum: work */
	static final public int DTCO_STATUS_WORK = 2;
	/** value of Enum: rest */
	static final public int DTCO_STATUS_REST = 3;
	/** value of Enum: standby */
	static final public int DTCO_STATUS_STANDBY = 4;
	/** value of Enum: unknown */
	static final public int DTCO_STATUS_UNKNOWN = 5;

	/** value of Enum: unknown */
	static final public int DTCO_STATSOURCE_UNKNOWN = 0;
	/** value of Enum: dtco */
	static final public int DTCO_STATSOURCE_DTCO = 1;
	/** value of Enum: navi */
	static final public int DTCO_STATSOURCE_NAVI = 2;

	/** value of Enum: unknown */
	static final public int DTCO_REMVALID_UNKNOWN = -1;
	/** value of Enum: no current data available */
	static final public int DTCO_REMVALID_NO_CURRENT_DATA = 0;
	/** value of Enum: ok */
	static final public int DTCO_REMVALID_OK = 1;

	/** value of Enum: updated, ok */
	static final public int DTCO_REMUPDATE_UPDATED_OK = 0;
	/** value of Enum: waiting for update */
	static final public int DTCO_REMUPDATE_WAITING = 1;
	/** value of Enum: update failed, timeout */
	static final public int DTCO_REMUPDATE_TIMEOUT = 2;

	/** value of Enum: unknown */
	static final public int DTCO_REMSOURCE_UNKNOWN = 0;
	/** value of Enum: REM drive */
	static final public int DTCO_REMSOURCE_REM_DRIVE = 1;
	/** value of Enum: REM co-driver */
	static final public int DTCO_REMSOURCE_REM_CNDRV = 2;
	/** value of Enum: weekly rest */
	static final public int DTCO_REMSOURCE_WEEKRDT = 3;
	/** value of Enum: working week rest */
	static final public int DTCO_REMSOURCE_WORKWEEKRDT = 4;
}
