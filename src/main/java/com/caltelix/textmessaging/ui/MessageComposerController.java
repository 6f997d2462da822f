/*
 * JavaFX controller for a message-composing form. It binds the text area and delivery-notification
 * checkbox to a VehicleTextMessageSend model and keeps a character limit derived from the chosen
 * vehicles. Closing and sending are handed to a JControl as commands. bindModel uses the
 * FXML-injected controls, so it must be called after the form is loaded. The limit lives in
 * maxFreeTextLenProp and is recomputed whenever the choicer's text changes; the counter label, the
 * overflow warning, the key handler that trims text and the send button's disabled state all read
 * it.
 */
package com.caltelix.textmessaging.ui;

import com.zenriro.common.swingx.JControl;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.ApiFleet;
import com.zenriro.logiweb.api.fleet.VehicleFilterByVehicleGroupId;
import com.zenriro.logiweb.api.fleet.VehicleGroupOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.caltelix.logiweb.common.ui.fx.DropDownChoicer;
import com.caltelix.logiweb.common.ui.fx.FXRunnable;
import com.caltelix.logiweb.common.ui.fx.MultiSelectionDropDownChoicerModel;
import com.caltelix.logiweb.common.ui.fx.TranslatableStringProperty;
import com.caltelix.textmessaging.model.VehicleTextMessageSend;
import com.caltelix.vehicle.VehicleDropDownChoicerSelectionModel;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.input.KeyEvent;
import javafx.util.Callback;

import javax.swing.SwingUtilities;

public final class MessageComposerController implements Initializable {
  @FXML private Label choiceLabel;
  @FXML private DropDownChoicer vehicleChoicer;

  @FXML private Label textAreaLabel;
  @FXML private Label textMsgCounterLabel;
  @FXML private Label maxCharExceedErrorLabel;
  @FXML private TextArea msgTextArea;

  @FXML private CheckBox dnCheckbox;

  @FXML private Button cancelButton;
  @FXML private Button sendButton;

  /**
   * Arguments are the current text length, the limit and the translated word for characters, so 42
   * typed against a limit of 160 gives "(42 / 160 " plus that word and ")".
   */
  private static final String CHAR_COUNTER_LABLE_FORMAT = "(%d / %d %s)";
  /**
   * Default limit. It is used when no vehicle is chosen, when all are selected, or when no chosen
   * vehicle yields a positive limit.
   */
  protected static final int MAX_MSG_SIZE = 160;

  /**
   * In the shown code these selection fields are only touched through the accessors below; the
   * controller's own logic reads vehicleDropDownModel instead.
   */
  private boolean allSelected = false;
  private List<String> selectionList = new ArrayList<String>();
  private List<String> groupSelectionList = new ArrayList<String>();
  private List<String> singleSelectionList = new ArrayList<String>();
  private boolean anyFilter;
  /**
   * Created in bindModel and destroyed and nulled when unbinding. computeMaxFreeTextLen and the
   * send handler dereference it, so they need a bound model.
   */
  private VehicleDropDownChoicerSelectionModel vehicleDropDownModel;

  public List<String> getSelectionList() {
    return selectionList;
  }

  public void setSelectionList(final List<String> selectionList) {
    this.selectionList = selectionList;
  }

  public List<String> getGroupSelectionList() {
    return groupSelectionList;
  }

  public void setGroupSelectionList(final List<String> groupSelectionList) {
    this.groupSelectionList = groupSelectionList;
  }

  public boolean isAllSelected() {
    return allSelected;
  }

  public void setAllSelected(boolean allSelected) {
    this.allSelected = allSelected;
  }

  public List<String> getSingleSelectionList() {
    return singleSelectionList;
  }

  public void setSingleSelectionList(final List<String> singleSelectionList) {
    this.singleSelectionList = singleSelectionList;
  }

  public boolean isAnyFilter() {
    return anyFilter;
  }

  public void setAnyFilter(boolean anyFilter) {
    this.anyFilter = anyFilter;
  }

  /**
   * Receives the "closeAction" and "sendMessage" commands, so it must be set before either button
   * is pressed.
   */
  private JControl jControl;
  private VehicleTextMessageSend model;

  public JControl getJControl() {
    return jControl;
  }

  public void setJControl(final JControl swingWrapper) {
    jControl = swingWrapper;
  }

