package com.zenriro.common.swing;

/**
 * This interface has to be implemented by components that are able
 * to show several rows. For every row the method
 * <code>toString(int)</code> must return a string that will be
 * stored to the selection. It may be different from the visual
 * representation of this row, e.g. if the visual representation
 * consists of more than one line.
 */
public interface MultipleRowsComponent
{
    /**
     * Return the string representing the <code>row_index</code>'th row.
     */
    String toString( int row_index );
}
