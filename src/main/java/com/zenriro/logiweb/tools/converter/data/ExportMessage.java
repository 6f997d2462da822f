package com.zenriro.logiweb.tools.converter.data;

import com.zenriro.common.util.StringUtilities;

import java.util.ArrayList;
import java.util.Date;

/**
 * Holds information on messages that are to be written out. 
 * The message type is a bit mask combination of the type constants,
 * so that bitmask matching can be applied.
 * 
 */
public class ExportMessage extends Message {
    /** 
    Type constant for free text messages.
    */
    public static final long FREE_TEXT = 0x01;
    /** 
    Type constant for position messages.
    */
    public static final long POSITION = 0x02;
    /** 
    Type constant for status message.
    */
    public static final long STATUS = 0x04;
    /** 
    Type constant for order status message, eventually a subtype.
    */
    public static final long ORDER_STATUS = 0x08;
    
    /** 
    Type constant for vehicle data messages
    */
    public static final long VEHICLE_DATA = 0x10;
    
    /** 
    Type constant for acknowledge message.
    */
    public static final long ACKNOWLEDGE = 0x8000L;
    
    /** 
    Type constants for geofence messages.
    */
    public static final long GEOFENCE = 0x76L;
    
    /** 
    Order status sent (new).
    */
    public static final long ORDER_STATUS_SENT = 0x100L | ORDER_STATUS;
    /** 
    Order status active.
    */
    public static final long ORDER_STATUS_ACTIVE = 0x200L | ORDER_STATUS;
    /** 
    Order status cancelled.
    */
    public static final long ORDER_STATUS_CANCELLED = 0x400L | ORDER_STATUS;
    /** 
    Order status finished.
    */
    public static final long ORDER_STATUS_FINISHED = 0x800L | ORDER_STATUS;

    private String description; // used in free text message

    private String driverRemTime;

    private String stateUpdate; // used in status message

    private Double heading; // heading angle of vehicle [degrees]

    private Boolean inbound; // true on inbound, false on outbound

    /**
     * Flags are tested as (type & FLAG) == FLAG, so a subtype such as ORDER_STATUS_ACTIVE (0x208)
     * also carries the ORDER_STATUS bit (0x08).
     */
    private long type; // FREE_TEXT, POSITION, STATUS, or ORDER_STATUS
                       // or a combination of it

    private Integer messageID; // used in free text message

    private String driverIdentNumber; // the id of the driver that holds the 
                                      // vehicle (truck)
    
    private String countryOfPosition; // country where position was reported

    private Double longitude; // longitude [WGS84 degrees]
    
    private Double latitude; // latitude [WGS84 degrees]

    private String positionDescription; // used in free text and position message

    private Date sendDate; // used in free text, position, and status message

    private Integer messageType; // used in status message

    private Integer vehicleStatus; // used in status message
    
    private String oldVehicleStatus; // used in vehicle data message

    private Date oldStatusDate; // date of last change of vehicle status

    private Double mileageKM; // used in vehicle data message
    
    private Double speed; // used in vehicle data message
    
    private Double totalFuel; // used in vehicle data message
    
    /**
     * Constructs message object of specified type.
     * The type is a bit mask combination of the 
     * constants FREE_TEXT, POSITION, STATUS, and ORDER_STATUS.
     * 
     * @param pType type of message
     */
    public ExportMessage(long pType) {
        // The type is taken as given; nothing checks that it is built from the constants above.
        this.type = pType;
    }

    /** 
     * Sets message type. This overrides any previous set
     * message types.
     * 
     * @param pType type of message
     */
    public void setType(long pType) {
        // Replaces all bits; e.g. setType(STATUS) on a type of 0x06 leaves 0x04.
        this.type = pType;
    }

    /**
     * Adds message type. This can be changed again by
     * calling setType().
     * 
     * @param pType type of message
     */
    public void addType(long pType) {
        // Keeps the existing bits; e.g. POSITION (0x02) plus addType(STATUS) gives 0x06. Adding a
        // flag that is already set changes nothing.
        this.type |= pType;
    }

