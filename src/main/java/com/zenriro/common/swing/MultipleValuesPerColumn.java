package com.zenriro.common.swing;

import javax.swing.JTable;

/**
 * JTable's may be used to edit table values. If each column
 * in the given table corresponds to a multi valued field
 * value of the edited object, the table tableutilities context
 * will render a cell with all values concatenated by a default
 * separator. Also the headers have to be concatenated.
 *
 * Use the interface methods within custom renderers to follow
 * these rules:
 * setSeparator
 * renderer.setValue
 * renderer.restoreDefaultSeparator
 * getHeaders
 */
public interface MultipleValuesPerColumn
{

    /**
     * Establishes the specified separator as value separator in the
     * cell values.
     * @param separator the string that serves as value separator
     */
    void setSeparator(String separator);

    /**
     * Restores default separator (necessary for example in case
     * different separators are used in different columns)
     */
    void restoreDefaultSeparator();

    /**
     * The implementing class returns an Array of Strings which serve as
     * headers for the columns of type "multivalued string" and
     * an "empty string" for the other columns
     *
     * @param table this parameter is used for reading the column models
     * @return headers the String array containing the table column headers
     */
    String[] getHeaders(JTable table);


}
