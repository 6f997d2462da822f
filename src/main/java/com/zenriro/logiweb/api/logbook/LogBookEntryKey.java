/*
 * Read-only key that identifies a log book entry by its int id.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
* LogBookEntryKey
*
*/

public interface LogBookEntryKey extends BaseInterface {
	public int getId(); 
}