    /** 
     * Gets message type.
     * 
     * @return type of message
     */
    public long getType() {
        return type;
    }

    /** 
     * Returns <CODE>String</CODE> representation of message type.
     * 
     */
    public String getTypeName() {
        return ExportMessage.getTypeName(type);
    }

    /** 
     * Returns an <CODE>ArrayList</CODE> of <CODE>String</CODE>s,
     * each entry bearing the <CODE>String</CODE> representation
     * of the respective message type.
     * 
     */
    protected static ArrayList getTypeNames(long type) {
        // Returns a new list on each call. Names come in the fixed order of the checks below, not
        // in the order the bits were set.
        ArrayList list = new ArrayList();

        if ((type & FREE_TEXT) == FREE_TEXT) {
            list.add("free text");
        }
        if ((type & POSITION) == POSITION) {
            list.add("position");
        }
        if ((type & STATUS) == STATUS) {
            list.add("status");
        }
        // Subtype names are looked up only under the ORDER_STATUS bit. Each subtype constant
        // includes that bit, so a match needs both bits, e.g. 0x208 yields "order status, active".
        // The bit 0x100 without 0x08 adds no name.
        if ((type & ORDER_STATUS) == ORDER_STATUS) {
            list.add("order status");
            if ((type & ORDER_STATUS_SENT) == ORDER_STATUS_SENT) {
                list.add("sent");
            }
            if ((type & ORDER_STATUS_ACTIVE) == ORDER_STATUS_ACTIVE) {
                list.add("active");
            }
            if ((type & ORDER_STATUS_CANCELLED) == ORDER_STATUS_CANCELLED) {
                list.add("cancelled");
            }
            if ((type & ORDER_STATUS_FINISHED) == ORDER_STATUS_FINISHED) {
                list.add("finished");
            }
        }
        if ((type & VEHICLE_DATA) == VEHICLE_DATA) {
            list.add("vehicle data");
        }
        // ACKNOWLEDGE is checked apart from the other flags; e.g. POSITION | ACKNOWLEDGE (0x8002)
        // gives "position, acknowledge".
        if ((type & ACKNOWLEDGE) == ACKNOWLEDGE) {
            list.add("acknowledge");
        }
        return list;
    }

    /** 
     * Returns <CODE>String</CODE> representation
     * of message type represented by bit pattern.
     * 
     */
    static final public String getTypeName(long type) {        
        ArrayList list = getTypeNames(type);
        // Type 0, or bits that match none of the checks, give "unknown". Otherwise the names are
        // joined with ", ", e.g. 0x06 gives "position, status".
        if (list == null || list.size() == 0)
            return "unknown";
        else
            return StringUtilities.join(list, ", ");
    }

    /** 
     * Checks whether messageID set.
     * 
     * @return true if ID available
     */
    public boolean isMessageIDSupported() {
        return messageID != null;
    }

    /**
     * Clears messageID - doesn't set it.
     */
    public void clearMessageID() {
        this.messageID = null;
    }

    /**
     * Sets messageID.
     * 
     * @param pMessageID message identifier
     */
    public void setMessageID(int pMessageID) {
        this.messageID = new Integer(pMessageID);
    }

    /**  Gets messageID.
         @return message identifier
     */
    public int getMessageID() {
        // Unboxing throws NullPointerException while the ID is unset, so check
        // isMessageIDSupported() first. The same holds for every getter below that returns a
        // primitive from a wrapper field.
        return messageID.intValue();
    }

    /**
     * Sets countryOfPosition.
     * 
     * @param pCountryOfPosition a String representing country of the position, 
     * in which the vehicle last reported its position
     */
    public void setCountryOfPosition(String pCountryOfPosition) {
        this.countryOfPosition = pCountryOfPosition;
    }

