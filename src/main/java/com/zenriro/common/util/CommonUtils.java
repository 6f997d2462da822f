package com.zenriro.common.util;

/**
 * This class will hold some common utility methods
 */
public class CommonUtils
{
	/**
	 * compare two objects are the same or not
	 * 
	 * @param obj1 object 1
	 * @param obj2 object 2
	 * @return true if the same.
	 */
	public static boolean objectEquals(Object obj1, Object obj2)
	{
		if (obj1 == obj2)
		{
			return true;
		}
		if ((obj1 != null) && (obj2 != null))
		{
			// Arrays are compared element by element, recursing for nested arrays; primitive
			// arrays are not Object[] and fall through to equals.
			if ((obj1 instanceof Object[]) || (obj2 instanceof Object[]))
			{
				// an array never equals a non-array object
				if (!(obj1 instanceof Object[]) || !(obj2 instanceof Object[]))
				{
					return false;
				}
				Object[] list1 = (Object[]) obj1;
				Object[] list2 = (Object[]) obj2;
				int length = list1.length;
				if (list2.length != length)
				{
					return false;
				}
				for (int i = 0; i < length; i++)
				{
					Object objInList1 = list1[i];
					Object objInList2 = list2[i];
					if (!objectEquals(objInList1, objInList2))
					{
						return false;
					}
				}
				return true;
			}
			return obj1.equals(obj2);
		}
		// Reached only when exactly one argument is null.
		return false;
	}

}
