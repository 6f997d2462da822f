/*
 * Order filter on the OrderState field with a single integer value, unlike the array-valued
 * filters; slot 0 holds the alias, slot 1 the value.
 */
package com.zenriro.logiweb.api.order;

public class OrderFilterByOrderState extends com.zenriro.logiweb.api.order.OrderFilter implements com.zenriro.logiweb.api_internal.main.FieldFilter {

	public OrderFilterByOrderState(int p_Value) {
		super("OrderFilterByOrderState", 2);
		setStringProperty(0, "Alias", "OrderState");
		setIntegerProperty(1, "Value", new Integer(p_Value));
	}

	public OrderFilterByOrderState() {
		super("OrderFilterByOrderState", 2);
		setStringProperty(0, "Alias", "OrderState");
		setIntegerProperty(1, "Value", null);
	}

}
