/*
 * Read-only view of a VOA profile key: a numeric id and a modification state string.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface VOAProfileKey extends BaseInterface
{

    public abstract int getId();

    public abstract String getModificationState();
}
