package com.zenriro.logiweb.api_internal.soap;

/**
 * Thrown when the server answers with a SOAP fault; the message is the fault string.
 */
public class SOAPServerFaultException extends RuntimeException
{
    public SOAPServerFaultException(String faultString)
    {
        super(faultString);
    }
}
