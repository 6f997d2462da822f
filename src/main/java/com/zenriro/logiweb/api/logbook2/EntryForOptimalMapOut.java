/*
 * Read-only result holding entries together with a zoom code, integer centre coordinates and a
 * success flag.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface EntryForOptimalMapOut extends BaseInterface {
    EntryOut[] getEntry();

    double getZoomCode();

    int getCentreX();

    int getCentreY();

    boolean isSuccessful();

    String toString();
}
