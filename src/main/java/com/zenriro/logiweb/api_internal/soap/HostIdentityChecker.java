/*
 * Verifies that the server of an SSL connection is the host the client asked for.
 * checkHostIdentity takes the first peer certificate; getNames collects its DNS subject
 * alternative names, falling back to the subject's CN values only when there are none; matches
 * compares each name with the host. The first match returns; otherwise a CallException lists the
 * names.
 */
package com.zenriro.logiweb.api_internal.soap;

import com.zenriro.logiweb.api_internal.main.CallException;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.SSLSocket;

/**
 * Checks the host name against the names of the server certificate
 * (subject alternative DNS names, else the common name; "*." matches one label).
 */
class HostIdentityChecker implements HostIdentityCheckerInterface
{
    public void checkHostIdentity(String host, SSLSocket socket) throws IOException, CallException
    {
        // The first certificate of the chain is the server's own; getPeerCertificates throws an
        // IOException (SSLPeerUnverifiedException) if the peer was not verified.
        Certificate[] certs = socket.getSession().getPeerCertificates();
        if (certs.length == 0 || !(certs[0] instanceof X509Certificate))
        {
            throw new CallException("server certificate missing for host " + host);
        }
        List names = getNames((X509Certificate) certs[0]);
        for (Iterator it = names.iterator(); it.hasNext();)
        {
            if (matches(host, (String) it.next()))
            {
                return;
            }
        }
        throw new CallException("server certificate " + names + " does not match host " + host);
    }

    private static List getNames(X509Certificate cert) throws CallException
    {
        List names = new ArrayList();
        try
        {
            Collection alternatives = cert.getSubjectAlternativeNames();
            if (alternatives != null)
            {
                for (Iterator it = alternatives.iterator(); it.hasNext();)
                {
                    List entry = (List) it.next();
                    // Each alternative name is a list of its type number and its value.
                    if (((Integer) entry.get(0)).intValue() == 2)    // dNSName
                    {
                        names.add(entry.get(1));
                    }
                }
            }
            if (names.isEmpty())
            {
                // The subject is parsed in RFC 2253 form, and every CN among its parts is kept.
                LdapName subject = new LdapName(cert.getSubjectX500Principal().getName());
                for (Iterator it = subject.getRdns().iterator(); it.hasNext();)
                {
                    Rdn rdn = (Rdn) it.next();
                    if (rdn.getType().equalsIgnoreCase("CN"))
                    {
                        names.add(rdn.getValue().toString());
                    }
                }
            }
        }
        catch (CertificateParsingException e)
        {
            throw new CallException("server certificate cannot be read", e);
        }
        catch (InvalidNameException e)
        {
            throw new CallException("server certificate cannot be read", e);
        }
        return names;
    }

    private static boolean matches(String host, String name)
    {
        // A wildcard covers exactly one leftmost label: for "*.example.com", host "a.example.com"
        // gives dot 1 and suffix ".example.com", a match, while "a.b.example.com" gives suffix
        // ".b.example.com", no match.
        if (name.startsWith("*."))
        {
            int dot = host.indexOf('.');
            // dot > 0 rejects a host with no dot or one starting with a dot.
            return dot > 0 && host.substring(dot).equalsIgnoreCase(name.substring(1));
        }
        // Host names compare case-insensitively.
        return host.equalsIgnoreCase(name);
    }
}
