/*
 * Base Swing control for the message detail area: the constructor wraps a subclass-supplied
 * component in a styled, bordered panel and registers two command handlers. The 'msgShowDetail'
 * command unpacks its parameters and calls showDetailInfos, and 'clear' calls clearContent.
 * Subclasses therefore only build the component and fill or empty it when these commands arrive.
 * The controller passed in is kept for subclasses.
 */
package com.caltelix.textmessaging.ui;

import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.Parametrizable;
import com.caltelix.common.styled.StyledBackgroundPanel;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledPanelBorder;
import com.caltelix.textmessaging.model.MessageFilterState;
import com.caltelix.textmessaging.model.VehicleTextMessage;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.TooManyListenersException;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Abstraction for dynamic message detail containing panels. A panel that extends this abstraction class has to override
 * the method 'createComponent' and initialize a concrete component.
 */
public abstract class AbstractMsgDetailContainer extends JControl
{

    private static final long serialVersionUID = 1L;

    private static final Logger LOG = Logger.getLogger(AbstractMsgDetailContainer.class);

    protected final MessageViewController messageViewController;

    public AbstractMsgDetailContainer(MessageViewController messageViewController)
    {
        this.setLayout(new BorderLayout());

        // create styled panel as main panel
        StyledBackgroundPanel mainPanel = new StyledBackgroundPanel();
        mainPanel.setLayout(new BorderLayout());
        // decoratePanel is overridable and runs during construction, so an override sees the
        // subclass's own fields still uninitialised.
        decoratePanel(mainPanel);

        // create components and add to main panel
        Component component = createComponent();

        mainPanel.add(component, BorderLayout.CENTER);
        
        add(mainPanel, BorderLayout.CENTER);

        this.messageViewController = messageViewController;
        
        // Both installs share one try, so if the first throws TooManyListenersException the
        // 'clear' handler is never registered and only a warning is logged.
        try
        {
            installVetoableControlListener("msgShowDetail", new VetoableControlListener(){

                @Override
                public Object commandRequest(ControlEvent evt) throws ControlVetoException
                {
                    // The command source's parameter must be an Object array with the message at
                    // index 0 and the filter state at index 1; any other shape fails with a
                    // ClassCastException or ArrayIndexOutOfBoundsException.
                    Object[] params = (Object[])((Parametrizable)evt.getSource()).getParameter();
                    showDetailInfos((VehicleTextMessage) params[0], (MessageFilterState) params[1]);
                    return null;
                }
                
            });
            
            installVetoableControlListener("clear", new VetoableControlListener()
            {
                @Override
                public Object commandRequest(ControlEvent evt) throws ControlVetoException
                {
                    clearContent();
                    return null;
                }
                
            });
        }
        catch (TooManyListenersException e)
        {
            LOG.warn("unable to install control listener for command 'msgSelected'", e);
        }
    }

    /**
     * Styles the main panel.
     * 
     * @param mainPanel
     *            the main panel
     */
    protected void decoratePanel(JPanel mainPanel)
    {
        StyledPanelBorder sb = new StyledPanelBorder(false, false, true, true);
        sb.setTopColor(StyledConstants.MAN_BORDER_COLOR);
        sb.setLeftColor(StyledConstants.MAN_BORDER_COLOR);
        // The empty 10-pixel border sits outside the styled border, leaving a margin around the
        // coloured edges.
        mainPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(10, 10, 10, 10), sb));
    }

    protected abstract Component createComponent();
    
    public abstract void showDetailInfos(VehicleTextMessage msg, MessageFilterState filterState);
    
    public abstract void clearContent();
    
}
