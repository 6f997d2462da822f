package com.zenriro.logiweb.api_internal.soap;

import com.zenriro.logiweb.api_internal.main.CallException;

import org.apache.soap.encoding.soapenc.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.zip.GZIPInputStream;

/**
 * Simple HTTP session implementation for the Logiweb API without
 * any third party components or dependencies.
 */
public class HTTPSession implements IHTTPSession {

    /** URL this session points to. */
    private URL url;

    /** HTTP proxy host or <b>null</b> for direct connections. */
    private String httpProxyHost;

    /** HTTP proxy port. Only applicable when <i>httpProxyHost</i> is not <b>null</b>. */
    private int httpProxyPort = HTTP_DEFAULT_PORT;

    /** HTTP PROXY server user name or <b>null</b> if no basic auth needed. */
    private String proxyUserName;

    /** HTTP PROXY server user password or empty string if no basic auth needed. */
    private String proxyPassword;

    /** HTTP error log file name or <b>null</b> when not enabled. */
    private String httpErrorLog = null;

    /** HTTP User-Agent header or <b>null</b> for default. */
    private String httpUserAgent = null;

    /** Whether to do only trusted CA certificates. */
    private boolean trustedCACertsOnly;

    /** Socket timeout (0 = none). */
    private int socketTimeout = 0;

    /** Whether to do checking of server common name against host name. */
    private boolean checkServerCommonName;

    /** Whether to use a persistent connection to save overhead. */
    private boolean usePersistentConnection;

    /** The persistent socket to the remote host/proxy (SSL and non-SSL) or <b>null</b>. */
    private Socket persistentSocket;

    /** Output buffer size. */
    private int outputBufferSize = 10000;

    /** SSL socket builder (used for HTTPS connections, otherwise <b>null</b>). */
    private SSLSocketBuilder sslSocketBuilder = null;

    /** Whether debugging is enabled. */
    private boolean debug;

    /** Cookie header, or <b>null</b>. */
    private String cookieHeader;

    /** Cookie2 header, or <b>null</b>. */
    private String cookieHeader2;

    /** Total bytes received during up- and download (including HTTP overhead). */
    private long totalBytesReceived;

    /** Total HTTP overhead bytes received (includes tunnel). */
    private long totalOverheadBytesReceived;

    /** Total compressed bytes received. */
    private long totalBytesReceivedCompressed;

    /** Total bytes in decompression result. */
    private long totalBytesDecompressionResult;


    /**
     * Creates a HTTP session.
     * @param url remote SOAP server URL
     * @throws CallException if a system property has a bad value
     */
    public HTTPSession(URL url) throws CallException
    {
        // USE URL
        this.url = url;

        // USE PROXY?
        httpProxyHost = System.getProperty("ProxyHost");
        // An empty property is treated as unset, which means a direct connection.
        if ("".equals(httpProxyHost)) httpProxyHost = null;
        String portStr = System.getProperty("ProxyPort");
        // Without a ProxyPort property the port stays at 80, even for HTTPS through a proxy.
        if ((portStr != null) && (portStr.length() > 0))
        {
            try
            {
                httpProxyPort = Integer.parseInt(portStr);
            }
            catch (NumberFormatException e)
            {
                // A bad value fails construction instead of falling back to the default.
                throw new CallException("Bad ProxyPort system property specified", e);
            }
        }

        // PROXY BASIC AUTH?
        proxyUserName = System.getProperty("ProxyUser");
        if ("".equals(proxyUserName)) proxyUserName = null;
        proxyPassword = System.getProperty("ProxyPassword");
        // A missing password becomes "", so encodeAuth sends "user:" rather than "user:null".
        if (proxyPassword == null) proxyPassword = "";

        // HTTP ERROR LOG
        httpErrorLog = System.getProperty("logiwebApi.httpErrorLog");
        if ("".equals(httpErrorLog)) httpErrorLog = null;

        // HTTP USER AGENT
        httpUserAgent = System.getProperty("logiwebApi.httpUserAgent");
        if ("".equals(httpUserAgent)) httpUserAgent = null;

        // The value is in milliseconds, as Socket.setSoTimeout expects. A value of 0 or less means
        // no timeout is set.
        portStr = System.getProperty("logiwebApi.socketTimeout");
        if ((portStr != null) && (portStr.length() > 0))
        {
            try
            {
                socketTimeout = Integer.parseInt(portStr);
            }
            catch (NumberFormatException e)
            {
                throw new CallException("Bad logiwebApi.socketTimeout system property specified", e);
            }
        }

        // PERSISTENT CONNECTION?
        // HTTPS: ENABLED UNLESS EXPLICITLY SWITCHED OFF
        // HTTP: DISABLED UNLESS EXPLICITLY SWITCHED ON
        if (this.url.getProtocol().equalsIgnoreCase("HTTPS"))
        {
            // For HTTPS, any value except "false" keeps persistence on.
            usePersistentConnection = !"false".equalsIgnoreCase(System.getProperty("logiwebApi.persistentConnection"));
        }
        else
        {
            // For HTTP, only "true" turns persistence on.
            usePersistentConnection = "true".equalsIgnoreCase(System.getProperty("logiwebApi.persistentConnection"));
        }
        persistentSocket = null;

        // INIT SSL SOCKET BUILDER PARAMETERS
        trustedCACertsOnly = !"false".equalsIgnoreCase(System.getProperty("logiwebApi.trustedCACertsOnly"));
        // Any value other than "false" keeps these checks on.
        checkServerCommonName = !"false".equalsIgnoreCase(System.getProperty("logiwebApi.checkServerCommonName"));

        // HTTP DEBUG?
        debug = "true".equalsIgnoreCase(System.getProperty("logiwebApi.httpDebug"));

        // STATISTICS
        totalBytesReceived = 0;
        totalOverheadBytesReceived = 0;
        totalBytesReceivedCompressed = 0;
        totalBytesDecompressionResult = 0;

        // INIT SSL STATE
        sslSocketBuilder = null;
        // (INTERNAL SOCKET BUILDER IS CREATED LATER ON FIRST "buildSocket" CALL FOR HTTPS)

        // LOG SESSION CREATION
        if (debug)
        {
            System.err.println("[API HTTP DEBUG]: HTTP session created. URL: " + this.url);
        }
    }

