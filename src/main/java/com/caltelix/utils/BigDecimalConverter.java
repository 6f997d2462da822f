/*
 * Converts between locale-formatted text and BigDecimal, building each value from the plain text
 * of the parsed number.
 */
package com.caltelix.utils;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class BigDecimalConverter extends NumberConverter<BigDecimal> {

    public BigDecimalConverter() {
        super();
    }

    public BigDecimalConverter(NumberFormat nf) {
        super(nf);
    }

    @Override
    public BigDecimal newInstance(String value) {
        return new BigDecimal(value);
    }

}
