package com.zenriro.logiweb.api_internal.soap;

/**
 * Thrown when the server (or a proxy) answers with something else than a SOAP document.
 */
public class SOAPServerUnexpectedHTMLAnswerException extends RuntimeException
{
    public SOAPServerUnexpectedHTMLAnswerException(String message)
    {
        super(message);
    }
}
