package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

/**
 * Logical "&" filter.
 * <br><br>
 *
 */
public class AssignmentFilterAND extends AssignmentFilter implements ANDFilter
	{


	/**
	Constructor.
	@param lhs Left hand operand of the filter expression.
	@param rhs Right hand operand of the filter expression.
	*/
	public AssignmentFilterAND (
						 AssignmentFilter lhs, AssignmentFilter rhs
						 )
		{
		// Both operands are typed as AssignmentFilter and fill slots 0 and 1.
		super("AssignmentFilterAND",2);
		setGPProperty(0,"lhs",lhs, AssignmentFilter.class);
		setGPProperty(1,"rhs",rhs, AssignmentFilter.class);
		}


		
	/**
	Constructor.
	*/
	public AssignmentFilterAND()
		{
			// Both operands stay null, which gives an empty condition until they are set.
			super("AssignmentFilterAND",2);
			setGPProperty(0,"lhs",null,AssignmentFilter.class);
			setGPProperty(1,"rhs",null,AssignmentFilter.class);
		}



	}
