package com.zenriro.common.swingx;

import com.zenriro.common.util.CallException;

/**
 * Allows the Model associated with a view to be sorted by the control, during
 * or after view creation.
 * Application controls wishing to exhibit it's data as sorted must implement
 * this <code>Sortable</code> interface. It's contents/data source must also be
 * sortable via this mechanism.
 */
public interface Sortable {
    /**
     * Sorts the model in a specified order/direction.
     * The order of the fields when sorted is significant - the fields are
     * evaluated in the order as encountered.
     * The method implementor must decide to support a single field sort or deep
     * sorting of a hierarchy of fields/values. This maybe implemented through
     * reapplying the sort to sub-listed fields.  
     * @param fields Object[] - Fields which are to be sorted. This can either be
     * an array of strings (representing the fields) or an array of ordinal numbers
     * relating to the column index.
     * @param directions Boolean[] - sort directions. The element at each position
     * should relate to the field in that position in the 'fields' parameter. If
     * there is no explicit direction, also means no direction change.
     * @param isString boolean - indicates whether the context fields passed are
     * Strings (representing the fieldnames) or represent the ordinal value of the
     * column index.
     * @throws CallException
     */
    void applySort (Object[] fields, Boolean[] directions, boolean isString) throws CallException;    
}
