/*
 * Combines two order filters as an OR, storing them in slots 0 and 1 as lhs and rhs; either may
 * itself be a combinator, so filters nest into trees.
 */
package com.zenriro.logiweb.api.order;

public class OrderFilterOR extends com.zenriro.logiweb.api.order.OrderFilter implements com.zenriro.logiweb.api_internal.main.ORFilter {

	public OrderFilterOR(OrderFilter p_LHS, OrderFilter p_RHS) {
		super("OrderFilterOR", 2);
		setGPProperty(0, "lhs", p_LHS, OrderFilter.class);
		setGPProperty(1, "rhs", p_RHS, OrderFilter.class);
	}

	public OrderFilterOR() {
		super("OrderFilterOR", 2);
		setGPProperty(0, "lhs", null, OrderFilter.class);
		setGPProperty(1, "rhs", null, OrderFilter.class);
	}

}
