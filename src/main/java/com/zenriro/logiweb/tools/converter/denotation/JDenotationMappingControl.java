/*
 * Edits one dispatcher/product denotation mapping in a header form and shows every mapping of the
 * current dispatcher system in a table owned by JDenotationMappingListControl. A table selection
 * reaches setDenotationMappingData through setSelectedDenotationMappings; that method first offers
 * to save or discard pending edits and then loads the fields. Typing in either field sets the
 * dirty flag, which enables the apply and revert actions. Applying builds a new
 * DenotationMappingData from the trimmed fields, the chosen vehicle id and the mapping being
 * edited, stores it in the DenotationMap, saves the map and updates the table.
 * updateDispatchingSystem loads that map for the id from Settings; it runs while the header is
 * built and again from VCLShDenotationMappingConfigurator.initControl.
 */
package com.zenriro.logiweb.tools.converter.denotation;

import com.zenriro.common.swing.DataComponent;
import com.zenriro.common.swing.DirtyAdapter;
import com.zenriro.common.swing.DirtyListener;
import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TLabel;
import com.zenriro.common.swing.TranslatedBorder;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swing.WTextField;
import com.zenriro.common.swingx.AbstractListbasedTableModel;
import com.zenriro.common.swingx.ChooseOpener;
import com.zenriro.common.swingx.ControlAction;
import com.zenriro.common.swingx.JBarComponent;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.KeyStrokeMap;
import com.zenriro.common.swingx.ParameterControlAction;
import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlListener;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.MessageFormat;
import com.zenriro.common.util.Parametrizable;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.tools.converter.ConverterUtilities;
import com.zenriro.logiweb.tools.converter.PersistentRadioButton;
import com.zenriro.logiweb.tools.fleet.VCLShVehicleChooser;
import com.caltelix.logiweb.common.ui.TablePanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.TooManyListenersException;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

// edit control for a DenotationMappingData object, dislays a list of all objects available

