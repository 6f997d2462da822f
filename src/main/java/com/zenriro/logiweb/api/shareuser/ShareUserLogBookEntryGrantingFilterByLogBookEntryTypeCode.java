/*
 * Filters granting entries by one or more log book entry type codes. The filter holds an "Alias"
 * string fixed to LogBookEntryTypeCode at slot 0 and the codes as a string array at slot 1.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeCode
	extends ShareUserLogBookEntryGrantingFilter
  implements FieldFilter
{
	public ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeCode(String[] value)
	{
		super("ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeCode", GP_COUNT);

    // Copies the caller's array so later changes to it do not reach the filter. A null array
    // throws on value.length, and an empty array gives an empty value.
    String[] preparedValue = new String[value.length];
    for (int i=0; i<value.length; i++)
    {
      preparedValue[i] = value[i];
    }
		setStringArrayProperty(VALUE_POS, "Value", preparedValue);

		setStringProperty(ALIAS_POS, "Alias", "LogBookEntryTypeCode");
	}


	public ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeCode(String value)
	{
		super("ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeCode", GP_COUNT);

    // A single code is wrapped in a one-element array so every constructor stores the same shape;
    // a null code stays a null element.
    String[] preparedValue = new String[1];
    preparedValue[0] = value;
		setStringArrayProperty(VALUE_POS, "Value", preparedValue);

		setStringProperty(ALIAS_POS, "Alias", "LogBookEntryTypeCode");
	}


	public ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeCode()
	{
		super("ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeCode", GP_COUNT);

		setStringArrayProperty(VALUE_POS, "Value", null);

		setStringProperty(ALIAS_POS, "Alias", "LogBookEntryTypeCode");
	}


  private static final int ALIAS_POS = 0;
  private static final int VALUE_POS = ALIAS_POS+1;
  private static final int GP_COUNT = VALUE_POS+1;
}
