package com.zenriro.logiweb.api_internal.soap;

/**
 * HTTP session of the Logiweb API: sends the SOAP requests and keeps the session cookies.
 */
public interface IHTTPSession
{
    /** Forgets the session cookies and drops a persistent connection. */
    public void reset();

    /** Posts the SOAP message and returns the body of the answer. */
    public Buffer send(String soapAction, String msg) throws Exception;

    /** Returns information on proxy and SSL use for diagnostics. */
    public String getAdditionalSessionInfo();
}
