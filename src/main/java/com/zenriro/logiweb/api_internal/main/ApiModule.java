/*
 * Declares a module contract: one call sets up its environment from a method factory and session
 * handler, the other fills a mapping registry.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

public interface ApiModule
{
	public void initEnvironment (MethodFactory factory, SessionHandler sessionHandler) throws CallException;
	public void initMappingRegistry (MappingRegistry registry);
}
