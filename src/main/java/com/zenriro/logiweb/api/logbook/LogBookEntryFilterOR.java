/*
 * Combines two log book entry filters with OR, holding the left one in slot 0 and the right one in
 * slot 1. Both slots are typed LogBookEntryFilter.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.ORFilter;

/**
* LogBookEntryFilterOR
*
*/
public class LogBookEntryFilterOR extends LogBookEntryFilter implements ORFilter {
	/**
	* LogBookEntryFilterOR Constructor.
	*
	* @param lhsFilter LHS Filter
	* @param rhsFilter RHS Filter
	*/
	public LogBookEntryFilterOR(LogBookEntryFilter lhsFilter, LogBookEntryFilter rhsFilter ) {
		super( "LogBookEntryFilterOR", 2 );

		// Slot order puts lhs at 0 and rhs at 1.
		setGPProperty( 0, "lhs", lhsFilter, LogBookEntryFilter.class );
		setGPProperty( 1, "rhs", rhsFilter, LogBookEntryFilter.class );
	}

	/**
	 * Creates the OR filter with both operands null.
	 */
	public LogBookEntryFilterOR() {
		super( "LogBookEntryFilterOR", 2 );

		setGPProperty( 0, "lhs", null, LogBookEntryFilter.class );
		setGPProperty( 1, "rhs", null, LogBookEntryFilter.class );
	}

}
