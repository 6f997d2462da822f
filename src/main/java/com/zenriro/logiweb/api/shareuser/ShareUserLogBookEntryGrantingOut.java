/*
 * Read-only view of a granting result: vehicle, entry type and share user ids with their texts,
 * plus the isVehicleIdSet and isLogBookEntryTypeIdSet flags.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface ShareUserLogBookEntryGrantingOut
	extends BaseInterface
{
	public int getVehicleId();
	public boolean isVehicleIdSet();
	public String getVehicleDenotation();
	public int getLogBookEntryTypeId();
	public boolean isLogBookEntryTypeIdSet();
	public String getLogBookEntryTypeCode();
	public String getLogBookEntryTypeDescription();
	public int getShareUserId();
	public String getShareUserName();
	public String toString();
}
