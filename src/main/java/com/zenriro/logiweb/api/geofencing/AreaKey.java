/*
 * Read-only view of an area key: numeric id and modification state.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface AreaKey extends BaseInterface
{

    public int getId();

    public String getModificationState();


}
