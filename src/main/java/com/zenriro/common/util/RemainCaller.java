/*
 * Listener told the remaining and total time of a wait, then reset afterwards.
 */
package com.zenriro.common.util;

public interface RemainCaller
{
    void reset();
    /**
     * PeriodicCaller passes both values in milliseconds, with remain counting down toward zero.
     */
    void notifyRemain(long remain, long total);
}
