package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

/**
 * Logical negation filter.
 * <br><br>
 *
 */
public class AreaFilterNOT extends AreaFilter implements NOTFilter
	{


	/**
	Constructor.
	@param rhs Right hand operand of the filter expression.
	*/
	public AreaFilterNOT (
						  AreaFilter rhs
						  )
		{
		// One slot holds the negated operand, stored under "rhs" and typed as AreaFilter.
		super("AreaFilterNOT",1);
		setGPProperty(0,"rhs",rhs, AreaFilter.class);
		}

	
	/**
	Default constructor. Creates object representing filter with empty condition.
	@param none.
	*/
	public AreaFilterNOT()
		{
			super("AreaFilterNOT",1);
			// With no operand the filter has an empty condition.
			setGPProperty(0,"rhs",null,AreaFilter.class);
		}


	}
