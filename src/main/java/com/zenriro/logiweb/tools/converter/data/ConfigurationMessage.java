package com.zenriro.logiweb.tools.converter.data;

import java.util.Date;

/**
 * Holds information of a parsed configuration message.
 * 
 */
public class ConfigurationMessage extends ImportMessage {
    /**
     * Each setting is a nullable wrapper, so null can mean the message does not carry it. The
     * is...Supported methods test exactly this.
     */
    private Integer counterMode;

    private Integer lengthInterval;

    private Integer timeInterval;

    /**
     * Both validity dates are stored as passed, not copied, so later changes the caller makes to
     * the Date object show up here.
     */
    private Date validityBegin;

    private Date validityEnd;

    /** 
     * Checks whether counter mode is supported by the message.
     * 
     * @return true if counter mode is supported by the message, false otherwise
     */
    public boolean isCounterModeSupported() {
        return counterMode != null;
    }

    /** 
     * Clears counter mode configuration - does not set it.
     */
    public void clearCounterMode() {
        counterMode = null;
    }

    /** 
     * Sets counter mode configuration. Missing configuration will be
     * set to default value on tracking device.
     * 
     * @param pCounterMode counter mode to use
     */
    public void setCounterMode(int pCounterMode) {
        counterMode = new Integer(pCounterMode);
    }

    /** 
     * Gets counter mode from message. Value may be
     * missing - call isCounterModeSupported() before.
     * 
     * @return counter mode
     */
    public int getCounterMode() {
        // Unboxing a cleared or never set value throws NullPointerException, so
        // isCounterModeSupported() must return true first.
        return counterMode.intValue();
    }

    /** 
     * Checks whether length interval is supported by the message.
     * 
     * @return true if length interval is supported by the message, false otherwise
     */
    public boolean isLengthIntervalSupported() {
        return lengthInterval != null;
    }

    /** 
     * Clears length interval - does not set it.
     */
    public void clearLengthInterval() {
        lengthInterval = null;
    }

    /** 
     * Sets length interval. Missing configuration will be
     * set to default value on tracking device.
     * 
     * @param pLengthInterval length interval to use
     */
    public void setLengthInterval(int pLengthInterval) {
        lengthInterval = new Integer(pLengthInterval);
    }

    /** 
     * Gets length interval from message. Value may be
     * missing - call isLengthIntervalSupported() before.
     * 
     * @return length interval
     */
    public int getLengthInterval() {
        // Throws NullPointerException while unset, as getCounterMode() does.
        return lengthInterval.intValue();
    }

    /** 
     * Checks whether time interval is supported by the message.
     * 
     * @return true if time interval is supported by the message, false otherwise
     */
    public boolean isTimeIntervalSupported() {
        return timeInterval != null;
    }

    /** 
     * Clears time interval - does not set it.
     */
    public void clearTimeInterval() {
        timeInterval = null;
    }

    /** 
     * Sets time interval. Missing configuration will be
     * set to default value on tracking device.
     * 
     * @param pTimeInterval time interval to use
     */
    public void setTimeInterval(int pTimeInterval) {
        timeInterval = new Integer(pTimeInterval);
    }

    /** 
     * Gets time interval from message. Value may be
     * missing - call isTimeIntervalSupported() before.
     * 
     * @return time interval
     */
    public int getTimeInterval() {
        // Throws NullPointerException unless isTimeIntervalSupported() is true.
        return timeInterval.intValue();
    }

    /** 
     * Sets start date of configuration. If it is not set, 
     * the configuration is immediately effective.
     * 
     * @param pValidityBegin configuration's start date
     */
    public void setValidityBegin(Date pValidityBegin) {
        validityBegin = pValidityBegin;
    }

    /**
     * Gets start date of configuration. May be null.
     * 
     * @return configuration's start date, null if not set
     */
    public Date getValidityBegin() {
        return validityBegin;
    }

    /** 
     * Sets end date of configuration. If it is not set, 
     * the configuration is effective until it gets overwritten
     * by a successive configuration.
     * 
     * @param pValidityEnd configuration's end date
     */
    public void setValidityEnd(Date pValidityEnd) {
        validityEnd = pValidityEnd;
    }

    /**
     * Gets end date of configuration. May be null.
     * 
     * @return configuration's end date, null if not set
     */    
    public Date getValidityEnd() {
        return validityEnd;
    }

    /**
     * Lists only the settings that are set, one per line after a tab. With vehicle "TRK1", ID 7
     * and time interval 60 the result is "configuration message\n\tvehicle: TRK1 (7)\n\ttime
     * interval: 60".
     */
    public String toString() {
        String delim = "\n\t";
        StringBuffer sb = new StringBuffer();

        sb.append("configuration message");
        // The vehicle line is always written, even when getVehicleString() returns an empty
        // string.
        sb.append(delim).append("vehicle: ").append(getVehicleString());
        if (counterMode != null)
            sb.append(delim).append("counter mode: ").append(counterMode);
        if (lengthInterval != null)
            sb.append(delim).append("length interval: ").append(lengthInterval);
        if (timeInterval != null)
            sb.append(delim).append("time interval: ").append(timeInterval);
        if (validityBegin != null)
            sb.append(delim).append("validity begin: ").append(validityBegin);
        if (validityEnd != null)
            sb.append(delim).append("validity end: ").append(validityEnd);
        return sb.toString();
    }
}
