package com.zenriro.common.swing;

/**
 * Sorts the contents by the given column.
 */
public interface TableSorter {

    /**
     * Implementations reorder the rows by the values in the given column.
     */
    public void sort (int column);
}
