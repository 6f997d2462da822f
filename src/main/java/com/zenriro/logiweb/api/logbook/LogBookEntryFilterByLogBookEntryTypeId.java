/*
 * Builds a log book entry filter on entry type ids, held as two property slots: slot 0 holds the
 * alias "LogBookEntryTypeId" and slot 1 an int array. It takes an array of ids, a single id, or no
 * id.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
* LogBookEntryFilterByLogBookEntryTypeId
*
*/
public class LogBookEntryFilterByLogBookEntryTypeId extends LogBookEntryFilter implements FieldFilter {
	/**
	* LogBookEntryFilterByLogBookEntryTypeId Constructor.
	*
	* @param value 
	*/
	public LogBookEntryFilterByLogBookEntryTypeId(int[] value ) {
		super( "LogBookEntryFilterByLogBookEntryTypeId", 2 );
		
		// Copies the values into a new array, so the filter does not follow later changes to the
		// caller's array. Passing null throws NullPointerException on value.length.
		int[] my_value = new int[value.length];
		for( int i = 0; i < value.length; i++ ) {
			my_value[i] = value[i];
		}
		setIntegerArrayProperty( 1, "Value", my_value );
		setStringProperty( 0, "Alias", "LogBookEntryTypeId" );
	}

	/**
	* LogBookEntryFilterByLogBookEntryTypeId Constructor.
	*
	* @param value 
	*/
	public LogBookEntryFilterByLogBookEntryTypeId(int value ) {
		super( "LogBookEntryFilterByLogBookEntryTypeId", 2 );
	
		// Wraps the single id, for example 7 becomes {7}, so every constructor fills slot 1 with
		// an array.
		int[] my_value = new int[1];
		my_value[0] = value;

		setIntegerArrayProperty( 1, "Value", my_value );
		setStringProperty( 0, "Alias", "LogBookEntryTypeId" );
	}

	/**
	* LogBookEntryFilterByLogBookEntryTypeId Constructor.
	*
	*/
	public LogBookEntryFilterByLogBookEntryTypeId() {
		super( "LogBookEntryFilterByLogBookEntryTypeId", 2 );
		
		// Slot 1 stays null in this form.
		setIntegerArrayProperty( 1, "Value", null );
		setStringProperty( 0, "Alias", "LogBookEntryTypeId" );
	}


}
