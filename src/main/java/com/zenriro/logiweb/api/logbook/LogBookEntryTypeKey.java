/*
 * Public view of a log book entry type key, exposing only its integer id.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface LogBookEntryTypeKey extends BaseInterface
{
	public int getId();
}
