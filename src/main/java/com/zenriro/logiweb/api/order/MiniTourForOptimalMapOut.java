package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Use it only for a method with a map output on the basis of optimal zoom.
 * This interface excludes map data.<br>
 */
public interface MiniTourForOptimalMapOut extends BaseInterface
{
    MiniTourOut[] getMiniTour();

    /**
     * In MiniTourForOptimalMapOutImpl, an unset zoom code or centre reads as 0 and an unset
     * success flag as false.
     */
    double getZoomCode();

    int getCentreX();

    int getCentreY();

    boolean isSuccessful();

    String  toString();
}
