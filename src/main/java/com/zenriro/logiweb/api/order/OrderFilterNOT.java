/*
 * Negating order filter: its single slot holds the operand filter under the name rhs, which the
 * no-argument form leaves null.
 */
package com.zenriro.logiweb.api.order;

public class OrderFilterNOT extends com.zenriro.logiweb.api.order.OrderFilter implements com.zenriro.logiweb.api_internal.main.NOTFilter {

	public OrderFilterNOT(OrderFilter p_RHS) {
		super("OrderFilterNOT", 1);
		setGPProperty(0, "rhs", p_RHS, OrderFilter.class);
	}

	public OrderFilterNOT() {
		super("OrderFilterNOT", 1);
		setGPProperty(0, "rhs", null, OrderFilter.class);
	}

}
