package com.zenriro.logiweb.api.order;

/**
 * Root type of the address filter tree. AND, OR, NOT and ByProperty subclass it.
 */
public class OrderAddressFilter extends com.zenriro.logiweb.api_internal.main.GenericParameter implements com.zenriro.logiweb.api_internal.main.BaseFilter {

    /** Constructor for sub classes only inheriting from this filter! **/
    protected OrderAddressFilter(java.lang.String name, int propertyCount) {
        super(name, propertyCount);
    }

    public OrderAddressFilter() {
        super("OrderAddressFilter", 0);
    }

}
