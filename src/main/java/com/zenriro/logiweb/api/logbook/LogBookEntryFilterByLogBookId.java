/*
 * Builds a log book entry filter on log book ids, held as two slots: slot 0 holds the alias
 * "LogBookId" and slot 1 the int array of ids. It can be given an array, one id, or nothing.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
* LogBookEntryFilterByLogBookId
*
*/
public class LogBookEntryFilterByLogBookId extends LogBookEntryFilter implements FieldFilter {
	/**
	* LogBookEntryFilterByLogBookId Constructor.
	*
	* @param value 
	*/
	public LogBookEntryFilterByLogBookId(int[] value ) {
		super( "LogBookEntryFilterByLogBookId", 2 );
		
		// Copies element by element into a new array, so the caller's array stays separate from
		// the filter. A null argument throws NullPointerException.
		int[] my_value = new int[value.length];
		for( int i = 0; i < value.length; i++ ) {
			my_value[i] = value[i];
		}
		setIntegerArrayProperty( 1, "Value", my_value );
		setStringProperty( 0, "Alias", "LogBookId" );
	}

	/**
	* LogBookEntryFilterByLogBookId Constructor.
	*
	* @param value 
	*/
	public LogBookEntryFilterByLogBookId(int value ) {
		super( "LogBookEntryFilterByLogBookId", 2 );
	
		// A lone id is stored as a one-element array.
		int[] my_value = new int[1];
		my_value[0] = value;

		setIntegerArrayProperty( 1, "Value", my_value );
		setStringProperty( 0, "Alias", "LogBookId" );
	}

	/**
	* LogBookEntryFilterByLogBookId Constructor.
	*
	*/
	public LogBookEntryFilterByLogBookId() {
		super( "LogBookEntryFilterByLogBookId", 2 );
		
		setIntegerArrayProperty( 1, "Value", null );
		setStringProperty( 0, "Alias", "LogBookId" );
	}


}
