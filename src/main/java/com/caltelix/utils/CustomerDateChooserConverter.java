/*
 * Converts dates to and from text, accepting two formats but writing only one.
 */
package com.caltelix.utils;

import com.zenriro.common.util.DateUtilities;

import java.text.ParseException;
import java.util.Date;

public class CustomerDateChooserConverter implements Converter<Date> {

    public Date convertToObject(String value) {
        try {
            return DateUtilities.getDayDateFormat().parse(value);
        } catch (ParseException e) {
            try {
                return DateUtilities.getDateFormat().parse(value);
            } catch (ParseException e1) {
                throw new IllegalStateException(e);
            }
        }
    }

    public String convertToString(Date date) {
        return DateUtilities.getDayDateFormat().format(date);
    }

}