    /**  Gets countryOfPosition.
         @return country abbreviation of the position, in which the vehicle 
                 last reported its position
    */
    public String getCountryOfPosition() {
        return this.countryOfPosition;
    }
    
    /**  Sets description.
     @param pDescription description text
     */
    public void setDescription(String pDescription) {
        this.description = pDescription;
    }

    /**  Gets description.
         @return description to be displayed on vehicle
     */
    public String getDescription() {
        return description;
    }

    /** 
     * Checks whether longitude is set.
     * 
     * @return true when longitude is present
     */
    public boolean isLongitudeSupported() {
        return longitude != null;
    }

    /**
     * Clears longitude - doesn't set it.
     */
    public void clearLongitude() {
        longitude = null;
    }

    /**
     * Sets longitude.
     * 
     * @param pLongitude longitude [WGS84 degrees]
     */
    public void setLongitude(double pLongitude) {
        this.longitude = new Double(pLongitude);
    }

    /**  Gets longitude.
         @return longitude [WGS84 degrees]
    */
    public double getLongitude() {
        // Throws NullPointerException unless isLongitudeSupported() is true.
        return longitude.doubleValue();
    }
    
    /** 
     * Checks whether latitude is set.
     * 
     * @return true when latitude is present
     */
    public boolean isLatitudeSupported() {
        return latitude != null;
    }

    /**
     * Clears latitude - doesn't set it.
     */
    public void clearLatitude() {
        latitude = null;
    }

    /**
     * Sets latitude.
     * 
     * @param pLatitude latitude [WGS84 degrees]
     */
    public void setLatitude(double pLatitude) {
        this.latitude = new Double(pLatitude);
    }

    /**  Gets latitude.
         @return latitude [WGS84 degrees]
     */
    public double getLatitude() {
        // Throws NullPointerException unless isLatitudeSupported() is true.
        return latitude.doubleValue();
    }

    /**  Sets positionDescription.
         @param pPositionDescription informal position description
    */
    public void setPositionDescription(String pPositionDescription) {
        this.positionDescription = pPositionDescription;
    }

    /**  Gets positionDescription.
         @return informal position description
     */
    public String getPositionDescription() {
        return this.positionDescription;
    }

    /**  Sets sendDate.
         @param pSendDate date the message was sent at 
         */
    public void setSendDate(Date pSendDate) {
        // The Date is stored as passed, not copied; setOldStatusDate() behaves the same.
        this.sendDate = pSendDate;
    }

    /**  Gets sendDate.
         @return date the message was sent at
     */
    public Date getSendDate() {
        return sendDate;
    }
    
    /** 
     * Sets OldStatusDate.
     * 
     * @param _oldStatusDate date and time of last change of vehicle status
     */
    public void setOldStatusDate( Date _oldStatusDate ){
        this.oldStatusDate = _oldStatusDate;
    }
    
    /**  Gets OldStatusDate.
         @return date and time of last change of vehicle status
     */
    public Date getOldStatusDate() {
        return oldStatusDate;
    }

    /** 
     * Checks whether messageType set.
     * 
     * @return true when messageType set
     */
    public boolean isMessageTypeSupported() {
        return messageType != null;
    }

    /**
     * Clears messageType - doesn't set it.
     */
    public void clearMessageType() {
        messageType = null;
    }

    /**
     * Sets messageType.
     * 
     * @param pMessageType type of status message
     */
    public void setMessageType(int pMessageType) {
        this.messageType = new Integer(pMessageType);
    }

    /**  Gets messageType.
         @return type of status message
    */
    public int getMessageType() {
        // Throws NullPointerException unless isMessageTypeSupported() is true.
        return this.messageType.intValue();
    }

    /** 
     * Checks whether vehicleStatus set.
     * 
     * @return true when vehicleStatus set
     */
    public boolean isVehicleStatusSupported() {
        return vehicleStatus != null;
    }

    /**
     * Clears vehicleStatus - doesn't set it.
     */
    public void clearVehicleStatus() {
        vehicleStatus = null;
    }

