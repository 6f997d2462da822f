package com.zenriro.logiweb.api_internal.soap;

import com.zenriro.logiweb.api_internal.main.CallException;

import java.io.IOException;

import javax.net.ssl.SSLSocket;

/**
 * Checks that the server of an SSL connection is the host that was asked for.
 */
interface HostIdentityCheckerInterface
{
    void checkHostIdentity(String host, SSLSocket socket) throws IOException, CallException;
}
