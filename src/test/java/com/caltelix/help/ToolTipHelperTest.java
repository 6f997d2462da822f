package com.caltelix.help;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caltelix.common.styled.toolbar.StyledToolBar;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.standin.LogiwebServer;

import java.awt.Container;
import java.io.StringReader;
import java.util.Locale;
import java.util.PropertyResourceBundle;

import javax.swing.JComponent;

import org.junit.jupiter.api.Test;

/**
 * The tool tip help of the client version, loaded from the server (the in-process stand-in): a tool bar button's
 * helper key is its bar and command, its tool tip the help text of that key.
 */
class ToolTipHelperTest
{
    @Test
    void toolBarButtonsShowTheHelpTextsOfTheServer() throws Exception
    {
        // Port 0 lets the system choose a free port, read back with getPort.
        LogiwebServer server = new LogiwebServer(0);
        // The server runs on its own thread for the whole test.
        new Thread(server).start();
        // The default locale is global state: it is saved here and restored in finally.
        Locale locale = Locale.getDefault();
        try
        {
            // US first, so the English help texts are expected.
            Locale.setDefault(Locale.US);
            Settings.set("address.soap", "http://127.0.0.1:" + server.getPort() + "/logiweb/servlet/rpcrouter2.2");
            Settings.set("tooltip.url.suffix", "/tooltip/");
            ToolTipHelper.setVersion("1.0");

            // The helper key is the bar name, a dot, then the command.
            assertEquals("demo.printList", ToolTipHelper.getHelperKey("printList", "demo"));
            assertEquals("<html>Prints the list</html>", ToolTipHelper.getValue("demo.printList"));
            assertEquals("<html>Writes a new text message<br>to the vehicles chosen in the tree</html>",
                ToolTipHelper.getValue("demo.compose"));
            // a key without help shows itself, marked in debug mode
            assertEquals("demo.unknown", ToolTipHelper.getValue("demo.unknown"));
            Settings.setBoolean("tooltip.debug", true);
            assertEquals("@demo.unknown", ToolTipHelper.getValue("demo.unknown"));
            // Removed so that the later lookups come back unmarked.
            Settings.remove("tooltip.debug");

            StyledToolBar toolBar = SwingBuilder.createStyledToolBar("demo",
                new PropertyResourceBundle(new StringReader("demoTool=printList;copyList")));
            // The copy button is found by its position inside the tool bar's first child; this
            // depends on how SwingBuilder lays out the bar.
            JComponent copy = (JComponent) ((Container) toolBar.getComponent(0)).getComponent(2);
            assertEquals("<html>Copies the selected rows to the clipboard</html>", copy.getToolTipText());

            // in German the German help
            Locale.setDefault(Locale.GERMANY);
            assertEquals("<html>Druckt die Liste</html>", ToolTipHelper.getValue("demo.printList"));
        }
        finally
        {
            // Version, settings and locale are global and would leak into other tests.
            ToolTipHelper.setVersion(null);
            Settings.remove("tooltip.url.suffix");
            Settings.remove("address.soap");
            Locale.setDefault(locale);
            server.close();
        }
    }
}
