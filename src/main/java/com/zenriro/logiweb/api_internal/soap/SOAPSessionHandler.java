package com.zenriro.logiweb.api_internal.soap;

import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.SessionHandler;

/**
 * Session of the SOAP API: logs in and out at the server (module "Api"); the server keeps the
 * session by the cookie of the HTTP session, which is reset at login and logout.
 */
public class SOAPSessionHandler extends SessionHandler
{
    private SOAPMethodFactory factory;

    public SOAPSessionHandler(SOAPMethodFactory factory)
    {
        this.factory = factory;
    }

    protected boolean auth(String theUserName, String thePassword) throws CallException
    {
        IHTTPSession http = factory.getHTTPSession();
        http.reset();
        Method method = factory.getMethod("Api", "login");
        method.setStringProperty(0, "userName", theUserName);
        method.setStringProperty(1, "password", thePassword);
        method.setStringProperty(2, "language", getLanguage());
        method.invoke();
        setSession(http);
        return isValid();
    }

    public void logout() throws CallException
    {
        try
        {
            if (isAuth())
            {
                factory.getMethod("Api", "logout").invoke();
                factory.getHTTPSession().reset();
            }
        }
        finally
        {
            super.logout();
        }
    }
}
