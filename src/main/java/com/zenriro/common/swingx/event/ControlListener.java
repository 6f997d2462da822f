/*
 * Notified of control events; commandPerformed cannot veto, having no checked exception.
 */
package com.zenriro.common.swingx.event;

import java.util.EventListener;

public interface ControlListener extends EventListener {
    public void commandPerformed(ControlEvent evt);
}
