/*
 * Mutable holder for one int value with a getter and setter.
 */
package com.zenriro.logiweb.api.common;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface IntegerWrapper extends BaseInterface
{
	public int getValue();
	public void setValue(int i);
}
