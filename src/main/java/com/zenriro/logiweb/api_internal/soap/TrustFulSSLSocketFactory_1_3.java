/*
 * Delegating factory with the same behaviour as TrustFulSSLSocketFactory. SSLSocketBuilder selects
 * it when the JRE specification version is 1.2 or 1.3 and trustedCACertsOnly is false. Its
 * SSLContext also has a DummyTrustManager as its only trust manager and takes its protocol from
 * logiwebAPI.SSLprotocol, defaulting to "TLS". It differs in turning NoSuchAlgorithmException into
 * a message that hints at provider registration.
 */
package com.zenriro.logiweb.api_internal.soap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLSocketFactory;

/**
 * socket factory used in case server certificate is not trusted (not signed by a CA without certification path)
 */
class TrustFulSSLSocketFactory_1_3 extends SSLSocketFactory
{
	/**
	 * Set once in the constructor; every createSocket overload forwards to it.
	 */
	private SSLSocketFactory factory;
    /**
     * Initialized to false and never assigned elsewhere, so the trace lines stay silent unless
     * this is changed.
     */
    private boolean debug          = false;


	public TrustFulSSLSocketFactory_1_3()
	{
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory_1_3] instantiated");
        }
		try
		{
			// Read only at construction, so the protocol is fixed for this factory's lifetime.
			final String requestedProtocol = System.getProperty("logiwebAPI.SSLprotocol","TLS");
			SSLContext sslcontext = SSLContext.getInstance(requestedProtocol);
			TrustManager[] trustMgr = { new DummyTrustManager() };
			// Null key managers leave key selection to the provider's default.
			sslcontext.init(null, trustMgr, new SecureRandom());
			factory = sslcontext.getSocketFactory();
		}
		catch(NoSuchAlgorithmException e)
		{
			throw new RuntimeException(e.toString()+"\n"+
				"Hint: Check that the JSSE security manager is registered\n"+
				"in the JAVA_HOME/lib/security/java.security file.\n"+
				"See JSSE's INSTALL.TXT file for details.");
		}
		catch(Exception ex)
		{
			// Any other failure, such as from init, becomes an unchecked exception that keeps only
			// the message text.
			throw new RuntimeException(ex.toString());
		}
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory_1_3] ready");
        }
	}

    /**
     * Wraps an existing connected socket; flag is passed through as autoClose.
     */
    public Socket createSocket(Socket socket, String s, int i, boolean flag) throws IOException
    {
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory_1_3] createSocket(Socket, String, int, boolean)");
        }
        return factory.createSocket(socket, s, i, flag);
    }

    public Socket createSocket(InetAddress inaddr, int i, InetAddress inaddr1, int j) throws IOException
    {
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory_1_3] createSocket(InetAddress, int, InetAddress, int)");
        }
        return factory.createSocket(inaddr, i, inaddr1, j);
    }

    public Socket createSocket(InetAddress inaddr, int i) throws IOException
    {
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory_1_3] createSocket(InetAddress, int)");
        }
        return factory.createSocket(inaddr, i);
    }

    public Socket createSocket(String s, int i, InetAddress inaddr, int j) throws IOException
    {
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory_1_3] createSocket(String, int, InetAddress, int)");
        }
        return factory.createSocket(s, i, inaddr, j);
    }

    public Socket createSocket(String s, int i) throws IOException
    {
        if (debug)
        {
            System.out.println("[DEBUG TrustFulSSLSocketFactory_1_3] createSocket(String, int)");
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
