/*
 * Collects the input for a granting as three integer slots: vehicle id, log book entry type id and
 * share user id. They are registered as null at positions 0 to 2 and filled by setters that box
 * each int before calling changeProperty.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class ShareUserLogBookEntryGrantingIn
	extends GenericParameter
{
	public ShareUserLogBookEntryGrantingIn()
	{
		super("ShareUserLogBookEntryGrantingIn", GP_COUNT);

		setIntegerProperty(VEHICLEID_POS, "VehicleId", null);
		setIntegerProperty(LOGBOOKENTRYTYPEID_POS, "LogBookEntryTypeId", null);
		setIntegerProperty(SHAREUSERID_POS, "ShareUserId", null);
	}


	/**
	 * Subclass constructor: the base receives the subclass count plus three, while these three
	 * slots keep positions 0 to 2.
	 */
	protected ShareUserLogBookEntryGrantingIn(String typeName, int gpCount)
	{
		super(typeName, gpCount + GP_COUNT);

		setIntegerProperty(VEHICLEID_POS, "VehicleId", null);
		setIntegerProperty(LOGBOOKENTRYTYPEID_POS, "LogBookEntryTypeId", null);
		setIntegerProperty(SHAREUSERID_POS, "ShareUserId", null);
	}


	/**
	 * These setters take primitives, so a slot once set cannot be cleared back to null through
	 * them.
	 */
	public void setVehicleId(int value)
	{
		changeProperty(VEHICLEID_POS, new Integer(value));
	}


	public void setLogBookEntryTypeId(int value)
	{
		changeProperty(LOGBOOKENTRYTYPEID_POS, new Integer(value));
	}


	public void setShareUserId(int value)
	{
		changeProperty(SHAREUSERID_POS, new Integer(value));
	}


	/**
	 * Positions 0 to 2, with GP_COUNT 3; a new slot goes after SHAREUSERID_POS and before
	 * GP_COUNT.
	 */
	private static final int VEHICLEID_POS = 0;
	private static final int LOGBOOKENTRYTYPEID_POS = VEHICLEID_POS+1;
	private static final int SHAREUSERID_POS = LOGBOOKENTRYTYPEID_POS+1;
	private static final int GP_COUNT = SHAREUSERID_POS+1;
}
