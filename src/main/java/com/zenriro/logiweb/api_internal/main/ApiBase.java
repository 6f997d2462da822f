/*
 * Declares an interface giving access to the session handler and method factory.
 */
package com.zenriro.logiweb.api_internal.main;

public interface ApiBase {

  public SessionHandler getSessionHandler () throws CallException;

	public MethodFactory getMethodFactory () throws CallException;

}
