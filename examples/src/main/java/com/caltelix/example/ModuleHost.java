package com.caltelix.example;

import java.awt.BorderLayout;
import java.awt.print.PageFormat;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

import com.zenriro.common.swingx.JMDIControl;
import com.zenriro.common.swingx.VCLShSInternalFrame;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.api.Api;

/**
 * Module host example: does the part of the Logiweb client (not in the tree) that hosts a module such as
 * <b>com.caltelix.textmessaging.VCLShTextMessaging</b> or <b>com.caltelix.map.VCLShAjaxMap</b>. It logs in to the
 * Logiweb server through {@link Api}, fills the {@link CommonContext} as the modules read it and opens the module
 * whose class is named on the command line as an internal frame of a {@link JMDIControl}.
 * <p>
 * Arguments: <i>module class</i> [<i>server address</i> [<i>user</i> <i>password</i>]]
 */
public class ModuleHost
{
  private static final Logger logger = Logger.getLogger(ModuleHost.class);

  /** the authorizations the modules ask for in the CommonContext */
  private static final String[] AUTHORIZATIONS = { "map", "fleetMonitor", "messageHistory", "sendMessage",
    "vehicleMap", "routingToll", "order", "geofencing" };

  public static void main(String[] args) throws Exception
  {
    final String module = args[0];
    Settings.set("address.soap", args.length > 1 ? args[1] : "http://127.0.0.1:8089/logiweb/servlet/rpcrouter2.2");
    // the client's printer defaults (DIN A4 portrait) that the lists' print job reads
    Settings.setInt("printer.paper.width", 210);
    Settings.setInt("printer.paper.height", 297);
    Settings.setInt("printer.paper.orientation", PageFormat.PORTRAIT);
    Api api = new Api();
    api.setConnectionString(Settings.get("address.soap"));
    String user = args.length > 3 ? args[2] : "demo";
    api.login(user, args.length > 3 ? args[3] : "demo");
    CommonContext.set("API", api);
    CommonContext.set("USER", user);
    for (String key : AUTHORIZATIONS)
      CommonContext.set("authorization." + key, Boolean.TRUE);

    SwingUtilities.invokeAndWait(new Runnable() {
      @Override
      public void run()
      {
        new JFXPanel();
        Platform.setImplicitExit(false);
        JMDIControl host = new JMDIControl();
        JFrame frame = new JFrame("Logiweb module host: " + module);
        frame.getContentPane().add(host, BorderLayout.CENTER);
        frame.setSize(1400, 900);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        CommonContext.set("DESKTOP", host.getDesktop());
        try
        {
          VCLShSInternalFrame frameControl = (VCLShSInternalFrame) Class.forName(module).newInstance();
          frameControl.putValue("PERMISSION", Boolean.TRUE);
          frameControl.setParent(host.getDesktop());
          frameControl.commandRequest(null);
        }
        catch (Exception e)
        {
          logger.error("cannot open module " + module, e);
        }
      }
    });
  }
}