    // reset doc [see IHTTPSession]
    @Override
    public void reset()
    {
        // The lock keeps the reset from running in the middle of a persistent post.
        synchronized (localLock)
        {
            // SESSION COOKIES => SESSION RESET
            cookieHeader2 = null;
            cookieHeader = null;

            // PERSISTENT HTTP CONNECTION?
            if (usePersistentConnection)
            {
                // ABANDON PERSISTENT, IF ANY (MAY HAVE ALREADY BEEN ABANDONED)
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: HTTP session is being reset to initial state.");
                }
                String reason = "reset of HTTP session";
                // Transient sockets are closed by post itself, so only the persistent one needs
                // closing here.
                abandonPersistentSocket(reason);
            }
        }
    }

    /**
     * Abandons persistent socket (if it has been abandoned, does nothing).
     * This can be called from the reset method to close the persistent
     * socket connection and put the session into the initial state.
     * @param reason reason why the socket was abandoned
     */
    void abandonPersistentSocket(String reason)
    {
        // Calling this repeatedly is harmless, because after the first call the field is null.
        if (persistentSocket != null)
        {
            // Close errors are ignored. The field is cleared anyway, so the next post builds a new
            // socket.
            try { persistentSocket.close(); } catch (Exception e) {}
            persistentSocket = null;
            if (debug)
            {
                System.err.println("[API HTTP DEBUG]: Persistent connection has been abandoned. Reason: " + reason);
            }
        }
    }


    /**
     * Encodes the HTTP Basic Authorization user name and password:
     * "Authorization: Basic &lt;returned&gt;" has to be parameterized in
     * the HTTP request.
     * @param userName The user name to put into the HTTP request.
     * @param password The password to put into the HTTP request.
     * @return The base64 encoded string to put into the HTTP request.
     */
    private static String encodeAuth(String userName, String password)
    {
        // For example, user "u" and password "p" give "u:p", which encodes to "dTpw". The bytes
        // use the platform default charset.
        String userPassword =  userName + ":" + password;
        userPassword = Base64.encode(userPassword.getBytes());
        return userPassword;
    }

    // send doc [see IHTTPSession]
    @Override
    public Buffer send(String soapAction, String msg) throws Exception
    {
        // PREPARE HEADERS (AS FAR AS THIS CLASS IS RESPONSIBLE)
        Hashtable headers = new Hashtable();

        // USE SERVER-RETURNED SESSION COOKIES FROM PREVIOUS RESPONSES, IF ANY
        synchronized (localLock)
        {
            // The cookies are read under the lock, because a concurrent send may replace them.
            if (cookieHeader2 != null) headers.put("Cookie2", cookieHeader2);
            if (cookieHeader != null) headers.put("Cookie", cookieHeader);
        }

        // USE SOAP SERVICE-URL
        headers.put("SOAPAction", (soapAction != null) ? ('"' + soapAction + '"') : "");

        // ADD BASIC AUTH TO HTTP PROXY (BUT NOT FOR HTTPS / TUNNEL MODE, WHERE IT IS SENT WITH CONNECT)
        if ((proxyUserName != null) && !this.url.getProtocol().equalsIgnoreCase("HTTPS"))
        {
            if (debug)
            {
                System.err.println("[API HTTP DEBUG]: Sending basic proxy authorization, user: " + proxyUserName);
            }
            headers.put("Proxy-Authorization", "Basic " + encodeAuth(proxyUserName, proxyPassword));
        }

        // CALL HTTP POST
        Buffer rx = this.post(msg, headers);

        // RETAIN MODERN SERVER-RETURNED SESSION COOKIES FOR NEXT REQUESTS
        String cookie2 = (String) headers.get("Set-Cookie2");
        if (cookie2 != null)
        {
            synchronized (localLock)
            {
                cookieHeader2 = cookie2;
                // Cookie attributes are dropped, and only name=value is resent. For example,
                // "sid=abc; Path=/" becomes "sid=abc".
                int semi = cookieHeader2.indexOf(';');
                if (semi != -1) cookieHeader2 = cookieHeader2.substring(0, semi);
            }
        }

        // RETAIN LEGACY SERVER-RETURNED SESSION COOKIES FOR NEXT REQUESTS
        String cookie = (String) headers.get("Set-Cookie");
        // A response without Set-Cookie keeps the previously stored cookie.
        if (cookie != null)
        {
            synchronized (localLock)
            {
                cookieHeader = cookie;
                int semi = cookieHeader.indexOf(';');
                if (semi != -1) cookieHeader = cookieHeader.substring(0, semi);
            }
        }

        // OK
        return rx;
    }

    /**
     * Opens a socket (possibly with SSL protocol)
     * to the implied SOAP server.
     * @return opened socket.
     * @throws Exception - in case of error opening the socket (note that there
     * may be more specific classes of errors you could check for, but any
     * Exceptions coming out of here should be interpreted as network problem)
     */
    private Socket buildSocket() throws Exception
    {
        // SSL (DIRECT OR VIA HTTP TUNNEL)?
        if (this.url.getProtocol().equalsIgnoreCase("HTTPS"))
        {
            // CREATE SSL SOCKET BUILDER NOW IF IT DOES NOT YET EXIST
            synchronized (localLock)
            {
                // The builder is created lazily under the lock, so concurrent first calls create
                // only one.
                if (sslSocketBuilder == null)
                {
                    if (debug)
                    {
                        System.err.println("[API HTTP DEBUG]: Creating internal SSL socket builder, " +
                                           "trustedCACertsOnly = " + trustedCACertsOnly + ", " +
                                           "checkServerCommonName = " + checkServerCommonName);
                    }
                    sslSocketBuilder = new SSLSocketBuilder(trustedCACertsOnly, checkServerCommonName);
                }
            }

            // VIA HTTP PROXY TUNNEL?
            if (httpProxyHost != null)
            {
                // DEBUG
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Connecting to proxy " + httpProxyHost + ":" + httpProxyPort + "...");
                }
                long static_start_time = System.currentTimeMillis();

                // OPEN PLAIN SOCKET TO PROXY
                final Socket s = new Socket(httpProxyHost, httpProxyPort);
                // Nagle's algorithm is turned off so that the small request writes go out at once.
                s.setTcpNoDelay(true);
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Connected to proxy in " + (System.currentTimeMillis() - static_start_time) + " milliseconds");
                }

                // HTTP OVER SOCKET - ESTABLISH HTTP TUNNEL
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Switching proxy to tunnel mode (HTTP CONNECT)...");
                }
                doTunnelHandshake(s);

                // CREATE SSL SOCKET
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Overlaying tunnel with SSL connection to server " + this.url.getHost() + ":" + getPort(this.url) + "...");
                }
                // The TLS session targets the URL's host and port, not the proxy.
                final Socket sSSL = sslSocketBuilder.buildSSLSocket(s, this.url.getHost(), getPort(this.url));
                sSSL.setTcpNoDelay(true);
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Total connection time: " + (System.currentTimeMillis() - static_start_time) + " milliseconds (ready)");
                }

                // OK
                return sSSL;
            }
            else
            {
                // DEBUG
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Connecting directly to server " + this.url.getHost() + ":" + getPort(this.url) + " using SSL...");
                }
                long static_start_time = System.currentTimeMillis();

                // OPEN SSL SOCKET DIRECTLY
                final Socket s = sslSocketBuilder.buildSSLSocket(this.url.getHost(), getPort(this.url));
                s.setTcpNoDelay(true);
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Connected to server in " + (System.currentTimeMillis() - static_start_time) + " milliseconds (ready)");
                }

                // OK
                return s;
            }
        }

        // NORMAL HTTP / PROXY CONNECTION
        else
        {
            // VIA HTTP PROXY?
            if (httpProxyHost != null)
            {
                // DEBUG
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Connecting to proxy " + httpProxyHost + ":" + httpProxyPort + "...");
                }
                long static_start_time = System.currentTimeMillis();

                // OPEN PLAIN SOCKET TO PROXY
                final Socket s = new Socket(httpProxyHost, httpProxyPort);
                s.setTcpNoDelay(true);
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Connected to proxy in " + (System.currentTimeMillis() - static_start_time) + " milliseconds (ready)");
                }

                // OK
                return s;
            }

            // NO PROXY
            else
            {
                // DEBUG
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Connecting directly to server " + this.url.getHost() + ":" + getPort(this.url) + " (no SSL)...");
                }
                long static_start_time = System.currentTimeMillis();

                // OPEN PLAIN SOCKET TO HOST
                final Socket s = new Socket(this.url.getHost(), getPort(this.url));
                s.setTcpNoDelay(true);
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Connected to server in " + (System.currentTimeMillis() - static_start_time) + " milliseconds (ready)");
                }

                // OK
                return s;
            }
        }
    }

    /**
     * Returns the port from the input URL (with a default
     * of 80 for HTTP and 443 for HTTPS).
     * @param url URL to get port from
     * @return port number
     */
    private static int getPort(URL url) throws IOException {
        int port = url.getPort();
        if (port < 0)
        {
            if (url.getProtocol().equalsIgnoreCase("HTTPS"))
                port = HTTPS_DEFAULT_PORT;
            else
                port = HTTP_DEFAULT_PORT;
        }
        return port;
    }

    /**
     * Does the tunnel handshake between us and the proxy (using HTTP CONNECT).
     * @param s plain socket connected to the proxy
     * @throws IOException - in case of errors communicating with the proxy
     * @throws CallException - in case of the proxy returning an error
     */
    private void doTunnelHandshake(Socket s) throws IOException, CallException
    {
        // WRITE REQUEST HEADERS
        OutputStream out = s.getOutputStream();
        String msg = "CONNECT " + this.url.getHost() + ":" + getPort(this.url) + " HTTP/" + HTTP_VERSION + "\r\n";
        if (httpUserAgent != null)
        {
            if (debug)
            {
                System.err.println("[API HTTP DEBUG]: Faking HTTP user agent: " + httpUserAgent);
            }
            msg += "User-Agent: " + httpUserAgent + "\r\n";
        }
        msg += "Host: " + this.url.getHost() + "\r\n";
        if (proxyUserName != null)
        {
            if (debug)
            {
                System.err.println("[API HTTP DEBUG]: Sending basic proxy authorization, user: " + proxyUserName);
            }
            // Proxy credentials for HTTPS travel only here, in cleartext to the proxy. Everything
            // after CONNECT is encrypted end to end.
            msg += "Proxy-Authorization: Basic " + encodeAuth(proxyUserName, proxyPassword) + "\r\n";
        }
        msg += "\r\n";
        byte[] buf;
        try
        {
            // If this charset name is not supported, the platform default encoding is used
            // instead.
            buf = msg.getBytes("ASCII7");
        }
        catch (UnsupportedEncodingException e)
        {
            // encoding not available, just try with native encoding
            buf = msg.getBytes();
        }
        out.write(buf);
        out.flush();
        if (debug)
        {
            System.err.println("[API HTTP DEBUG]: Sent CONNECT, now waiting for proxy's response...");
        }

        // read status line, then skip headers up to the empty line
        InputStream in = s.getInputStream();

        // get status
        int state = 0;

        String statusMessage;

        int responseCode = 0;
        StringBuffer statusMessageSB = new StringBuffer();

        int chi = 0;

        // Bytes are read one at a time from the raw stream, with no buffering, so that nothing
        // past the CONNECT response is consumed. The TLS handshake later reads from this same
        // socket and needs those bytes.
        for (; chi != '\n' && chi != -1;)
        {
            chi = in.read();
            synchronized (localLock) { totalBytesReceived++; totalOverheadBytesReceived++; }
            if (chi == '\n' || chi == '\r' || chi == -1)
            {
            }
            else
            {
                statusMessageSB.append((char)chi);
            }
        }
        statusMessage = statusMessageSB.toString();

        try
        {
            StringTokenizer statusTokens = new StringTokenizer(statusMessage);
            // The first token is the HTTP version and is skipped. For example, "HTTP/1.1 200
            // Connection established" gives 200.
            statusTokens.nextToken();
            responseCode = Integer.parseInt(statusTokens.nextToken());
            StringBuffer statusTextBuffer = new StringBuffer();
            while (statusTokens.hasMoreTokens())
            {
                statusTextBuffer.append(statusTokens.nextToken());
                if (statusTokens.hasMoreTokens())
                {
                    statusTextBuffer.append(" ");
                }
            }
        }
        catch (Throwable t)
        {
            // This also catches a missing token or a non-numeric code.
            throw new CallException("ERROR PARSING HTTP STATUS LINE, PERHAPS PROXY SPECIFIED IS NOT A PROXY - CHECK PROXY SETTINGS!\n" +
                                    "Status line: " + statusMessage + "\n" + "Error Detail: " + t);
        }

        int statusCode = responseCode;
        String statusText = statusMessage;

        if (debug)
        {
            System.err.println("[API HTTP DEBUG]: Response: " + statusText);
        }

        // Only 200 opens the tunnel. Any other code, including other 2xx codes, fails.
        if (statusCode != 200)
        {
            // PREPARE EXCEPTION TEXT
            statusMessage = "PROXY HTTP ERROR " + statusCode + " FOR SSL CONNECT - CHECK CONNECTION ADDRESS AND PROXY AUTHORIZATION\nError was: ";
            statusMessage += statusText;

            // THROW
            throw new CallException(statusMessage);
        }

        // parse till end of headers
        // 0: nothing matched yet, 1: CR, 2: CR LF, 3: CR LF CR, 4: end of headers
        // (a CR as the very first byte means there are no headers at all)
        state = 0;
        // States: 0 means nothing matched, 1 is CR, 2 is CR LF, 3 is CR LF CR, and 4 is the end.
        // For "X: y\r\n\r\n", the final four bytes go 1, 2, 3, 4.
        boolean first = true;

        for (; state != 4;)
        {
            switch (in.read())
            {
                // End of stream also ends the loop without an error here. If the proxy closes
                // early, the SSL layering that follows fails instead.
                case -1:
                    // explicit end of stream => no more data
                    state = 4;
                    break;

                case '\n':
                    if (state == 1 || state == 3)
                    {
                        state++;
                    }
                    else
                    {
                        state = 0;
                    }
                    break;

                case '\r':
                    if (state == 0 || state == 2)
                    {
                        state++;
                        if (first && state == 1)
                        {
                            state = 3;
                        }
                    }
                    else
                    {
                        state = 0;
                    }
                    break;

                default:
                    state = 0;
                    break;
            }
            first = false;
        }

        if (debug)
        {
            System.err.println("[API HTTP DEBUG]: CONNECT completed");
        }
    }

    /**
     * Exception indicating that the persistent connection is gone.
     * This usually means that either the server or the proxy has
     * closed the connection, or a network problem came up during
     * send or while receiving the first byte.
     */
    private class PersistentConnectionLostException extends IOException {

        /**
         * Creates the exception with the given message string.
         * @param s message string
         */
        public PersistentConnectionLostException(String s) {
            super(s);
        }
    }

    /**
     * Posts the input message to SOAP server and tries to parse
     * a Buffer from its response.
     * @param s SOAP message
     * @param headers collects the HTTP headers passed during request and
     * response. Input headers are sent to the server, output headers have
     * been received from the server. Hint: this Hashtable will just be emptied
     * and re-filled
     * @return response content
     * @throws Exception - in case of network-related errors and cases where the
     * server returned a non-200 response code without content
     */
    private Buffer post(String s, Hashtable headers) throws Exception
    {
        try
        {
            // TRANSIENT CONNECTION?
            if (!usePersistentConnection)
            {
                // OPEN SOCKET (PLAIN/SSL) TO SERVER
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Creating new one-time connection...");
                }
                // In transient mode every call opens its own socket and sends "Connection: close".
                Socket socket = buildSocket();

                // POST OVER THIS SOCKET AND CLOSE IT
                Buffer result = post(socket, s, headers);
                // Errors from close are ignored, since the response has already been read.
                try {socket.close();} catch (Exception e) {}
                return result;
            }

            // PERSISTENT CONNECTION (REDUCES LATENCY)
            else
            {
                // POST
                synchronized(localLock)
                {
                    Buffer result = null;

                    // WE HAVE NO PERSISTENT CONNECTION YET?
                    if (persistentSocket == null)
                    {
                        // OPEN SOCKET (PLAIN/SSL) TO SERVER OR PROXY
                        if (debug)
                        {
                            System.err.println("[API HTTP DEBUG]: Creating new persistent connection (because it does not exist)...");
                        }
                        persistentSocket = buildSocket();  // SET FIELD FIRST SO THAT abandonPersistentSocket CAN CLOSE IT

                        // SEND HTTP REQUEST AND READ HTTP RESPONSE OVER THIS SOCKET
                        try
                        {
                            result = post(persistentSocket, s, headers);
                        }
                        catch (Exception e)
                        {
                            // REMOVE BROKEN PERSISTENT CONNECTION
                            String reason = "Error during POST on newly created connection: " + e.getMessage();
                            // A connection that failed on its first use is not retried. It is
                            // closed, and the error goes to the caller.
                            abandonPersistentSocket(reason);
                            // RE-THROW CAUGHT EXCEPTION
                            throw e;
                        }
                    }

                    // WE HAVE EXISTING PERSISTENT CONNECTION => TRY TO RE-USE
                    else
                    {
                        // TRY HTTP OVER SOCKET
                        if (debug)
                        {
                            System.err.println("[API HTTP DEBUG]: Persistent connection exists, trying to re-use it.");
                        }
                        try
                        {
                            // SEND HTTP REQUEST AND READ HTTP RESPONSE OVER THIS SOCKET
                            result = post(persistentSocket, s, headers);
                        }
                        catch (PersistentConnectionLostException e)
                        {
                            if (debug)
                            {
                                System.err.println("[API HTTP DEBUG]: Persistent connection was closed by peer: " + e.getMessage());
                            }

                            // REMOVE BROKEN PERSISTENT CONNECTION
                            String reason = "Persistent connection was closed by peer: " + e.getMessage();
                            abandonPersistentSocket(reason);

                            // OLD CONNECTION BROKEN => OPEN NEW SOCKET
                            if (debug)
                            {
                                System.err.println("[API HTTP DEBUG]: Creating new persistent connection (because previous was unusable)...");
                            }
                            persistentSocket = buildSocket(); // SET FIELD FIRST SO THAT abandonPersistentSocket CAN CLOSE IT

                            // SEND HTTP REQUEST AND READ HTTP RESPONSE OVER NEW (RE-)CONNECTION
                            try
                            {
                                result = post(persistentSocket, s, headers);
                            }
                            catch (Exception e2)
                            {
                                // REMOVE BROKEN PERSISTENT CONNECTION
                                String reason2 = "Error during POST on newly created connection: " + e2.getMessage();
                                abandonPersistentSocket(reason2);
                                // RE-THROW CAUGHT EXCEPTION
                                throw e2;
                            }
                        }
                        catch (Exception e)
                        {
                            // REMOVE PERSISTENT CONNECTION WITH UNKNOWN STREAM STATE
                            String reason = "Error during POST on re-used connection: " + e.getMessage();
                            abandonPersistentSocket(reason);
                            // RE-THROW CAUGHT EXCEPTION
                            throw e;
                        }
                    }

                    // CHECK FOR INDICATION OF SERVER-CLOSING
                    String hdr = (String) headers.get("Connection");
                    String HDR_SERVER_WILL_CLOSE = "close";
                    if (HDR_SERVER_WILL_CLOSE.equals(hdr))
                    {
                        // REMOVE PERSISTENT CONNECTION THAT THE SERVER WILL CLOSE
                        String reason = "Server indicated that it will close the connection";
                        abandonPersistentSocket(reason);
                    }

                    // RESULT
                    return result;
                }
            }
        }

        catch (UnknownHostException e)
        {
            throw new CallException("LOCAL NETWORK PROBLEM - HOST/PROXY NAME CANNOT BE RESOLVED (DNS).\n" +
                                    "Check connection string and proxy settings, then check your\n" +
                                    "network settings or contact your network administrator."
                                    , e);
        }
        catch (SocketException e) {
            // The message is chosen only by whether a proxy is configured, not by which hop
            // actually failed.
            if (httpProxyHost != null)
            {
                throw new CallException("LOCAL NETWORK PROBLEM - PROXY SERVER CONNECTION ERROR.\n" +
                                        "Check proxy settings, then check your network settings\n" +
                                        "or contact your network administrator."
                                        , e);
            }
            else
            {
                throw new CallException("GENERAL NETWORK PROBLEM - REMOTE SOAP SERVER CONNECTION ERROR.\n" +
                                        "Check connection string, then check your network settings or contact \n" +
                                        "your network administrator. This error could be caused locally,\n" +
                                        "by the internet provider, or by the remote SOAP server. If the latter\n" +
                                        "is suspected and the error persists, call customer support."
                                        , e);
            }
        }

    }

    /**
     * Posts the input message to SOAP server using the given socket and
     * tries to parse a Buffer from its response.
     * If this is a persistent connection, this method can throw
     * a {@link PersistentConnectionLostException} in case of connection errors.
     * @param socket persistent or transient socket
     * @param s SOAP message
     * @param headers request headers on input, response headers on output
     * @return response content
     * @throws Exception - in case of network-related errors and cases where the
     * server returned a non-200 response code without content
     */
    private Buffer post(Socket socket, String s, Hashtable headers) throws Exception
    {
        // STREAMS ARE CLOSED IN FINALLY (TRANSIENT CONNECTIONS ONLY)
        OutputStream out = null;
        InputStream in = null;
        BufferedOutputStream bufferedOut = null;
        BufferedInputStream bufferedIn = null;
        // The request, status line, headers and body are all handled inside this try, so that the
        // finally below runs on every exit.
        try {

        // SET SOCKET TIMEOUT (IF CONFIGURED)
        if (socketTimeout > 0)
        {
            // The timeout applies to every read below. A timeout while waiting for the first byte
            // becomes a PersistentConnectionLostException, so on a reused connection it leads to
            // one reconnect and one resend.
            socket.setSoTimeout(socketTimeout);
        }

        // SEND REQUEST
        try
        {
            // CONVERT MESSAGE TO SEND TO UTF-8
            byte[] buf = s.getBytes("UTF8");

            // OPEN OUTPUT STREAM
            out = socket.getOutputStream();

            // PREPARE REQUEST, SEND IT OUT
            StringBuffer sb = new StringBuffer();

            // => SEND METHOD + PATH (VIA PROXY: USE FULL URL, NOT ONLY PATH)
            sb.append("POST").append(' ').append(httpProxyHost == null ? this.url.getFile() : this.url.toString()).append(" HTTP/").append(HTTP_VERSION).append("\r\n");

            // => SEND USER-AGENT
            if (httpUserAgent != null)
            {
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Faking HTTP user agent: " + httpUserAgent);
                }
                sb.append("User-Agent: ").append(httpUserAgent).append("\r\n");
            }

            // => SEND HOST
            sb.append("Host").append(": ").append(this.url.getHost()).append("\r\n");

            // => SEND ACCEPT-ENCODING
            if (ACCEPT_GZIP)
            {
                sb.append("Accept-Encoding: ").append("gzip").append("\r\n");
            }

            // => SEND CONNECTION CLOSE (TRANSIENT CONNECTIONS ONLY)
            if (!usePersistentConnection)
            {
                // Transient sockets are closed after one exchange. These headers tell the server,
                // and any proxy, not to keep them open.
                sb.append("Connection: close").append("\r\n");
                // Proxy-Connection addresses the proxy hop, which would otherwise keep its own
                // connection alive.
                if (httpProxyHost != null) sb.append("Proxy-Connection: close").append("\r\n");
            }

            // => SEND CONTENT-TYPE
            sb.append("Content-Type").append(": ").append("text/xml; charset=utf-8").append("\r\n");

            // => SEND CONTENT-LENGTH
            sb.append("Content-Length").append(": ").append(buf.length).append("\r\n");

            // => SEND CUSTOM HEADERS
            String name;
            // Caller headers (SOAPAction, cookies, proxy auth) follow the fixed ones, in the
            // Hashtable's unspecified order. No check is made against names already written above.
            for (Enumeration keys = headers.keys(); keys.hasMoreElements(); )
            {
                name = (String) keys.nextElement();
                sb.append(name).append(": ").append(headers.get(name)).append("\r\n");
            }

            // => SEND END-OF-HEADERS MARK (EMPTY LINE)
            sb.append("\r\n");

            // => THEN SEND MESSAGE CONTENT
            bufferedOut =
                new BufferedOutputStream(
                    out,
                    outputBufferSize);

            // Header text and body are both UTF-8. The body was encoded first, so Content-Length
            // counts bytes rather than characters. For example, a message "ä" is sent with
            // Content-Length 2.
            bufferedOut.write(sb.toString().getBytes("UTF8"));
            bufferedOut.write(buf);

            // The buffered layer is flushed first, then the socket stream, so the request leaves
            // before the blocking read for the response.
            bufferedOut.flush();
            out.flush();

        }
        catch (IOException e) {
            // ON A PERSISTENT CONNECTION THIS USUALLY MEANS THE PEER HAS CLOSED IT
            throw new PersistentConnectionLostException("IOException during send: " + e.getMessage());
        }

        // OPEN INPUT STREAM
        try
        {
            in = socket.getInputStream();
            // Each call wraps the socket stream anew. Only this call reads through this buffer.
            bufferedIn = new BufferedInputStream(in);
        }
        catch (IOException e)
        {
            // A failure this early also counts as a lost connection, so a reused socket gets its
            // single retry.
            throw new PersistentConnectionLostException("IOException during input stream setup: " + e.getMessage());
        }

        // DEBUG
        if (debug)
        {
            System.err.println("[API HTTP DEBUG]: Sent POST, now waiting for response...");
        }

        // READ RESPONSE

        // GET STATUS (BY READING STATUS LINE)
        int responseCode = 0;
        StringBuffer statusMessageSB = new StringBuffer();
        String statusMessage;

        int len = 0;
        int chi = 0;
        boolean first;

        // The first flag tells a connection that gives nothing at all, such as a stale keep-alive
        // socket, apart from a response cut off inside the status line.
        for (first = true; chi != '\n' && chi != -1;)
        {
            // READ BYTE
            try
            {
              chi = bufferedIn.read();
            }
            catch (IOException e)
            {
              // AN ERROR AT THE FIRST READ MEANS THE PERSISTENT CONNECTION IS GONE
              if (first) throw new PersistentConnectionLostException("IOException at first read(): " + e.getMessage());
              else throw e;
            }

            // CONNECTION CLOSED => NO MORE DATA
            if (chi == -1)
            {
                // NOTHING RECEIVED AT ALL => PERSISTENT CONNECTION IS GONE
                if (first)
                {
                    // Nothing was received, so the peer most likely closed an idle keep-alive
                    // connection.
                    throw new PersistentConnectionLostException("end of stream at first read()");
                }

                // CLOSED WITHIN STATUS LINE => EXCEPTION
                throw new CallException("Connection closed unexpectedly by proxy/server");
            }

            else if (debug && usePersistentConnection && first)
            {
                System.err.println("[API HTTP DEBUG]: Persistent connection seems to be intact (sent POST & received first byte).");
            }
            first = false;

            // MOVE TO NEXT CHARACTER
            synchronized (localLock)
            {
                totalBytesReceived++;
                totalOverheadBytesReceived++;
            }
            if (chi == '\n' || chi == '\r' || chi == -1)
            {
            }
            else
            {
                statusMessageSB.append((char)chi);
            }
        }
        statusMessage = statusMessageSB.toString();

        try
        {
            StringTokenizer statusTokens = new StringTokenizer(statusMessage);
            statusTokens.nextToken();
            responseCode = Integer.parseInt(statusTokens.nextToken());
            StringBuffer statusTextBuffer = new StringBuffer();
            while (statusTokens.hasMoreTokens())
            {
                statusTextBuffer.append(statusTokens.nextToken());
                if (statusTokens.hasMoreTokens())
                {
                    statusTextBuffer.append(" ");
                }
            }
        }
        catch (Throwable t)
        {
            // Any failure, such as a missing code token or a non-numeric code, is reported with
            // the raw status line.
            throw new CallException("ERROR PARSING HTTP STATUS LINE, PERHAPS NOT A HTTP SERVER - CHECK CONNECTION ADDRESS\n" + "Status line: " + statusMessage + "\n" + "Error Detail: " + t);
        }

        int statusCode = responseCode;
        // The text kept is the whole status line, for example "HTTP/1.1 500 Internal Server
        // Error", not just the reason phrase.
        String statusText = statusMessage;

        // RX HEADERS TO BYTE BUFFER
        // 0: nothing matched yet, 1: CR, 2: CR LF, 3: CR LF CR, 4: end of headers
        // (a CR as the very first byte means there are no headers at all)
        byte headerParsingState = 0;
        // The header buffer grows in 8 KB steps. For example, 9000 header bytes grow it once, to
        // 16384.
        byte[] rx = new byte[8192];
        len = 0;
        chi = 0;

        first = true;

        // This is the same end-of-headers state machine as in doTunnelHandshake, except that end
        // of stream is an error here. For example, "A: b\r\n\r\n" moves through 1, 2, 0, 1, 2, 3,
        // 4.
        while (headerParsingState != 4)
        {
            chi = bufferedIn.read();

            switch (chi)
            {
                case -1:
                    // explicit end of stream => no more data
                    throw new CallException("Connection closed by proxy/server in HTTP header");

                case '\n':
                    if (headerParsingState == 1 || headerParsingState == 3)
                    {
                        headerParsingState += 1;
                    }
                    else
                    {
                        headerParsingState = 0;
                    }
                    break;

                case '\r':
                    if (headerParsingState == 0 || headerParsingState == 2)
                    {
                        headerParsingState++;
                        // A CR as the very first byte jumps straight to state 3, so a bare "\r\n"
                        // right after the status line ends the headers.
                        if (first && headerParsingState == 1)
                        {
                            headerParsingState = 3;
                        }
                    }
                    else
                    {
                        headerParsingState = 0;
                    }
                    break;

                default:
                    headerParsingState = 0;
                    break;
            }

            first = false;

            if (chi != -1)
            {
                if (len >= rx.length)
                {
                    byte[] newbuf = new byte[rx.length + 8192];
                    System.arraycopy(rx, 0, newbuf, 0, rx.length);
                    rx = newbuf;
                }

                // Header bytes are kept in the order they arrive. They are parsed below and
                // written unchanged to the HTTP error log.
                rx[len++] = (byte)(chi <= 127 ? chi : 127 - chi);
            }
        }

        // CLEANUP BUFFER
        byte[] rdbuf = new byte[len];
        // The buffer is trimmed to the bytes actually read. The trimmed copy is kept as headerBuf
        // for the error log.
        System.arraycopy(rx,0,rdbuf,0,len);
        rx = rdbuf;
        byte[] headerBuf = rx;
        synchronized (localLock)
        {
            // All header bytes, including the closing blank line, count as overhead. The status
            // line was counted byte by byte earlier.
            totalBytesReceived += len;
            totalOverheadBytesReceived += len;
        }

        // parse headers
        String HTTP_CONTENT_LENGTH = "Content-Length";
        String HTTP_TRANSFER_ENCODING = "Transfer-Encoding";
        // A value of -1 means no Content-Length header was seen, and the body is then read until
        // the stream ends.
        int content_length = -1;

        String HTTP_CONTENT_TYPE = "Content-Type";
        String HTTP_CONTENT_ENCODING = "Content-Encoding";

        String content_encoding_hdr = null;
        String content_type_hdr = null;

        boolean close_requested = false;

        // The caller's request headers are discarded at this point. From here on the same
        // Hashtable holds only the response headers, and send and post read them from it.
        headers.clear();

        String transferEncoding = null;
        String h = null;
        StringBuffer sb = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        boolean readingHeaderName = true;
        int iter = 0;

        // A LF ends a header line, a CR is dropped, and the first ':' splits the name from the
        // value. For example, "Content-Length: 42\r\n" gives the name "Content-Length" and the
        // value "42".
        for (iter = 0; iter < len; iter++)
        {
            if (rx[iter] == 0x0a)
            {
                // empty line => end of headers
                if (sb.length() == 0)
                {
                    // A line with no name characters is the blank line that ends the header block.
                    // Parsing stops there.
                    break;
                }

                // STRIP TRAILING SEMICOLON FROM VALUE
                h = sb.toString();
                // Only one trailing ';' is removed. For example, "a=b;" becomes "a=b" and "a=b;;"
                // becomes "a=b;".
                if (sb2.length() > 0 && sb2.charAt(sb2.length() - 1) == ';') sb2.deleteCharAt(sb2.length() - 1);

                // PUT HEADER (SESSION COOKIES UNDER THEIR USUAL CASE, AS THEY ARE LOOKED UP SO)
                if (h.regionMatches(true, 0, "Set-Cookie", 0, 10)) h = "Set-Cookie" + h.substring(10);
                // A repeated header name overwrites the earlier value, so only the last Set-Cookie
                // survives. Names keep their received case, except that a "set-cookie" prefix is
                // normalized so that send's "Set-Cookie" and "Set-Cookie2" lookups match.
                headers.put(h, sb2.toString());

                // STANDARD HTTP HANDLING
                if (h.equalsIgnoreCase(HTTP_CONTENT_LENGTH))
                {
                    // ONLY DIGITS ARE USED, ANY OTHER CHARACTERS ARE IGNORED
                    StringBuffer sb3 = new StringBuffer();
                    // Non-digits are dropped before parsing. For example, " 42 " and "4a2" both
                    // give 42. A value with no digits, or one beyond int range, makes parseInt
                    // fail and raises the CallException.
                    for (int ii = 0; ii < sb2.length(); ii++)
                    {
                        char c = sb2.charAt(ii);
                        if (Character.isDigit(c)) sb3.append(c);
                    }
                    try
                    {
                        content_length = Integer.parseInt(sb3.toString());
                    }
                    catch (NumberFormatException e)
                    {
                        throw new CallException("Bad Content-Length returned from server", e);
                    }
                }

                else if (h.equalsIgnoreCase("Connection"))
                {
                    // The value comparison is case-sensitive, so "Close" does not count. This flag
                    // only affects the debug output.
                    close_requested = sb2.toString().equals("close");
                    if (close_requested && debug)
                    {
                        System.err.println("[API HTTP DEBUG]: Server indicates that it will close the connection");
                    }
                }

                else if (h.equalsIgnoreCase(HTTP_CONTENT_TYPE))
                {
                    content_type_hdr = sb2.toString();
                }

                else if (h.equalsIgnoreCase(HTTP_CONTENT_ENCODING))
                {
                    content_encoding_hdr = sb2.toString();
                }

                else if (h.equalsIgnoreCase(HTTP_TRANSFER_ENCODING))
                {
                    transferEncoding = sb2.toString();
                }

                // RESET BUFFERS ETC FOR NEXT HEADER(LINE)
                sb = new StringBuffer();
                sb2 = new StringBuffer();
                readingHeaderName = true;

            }
            else if (rx[iter] != 0x0d)
            {
                if (readingHeaderName)
                {
                    // Only the first colon separates the name from the value. For example, "X:
                    // a:b" gives the value "a:b".
                    if (rx[iter] == ':')
                    {
                        readingHeaderName = false;

                        // SKIP ONE SPACE AFTER THE COLON
                        if (iter != len - 1 && rx[iter + 1] == 0x20)
                        {
                            // Exactly one space after the colon is skipped. Any further spaces
                            // stay in the value, and the name is not trimmed.
                            iter++;
                        }
                    }
                    else
                    {
                        // NOTE: NO VALIDITY CHECK OF HEADER NAME
                        sb.append((char)rx[iter]);
                    }
                }
                else
                {
                    sb2.append((char)rx[iter]);
                }
            }
        } // END FOR ITER (HEADER PARSING)

        byte[] contentBytes = null;

        // END OF CONTENT IMMEDIATELY FOR 1xx (Informational) CODES
        boolean suppressBatch = statusCode / 100 == 1;

        // END OF CONTENT IMMEDIATELY FOR 204 (No Content) AND 304 (Not Modified) CODES
        suppressBatch = suppressBatch || statusCode == 204 || statusCode == 304;

        // No body is read for 1xx, 204 or 304, so contentBytes stays null. Since those codes are
        // not 200, the null body then raises the HTTP error CallException below.
        if (!suppressBatch)
        {
            // HANDLE CONTENT (BASED ON TRANSFER-ENCODING)
            if (transferEncoding == null || transferEncoding.equals("identity"))
            {
                // DEBUG
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Transfer-Encoding is identity");
                }

                // NO CONTENT LENGTH => READ UNTIL STREAM ENDS
                if (content_length < 0)
                {
                    // DEBUG
                    if (debug)
                    {
                        System.err.println("[API HTTP DEBUG]: Content-length is unknown - reading until end of stream");
                        if (usePersistentConnection && !close_requested)
                        {
                            System.err.println("[API HTTP DEBUG]: WARNING: 1) no content length 2) persistent connection and 3) server will not close connection! Daumen drücken!");
                        }
                    }

                    // With no length, only end of stream ends the body. On a persistent connection
                    // this waits until the peer closes or the socket timeout fires.
                    ByteArrayOutputStream b = new ByteArrayOutputStream(16384);
                    byte[] writeBuf = new byte[16384];
                    for (;;)
                    {
                        int l = bufferedIn.read(writeBuf);
                        if (l < 0)
                        {
                            break;
                        }
                        b.write(writeBuf,0,l);
                    }
                    contentBytes = b.toByteArray();

                    // DEBUG
                    if (debug)
                    {
                        System.err.println("[API HTTP DEBUG]: Content-length is unknown, read " + contentBytes.length + " until end of stream");
                    }
                }

                // CONTENT LENGTH KNOWN => READ EXACTLY THAT AMOUNT OF BYTES
                else
                {
                    // DEBUG
                    if (debug)
                    {
                        System.err.println("[API HTTP DEBUG]: Content-length is known: " + content_length);
                    }

                    // COLLECT RX-BYTES (BUFFER GROWS WITH THE BYTES ACTUALLY RECEIVED)
                    ByteArrayOutputStream b = new ByteArrayOutputStream(Math.min(content_length, 16384));
                    // Reads are capped at both 16384 bytes and the bytes still missing, so nothing
                    // past the body is taken from the stream. For example, a Content-Length of
                    // 40000 reads at most 16384, 16384 and then 7232. A Content-Length of 0 gives
                    // an empty array, not null.
                    byte[] readBuf = new byte[16384];
                    int offset = 0;
                    while (offset < content_length)
                    {
                        int l = bufferedIn.read(readBuf, 0, Math.min(readBuf.length, content_length - offset));
                        if (l < 0)
                        {
                            // DEBUG
                            if (debug)
                            {
                                System.err.println("[API HTTP DEBUG]: Content: " + offset + " bytes read (completed)");
                            }
                            // This check always holds inside the loop, so early end of stream
                            // always throws.
                            if (offset < content_length)
                            {
                                throw new CallException("Connection closed by proxy/server before end of content [Content-Length]");
                            }
                        }
                        else
                        {
                            b.write(readBuf, 0, l);
                            offset += l;
                        }

                      if (debug)
                      {
                          System.err.println("[API HTTP DEBUG]: Content: " + l + " bytes read now, " + offset + " so far");
                      }
                    }
                    contentBytes = b.toByteArray();
                }
            }

            // CHUNKED ENCODING
            else if (transferEncoding.equals("chunked"))
            {
                // DEBUG
                if (debug)
                {
                    System.err.println("[API HTTP DEBUG]: Transfer-Encoding is chunked");
                }

                int byteRead;
                ByteArrayOutputStream buf2 = new ByteArrayOutputStream(32768);
                byte[] intern_buf = new byte[16384];
                boolean did_finish = false;
                while (!did_finish)
                {
                    int chunkLen = 0;
                    boolean gotDigit = false;
                    boolean lookingForLF = false;

                    chunkLen_loop:

                    while (!did_finish)
                    {
                        byteRead = bufferedIn.read();
                        synchronized (localLock)
                        {
                            totalOverheadBytesReceived++;
                        }

                        // End of stream before any length digit is taken as the end of the
                        // content, without an error. Once a digit has been seen, end of stream is
                        // an error.
                        if (byteRead == -1)
                        {
                            if (!gotDigit)
                                did_finish = true;

                            else
                                throw new CallException("Connection closed by proxy/server before end of content [chunk-length/extension]");

                            break chunkLen_loop;
                        }

                        else if (byteRead == '\r')
                        {
                            // A CR before any length character is rejected, so an empty chunk-size
                            // line is a protocol error.
                            if (!gotDigit)
                                throw new CallException("expected chunk length digit, but CR was received");

                            byteRead = bufferedIn.read();
                            synchronized (localLock)
                            {
                                totalOverheadBytesReceived++;
                            }
                            if (byteRead == -1)
                            {
                                // HTTP protocol error: expected LF, but connection closed
                                throw new CallException("Connection closed by proxy/server before end of content [LF after chunk-length/extension]");
                            }
                            else if (byteRead != '\n')
                            {
                                throw new CallException("unexpected byte read in chunked data [LF after chunk-length/extension]");
                            }
                            // chunk length line complete

                            if (chunkLen != 0)
                            {
                                int sum_l = 0;
                                do
                                {
                                    // Reads never go past the current chunk, so the CR LF that
                                    // must follow it stays on the stream for the checks below.
                                    int l = bufferedIn.read(intern_buf,0,Math.min(intern_buf.length,(chunkLen - sum_l)));
                                    if (l == -1)
                                    {
                                        throw new CallException("Connection closed by proxy/server before end of content [chunk-data]");
                                    }
                                    buf2.write(intern_buf,0,l);
                                    sum_l += l;
// DEBUG SHOW PROGRESS //
if (debug)
{
    System.err.print("[API HTTP DEBUG]: Read chunk part, " + l + " bytes, ");
    if (sum_l >= chunkLen)
    {
        System.err.println("" + chunkLen + " bytes complete.");
    }
    else
    {
        System.err.println("progress: " + sum_l + " of " + chunkLen + " bytes...");
    }
}
                                }
                                while (sum_l < chunkLen);

                                // CHUNK DATA MUST BE FOLLOWED BY CR LF
                                byteRead = bufferedIn.read();
                                synchronized (localLock)
                                {
                                    totalOverheadBytesReceived++;
                                }

                                if (byteRead == -1)
                                {
                                    throw new CallException("Connection closed by proxy/server before end of content [CR after chunk-data]");
                                }
                                else if (byteRead != '\r')
                                {
                                    throw new CallException("unexpected byte read in chunked data [CR after chunk-data]");
                                }

                                byteRead = bufferedIn.read();
                                synchronized (localLock)
                                {
                                    totalOverheadBytesReceived++;
                                }
                                if (byteRead == -1)
                                {
                                    throw new CallException("Connection closed by proxy/server before end of content [LF after chunk-data]");
                                }
                                else if (byteRead != '\n')
                                {
                                    throw new CallException("unexpected byte read in chunked data [LF after chunk-data]");
                                }
                                break chunkLen_loop;
                            }

                            else
                            { // chunk length zero => end of content
                                // A length of zero, for example "0\r\n", ends the chunked body.
                                did_finish = true;
                                if (debug)
                                {
                                    System.err.println("[API HTTP DEBUG]: End-of content indicator (chunk length zero)");
                                }
                                break chunkLen_loop;
                            }

                        }

                        else if (lookingForLF)
                        { // there can be chunked data extensions -- which are ignored
                            continue;
                        }

                        gotDigit = true;

                        if (byteRead >= '0' && byteRead <= '9')
                        {
                            // Hex digits accumulate left to right. For example, "1A" gives 1 * 16
                            // + 10 = 26 bytes of chunk data.
                            chunkLen = chunkLen * 16 + byteRead - '0';
                        }

                        else if (byteRead >= 'A' && byteRead <= 'F')
                        {
                            chunkLen = chunkLen * 16 + 10 + byteRead - 'A';
                        }

                        else if (byteRead >= 'a' && byteRead <= 'f')
                        {
                            chunkLen = chunkLen * 16 + 10 + byteRead - 'a';
                        }

                        else
                        {
                            // The first non-hex byte, such as ';', starts a chunk extension, and
                            // the rest of the line up to the CR is ignored. That byte also counts
                            // as a digit seen, so a line ";x" alone reads as length 0.
                            lookingForLF = true;
                        }

                    } // END WHILE !DID_FINISH (CHUNK LOOP)

                } // END WHILE !DID_FINISH (OUTER LOOP)

                // COLLECT BYTES
                contentBytes = buf2.toByteArray();

            } // END CHUNKED

            // ERROR
            else
            {
                throw new CallException("Server used unsupported Transfer-Encoding: " + transferEncoding);
            }

            // STATISTICS
            synchronized (localLock)
            {
                // The byte count taken here is before any gzip decoding. The chunk framing bytes
                // were only added to the overhead counter above.
                totalBytesReceived += contentBytes.length;
            }

            // The Content-Encoding value is compared exactly. Any value other than "gzip" fails,
            // even though the body has already been read.
            if (content_encoding_hdr != null)
            {
                // USE ENCODING-SPECIFIC PROCESSING TO DECOMPRESS RECEIVED BYTES
                if (content_encoding_hdr.equals("gzip"))
                {
                    byte[] compressedResult = contentBytes;
                    GZIPInputStream gis = null;
                    ByteArrayInputStream bis = null;
                    ByteArrayOutputStream bos = null;
                    byte[] buffer = null;
                    int count = 0;

                    bis = new ByteArrayInputStream(contentBytes);
                    gis = new GZIPInputStream(bis, 16384);
                    bos = new ByteArrayOutputStream(32768);
                    buffer = new byte[32768];
                    while (true) {
                        count = gis.read(buffer, 0, buffer.length);
                        if (count < 0)
                            break;
                        bos.write(buffer, 0, count);
                    }
                    gis.close();
                    contentBytes = bos.toByteArray();

                    // DEBUG
                    if (debug)
                    {
                        System.err.print("[API HTTP DEBUG]: Content-Encoding is gzip - Decompression: " + compressedResult.length + " => " + contentBytes.length);
                        if (contentBytes.length > 0)
                        {
                            // For example, 1000 compressed bytes that decompress to 4000 give 100
                            // - 25 = 75%. The guard above avoids dividing by zero for an empty
                            // result.
                            System.err.println(" (" + (100L - 100L * compressedResult.length / contentBytes.length) + "%)");
                        }
                        else
                        {
                            System.err.println();
                        }
                    }
                    synchronized (localLock)
                    {
                        // These totals feed the CRR figure in getAdditionalSessionInfo.
                        totalBytesReceivedCompressed += compressedResult.length;
                        totalBytesDecompressionResult += contentBytes.length;
                    }
                }

                // ERROR
                else
                {
                    throw new CallException("Server used unsupported Content-Encoding: " + content_encoding_hdr);
                }
            }
            else if (debug)
            {
                System.err.println("[API HTTP DEBUG]: No Content-Encoding - bytes received are used as-is");
            }

        } // CONTENT COMPLETE

        // WRITE TO ERROR LOG FOR DEBUGGING
        if (statusCode != 200)
        {
            // WRITE HTTP ERROR LOG
            if (httpErrorLog != null)
            {
                try
                {
                    // The log file is opened with append set to false, so each non-200 response
                    // replaces the previous log. Write errors are ignored and do not hide the HTTP
                    // error.
                    FileOutputStream fos = new FileOutputStream(httpErrorLog, false);
                    fos.write(("HTTP error log - " + new Date().toString()).getBytes());
                    fos.write("\r\n".getBytes());
                    fos.write(statusText.getBytes());
                    fos.write(headerBuf);
                    if (contentBytes != null)
                    {
                        fos.write(contentBytes);
                    }
                    fos.write(new String("#########################################\r\n").getBytes());
                    fos.close();
                }
                catch (Throwable t)
                {
                }
            }

            // A non-200 response with a body is returned to the caller, flagged as not OK. Only a
            // non-200 response with no body throws.
            if (contentBytes == null)
            {
                // EXCEPTION
                throw new CallException("SERVER/PROXY HTTP ERROR " + statusCode + " - CHECK THE CONNECTION ADDRESS.\nHTTP Status: " + statusText);
            }
        }

        // DEBUG
        if (debug)
        {
            System.err.println("[API HTTP DEBUG]: Response received *OK*, HTTP status is *OK*");
        }

        // RETURN BUFFER
        Buffer buff = new Buffer(contentBytes, 0,"UTF8");
        // The flag passed here is true only for status 200. The full status line goes along with
        // it.
        buff.setAdditionalErrorInfo(statusCode == 200,statusText);
        return buff;

        }

        // CLOSE STREAMS IF NON-PERSISTENT
        finally
        {
            // Persistent streams are left open on purpose, because closing a socket stream also
            // closes its socket. For transient connections, this close also ends the socket if
            // post(Socket...) throws.
            if (!usePersistentConnection)
            {
                try { if (bufferedOut != null) bufferedOut.close(); } catch (Exception e) {}
                try { if (out != null) out.close(); } catch (Exception e) {}
                try { if (bufferedIn != null) bufferedIn.close(); } catch (Exception e) {}
                try { if (in != null) in.close(); } catch (Exception e) {}
            }
        }
    }

    // getAdditionalSessionInfo doc [see IHTTPSession]
    @Override
    public String getAdditionalSessionInfo()
    {
        // Example: with proxy p:8080 and 2097152 bytes received, the result is "PX=p:8080,
        // BR=2048K".
        String info = "";

        // PROXY HOST/PORT?
        if (httpProxyHost != null)
        {
            if (info.length() != 0)
            {
                info += ", ";
            }
            info += "PX=";
            info += httpProxyHost;
            info += ":";
            info += httpProxyPort;
        }

        // SSL ADDITIONAL SESSION INFO
        synchronized (localLock)
        {
            if (sslSocketBuilder != null)
            {
                String ssl = sslSocketBuilder.getAdditionalSessionInfo();
                // An empty SSL info string adds nothing, not even a separator.
                if (ssl.length() != 0)
                {
                    if (info.length() != 0)
                    {
                        info += ", ";
                    }
                    info += ssl;
                }
            }
        }

        // BYTES RECEIVED
        synchronized (localLock)
        {
            if (totalBytesReceived > 0)
            {
                if (info.length() != 0)
                    info += ", ";
                info += "BR=";
                // Up to 8 MB the total is shown in K, and above that in M. For example, 20971520
                // bytes shows "20M".
                if (totalBytesReceived <= /* 8 MB */ 8388608)
                {
                    info += totalBytesReceived / 1024;
                    info += "K";
                }
                else
                {
                    info += totalBytesReceived / 1048576;
                    info += "M";
                }
            }
        }

        // COMPRESSION RATE (IF ANY)
        synchronized (localLock)
        {
            if (totalBytesDecompressionResult > 0)
            {
                if (info.length() != 0) info += ", ";
                info += "CRR=";
                // Example: overhead 1000, compressed 9000 and decompressed 40000 give 100 -
                // 1000000 / 41000 = 100 - 24 = 76%, using integer division on longs.
                info += 100 - 100 * (totalOverheadBytesReceived + totalBytesReceivedCompressed) / (totalOverheadBytesReceived + totalBytesDecompressionResult);
                info += "%";
            }
        }

        // RESULT
        return info;
    }


//------------------------------------------------------------------------------
// Private fields
//------------------------------------------------------------------------------

    /**
     * Used as local monitor for synchronization.
     */
    private Object localLock = new Object(){};

//------------------------------------------------------------------------------
// Private constants
//------------------------------------------------------------------------------

    /**
     * This is the HTTP version we report via HTTP.
     */
    private final static String HTTP_VERSION = "1.1";

    /**
     * Use GZIP compression on incoming data?
     */
    private final static boolean ACCEPT_GZIP = true;

    /**
     * Default HTTP port.
     */
    private static final int HTTP_DEFAULT_PORT = 80;

    /**
     * Default HTTPS port.
     */
    private static final int HTTPS_DEFAULT_PORT = 443;

}
