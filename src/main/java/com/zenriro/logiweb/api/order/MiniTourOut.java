/*
 * Read-only view of one mini tour, which ApiOrder's mini-tour methods and MiniTourForOptimalMapOut
 * return. Beyond its key, number and state, it exposes order count, last known position, assigned
 * vehicle and driver, and placement on a map.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

/**
 * Interface for a Minitour entitiy including tour position<br>
 * (a minitour is a group of orders)
 */
public interface MiniTourOut extends BaseInterface
{
    MiniTourKey      getKey();
    int             getId();
    String          getExternalNumber();
    String          getSupportedFeatures();
    boolean         isFeatureSupported(int feature);
    int             getState();
    String          getStateText();
    int             getOrderCount();
    boolean         isPositionKnown();
    boolean         isPositionFresh();
    String          getPositionDesc();
    double          getLongitude();
    double          getLatitude();
    Date            getLastPositionDate();
    /**
     * Vehicle and driver ids each come with an is...Set method, so a caller can check the flag
     * before relying on the int value.
     */
    int             getVehicleId();
    boolean         isVehicleIdSet();
    String          getVehicleDenotation();
    int             getDriverId();
    boolean         isDriverIdSet();
    String          getDriverIdentNumber();
    String          getDriverCardNumber();
    String          getDriverLastName();
    String          getDriverFirstName();
    boolean         isVisibleInMap();
    /**
     * Map coordinates go together with isVisibleInMap.
     */
    int             getMapPositionX();
    int             getMapPositionY();

    String          toString();
}
