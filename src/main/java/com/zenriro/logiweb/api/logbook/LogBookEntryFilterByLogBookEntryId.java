/*
 * Builds a log book entry filter that matches on entry ids, held as two property slots: slot 0
 * holds the alias "LogBookEntryId" and slot 1 the int array of ids. The constructors accept an
 * array, a single id, or nothing.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
* LogBookEntryFilterByLogBookEntryId
*
*/
public class LogBookEntryFilterByLogBookEntryId extends LogBookEntryFilter implements FieldFilter {
	/**
	* LogBookEntryFilterByLogBookEntryId Constructor.
	*
	* @param value 
	*/
	public LogBookEntryFilterByLogBookEntryId(int[] value ) {
		super( "LogBookEntryFilterByLogBookEntryId", 2 );
		
		// The loop copies into a new array, so later edits to the caller's array do not reach the
		// filter. A null array fails here with NullPointerException.
		int[] my_value = new int[value.length];
		for( int i = 0; i < value.length; i++ ) {
			my_value[i] = value[i];
		}
		setIntegerArrayProperty( 1, "Value", my_value );
		setStringProperty( 0, "Alias", "LogBookEntryId" );
	}

	/**
	* LogBookEntryFilterByLogBookEntryId Constructor.
	*
	* @param value 
	*/
	public LogBookEntryFilterByLogBookEntryId(int value ) {
		super( "LogBookEntryFilterByLogBookEntryId", 2 );
	
		// A single id is wrapped as a one-element array, so 42 becomes {42} and shares the array
		// form.
		int[] my_value = new int[1];
		my_value[0] = value;

		setIntegerArrayProperty( 1, "Value", my_value );
		setStringProperty( 0, "Alias", "LogBookEntryId" );
	}

	/**
	* LogBookEntryFilterByLogBookEntryId Constructor.
	*
	*/
	public LogBookEntryFilterByLogBookEntryId() {
		super( "LogBookEntryFilterByLogBookEntryId", 2 );
		
		// Leaves the id slot null. Only the alias is filled in.
		setIntegerArrayProperty( 1, "Value", null );
		setStringProperty( 0, "Alias", "LogBookEntryId" );
	}


}
