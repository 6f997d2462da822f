/*
 * Callback that receives an interval's new integer value whenever it changes.
 */
package com.zenriro.logiweb.tools.converter;

public interface IntervalChangeListener {
  public void intervalChanged(int newValue);
}
