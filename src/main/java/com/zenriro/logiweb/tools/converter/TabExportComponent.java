/*
 * Builds the export settings tab: a bordered panel of message-type options with a reset button,
 * followed by the polling interval, data directory and denotation mapping components, all keyed to
 * "export". A message-type check box is enabled only when the "selected messages" radio button is
 * on and the current converter's bit flags for the current version include that type.
 * updateDefinedExportMessageTypes recomputes this once at construction and again on every change
 * of that radio button. The reset button removes the stored last-message and last-order-state
 * settings for the current system id, and a daemon timer re-checks every second whether the button
 * should be enabled. The listener and immediate-action methods pass straight through to the
 * polling interval or mapping component.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TButton;
import com.zenriro.common.swing.TranslatedBorder;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.tools.converter.data.MessageConverter;
import com.zenriro.logiweb.tools.converter.denotation.DenotationMappingSettings;
import com.zenriro.logiweb.tools.converter.denotation.DenotationMappingSettingsChangeListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Converter component with the export settings which can be changed by the
 * user.
 */
class TabExportComponent extends ConverterComponent {

    private static final Logger logger = Logger.getLogger(TabExportComponent.class);

    private PersistentRadioButton allMessages, selectedMessages;

    private PersistentCheckBox positionResponses, freeTextMessages, statusMessages, orderStatus, vehicleDataMessages;

    private TButton msgIdResetButton;

    private PollingIntervalComponent pollingInterval;

    private DataDirectoryComponent dataDirectory;

    private DenotationMappingSettings denotationMapping;

    /*--[ Constructors ]---------------------------------------------------------------------------------------------*/

    public TabExportComponent()
    {
        // Either listener may be null; the setter methods below can supply them later.
        this(null, null);
    }

    public TabExportComponent(IntervalChangeListener intervalListener)
    {
        this(intervalListener, null);
    }

    public TabExportComponent(DenotationMappingSettingsChangeListener mappingListener)
    {
        this(null, mappingListener);
    }

