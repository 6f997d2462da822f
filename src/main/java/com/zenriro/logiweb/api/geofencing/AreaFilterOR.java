package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.ORFilter;

/**
 * Logical "OR" filter.
 * <br><br>
 *
 */
public class AreaFilterOR extends AreaFilter implements ORFilter
	{

	/**
	Constructor.
	@param lhs Left hand operand of the filter expression.
	@param rhs Right hand operand of the filter expression.
	*/
	public AreaFilterOR (
						 AreaFilter lhs, AreaFilter rhs
						 )
		{
		// The operands sit in slots 0 ("lhs") and 1 ("rhs"), and both are typed as AreaFilter.
		super("AreaFilterOR",2);
		setGPProperty(0,"lhs",lhs, AreaFilter.class);
		setGPProperty(1,"rhs",rhs, AreaFilter.class);
		}

	/**
	 * Constructor.
	 */
	public AreaFilterOR()
		{
			super("AreaFilterOR",2);
			// Both operands stay null, which gives an empty condition.
			setGPProperty(0,"lhs",null,AreaFilter.class);
			setGPProperty(1,"rhs",null,AreaFilter.class);
		}
	}
