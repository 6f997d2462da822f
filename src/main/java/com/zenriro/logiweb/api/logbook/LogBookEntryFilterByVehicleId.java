/*
 * Builds a log book entry filter on vehicle ids, held as two slots: slot 0 holds the alias
 * "VehicleId" and slot 1 the int array. It is constructed from an array, a single id, or nothing.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
* LogBookEntryFilterByVehicleId
*
*/
public class LogBookEntryFilterByVehicleId extends LogBookEntryFilter implements FieldFilter {
	/**
	* LogBookEntryFilterByVehicleId Constructor.
	*
	* @param value 
	*/
	public LogBookEntryFilterByVehicleId(int[] value ) {
		super( "LogBookEntryFilterByVehicleId", 2 );
		
		// The ids are copied into a fresh array, so the filter does not share storage with the
		// caller. A null array throws NullPointerException.
		int[] my_value = new int[value.length];
		for( int i = 0; i < value.length; i++ ) {
			my_value[i] = value[i];
		}
		setIntegerArrayProperty( 1, "Value", my_value );
		setStringProperty( 0, "Alias", "VehicleId" );
	}

	/**
	* LogBookEntryFilterByVehicleId Constructor.
	*
	* @param value 
	*/
	public LogBookEntryFilterByVehicleId(int value ) {
		super( "LogBookEntryFilterByVehicleId", 2 );
	
		// Wraps the single id in a one-element array.
		int[] my_value = new int[1];
		my_value[0] = value;

		setIntegerArrayProperty( 1, "Value", my_value );
		setStringProperty( 0, "Alias", "VehicleId" );
	}

	/**
	* LogBookEntryFilterByVehicleId Constructor.
	*
	*/
	public LogBookEntryFilterByVehicleId() {
		super( "LogBookEntryFilterByVehicleId", 2 );
		
		setIntegerArrayProperty( 1, "Value", null );
		setStringProperty( 0, "Alias", "VehicleId" );
	}


}
