package com.zenriro.logiweb.api.fleet;

/**
 * Feature numbers are not declared in numeric order and skip 27 and 29. Each value must stay
 * unique, because a feature is identified only by its number.
 */
public interface FleetConstants { 

  /**
   * Defines possible feature for search parameters: FEDF Position Request
   */
  public static final int FEATURE_POSITION_REQUEST = 11;

  /**
   * Defines possible feature for search parameters: FEDF Free Text - Sending free-text with date-time position 
   */
  public static final int FEATURE_FREE_TEXT = 1;

  /**
   * Defines possible feature for search parameters: FEDF Free Text including Order-Ident - Confirmation always by answer  
   */
  public static final int FEATURE_CONFIRMED_FREE_TEXT = 2;

  /**
   * Defines possible feature for search parameters: FEDF Route Guidance in FEDF Free Text Order - Confirmation always by answer
   */
  public static final int FEATURE_ROUTE_GUIDANCE = 5;

  /**
   * Defines possible feature for search parameters: FEDF Free Order including Order-Ident - Confirmation always by answer
   */
  public static final int FEATURE_FREE_ORDER = 3;

  /**
   * Defines possible feature for search parameters: FEDF Order with Route Guidance in FEDF *
   */
  public static final int FEATURE_ORDER_WITH_ROUTE_GUIDANCE = 4;

  /**
   * Defines possible feature for search parameters: Logistics LOGIWEB Order
   */
  public static final int FEATURE_LOGIWEB_ORDER = 13;

  /**
   * Defines possible feature for search parameters: Logistics LOGIWEB Order with Route Guidance
   */
  public static final int FEATURE_LOGIWEB_ORDER_WITH_ROUTE_GUIDANCE = 18;

  /**
   * Defines possible feature for search parameters: Analysis and history of communication in dialog (like email history)
   */
  public static final int FEATURE_MESSAGE_HISTORY = 21;

  /**
   * Defines possible feature for search parameters: Map for vehicle position, vehicle trace or route guidance
   */
  public static final int FEATURE_MAP = 19;

  /**
   * Defines possible feature for search parameters: Automatic route guidance based on order events
   */
  public static final int FEATURE_MAP_HISTORY = 20;

  /**
   * Defines possible feature for search parameters: Assignment of rules for events (submitting messages (via email, SMS, API etc.)
   */
  public static final int FEATURE_ASSIGN_EVENT_RULE = 22;

  /**
   * Defines possible feature for search parameters: Sharing user objects in customer group
   */
  public static final int FEATURE_SHARABLE_USER = 23;

  /**
   * Defines possible feature for search parameters: Sharing company objects in customer group
   */
  public static final int FEATURE_SHARABLE_COMPANY = 24;

  /**
   * Defines possible feature for search parameters: FEDF General Configuration Message
   */
  public static final int FEATURE_GENERAL_CONFIGURATION = 12;

  /**
   * Defines possible feature for search parameters: FEDF Configuration of Positioning Time Interval
   */
  public static final int FEATURE_TIME_INTERVAL_POSITION = 6;

  /**
   * Defines possible feature for search parameters: FEDF Configuration of Positioning Distance Interval
   */
  public static final int FEATURE_LENGTH_INTERVAL_POSITION = 7;

  /**
   * Defines possible feature for search parameters: FEDF Configuration of Daily Positioning Report
   */
  public static final int FEATURE_DAILY_POSITION = 8;

  /**
   * Defines possible feature for search parameters: FEDF Configuration of Positioning Time and Distance Interval
   */
  public static final int FEATURE_TIME_LENGTH_INTERVAL_POSITION = 9;

  /**
   * Defines possible feature for search parameters: FEDF Configuration of Automatic Positioning Time Boundary
   */
  public static final int FEATURE_TIME_BOUND_POSITION = 10;

  /**
   * Defines possible feature for search parameters: Command for counter-independent accumulation of an accumulation variable interval based
   */
  public static final int FEATURE_COUNTER_DEPENDENCY = 14;

  /**
   * Defines possible feature for search parameters: Command for counter-dependent and counter-independent accumulation based on counter evaluation
   */
  public static final int FEATURE_COUNTER_INDEPENDENT = 15;

  /**
   * Defines possible feature for search parameters: Command for counter-dependent accumulation based on counter evaluation
   */
  public static final int FEATURE_COUNTER_COUNTER_DEPENDENT = 16;

  /**
   * Defines possible feature for search parameters: Command for accumulation based on activities initiated by the driver via message field
   */
  public static final int FEATURE_COUNTER_MESSAGE_DEPENDENT = 17;

