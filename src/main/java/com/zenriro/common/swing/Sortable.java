package com.zenriro.common.swing;

import java.util.Comparator;

/**
 * Interface for classes that support sorting. 
 *
 */
public interface Sortable {

    /**
     * Sorts the data.
     *
     * @param comp The comparator used for comparing to objects of the data
     * to be sorted to find out which one is greater.
     */
    void sort( Comparator comp );
}
