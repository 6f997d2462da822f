/*
 * Converts dates with one replaceable DateFormat, used for both parsing and formatting.
 */
package com.caltelix.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class SimpleDateConverter implements Converter<Date> {

    private DateFormat format;

    public SimpleDateConverter(DateFormat format) {
        this.format = format;
    }

    public DateFormat getFormat() {
        return format;
    }

    /**
     * Later conversions use the new format.
     */
    public void setFormat(DateFormat format) {
        this.format = format;
    }

    public Date convertToObject(String value) {
        try {
            // Parse failures surface as IllegalStateException wrapping the ParseException, not as
            // a checked exception.
            return format.parse(value);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    public String convertToString(Date date) {
        return format.format(date);
    }

}