  public void bindModel(final VehicleTextMessageSend model) {
    // Detaches the previous model's bindings and destroys the old drop-down model first, so the
    // controls are never bound to two models at once.
    this.model = unbindModel();
    this.model = model;

    // Vehicle choicer binding
    MultiSelectionDropDownChoicerModel<VehicleOut> multiSelectionChoicerController =
        new MultiSelectionDropDownChoicerModel<VehicleOut>("Vehicles");
    multiSelectionChoicerController.setDropDownChoicer(vehicleChoicer);
    // The selection model applies vehicleFeatureFilter, which admits only vehicles whose
    // isFeatureSupported(1) is true.
    vehicleDropDownModel = new VehicleDropDownChoicerSelectionModel(multiSelectionChoicerController,
        null, vehicleFeatureFilter);
    multiSelectionChoicerController.initialize();

    // Seeds the drop-down with the destinations already held by the model.
    vehicleDropDownModel.setSelectedVehicles(model.destinationVehicles().get());
    vehicleDropDownModel.setSelectedVehicleGroups(model.destinationVehicleGroups().get());

    // Bidirectional: typing updates the model's text, and model changes show in the area; the same
    // holds for the checkbox below.
    msgTextArea.textProperty().bindBidirectional(model.textMessageProperty());
    dnCheckbox.selectedProperty().bindBidirectional(model.dnRequiredProperty());
  }

  /**
   * Unbinding runs through FXRunnable because the bound properties belong to the JavaFX scene. The
   * model field is returned as is and is not cleared.
   */
  public VehicleTextMessageSend unbindModel() {
    // to unbind the model we need to be within JFX Thread context
    new FXRunnable(getClass(), true, TimeUnit.SECONDS, 30) {
      @Override
      public void doRun() {
        doUnbindInFXThreadContext();
      }
    };

    return model;
  }

  private VehicleTextMessageSend doUnbindInFXThreadContext() {
    // The null checks let unbinding run before any model was ever bound.
    if (model != null) {
      msgTextArea.textProperty().unbindBidirectional(model.textMessageProperty());
      dnCheckbox.selectedProperty().unbindBidirectional(model.dnRequiredProperty());
    }

    if (vehicleDropDownModel != null) {
      vehicleDropDownModel.destroy();
      vehicleDropDownModel = null;
    }

    return model;
  }

  @Override
  public void initialize(final URL url, final ResourceBundle resources) {
    choiceLabel.textProperty().bind(new TranslatableStringProperty("sendMessageTo").concat(":"));
    textAreaLabel.textProperty().bind(new TranslatableStringProperty("message"));
    maxCharExceedErrorLabel.textProperty().bind(new TranslatableStringProperty("msgSenderNoCharsLeftWarning"));
    dnCheckbox.textProperty().bind(new TranslatableStringProperty("messageDnRequested"));
    cancelButton.textProperty().bind(new TranslatableStringProperty("cancel"));
    sendButton.textProperty().bind(new TranslatableStringProperty("send"));
    // Marks cancel as the scene's cancel button, so Escape fires it.
    cancelButton.cancelButtonProperty().setValue(true);
    // Initial state only; the binding further down takes over the disabled property.
    sendButton.setDisable(true);

    // counting characters
    vehicleChoicer.textProperty().addListener(new ChangeListener<String>() {
      @Override
      public void changed(final ObservableValue<? extends String> source, final String oldVal, final String newVal) {
        maxFreeTextLenProp.set(computeMaxFreeTextLen());
      }
    });
    textMsgCounterLabel.textProperty().bind(
                new StringBinding() {
                  {
                    bind(msgTextArea.textProperty(), maxFreeTextLenProp);
                  }
                  // Null text counts as length 0; the binding re-evaluates when either the text or
                  // the limit changes.
                  @Override protected String computeValue() {
                    return String.format(CHAR_COUNTER_LABLE_FORMAT,
                        msgTextArea.getText() != null ? msgTextArea.getText().length() : 0, maxFreeTextLenProp.get(),
                        Translator.get("characters")  );
                  }
                }
            );

    maxCharExceedErrorLabel.visibleProperty().bind(
        new BooleanBinding() {
          {
            bind(msgTextArea.textProperty(), maxFreeTextLenProp);
          }
          @Override protected boolean computeValue() {
            // Only strictly longer text counts as exceeded: 160 characters against a limit of 160
            // hides the warning, 161 shows it.
            boolean exceeded = msgTextArea.getText() != null && msgTextArea.getLength() > maxFreeTextLenProp.get();
            return exceeded;
          }
        }
    );
    // On any key event with over-limit text, the caret is moved to the limit, everything after it
    // is deleted, and the event is consumed. For example, 105 characters against a limit of 100
    // are cut back to 100. Text that went over because the limit shrank is trimmed at the next key
    // event.
    msgTextArea.addEventHandler(KeyEvent.ANY, new EventHandler<KeyEvent>(){
      @Override
      public void handle(KeyEvent event) {
        boolean exceeded = msgTextArea.getText() != null && msgTextArea.getLength() > maxFreeTextLenProp.get();
        if (exceeded) {
          msgTextArea.positionCaret(maxFreeTextLenProp.get());
          msgTextArea.deleteText(msgTextArea.getCaretPosition(), msgTextArea.getLength());
          event.consume();
        }
      }
    });

    // Send stays disabled while the warning is visible, while the text is null, empty or too long,
    // or while the choicer's text is empty, meaning no destination is chosen.
    sendButton.disableProperty().bind(
        maxCharExceedErrorLabel.visibleProperty()
            .or(
                new BooleanBinding() {
                  {
                    bind(msgTextArea.textProperty(), maxFreeTextLenProp);
                  }
                  @Override protected boolean computeValue() {
                    return msgTextArea.getText() == null || msgTextArea.getText().length() == 0 || msgTextArea.getLength() > maxFreeTextLenProp.get();
                  }
                })
            .or(
                new BooleanBinding() {
                  {
                    bind(vehicleChoicer.textProperty());
                  }
                  @Override protected boolean computeValue() {
                    return vehicleChoicer.textProperty().get() == null || vehicleChoicer.textProperty().get().length() == 0;
                  }
                })
    );

    cancelButton.setOnAction(new EventHandler<ActionEvent>() {
      @Override public void handle(final ActionEvent actionEvent) {
        jControl.doCommand("closeAction");
      }
    });
    sendButton.setOnAction(new EventHandler<ActionEvent>() {
      @Override public void handle(final ActionEvent actionEvent) {
        // copy in values from selection models...
        model.setSentToAllVehicle(vehicleDropDownModel.isAllSelected());
        model.setDestinationVehicles(vehicleDropDownModel.getSelectedVehicles());
        model.setDestinationVehicleGroups(vehicleDropDownModel.getSelectedVehicleGroups());
        actionEvent.consume();
        // The handler runs on the JavaFX thread; the command is queued on the Swing event thread
        // where jControl lives.
        SwingUtilities.invokeLater(new Runnable() { public void run() { jControl.doCommand("sendMessage");}});
      }
    });

  }

