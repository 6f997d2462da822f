package com.zenriro.common.util;

/*
** This interface is associated with a Listener instance,
** which gives access to a specified parameter
*/
public interface Parametrizable
{
  /**
   * Accepts any object; no type is enforced.
   */
  public void setParameter(Object param);
  public Object getParameter();
}
