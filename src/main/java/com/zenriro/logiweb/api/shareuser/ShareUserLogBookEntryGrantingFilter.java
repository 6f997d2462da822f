/*
 * Base type for the log-book-entry-granting filters: a GenericParameter marked BaseFilter. The
 * public constructor has no slots; subclasses pass their own type name and slot count.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class ShareUserLogBookEntryGrantingFilter
  extends GenericParameter
  implements BaseFilter
{
  public ShareUserLogBookEntryGrantingFilter()
  {
    super("ShareUserLogBookEntryGrantingFilter", 0);
  }


  protected ShareUserLogBookEntryGrantingFilter(String typeName, int gpCount)
  {
    super(typeName, gpCount);
  }
}
