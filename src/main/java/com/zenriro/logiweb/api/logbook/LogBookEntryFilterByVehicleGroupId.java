/*
 * Builds a log book entry filter on vehicle group ids, held as two slots: slot 0 holds the alias
 * "VehicleGroupId" and slot 1 an int array of ids. It takes an array, one id, or none.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
* LogBookEntryFilterByVehicleGroupId
*
*/
public class LogBookEntryFilterByVehicleGroupId extends LogBookEntryFilter implements FieldFilter {
	/**
	* LogBookEntryFilterByVehicleGroupId Constructor.
	*
	* @param value 
	*/
	public LogBookEntryFilterByVehicleGroupId(int[] value ) {
		super( "LogBookEntryFilterByVehicleGroupId", 2 );
		
		// Copies each id into a new array of equal length, separating the filter from the caller's
		// array. A null argument throws NullPointerException.
		int[] my_value = new int[value.length];
		for( int i = 0; i < value.length; i++ ) {
			my_value[i] = value[i];
		}
		setIntegerArrayProperty( 1, "Value", my_value );
		setStringProperty( 0, "Alias", "VehicleGroupId" );
	}

	/**
	* LogBookEntryFilterByVehicleGroupId Constructor.
	*
	* @param value 
	*/
	public LogBookEntryFilterByVehicleGroupId(int value ) {
		super( "LogBookEntryFilterByVehicleGroupId", 2 );
	
		// One id is stored as a one-element array.
		int[] my_value = new int[1];
		my_value[0] = value;

		setIntegerArrayProperty( 1, "Value", my_value );
		setStringProperty( 0, "Alias", "VehicleGroupId" );
	}

	/**
	* LogBookEntryFilterByVehicleGroupId Constructor.
	*
	*/
	public LogBookEntryFilterByVehicleGroupId() {
		super( "LogBookEntryFilterByVehicleGroupId", 2 );
		
		setIntegerArrayProperty( 1, "Value", null );
		setStringProperty( 0, "Alias", "VehicleGroupId" );
	}


}
