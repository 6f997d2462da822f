package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Filter on vehicle mapped to user<br><br>
 *
 * Filter erzeugt eine Menge von Fahrzeugen, die Mapping zu den angegebenen Usern haben.
 */

public class ShareUserVehicleMappingFilter extends GenericParameter implements BaseFilter
{
	/**
	 * Empty Filter is always matching all values.
	 */
	public ShareUserVehicleMappingFilter ()
	{
		// Zero properties: no condition, which the doc above describes as matching all values.
		super ("ShareUserVehicleMappingFilter", 0);
	}

	/**
	 * new constructor with given name and number of properties
	 *
	 */
	protected ShareUserVehicleMappingFilter (String newName, int newSize)
	{
		// Subclasses pass their own name and property count here.
		super (newName, newSize);
	}

}
