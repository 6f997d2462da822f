/*
 * Wraps an SSLSocketFactory taken from an SSLContext whose only trust manager is a
 * DummyTrustManager, so the platform default trust store is not used. SSLSocketBuilder uses it on
 * JRE 1.4 and later when trustedCACertsOnly is false. Every createSocket overload forwards its
 * arguments unchanged to that delegate, printing a trace line when debug is on. The protocol comes
 * from the system property logiwebAPI.SSLprotocol and defaults to "TLS".
 */
package com.zenriro.logiweb.api_internal.soap;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * socket factory used in case server certificate is not trusted (not signed by a CA without certification path)
 */
class TrustFulSSLSocketFactory extends SSLSocketFactory
{
	/**
	 * Set once in the constructor; every socket is created through it.
	 */
	private SSLSocketFactory factory;
    /**
     * Initialized to false and never assigned elsewhere, so tracing needs a change here.
     */
    private boolean debug          = false;


	public TrustFulSSLSocketFactory()
	{
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory] instantiated");
        }
		try
		{
		    // Read only at construction, so a later change to the property affects only factories
		    // built afterwards.
		    final String requestedProtocol = System.getProperty("logiwebAPI.SSLprotocol","TLS");
		    final SSLContext sslcontext = SSLContext.getInstance(requestedProtocol);
		    // Null key managers leave key selection to the provider's default.
		    sslcontext.init(null, new javax.net.ssl.TrustManager[] { new DummyTrustManager() }, new SecureRandom());
		    factory = sslcontext.getSocketFactory();
		}
		catch(Exception ex)
		{
			// An unknown protocol or a failed init becomes an unchecked exception that keeps only
			// the message text, so the SSLSocketBuilder being constructed fails too.
			throw new RuntimeException(ex.toString());
		}
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory] ready");
        }
	}

    /**
     * Wraps an existing connected socket; flag is passed through as autoClose.
     */
    public Socket createSocket(Socket socket, String s, int i, boolean flag) throws IOException
    {
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory] createSocket(Socket, String, int, boolean)");
        }
        return factory.createSocket(socket, s, i, flag);
    }

    public Socket createSocket(InetAddress inaddr, int i, InetAddress inaddr1, int j) throws IOException
    {
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory] createSocket(InetAddress, int, InetAddress, int)");
        }
        return factory.createSocket(inaddr, i, inaddr1, j);
    }

    public Socket createSocket(InetAddress inaddr, int i) throws IOException
    {
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory] createSocket(InetAddress, int)");
        }
        return factory.createSocket(inaddr, i);
    }

    public Socket createSocket(String s, int i, InetAddress inaddr, int j) throws IOException
    {
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory] createSocket(String, int, InetAddress, int)");
        }
        return factory.createSocket(s, i, inaddr, j);
    }

    public Socket createSocket(String s, int i) throws IOException
    {
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory] createSocket(String, int)");
        }
        return factory.createSocket(s, i);
    }

    /**
     * Returns the delegate's supported suites, the same array source as getSupportedCipherSuites.
     */
    public String[] getDefaultCipherSuites()
    {
        return factory.getSupportedCipherSuites();
    }

    public String[] getSupportedCipherSuites()
    {
        return factory.getSupportedCipherSuites();
    }
}
