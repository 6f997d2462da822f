/*
 * Contract for components that accept a filter object, optionally as their default, and may fail
 * with CallException.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.util.CallException;

public interface Filterable
 { public void applyFilter(Object filter, boolean as_default)
     throws CallException;
 }