  private static class FreeTextFeatureFilter implements Callback<VehicleOut, Boolean> {
    @Override
    public Boolean call(VehicleOut vehicle) {
      // Null vehicles are rejected rather than dereferenced.
      return vehicle != null && vehicle.isFeatureSupported(1);
    }
  }
  /**
   * Starts at MAX_MSG_SIZE until the choicer's text first changes.
   */
  private final IntegerProperty maxFreeTextLenProp = new SimpleIntegerProperty(MAX_MSG_SIZE);
  private final Callback<VehicleOut, Boolean> vehicleFeatureFilter = new FreeTextFeatureFilter();



  /**
   * Returns the smallest getMaxLengthFreeText among the chosen vehicles that support feature 1,
   * with selected groups expanded through the fleet API. For example, limits of 120 and 80 give
   * 80. If no vehicle qualifies, maxLen stays -1, and a minimum of 0 also falls back, so both
   * cases yield MAX_MSG_SIZE.
   */
  private int computeMaxFreeTextLen() {
    if ( vehicleChoicer.textProperty().get() != null && vehicleChoicer.textProperty().get().length() != 0) {
      // When all vehicles are selected, no per-vehicle lookup is done and the default applies.
      if (vehicleDropDownModel.isAllSelected()) {
        return MAX_MSG_SIZE;
      }
      int maxLen = -1;
      Api api = (Api) CommonContext.get("API");
      ApiFleet apiFleet = api.getFleetApi();
      List<VehicleOut> vehicles = new ArrayList<VehicleOut>();
      if (!vehicleDropDownModel.getSelectedVehicleGroups().isEmpty()) {
        for (VehicleGroupOut vg : vehicleDropDownModel.getSelectedVehicleGroups()) {
          VehicleOut res[];
          try {
            // Group members are fetched with a default Page and Ordering. A group whose request
            // throws ApiException is skipped, so the remaining groups still count.
            res = apiFleet.getVehicle(new VehicleFilterByVehicleGroupId(vg.getId()), new Page(), new Ordering());
          } catch (ApiException e) {
            continue;
          }
          for (VehicleOut v : res) {
            vehicles.add(v);
          }
        }
      }
      // A vehicle that appears both directly and through a group is harmless, since only the
      // minimum matters.
      vehicles.addAll(vehicleDropDownModel.getSelectedVehicles());
      for (VehicleOut v : vehicles) {
        if (!v.isFeatureSupported(1)) {
          continue;
        }
        int vmaxl = v.getMaxLengthFreeText();
        // A negative maxLen marks that no qualifying vehicle has been seen yet.
        if (maxLen <0 || maxLen > vmaxl) maxLen = vmaxl;
      }
      return maxLen > 0 ? maxLen : MAX_MSG_SIZE;
    } else {
      return MAX_MSG_SIZE;
    }
  }

}
