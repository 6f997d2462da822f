package com.zenriro.common.swingx;

/**
 * Allows a view to store the top-level selected object as exposed and 
 * returned from the <code>getSelectedObject()</code> method on the 
 * <code>JControl</code> of the control.
 * The implementing control can use the selected object for scrolling,
 * item selection, etc.
 */
public interface SelectionNotifyable {
    /**
     * Called by the view - indicating the Selected object of the view.
     * @param selected the selected object
     */
    void putSelected (Object selected);    
}
