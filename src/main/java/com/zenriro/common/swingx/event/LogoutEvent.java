/*
 * Signals a logout; carries no data besides the source.
 */
package com.zenriro.common.swingx.event;

import java.util.EventObject;

public class LogoutEvent extends EventObject {
    public LogoutEvent(Object source) { super(source); }

    public String toString() { return "LogoutEvent"; }
}