    /**
     * Sets vehicleStatus.
     * 
     * @param pVehicleStatus status identifier 
     */
    public void setVehicleStatus(int pVehicleStatus) {
        this.vehicleStatus = new Integer(pVehicleStatus);
    }

    /**  Gets vehicleStatus.
         @return status identifier
    */
    public int getVehicleStatus() {
        // Throws NullPointerException unless isVehicleStatusSupported() is true.
        return vehicleStatus.intValue();
    }

    /**  Sets vehicle status update.
         @param _stateUpdate specifies new vehicle status
    */
    public void setVehicleStatusUpdate( String _stateUpdate ) {
        // The status update and the old status are plain Strings with no "supported" test; they
        // stay null until set.
        this.stateUpdate = _stateUpdate;
    }
    
    /**  Gets oldVehicleStatus.
         @return description of the previous vehicle status
    */
    public String getOldVehicleStatus() {
        return oldVehicleStatus;
    }

    /**  Sets oldVehicleStatus.
         @param _oldVehicleStatus description of the previous vehicle status
    */
    public void setOldVehicleStatus( String _oldVehicleStatus ) {
        this.oldVehicleStatus = _oldVehicleStatus;
    }
    
    /**  Gets vehicle status update.
         @return new vehicle status
    */
    public String getVehicleStatusUpdate() {
        return stateUpdate;
    }


    /** 
     * Checks whether inbound is supported by the message.
     * 
     * @return true when inbound is supported
     */
    public boolean isInboundSupported() {
        return inbound != null;
    }

    /**
     * Clears inbound - does not set it.
     */
    public void clearInbound() {
        inbound = null;
    }

