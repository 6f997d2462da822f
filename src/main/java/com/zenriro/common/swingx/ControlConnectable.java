/*
 * Contract for objects that attach to and detach from a JControl through paired connect and
 * deconnect calls.
 */
package com.zenriro.common.swingx;

public interface ControlConnectable
{
  void connect  (JControl control);
  void deconnect(JControl control);
}
