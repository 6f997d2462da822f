package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * This filter description applicable for Assignment business object.
 * <br><br>
 *
 */
public class AssignmentFilterByAreaDenotation extends AssignmentFilter implements FieldFilter{


	/**
	Constructor.
	@param areaDenotation String Area Denotation.
	Only Assignments which are defined on Area with specified AreaDenotation will be selected.
	*/
	public AssignmentFilterByAreaDenotation (
						  String areaDenotation
						  )
		{
		// Slot 0 names the field, "AreaDenotation", and slot 1 holds the value to match.
		super("AssignmentFilterByAreaDenotation",2);
		 setStringProperty(0,"Alias", "AreaDenotation");
		 setStringProperty(1,"Value",areaDenotation);
		}


	
	/**
	Default constructor. Creates object representing filter with empty condition.
	@param none.
	*/
	public AssignmentFilterByAreaDenotation()
		{
			super("AssignmentFilterByAreaDenotation",2);
			setStringProperty(0,"Alias", "AreaDenotation");
			// A null value leaves the condition empty. The Alias is still set, so the field to
			// filter on stays known.
			setStringProperty(1,"Value",null);
					}


	}
