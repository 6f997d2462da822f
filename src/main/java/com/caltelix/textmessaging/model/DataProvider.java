/*
 * Supplies items of type T, shaped by a filter state of type F that callers can replace.
 */
package com.caltelix.textmessaging.model;

import java.util.List;

public interface DataProvider<T, F>  {

	List<T>  getData();

	F getFilterState();

	void setFilterState(final F filterState);

	void cleanUp();
}
