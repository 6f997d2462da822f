package com.caltelix.logiweb.common.ui.fx;

/**
 * Receives every event raised by a SearchTextField.
 */
public interface SearchTextFieldEventListener {
    /**
     * Every listener will be informed about a occurred event within a SearchTextField
     * @param event the event details as {@link SearchTextFieldEvent}
     */
    public void handleSearchTextFieldEvent(SearchTextFieldEvent event);
}
