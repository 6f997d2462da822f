/*
 * Hosts a JSettingsComponent and ties it to the control's okAction and applyAction commands. When
 * either command is requested, a vetoable listener asks the current settings component to apply
 * every tab, and a CallException from any tab becomes a veto of that command. Connecting and
 * deconnecting the control to an ancestor is passed on to the settings component, which hands this
 * control to its button component.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.CallException;
import com.caltelix.common.styled.StyledBackgroundPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.TooManyListenersException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class JSettingsControl extends JControl {
    
    private static final Logger logger = Logger.getLogger(JSettingsControl.class);

    // the settings component that contains the tab components
    private JSettingsComponent settingsComponent;
    
    public JSettingsControl() {
        this(null, null);
    }

    public JSettingsControl(String actionPrefix) {
        this(actionPrefix, null);
    }

    public JSettingsControl(JSettingsComponent settingsComponent) {
        this(null, settingsComponent);
    }
    
    public JSettingsControl(String actionPrefix, JSettingsComponent settingsComponent) {
        super(actionPrefix);
        setLayout(new BorderLayout());
        setOpaque(false);
        // This runs before the listener is installed, but the listener reads the component through
        // getSettingsComponent only when a command arrives, so a component set later is the one
        // that gets applied.
        setSettingsComponent(settingsComponent);

        /*
         * Install the vetoable that will trigger the settings component 
         * to apply the changes to the model.
         */ 
        VetoableControlListener applyListener = 
            new VetoableControlListener() {
                // Returning null lets the command go ahead; a CallException from apply is turned
                // into a ControlVetoException built from it, so a failing tab stops the ok or
                // apply command.
                public Object commandRequest(ControlEvent evt) throws ControlVetoException {
                    try {
                        getSettingsComponent().apply();
                        return null;
                    }
                    catch (CallException exc) {
                        throw new ControlVetoException(exc);
                    }
                }
        };
        
        try {
            // One listener instance serves both commands, so ok and apply run the same apply pass
            // over all tabs.
            installVetoableControlListener("okAction", applyListener);
            installVetoableControlListener("applyAction", applyListener);
        }
        catch (TooManyListenersException exc) {
            // Construction still completes and the failure is only logged; any listener not yet
            // installed when the exception is thrown stays missing, e.g. a failure on okAction
            // also skips applyAction.
            if (logger.isEnabledFor(Level.WARN)) {
                logger.warn("initalization of settings control failed", exc);
            }
        }
    }

    /**
     * Returns the settings component.
     * @return the settings component. 
     */
    public JSettingsComponent getSettingsComponent() {
        return settingsComponent;
    }
    
    /**
     * Sets the settings component. 
     * @param _settingsComponent  the settings component to set. 
     */
    public void setSettingsComponent(JSettingsComponent _settingsComponent) {
        if (settingsComponent != null)
            remove(settingsComponent);

        settingsComponent = _settingsComponent;
        
        // The settings component is wrapped in a StyledBackgroundPanel before it is placed in the
        // center.
        if (settingsComponent != null)
            add(new StyledBackgroundPanel(settingsComponent), BorderLayout.CENTER);
    }        
    
    /**
     * Short cut for JSettingsComponent#addSettingsTabComponent(String, JSettingsTabComponent)
     * @param titleKey  the title as a resource key      
     * @param settingsTabComponent the tab to add
     */
    public void addSettingsTabComponent(String titleKey, JSettingsTabComponent settingsTabComponent) {
        // Without a settings component the tab is dropped without any error.
        if (settingsComponent != null)
            settingsComponent.addSettingsTabComponent(titleKey, settingsTabComponent);
    }

    /**
     * Short cut for JSettingsComponent#removeSettingsTabComponent(JSettingsTabComponent)
     * @param settingsTabComponent the tab to remove
     */
    public void removeSettingsTabComponent(JSettingsTabComponent settingsTabComponent) {
        if (settingsComponent != null)
            settingsComponent.removeSettingsTabComponent(settingsTabComponent);
    }

    public void connect(Component ancestor) {
        super.connect(ancestor);
            
        // This control is passed down after the superclass connect; JSettingsComponent forwards it
        // to its button component when one is set.
        if (settingsComponent != null)
           settingsComponent.connect(this);
    }

    public void deconnect(Component ancestor){
        super.deconnect(ancestor);
            
        // Mirrors connect: the superclass deconnect runs first, then the settings component
        // releases this control from its button component.
        if (settingsComponent != null)
           settingsComponent.deconnect(this);
    }
        
}
