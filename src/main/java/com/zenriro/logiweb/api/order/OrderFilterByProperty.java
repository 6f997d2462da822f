/*
 * Generic order filter that pairs a caller-chosen alias with a string, boolean or integer value,
 * so fields without a dedicated filter class can still be matched.
 */
package com.zenriro.logiweb.api.order;

public class OrderFilterByProperty extends com.zenriro.logiweb.api.order.OrderFilter implements com.zenriro.logiweb.api_internal.main.FieldFilter {

	public OrderFilterByProperty(String p_Alias, String p_Value) {
		super("OrderFilterByProperty", 2);
		setStringProperty(0, "Alias", p_Alias);
		setStringProperty(1, "Value", p_Value);
	}

	public OrderFilterByProperty(String p_Alias, boolean p_Value) {
		super("OrderFilterByProperty", 2);
		setStringProperty(0, "Alias", p_Alias);
		setBooleanProperty(1, "Value", new Boolean(p_Value));
	}

	public OrderFilterByProperty(String p_Alias, int p_Value) {
		super("OrderFilterByProperty", 2);
		setStringProperty(0, "Alias", p_Alias);
		setIntegerProperty(1, "Value", new Integer(p_Value));
	}

	public OrderFilterByProperty() {
		super("OrderFilterByProperty", 2);
		setStringProperty(0, "Alias", null);
		// With no value its type is unknown, so slot 1 is declared as Object.
		setProperty(1, "Value", null, Object.class);
	}

}
