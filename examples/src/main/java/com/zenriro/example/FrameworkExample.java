/*
 * Builds and shows a framework application frame, wiring each menu and tool bar action key to a
 * listener on the desktop control. Settings are loaded before the server address is read, the
 * JavaFX toolkit is started before any module can embed JavaFX, and the frame is built on the
 * event thread. Module classes are found on the class path at start, each is instantiated once,
 * gets a Modules menu item and is registered as the handler of its own action. A periodic caller
 * refreshes the status bar, login goes through the shared Api, and settings are saved when the
 * frame closes or on exit.
 */
package com.zenriro.example;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swingx.JBarComponent;
import com.zenriro.common.swingx.JChangePasswordControl;
import com.zenriro.common.swingx.JConnectionSettingsTab;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.JFileSettingsTab;
import com.zenriro.common.swingx.JLanguageSettingsTab;
import com.zenriro.common.swingx.JLoginControl;
import com.zenriro.common.swingx.JMDIControl;
import com.zenriro.common.swingx.JNoteSettingsTab;
import com.zenriro.common.swingx.JPeriodicCallerSettingsTab;
import com.zenriro.common.swingx.JPrinterSettingsTab;
import com.zenriro.common.swingx.JSDIControl;
import com.zenriro.common.swingx.JSaveSettingsTab;
import com.zenriro.common.swingx.JSettingsComponent;
import com.zenriro.common.swingx.JSettingsControl;
import com.zenriro.common.swingx.JStatusBar;
import com.zenriro.common.swingx.JTimeIntervalTab;
import com.zenriro.common.swingx.JWindowButtonComponent;
import com.zenriro.common.swingx.SwingxUtilities;
import com.zenriro.common.swingx.VCLSettingsDialog;
import com.zenriro.common.swingx.VCLShControl;
import com.zenriro.common.swingx.VCLShSDialog;
import com.zenriro.common.swingx.call.PeriodicSwingCaller;
import com.zenriro.common.swingx.event.LoginEvent;
import com.zenriro.common.swingx.event.LoginListener;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.swingx.web.CoolingDataListener;
import com.zenriro.common.swingx.web.HelpListener;
import com.zenriro.common.swingx.web.ServicePortalListener;
import com.zenriro.common.swingx.web.TelematicsListener;
import com.zenriro.common.swingx.web.TrailerPortalListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.ClassCollector;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.RemainCaller;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.UserException;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;

/**
 * Framework example: a frame as a program using the framework builds it. A resource-driven menu and tool bar
 * ({@link JBarComponent}, bundle <code>example.properties</code>), a {@link JMDIControl} desktop (argument
 * <code>-sdi</code>: a {@link JSDIControl}), a Modules menu filled by class discovery ({@link ClassCollector}: the
 * <code>VCLSh*</code> modules of <code>com.zenriro.common.swingx</code> (VCLShDummy*) and
 * <code>com.zenriro.example</code>), the message dialogs, the settings dialog with its tabs, login and change of
 * password against the Logiweb stand-in, help and portal links, and a periodic caller whose countdown shows in the
 * {@link JStatusBar}. Settings are kept in <code>~/framework-example.cfg</code>, with the defaults of the bundle.
 */
public class FrameworkExample
{
  public static void main(String[] args) throws Exception
  {
    // SDI is chosen only when the first argument is exactly -sdi, and any other first argument
    // gives MDI.
    final boolean sdi = args.length > 0 && args[0].equals("-sdi");
    // Must run before the Settings.get call below, which reads the server address from the loaded
    // file or the bundle defaults.
    Settings.init("framework-example.cfg", new File(System.getProperty("user.home")),
      FrameworkExample.class.getResource("example.properties"));
    HelpListener.init("Framework example", "1.0", null);
    final Api api = new Api();
    api.setConnectionString(Settings.get("address.soap"));
    CommonContext.set("API", api); // the portal links take the server's host from it
    SwingUtilities.invokeAndWait(() -> {
      // Creating a JFXPanel starts the JavaFX toolkit, and with implicit exit off the JavaFX
      // runtime keeps running after its last window closes.
      new JFXPanel();
      Platform.setImplicitExit(false);
      try
      {
        show(sdi, api);
      }
      catch (Exception e)
      {
        // Checked exceptions from show are wrapped so they can leave the Runnable, and
        // invokeAndWait rethrows them to main.
        throw new RuntimeException(e);
      }
    });
  }