    public TabExportComponent(IntervalChangeListener intervalListener,
            DenotationMappingSettingsChangeListener mappingListener)
    {
        // The panel gets no layout manager of its own; all placement goes through the Layouter
        // wrapped around it.
        JPanel panel = new JPanel(null);
        Layouter layouter = new Layouter(panel);
        layouter.noFill();
        layouter.setWeight(0, 0);

        layouter.add(allMessages = new PersistentRadioButton("exportAllMessages", "export.all"));
        layouter.newLine();
        layouter.setInsets(2, 2, 0, 2);
        layouter.add(selectedMessages = new PersistentRadioButton("exportSelectedMessages", "export.all", true));
        layouter.newLine();
        layouter.setInsets(0, 20, 0, 2);
        layouter.add(positionResponses = new PersistentCheckBox("positionResponses", "export.position"));
        layouter.newLine();
        layouter.add(freeTextMessages = new PersistentCheckBox("freeTextMessages", "export.freetext"));
        layouter.newLine();

        layouter.add(orderStatus = new PersistentCheckBox("orderStatusMessages", "export.orderstatus"));
        layouter.newLine();
        layouter.add(statusMessages = new PersistentCheckBox("statusMessages", "export.status"));
        layouter.newLine();
        layouter.add(vehicleDataMessages = new PersistentCheckBox("vehicleDataMessages", "export.vehicledata"));
        layouter.newLine();
        layouter.setInsets(6, 2, 2, 2);
        layouter.add(msgIdResetButton = SwingBuilder.getButton("exportMsgReset", Resource.get()));

        panel.setBorder(new TranslatedBorder("supportedMessagesTitle"));

        // Grouping makes the two radio buttons mutually exclusive, so selecting one deselects the
        // other.
        ButtonGroup group = new ButtonGroup();
        group.add(allMessages);
        group.add(selectedMessages);

        // Runs once before the listener is registered, so the check boxes already match the radio
        // button's state when the tab first appears.
        updateDefinedExportMessageTypes();
        // An ItemListener fires on both select and deselect, so the check boxes follow either
        // transition of this radio button.
        selectedMessages.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent evt)
            {
                updateDefinedExportMessageTypes();
            }
        });
        msgIdResetButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Both keys are scoped to the system id; for example, system.id "7" gives
                // "last.message.7" and "last.orderState.7".
                String systemId = Settings.get("system.id");
                String key_msg = "last.message." + systemId;
                String key_orderState = "last.orderState." + systemId;

                Settings.remove(key_msg);
                Settings.remove(key_orderState);
                // The button is disabled at once; the timer turns it back on only after a
                // last-message setting exists again.
                msgIdResetButton.setEnabled(false);
            }
        });
        // The first check runs after 100 ms, and later checks run every 1000 ms.
        final int interval = 1000, delay = 100;
        // The timer thread is a daemon, so it does not keep the JVM alive; the task runs on that
        // thread and not on the Swing event thread.
        new Timer(true).schedule(new TimerTask() {

            @Override
            public void run()
            {
                updateResetButton();
            }
        }, delay, interval);

        pollingInterval = new PollingIntervalComponent(1, "export", intervalListener);
        dataDirectory = new DataDirectoryComponent("export");
        denotationMapping = new DenotationMappingSettings(mappingListener);

        l.verticalFill();

        l.add(panel, 1, 3);

        l.horizontalFill();

        l.add(pollingInterval);
        l.newLine();
        l.skip();

        l.add(dataDirectory);
        l.newLine();
        l.skip();

        l.add(denotationMapping);
    }

    /*--[ Methods ]--------------------------------------------------------------------------------------------------*/

    public DenotationMappingSettings getDenotationMappingSettings()
    {
        return denotationMapping;
    }

    /**
     * Updates the enabled state of the reset button
     */
    public void updateResetButton()
    {
        // The button's enabled state depends only on the last-message key; the order-state key
        // plays no part in it.
        String key = "last.message." + Settings.get("system.id");
        msgIdResetButton.setEnabled(Settings.get(key) != null);
    }

    /**
     * Updates the enabled states of the components that have to do with the
     * currently enabled export message types
     */
    public void updateDefinedExportMessageTypes()
    {
        // For example, with flags 0x0A (2 | 8) and the radio button selected, only position
        // responses and order status are enabled; with the radio button off, all five are
        // disabled.
        final boolean selected = selectedMessages.isSelected();
        final long flags = getCurrentSupportedMessageTypes();

        positionResponses.setEnabled(selected && (flags & 2L) != 0);
        freeTextMessages.setEnabled(selected && (flags & 1L) != 0);
        statusMessages.setEnabled(selected && (flags & 4L) != 0);
        orderStatus.setEnabled(selected && (flags & 8L) != 0);
        vehicleDataMessages.setEnabled(selected && (flags & 0x10L) != 0);
    }

    /**
     * When no converter is current this returns 0, which disables every message-type check box.
     */
    private long getCurrentSupportedMessageTypes()
    {
        final MessageConverter converter = ConverterUtilities.getCurrentConverter();
        return converter == null ? 0 : converter.getSupportedExportMessageTypes(ConverterUtilities
                .getCurrentVersion());
    }

    public void setIntervalChangeListener(IntervalChangeListener listener)
    {
        pollingInterval.setIntervalChangeListener(listener);
    }

    public void setDenotationMappingSettingsChangeListener(DenotationMappingSettingsChangeListener listener)
    {
        denotationMapping.setDenotationMappingSettingsChangeListener(listener);
    }

    /**
     * The immediate action lives entirely in the polling interval component; this method and the
     * two listener methods below only forward to it.
     */
    public void setImmediateEnabled(boolean enabled)
    {
        pollingInterval.setImmediateEnabled(enabled);
    }

    public void addImmediateListener(ActionListener listener)
    {
        pollingInterval.addImmediateListener(listener);
    }

    public void removeImmediateListener(ActionListener listener)
    {
        pollingInterval.removeImmediateListener(listener);
    }
}
