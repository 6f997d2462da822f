package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Read view of one order-to-share-user mapping. The implementation returns 0 or an empty string
 * for unset values rather than null.
 */
public interface ShareUserOrderMappingOut extends BaseInterface
{

	/**
	 * Returns the order id.
	 * @return order id.
	 */
	public int getOrderId ();

	/**
	 * Returns the external order number.
	 * @return external order number.
	 */
	public String getOrderExternalNumber ();

	/**
	 * Returns the share user id.
	 * @return share user id.
	 */
	public int getShareUserId ();

	/**
	 * Returns the share user name
	 * @return share user name
	 */
	public String getShareUserName ();

	/**
	 * Returns the formated content of interface instance of ShareUserOrderMapping.
	 * Only valid if Property: logiwebAPI.toStringDump was set to true.
	 * @return formated content
	 */
	public String toString();
}
