/*
 * Joins two address filters into one node under the AND marker interface, keeping the operands in
 * slot 0 (lhs) and slot 1 (rhs), both typed OrderAddressFilter, so filters nest into a tree.
 */
package com.zenriro.logiweb.api.order;

public class OrderAddressFilterAND extends com.zenriro.logiweb.api.order.OrderAddressFilter implements com.zenriro.logiweb.api_internal.main.ANDFilter {

    public OrderAddressFilterAND(
        com.zenriro.logiweb.api.order.OrderAddressFilter lhs,
        com.zenriro.logiweb.api.order.OrderAddressFilter rhs
    ) {
        super("OrderAddressFilterAND", 2);
        setGPProperty(0, "lhs", lhs, com.zenriro.logiweb.api.order.OrderAddressFilter.class);
        setGPProperty(1, "rhs", rhs, com.zenriro.logiweb.api.order.OrderAddressFilter.class);
    }

    /**
     * Registers the same two slots with the same names and types, but with both operands null.
     */
    public OrderAddressFilterAND() {
        super("OrderAddressFilterAND", 2);
        setGPProperty(0, "lhs", null, com.zenriro.logiweb.api.order.OrderAddressFilter.class);
        setGPProperty(1, "rhs", null, com.zenriro.logiweb.api.order.OrderAddressFilter.class);
    }

}
