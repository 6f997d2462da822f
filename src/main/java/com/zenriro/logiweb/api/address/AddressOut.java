/*
 * Read-only view of a stored address: its key and id, the same text fields AddressIn accepts,
 * position, POI and reverse-locate radius data, POI group details and a map position.
 */
package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface AddressOut
   extends BaseInterface 
{

    public int getId(  );
    public com.zenriro.logiweb.api.address.AddressKey getKey(  );
    public String getName(  );
    public String getAbridgement(  );
    public String getExternalNumber(  );
    public String getStreet(  );
    public String getStreetNumber(  );
    public String getCountryCode(  );
    public String getZipCode(  );
    public String getCity(  );
    public String getDistrict(  );
    public String getDetail(  );
    public String getRemark(  );
    public String getContact(  );
    public String getPhone(  );
    public String getFax(  );
    public String getCellularPhone(  );
    public com.zenriro.logiweb.api.locate.PositionOut getPosition(  );
    /**
     * The position and the catch radius each have a matching is...Set query alongside the value
     * itself.
     */
    public boolean isPositionSet(  );
    public boolean isShownAsPOI(  );
    public int getReverseLocateCatchRadius(  );
    public boolean isReverseLocateCatchRadiusSet(  );
    public int getPOIGroupId(  );
    public String getPOIGroupDenotation(  );
    public String getPOIGroupIconResource(  );
    /**
     * Map position is given as two int coordinates, separate from the PositionOut returned by
     * getPosition.
     */
    public int getMapPositionX(  );
    public int getMapPositionY(  );

    public String toString(  );

}
