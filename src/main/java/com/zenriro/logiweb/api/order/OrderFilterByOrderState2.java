/*
 * Order filter matching the OrderState2 field against integer values; unlike
 * OrderFilterByOrderState it stores an array, with the alias in slot 0 and the array in slot 1.
 */
package com.zenriro.logiweb.api.order;

public class OrderFilterByOrderState2 extends com.zenriro.logiweb.api.order.OrderFilter implements com.zenriro.logiweb.api_internal.main.FieldFilter {

	public OrderFilterByOrderState2(int[] p_Value) {
		super("OrderFilterByOrderState2", 2);
		// Copied element by element so the caller's array stays independent of the filter.
		int[] l_Array = new int [p_Value.length];
		for (int i=0; i<p_Value.length; i++) {
			l_Array[i] = p_Value[i];
		}
		setIntegerArrayProperty(1, "Value", l_Array);
		setStringProperty(0, "Alias", "OrderState2");
	}

	public OrderFilterByOrderState2(int p_Value) {
		super("OrderFilterByOrderState2", 2);
		int[] l_Array = new int [1];
		l_Array[0] = p_Value;
		setIntegerArrayProperty(1, "Value", l_Array);
		setStringProperty(0, "Alias", "OrderState2");
	}

	public OrderFilterByOrderState2() {
		super("OrderFilterByOrderState2", 2);
		setIntegerArrayProperty(1, "Value", null);
		setStringProperty(0, "Alias", "OrderState2");
	}

}
