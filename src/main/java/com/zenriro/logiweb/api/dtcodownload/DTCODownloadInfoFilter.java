package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/** <p> Possible aliases: </p>
	<ul>
	<li> Archived </li>
	<li> DCD </li>
	<li> DriverCardNumber </li>
	<li> DownloadedAt </li>
	</ul>
	*/
//! Base class for DTCODownload filter tree
/** This class is the base for all DTCODownload filters, including
 * any subclasses of field filters. Any DTCODownload filter can be combined with other filters
 * to create a filter tree using logical operators. The leaves of the filter tree
 * are the field filters. There is one subclass for each field filter, one subclass
 * for the NOT filter, one subclass for the AND filter and one subclass for the OR filter.
 * Every node of the filter tree is represented by a separate object, which preserves
 * the logical structure of the filter. */
public class DTCODownloadInfoFilter extends GenericParameter implements BaseFilter {

  /**
   * Root node with no properties. The aliases listed above belong to the field-filter subclasses.
   */
  public DTCODownloadInfoFilter() {
    super("DTCODownloadInfoFilter",0);
    // no properties defined
  }

  /**
   * propCount must cover the highest index the subclass sets, for example 3 for an interval filter
   * with an alias and two bounds.
   */
  protected DTCODownloadInfoFilter(String name, int propCount) {
    super(name,propCount);
  }
}
