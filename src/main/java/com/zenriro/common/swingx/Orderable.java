package com.zenriro.common.swingx;

import com.zenriro.logiweb.api.common.Ordering;

/**
 * Allows a Model/value list to be sorted - either through client post fetch sorting
 * or as part of the fetch.
 */
public interface Orderable {
    /**
     * Allow's a Model to indicate to the Sorting mechanism whether the sorting 
     * should be done at the client side (after a fetch) or as part of the 
     * fetch.
     * @return <code>boolean</code>, where <code>true</code> means to perform
     * client side sorting of fetched rows/records 
     */
    boolean doClientSort();
    
    /**
     * Retrieve the current <code>Ordering</code> as last set.
     * @return <code>Ordering</code>.
     */
    Ordering getOrdering();
    /**
     * Apply an <code>Ordering</code> to the 'Model' - so that the 
     * <code>Ordering</code> represents the ordering of the Model.   
     * @param v <code>Ordering</code> to apply
     */
    void applyOrdering (Ordering v);
}
