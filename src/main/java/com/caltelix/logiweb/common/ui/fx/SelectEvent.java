package com.caltelix.logiweb.common.ui.fx;

import java.util.EventObject;

/**
 * Event naming which item, by id, was selected or deselected. The source is the control that
 * raised it.
 */
public class SelectEvent extends EventObject {

    public enum SelectionType {
        /**
         * Represents the selection of an item
         */
        SELECTED, 
        /**
         * Represents the deselection of an item
         */
        DESELECTED
    }
    
    /**
     * Both fields are set only by the constructor.
     */
    private String selectedId;
    private SelectionType type;
    
    /**
     * Constructor of an SelectEvent
     * @param source the control which occurred the event
     * @param selectedId id as {@link String} of the selected/deselected item
     * @param type the type of the event
     */
    public SelectEvent(Object source, String selectedId, SelectionType type) {
        super(source);
        this.selectedId = selectedId;
        this.type = type;
    }
    
    /**
     * Getter for the selected item id as {@link String}
     * @return the selected item id
     */
    public String getSelectedId() {
        return selectedId;
    }
    
    /**
     * Getter for the event type
     * @return type of the event  
     */
    public SelectionType getType() {
        return type;
    }
}
