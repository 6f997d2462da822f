/*
 * Filters granting entries by the LogBookEntryTypeIdSet flag. It stores that alias at slot 0 and a
 * boxed Boolean at slot 1.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeIdSet
	extends ShareUserLogBookEntryGrantingFilter
  implements FieldFilter
{
	public ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeIdSet(boolean value)
	{
		super("ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeIdSet", GP_COUNT);

		setStringProperty(ALIAS_POS, "Alias", "LogBookEntryTypeIdSet");
		// Boxed because slots hold objects; the no-argument constructor registers the same slot
		// with null instead.
		setBooleanProperty(VALUE_POS, "Value", new Boolean(value));
	}


	public ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeIdSet()
	{
		super("ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeIdSet", GP_COUNT);

		setStringProperty(ALIAS_POS, "Alias", "LogBookEntryTypeIdSet");
		setBooleanProperty(VALUE_POS, "Value", null);
	}


  private static final int ALIAS_POS = 0;
  private static final int VALUE_POS = ALIAS_POS+1;
  private static final int GP_COUNT = VALUE_POS+1;
}
