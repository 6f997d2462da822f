package com.zenriro.logiweb.order;

import com.zenriro.logiweb.api.order.OrderConstants;

/**
 * Helpers for orders.
 */
public class OrderUtils {

	private static final String IMAGES = "com/zenriro/logiweb/order/images/";

	/**
	 * Returns the class path of the icon of an order state: one icon for orders not yet assigned, one for orders
	 * under way (assigned, sent, active, in process, incomplete) and one for orders that are done.
	 * 
	 * @param state the order state, one of <code>OrderConstants.STATE_*</code>
	 * @param small whether the small icon is meant
	 * @return the path of the icon
	 */
	public static String getOrderIconPathForOrderState(int state, boolean small) {
		String name;
		switch (state) {
		case OrderConstants.STATE_UNASSIGNED:
			name = "auftrag_offen";
			break;
		case OrderConstants.STATE_ASSIGNED:
		case OrderConstants.STATE_SENT:
		case OrderConstants.STATE_ACTIVE:
		case OrderConstants.STATE_IN_PROCESS:
		case OrderConstants.STATE_INCOMPLETE:
			name = "auftrag_unterwegs";
			break;
		default:
			name = "auftrag_erledigt";
		}
		return IMAGES + (small ? "xs/" : "") + name + ".png";
	}
}
