/*
 * Mutable holder for one String value with a getter and setter.
 */
package com.zenriro.logiweb.api.common;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface StringWrapper extends BaseInterface
{
	public String getValue();
	public void setValue(String s);
}
