/*
 * Implements X509TrustManager by delegating every check, and the accepted-issuer list, to the
 * platform's default X509 trust manager. That manager is built once per instance from the default
 * TrustManagerFactory. A rejected certificate reaches the caller as an unchecked
 * IllegalStateException carrying the delegate's message, rather than as a CertificateException.
 */
package com.zenriro.logiweb.api_internal.soap;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class DummyTrustManager implements X509TrustManager
{
    /**
     * Construction fails with IllegalStateException when no default X509 manager can be obtained.
     */
    private final X509TrustManager itsDefault = defaultTrustManager();

    private static X509TrustManager defaultTrustManager()
    {
        try
        {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the JVM's default trust store.
            tmf.init((KeyStore) null);
            TrustManager[] tms = tmf.getTrustManagers();
            for (int i = 0; i < tms.length; ++i)
            {
                if (tms[i] instanceof X509TrustManager)
                {
                    // The first X509TrustManager among the factory's managers is used, and the
                    // rest are ignored.
                    return (X509TrustManager) tms[i];
                }
            }
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException("no default trust manager available: " + e);
        }
        throw new IllegalStateException("no default X509 trust manager available");
    }

    public void checkClientTrusted (X509Certificate[] certs, String s)
    {
        try
        {
            itsDefault.checkClientTrusted(certs, s);
        }
        catch (CertificateException e)
        {
            throw new IllegalStateException("client certificate not trusted: " + e.getMessage());
        }
    }
    public void checkServerTrusted (X509Certificate[] certs, String s)
    {
        try
        {
            itsDefault.checkServerTrusted(certs, s);
        }
        catch (CertificateException e)
        {
            throw new IllegalStateException("server certificate not trusted: " + e.getMessage());
        }
    }
    public X509Certificate[] getAcceptedIssuers()
    {
	return itsDefault.getAcceptedIssuers();
    }
}