  static void show(boolean sdi, final Api api) throws Exception
  {
    ResourceBundle bundle = ResourceBundle.getBundle("com.zenriro.example.example");
    // The default bars plus a status bar, built from the "example" keys of the bundle.
    JBarComponent bar = new JBarComponent(null, JBarComponent.DEFAULT_BARS | JBarComponent.STATUS_BAR, "example", bundle);
    final JControl host = sdi ? new JSDIControl() : new JMDIControl();
    final JStatusBar status = bar.getStatusBar();
    CommonContext.set("DESKTOP", host); // dialogs dim it and find their frame through it

    // the menu of the module shown (JSDIControl): hidden until a module brings its own menu
    ((JMenu) SwingxUtilities.findMenuElement("module", bar.getMenuBar())).setVisible(false);

    // Modules menu: the module classes found on the class path
    JMenu modules = (JMenu) SwingxUtilities.findMenuElement("modules", bar.getMenuBar());
    Set<String> classpath = new LinkedHashSet<String>(); // relative to the working directory, as the collector wants
    // Both code locations go into one set, so when the framework and the example come from the
    // same place that place is listed once, and the order of insertion is kept.
    for (Class c : new Class[] { VCLShControl.class, FrameworkExample.class })
      classpath.add(new File("").getAbsoluteFile().toPath()
        .relativize(new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath()).toString());
    ClassCollector collector = new ClassCollector(String.join(File.pathSeparator, classpath));
    // Only the collected classes under the common swingx VCLShDummy prefix or in the example
    // package become modules, and each is built with its no-argument constructor, so such a module
    // needs one.
    for (Iterator i = collector.collectClasses(VCLShControl.class.getName(), true); i.hasNext();)
    {
      Class c = (Class) i.next();
      if (c.getName().startsWith("com.zenriro.common.swingx.VCLShDummy") || c.getPackage().getName().equals("com.zenriro.example"))
      {
        VCLShControl module = (VCLShControl) c.getDeclaredConstructor().newInstance();
        modules.add(SwingBuilder.getMenuItem(module.getKey(), module.getResource()));
        // The module itself handles its action, registered under its key with "Action" appended.
        host.installVetoableControlListener(module.getKey() + "Action", module);
      }
    }
    // Called only after every module item has been added to the Modules menu.
    bar.initBars();

    // message dialogs
    host.installVetoableControlListener("errorDialogAction", e -> { JControl.showErrorDialog(host, null,
      new String[] { "The file could not be read.", "java.io.FileNotFoundException: orders.xml (No such file)" }); return null; });
    host.installVetoableControlListener("warningDialogAction", e -> { JControl.showWarningDialog(host, null,
      "The vehicle has not sent a position for 2 days.", "example"); return null; });
    host.installVetoableControlListener("informationDialogAction", e -> { JControl.showInformationDialog(host, null,
      "3 orders were sent.", "example"); return null; });
    // The answer of the question dialog is shown in the status bar's left label, as is the answer
    // below.
    host.installVetoableControlListener("questionDialogAction", e -> { status.getLeftLabel().setText("Question: "
      + JControl.showQuestionDialog(host, null, "Send the orders now?", "example")); return null; });
    host.installVetoableControlListener("yesNoCancelDialogAction", e -> { status.getLeftLabel().setText("Yes/No/Cancel: "
      + JControl.showYesNoCancelDialog(host, null, "Save the changes?", null)); return null; });

    // periodic caller: refreshes the status bar's clock on the event thread, its countdown in the status bar
    final PeriodicSwingCaller refresher = new PeriodicSwingCaller(new DefaultCallable() {
      public Object call(Object parameter)
      {
        // Writes the time of the latest refresh into the middle label of the status bar.
        status.getMiddleLabel().setText("Refreshed " + DateFormat.getTimeInstance().format(new Date()));
        return null;
      }
    });
    // The tab is given the caller, so its settings act on this refresher.
    JPeriodicCallerSettingsTab refreshTab = new JPeriodicCallerSettingsTab("example", refresher);
    refresher.setRemainCaller(new RemainCaller() {
      public void reset()
      {
        // Posted to the event thread, so the status bar is only touched there whichever thread
        // reports.
        SwingUtilities.invokeLater(() -> status.resetCountdown());
      }

      public void notifyRemain(final long remain, final long total)
      {
        SwingUtilities.invokeLater(() -> status.setCountdown(remain, total));
      }
    }, 1000);
    // Makes the first call, so the middle label shows a refresh time from the start.
    refresher.call();

    // settings dialog with its tabs
    JSettingsControl settings = new JSettingsControl(new JSettingsComponent(
      new JWindowButtonComponent(JWindowButtonComponent.APPLY_OK_CANCEL_BUTTONS)));
    // Each tab is added under its title key, and the file tab stores its value under
    // example.export.file.
    settings.addSettingsTabComponent("languageSettingsTitle", new JLanguageSettingsTab());
    settings.addSettingsTabComponent("connection", new JConnectionSettingsTab());
    settings.addSettingsTabComponent("file", new JFileSettingsTab("example.export.file"));
    settings.addSettingsTabComponent("printerSettingsTitle", new JPrinterSettingsTab());
    settings.addSettingsTabComponent("noteSettingsTitle", new JNoteSettingsTab());
    settings.addSettingsTabComponent("saveSettingsTitle", new JSaveSettingsTab());
    settings.addSettingsTabComponent("autoRefreshTitle", refreshTab);
    settings.addSettingsTabComponent("settings.timeIntervalTitle", new JTimeIntervalTab());
    host.installVetoableControlListener("settingsAction", new VCLSettingsDialog(settings, "settings", null));

    // login and change of password
    JLoginControl login = new JLoginControl();
    login.addLoginListener(new LoginListener() {
      public void login(LoginEvent evt) throws CallException
      {
        try
        {
          // A false result and an ApiException both become a UserException, and the user is stored
          // and shown only when the login succeeds.
          if (!api.login(evt.getUsername(), evt.getPassword()))
            throw new UserException("Login failed: " + evt.getUsername());
        }
        catch (ApiException e)
        {
          throw new UserException(e.getMessage(), e);
        }
        CommonContext.set("USER", evt.getUsername());
        status.getLeftLabel().setText("Logged in as " + evt.getUsername());
      }

      // The login dialog reads and sets the server address through these two methods, which pass
      // straight to the Api's connection string.
      public void setAddress(String address)
      {
        api.setConnectionString(address);
      }

      public String getAddress()
      {
        return api.getConnectionString();
      }
    });
    host.installVetoableControlListener("loginAction", new VCLShSDialog(login, "login", null));
    JChangePasswordControl chgPwd = new JChangePasswordControl();
    // Reports the user stored by the last login, as the change event itself is not read.
    chgPwd.addChangePasswordListener(evt -> status.getLeftLabel().setText("Password changed for " + CommonContext.get("USER")));
    host.installVetoableControlListener("chgPwdAction", new VCLShSDialog(chgPwd, "chgPwd", null));

    // help and portal links (the addresses come from the settings and the server address, all on 127.0.0.1)
    host.installVetoableControlListener("helpAction", new HelpListener("example"));
    host.installVetoableControlListener("servicePortalAction", new ServicePortalListener());
    host.installVetoableControlListener("telematicsAction", new TelematicsListener());
    host.installVetoableControlListener("trailerPortalAction", new TrailerPortalListener());
    host.installVetoableControlListener("coolingDataAction", new CoolingDataListener());
    // Settings are saved before the process exits.
    host.installVetoableControlListener("exitAction", e -> { Settings.save(); System.exit(0); return null; });

    bar.getContentPane().add(host);
    JFrame frame = new JFrame("Framework example" + (sdi ? " (SDI)" : ""));
    frame.getContentPane().add(bar);
    frame.setSize(1000, 700);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // Swing calls window listeners before the default close operation, so the settings are saved
    // before EXIT_ON_CLOSE ends the process.
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e)
      {
        Settings.save();
      }
    });
    frame.setVisible(true);
  }
}
