/*
 * Identifies an order address by its id, its order's id and a modification-state string.
 */
package com.zenriro.logiweb.api.order;

public interface OrderAddressKey extends com.zenriro.logiweb.api_internal.main.BaseInterface {

    public int getId();

    public int getOrderId();

    public String getModificationState();

}
