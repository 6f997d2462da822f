/*
 * Two-way contract between a type's values and their string form.
 */
package com.caltelix.utils;

public interface Converter<T> {

    public T convertToObject(String value);

    public String convertToString(T object);
}
