/*
 * Read-only view of an event: its key, denotation, category id, category denotation and id.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface EventOut extends BaseInterface {
    com.zenriro.logiweb.api.event.EventKey getKey();

    String getDenotation();

    int getCategoryId();

    String getCategoryDenotation();

    int getId();

    String toString();
}
