package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

//! Base class for DCDInfo filter tree
/** This is the base class to be inherited for any other DCDInfo filter, including
 * field filters. Any DCDInfo filter can be combined with other filters
 * to create a filter tree using logical operators. The leaves of the filter tree
 * are the field filters. There is one subclass for each field filter, one subclass
 * for the NOT filter, one subclass for the AND filter and one subclass for the OR filter.
 * Every node of the filter tree is represented by a separate object, which preserves
 * the logical structure of the filter. */
public class DCDInfoFilter extends GenericParameter implements BaseFilter {

  /**
   * Plain root node with no properties. Subclasses pass their own name and count through the
   * protected constructor.
   */
  public DCDInfoFilter() {
    super("DCDInfoFilter",0);
    // no properties defined
  }

  /**
   * propCount must cover every index the subclass sets, for example 2 for Alias and Value.
   */
  protected DCDInfoFilter(String name, int propCount) {
    super(name,propCount);
  }
}