  /**
   * Defines possible feature for search parameters: Right to use the column oriented map
   */
  public static final int FEATURE_COLUMN_ORIENTED_DISPLAY = 0;

  /**
   * Defines possible feature for search parameters: Operation Analysis of a vehicle
   */
  public static final int FEATURE_VEHICLE_OPERATION_ANALYSIS = 25;

  /**
   * Defines possible feature for search parameters: Tour History of a Vehicle
   */
  public static final int FEATURE_VEHICLE_TOUR_HISTORY = 26;

  /**
   * Defines possible feature for search parameters: Enhanced logbook (LOGBOOK 2 integration!)
   */
  public static final int FEATURE_LOGBOOK2 = 28;

  /**
   * Defines possible feature for search parameters: Geofencing (fixed logistic entity intersections)
   */
  public static final int FEATURE_GEOFENCING = 30;

  /**
   * Defines possible feature for search parameters: LOGIWEB Order with Minitour (For LOGBOOK 2 integration only!)
   */
  public static final int FEATURE_LOGIWEB_ORDER_WITH_MINITOUR = 31;

  /**
   * Defines possible feature for search parameters: Vehicle Data Request
   */
  public static final int FEATURE_VEHICLE_DATA_REQUEST = 32;

  /**
   * Defines possible feature for search parameters: Request for a DTCO driver card file update
   */
  public static final int FEATURE_REQUEST_DTCO_UPDATE = 33;

  /**
   * Defines possible feature for search parameters: Configuring of automatic on-demand reports
   */
  public static final int FEATURE_VOA_AUTOREPORTS = 34;

  /**
   * Counter meter value is manually set
   */
  public static final int COUNTER_MODE_INDEPENDENT = 0;

  /**
   * Counter meter difference is added to existing meter value
   */
  public static final int COUNTER_MODE_COUNTER_DEPENDENT = 1;

  /**
   * Counter meter value is set full automatic via start/stop states
   */
  public static final int COUNTER_MODE_MESSAGE_DEPENDENT = 2;

  /**
   * These are public sort names. MessageImplConstants holds separate column strings for some of
   * the same fields, so renaming one side leaves the other unchanged.
   */
  public static final String SORT_VEHICLE_ID  = "VehicleId";
  public static final String SORT_COMPANY_ID  = "CompanyId";
  public static final String SORT_SEND_DATE   = "SendDate";
  public static final String SORT_MESSAGE_ID  = "Id";

  /**
   * POSITION is 0, so a primitive int message type that was never set cannot be told apart from a
   * position message.
   */
  public static final int MESSAGE_TYPE_POSITION           = 0;
  public static final int MESSAGE_TYPE_VEHICLE_DATA       = 118;
  public static final int MESSAGE_TYPE_ACCUMULATION_RESULT= 119;
  
  /**
   * Vehicle data parameter codes run contiguously from 0 to 3.
   */
  public static final int VDATAPARAM_MILEAGE_KM  = 0;
  public static final int VDATAPARAM_TOTAL_FUEL  = 1;
  public static final int VDATAPARAM_SPEED       = 2;
  public static final int VDATAPARAM_HEADING     = 3;
  
  /**
   * These sort names are for vehicle and driver listings. Like those above, they are plain strings
   * with no compile-time check against a field.
   */
  public static final String SORT_LAST_PROCESSED_MESSAGE_ID = "LastProcessedMessageId";
  public static final String SORT_DENOTATION = "Denotation";
  public static final String SORT_LAST_SEND_DATE = "LastSendDate";
  public static final String SORT_LAST_STATUS_DATE = "LastStatusDate";
  public static final String SORT_COUNTRY_OF_POSITION = "CountryOfPosition";
  public static final String SORT_POSITION_DESC = "PositionDesc";
  public static final String SORT_GROUP_ABRIDGEMENT = "GroupAbridgement";
  public static final String SORT_DRIVER_LAST_NAME = "DriverLastName";
  public static final String SORT_DRIVER_IDENT_NUMBER = "DriverIdentNumber";
  public static final String SORT_DRIVER_CARD_NUMBER = "DriverCardNumber";
  /**
   * Type codes start at 1, so 0 is never a valid type here.
   */
  public static final int TYPE_INTEGER    = 1;
  public static final int TYPE_FLOAT = 2;
  public static final int TYPE_BOOLEAN = 3;
  public static final int TYPE_DATE = 4;
  public static final int TYPE_STRING = 5;
  /**
   * The three modes run 0 to 2, from never through allow to force.
   */
  public static final int DEPDEFMODE_NEVER   = 0;
  public static final int DEPDEFMODE_ALLOW   = 1;
	public static final int DEPDEFMODE_FORCE   = 2;


}
