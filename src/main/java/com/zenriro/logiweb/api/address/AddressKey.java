/*
 * Identifies a stored address by its numeric id and modification state.
 */
package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface AddressKey
   extends BaseInterface 
{

    public int getId(  );
    public String getModificationState(  );

}
