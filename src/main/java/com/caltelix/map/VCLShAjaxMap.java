/*
 * Hosts the map control in an internal frame. The constructor calls createControl, which asks
 * JAjaxMapControl.createMapControl for the map once and falls back to a placeholder with an ACCESS
 * DENIED label when it gets null. When the frame initialises the control, a one-shot state
 * listener is attached to the map. Once the web content reports SUCCEEDED, that listener shows
 * every vehicle and detaches itself. getValue and putValue answer the PERMISSION, MODUL, SETTINGS
 * and SETTINGSLABEL keys and pass all other keys to the superclass.
 */
package com.caltelix.map;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TMultiLineLabel;
import com.zenriro.common.swing.TSettingsCheckBox;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swing.WTextArea;
import com.zenriro.common.swingx.JBarComponent;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.JPeriodicCallerSettingsTab;
import com.zenriro.common.swingx.JSettingsTabContainer;
import com.zenriro.common.swingx.VCLShSInternalFrame;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.util.ApiUtilities;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.common.ApiException;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Worker;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class VCLShAjaxMap extends VCLShSInternalFrame {

    /** The map control, or null if access to it was denied. */
    private volatile JAjaxMapControl ajaxMapControl;

    /** Flag that is set to true if this modules permission is allowed. */
    private static boolean modulePermission = false;

    public VCLShAjaxMap() {
        // Without an explicit key, the frame uses "ajaxmap".
        this("ajaxmap");
    }

    public VCLShAjaxMap(String key) {
        super(key, Resource.get());
        // The bar component is always built with "ajaxmap", whatever key was passed, while the
        // frame key and title key follow the argument.
        setBarComponent(new JBarComponent("ajaxmap", getResource()));
        setTitleKey(key);

        // The returned control is discarded here; the call matters because it fills
        // ajaxMapControl, which initControl and the listener rely on.
        createControl();
    }

    @Override
    protected JControl createControl() {

        // The map is created only on the first call, so repeated calls reuse the same instance
        // instead of building a new map.
        if (ajaxMapControl == null) {
            ajaxMapControl = JAjaxMapControl.createMapControl();
        }

        JControl control = null;

        // A null from the factory means access was denied, so a plain control with a centred label
        // stands in for the map.
        if (ajaxMapControl == null) {
            control = new JControl();
            control.setLayout(new BorderLayout());
            final JLabel label = new JLabel("ACCESS DENIED");
            label.setHorizontalAlignment(JLabel.CENTER);
            control.add(label, BorderLayout.CENTER);
        } else {
            control = ajaxMapControl;
        }

        return control;
    }

    @Override
    public void initControl(JControl control, ControlEvent evt) throws ControlVetoException {

        // The listener is attached before super.initControl and the openingAction command run;
        // with no map there is nothing to listen to.
        if (ajaxMapControl != null) {
            showAllVehiclesInit();
        }

        super.initControl(control, evt);

        // The command is sent to whichever control was created, including the placeholder.
        control.doCommand("openingAction");

    }

    /**
     * Adds a ChangeListener to the control. After the web map has been
     * initialized, this listener will receive an update, which causes the
     * control to show all vehicles.
     */
    private void showAllVehiclesInit() {
        if (ajaxMapControl != null) {
        	ajaxMapControl.addChangeListener(showVehiclesChangeListener);
        }
    }

    /**
     * Listener that will receive the update when the web view is loaded (has
     * been initialized). After this event, the marker (vehicles) have to be set
     * and can be shown.
     */
    private ChangeListener<Worker.State> showVehiclesChangeListener = new ChangeListener<Worker.State>() {
        public void changed(ObservableValue ov, Worker.State oldState, Worker.State newState) {

            System.out.println("MapControl StateChangelistener called");
            // Other states such as RUNNING or FAILED are ignored, and the listener stays
            // registered until a SUCCEEDED arrives.
            if (newState == Worker.State.SUCCEEDED) {
                try {
                    System.out.println("MapControl StateChangelistener called. State: SUCCEDED");
                    ajaxMapControl.showAllVehicles();
                    // Removal happens only after showAllVehicles returns normally; if it throws
                    // ApiException, the listener stays attached and a later SUCCEEDED tries again.
                    ajaxMapControl.removeChangeListener(this);
                } catch (ApiException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    private void showUnsupported(Vector vehicles) {

        if (vehicles == null || vehicles.size() == 0) {
            return;
        }

        TSettingsCheckBox displayDialog = new TSettingsCheckBox("display.note", "display.note.unsupported.vehicleMap");

        if (!displayDialog.getValue()) {
            return;
        }

        JPanel p = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.weighty = 0;
        gbc.weightx = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.NONE;
        p.add(new TMultiLineLabel("unsupportedVehicleMap", ":"), gbc);

        WTextArea ta = new WTextArea(4, 30, false);
        ta.setEditable(false);
        ta.setLineWrap(true);
        ta.setWrapStyleWord(true);
        ta.setText(ApiUtilities.getVehicleDenotations(vehicles, "; "));
        ta.setCaretPosition(0);

        gbc.gridy++;
        gbc.weighty = 1;
        gbc.weightx = 1;
        gbc.fill = GridBagConstraints.BOTH;
        p.add(new JScrollPane(ta), gbc);

        gbc.gridy++;
        gbc.weighty = 0;
        gbc.weightx = 0;
        gbc.fill = GridBagConstraints.NONE;
        p.add(displayDialog, gbc);

        Object[] options = new String[] { Translator.get("ok") };

        JOptionPane.showOptionDialog(Utilities.findWindow(null, true), p, SwingBuilder.getTitle("ajaxmap"),
                JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);

    }

    public Object getValue(String key) {

        // key is dereferenced directly, so a null key throws NullPointerException.
        if (key.equals("PERMISSION")) {
            return modulePermission ? Boolean.TRUE : Boolean.FALSE;
        } else if (key.equals("MODUL")) {
            return "map";
        } else if (key.equals("SETTINGS") && getControl() instanceof JAjaxMapControl) {

            JPeriodicCallerSettingsTab updateSettingsTab = ((JAjaxMapControl) getControl()).getUpdateSettingsTab();
            return new JSettingsTabContainer(new JPeriodicCallerSettingsTab[] { updateSettingsTab });
        } else if (key.equals("SETTINGSLABEL")) {
            return "map";
        }

        return super.getValue(key);
    }

    public void putValue(String key, Object value) {
        if (key.equals("PERMISSION")) {
            // The flag is static, so every frame instance shares it; null or any non-Boolean value
            // sets it to false.
            modulePermission = (value instanceof Boolean && (Boolean) value) ? true : false;
        } else {
            super.putValue(key, value);
        }
    }

}
