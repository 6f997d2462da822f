/*
 * Leaf address filter holding two slots: an Alias string at index 0 and a Value at index 1.
 */
package com.zenriro.logiweb.api.order;

public class OrderAddressFilterByProperty extends com.zenriro.logiweb.api.order.OrderAddressFilter implements com.zenriro.logiweb.api_internal.main.FieldFilter {

    public OrderAddressFilterByProperty(java.lang.String Alias, java.lang.String Value) {
        super("OrderAddressFilterByProperty", 2);
        setStringProperty(0, "Alias", Alias);
        setStringProperty(1, "Value", Value);
    }

    public OrderAddressFilterByProperty() {
        super("OrderAddressFilterByProperty", 2);
        setStringProperty(0, "Alias", null);
        // Slot 1 is registered with type Object here, while the two-argument constructor registers
        // it as a String.
        setProperty(1, "Value", null, java.lang.Object.class);
    }

}
