package com.zenriro.common.swingx;

import com.zenriro.common.util.CallException;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledTabbedPane;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * A settings component consists of several pages ordered in a simple
 * tabbed pane. In addition some control buttons can be shown on the
 * bottom of the component. 
 */
public final class JSettingsComponent extends JPanel 
  implements ControlConnectable, StyledConstants {

    // the tabbed pane to add the tabs
    private final StyledTabbedPane tabbedPane;
    
    // if a button component is defined it will be shown on the bottom
    private JWindowButtonComponent windowButtonComponent; 
    
    /**
     * Constructs the settings component without a button component.
     * A tabbed pane is added on top.
     */
    public JSettingsComponent() {
        // Passing null leaves the bottom area empty; a button component can still be set later
        // with setWindowButtonComponent.
        this(null);
    }
 
    /**
     * Constructs the settings component with a button component defined
     * on the bottom. A tabbed pane is added on top.
     */
    public JSettingsComponent(JWindowButtonComponent windowButtonComponent) {
        // Not opaque, so the background of the enclosing panel shows through around the tabs.
        setOpaque(false);
        setLayout(new BorderLayout());

        /*
         * create basic layout
         */ 
        tabbedPane = new StyledTabbedPane();
        // At PAGE_START the tabbed pane gets only its preferred height; the button component set
        // below goes to SOUTH.
        add(tabbedPane, BorderLayout.PAGE_START);
        
        /*
         * set the button component
         */ 
        setWindowButtonComponent(windowButtonComponent);
    }

    /**
     * Resets the changes e.g. in all tab pages. All page components 
     * that are instances of JSettingsTabComponent are reset. 
     */ 
    public void reset() {
        // Only direct children of the tabbed pane are visited, and any child that is not a
        // JSettingsTabComponent is skipped.
        Component[] cs = tabbedPane.getComponents(); 
        for (int i=0; i<cs.length; i++) {
            if (cs[i] instanceof JSettingsTabComponent)
                ((JSettingsTabComponent)cs[i]).reset();
        }
    }
    
    /**
     * Applies the changes e.g. in all tab pages. All page components 
     * that are instances of JSettingsTabComponent are applied. 
     * 
     * @throws CallException  a exception thrown by a settings component
     *  indicates a problem during the apply operation that should 
     *  cancel the further processing
     */ 
    public void apply() throws CallException {
        // Tabs are applied in component order, and the first CallException stops the loop: earlier
        // tabs stay applied and later tabs are not applied.
        Component[] cs = tabbedPane.getComponents(); 
        for (int i=0; i<cs.length; i++) {
            if (cs[i] instanceof JSettingsTabComponent)
                ((JSettingsTabComponent)cs[i]).apply();
        }
    }
    
    /**
     * Adds a settings component as a tab. 
     * 
     * @param titleKey  the title of the tab
     * @param settingsComponent the settings component to add
     */ 
    public void addSettingsTabComponent(String titleKey, 
      JSettingsTabComponent settingsComponent) {
        // A null suffix means the title consists only of the part built from the key.
        addSettingsTabComponent(titleKey, null, settingsComponent);
    }

    /**
     * Adds a settings component as a tab with an optional static suffix
     * appended to the title.
     * 
     * @param titleKey  the title of the tab
     * @param staticSuffix  a optional string that will not be translated and
     *   that is added to the translated part of the title string 
     * @param settingsComponent the settings component to add
     */ 
    public void addSettingsTabComponent(String titleKey,
            String staticSuffix,
            JSettingsTabComponent settingsComponent) {
        
        tabbedPane.addTab(titleKey, staticSuffix, settingsComponent);
        // Marks the tabbed pane for a new layout now that it holds another page.
        tabbedPane.invalidate();
    }

    /**
     * Removes a settings component tab. 
     * 
     * @param settingsComponent the settings component to remove
     */ 
    public void removeSettingsTabComponent(JSettingsTabComponent settingsComponent) {
        tabbedPane.remove(settingsComponent);
    }
    
    /**
     * Selects a settings tab.  
     * 
     * @param titleKey the key of the title to select
     */ 
    public void selectSettingsTabComponent(String titleKey) {
        // An unknown key gives -1, and the current selection is then left unchanged.
        int index = tabbedPane.indexOfTab(titleKey);
        if (index != -1) {
            tabbedPane.setSelectedIndex(index);
        }
    }

    /**
     * Returns the tab count.  
     * 
     * @return  number of tabs 
     */ 
    public int getTabCount() {
        return tabbedPane.getTabCount();
    }

    /**
     * Removes a settings tab.  
     * 
     * @param index the index of the tab 
     */ 
    public void removeSettingsTabComponentAt(int index) {
        // The index must lie between 0 and getTabCount() - 1.
        tabbedPane.removeTabAt(index);
    }
    
    /**
     * Sets the button component to be shown on the bottom of this component. 
     * 
     * @param _windowButtonComponent the button component
     */ 
    public void setWindowButtonComponent(JWindowButtonComponent _windowButtonComponent) {
        // The old component is removed first so that SOUTH never holds more than one button
        // component. Passing null just removes the current one.
        if (windowButtonComponent != null)
            remove(windowButtonComponent);
        
        windowButtonComponent = _windowButtonComponent;
        
        if (windowButtonComponent != null)
            add(windowButtonComponent, BorderLayout.SOUTH);
    }
    
    /**
     * Returns the button component that is shown on the bottom of this component. 
     * 
     * @return the button component
     */ 
    public JWindowButtonComponent getWindowButtonComponent() {
        return windowButtonComponent;
    }
    
    /**
     * @see ControlConnectable#connect(JControl)
     */
    public void connect(JControl control) {
        // Only the button component is connected here; the tab pages get no connect call from this
        // class.
        if (windowButtonComponent != null)
           windowButtonComponent.connect(control);
    }
    
    /**
     * @see ControlConnectable#deconnect(JControl)
     */
    public void deconnect(JControl control) {
        if (windowButtonComponent != null)
           windowButtonComponent.deconnect(control);
    }
}
