/*
 * Read-only view of a log book entry type: its key, the key's id, a code and a description.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface LogBookEntryTypeOut extends BaseInterface
{
	public LogBookEntryTypeKey getKey();

	public int getId();

	public String getCode();

	public String getDescription();

	public String toString();
}
