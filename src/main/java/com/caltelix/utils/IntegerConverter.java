/*
 * Integer converter with grouping separators turned off, so 1234 formats as 1234.
 */
package com.caltelix.utils;

import java.text.NumberFormat;

public class IntegerConverter extends NumberConverter<Integer> {

    public IntegerConverter() {
        super();
        getFormat().setGroupingUsed(false);
    }

    public IntegerConverter(NumberFormat nf) {
        super(nf);
        // The caller's format is changed in place.
        nf.setGroupingUsed(false);
    }

    @Override
    public Integer newInstance(String value) {
        return new Integer(value);
    }
}
