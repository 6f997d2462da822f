package com.caltelix.logiweb.common.ui.fx;

import javafx.event.Event;
import javafx.event.EventType;

/**
 * The search text field event.
 * 
 */
public class SearchTextFieldEvent extends Event {

    private static final long serialVersionUID = 1L;
    /** Constant <code>SEARCHTEXTFIELDEVENT</code> */
    public static final EventType<SearchTextFieldEvent> SEARCHTEXTFIELDEVENT = new EventType<SearchTextFieldEvent>(Event.ANY, "SEARCHTEXTFIELDEVENT");
    /** Constant <code>CLEAR_SEARCHTEXTFIELDEVENT</code> */
    public static final EventType<SearchTextFieldEvent> CLEAR_SEARCHTEXTFIELDEVENT = new EventType<SearchTextFieldEvent>(Event.ANY, "CLEAR_SEARCHTEXTFIELDEVENT");
    /**
     * Null for clear events. setText can change it after construction.
     */
    private String text;

    /**
     * <p>Constructor for SearchTextFieldEvent.</p>
     *
     * @param text a {@link java.lang.String} object.
     */
    public SearchTextFieldEvent(String text) {
        // Both event types are direct subtypes of Event.ANY, so a handler for one does not receive
        // the other.
        super(SEARCHTEXTFIELDEVENT);
        this.text = text;
    }

    /**
     * <p>Constructor for SearchTextFieldEvent.</p>
     */
    public SearchTextFieldEvent() {
        // Leaves text null, so getText returns null for clear events.
        super(CLEAR_SEARCHTEXTFIELDEVENT);
    }

    /**
     * <p>Getter for the field <code>text</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getText() {
        return text;
    }

    /**
     * <p>Setter for the field <code>text</code>.</p>
     *
     * @param text a {@link java.lang.String} object.
     */
    public void setText(String text) {
        this.text = text;
    }
}
