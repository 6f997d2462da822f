/*
 * Read-only view of an entry key, which carries only a numeric id.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface EntryKey extends BaseInterface {
    int getId();
}
