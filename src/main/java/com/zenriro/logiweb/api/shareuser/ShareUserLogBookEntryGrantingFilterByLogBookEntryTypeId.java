/*
 * Filters granting entries by one or more log book entry type ids. The alias LogBookEntryTypeId is
 * kept at slot 0 and the ids as an int array at slot 1.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeId
	extends ShareUserLogBookEntryGrantingFilter
  implements FieldFilter
{
	public ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeId(int[] value)
	{
		super("ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeId", GP_COUNT);

    // Element-by-element copy, so the caller's array can be reused afterwards; passing null throws
    // on value.length.
    int[] preparedValue = new int[value.length];
    for (int i=0; i<value.length; i++)
    {
      preparedValue[i] = value[i];
    }
		setIntegerArrayProperty(VALUE_POS, "Value", preparedValue);

		setStringProperty(ALIAS_POS, "Alias", "LogBookEntryTypeId");
	}


	public ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeId(int value)
	{
		super("ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeId", GP_COUNT);

    // One id becomes a one-element array, for example 7 becomes {7}, matching the array form.
    int[] preparedValue = new int[1];
    preparedValue[0] = value;
		setIntegerArrayProperty(VALUE_POS, "Value", preparedValue);

		setStringProperty(ALIAS_POS, "Alias", "LogBookEntryTypeId");
	}


	public ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeId()
	{
		super("ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeId", GP_COUNT);

		// Leaves the value slot null so it can be filled in later, while the alias is still set.
		setIntegerArrayProperty(VALUE_POS, "Value", null);

		setStringProperty(ALIAS_POS, "Alias", "LogBookEntryTypeId");
	}


  private static final int ALIAS_POS = 0;
  private static final int VALUE_POS = ALIAS_POS+1;
  private static final int GP_COUNT = VALUE_POS+1;
}
