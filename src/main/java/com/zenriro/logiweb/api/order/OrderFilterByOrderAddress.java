/*
 * Order filter that nests an OrderAddressFilter in its single slot, so orders are selected by
 * conditions on their addresses.
 */
package com.zenriro.logiweb.api.order;

public class OrderFilterByOrderAddress extends com.zenriro.logiweb.api.order.OrderFilter implements com.zenriro.logiweb.api_internal.main.SubFilter {

	public OrderFilterByOrderAddress(OrderAddressFilter p_Filter) {
		super("OrderFilterByOrderAddress", 1);
		setGPProperty(0, "Filter", p_Filter, OrderAddressFilter.class);
	}

	public OrderFilterByOrderAddress() {
		super("OrderFilterByOrderAddress", 1);
		// Leaves the nested filter null.
		setGPProperty(0, "Filter", null, OrderAddressFilter.class);
	}

}
