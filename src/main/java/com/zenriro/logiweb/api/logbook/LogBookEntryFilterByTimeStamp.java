/*
 * Builds a log book entry filter on the entry timestamp, held as three slots: slot 0 holds the
 * alias "TimeStamp", slot 1 the lower bound and slot 2 the upper bound. It is built from two dates
 * or from none.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

/**
* LogBookEntryFilterByTimeStamp
*
*/
public class LogBookEntryFilterByTimeStamp extends LogBookEntryFilter implements IntervalFilter {
	/**
	* LogBookEntryFilterByTimeStamp Constructor.
	*
	* @param LBound 
	* @param UBound 
	*/
	public LogBookEntryFilterByTimeStamp(Date LBound, Date UBound ) {
		// The three slots hold the alias and two bounds, at indexes 0 to 2.
		super( "LogBookEntryFilterByTimeStamp", 3 );
		setStringProperty( 0, "Alias", "TimeStamp" );
		setDateProperty( 1, "LBound", LBound );
		// The bounds are stored as given, so either one may be null.
		setDateProperty( 2, "UBound", UBound );
	}

	/**
	* LogBookEntryFilterByTimeStamp Constructor.
	*
	*/
	public LogBookEntryFilterByTimeStamp() {
		super( "LogBookEntryFilterByTimeStamp", 3 );
		setStringProperty( 0, "Alias", "TimeStamp" );
		setDateProperty( 1, "LBound", null );
		setDateProperty( 2, "UBound", null );
	}


}
