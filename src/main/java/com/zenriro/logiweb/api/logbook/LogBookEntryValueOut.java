/*
 * Read-only view of one value recorded in a log book entry, tied to the entry id and to a
 * parameter's id, code and description.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface LogBookEntryValueOut extends BaseInterface
{
	public int getLogBookEntryId();

	public int getLogBookEntryParameterId();

	public String getLogBookEntryParameterCode();

	public String getLogBookEntryParameterDescription();

	public String getValue();

	public String toString();
}
