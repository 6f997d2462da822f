/*
 * Read-only view of an event rule: key, category, event, denotation, optional vehicle and markup,
 * e-mail address and id.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface EventRuleOut extends BaseInterface {
    com.zenriro.logiweb.api.event.EventRuleKey getKey();

    int getCategoryId();

    String getCategoryDenotation();

    int getEventId();

    String getEventDenotation();

    String getDenotation();

    int getVehicleId();

    /**
     * Reports whether a vehicle id is present, which getVehicleId alone cannot show.
     */
    boolean isVehicleIdSet();

    String getVehicleDenotation();

    int getMarkup();

    boolean isMarkupSet();

    String getEMailAddress();

    int getId();

    String toString();
}
