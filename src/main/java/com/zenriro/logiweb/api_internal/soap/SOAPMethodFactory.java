package com.zenriro.logiweb.api_internal.soap;

import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.GenericParameter;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

/**
 * Creates the SOAP methods of the API modules; holds the type settings and the HTTP session to the server.
 */
public class SOAPMethodFactory implements MethodFactory
{
    private Hashtable settings = new Hashtable();
    private String connectionString = "";
    private IHTTPSession http;

    public Method getMethod(String packegeName, String name)
    {
        return new SOAPMethod(packegeName, name, this);
    }

    public Method getMethod(String packegeName, String name, GenericParameter methodProps)
    {
        // the envelope names the type of each parameter (xsi:type), so SOAP needs no further description
        return getMethod(packegeName, name);
    }

    public void addSettings(Hashtable settings)
    {
        this.settings.putAll(settings);
    }

    public void clearSettings()
    {
        settings.clear();
    }

    public Object getSetting(Object name)
    {
        return settings.get(name);
    }

    Hashtable getSettings()
    {
        return settings;
    }

    /** Sets the URL of the server; the HTTP session to it is created on first use. */
    public void setConnectionString(String connectionString)
    {
        this.connectionString = connectionString;
        http = null;
    }

    public String getConnectionString()
    {
        return connectionString;
    }

    public IHTTPSession getHTTPSession() throws CallException
    {
        if (http == null)
        {
            try
            {
                http = new HTTPSession(new URL(connectionString));
            }
            catch (MalformedURLException e)
            {
                throw new CallException("invalid connection string: " + connectionString, e);
            }
        }
        return http;
    }
}
