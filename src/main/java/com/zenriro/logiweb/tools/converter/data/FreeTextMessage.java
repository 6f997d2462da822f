package com.zenriro.logiweb.tools.converter.data;

/**
 * Holds information of a parsed free text message.
 * 
 */
public class FreeTextMessage extends ImportMessage {
    /**
     * Nullable wrappers: null means the message does not carry the value, which the is...Supported
     * methods test.
     */
    private Boolean confirmed;

    private Double longitude;

    private Double latitude;

    private String orderNumber;

    private String text;

    /** 
     * Checks whether confirmation is supported by the message.
     * 
     * @return true if confirmation is supported by the message, false otherwise
     */
    public boolean isConfirmedSupported() {
        return confirmed != null;
    }

    /*  Clears confirmed - does not set it.
     */
    public void clearConfirmed() {
        confirmed = null;
    }

    /**
     * Sets confirmation status.
     * 
     * @param pConfirmed confirmation status
     */
    public void setConfirmed(boolean pConfirmed) {
        // Only the shared Boolean constants are stored, so the field is always null, TRUE or
        // FALSE.
        confirmed = pConfirmed ? Boolean.TRUE : Boolean.FALSE;
    }

    /** 
     * Gets confirmation status from message. Value may be
     * missing - call isConfirmedSupported() before.
     *     
     * @return confirmation status
     */
    public boolean isConfirmed() {
        // Throws NullPointerException while the status is unset.
        return confirmed.booleanValue();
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
        // Throws NullPointerException unless isLongitudeSupported() is true; getLatitude() works
        // the same way.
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
        return latitude.doubleValue();
    }

    /** 
     * Sets related order number.
     * 
     * @param pOrderNumber related order number
     */
    public void setOrderNumber(String pOrderNumber) {
        this.orderNumber = pOrderNumber;
    }

    /** 
     * Gets related order number. May be null if not set.
     * 
     * @return related order number, null if not set
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    /** 
     * Sets free text.
     * 
     * @param pText free text message
     */
    public void setText(String pText) {
        this.text = pText;
    }

    /** 
     * Gets free text message.
     * 
     * @return free text message
     */
    public String getText() {
        return text;
    }

    /**
     * Prints only the fields that are set; the vehicle line is always present. With vehicle
     * "TRK1", confirmed true and text "ok" the result is "free text message\n\tvehicle:
     * TRK1\n\tconfirmed: true\n\ttext: ok".
     */
    public String toString() {
        String delim = "\n\t";
        StringBuffer sb = new StringBuffer();

        sb.append("free text message");
        sb.append(delim).append("vehicle: ").append(getVehicleString());
        if (confirmed != null)
            sb.append(delim).append("confirmed: ").append(confirmed);
        if (longitude != null)
            sb.append(delim).append("longitude: ").append(longitude);
        if (latitude != null)
            sb.append(delim).append("latitude: ").append(latitude);
        if (orderNumber != null)
            sb.append(delim).append("order number: ").append(orderNumber);
        if (text != null)
            sb.append(delim).append("text: ").append(text);
        return sb.toString();
    }
}
