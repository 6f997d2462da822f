/*
 * Builds the converter's header, which holds two panels. One lets the user choose a dispatching
 * system and its version. The other shows the operating state with start and stop buttons.
 * Dispatching systems are found by scanning for MessageConverter classes, then instantiated,
 * deduplicated by ID, sorted by name and loaded into the system chooser. The chosen system ID is
 * kept in Settings under "system.id", and the chosen version under "system.<id>.version". After
 * each scan the systems map is published to CommonContext and the registered
 * UpdateSystemsListeners are notified, while the service icons and buttons are switched by
 * updateServiceIcons, updateServiceButtons and the actions bound through connect.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.ZenriroIconFactory;
import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TButton;
import com.zenriro.common.swing.TLabel;
import com.zenriro.common.swing.TranslatedBorder;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.SwingxUtilities;
import com.zenriro.common.util.ClassCollector;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.MessageFormat;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.StringUtilities;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.tools.converter.data.MessageConverter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

class HeaderComponent extends ConverterComponent {

  private static final Logger logger = Logger.getLogger(HeaderComponent.class);

  /**
   * Edge value passed to createColoredBoxIcon for each of the three state icons (yellow, green,
   * red).
   */
  private int ICON_SIZE = 32;

  private JPanel dispatcherPanel;

  private JComboBox dispatcherSystemChooser;

  private JComboBox dispatcherVersionChooser;

  private TButton dispatcherSystemUpdateButton;

  private TLabel serviceStartedIcon;

  private TLabel serviceSuspendedIcon;

  private TLabel serviceStoppedIcon;

  private HeaderButton serviceStopButton;

  private HeaderButton serviceStartButton;

  private JConverter control;

  /**
   * Raw list of UpdateSystemsListener objects; updateDispatchingSystems notifies a copy of it, so
   * a listener may add or remove listeners while being notified.
   */
  private ArrayList updateSystemsListener = new ArrayList();

  public HeaderComponent(JConverter _converter) {

    super();
    control = _converter;

    //  dispatching system/version chooser
    dispatcherPanel = new JPanel(null);
    Layouter dispatcherLayouter = new Layouter(dispatcherPanel);

    //  dispatching system
    dispatcherLayouter.add(new TLabel("dispatcherSystem"));
    dispatcherLayouter.add(dispatcherSystemChooser = new JComboBox());
    dispatcherLayouter.setWeight(0, 0);
    dispatcherLayouter.verticalFill();
    dispatcherLayouter.add(dispatcherSystemUpdateButton = SwingBuilder
        .getImageButton("systems.refresh", Resource.get()));
    // Zero margins keep the refresh image button from growing beyond its icon next to the chooser.
    dispatcherSystemUpdateButton.setMargin(new Insets(0, 0, 0, 0));
    dispatcherLayouter.setWeight(1, 1);
    dispatcherLayouter.horizontalFill();
    dispatcherLayouter.newLine();

    //  dispatching version
    dispatcherLayouter.add(new TLabel("dispatcherVersion"));
    dispatcherLayouter.add(dispatcherVersionChooser = new JComboBox());

    //  set panel border
    dispatcherPanel.setBorder(new TranslatedBorder("dataImportExportTitle"));

    //  create buttons
    serviceStopButton = getHeaderButton("serviceStop", Resource.get());
    serviceStartButton = getHeaderButton("serviceStart", Resource.get());
    // Each button refers to the other so both report the larger width and height of the pair. Only
    // one of them is visible at a time, so the layout keeps the same size when
    // updateServiceButtons swaps them.
    serviceStopButton.setOtherButton(serviceStartButton);
    serviceStartButton.setOtherButton(serviceStopButton);

    //  operating state panel
    JPanel operatingStatePanel = new JPanel(new BorderLayout());
    JPanel operatingStateIconPanel = new JPanel(null);
    Layouter operatingStateLayouter = new Layouter(operatingStateIconPanel);

    //  operating state panel icons & buttons
    operatingStateLayouter.verticalFill();
    operatingStateLayouter.add(serviceSuspendedIcon = new TLabel(
        "serviceSuspended", ZenriroIconFactory.createColoredBoxIcon(Color.yellow,
            ICON_SIZE)));
    operatingStateLayouter.add(serviceStartedIcon = new TLabel(
        "serviceRunning", ZenriroIconFactory.createColoredBoxIcon(Color.green,
            ICON_SIZE)));
    operatingStateLayouter.bothFill();
    operatingStateLayouter.add(serviceStopButton);
    operatingStateLayouter.newLine();
    operatingStateLayouter.skip();
    operatingStateLayouter.verticalFill();
    operatingStateLayouter.add(serviceStoppedIcon = new TLabel(
        "serviceStopped", ZenriroIconFactory
            .createColoredBoxIcon(Color.red, ICON_SIZE)));
    operatingStateLayouter.bothFill();
    operatingStateLayouter.add(serviceStartButton);
    operatingStatePanel.add(operatingStateIconPanel, BorderLayout.NORTH);
    operatingStatePanel.setBorder(new TranslatedBorder("operatingStateTitle"));
    // Runs before the item listeners below are added, so filling and selecting the initial model
    // fires none of them. updateDispatchingSystems writes the resulting settings itself.
    updateDispatchingSystems();

    //  initialize dispatching systems chooser    
    dispatcherSystemChooser.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        // A selection change fires DESELECTED for the old item and SELECTED for the new one; only
        // the new selection is handled.
        if (evt.getStateChange() != ItemEvent.SELECTED) {
          return;
        }
        MessageConverter converter = (MessageConverter) evt.getItem();
        // The stored ID is what the version listener and updateDispatchingVersions use to build
        // the per-system version key.
        Settings.set("system.id", converter.getID());
        updateDispatchingVersions(converter);
      }
    });

    //  initialize version chooser
    dispatcherVersionChooser.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() != ItemEvent.SELECTED) {
          return;
        }
        // The version key depends on the stored system ID; for an ID "abc" and version "2" this
        // sets "system.abc.version" to "2". Without a stored ID the choice is not persisted.
        String system = Settings.get("system.id");
        if (system != null) {
          Settings.set("system." + system + ".version", (String) evt.getItem());
        }
      }
    });

    //  initialize update systems button
    dispatcherSystemUpdateButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        updateDispatchingSystems();
      }
    });
    // Defaults to hidden, in which case systems are scanned only once, from the constructor.
    dispatcherSystemUpdateButton.setVisible(Settings.getBoolean(
        "systems.update.runtime", false));

    //  set initial button and icon visibility
    serviceSuspendedIcon.setVisible(false);
    serviceStartedIcon.setVisible(false);
    serviceStopButton.setVisible(false);

    //  add panels to the header layout
    l.setWeight(1, 1);
    l.bothFill();
    l.add(dispatcherPanel);
    l.add(operatingStatePanel);

  }

  /**
   * updates the available dispatching systems
   */
  protected void updateDispatchingSystems() {
    // Scans for converter classes, rebuilds the chooser model, restores or repairs the stored
    // selection, refreshes the versions, then publishes the map and notifies listeners, in that
    // order.
    logger.debug("updating dispatching systems...");
    // The collector is configured from the classpath setting, a flag (default false) for also
    // scanning the system classpath, and an exclusion list; each element it returns is cast to
    // Class.
    ClassCollector collector = new ClassCollector(Settings
        .get("systems.classpath"), Settings.getBoolean(
        "systems.scan.system.classpath", false), Settings
        .getArray("systems.scan.exclude"));
    HashMap systems = new HashMap();
    Iterator classes = collector
        .collectClasses(MessageConverter.class.getName());
    while (classes.hasNext()) {
      Class systemClass = (Class) classes.next();
      if (logger.isDebugEnabled()) {
        logger.debug("dispatching system class found: "
            + systemClass.getName());
      }
      try {
        // Needs an accessible no-argument constructor. Any Throwable is caught below, so one
        // failing class is logged and reported but does not stop the scan of the others.
        MessageConverter converter = (MessageConverter) systemClass
            .newInstance();
        if (logger.isInfoEnabled()) {
          logger.info("dispatching system found: " + converter.getName()
              + " (class: " + systemClass.getName() + ")");
        }
        String id = converter.getID();
        Object other;
        // On duplicate IDs the first class found keeps the ID; later ones are only logged and
        // reported, so which one wins depends on the collector's iteration order.
        if ((other = systems.get(id)) != null) {
          if (logger.isEnabledFor(Level.WARN)) {
            logger.warn("dispatching system " + converter.getName() + " (id:"
                + id + ") is already provided by class "
                + other.getClass().getName());
          }
          // The warning is reported to the user only when a converter control was given to the
          // constructor.
          if (control != null) {
            control.warn(MessageFormat.format(Translator
                .get("interfaceAlreadyProvided"), new String[] {
                converter.getName(), id, other.getClass().getName() }),
                "interfaceAlreadyProvided");
          }
        } else {
          systems.put(id, converter);
        }
      } catch (Throwable e) {
        if (logger.isEnabledFor(Level.ERROR)) {
          logger.error("failed to instantiate dispatching system class "
              + systemClass.getName() + ": " + e);
        }
        if (control != null) {
          control.error(MessageFormat.format(Translator
              .get("interfaceInstantiationFailed"),
              new String[] { systemClass.getName() }), e);
        }
      }
    }
    String settingsKey = "system.id";
    // Read before the model is replaced so the current choice can be mapped onto the newly created
    // instance with the same ID.
    MessageConverter oldSelectedSystem = (MessageConverter) dispatcherSystemChooser
        .getSelectedItem();
    // Model replacement, selection and the stored IDs all change under the Settings lock, so code
    // synchronizing on the same lock never sees them half updated.
    synchronized (Settings.getLock()) {
      if (systems.size() > 0) {
        Object[] values = systems.values().toArray();

        //  sort systems 
        Arrays.sort(values, new Comparator() {
          public int compare(Object o1, Object o2) {
            String name1 = ((MessageConverter) o1).getName();
            String name2 = ((MessageConverter) o2).getName();
            if (name1 == null) {
              return (name2 == null) ? 0 : -1;
            }
            if (name2 == null) {
              return 1;
            }
            return name1.compareToIgnoreCase(name2);
          }
        });

        if (values.length == 0) {
          dispatcherSystemChooser.setEnabled(false);
        } else {
          dispatcherSystemChooser.setEnabled(true);
        }
        dispatcherSystemChooser.setModel(new DefaultComboBoxModel(values));
        // With nothing selected (first scan) the stored "system.id" is used. Otherwise the old
        // selection's ID is looked up, because the new model holds fresh instances rather than the
        // old object.
        if (oldSelectedSystem == null) {
          oldSelectedSystem = (MessageConverter) systems.get(Settings
              .get("system.id"));
        } else {
          oldSelectedSystem = (MessageConverter) systems
              .get(oldSelectedSystem.getID());
        }
        if (oldSelectedSystem != null) {
          // After construction this fires the item listeners, which store the ID and refresh
          // versions. If the chooser ends up on a different system, that system's ID replaces the
          // stored one.
          dispatcherSystemChooser.setSelectedItem(oldSelectedSystem);
          MessageConverter newSelectedSystem = (MessageConverter) dispatcherSystemChooser
              .getSelectedItem();
          if (!StringUtilities.equals(oldSelectedSystem, newSelectedSystem)) {
            if (logger.isEnabledFor(Level.WARN)) {
              logger.warn("dispatching system " + oldSelectedSystem
                  + " is no longer available, using system "
                  + newSelectedSystem + " instead");
            }
            Settings.set("system.id", newSelectedSystem.getID());
          }
        } else {
          // A model built from a non-empty array starts on its first element, so with no
          // remembered system the alphabetically first one becomes current and its ID is stored.
          oldSelectedSystem = (MessageConverter) dispatcherSystemChooser
              .getSelectedItem();
          if (oldSelectedSystem != null) {
            Settings.set("system.id", oldSelectedSystem.getID());
          } else {
            Settings.remove("system.id");
          }
        }
      } else {
        // No systems found: the chooser is emptied and disabled, and the stored system ID is
        // dropped.
        dispatcherSystemChooser.removeAllItems();
        dispatcherSystemChooser.setEnabled(false);
        Settings.remove("system.id");
        logger.warn("no dispatching systems available");
      }
      // Refreshes the version chooser for the resolved system; a null system clears and disables
      // it.
      updateDispatchingVersions(oldSelectedSystem);
    }
    // The map is keyed by system ID and holds only the first converter found for each ID.
    CommonContext.set("DISPOSYSTEMS", systems);
    // A copy is iterated so listeners can register or unregister during systemsUpdated without
    // disturbing the loop.
    Iterator listenerIterator = ((ArrayList) updateSystemsListener.clone())
        .iterator();
    while (listenerIterator.hasNext()) {
      UpdateSystemsListener listener = (UpdateSystemsListener) listenerIterator
          .next();
      listener.systemsUpdated();
    }
  }

  /**
   * updates the version chooser for the specified system
   * 
   * @param _converter            The converter
   */
  protected void updateDispatchingVersions(MessageConverter _converter) {
    // Rebuilds the version chooser from the converter's supported versions and keeps
    // "system.<id>.version" in line with what the chooser shows.
    if (_converter != null) {
      String settingsKey = "system." + _converter.getID() + ".version";
      if (logger.isDebugEnabled()) {
        logger.debug("update dispatcher versions: " + _converter.getName());
      }
      String oldSelectedVersion = Settings.get(settingsKey);
      String[] supportedVersions = _converter.getSupportedVersions();
      // A null or empty version list becomes a single empty string with the chooser disabled, so
      // the model is never empty and "" is what gets stored.
      if ((supportedVersions == null) || (supportedVersions.length == 0)) {
        supportedVersions = new String[] { "" };
        dispatcherVersionChooser.setEnabled(false);
      } else {
        dispatcherVersionChooser.setEnabled(true);
      }
      dispatcherVersionChooser
          .setModel(new DefaultComboBoxModel(supportedVersions));
      // A stored version that is no longer listed leaves the selection on the model's first entry.
      // For example, stored "1.0" with supported {"2.0", "3.0"} stays on "2.0", and the setting is
      // overwritten with "2.0".
      if (oldSelectedVersion != null) {
        dispatcherVersionChooser.setSelectedItem(oldSelectedVersion);
        String newSelectedVersion = (String) dispatcherVersionChooser
            .getSelectedItem();
        if (!StringUtilities.equals(oldSelectedVersion, newSelectedVersion)) {
          if (logger.isEnabledFor(Level.WARN)) {
            logger.warn("version " + oldSelectedVersion
                + " is no longer available in " + _converter.getName()
                + ", using version " + newSelectedVersion + " instead");
          }
          Settings.set(settingsKey, newSelectedVersion);
        }
      } else {
        // With no stored version, the first supported version shown becomes the stored one.
        oldSelectedVersion = (String) dispatcherVersionChooser
            .getSelectedItem();
        if (oldSelectedVersion != null) {
          Settings.set(settingsKey, oldSelectedVersion);
        } else {
          Settings.remove(settingsKey);
        }
      }
    } else {
      logger.debug("clear dispatcher versions");
      // Cleared to a single empty entry rather than an empty model.
      dispatcherVersionChooser.setModel(new DefaultComboBoxModel(
          new String[] { "" }));
      dispatcherVersionChooser.setEnabled(false);
    }
  }

  /**
   * adds an <code>UpdateSystemsListener</code> to the component.
   * The listener is notified if systems were updated.
   * 
   * @param listener                    The listener
   */
  public void addUpdateSystemsListener(UpdateSystemsListener listener) {
    updateSystemsListener.add(listener);
  }

  /**
   * removes an <code>UpdateSystemsListener</code> from the component.
   * 
   * @param listener                    The listener
   */
  public void removeUpdateSystemsListener(UpdateSystemsListener listener) {
    updateSystemsListener.remove(listener);
  }

  /**
   * adds an <code>ItemListener</code> as first listener to the dispatcher system chooser 
   * because the order of listeners is important.
   * The listener is notified if a new system was selected.
   * 
   * @param listener                    The listener
   */
  public void addDispatchingSystemListener(ItemListener listener) {
    // Puts the new listener ahead of all existing ones in registration order. It removes every
    // registered item listener, including the one added in the constructor, adds the new one, then
    // re-adds the others in their original order.
    ItemListener[] old = (ItemListener[]) dispatcherSystemChooser
        .getListeners(ItemListener.class);
    for (int i = 0; i < old.length; i++) {
      dispatcherSystemChooser.removeItemListener(old[i]);
    }
    dispatcherSystemChooser.addItemListener(listener);
    for (int i = 0; i < old.length; i++) {
      dispatcherSystemChooser.addItemListener(old[i]);
    }
  }

  /**
   * removes an <code>ItemListener</code> from the dispatcher system chooser.<br>
   * 
   * @param listener                    The listener
   */
  public void removeDispatchingSystemListener(ItemListener listener) {
    dispatcherSystemChooser.removeItemListener(listener);
  }

  /**
   * adds an <code>ItemListener</code> as first listener to the dispatcher version chooser
   * because the order of listeners is important.
   * The listener is notified if a new version was selected.
   * 
   * @param listener                    The listener
   */
  public void addDispatchingVersionListener(ItemListener listener) {
    // Same reordering as addDispatchingSystemListener, applied to the version chooser's item
    // listeners.
    ItemListener[] old = (ItemListener[]) dispatcherVersionChooser
        .getListeners(ItemListener.class);
    for (int i = 0; i < old.length; i++) {
      dispatcherVersionChooser.removeItemListener(old[i]);
    }
    dispatcherVersionChooser.addItemListener(listener);
    for (int i = 0; i < old.length; i++) {
      dispatcherVersionChooser.addItemListener(old[i]);
    }
  }

  /**
   * removes an <code>ItemListener</code> from the dispatcher version chooser.<br>
   * 
   * @param listener                    The listener
   */
  public void removeDispatchingVersionListener(ItemListener listener) {
    dispatcherVersionChooser.removeItemListener(listener);
  }

  /**
   * updates the service icons corresponding to the given log on status.
   * 
   * @param loggedOn      The logged on status
   */
  public void updateServiceIcons(boolean loggedOn) {
    // Acts only while the stopped icon is hidden, that is while the service is started. Logged on
    // shows the green icon and logged off the yellow one; while stopped, log-on changes are not
    // shown.
    if (!serviceStoppedIcon.isVisible()) {
      serviceSuspendedIcon.setVisible(!loggedOn);
      serviceStartedIcon.setVisible(loggedOn);
    }
  }

  /**
   * updates the service buttons corresponding to the given service status.
   * 
   * @param started      The service status
   */
  public void updateServiceButtons(boolean started) {
    // The yellow suspended icon is always hidden here; exactly one of the green/red icons and one
    // of the stop/start buttons is visible.
    serviceSuspendedIcon.setVisible(false);
    serviceStartedIcon.setVisible(started);
    serviceStoppedIcon.setVisible(!started);
    serviceStopButton.setVisible(started);
    serviceStartButton.setVisible(!started);
  }

  /**
   * connects the header component to the given control.<br>
   * The control's <code>serviceStartAction</code> and
   * <code>serviceStopAction</code> are connected to
   * the header buttons.
   * 
   * @param control                  The control
   */
  public void connect(JControl control) {
    // Binds by the action names "serviceStartAction" and "serviceStopAction"; deconnect looks up
    // the same names, so it must be given the control that was connected.
    SwingxUtilities.connect(serviceStartButton, control
        .getAction("serviceStartAction"));
    SwingxUtilities.connect(serviceStopButton, control
        .getAction("serviceStopAction"));
  }

  /**
   * deconnects the header component from the given control
   * 
   * @param control                  The control
   */
  public void deconnect(JControl control) {
    SwingxUtilities.deconnect(serviceStartButton, control
        .getAction("serviceStartAction"));
    SwingxUtilities.deconnect(serviceStopButton, control
        .getAction("serviceStopAction"));
  }

  /**
   * creates a header button initialized from the given resource
   */
  private static HeaderButton getHeaderButton(String key, ResourceBundle resource) {
    // The key, such as "serviceStart", selects the button's entries in the resource bundle.
    return (HeaderButton) SwingBuilder.initButton(new HeaderButton(), key,
        resource, true, false, 0);
  }

  /**
   * UpdateSystemsListener
   */
  public interface UpdateSystemsListener {

    /**
     * The listener is notified after the dispatcher systems were updated
     */
    public void systemsUpdated();

  }

  /**
   * HeaderButton
   */
  private static class HeaderButton extends TButton {

    /**
     * Partner button whose own preferred size is merged into this one's; null means no merging.
     */
    private HeaderButton other;

    public HeaderButton() {
      super();
    }

    public HeaderButton(String key) {
      super(key);
    }

    protected void setOtherButton(HeaderButton _other) {
      other = _other;
    }

    /**
     * Returns this button's own unmerged preferred size. The partner's size is read through this
     * method, not through getPreferredSize, which would recurse without end because each button
     * refers to the other.
     */
    protected Dimension getPrefSize() {
      return super.getPreferredSize();
    }

    public Dimension getPreferredSize() {
      Dimension prefSize = getPrefSize();
      if (other == null) {
        return prefSize;
      }
      Dimension otherPrefSize = other.getPrefSize();
      // Takes each dimension's maximum separately: own 80x30 and partner 100x24 give 100x30.
      return new Dimension(Math.max(prefSize.width, otherPrefSize.width), Math
          .max(prefSize.height, otherPrefSize.height));
    }

  }

}
