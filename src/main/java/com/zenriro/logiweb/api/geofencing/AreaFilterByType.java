package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * This filter description applicable for Area business object.
 * <br><br>
 *
 */
public class AreaFilterByType extends AreaFilter implements FieldFilter 
{



	/**
	Constructor.
	@param areaType Only Area-s with specified types will be selected.
	*/
	public AreaFilterByType (
						  int[] areaType
						  )
		{
		// Two slots follow: slot 0 holds the "Alias" naming the filtered field, and slot 1 holds
		// the "Value" list of accepted types.
		super("AreaFilterByType",2);

		// The caller's array is copied, so later edits to it do not change this filter. A null
		// array throws NullPointerException here.
		int[] areaTypeInt = new int[areaType.length];
		for (int i=0; i < areaType.length; i++)
			{
			areaTypeInt[i] = areaType[i];
			}
		setIntegerArrayProperty(1,"Value",areaTypeInt);
		setStringProperty(0,"Alias", "Type");
		}


	/**
	Constructor.
	@param areaType Only Area-s with specified type will be selected.
	*/
	public AreaFilterByType (
						  int areaType
						  )
		{
		super("AreaFilterByType",2);
		int[] areaTypeInt = new int[1];
		areaTypeInt[0] = areaType;
		setIntegerArrayProperty(1,"Value",areaTypeInt);
		setStringProperty(0,"Alias", "Type");
		}


	
	/**
	Default constructor. Creates object representing filter with empty condition.
	@param none.
	*/
	public AreaFilterByType()
		{
			super("AreaFilterByType",2);
			// A null Value leaves the filter with an empty condition.
			int[] areaTypeInt = null;
			setIntegerArrayProperty(1,"Value",areaTypeInt);
			setStringProperty(0,"Alias", "Type");
		}


}