    /**
     * Sets inbound.
     * 
     * @param pInbound inbound or outbound vehicle as boolean
     */
    public void setInbound(boolean pInbound) {
        // Only the shared Boolean constants are stored, so the field is always null, TRUE or
        // FALSE. Null means inbound is not given.
        inbound = pInbound ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * This call is only valid when isInboundSupported() returns true.
     * 
     * @return true, if inbound vehicle, false otherwise
     */
    public boolean isInbound() {
        // Throws NullPointerException while inbound is unset.
        return inbound.booleanValue();
    }
    
    /** 
     * Checks whether mileageKM is supported by the message.
     * 
     * @return true when mileageKM is supported
     */
    public boolean isMileageKMSupported() {
        return mileageKM != null;
    }

    /**
     * Clears mileageKM - does not set it.
     */
    public void clearMileageKM() {
        mileageKM = null;
    }

    /**
     * Sets mileageKM.
     * 
     * @param pMileageKM mileage [km]
     */
    public void setMileageKM(double pMileageKM) {
        mileageKM = new Double(pMileageKM);
    }

    /**  Gets mileageKM.
     @return vehicles mileage [km]
    */
    public double getMileageKM() {
        // Throws NullPointerException unless isMileageKMSupported() is true.
        return mileageKM.doubleValue();
    }
    
    /** 
     * Checks whether speed is supported by the message.
     * 
     * @return true when speed is supported
     */
    public boolean isSpeedSupported() {
        return speed != null;
    }

    /**
     * Clears speed - does not set it.
     */
    public void clearSpeed() {
        this.speed = null;
    }

    /**
     * Sets speed.
     * 
     * @param pSpeed the current average speed of the vehicle on the previous section of the route
     */
    public void setSpeed(double pSpeed) {
        this.speed = new Double(pSpeed);
    }

    /**  Gets speed.
     @return the current average speed of the vehicle on the previous section of the route
    */
    public double getSpeed() {
        // Throws NullPointerException unless isSpeedSupported() is true.
        return speed.doubleValue();
    }

    /** 
     * Checks whether totalFuel is supported by the message.
     * 
     * @return true when totalFuel is supported
     */
    public boolean isTotalFuelSupported() {
        return totalFuel != null;
    }

    /**
     * Clears totalFuel - does not set it.
     */
    public void clearTotalFuel() {
        this.totalFuel = null;
    }

    /**
     * Sets totalFuel.
     * 
     * @param pTotalFuel average total fuel consumption of the vehicle on the previous section of the route
     */
    public void setTotalFuel(double pTotalFuel) {
        this.totalFuel = new Double(pTotalFuel);
    }

    /**  Gets totalFuel.
     @return average total fuel consumption of the vehicle on the previous section of the route
     */
    public double getTotalFuel() {
        // Throws NullPointerException unless isTotalFuelSupported() is true.
        return totalFuel.doubleValue();
    }

    /** 
     * Checks whether heading is supported by the message.
     * 
     * @return true when heading is supported
     */
    public boolean isHeadingSupported() {
        return heading != null;
    }

    /**
     * Clears heading - does not set it.
     */
    public void clearHeading() {
        heading = null;
    }

    /**
     * Sets heading.
     * 
     * @param pHeading heading of the vehicle [degrees]
     * 
     */
    public void setHeading(double pHeading) {
        this.heading = new Double(pHeading);
    }

    /**  Gets heading.
         @return heading of the vehicle [degrees]
         @see #setHeading(double)
    */
    public double getHeading() {
        // Throws NullPointerException unless isHeadingSupported() is true.
        return heading.doubleValue();
    }

    public void setDriverRemTime(String _driverRemTime) {
        // Stored as passed, with no parsing or check.
        this.driverRemTime = _driverRemTime;
    }
    
    public String getDriverRemTime() {
        return this.driverRemTime;
    }
    /**
     *  Returns a messaging object as string.
     *  
     */
    public String toString() {
        // Prints only the fields that are set, one per line. The driver ID, driverRemTime, status
        // update, old status and old status date are never printed. A POSITION message with
        // latitude 48.1 prints "position message\n\tvehicle: ...\n\tlatitude: 48.1".
        String delim = "\n\t";
        StringBuffer sb = new StringBuffer();

        // The first line names every set type bit, e.g. "position, status message" for 0x06.
        sb.append(getTypeName(type)).append(" message");
        sb.append(delim).append("vehicle: ").append(getVehicleString());
        if (messageID != null)
            sb.append(delim).append("ID: ").append(messageID);
        if (sendDate != null)
            sb.append(delim).append("send date: ").append(sendDate);
        if (messageType != null)
            sb.append(delim).append("msg type: ").append(messageType);
        if (description != null)
            sb.append(delim).append("description: ").append(description);
        if (longitude != null)
            sb.append(delim).append("longitude: ").append(longitude);
        if (latitude != null)
            sb.append(delim).append("latitude: ").append(latitude);
        if (positionDescription != null)
            sb.append(delim).append("pos descr.: ").append(
                    positionDescription);
        if (countryOfPosition != null)
            sb.append(delim).append("country: ").append(
                    countryOfPosition);
        if (vehicleStatus != null)
            sb.append(delim).append("veh. status: ").append(vehicleStatus);
        if (inbound != null)
            sb.append(delim).append("inbound: ").append(inbound);
        if (mileageKM != null)
            sb.append(delim).append("mileage [km]: ").append(mileageKM);
        if (speed != null)
            sb.append(delim).append("speed: ").append(speed);
        if (totalFuel != null)
            sb.append(delim).append("total fuel: ").append(totalFuel);
        if (heading != null)
            sb.append(delim).append("heading: ").append(heading);
        return sb.toString();
    }

    /** 
     * Sets driverIdentNumber.
     * 
     * @param _driverIdentNumber the id of the driver that holds the vehicle
     */
    public void setDriverIdentNumber(String _driverIdentNumber) {
        this.driverIdentNumber = _driverIdentNumber;
    }
    
    /**  Gets driverIdentNumber.
     @return id of driver that holds the vehicle
     */
    public String getDriverIdentNumber() {
        return driverIdentNumber;
    }
}
