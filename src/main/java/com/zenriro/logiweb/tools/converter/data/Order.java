package com.zenriro.logiweb.tools.converter.data;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds information of a parsed order message.
 *
 */
public class Order extends ImportMessage {
    /** Order is of no specific type.*/
    public static final String TYPE_DEFAULT = "2";
    /** Order excluding transport */
    public static final String TYPE_BASIC = "0";
    /** Service order */
    public static final String TYPE_SERVICE = "4";
    /** Transport order */
    public static final String TYPE_TRANSPORT = "3";

    /**
     * Holds OrderAddress objects in the order added, and duplicates are kept. Null entries must
     * not be added, since the counting methods call methods on every entry.
     */
    private ArrayList addresses = new ArrayList();

    private String details;

    private String externalNumber;

    /**
     * The TYPE_ constants are strings such as TYPE_TRANSPORT "3". setOrderType() accepts any
     * string, including null.
     */
    private String orderType;

    /**
     * The four flags are nullable: null means the order does not carry the flag, while TRUE or
     * FALSE mean it does.
     */
    private Boolean acknowledgeRequired;

    private Boolean autoNavigationEnabled;

    private Boolean fixedProcedure;

    private Boolean rejectionAllowed;

    /** Add an OrderAddress to order.
     @param pAddress address to be added to the order
     */
    public void addAddress(OrderAddress pAddress) {
        addresses.add(pAddress);
    }

    /** Gets all OrderAddresss of the order.
     @return:    OrderAddress array
     */
    public OrderAddress[] getAddresses() {
        // Returns a new array on each call. Changing the array leaves the order unchanged, but the
        // OrderAddress objects themselves are shared.
        return (OrderAddress[]) addresses
                .toArray(new OrderAddress[addresses.size()]);
    }

    /** Checks whether order contains OrderAddresss.
     @return    true if receiver has any addresses
     */
    public boolean hasAddresses() {
        // False after construction and after clearAddresses().
        return addresses != null && addresses.size() > 0;
    }
    
    /** Gets number of OrderAddresses for this order.
    @return number of OrderAddresses for this order
    */
    public int getAddressCount() {
        return addresses.size();
    }

    /** Remove all addresses from this message. */
    public void clearAddresses() {
        // Afterwards hasAddresses() returns false and both address counts are 0.
        addresses.clear();
    }
    
    /** Get number of upload order addresses (address id 1).
     @return number of upload order addresses
    */
    public int getUploadAddressCount() {
        int count = 0;
        
        Iterator i = addresses.iterator();
        while( i.hasNext() ) {
            OrderAddress addr = (OrderAddress)i.next();
            // Addresses without an ID, or with an ID other than 1 or 2, count as neither upload
            // nor unload. E.g. IDs 1, 2, 1 and one unset give 2 upload and 1 unload addresses.
            if ( addr.isIdSupported() && addr.getId() == 1 )
                ++count;
        }
        
        return count;
    }

    /** Get number of unload order addresses (address id 2).
     @return number of unload order addresses
    */
    public int getUnloadAddressCount() {
        int count = 0;
        
        Iterator i = addresses.iterator();
        while( i.hasNext() ) {
            OrderAddress addr = (OrderAddress)i.next();
            // Same rule as getUploadAddressCount(), but for ID 2.
            if ( addr.isIdSupported() && addr.getId() == 2 )
                ++count;
        }
        
        return count;
    }

    /** Sets details.
     @param pDetails details
     */
    public void setDetails(String pDetails) {
        this.details = pDetails;
    }

    /** Gets details.
     @return details of order
     */
    public String getDetails() {
        return details;
    }

    /** Sets externalNumber.
     @param pExternalNumber external order number
     */
    public void setExternalNumber(String pExternalNumber) {
        this.externalNumber = pExternalNumber;
    }

    /** Gets externalNumber.
     @return externalNumber of order
     */
    public String getExternalNumber() {
        return externalNumber;
    }

    /** Sets orderType.
     @param pOrderType order type
     */
    public void setOrderType(String pOrderType) {
        this.orderType = pOrderType;
    }

    /** Gets orderType.
     @return orderType of order
     */
    public String getOrderType() {
        return orderType;
    }

    /** 
     * Checks whether acknowledge required is supported by the message.
     * 
     * @return true if acknowledge required is supported by the message, false otherwise
     */
    public boolean isAcknowledgeRequiredSupported() {
        return acknowledgeRequired != null;
    }

    /**
     * Clears acknowledge required - does not set it.
     */
    public void clearAcknowledgeRequired() {
        acknowledgeRequired = null;
    }

    /**
     * Sets acknowledge required.
     * 
     * @param pAcknowledgeRequired acknowledge required status
     */
    public void setAcknowledgeRequired(boolean pAcknowledgeRequired) {
        acknowledgeRequired = pAcknowledgeRequired ? Boolean.TRUE : Boolean.FALSE;
    }

