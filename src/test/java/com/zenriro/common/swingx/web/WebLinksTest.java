package com.zenriro.common.swingx.web;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.api.Api;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Help and portal links: the addresses they open are built from the settings and the server address (127.0.0.1
 * here; opening a browser may fail where there is none, the address is read from the log).
 */
class WebLinksTest
{
    private final List<String> logged = new CopyOnWriteArrayList<String>();
    private final AppenderSkeleton appender = new AppenderSkeleton() {
        protected void append(LoggingEvent event)
        {
            logged.add(String.valueOf(event.getMessage()));
        }

        public void close()
        {
        }

        public boolean requiresLayout()
        {
            return false;
        }
    };

    @AfterEach
    void restore()
    {
        Logger.getRootLogger().removeAppender(appender);
        Settings.remove("address.soap");
        Settings.remove("help.url.suffix");
        CommonContext.set("API", null);
    }

    @Test
    void helpAndServicePortalAddressesComeFromTheServerAddress() throws Exception
    {
        Logger.getRootLogger().addAppender(appender);
        Settings.set("address.soap", "http://127.0.0.1:8089/logiweb/servlet/rpcrouter2.2");
        Settings.set("help.url.suffix", "/help");
        HelpListener.init(null, "Logiweb 2.5-1", null);
        open(new HelpListener("export"));
        assertTrue(logged.stream().anyMatch(m -> m.endsWith("url: http://127.0.0.1:8089/logiweb/servlet/help?version=2%5F5%5F1"
            + "&subject=export&locale=" + Locale.getDefault())), logged::toString);
        // a text beyond ASCII goes into the address as the escaped bytes of its UTF-8 form
        open(new HelpListener("Straße Łódź"));
        assertTrue(logged.stream().anyMatch(m -> m.contains("&subject=Stra%C3%9Fe%20%C5%81%C3%B3d%C5%BA&locale=")), logged::toString);

        Api api = new Api();
        api.setConnectionString("http://127.0.0.1:8089/logiweb/servlet/rpcrouter2.2");
        CommonContext.set("API", api);
        open(new ServicePortalListener());
        assertTrue(logged.contains("go to Werkstattportal https://127.0.0.1:8089/Vendor-Werkstattportal"), logged::toString);

        Settings.remove("address.soap");
        open(new HelpListener(null)); // neither help.url nor a server address: no address, but no crash either
    }

    private static void open(com.zenriro.common.swingx.event.VetoableControlListener link)
    {
        try
        {
            link.commandRequest(null);
        }
        catch (ControlVetoException e)
        {
            // no browser to show it
        }
    }
}
