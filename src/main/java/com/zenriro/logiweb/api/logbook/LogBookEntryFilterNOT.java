/*
 * Negates another log book entry filter, which it holds in its single property slot typed as
 * LogBookEntryFilter.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

/**
* LogBookEntryFilterNOT
*
*/
public class LogBookEntryFilterNOT extends LogBookEntryFilter implements NOTFilter {
	/**
	* LogBookEntryFilterNOT Constructor.
	*
	* @param rhs rhs
	*/
	public LogBookEntryFilterNOT(LogBookEntryFilter rhs ) {
		super( "LogBookEntryFilterNOT", 1 );
		// The class argument restricts what the rhs slot is declared to hold.
		setGPProperty( 0, "rhs", rhs, LogBookEntryFilter.class );
	}

	/**
	 * The operand is left null.
	 */
	public LogBookEntryFilterNOT() {
		super( "LogBookEntryFilterNOT", 1 );
		setGPProperty( 0, "rhs", null, LogBookEntryFilter.class );
	}

}
