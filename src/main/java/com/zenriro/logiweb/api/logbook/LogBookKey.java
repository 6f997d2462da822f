/*
 * Exposes the integer id that identifies a single log book record.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface LogBookKey extends BaseInterface {

	int getId();
}
