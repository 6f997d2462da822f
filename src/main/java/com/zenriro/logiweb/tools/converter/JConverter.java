package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TTabbedPane;
import com.zenriro.common.swing.TemporaryChildrenContainer;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swing.WTextArea;
import com.zenriro.common.swing.laf.ZenriroTheme;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.JWindowButtonComponent;
import com.zenriro.common.swingx.KeyStrokeMap;
import com.zenriro.common.swingx.call.LogoutCallable;
import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.LogoutEvent;
import com.zenriro.common.swingx.event.LogoutListener;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.swingx.web.HelpListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.DateUtilities;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.StringUtilities;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.tools.converter.denotation.DenotationMappingSettingsChangeListener;
import com.zenriro.logiweb.tools.converter.denotation.JDenotationMappingControl;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TooManyListenersException;

import javax.sound.sampled.AudioSystem;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * <p>Title: Converter</p>
 * <p>Description: the converter's main form</p>
 */
public class JConverter extends JControl
                        implements TemporaryChildrenContainer {

  // user actions
  public static final String SERVICE_START = "serviceStartAction";
  public static final String SERVICE_STOP = "serviceStopAction";

  // internal actions
  protected static final String OK = "converter.okAction";
  protected static final String LOGIN = "systray.loginAction";
  protected static final String CLOSE = "converter.closeAction";
  protected static final String CLEAR_LOG = "clearLogAction";
  protected static final String REMOVE_LOG = "log.removeTabAction";

  private static Logger logger = Logger.getLogger(JConverter.class);
  private static Logger protocol = Logger.getLogger("converter.protocol");

  /** TimerTask type for export service, used for methods taking 'type' arguments */
  protected static final int SERVICE_EXPORT = 0;
  /** TimerTask type for import service, used for methods taking 'type' arguments */
  protected static final int SERVICE_IMPORT = 1;
  /** initial timer delay in milliseconds */
  protected static final int INITIAL_TIMER_DELAY = 250;
  /** timer delay for immediate service executions, only for Timer.schedule() */
  protected static final int IMMEDIATE_SERVICE_DELAY = 10;

  // components
  private HeaderComponent headerPanel;
  private TTabbedPane tabbedPane;
  private TabImportComponent importPanel;
  private TabExportComponent exportPanel;
  private TabAuthConnectComponent authConnectPanel;
  private TabSettingsComponent settingsPanel;
  private TabLogComponent logPanel;
  private JPanel mappingPanel;
  private JDenotationMappingControl mappingControl;
  private JWindowButtonComponent windowButtonComponent;
  // import and export panel icon support
  private int importTabIndex, exportTabIndex;
  private Icon importIcon, exportIcon, convertInactive;

  // auxiliary
  private boolean logPanelAdded = false;
  private Action[] logPopupActions;
  private boolean logPopupInstalled = false;
  private boolean mappingPanelAdded = false;
  // System tray support
  private SystemTraySupport systemTraySupport;

  // service support
  private Timer importer;
  private Timer exporter;
  // global lock object, used to synchronize service stops and starts and the
  // performing of service.
  private Object serviceLock = new Object() {};

  // auth objects
  private Api api;
  private VetoableControlListener initiator;
  private String currentUser = null;

  // service management
  private volatile boolean serviceStarted = false;

  // initial minimality
  private boolean initialMinimize = true;

  // export polling error
  private Thread threadForErrorOfExportPolling = null;

  /** Construction */
  public JConverter() {
    this(null);
  }

  public JConverter(VetoableControlListener _initiator) {
    this.initiator = _initiator;

    // The API must already be in the common context. Without it the converter cannot be built.
    api = (Api)CommonContext.get("API");
    if (api == null) {
      throw new RuntimeException("API not initialized.");
    }

    CommonContext.set("DESKTOP", getDesktop());

    // ensure that all components have proper look
    SwingUtilities.updateComponentTreeUI(this);

    systemTraySupport = new SystemTraySupport(this);

    // tune the frame window
    setWindowInitialVisible(false);
    setWindowResizable(true);
    setDiscardSize(false);

    // create the components
    // header
    headerPanel = new HeaderComponent(this);
    // import and export panels
    importPanel = new TabImportComponent(new IntervalChangeListener() {
      public void intervalChanged(int newValue) {
        updateServiceTimer(SERVICE_IMPORT);
      }});
    exportPanel = new TabExportComponent(new IntervalChangeListener() {
      public void intervalChanged(int newValue) {
        updateServiceTimer(SERVICE_EXPORT);
      }});
    importPanel.addImmediateListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) { immediateService(SERVICE_IMPORT); }});
    exportPanel.addImmediateListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) { immediateService(SERVICE_EXPORT); }});
    // authentication and protocol selection panel
    authConnectPanel = new TabAuthConnectComponent(this);
    // settings panel
    settingsPanel = new TabSettingsComponent();
    // log panel
    logPanel = getLogComponent();
    // denotation mappings panel
    if (Settings.getBoolean("denotation.mappings.show.tab", true)) {
      mappingControl = new JDenotationMappingControl();
      mappingPanel = mappingControl.createBarComponent();
    }
    // tabbed pane
    // put the import panel before the export panel
    tabbedPane = new TTabbedPane();
    tabbedPane.add("converter.authConnect", authConnectPanel);
    tabbedPane.add("commonSettings", settingsPanel);
    tabbedPane.add("importFromDispatcher", importPanel);
    tabbedPane.add("exportToDispatcher", exportPanel);
    //do not show log panel, it is added if an error or a warning occures
    if (logPanelAdded) {
      tabbedPane.add("converter.logs", logPanel);

    }

    importIcon = SwingBuilder.getSmallIcon("import", Resource.get());
    importTabIndex = tabbedPane.indexOfTab("importFromDispatcher");
    exportIcon = SwingBuilder.getSmallIcon("export", Resource.get());
    exportTabIndex = tabbedPane.indexOfTab("exportToDispatcher");
    convertInactive = SwingBuilder.getSmallIcon("convertInactive", Resource.get());
    setImportActive(false);
    setExportActive(false);

    // Restores the tab saved by the listener below. The "log" value also adds the log tab, and
    // "mapping" is ignored when the mapping tab is disabled.
    String tab = Settings.get("converter.tab");
    if ("import".equals(tab)) {
      tabbedPane.setSelectedComponent(importPanel);
    }
    else if ("export".equals(tab)) {
      tabbedPane.setSelectedComponent(exportPanel);
    }
    else if ("connect".equals(tab)) {
      tabbedPane.setSelectedComponent(authConnectPanel);
    }
    else if ("settings".equals(tab)) {
      tabbedPane.setSelectedComponent(settingsPanel);
    }
    else if ("log".equals(tab)) {
        if (!logPanelAdded) {
          tabbedPane.add("converter.logs", logPanel);
          logPanelAdded = true;
        }
        tabbedPane.setSelectedComponent(logPanel);
    }
    else if ("mapping".equals(tab)) {
    	if (mappingPanel != null) {
        updateMappingControlView(true);
        tabbedPane.setSelectedComponent(mappingPanel);
    	}
    }
    // Saves the selected tab under the same keys that are read above.
    tabbedPane.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        Component c = tabbedPane.getSelectedComponent();
        if (c == importPanel) {
          Settings.set("converter.tab", "import");
        }
        else if (c == exportPanel) {
          Settings.set("converter.tab", "export");
        }
        else if (c == authConnectPanel) {
          Settings.set("converter.tab", "connect");
        }
        else if (c == settingsPanel) {
          Settings.set("converter.tab", "settings");
        }
        else if (c == logPanel) {
          Settings.set("converter.tab", "log");
        }
        else if ((c == mappingPanel) && (mappingControl != null)) {
          Settings.set("converter.tab", "mapping");
          mappingControl.updateDispatchingSystem();
        }
      }});

    // button panel
    windowButtonComponent = new JWindowButtonComponent(
                                new String[]{ "converter.ok", "converter.close", "about" });

    // create the layout
    setLayout(new BorderLayout());
    add(headerPanel, BorderLayout.NORTH);
    add(tabbedPane, BorderLayout.CENTER);
    add(windowButtonComponent, BorderLayout.SOUTH);

    // connect denotation mapping panels
    exportPanel.getDenotationMappingSettings().shortenComponent(
        importPanel.getDenotationMappingSettings());
    importPanel.getDenotationMappingSettings().shortenComponent(
            exportPanel.getDenotationMappingSettings());
    // The mapping tab initially follows the import panel's checkbox. Only the import panel reports
    // later changes.
    updateMappingControlView(
            importPanel.getDenotationMappingSettings().getCheckBox().isSelected());
    DenotationMappingSettingsChangeListener denotationMappingSettingsChangeListener =
      new DenotationMappingSettingsChangeListener() {
       public void denotationMappingSettingsChanged(boolean useMapping) {
        updateMappingControlView(useMapping);
       }
    };
    importPanel.setDenotationMappingSettingsChangeListener(
                    denotationMappingSettingsChangeListener);

    // ensure message types will be updated now
    exportPanel.updateDefinedExportMessageTypes();

    // ensure update to get the export message types (case of user is already logged-in
    // and updateDispatchingSystems() not called for that)
    this.headerPanel.addDispatchingSystemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        // Item listeners also fire for DESELECTED events; only the new selection is handled.
        if (evt.getStateChange() != ItemEvent.SELECTED) {
          return;
        }
        exportPanel.updateResetButton();
        exportPanel.getDenotationMappingSettings().updateSystemMapping();
        importPanel.getDenotationMappingSettings().updateSystemMapping();
        if (mappingControl != null) {
          if (mappingPanelAdded) {
            // Hiding and reopening makes the mapping control reload for the newly selected system.
            mappingControl.doCommand("hidingAction");
            // workaround to ensure lazy initialization of JDenotationMappingControl was already performed
            mappingControl.doCommand("openingAction");
          }
          mappingControl.updateDispatchingSystem();
        }

        // update message types
        exportPanel.updateDefinedExportMessageTypes();
      }});
    this.headerPanel.addDispatchingVersionListener(new ItemListener() {
        public void itemStateChanged(ItemEvent evt) {
          if (evt.getStateChange() != ItemEvent.SELECTED) {
            return;
          }
          // ensure to update the export message types after change of the dispatching version
          exportPanel.updateDefinedExportMessageTypes();
        }});
    this.headerPanel.addUpdateSystemsListener(new HeaderComponent.UpdateSystemsListener() {
      public void systemsUpdated() {
        // ensure to update the export message types after the systems list was updated
        exportPanel.updateDefinedExportMessageTypes();
      }});

    // install control listeners
    try {
      VCLCaller loginCaller = new VCLCaller(new DefaultCallable() {
        public Object call(Object parameter) throws CallException {
          // Cleared before the attempt, so a login that throws leaves automatic logon off for the
          // next start.
          Settings.setBoolean("startup.logon", false);
          try {
            login();
            Settings.setBoolean("startup.logon", true);
          }
          catch (ApiException exc) {
            throw new CallException(exc);
          }
          return null;
        }
      });
      VCLCaller logoutCaller = new VCLCaller(new LogoutCallable(new LogoutListener() {
        public void logout(LogoutEvent evt) throws CallException {
          // An explicit logout also turns off automatic logon for the next start.
          Settings.remove("startup.logon");
          try {
            JConverter.this.logout();
          }
          catch (ApiException exc) {
            throw new CallException(exc);
          }
          return ;
        }
      }));

      installVetoableControlListener("loginAction", loginCaller);
      installVetoableControlListener("logoutAction", logoutCaller);
      installVetoableControlListener(LOGIN, new VetoableControlListener() {
        public Object commandRequest(ControlEvent evt) throws ControlVetoException {
          doCommand("loginAction");
          return null;
        }});
      installVetoableControlListener(CLOSE, new VetoableControlListener() {
        public Object commandRequest(ControlEvent evt) throws ControlVetoException {
          // ask user
            if (!showQuestionDialog(Translator.get("converter.exitQuestion"),
                                    Translator.get("converter.close"),
                                    "converter.exit")) {
              return null;
            }
          // perform logout
          try {
            // If logout fails, the close is vetoed. Settings are not saved and the application
            // keeps running.
            logout();
          }
          catch (ApiException exc) {
            throw new ControlVetoException(new CallException(exc));
          }
          if (mappingPanelAdded && (mappingControl != null)) {
            mappingControl.doCommand("hidingAction");
          }
          // save settings
          if (Settings.getBoolean("settings.save", true)) {
            logger.debug("saving settings (exit) ...");
            Settings.save();
          }

          // close system tray
          systemTraySupport.dispose();

          // close the application
          logger.info("converter.close: exit.");
          // The process ends here. The settings save and tray disposal above must run before this
          // line.
          System.exit(0);
          return null;
        }});
      installVetoableControlListener(SERVICE_START, new VetoableControlListener() {
        public Object commandRequest(ControlEvent evt) throws ControlVetoException {
          updateServiceState(true);
          // Remembered so that the next start restores a running service.
          Settings.setBoolean("startup.service", true);
          return null;
        }});
      installVetoableControlListener(SERVICE_STOP, new VetoableControlListener() {
        public Object commandRequest(ControlEvent evt) throws ControlVetoException {
          updateServiceState(false);
          Settings.remove("startup.service");
          return null;
        }});
      installVetoableControlListener(OK, new VetoableControlListener() {
        public Object commandRequest(ControlEvent evt) throws ControlVetoException {
          doCommand("closeAction");
          return null;
        }});
      installVetoableControlListener("appSettingsAction", new VetoableControlListener() {
        public Object commandRequest(ControlEvent evt) throws ControlVetoException {
          if ((tabbedPane != null) && (settingsPanel != null)) {
            tabbedPane.setSelectedComponent(settingsPanel);
          }
          return null;
        }});
      installVetoableControlListener(CLEAR_LOG, new VetoableControlListener() {
        public Object commandRequest(ControlEvent evt) throws ControlVetoException {
          WTextArea ta = getLogComponent().getLogArea();
          ta.setText(null);
          return null;
        }});
      installVetoableControlListener(REMOVE_LOG, new VetoableControlListener() {
        public Object commandRequest(ControlEvent evt) throws ControlVetoException {
          if (logPanelAdded) {
            logPanelAdded = false;
            tabbedPane.remove(logPanel);
          }
          return null;
        }});
      installVetoableControlListener("aboutAction", new VCLAbout());
      installVetoableControlListener("helpAction", new HelpListener("root"));
    }
    catch (TooManyListenersException exc) {
    	exc.printStackTrace();
    }

    // create desktop key strokes
    KeyStrokeMap.installDesktopKeyStrokes(this);

    // The service state is restored from the last session before updateLoggedIn(). Timers still
    // only run once a user is logged in.
    this.serviceStarted = Settings.getBoolean("startup.service", false);

    // update login-dependent components and services
    updateLoggedIn();
  }

  protected boolean isServiceRunning() {
    return serviceStarted;
  }

  /**
   * Checks support for system tray. Disables closing and shows information
   * if no such support exists.
   */
  protected void checkSystemTraySupport() {
    // With a tray, closing can stay as it is. Without one, the close and OK actions are disabled.
    // A closing request shows a notice and reopens the window.
    if (systemTraySupport.isEnabled()) {
      return;
    }

    // no system tray support, do not allow closing
    Action a = getAction("closeAction");
    if (a != null) {
      a.setEnabled(false);
    }
    a = getAction(OK);
    if (a != null) {
      a.setEnabled(false);
    }

    try {
      installVetoableControlListener(
          "closingAction",
          new VetoableControlListener() {

      public Object commandRequest(ControlEvent evt) throws ControlVetoException {
        showInformationDialog(Translator.get("converter.NoSystray"), null);
        new Thread() {
          public void run() {
            try {
              // A short pause before reopening the window, so the notice is shown first.
              sleep(500);
            } catch (InterruptedException exc) {
              if (logger.isDebugEnabled()) logger.debug(exc);
            }
            openWindow();
          }
        }.start();
        return null;
      }
    });
  }
  catch (TooManyListenersException exc) {
	  exc.printStackTrace();
  }
  }

  /**
   * The tab is added and connected once and the window is repacked to fit it. It is opened on
   * every call with true. Removal hides the control, then disconnects it, then removes the tab.
   */
  private void updateMappingControlView(boolean useMapping) {
    if ((mappingPanel == null) || (mappingControl == null)) {
      return;
    }
    if (useMapping) {
      if (!mappingPanelAdded) {
        tabbedPane.add("denotationMappings", mappingPanel);
        mappingControl.connect(this);
        mappingPanelAdded = true;
        packWindow();
      }
      mappingControl.doCommand("openingAction");
    }
    else {
      if (mappingPanelAdded) {
        mappingControl.doCommand("hidingAction");
        mappingPanelAdded = false;
        mappingControl.deconnect(this);
        tabbedPane.remove(mappingPanel);
      }
    }
  }

  protected void setImportActive(boolean active) {
    tabbedPane.setIconAt(importTabIndex, active ? importIcon : convertInactive);
  }

  protected void setExportActive(boolean active) {
    tabbedPane.setIconAt(exportTabIndex, active ? exportIcon : convertInactive);
  }

  /**
   * Returns desktop object.
   *
   * @return the desktop control
   */
  protected JControl getDesktop() {
    return this;
  }

  /**
   * Opens converter window when converter is started minimized
   */
  protected void openWindow() {
    if (initiator == null) {
      return;
    }

    try {
      // Cleared so that initialRestore() no longer minimizes the window to the tray.
      initialMinimize = false;

      // The initiator returns the window to restore when called with a null event.
      Window window = (Window)initiator.commandRequest(null);
      if (window instanceof Frame) {
        ((Frame)window).setState(Frame.NORMAL);
      }
      window.toFront();
    }
    catch (ControlVetoException exc) {
      veto(null, exc);
    }
  }

  /**
   * Shows converter window
   */
  protected void showWindow() {
    Window window = SwingUtilities.windowForComponent(this);
    window.setVisible(true);
    if (window instanceof Frame) {
      ((Frame)window).setState(Frame.NORMAL);
    }
    window.toFront();
  }

  /**
   * Closes converter window.
   */
  protected void closeWindow() {
    Window window = SwingUtilities.windowForComponent(this);
    // Restores an iconified frame before it is closed.
    if (window instanceof Frame) {
      ((Frame)window).setState(Frame.NORMAL);
    }
    doCommand("closeAction");
  }

  /**
   * Returns default audioclip.
   *
   * @return default audioclip
   */
  protected static AudioClip getDefaultAudioClip() {
    ClassLoader loader = JConverter.class.getClassLoader();
    return Applet.newAudioClip(loader.getSystemResource("com/zenriro/logiweb/tools/converter/sounds/warning.wav"));
  }

  /**
   * Returns log window.
   *
   * @return WTextArea object that represents log window.
   */
  private synchronized TabLogComponent getLogComponent() {
    // Created once and shared by the log tab and all log writers.
    if (logPanel == null) {
      logPanel = new TabLogComponent();
      // The popup trigger is checked on press, release and click because platforms differ in which
      // mouse event carries it.
      MouseListener popupListener = new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if (!e.isPopupTrigger()) {
            return;
          }
          createLogPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
          if (!e.isPopupTrigger()) {
            return;
          }
          createLogPopup(e);
        }

        public void mouseClicked(MouseEvent e) {
          if (!e.isPopupTrigger()) {
            return;
          }
          createLogPopup(e);
        }};
      logPanel.addMouseListener(popupListener);
      logPanel.getLogArea().addMouseListener(popupListener);
    }
    return logPanel;
  }

  /**
   * Returns log popup actions.
   *
   * @return log popup actions.
   */
  protected Action[] getLogPopupActions() {
    // The popup actions are built once and reused.
    if (!logPopupInstalled) {
      logPopupActions = SwingBuilder.getPopupActions("log", null, Resource.get(), this);
      logPopupInstalled = true;
    }
    return logPopupActions;
  }

  /**
   * Creates log popup menu.
   *
   * @param e MouseEvent object
   */
  private void createLogPopup(MouseEvent e) {
    JPopupMenu menu = SwingBuilder.createPopupMenu(getLogPopupActions());
    if (menu == null) {
      return;
    }
    Utilities.showPopupMenu(e.getComponent(), e.getX(), e.getY(), menu);
  }

  /**
   * Writes log message.
   *
   * @param level Level object
   * @param message string which to write in log protocol
   */
  protected void writeLog(Level level, String message) {
     writeLog(level, message, null, null);
  }

  /**
   * Writes log message.
   *
   * @param level Level object
   * @param message string which to write in log protocol
   * @param details string giving details
   */
  protected void writeLog(Level level, String message, String details) {
     writeLog(level, message, details, null);
  }

  /**
   * Writes log message.
   *
   * @param level Level object
   * @param message string which to write in log protocol
   * @param t Throwable
   */
  protected void writeLog(Level level, String message, Throwable t) {
     writeLog(level, message, null, t);
  }

  /**
   * Writes log message.
   *
   * @param level Level object
   * @param message string which to write in log protocol
   * @param details string giving details
   * @param t Throwable
   */
  protected void writeLog(Level level, String message, String details, Throwable t) {
    // The log tab is added the first time anything is logged. Removing it via the REMOVE_LOG
    // action makes the next message add it again. The remove action stays disabled until warn() or
    // error() enables it.
    if (!logPanelAdded) {
      Action a = getAction(REMOVE_LOG);
      if (a != null) {
        a.setEnabled(false);
      }
      // tabbedPane is null while the constructor is still running.
      if (tabbedPane != null) { // else the constructor adds it with the tabbed pane
        tabbedPane.add("converter.logs", getLogComponent());
      }
      logPanelAdded = true;
      packWindow();
    }
    StringBuffer sb = new StringBuffer();
    sb.append(level.toString());
    // Pads the level name to 5 characters so entries line up. "WARN" becomes "WARN ", while
    // "ERROR" is unchanged.
    while (sb.length() < 5) {
      sb.append(' ');
    }
    sb.append(" [").append(DateUtilities.getLocalFormat().format(new Date())).
       append("] ");
    if ((message.indexOf('\n') >= 0) || (t != null) || (details != null)) {
      StringBuffer indent = new StringBuffer();
      indent.append('\n');
      // Continuation lines are indented by the width of the level and time prefix. With a
      // 30-character prefix, each following line starts with 30 spaces.
      for (int i = sb.length(); i > 0; i--) {
        indent.append(' ');
      }
      String nl = indent.toString();
      sb.append(StringUtilities.replaceAll(message, '\n', nl));
      if (details != null) {
        sb.append(nl).append("Details:");
        sb.append(nl).append(StringUtilities.replaceAll(details, '\n', nl));
      }
      if (t != null) {
        sb.append(nl).append("Exception:");
        sb.append(nl).append(t);
        sb.append(nl).append("(see file \'protocol.log\' for details)");
      }
    }
    else {
      sb.append(message);
    }
    WTextArea log = getLogComponent().getLogArea();
    // Entries are separated by a leading newline, so the log area never ends with a blank line.
    if (log.getLineCount() > 0) {
      sb.insert(0, "\n");
    }
    log.append(sb.toString());

    // The protocol file gets the details appended to the message, unindented.
    if (details != null) {
      message = message + "\nDetails: " + details;
    }
    protocol.log(level, message, t);
  }

  /**
   * Shows warning dialog.
   * Stack Trace will not be displayed.
   *
   * @param warning string to display
   * @param warningTypeKey string, the type of the warning; ignored, if warnings.display.again=true
   */
  protected void warn(String warning, String warningTypeKey) {
     warn(warning, null, warningTypeKey);
  }

  /**
   * Shows warning dialog.
   *
   * @param warning string to display
   * @param details string to display
   * @param warningTypeKey string, the type of the warning; ignored, if warnings.display.again=true
   */
  protected void warn(String warning, final String details,
                      final String warningTypeKey) {
    writeLog(Level.WARN, warning, details);
    if (Settings.getBoolean("warnings.sound", false)) {
      if (Settings.getBoolean("warnings.sound.default", true)) {
        Toolkit.getDefaultToolkit().beep();
      }
      else {
        AudioClip ac = null;
        String fname = Settings.getFileName("warnings.sound.file");
        // A missing or unreadable sound file makes getAudioFileFormat() throw. The bundled default
        // clip is played instead.
        if ((fname != null) && (fname.length() != 0)) {
          try {
            File f = new File(fname);
            AudioSystem.getAudioFileFormat(f);
            ac = Applet.newAudioClip(new URL("file:/" + f.getAbsolutePath()));
          }
          catch (Throwable t) {
            ac = getDefaultAudioClip();
          }
        }
        else {
          ac = getDefaultAudioClip();
        }
        ac.play();
      }
    }
    if (Settings.getBoolean("warnings.display", false)) {
      final Window window = SwingUtilities.windowForComponent(this);
      if (window != null) {
        if (window instanceof Frame) {
          ((Frame) window).setState(Frame.NORMAL);
        }
        window.toFront();
      }
      final String _warning = warning;
      final String _details = details;
      final String _warningTypeKey = warningTypeKey;
      // The dialog runs on its own thread; this method does not wait for it.
      new Thread() {
        public void run() {
          if (_details == null) {
            showWarningDialog(_warning, _warningTypeKey);
          }
          else {
            showWarningDialog(new String[] { _warning, _details }, _warningTypeKey);
          }
        }
      }.start();
    }
    else {
      // Without a dialog, the log tab is brought forward so the warning is seen.
      if (tabbedPane != null) {
         tabbedPane.setSelectedComponent(getLogComponent());
      }
    }
    Action a = getAction(REMOVE_LOG);
    if (a != null) {
      a.setEnabled(true);
    }
  }

  /**
   * Shows error dialog.
   * Stack Trace will not be displayed.
   *
   * @param error string to display
   */
  protected void error(String error) {
    error(error, null, null);
  }

  /**
   * Shows error dialog.
   *
   * @param error string to display
   * @param details string to display
   */
  protected void error(String error, String details) {
    error(error, details, null);
  }

  /**
   * Shows error dialog.
   *
   * @param error string to display
   * @param t Throwable
   */
  protected void error(String error, Throwable t) {
    error(error, null, t);
  }

  /**
   * Shows error dialog.
   *
   * @param error string to display
   * @param details string to display
   * @param t Throwable
   */
  protected void error(String error, final String details, final Throwable t) {
    writeLog(Level.ERROR, error, details, t);
    if (Settings.getBoolean("errors.sound", false)) {
      AudioClip ac = null;
      String fname = Settings.getFileName("errors.sound.file");
      if ((fname != null) && (fname.length() != 0)) {
        try {
          File f = new File(fname);
          AudioSystem.getAudioFileFormat(f);
          ac = Applet.newAudioClip(new URL("file:/" + f.getAbsolutePath()));
        }
        catch (Throwable e) {
          ac = getDefaultAudioClip();
        }
      }
      else {
        ac = getDefaultAudioClip();
      }
      ac.play();
    }
    if (Settings.getBoolean("errors.display", false)) {
      final Window window = SwingUtilities.windowForComponent(this);
      if (window != null) {
        if (window instanceof Frame) {
          ((Frame) window).setState(Frame.NORMAL);
        }
        window.toFront();
      }
        final String _error = error;
        final String _details = details;
        new Thread() {
          public void run() {
            if (_details == null) {
              showErrorDialog(_error);
            }
            else {
              showErrorDialog(new String[] { _error, _details });
            }
          }
        }.start();
    }
    else {
      if (tabbedPane != null) {
        tabbedPane.setSelectedComponent(getLogComponent());
      }
    }
    Action a = getAction(REMOVE_LOG);
    if (a != null) {
      a.setEnabled(true);
    }
  }

  /**
   * Shows error dialog for polling messages from the dispatching system.
   *
   * @param error string to display
   * @param details string to display
   * @param t Throwable
   */
  protected void errorForExportPolling(String error, final String details, final Throwable t) {
    writeLog(Level.ERROR, error, details, t);
    if (Settings.getBoolean("errors.sound", false)) {
      AudioClip ac = null;
      String fname = Settings.getFileName("errors.sound.file");
      if ((fname != null) && (fname.length() != 0)) {
        try {
          File f = new File(fname);
          AudioSystem.getAudioFileFormat(f);
          ac = Applet.newAudioClip(new URL("file:/" + f.getAbsolutePath()));
        } catch (Throwable e) {
          ac = getDefaultAudioClip();
        }
      } else {
        ac = getDefaultAudioClip();
      }
      ac.play();
    }
    if (Settings.getBoolean("errors.display", false)) {
      final Window window = SwingUtilities.windowForComponent(this);
      if (window != null) {
        if (window instanceof Frame) {
          ((Frame) window).setState(Frame.NORMAL);
        }
        window.toFront();
      }
      // dispatch the error dialog only if not displayed
        final String _error = error;
        final String _details = details;
        // At most one polling error dialog at a time. While one is still open, later polling
        // errors are only logged.
        if(threadForErrorOfExportPolling == null || !threadForErrorOfExportPolling.isAlive()) {
          threadForErrorOfExportPolling = new Thread() {
            public void run() {
              if (_details == null) {
                showErrorDialog(_error);
              } else {
                showErrorDialog(new String[] { _error, _details });
              }
            }
          };
          threadForErrorOfExportPolling.start();
        }
    } else {
      if (tabbedPane != null) {
        tabbedPane.setSelectedComponent(getLogComponent());
      }
    }
    Action a = getAction(REMOVE_LOG);
    if (a != null) {
      a.setEnabled(true);
    }
  }

  /**
   * Perform login.
   *
   * @throws ApiException if an error occured
   */
  private boolean login() throws ApiException {
    try {
      getAction("loginAction").setEnabled(false);

      // first logout old user
      doLogout();

      String user = authConnectPanel.getUser();
      String password = authConnectPanel.getPassword();
      // If either credential is missing, the window is brought up instead of logging in. The user
      // field is focused last, so it wins when both are missing.
      if ((user == null) || (password == null)) {
        showWindow();
        tabbedPane.setSelectedComponent(authConnectPanel);
        if (password == null) {
          authConnectPanel.focusPassword();
          logger.debug("missing password to perform login");
        }
        if (user == null) {
          authConnectPanel.focusUser();
          logger.debug("missing username to perform login");
        }
        return false;
      }

      // perform login
      if (logger.isDebugEnabled()) logger.debug("login user \"" + user + "\"...");
      try {
        api.login(user, password);
        if (logger.isInfoEnabled()) logger.info("user \"" + user + "\" successfully logged in");
        doLogin(user);
        return true;
      }
      catch (ApiException exc) {
        if (logger.isInfoEnabled()) logger.info("login failed: " + exc);
        showWindow();
        tabbedPane.setSelectedComponent(authConnectPanel);
        authConnectPanel.focusUser();

        // Rethrown after the form is shown, so callers such as the login action still see the
        // failure.
        throw exc;
      }
    }
    finally {
      // Re-enabled on every path, including the early return and the rethrown exception.
      getAction("loginAction").setEnabled(true);
    }
  }

  /**
   * Perform logout.
   *
   * @throws ApiException if an error occured
   */
  private void logout() throws ApiException {
    doLogout();
    api.logout();
    logger.info("api.logout() done.");
  }

  /**
   * Executes login logics.
   *
   * @param username string that represents name of the user.
   */
  private void doLogin(String username) {
    // A null user name is treated as a logout.
    if (username == null) {
      doLogout();
      return;
    }

    // set current user
    currentUser = username;

    // set the permissions to teh common context
    CommonContext.set("PERMISSION", Boolean.TRUE);

    // reset the authorizations
    updateAuthorization(api.getUserProfile().getModule());

    // update the frame title
    Frame f = Utilities.findFrame(this);
    if (f != null) {
      f.setTitle(SwingBuilder.getTitle("converter"));
    }

    // update login-dependent components and services
    updateLoggedIn();
  }

  /**
   * Executes logout logics.
   *
   */
  private void doLogout() {
    // A no-op when nobody is logged in, so login() can call it unconditionally.
    if (currentUser == null) {
      return;
    }
    if (logger.isDebugEnabled()) logger.debug("logout user \"" + currentUser + "\"");
    currentUser = null;
    // The clear and the restore happen under the context lock, so no other holder of that lock
    // sees a context without API or DESKTOP. The systems list and mappings survive a logout.
    // Everything else, including PERMISSION and all authorization keys, is dropped.
    synchronized (CommonContext.getContextLock()) {
      // change common context elements
      // systems list and mappings must be preserved !
      Object systems = CommonContext.get("DISPOSYSTEMS");
      Object mappings = CommonContext.get("DISPOMAPPINGS");
      CommonContext.clear();
      CommonContext.set("API", api);
      CommonContext.set("DESKTOP", getDesktop());
      if (systems != null) {
        CommonContext.set("DISPOSYSTEMS", systems);
      }
      if (mappings != null) {
        CommonContext.set("DISPOMAPPINGS", mappings);
      }
    }

    // update the frame title
    Frame f = Utilities.findFrame(this);
    if (f != null) {
      f.setTitle(SwingBuilder.getTitle("converter"));
    }

    // update login-dependent components and services
    updateAuthorization(null);
    updateLoggedIn();
  }

  private void updateLoggedIn() {
    // set help environment
    HelpListener.init(SwingBuilder.getString("productKey", Resource.get()),
        "Converter 1.3.4",
        currentUser);

    // update user interface
    boolean loggedIn = currentUser != null;
    // Login and logout actions are mutually exclusive. The protocol fields are locked while logged
    // in.
    getAction("logoutAction").setEnabled(loggedIn);
    getAction(LOGIN).setEnabled(!loggedIn);
    authConnectPanel.setProtocolComponentsEnabled(!loggedIn);

    // update service components, activity and timers
    updateServiceState(serviceStarted);

    // Immediate runs are only offered while logged in.
    importPanel.setImmediateEnabled(loggedIn);
    exportPanel.setImmediateEnabled(loggedIn);
  }

  /**
   * Performs service management logics.
   *
   * @param started boolean flag that represents activity status of service
   */
  private void updateServiceState(boolean started) {
    // The flag is set first because the action states below read it. The tray mode is 2 when
    // started and logged in, 3 when started without a user, and 1 when stopped.
    serviceStarted = started;
    // update header buttons
    headerPanel.updateServiceButtons(started);
    // update systray mode
    systemTraySupport.setMode(
        started ? (currentUser != null ? 2 : 3) : 1);
    // update context menu items
    getAction(SERVICE_START).setEnabled(!serviceStarted && (currentUser != null));
    getAction(SERVICE_STOP).setEnabled(serviceStarted);
    // update import and export panel icons and buttons
    headerPanel.updateServiceIcons(currentUser != null);
    // update timers
    updateServiceTimer();
  }

  /**
   * Updates all timer task delays.
   */
  private void updateServiceTimer() {
    updateServiceTimer(SERVICE_EXPORT);
    updateServiceTimer(SERVICE_IMPORT);
  }

  /**
   * Updates service timer task delay.
   *
   * @param type component type
   * @see #SERVICE_EXPORT
   * @see #SERVICE_IMPORT
   */
  private void updateServiceTimer(int type) {
    updateServiceTimer(type, false);
  }

  /**
   * Updates service timer task delay.
   *
   * @param type component type
   * @param immediate boolean flag that represents if service must be performed
   *                  immediately
   * @see #SERVICE_EXPORT
   * @see #SERVICE_IMPORT
   */
  private void updateServiceTimer(int type, boolean immediate) {
    String prefix = null;
    String serviceName = null;
    // An unknown type returns here without touching either timer.
    switch (type) {
    case SERVICE_EXPORT: {
      prefix = "export";
      serviceName = "exporter";
    }
      break;
    case SERVICE_IMPORT: {
      prefix = "import";
      serviceName = "importer";
    }
      break;
    default: {
      return;
    }
    }
    // Cancelling the old timer and installing the new one happen under the same lock as
    // immediateService(), so a stop and a start never interleave. The lock is reentrant, so
    // immediateService() can call back in here while holding it.
    synchronized (serviceLock) {
      boolean stopped = false;
      // stop the timer
      switch (type) {
      case SERVICE_EXPORT: {
        if (exporter != null) {
          // Timer.cancel() drops future runs but lets a task that is already running finish. A new
          // timer may therefore start while the last run of the old one is still active.
          exporter.cancel();
          exporter = null;
          stopped = true;
        }
      }
        break;
      case SERVICE_IMPORT: {
        if (importer != null) {
          importer.cancel();
          importer = null;
          stopped = true;
        }
      }
        break;
      }
      if (stopped) {
        if (logger.isDebugEnabled()) logger.debug(serviceName + " stopped.");
      }

      // if service shall be launched, start
      if (serviceStarted && (currentUser != null)) {
        // Period in milliseconds. The defaults are 60000 (60 sec) for import and 300000 (300 sec)
        // for export. The log line below divides by 1000.
        int period = Settings.getInt(prefix + ".interval",
                                     ((type == SERVICE_IMPORT) ? 60000 : 300000));
        // The first run comes after 10 ms when asked for at once. After a running timer was
        // replaced it comes after one full period, so changing the interval does not cause an
        // extra run. On a fresh start it comes after 250 ms. Example: if the import timer was
        // running and its interval changes, the next import starts 60000 ms (60 sec) later.
        int delay = immediate ? IMMEDIATE_SERVICE_DELAY : stopped ? period :
                    INITIAL_TIMER_DELAY; ;
        boolean fixedRate = Settings.getBoolean(prefix + ".fixed.rate", false);
        if (logger.isInfoEnabled()) logger.info("starting " + serviceName + ": fixed " + (fixedRate ? "rate" : "delay") +
                     " execution, initial delay: " + (float)delay/1000 + " sec, period: " + period/1000 + " sec");
        // A non-daemon timer thread keeps the JVM alive. The close action ends the process with
        // System.exit() anyway.
        Timer timer = new Timer(Settings.getBoolean("service.daemon", false));
        TimerTask task = null;
        switch (type) {
        case SERVICE_EXPORT: {
          exporter = timer;
          task = new ExportTask(this);
        }
          break;
        case SERVICE_IMPORT: {
          importer = timer;
          task = new ImportTask(this);
        }
          break;
        }
        // At a fixed rate, missed runs are caught up in a burst. With schedule() each run waits
        // one period after the previous run started late.
        if (fixedRate) {
          timer.scheduleAtFixedRate(task, delay, period);
        }
        else {
          timer.schedule(task, delay, period);
        }
      }
    }
  }

  /**
   * Updates service timer task delay so that it runs immediately.
   *
   * @param type component type
   * @see #SERVICE_EXPORT
   * @see #SERVICE_IMPORT
   */
  private void immediateService(int type) {
    String prefix = null;
    String serviceName = null;
    switch (type) {
    case SERVICE_EXPORT: {
      prefix = "export";
      serviceName = "exporter";
    }
      break;
    case SERVICE_IMPORT: {
      prefix = "import";
      serviceName = "importer";
    }
      break;
    default: {
      return;
    }
    }
    synchronized (serviceLock) {
      // explicite check for logoff needed
      if (currentUser == null) {
        return;
      }
      if (serviceStarted) {
        // only update if service already started
        if (logger.isDebugEnabled()) logger.debug("immediate update of running " + serviceName + " requested ...");
        updateServiceTimer(type, true);
      }
      else {
        // the service is not started, create a thread to perform the service once after a short delay
        if (logger.isDebugEnabled()) logger.debug("immediate one-time run of " + serviceName + " requested ...");
        TimerTask task = null;
        switch (type) {
        case SERVICE_EXPORT: {
          task = new ExportTask(this);
        }
          break;
        case SERVICE_IMPORT: {
          task = new ImportTask(this);
        }
          break;
        }
        if (task != null) {
          if (logger.isInfoEnabled()) logger.info("running " + serviceName + " once, delay: " + 
                       (float)IMMEDIATE_SERVICE_DELAY/1000 + " sec");
          final TimerTask _task = task;
          // A one-time run uses a plain thread instead of a Timer. It is not stored, so a later
          // service stop or logout cannot cancel it.
          Runnable serviceRunner = new Runnable() {
            public void run() {
                try {
                    Thread.sleep(IMMEDIATE_SERVICE_DELAY);
                }
                catch (InterruptedException exc) {
                  if (logger.isDebugEnabled()) logger.debug(exc);
                }
                _task.run();
            }
          };
          Thread thread = new Thread(serviceRunner);
          thread.setDaemon(Settings.getBoolean("service.daemon", false));
          thread.start();
        }
      }
    }
  }

  /**
   * Resets all authorization settings.
   *
   * @param userModules string that represents module
   */
  private void updateAuthorization(String[] userModules) {
    // get all user modules; duplicates shall be deleted.
    ArrayList modules = new ArrayList();
    // Keeps the first occurrence of each module and its order. Null entries are skipped later.
    if (userModules != null) {
      for (int i = 0; i < userModules.length; i++) {
        if (!modules.contains(userModules[i])) {
          modules.add(userModules[i]);
        }
      }
    }

    // add default accesses and authorizations
    // add and "activate" globally supported authorizations
    String[] defaultAuth = SwingBuilder.getStringArray(
                    "DEFAULT_AUTHORIZATION", Resource.get());
    // Default authorizations are granted even with no user modules, which is also the case after
    // logout.
    for (int i = 0; i < defaultAuth.length; i++) {
      CommonContext.set("authorization." + defaultAuth[i], Boolean.TRUE);
    }

    // add remaining module accesses and authorizations
    for (Iterator i = modules.iterator(); i.hasNext(); ) {
      String access;
      String moduleName = (String)i.next();
      if (moduleName == null) {
        continue;
      }
      access = SwingBuilder.getString(moduleName + "_ACCESS", Resource.get());
      // Modules with no access entry, or whose entry contains "ignore", grant nothing.
      if ((access == null) || (access.indexOf("ignore") >= 0)) {
        continue;
      }

      // parse the access string for authorization key
      String authKey = "authorization";
      // Access string example: "authorization:read,write;x" gives ACCESS.<module>,
      // authorization.read and authorization.write. Only the text up to the first ';' is parsed.
      // With "authorization" but no ':' after it, only ACCESS.<module> is set.
      int pos = access.indexOf(authKey);
      if (pos >= 0) {
        // access allowed
        CommonContext.set("ACCESS." + moduleName, Boolean.TRUE);
        pos += authKey.length();
        if ((pos < access.length()) && (access.charAt(pos) == ':')) {
          pos++;
          int end = access.indexOf(';', pos);
          String auths = end > 0 ? access.substring(pos, end) : access.substring(pos);
          StringTokenizer parser = new StringTokenizer(auths, ",");
          while (parser.hasMoreTokens()) {
            CommonContext.set("authorization." + parser.nextToken(), Boolean.TRUE);
          }
        }
      }
    }
  }

  /**
   * Restores initial windows, connect and login.
   *
   */
  protected boolean initialRestore() {
    // Without a remembered logon there is no automatic login; the window is just shown.
    if (!Settings.getBoolean("startup.logon", false)) {
      // convert window forced although logon did not occured.
      showWindow();
      return false;
    }

    // automatically network login
    boolean result = false;
    Component gp = Utilities.findGlassPane(this);
    Window w = SwingUtilities.windowForComponent(this);
    if (gp != null) {
      w.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      gp.setVisible(true);
      w.repaint();
      // Flushes the wait cursor and glass pane to the screen before login() blocks this thread.
      w.getToolkit().sync();
    }
    try {
      result = login();
    }
    catch (ApiException exc) {
      if (logger.isInfoEnabled()) logger.info("initial login failed: " + exc);
      showErrorDialog(exc);
    }
    // Restored whether or not the login succeeded, since ApiException is caught above.
    if (gp != null) {
      w.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      gp.setVisible(false);
      w.repaint();
      w.getToolkit().sync();
    }

    /*
     * If show-mode for startup is not set and a system tray exists, minimize
     * to the tray after a successful login (unless the window was opened meanwhile).
     */
    if (!Settings.getBoolean("startup.show", false) && (systemTraySupport.isEnabled())) {
      // Minimizes to the tray only after a successful login, and only if openWindow() has not been
      // called meanwhile.
      if(result && initialMinimize)
        closeWindow();
      return result;
    }

    showWindow();
    return result;
  }

  // methods of TemporaryChildrenContainer
  /**
   * Inherited from TemporaryChildrenContainer.
   *
   * @return a Component array of only container's children which are not added to tabbedPane.
   */
  public Component[] getTemporaryRemovedChildren() {
    ArrayList tempRemovedChildren = new ArrayList();
    // Lists the log and mapping panels while they are out of the tab pane. Returns null, not an
    // empty array, when both are shown.
    if (!logPanelAdded && logPanel != null) {
      tempRemovedChildren.add(logPanel);
    }
    if (!mappingPanelAdded && mappingPanel != null) {
      tempRemovedChildren.add(mappingPanel);
    }
    if (tempRemovedChildren.size() == 0) {
      return null;
    }
    return (Component[]) tempRemovedChildren.
     toArray(new Component[tempRemovedChildren.size()]);
  }

  public void updateUI() {
    // ensure to have the latest colors
    ZenriroTheme.updateTheme();

    // proceed with update
    super.updateUI();
    // Null when called during construction, before the tray support exists.
    if (systemTraySupport != null) {
      systemTraySupport.updateUI();
    }
    // also the previous updateUI() method call didn't update components which are not child
    // of internal JPanel --> try to force updateUI()-call to non-JPanel components
    updateOwnedWindowsUI(Utilities.findWindow(this, true));
  }

  /**
   * Walks owned windows recursively, updating only their direct JComponent children.
   */
  private void updateOwnedWindowsUI(Window w) {
    if (w == null) {
      return ;
    }

    // get all owned windows
    Window[] ownedWindows = w.getOwnedWindows();
    for (int i=0; i<ownedWindows.length; i++) {
      Component[] components = ownedWindows[i].getComponents();
      for (int j=0; j<components.length; j++) {
        // update the window's direct JComponent children
        if ((components[j] instanceof JComponent)) {
              ((JComponent)components[j]).updateUI();
        }
      }

      updateOwnedWindowsUI(ownedWindows[i]);
    }
  }

  public void connect(Component ancestor) {
    super.connect(ancestor);

    // connect
    if (windowButtonComponent != null) {
      windowButtonComponent.connect(this);
    }
    if (authConnectPanel != null) {
      authConnectPanel.connect(this);
    }
    if (headerPanel != null) {
      headerPanel.connect(this);
    }
  }

  public void deconnect(Component ancestor) {
    super.deconnect(ancestor);

    // deconnect
    if (windowButtonComponent != null) {
      windowButtonComponent.deconnect(this);
    }
    if (authConnectPanel != null) {
      authConnectPanel.deconnect(this);
    }
    if (headerPanel != null) {
      headerPanel.deconnect(this);
    }
  }

  private void packWindow() {
    Window w = Utilities.findWindow(this, false);
    if (w != null) {
      w.pack();
    }
  }

  /**
  * <p>Title: Converter</p>
  * <p>Description: about dialog</p>
  */
  public class VCLAbout implements VetoableControlListener {
    /**
     * Without a logged-in user, getUserSettings() ends in a NullPointerException. The fixed
     * product version and the API version are shown instead.
     */
    public Object commandRequest(ControlEvent evt) throws ControlVetoException {
      final char ln = '\n';
      StringBuffer msg = new StringBuffer();
      msg.append(SwingBuilder.getTitle("converter")).append(ln);
      msg.append("(c) Example Corp 2017").append(ln).append(ln);
      try {
        msg.append(api.getUserSettings(new String[] { ".version" }).
                      getProperty(".version")).append(ln).append(ln);
      }
      catch (ApiException exc) {
        logger.error("cannot get version: " + exc);
      }
      catch (NullPointerException exc) {
        // no service called (e.g. not logged on)
        // just show the api version
        msg.append("Converter 1.3.4").append(" | ").
            append(Api.getVersion()).
            append(ln).append(ln);
      }
      msg.append(Translator.get("aboutGatewayText")).append(Translator.getColonSuffix()).append(ln).
         append(api.getConnectionString()).
         append(ln).
         append(Translator.get("aboutOperatingSystem")).append(Translator.getColonSuffix()).append(' ').
         append(System.getProperty("os.name")).append(ln).
         append(Translator.get("aboutJavaVersion")).append(Translator.getColonSuffix()).append(' ').
         append(System.getProperty("java.version")).append(' ').
         append(System.getProperty("java.vendor")).append(ln).
         append(Translator.get("aboutLocaleSettings")).append(Translator.getColonSuffix()).append(' ').
         append(Locale.getDefault()).append(ln).
         append(Translator.get("aboutUser")).append(Translator.getColonSuffix()).append(' ').
         append(System.getProperty("user.name")).append(' ').
         append(currentUser != null ? currentUser : Translator.get("loggedOff"));
      JOptionPane.showMessageDialog(JConverter.this, msg.toString(),
                                    Translator.get("converter"),
                                    JOptionPane.INFORMATION_MESSAGE);
      return null;
    }
  }

}
