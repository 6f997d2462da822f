/*
 * Holds the vehicle-data fields of a generic message. Coordinates are kept as doubles; the other
 * telemetry, including the inbound flag, is kept as preformatted strings, such as those
 * GenericUtilities.convert writes. It reports "VEHICLE_DATA" as its type text. toString adds to
 * the base text only the message type, ID and new status, so the telemetry does not appear in it.
 */
package com.zenriro.logiweb.tools.converter.generic;

public class GenericVehicleDataMessage extends GenericMessage
{
    private String messageType;
    private String messageID;
    /**
     * The vehicle-data branch of GenericUtilities.convert does not set this field.
     */
    private String newStatus;
    private String text;
    /**
     * Both coordinates stay 0.0 until a setter is called.
     */
    private double geoLat;
    private double geoLon;
    private String countryOfPosition;
    private String positionDescription;
    private String vehicleStatus;
    private String mileageKM;
    private String totalFuel;
    private String speed;
    private String heading;
    /**
     * Kept as text, such as the "true" or "false" that Boolean.toString produces, or null when
     * never set.
     */
    private String inbound;

    public void setMessageType(String pMessageType)
    {
        messageType = pMessageType;
    }

    public String getMessageType()
    {
        return messageType;
    }

    public void setMessageID(String pMessageID)
    {
        messageID = pMessageID;
    }

    public String getMessageID()
    {
        return messageID;
    }

    public void setNewStatus(String pNewStatus)
    {
        newStatus = pNewStatus;
    }

    public String getNewStatus()
    {
        return newStatus;
    }

    public void setGeoLat(double pGeoLat)
    {
        geoLat = pGeoLat;
    }

    public double getGeoLat()
    {
        return geoLat;
    }

    public void setGeoLon(double pGeoLon)
    {
        geoLon = pGeoLon;
    }

    public double getGeoLon()
    {
        return geoLon;
    }

    public void setCountryOfPosition(String pCountryOfPosition)
    {
        countryOfPosition = pCountryOfPosition;
    }

    public String getCountryOfPosition()
    {
        return countryOfPosition;
    }

    public void setPositionDescription(String pPositionDescription)
    {
        positionDescription = pPositionDescription;
    }

    public String getPositionDescription()
    {
        return positionDescription;
    }

    public void setVehicleStatus(String pVehicleStatus)
    {
        vehicleStatus = pVehicleStatus;
    }

    public String getVehicleStatus()
    {
        return vehicleStatus;
    }

    public void setMileageKM(String pMileageKM)
    {
        mileageKM = pMileageKM;
    }

    public String getMileageKM()
    {
        return mileageKM;
    }

    public void setSpeed(String pSpeed)
    {
        speed = pSpeed;
    }

    public String getSpeed()
    {
        return speed;
    }

    public void setTotalFuel(String pTotalFuel)
    {
        totalFuel = pTotalFuel;
    }

    public String getTotalFuel()
    {
        return totalFuel;
    }

    public void setHeading(String pHeading)
    {
        heading = pHeading;
    }

    public String getHeading()
    {
        return heading;
    }

    public void setInbound(String pInbound)
    {
        inbound = pInbound;
    }

    /**
     * Returns the stored string rather than a boolean, and null if setInbound was never called.
     */
    public String isInbound()
    {
        return inbound;
    }

    public void setText(String pText)
    {
        this.text = pText;
    }

    public String getText()
    {
        return text;
    }

    /**
     * Supplies the fixed text "VEHICLE_DATA" for this message kind.
     */
    protected String getMsgTypeText()
    {
        return "VEHICLE_DATA";
    }

    public String toString()
    {
        // Each non-null field goes on its own tab-indented line, and null fields are omitted. For
        // example, a message ID of "17" appends "\n\tmessage id: 17".
        String delim = "\n\t";
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        if (messageType != null)
        {
            sb.append("\n\t").append("message type: ").append(messageType);
        }
        if (messageID != null)
        {
            sb.append(delim).append("message id: ").append(messageID);
        }
        if (newStatus != null)
        {
            sb.append(delim).append("new status: ").append(newStatus);
        }
        return sb.toString();
    }
}
