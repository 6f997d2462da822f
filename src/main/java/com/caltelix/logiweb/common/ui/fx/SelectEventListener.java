/*
 * Callback for SelectEvents; selected receives both selections and deselections, which are told
 * apart by the event type.
 */
package com.caltelix.logiweb.common.ui.fx;

import java.util.EventListener;

public abstract class SelectEventListener implements EventListener{
    public abstract void selected(SelectEvent event);
}
