package com.caltelix.logiweb.common.ui.fx.calendar;

/**
 * A value that can be chosen by name, e.g. the date range "yesterday".
 *
 * @param <T> the type of the value
 */
public interface PredefinedDateValue<T> {

	/** @return the translated name of the value */
	String getText();

	/** @return the value, computed at the time of the call */
	T getValue();
}
