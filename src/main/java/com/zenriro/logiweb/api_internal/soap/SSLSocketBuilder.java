/*
 * Builds client SSL sockets for the SOAP transport. The constructor picks one socket factory from
 * the running JRE's specification version and two flags, and every later socket is made with it:
 * the platform default when trustedCACertsOnly is set, otherwise one of two local factories built
 * on a DummyTrustManager. Each buildSSLSocket call finishes the handshake before returning and
 * records the negotiated cipher suite. When checkServerCommonName is set, it also hands the socket
 * to a host identity checker. getAdditionalSessionInfo reports the factory mode and the latest
 * cipher suite for logging.
 */
package com.zenriro.logiweb.api_internal.soap;

import com.zenriro.logiweb.api_internal.main.CallException;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/** helper : builds and initializes an SSL socket :
 *          - checks name
 *          - returns appropriated socket
 *          - provides additional logging info
 *
 */
class SSLSocketBuilder
{
    /**
     * Each handshake overwrites this, so it holds only the suite of the most recently built
     * socket.
     */
    String ciphersuite = null;  // to diagnostic/log
	SSLSocketFactory sslSocketFactory;
	/**
	 * Label of the chosen factory, one of "Default", "Tf_JSSE_1.0.3" or "Tf_JRE_1.4";
	 * getAdditionalSessionInfo keys off it.
	 */
	String sslSocketFactoryMode = null;
    /**
     * Stays null unless checkServerCommonName is true, and the build methods only use it under
     * that same flag.
     */
    HostIdentityCheckerInterface hostIdentityChecker = null;
    boolean trustedCACertsOnly;
    boolean checkServerCommonName;

    SSLSocketBuilder(boolean trustedCACertsOnly, boolean checkServerCommonName)
    {
        this.trustedCACertsOnly = trustedCACertsOnly;
        this.checkServerCommonName = checkServerCommonName;

        // Any value other than the four listed falls to the last branch; for example "1.8" or "17"
        // selects TrustFulSSLSocketFactory.
        String jreVersionSpec = System.getProperty("java.specification.version");
        if (   jreVersionSpec.equals("1.0" )
            || jreVersionSpec.equals("1.1" ))
        {
            // no SSL under < 1.2, without dedicated custom API
            throw new RuntimeException("SSL cannot be used with JRE prior to 1.2 with JSSE 1.0.3");
        }
        else if (   jreVersionSpec.equals("1.2" )
                 || jreVersionSpec.equals("1.3" ))
        {
            // The flag handling matches the later branch; only the non-default factory class
            // differs.
            if (this.trustedCACertsOnly)
            {
                this.sslSocketFactory = (SSLSocketFactory)SSLSocketFactory.getDefault();
                this.sslSocketFactoryMode = "Default";
            }
            else
            {
                this.sslSocketFactory = new TrustFulSSLSocketFactory_1_3();     // specific classes for < 1.4, due to package changes
                this.sslSocketFactoryMode = "Tf_JSSE_1.0.3";
            }
            if (this.checkServerCommonName)
            {
                this.hostIdentityChecker = new HostIdentityChecker();
            }
        }
        else
        {
            // more recent than 1.3 : 1.4, 1.5, ...
            if (this.trustedCACertsOnly)
            {
                this.sslSocketFactory = (SSLSocketFactory)SSLSocketFactory.getDefault();
                this.sslSocketFactoryMode = "Default";
            }
            else
            {
                this.sslSocketFactory = new TrustFulSSLSocketFactory();
                this.sslSocketFactoryMode = "Tf_JRE_1.4";
            }
            if (this.checkServerCommonName)
            {
                this.hostIdentityChecker = new HostIdentityChecker();
            }
        }
    }

    /**
     * startHandshake is called explicitly so handshake failures surface here as IOException and a
     * session exists before the cipher suite and server identity are read; CallException can come
     * only from checkHostIdentity.
     */
    Socket buildSSLSocket(String hostname, int port) throws IOException, CallException
    {
        SSLSocket sslSocket= (SSLSocket) sslSocketFactory.createSocket(hostname,port);
        sslSocket.startHandshake();
        ciphersuite = sslSocket.getSession().getCipherSuite();
        if (this.checkServerCommonName)
        {
            hostIdentityChecker.checkHostIdentity(hostname, sslSocket);
        }
        return sslSocket;
    }

    /**
     * Layers SSL over an already connected socket; the true autoClose argument makes closing the
     * returned SSL socket close the underlying one too.
     */
    Socket buildSSLSocket(Socket socket, String host, int port) throws IOException, CallException
    {
        SSLSocket sslSocket= (SSLSocket) sslSocketFactory.createSocket(socket, host, port, true);
        sslSocket.startHandshake();
        ciphersuite = sslSocket.getSession().getCipherSuite();
        if (this.checkServerCommonName)
        {
            hostIdentityChecker.checkHostIdentity(host, sslSocket);
        }
        return sslSocket;
    }

    /**
     * For example, mode "Default" with suite X gives "SF=Default, CS=X", and before any handshake
     * only "SF=Default"; a null mode gives the empty string.
     */
    public String getAdditionalSessionInfo()
    {
        String info;
        if (sslSocketFactoryMode != null)
        {
            info = "SF=" + sslSocketFactoryMode;
            if (this.ciphersuite != null)
            {
                info += ", CS=";
                info += this.ciphersuite;
            }
        }
        else
        {
            info = "";
        }
        return info;
    }
}
