/*
 * Holds a spinner's current value as a property, supplies the values one step up or down, and
 * gives a Converter between values and text.
 */
package com.caltelix.logiweb.common.ui.fx;

import com.caltelix.utils.Converter;

import javafx.beans.property.ObjectProperty;

public interface SpinnerModel<T> {
	
	T getValue();
	
	void setValue(T value);
	
	ObjectProperty<T> valueProperty();
	
	T nextValue();
	
	T previousValue();

	/**
	 * @return Converter for this model
	 */
	Converter<T> getConverter();

}
