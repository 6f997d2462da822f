/*
 * Builds the message table screen on first use: a message list inside a filter container, plus a
 * detail panel and a map panel set as splits. Commands reach the list in two ways: "openingAction"
 * and "refreshAction" go through the control listener, and the print, copy and save list commands
 * go through doCommand. A "msgSelected" event from the list sends the selected message to both
 * side panels, and "replyMsgAction" passes the message to the controller. The list, detail and map
 * fields are null until lazyInitialize runs, so any earlier command, refresh, reset or destroy
 * throws NullPointerException.
 */
package com.caltelix.textmessaging.ui;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlListener;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.Parametrizable;
import com.caltelix.common.styled.ButtonsFilterContainer;
import com.caltelix.common.styled.ContentPane;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.textmessaging.model.DataProvider;
import com.caltelix.textmessaging.model.MessageFilterState;
import com.caltelix.textmessaging.model.VehicleTextMessage;
import com.caltelix.textmessaging.model.VehicleTextMessageDataProvider;

import java.awt.BorderLayout;
import java.util.TooManyListenersException;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import org.apache.log4j.Logger;

public class TableView extends ContentPane implements MessageViewContainer
{
    private static final String MODULE_PREFIX = "message";
    private static final Logger LOG = Logger.getLogger(TableView.class);
    /**
     * Created in lazyInitialize; it receives the list commands and export commands passed on by
     * this view.
     */
    private JMessageListControl messageListControl;
    /**
     * Shows the selected message and is cleared by refresh, reset and destroy, together with the
     * map container.
     */
    private AbstractMsgDetailContainer msgDetailContainer;
    private AbstractMsgDetailContainer msgMapContainer;
    private final DataProvider<VehicleTextMessage, MessageFilterState> dataProvider;
    private final MessageViewController controller;

    public TableView(final MessageViewController controller, final DataProvider<VehicleTextMessage, MessageFilterState> dataProvider)
    {
        super("messagingTableView");
        this.dataProvider = dataProvider;
        this.controller = controller;

        // forward open and refresh commands to the message list
        addControlListener(new ControlListener() {
            public void commandPerformed(ControlEvent evt)
            {
                if (evt.getCommand().equals("openingAction"))
                {
                    messageListControl.doCommand("openingAction");
                }
                else if (evt.getCommand().equals("refreshAction"))
                {
                    messageListControl.refresh();
                }

            }
        });

        // The view starts hidden, and lazyInitialize hides it again after building its children.
        setVisible(false);
    }

    protected void lazyInitialize()
    {
        setLayout(new BorderLayout());
        setOpaque(false);

        // The cast means the constructor accepts any DataProvider, but here a ClassCastException
        // is thrown unless the provider is a VehicleTextMessageDataProvider.
        messageListControl = new JMessageListControl("message", dataProvider.getFilterState(),
                (VehicleTextMessageDataProvider)dataProvider,this);

        TransparentPanel listPanel = new TransparentPanel();
        listPanel.setLayout(new BorderLayout());
        listPanel.add(messageListControl, BorderLayout.CENTER);

        ButtonsFilterContainer mainContainer = new ButtonsFilterContainer(null, null, false);
        mainContainer.setGradientEnabled(false);
        // The empty border leaves a 7-pixel gap on the right of the list container only (top,
        // left, bottom and right are 0, 0, 0 and 7).
        mainContainer.setBorder(BorderFactory.createEmptyBorder(0, 0, 0,7));
        mainContainer.addMainComponent(listPanel);

        setVisible(false);

        // isVisible is overridden to report true only while the filter state's current view is
        // TABLEVIEW, so the panel follows the view switch whatever setVisible calls are made on
        // it.
        msgDetailContainer = new MsgDetailContainer(controller) {
            private static final long serialVersionUID = 1L;

            @Override
            public boolean isVisible()
            {
                return dataProvider.getFilterState().getCurrentViewState() == ViewState.TABLEVIEW;
            }

        };

        msgMapContainer = new MsgMapContainer(controller);
        // The detail panel takes the map panel's preferred size, so both side panels ask for the
        // same space.
        msgDetailContainer.setPreferredSize(msgMapContainer.getPreferredSize());
        setSplits(null, mainContainer, msgDetailContainer, msgMapContainer);

        // If installation throws TooManyListenersException it is only logged, and selecting a
        // message then no longer updates either panel.
        try
        {
            // shows the selected message in the detail and map containers
            installVetoableControlListener("msgSelected", new VetoableControlListener() {
                @Override
                public Object commandRequest(ControlEvent evt) throws ControlVetoException {
                    // Both containers get the same source and command, so the detail and map
                    // panels always show the same selection.
                    msgDetailContainer.doCommand(evt.getSource(), "msgShowDetail");
                    msgMapContainer.doCommand(evt.getSource(), "msgShowDetail");
                    // Returning null raises no veto and gives no result to the sender.
                    return null;
                }
            });
        }
        catch (TooManyListenersException e)
        {
            LOG.warn("unable to install control listener for command 'msgSelected'", e);
        }
        
        try
        {
            installVetoableControlListener("replyMsgAction", new VetoableControlListener() {
                @Override
                public Object commandRequest(ControlEvent evt) throws ControlVetoException {
                    // The event source must be a Parametrizable whose parameter is a
                    // VehicleTextMessage; any other source or parameter throws ClassCastException
                    // here.
                    controller.onReplyEvent(
                    		(VehicleTextMessage)((Parametrizable) evt.getSource()).getParameter());
                    return null;
                }
            });
        }
        catch (TooManyListenersException e)
        {
            LOG.warn("unable to install control listener for command 'replyMsgAction'", e);
        }
        
        
    }

    public void init()
    {
        // Unlike refresh(), this sends the "refreshAction" command, whose listener only refreshes
        // the list and leaves the detail and map panels as they are.
        doCommand("refreshAction");

        revalidate();
        repaint();
    }

    public void refresh()
    {
        // Reloads the list and then clears both side panels, so no panel keeps showing a message
        // from before the reload.
        messageListControl.refresh();
        msgDetailContainer.doCommand("clear");
        msgMapContainer.doCommand("clear");
    }

    public void reset()
    {
        // Clears only the two side panels; the list and its data stay as they are, and destroy
        // below does exactly the same.
        msgDetailContainer.doCommand("clear");
        msgMapContainer.doCommand("clear");
    }

    public void destroy()
    {
        msgDetailContainer.doCommand("clear");
        msgMapContainer.doCommand("clear");
    }

    public JComponent getComponent()
    {
        return this;
    }

    private void showMsgOnMap() {
    }

    // list export commands are handled by the message list itself
    @Override
    public void doCommand(String command)
    {
        if ("printListAction".equals(command) ||
            "copyListAction".equals(command) ||
            "saveListAction".equals(command))
        {
            // The list is passed as the source of its own command.
            messageListControl.doCommand(messageListControl, command);
        }
        else
        {
            // Every other command goes to ContentPane's own handling, which includes
            // "refreshAction" sent by init.
            super.doCommand(command);
        }
    }
 }
