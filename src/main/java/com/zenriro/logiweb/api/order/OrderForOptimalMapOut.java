package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Out-Parameter fuer OrderForOptimalMap
 */
public interface OrderForOptimalMapOut extends BaseInterface {

	/**
	 * In the implementation the primitive getters report 0, 0.0 or false when a value is unset.
	 * Only the Obj getters there can tell unset from zero.
	 */
	public OrderOut[] getOrder ();

	public String toString();

	/**
	 * The zoom result for the set of orders.<br>
	 */
	public double getZoomCode ();

	/**
	 * The centre X coordinate of the calculated result - for all orders in the request.<br>
	 */
	public int getCentreX ();

	/**
	 * The centre Y coordinate of the calculated result - for all orders in the request.<br>
	 */
	public int getCentreY ();

	/**
	 * Specifies whether all given orders fit on the map or not.<br>
	 */
	public boolean isSuccessful ();

}
