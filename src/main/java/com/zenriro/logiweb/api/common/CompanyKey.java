/*
 * Read-only view of a company key that exposes only its integer id.
 */
package com.zenriro.logiweb.api.common;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface CompanyKey extends BaseInterface
{
public int getId();
}
