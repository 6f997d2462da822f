/*
 * Wraps a single address filter in slot 0, named rhs, under the NOT marker interface. The
 * no-argument constructor registers the same slot with a null operand.
 */
package com.zenriro.logiweb.api.order;

public class OrderAddressFilterNOT extends com.zenriro.logiweb.api.order.OrderAddressFilter implements com.zenriro.logiweb.api_internal.main.NOTFilter {

    public OrderAddressFilterNOT(com.zenriro.logiweb.api.order.OrderAddressFilter rhs) {
        super("OrderAddressFilterNOT", 1);
        setGPProperty(0, "rhs", rhs, com.zenriro.logiweb.api.order.OrderAddressFilter.class);
    }

    public OrderAddressFilterNOT() {
        super("OrderAddressFilterNOT", 1);
        setGPProperty(0, "rhs", null, com.zenriro.logiweb.api.order.OrderAddressFilter.class);
    }

}
