/*
 * Read-only key of a mini tour: an int id plus a modification state string.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface MiniTourKey extends BaseInterface
{
    int    getId                 ();
    String getModificationState  ();
}
