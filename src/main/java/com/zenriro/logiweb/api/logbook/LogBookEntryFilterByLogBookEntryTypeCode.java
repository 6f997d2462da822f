/*
 * Builds a log book entry filter on entry type codes, held as two property slots: slot 0 holds the
 * alias "LogBookEntryTypeCode" and slot 1 a String array of codes. It takes an array, one code, or
 * no code at all.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
* LogBookEntryFilterByLogBookEntryTypeCode
*
*/
public class LogBookEntryFilterByLogBookEntryTypeCode extends LogBookEntryFilter implements FieldFilter {
	/**
	* LogBookEntryFilterByLogBookEntryTypeCode Constructor.
	*
	* @param value 
	*/
	public LogBookEntryFilterByLogBookEntryTypeCode(String[] value ) {
		super( "LogBookEntryFilterByLogBookEntryTypeCode", 2 );
		
		// Copies the references into a fresh array of the same length, so replacing elements in
		// the caller's array later leaves the filter unchanged. Null elements are copied as they
		// are, while a null array throws NullPointerException.
		String[] my_value = new String[value.length];
		for( int i = 0; i < value.length; i++ ) {
			my_value[i] = value[i];
		}
		setStringArrayProperty( 1, "Value", my_value );
		setStringProperty( 0, "Alias", "LogBookEntryTypeCode" );
	}

	/**
	* LogBookEntryFilterByLogBookEntryTypeCode Constructor.
	*
	* @param value 
	*/
	public LogBookEntryFilterByLogBookEntryTypeCode(String value ) {
		super( "LogBookEntryFilterByLogBookEntryTypeCode", 2 );
	
		// One code becomes a one-element array. A null code is stored as {null}, not as an empty
		// slot.
		String[] my_value = new String[1];
		my_value[0] = value;

		setStringArrayProperty( 1, "Value", my_value );
		setStringProperty( 0, "Alias", "LogBookEntryTypeCode" );
	}

	/**
	* LogBookEntryFilterByLogBookEntryTypeCode Constructor.
	*
	*/
	public LogBookEntryFilterByLogBookEntryTypeCode() {
		super( "LogBookEntryFilterByLogBookEntryTypeCode", 2 );
		
		// Stores a null array rather than an empty one.
		setStringArrayProperty( 1, "Value", null );
		setStringProperty( 0, "Alias", "LogBookEntryTypeCode" );
	}


}
