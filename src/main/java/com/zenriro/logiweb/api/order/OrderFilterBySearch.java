/*
 * Order filter carrying free search text under the fixed alias Search; slot 0 holds the alias and
 * slot 1 the text, which may be null.
 */
package com.zenriro.logiweb.api.order;

public class OrderFilterBySearch extends com.zenriro.logiweb.api.order.OrderFilter implements com.zenriro.logiweb.api_internal.main.FieldFilter {

	public OrderFilterBySearch(String p_Value) {
		super("OrderFilterBySearch", 2);
		setStringProperty(0, "Alias", "Search");
		setStringProperty(1, "Value", p_Value);
	}

	public OrderFilterBySearch() {
		super("OrderFilterBySearch", 2);
		setStringProperty(0, "Alias", "Search");
		setStringProperty(1, "Value", null);
	}

}
