/*
 * Order filter matching the MiniTourId field against integer values; slot 0 holds the fixed alias,
 * slot 1 the value array.
 */
package com.zenriro.logiweb.api.order;

public class OrderFilterByMiniTourId extends com.zenriro.logiweb.api.order.OrderFilter implements com.zenriro.logiweb.api_internal.main.FieldFilter {

	public OrderFilterByMiniTourId(int[] p_Value) {
		super("OrderFilterByMiniTourId", 2);
		// Copies the caller's array so later edits to it leave the filter unchanged; a null array
		// throws here.
		int[] l_Array = new int [p_Value.length];
		for (int i=0; i<p_Value.length; i++) {
			l_Array[i] = p_Value[i];
		}
		setIntegerArrayProperty(1, "Value", l_Array);
		setStringProperty(0, "Alias", "MiniTourId");
	}

	public OrderFilterByMiniTourId(int p_Value) {
		super("OrderFilterByMiniTourId", 2);
		int[] l_Array = new int [1];
		l_Array[0] = p_Value;
		setIntegerArrayProperty(1, "Value", l_Array);
		setStringProperty(0, "Alias", "MiniTourId");
	}

	public OrderFilterByMiniTourId() {
		super("OrderFilterByMiniTourId", 2);
		setIntegerArrayProperty(1, "Value", null);
		setStringProperty(0, "Alias", "MiniTourId");
	}

}
