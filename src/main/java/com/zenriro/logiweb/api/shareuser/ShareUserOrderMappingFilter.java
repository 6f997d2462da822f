package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Filter on user mapped to order<br><br>
 *
 * Filter erzeugt eine Menge von User, die Mapping zu den angegebenen Aufträgen haben.
 */

public class ShareUserOrderMappingFilter extends GenericParameter implements BaseFilter
{
	/**
	 * Empty Filter is always matching all values.
	 */
	public ShareUserOrderMappingFilter ()
	{
		// Zero properties: the base filter carries no condition, which the doc above describes as
		// matching all values.
		super ("ShareUserOrderMappingFilter", 0);
	}

	/**
	 * new constructor with given name and number of properties
	 *
	 */
	protected ShareUserOrderMappingFilter (String newName, int newSize)
	{
		// Subclasses pass their own name and property count here.
		super (newName, newSize);
	}

}