public class JDenotationMappingControl
    extends JControl
    implements DataComponent {

  /**
   * Command of the action that runs apply(); the plain "applyAction" below forwards to it, so the
   * keystroke and toolbar button reach the same code.
   */
  protected final static String APPLY        = "denotationMapping.applyAction";
  protected final static String REVERT       = "revertAction";
  /**
   * Reverts without the confirmation dialog that REVERT shows.
   */
  protected final static String FORCE_REVERT = "force.revertAction";

  private TablePanel tablePanel;
  private JDenotationMappingListControl mappingList;

  private JLabel dispatcherIDLabel;
  private WTextField dispatcherEdit;
  private WTextField productEdit;
  private JButton chooseButton;

  /**
   * Id of the vehicle picked through the chooser, or null; any edit of the product field resets
   * it.
   */
  private Integer vehicleID;

  /**
   * Mapping loaded from the table that is being edited, or null while a new mapping is entered.
   * apply() uses it to recognise its own entry in the map, and revert() uses it to look up the
   * table row.
   */
  private DenotationMappingData mappingData;
  private JPanel settingsPanel;
  private PersistentRadioButton ignoreUnknownRadioButton;
  private PersistentRadioButton askUnknownRadioButton;

  private static final Logger logger = Logger.getLogger(JDenotationMappingControl.class);

  private DenotationMap denotationMap;
  private boolean editable = true;
  private boolean dirty = false;

  public JDenotationMappingControl() {
    super();
    try {
      installVetoableControlListener(new VCLCaller(new DefaultCallable() {
        public Object call(Object parameter) throws CallException {
          return apply();
        }
      }), new ControlAction(APPLY, Resource.get(), this));

      installVetoableControlListener(new VCLCaller(new DefaultCallable() {
        public Object call(Object parameter) throws CallException {
          doCommand(APPLY);
          return null;
        }
      }), new ControlAction("applyAction", this));

      // With custom options showOptionDialog returns the index of the pressed button, so index 0
      // ("ok") matches YES_OPTION.
      installVetoableControlListener(new VCLCaller(new DefaultCallable() {
        public Object call(Object parameter) throws CallException {
          String[] options = {Translator.get("ok"), Translator.get("cancel")};
          if (
            JOptionPane
              .showOptionDialog(
                JDenotationMappingControl.this,
                Translator.get("revertChangesQuestion"),
                Translator.get("revertChangesTitle"),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[0]) ==
              JOptionPane.YES_OPTION) {
            revert();
          }
          return null;
        }
      }), new ControlAction(REVERT, this));

      installVetoableControlListener(new VCLCaller(new DefaultCallable() {
        public Object call(Object parameter) throws CallException {
          revert();
          return null;
        }
      }), new ControlAction(FORCE_REVERT, this));

    } catch (TooManyListenersException e) {
      e.printStackTrace();
    }

    // The list control must exist before the header is built, because createSettingsPanel calls
    // updateDispatchingSystem, which uses mappingList.
    mappingList = new JDenotationMappingListControl(this);
    tablePanel = new TablePanel("denotationMappingTab", mappingList, Resource.get(), false);

    connect(tablePanel.getToolBarWest());
    connect(tablePanel.getToolBarEast());

    Layouter layouter = new Layouter(this);
    layouter.setWeight(1.0, 0.0);
    layouter.horizontalFill();

    layouter.add(Utilities.layoutNorthWest(createHeaderPanel()));
    layouter.newLine();

    layouter.setWeight(0.7, 1.0);
    layouter.bothFill();
    layouter.add(tablePanel);

    KeyStrokeMap.installKeyStroke(this, "applyAction", KeyEvent.CTRL_MASK);

    // Opening the dialog clears the selection and the form and reloads the list; hiding it offers
    // to save pending edits first.
    addControlListener(new ControlListener() {
      public void commandPerformed(ControlEvent evt) {
        if (evt.getCommand().equals("openingAction")) {
          mappingList.getListComponent().getTable().clearSelection();
          clearDenotationMappingData();
          mappingList.doCommand("refreshAction");
        } else if (evt.getCommand().equals("hidingAction")) {
          doSaveOrDiscardChanges();
        }
      }
    });
  }

  /**
   * Counts the existing mappings that the new data would replace, asks before replacing them, then
   * stores, saves and shows the result; returns null if the user cancels, leaving the form dirty.
   * Example: editing M (dispatcher "A", product "X") and changing the product to "Y", which N
   * already uses: the dispatcher lookup finds M itself and is dropped, the product lookup finds N,
   * so matchCount is 1 and the singular question is asked.
   */
  public Object apply() throws CallException {
    DenotationMappingData mData = getDenotationMappingData();
    if (denotationMap != null) {
      int matchCount = 0;
      DenotationMappingData oldDispatcherData = denotationMap.getDispatcherMapping(mData.getDispatcherDenotation());
      DenotationMappingData oldProductData = denotationMap.getProductMapping(mData.getProductDenotation());

      if (oldDispatcherData != null) {
        // A dispatcher hit is ignored when it is the mapping being edited, or the same entry the
        // product lookup found, so one entry is not counted twice.
        if (oldDispatcherData.equals(mappingData) || oldDispatcherData.equals(oldProductData)) {
          oldDispatcherData = null;
        } else {
          matchCount++;
        }
      }
      if (oldProductData != null) {
        if (oldProductData.equals(mappingData)) {
          oldProductData = null;
        } else {
          matchCount++;
        }
      }
      if (matchCount > 0) {
        String[] options = {Translator.get("ok"), Translator.get("cancel")};
        int result =
          JOptionPane.showOptionDialog(
            this,
            matchCount > 1 ?
              MessageFormat.format(
                Translator.get("replaceDenotationMappingsQuestion"),
                new Object[] {new Integer(matchCount)}) :
              Translator.get("replaceDenotationMappingQuestion"),
            Translator.get("replaceMappingTitle"),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null,
            options,
            options[0]);
        if (result != JOptionPane.YES_OPTION) {
          return null;
        }
      }

      // The new mapping goes into the map before the replaced rows leave the table; the map itself
      // is saved afterwards.
      denotationMap.set(mData);
      setDirty(false);
      if (matchCount > 0) {
        if (oldDispatcherData != null) {
          if (logger.isDebugEnabled()) {
            logger.debug("remove remapped dispacher denotation: " + oldDispatcherData);
          }

          ((AbstractListbasedTableModel) mappingList.getListComponent().getTable().getModel())
            .removeItem(oldDispatcherData);
        }

        if (oldProductData != null) {
          if (logger.isDebugEnabled()) {
            logger.debug("remove remapped product denotation: " + oldProductData);
          }
          ((AbstractListbasedTableModel) mappingList.getListComponent().getTable().getModel())
            .removeItem(oldProductData);
        }
      }

      try {
        denotationMap.save();
      } catch (IOException e) {
        // The dirty flag is already cleared here, but the table row is not updated when saving
        // fails.
        throw new CallException("failed to save denotation map", e);
      }
    } else
      if (logger.isInfoEnabled()) {
        logger.info("no denotation map available to save mapping " + mData);
      }
    // Also reached without a map, so the table still shows the entered data.
    return updateDenotationMappingData(mData);
  }

  /**
   * Reloads the table's copy of the edited mapping into the form, dropping unsaved edits.
   */
  private void revert() {
    DenotationMappingData oldData =
      (DenotationMappingData) ((AbstractListbasedTableModel) mappingList.getListComponent().getTable().getModel())
        .getItem(mappingData);

    // prevent double question
    setDirty(false);
    setDenotationMappingData(oldData);
  }

  private JPanel createHeaderPanel() {
    JPanel headerPanel = new JPanel(null);
    Layouter layouter = new Layouter(headerPanel);
    layouter.setWeight(0, 0);
    layouter.verticalFill();

    // The edit panel must come first: createSettingsPanel calls updateDispatchingSystem, which
    // writes dispatcherIDLabel.
    layouter.add(createEditPanel());
    layouter.add(createSettingsPanel());
    return headerPanel;
  }

  private JPanel createEditPanel() {
    JPanel editPanel = new JPanel(null);
    Layouter layouter = new Layouter(editPanel);
    layouter.setWeight(0, 0);
    layouter.add(new TLabel("dispatcherSystem"));
    layouter.add(dispatcherIDLabel = new JLabel(""));
    layouter.add(dispatcherEdit = new WTextField(12));
    layouter.newLine();
    // The label spans two cells so the product field lines up under the dispatcher field, past the
    // system id label of the first row.
    layouter.add(new TLabel("PRODUCT"), 2);
    layouter.add(productEdit = new WTextField(12));

    final ChooseOpener vehicleChooseOpener = VCLShVehicleChooser.getVehicleChooser();
    vehicleChooseOpener.setApplier(new VetoableControlListener() {
      public Object commandRequest(ControlEvent evt) throws ControlVetoException {
        Object obj = ((ParameterControlAction) evt.getSource()).getParameter();
        // Unwraps nested Parametrizable parameters until the chosen object itself is reached.
        while (obj instanceof Parametrizable) {
          obj = ((Parametrizable) obj).getParameter();
        }
        if (obj instanceof VehicleOut) {
          VehicleOut vehicle = (VehicleOut) obj;
          // setText fires the product document listener, which clears vehicleID; the id must
          // therefore be set after the text, not before.
          productEdit.setText(vehicle.getDenotation());
          vehicleID = new Integer(vehicle.getId());
        } else
          if (logger.isEnabledFor(Level.WARN)) {
            logger.warn("no vehicle selected: " + obj);
          }
        return obj;
      }
    });
    layouter.add(chooseButton = SwingBuilder.getImageButton("chooseVehicle", Resource.get()));
    chooseButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        try {
          // Passes the current product text to the chooser, or a {text, vehicleID} array when a
          // vehicle is already known.
          Object param = productEdit.getText();
          if (vehicleID != null) {
            param = new Object[] {param, vehicleID};
          }
          vehicleChooseOpener.commandRequest(new ControlEvent(param));
        } catch (ControlVetoException exc) {
          showErrorDialog(exc);
        }
      }
    });

    editPanel.setBorder(new TranslatedBorder("denotationMappingTitle"));

    dispatcherEdit.getDocument().addDocumentListener(new DirtyAdapter(this));
    // Product edits also drop the vehicle id, so a typed change detaches the product from the
    // vehicle picked before.
    productEdit.getDocument().addDocumentListener(new DirtyListener() {
      public void onChange() {
        vehicleID = null;
        setDirty(true);
      }
    });
    return editPanel;
  }

  private JPanel createSettingsPanel() {
    settingsPanel = new JPanel(null);
    Layouter layouter = new Layouter(settingsPanel);
    layouter.setWeight(0, 0);
    layouter.noFill();
    // The two radio buttons form one group; their settings key is null here and is set by
    // updateDispatchingSystem below.
    layouter.add(askUnknownRadioButton = new PersistentRadioButton("denotation.askUnknown", null, "ask"));
    layouter.newLine();
    layouter.add(ignoreUnknownRadioButton = new PersistentRadioButton("denotation.ignoreUnknown", null, "ignore"));

    ButtonGroup group = new ButtonGroup();
    group.add(askUnknownRadioButton);
    group.add(ignoreUnknownRadioButton);

    updateDispatchingSystem();

    settingsPanel.setBorder(new TranslatedBorder("dataImportExportTitle"));
    return settingsPanel;
  }

  protected DenotationMap getDenotationMap() {
    return denotationMap;
  }

  public void updateDispatchingSystem() {
    String dispatcherID = Settings.get("system.id");
    dispatcherIDLabel.setText(dispatcherID);
    // Example: system.id "D1" gives the key "map.vehicle.denotation.D1.unknown". Without an id the
    // key is null, and the settings panel and the create action are disabled.
    String systemKey = dispatcherID != null ? "map.vehicle.denotation." + dispatcherID + ".unknown" : null;

    ignoreUnknownRadioButton.setSettingsKey(systemKey);
    askUnknownRadioButton.setSettingsKey(systemKey);
    Utilities.setContainerEnabled(settingsPanel, dispatcherID != null);

    Action createAction = mappingList.getAction("createAction");
    if (createAction != null) {
      createAction.setEnabled(dispatcherID != null);
    }
    try {
      // On an IOException the previous map stays in place, an error is shown, and the list is
      // still refreshed.
      denotationMap = ConverterUtilities.getDenotationMap(dispatcherID);
    } catch (IOException e) {
      showErrorDialog(new CallException("failed to load mapping \"" + dispatcherID + "\"", e));
    }
    mappingList.doCommand("refreshAction");
  }

  public void setEditable(boolean editable) {
    // Skips the work when the state does not change.
    if (this.editable == editable) {
      return;
    }
    this.editable = editable;
    dispatcherEdit.setEnabled(editable);
    productEdit.setEnabled(editable);
    chooseButton.setEnabled(editable);
  }

  public boolean isEditable() {
    return editable;
  }

  public void setDirty(boolean newDirty) {
    dirty = newDirty;
    // Apply and revert are enabled only while there are unsaved edits.
    getAction(APPLY).setEnabled(dirty);
    getAction(REVERT).setEnabled(dirty);
  }

  public boolean isDirty() {
    return dirty;
  }

  protected Object updateDenotationMappingData(DenotationMappingData data) {
    setDirty(false);
    ((AbstractListbasedTableModel) mappingList.getListComponent().getTable().getModel()).setItem(data, true);

    return data;
  }

  /**
   * Does nothing unless the form is dirty. On "save" it runs apply(); on "discard" it reverts to
   * the table's version.
   */
  private void doSaveOrDiscardChanges() {
    if (!isDirty()) {
      return;
    }

    String[] options = {Translator.get("save"), Translator.get("discard")};
    // The texts depend on whether an existing mapping (mappingData set) or a new one is pending.
    int result =
      JOptionPane.showOptionDialog(
        this,
        Translator.get(mappingData != null ? "saveChangedMappingMessage" : "saveNewMappingMessage"),
        Translator.get(mappingData != null ? "saveChangedMappingTitle" : "saveNewMappingTitle"),
        JOptionPane.YES_NO_OPTION,
        JOptionPane.QUESTION_MESSAGE,
        null,
        options,
        options[0]);

    if (result == JOptionPane.YES_OPTION) {
      try {
        apply();
      } catch (CallException exc) {
        if (logger.isInfoEnabled()) {
          logger.info("failed to save denotation mappings", exc);
        }
        setDirty(true);
      }
      // Still dirty means apply() failed or the user cancelled its replace question; the edits are
      // then reported as not saved and dropped.
      if (isDirty()) {
        showInformationDialog(Translator.get("errorSavingChangesInformation"), null);
        // Clearing the flag before clearDenotationMappingData keeps that call from asking again.
        setDirty(false);
        clearDenotationMappingData();
      }
    } else {
      revert();
    }
  }

  /**
   * Only the anchor of the selection is loaded into the form.
   */
  protected void setSelectedDenotationMappings(
    DenotationMappingData[] allSelected,
    DenotationMappingData anchorSelected,
    boolean duringRefresh) {
    setDenotationMappingData(anchorSelected, duringRefresh);
  }

  private void setDenotationMappingData(DenotationMappingData data, boolean duringRefresh) {
    // During a refresh, unsaved edits stay in the form and the selection does not replace them.
    if (duringRefresh && isDirty()) {
      return;
    }

    doSaveOrDiscardChanges();
    mappingData = data;
    if (mappingData == null) {
      setEditable(false);
      dispatcherEdit.setText(null);
      productEdit.setText(null);
      vehicleID = null;
      // Reset last because the setText calls above fire the document listeners, which mark the
      // form dirty.
      setDirty(false);
    } else {
      setEditable(true);
      dispatcherEdit.setText(data.getDispatcherDenotation());
      productEdit.setText(data.getRecentProductDenotation());
      vehicleID = data.getProductVehicleID();
      setDirty(false);
    }
  }

  public void setDenotationMappingData(DenotationMappingData data) {
    setDenotationMappingData(data, false);
  }

  protected void clearDenotationMappingData() {
    setDenotationMappingData(null, false);
  }

  /**
   * Builds a fresh mapping from the trimmed field texts, the chosen vehicle id and the mapping
   * being edited.
   */
  public DenotationMappingData getDenotationMappingData() throws CallException {
    return new DenotationMappingData(
      dispatcherEdit.getText().trim(),
      productEdit.getText().trim(),
      vehicleID,
      mappingData);
  }

  /**
   * Clearing disables the fields and leaves mappingData null, so re-enabling them gives a blank
   * form that apply() treats as a new mapping.
   */
  protected void createNewDenotationMappingData() {
    clearDenotationMappingData();
    setEditable(true);

    requestFocus();
  }

  /**
   * Focus goes to the dispatcher field, the first field of the form.
   */
  public void requestFocus() {
    dispatcherEdit.requestFocus();
  }

  public JBarComponent createBarComponent() {
    return new JBarComponent(this, 1, "denotationMappingTab", Resource.get());
  }

}
