/*
 * Order filter on the MiniTourIdSet field with a boolean value; slot 0 holds the fixed alias and
 * slot 1 the flag.
 */
package com.zenriro.logiweb.api.order;

public class OrderFilterByMiniTourIdSet extends com.zenriro.logiweb.api.order.OrderFilter implements com.zenriro.logiweb.api_internal.main.FieldFilter {

	public OrderFilterByMiniTourIdSet(boolean p_Value) {
		super("OrderFilterByMiniTourIdSet", 2);
		setStringProperty(0, "Alias", "MiniTourIdSet");
		setBooleanProperty(1, "Value", new Boolean(p_Value));
	}

	public OrderFilterByMiniTourIdSet() {
		super("OrderFilterByMiniTourIdSet", 2);
		setStringProperty(0, "Alias", "MiniTourIdSet");
		// The no-argument form leaves the flag null, to be filled in later.
		setBooleanProperty(1, "Value", null);
	}

}
