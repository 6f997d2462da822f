/*
 * Base for number converters: a NumberFormat parses and formats, and subclasses build the target
 * type from text.
 */
package com.caltelix.utils;

import java.text.NumberFormat;
import java.text.ParseException;

public abstract class NumberConverter<T extends Number> implements Converter<T> {

    private NumberFormat format;

    public NumberConverter() {
        this(NumberFormat.getInstance());
    }

    public NumberConverter(NumberFormat nf) {
        this.format = nf;
    }

    protected void setFormat(NumberFormat format) {
        this.format = format;
    }

    protected NumberFormat getFormat() {
        return format;
    }

    public abstract T newInstance(String value);

    public T convertToObject(String value) {
        try {
            // NumberFormat yields a Long or Double; its toString, such as 1234 for a Long, is
            // plain digits that newInstance can read whatever the locale.
            Number val = format.parse(value);
            return newInstance(val.toString());
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String convertToString(T object) {
        return format.format(object);
    }
}
