package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * General filter for "Assignment" business objects
 * <br><br>
 *
 */
public class AssignmentFilter extends GenericParameter implements BaseFilter
	{


	/**
	Default constructor. Creates object representing filter with empty condition.
	@param none.
	*/
	public AssignmentFilter()
		{
			// The base filter has no properties and so no condition. Subclasses pass their own
			// type name and property count.
			super("AssignmentFilter",0);
		}

	/**
	Constructor
	@param typeName the name of type
	@param count the number of filter properties.
	*/
	protected AssignmentFilter(String typeName,int count)
		{
			// count must cover every slot index the subclass sets.
			super(typeName,count);
		}


	}
