package com.zenriro.logiweb.api.vehiclemasterdata;

/**<II_INTERFACE>Constants associated with the VOAProfiles interface defined by the
 * Logiweb API.</II_INTERFACE>*/
public interface VOAProfilesConstants {

  /** Use this constant when you want to sort by VOAProfileDenotation.*/
  public static final String SORT_VOA_PROFILE_DENOTATION="VOAProfileDenotation";

  /** Use this constant when you want to sort by VOAProfileLastChanged.*/
  public static final String SORT_VOA_PROFILE_LAST_CHANGED="VOAProfileLastChanged";

  /** Use this constant when you want to sort by VOAProfileVehicleClassId.*/
  public static final String SORT_VOA_PROFILE_VEHICLE_CLASS_ID="VOAProfileVehicleClass";

  /** Use this constant when you want to sort by VOAProfileTrafficModeId.*/
  public static final String SORT_VOA_PROFILE_TRAFFIC_MODE_ID="VOAProfileTrafficMode";

  
  /** Use this constant if you want to specify parameter with code 1 
   *  in a VOAProfile*/
  public static final int VOA_PROFILE_PARAM_BRAKING_RTRDR = 1;
  
  /** Use this constant if you want to specify parameter with code 2 
   *  in a VOAProfile*/
  public static final int VOA_PROFILE_PARAM_BRAKING = 2;

  /** Use this constant if you want to specify parameter with code 3 
   *  in a VOAProfile*/
  public static final int VOA_PROFILE_PARAM_BRAKING_DISTANCE= 3;

  /** Use this constant if you want to specify parameter with code 4 
   *  in a VOAProfile*/
  public static final int VOA_PROFILE_PARAM_FUEL_CONSUMPTION= 4;

  /** Use this constant if you want to specify parameter with code 5 
   *  in a VOAProfile*/
  public static final int VOA_PROFILE_PARAM_CRUISE_CONTROL= 5;

  /** Use this constant if you want to specify parameter with code 6 
   *  in a VOAProfile*/
  public static final int VOA_PROFILE_PARAM_RPM_PROFILE= 6;
  
  /** Use this constant if you want to specify parameter with code 7 
   *  in a VOAProfile*/
  public static final int VOA_PROFILE_PARAM_RPM_CRANKSHAFT= 7;
  
  /** Use this constant if you want to specify parameter with code 8 
   *  in a VOAProfile*/
  public static final int VOA_PROFILE_PARAM_OVERSPEED= 8;
  
  /** Use this constant if you want to specify parameter with code 9 
   *  in a VOAProfile*/
  public static final int VOA_PROFILE_PARAM_KICKDOWN= 9;
  
  /** Use this constant if you want to specify parameter with code 10 
   *  in a VOAProfile*/
  public static final int VOA_PROFILE_PARAM_OVERRUN= 10;
  
  /** Use this constant if you want to specify parameter with code 11 
   *  in a VOAProfile*/
  public static final int VOA_PROFILE_PARAM_IDLING= 11;
  
  /** Use this constant if you want to specify parameter with code 12 
   *  in a VOAProfile*/
  public static final int VOA_PROFILE_PARAM_ECONOMY_FACTOR= 12;

  
  /** Use this constant if you want to specify the vehicle class 
   *  "automatic" in a vehicle classification profile*/
  public static final int VOA_PROFILE_VEHICLE_CLASS_AUTOMATIC = 0;
  
  /** Use this constant if you want to specify the vehicle class 
   *  "heavy" in a vehicle classification profile*/
  public static final int VOA_PROFILE_VEHICLE_CLASS_HEAVY = 1;
  
  /** Use this constant if you want to specify the vehicle class 
   *  "middle" in a vehicle classification profile*/
  public static final int VOA_PROFILE_VEHICLE_CLASS_MIDDLE = 2;
  
  /** Use this constant if you want to specify the vehicle class 
   *  "light" in a vehicle classification profile*/
  public static final int VOA_PROFILE_VEHICLE_CLASS_LIGHT = 3;

  
  /** Use this constant if you want to specify the traffic mode 
   *  "automatic" in a vehicle classification profile*/
  public static final int VOA_PROFILE_TRAFFIC_MODE_AUTOMATIC = 0;
  
  /** Use this constant if you want to specify the traffic mode 
   *  "long" in a vehicle classification profile*/
  public static final int VOA_PROFILE_TRAFFIC_MODE_LONG = 1;
  
  /** Use this constant if you want to specify the traffic mode 
   *  "distribution" in a vehicle classification profile*/
  public static final int VOA_PROFILE_TRAFFIC_MODE_DISTRIBUTION = 2;
  
  /** Use this constant if you want to specify the traffic mode 
   *  "local" in a vehicle classification profile*/
  public static final int VOA_PROFILE_TRAFFIC_MODE_LOCAL = 3;
}
