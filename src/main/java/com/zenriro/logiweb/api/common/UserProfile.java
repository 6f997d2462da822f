/*
 * Profile view exposing a company and an array of module strings.
 */
package com.zenriro.logiweb.api.common;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface UserProfile extends BaseInterface
{
public CompanyOut getCompany();
public String[] getModule();
}
