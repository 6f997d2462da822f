package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/** Address data together with the zoom and centre of a map that shows them. */
public interface AddressForOptimalMapOut
  extends BaseInterface
{
    /**
     * In AddressForOptimalMapOutImpl, the primitive getters yield 0 or false when no value is
     * present.
     */
    public AddressOut[] getAddress();
    public double getZoomCode();
    public int getCentreX();
    public int getCentreY();
    public boolean isSuccessful();

    public String toString();

}
