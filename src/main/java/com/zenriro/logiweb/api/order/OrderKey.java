/*
 * Read-only view of an order's identity: a numeric id plus a modification-state string.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface OrderKey extends BaseInterface {

	public int getId ();

	public String getModificationState ();

}
