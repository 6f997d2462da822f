/*
 * Mutable key/value pair of strings, with a getter and setter for each part.
 */
package com.zenriro.logiweb.api.common;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface UserProperty extends BaseInterface
{
public String getKey();
public String getValue();
public void setKey(String key);
public void setValue(String value);
}
