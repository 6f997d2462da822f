package com.zenriro.logiweb.api.geofencing;

/**
 * Constants used by service Geofencing 
 */
public interface GeofencingConstants {


   /**
    * Type of Area: circle.
    */
   int AREATYPE_CIRCLE = 1;
   /**
    * Type of Area: polygon.
    */
   int AREATYPE_POLYGON = 2;
   
   /**
    * Message behaviour: send a message if the vehicle enters the area.
    */
   int MSGBEHAVIOUR_ENTRY = 1;
   /**
    * Message behaviour: send a message if the vehicle exits the area.
    */
   int MSGBEHAVIOUR_EXIT = 2;
   /**
    * Message behaviour: send a message if the vehicle enters and exits the area.
    */
   int MSGBEHAVIOUR_BOTH = 3;

   /**
    * Status of an Assignment: inactive.
    */
   int ASSIGNMENTSTATUS_INACTIVE = 0;
   /**
    * Status of an Assignment: activating.
    */
   int ASSIGNMENTSTATUS_ACTIVATING = 1;
   /**
    * Status of an Assignment: active.
    */
   int ASSIGNMENTSTATUS_ACTIVE = 2;
   /**
    * Status of an Assignment: de-activating.
    */
   int ASSIGNMENTSTATUS_DEACTIVATING = 3;


   /**
    * Status of an Area: not used.
    */
   int AREASTATUS_UNUSED = 0;
   /**
    * Status of an Area: inactive.
    */
   int AREASTATUS_INACTIVE = 1;
   /**
    * Status of an Area: active.
    */
   int AREASTATUS_ACTIVE = 2;
   
   /**
    * Sort Area list by Name.
    */
   public static final String SORT_DENOTATION = "Denotation";
   
   /**
    * Sort Area list by Type.
    */
   public static final String SORT_TYPE = "Type";
   
   /**
    * Sort Assignment list by Id.
    */
   public static final String SORT_ID = "Id";
   
   /**
    * Sort Assignment list by Message Behaviour.
    */
   public static final String SORT_MSGBEHAVIOUR = "MessageBehaviour";
   
   /**
    * Sort Assignment list by Message Delay.
    */
   public static final String SORT_MSGDELAY = "MessageDelay";
   
   /**
    * Sort Assignment list by Start Date.
    */
   public static final String SORT_START_DATE = "StartDate";
   
   /**
    * Sort Assignment list by End Date.
    */
   public static final String SORT_END_DATE = "EndDate";
   
   /**
    * Sort Assignment list by Assignment Status.
    */
   public static final String SORT_STATUS = "Status";
   
   /**
    * Sort Assignment list by Message Time.
    */
   public static final String SORT_LAST_MSG_TIME = "LastMessageTimeStamp";
   
   /**
    * Sort Assignment list by Vehicle Number.
    */
   public static final String SORT_VEHICLE_DENOTATION = "VehicleDenotation";
   
}
