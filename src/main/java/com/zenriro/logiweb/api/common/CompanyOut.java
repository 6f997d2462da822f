/*
 * Read-only company view with its id, its key object, three name texts and a free storage space
 * figure.
 */
package com.zenriro.logiweb.api.common;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface CompanyOut extends BaseInterface
{
	public int getId();
	public String getAbridgement();
	public CompanyKey getKey();
	public String getDenotation();
	public String getAlias();
	public double getFreeStorageSpace();
}
