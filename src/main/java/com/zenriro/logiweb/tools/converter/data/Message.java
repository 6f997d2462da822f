package com.zenriro.logiweb.tools.converter.data;

/**
 * Base of all messages. It holds the vehicle identity as an optional numeric ID plus two optional
 * denotations, and each may be unset.
 */
public abstract class Message {
    private Integer vehicleID;

    private String productVehicleDenotation;

    private String dispatcherVehicleDenotation;

    /** 
     * Checks whether vehicleID set.
     * 
     * @return true when vehicleID is set
     */
    public boolean isVehicleIDSupported() {
        return vehicleID != null;
    }

    /**
     * Clears vehicleID - doesn't set it.
     */
    public void clearVehicleID() {
        vehicleID = null;
    }

    /**
     * Sets vehicleID.
     * 
     * @param pVehicleID vehicle identifier
     */
    public void setVehicleID(int pVehicleID) {
        this.vehicleID = new Integer(pVehicleID);
    }

    /**  Gets vehicleID.
         @return vehicle identifier
    */
    public int getVehicleID() {
        // Throws NullPointerException unless isVehicleIDSupported() is true.
        return vehicleID.intValue();
    }

    /**  Sets ProductVehicleDenotation.
         @param pProductVehicleDenotation vehicle denotation to be used for parsing
    */
    public void setProductVehicleDenotation(String pProductVehicleDenotation) {
        this.productVehicleDenotation = pProductVehicleDenotation;
    }

    /** 
     * Gets ProductVehicleDenotation.
     * 
     * @return vehicle denotation needed for parsing
     */
    public String getProductVehicleDenotation() {
        return productVehicleDenotation;
    }

    /** 
     * Sets DispatcherVehicleDenotation.
     * 
     * @param pDispatcherVehicleDenotation vehicle denotation to be used for parsing
     */
    public void setDispatcherVehicleDenotation(
            String pDispatcherVehicleDenotation) {
        this.dispatcherVehicleDenotation = pDispatcherVehicleDenotation;
    }

    /** 
     * Gets DispatcherVehicleDenotation.
     * 
     * @return vehicle denotation needed for parsing
     */
    public String getDispatcherVehicleDenotation() {
        return dispatcherVehicleDenotation;
    }

    /**
     * Builds "product (ID), dispatcher" from whatever is set, and the ID is shown only next to the
     * product denotation. For example, "TRK1", 7 and "D-9" give "TRK1 (7), D-9", while only "D-9"
     * gives "D-9". With neither denotation the result is "", even when an ID is set.
     */
    protected String getVehicleString() {
        StringBuffer sb = new StringBuffer();

        if (productVehicleDenotation != null
                || dispatcherVehicleDenotation != null) {
            if (productVehicleDenotation != null) {
                sb.append(productVehicleDenotation);
                if (vehicleID != null)
                    sb.append(" (").append(vehicleID).append(")");
                if (dispatcherVehicleDenotation != null)
                    sb.append(", ");
            }
            if (dispatcherVehicleDenotation != null) {
                sb.append(dispatcherVehicleDenotation);
            }
        }
        return sb.toString();
    }
}