    /** 
     * Gets acknowledge required status from message. Value may be
     * missing - call isAcknowledgeRequiredSupported() before.
     * 
     * @return acknowledge required status
     */
    public boolean isAcknowledgeRequired() {
        // Throws NullPointerException unless isAcknowledgeRequiredSupported() is true; the other
        // three flag getters act the same way.
        return acknowledgeRequired.booleanValue();
    }

    /** 
     * Checks whether auto navigation is supported by the message.
     * 
     * @return true if auto navigation is supported by the message, false otherwise
     */
    public boolean isAutoNavigationEnabledSupported() {
        return autoNavigationEnabled != null;
    }

    /**
     * Clears auto navigation - does not set it.
     */
    public void clearAutoNavigationEnabled() {
        autoNavigationEnabled = null;
    }

    /**
     * Sets auto navigation flag.
     * 
     * @param pAutoNavigationEnabled auto navigation enabled flag
     */
    public void setAutoNavigationEnabled(boolean pAutoNavigationEnabled) {
        autoNavigationEnabled = pAutoNavigationEnabled ? Boolean.TRUE
                : Boolean.FALSE;
    }

    /** 
     * Gets auto navigation flag from message. Value may be
     * missing - call isAutoNavigationEnabledSupported() before.
     * 
     * @return auto navigation enabled flag
     */
    public boolean isAutoNavigationEnabled() {
        return autoNavigationEnabled.booleanValue();
    }

    /** 
     * Checks whether fixed procedure is supported by the message.
     * 
     * @return true if fixed procedure is supported by the message, false otherwise
     */
    public boolean isFixedProcedureSupported() {
        return fixedProcedure != null;
    }

    /**
     * Clears fixed procedure - does not set it.
     */
    public void clearFixedProcedure() {
        fixedProcedure = null;
    }

    /**
     * Sets fixed procedure flag.
     * 
     * @param pFixedProcedure fixed procedure flag
     */
    public void setFixedProcedure(boolean pFixedProcedure) {
        fixedProcedure = pFixedProcedure ? Boolean.TRUE : Boolean.FALSE;
    }

    /** 
     * Gets fixed procedure flag from message. Value may be
     * missing - call isFixedProcedureSupported() before.
     * 
     * @return fixed procedure flag
     */
    public boolean isFixedProcedure() {
        return fixedProcedure.booleanValue();
    }

    /** 
     * Checks whether rejection allowed is supported by the message.
     * 
     * @return true if rejection allowed is supported by the message, false otherwise
     */
    public boolean isRejectionAllowedSupported() {
        return rejectionAllowed != null;
    }

    /**
     * Clears rejection allowed - does not set it.
     */
    public void clearRejectionAllowed() {
        rejectionAllowed = null;
    }

    /**
     * Sets rejection allowed flag.
     * 
     * @param pRejectionAllowed rejection allowed flag
     */
    public void setRejectionAllowed(boolean pRejectionAllowed) {
        rejectionAllowed = pRejectionAllowed ? Boolean.TRUE : Boolean.FALSE;
    }

    /** 
     * Gets rejection allowed flag from message. Value may be
     * missing - call isRejectionAllowedSupported() before.
     * 
     * @return rejection allowed flag
     */
    public boolean isRejectionAllowed() {
        return rejectionAllowed.booleanValue();
    }

    /**
     * Returns the object as a string.
     *
     */
    public String toString() {
        String delim = "\n\t";
        StringBuffer sb = new StringBuffer();

        // Only the fields that are set are printed, and the vehicle line is always present.
        sb.append("order");
        sb.append(delim).append("vehicle: ").append(getVehicleString());
        if (externalNumber != null)
            sb.append(delim).append("external number: ").append(externalNumber);
        if (details != null)
            sb.append(delim).append("details: ").append(details);
        if (orderType != null)
            sb.append(delim).append("order type: ").append(orderType);
        // Each address takes its own line via OrderAddress.toString(), placed after the order type
        // and before the flags.
        if (hasAddresses()) {
            Iterator i = addresses.iterator();
            while (i.hasNext()) {
                sb.append(delim).append((OrderAddress) i.next());
            }
        }
        if (acknowledgeRequired != null)
            sb.append(delim).append("acknowledge required: ").append(
                    acknowledgeRequired);
        if (autoNavigationEnabled != null)
            sb.append(delim).append("auto navigation enabled: ").append(
                    autoNavigationEnabled);
        if (fixedProcedure != null)
            sb.append(delim).append("fixed procedure: ").append(fixedProcedure);
        if (rejectionAllowed != null)
            sb.append(delim)
                    .append("rejection allowed: ")
                    .append(rejectionAllowed);
        return sb.toString();
    }
}
