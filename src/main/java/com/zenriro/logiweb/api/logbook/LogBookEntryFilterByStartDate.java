/*
 * Builds a log book entry filter on the start date, held as three slots: slot 0 holds the alias
 * "StartDate", slot 1 the lower bound and slot 2 the upper bound. The no-argument form leaves both
 * bounds null.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

/**
* LogBookEntryFilterByStartDate
*
*/
public class LogBookEntryFilterByStartDate extends LogBookEntryFilter implements IntervalFilter {
	/**
	* LogBookEntryFilterByStartDate Constructor.
	*
	* @param LBound 
	* @param UBound 
	*/
	public LogBookEntryFilterByStartDate(Date LBound, Date UBound ) {
		// The count 3 must match the slot indexes 0 to 2 used below.
		super( "LogBookEntryFilterByStartDate", 3 );
		setStringProperty( 0, "Alias", "StartDate" );
		// The Date objects are passed on directly, with no copy made here.
		setDateProperty( 1, "LBound", LBound );
		setDateProperty( 2, "UBound", UBound );
	}

	/**
	* LogBookEntryFilterByStartDate Constructor.
	*
	*/
	public LogBookEntryFilterByStartDate() {
		super( "LogBookEntryFilterByStartDate", 3 );
		setStringProperty( 0, "Alias", "StartDate" );
		setDateProperty( 1, "LBound", null );
		setDateProperty( 2, "UBound", null );
	}


}
