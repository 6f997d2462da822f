package com.zenriro.common.swingx;

import com.zenriro.common.util.CallException;
import com.caltelix.common.styled.TransparentPanel;

import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;

/**
 * A settings tab component that stacks several tab components vertically
 * and delegates reset, apply and connection handling to them.
 * 
 * @see JSettingsComponent
 * @see JSettingsControl
 */
public class JSettingsTabContainer extends JSettingsTabComponent {

    // the array of contained tab components
    private JSettingsTabComponent[] tabs;
    
    /**
     * Constructs a settings tab container.
     */
    public JSettingsTabContainer() {
        // Null means no tabs, so the container stays empty and all delegating methods do nothing.
        this(null);
    }
   
    /**
     * Constructs a settings tab container with given tabs.
     */
    public JSettingsTabContainer(JSettingsTabComponent[] tab) {
        // Gives a 10px margin on every side before the tabs are laid out.
        setBorder(BorderFactory.createEmptyBorder(10, 10,  10, 10));
        setTabComponents(tab);
    }
   
    /**
     * Only the array is replaced and the displayed children are left as they are, so reset, apply
     * and connect may then work on components that are not shown.
     */
    protected void setComponentsInternal(JSettingsTabComponent[] tab) {
        tabs = tab;
    }
    
    /**
     * @param _tabs The tabs to set.
     */
    public void setTabComponents(JSettingsTabComponent[] _tabs) {
        // Clears the old tabs and the old filler so that repeated calls do not pile up rows.
        removeAll();
       
        tabs = _tabs;

        if (tabs == null)
            return;
        
        GridBagConstraints gbc = new GridBagConstraints();
        // Each tab takes the full width at its natural height, one row per tab.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weighty = 0;
        gbc.weightx = 1;
        for (int i=0; i<tabs.length; i++) {    
            gbc.gridy = i;
            add(tabs[i], gbc);
        }    
    
        // filler taking the remaining vertical space
        gbc.gridy++;
        // The filler takes all extra height so the tabs stay at the top. With 3 tabs in rows 0 to
        // 2, the filler goes in row 3; with an empty array, gridy goes from RELATIVE (-1) to 0.
        gbc.weighty = 1;
        add(new TransparentPanel(), gbc); 
    }
  
    /**
     * @see JSettingsTabComponent#reset()
     */
    public void reset() {
        if (tabs == null)
            return;
        
        for (int i=0; i<tabs.length; i++) {
           tabs[i].reset();
        } 
    }
    
    /**
     * @see JSettingsTabComponent#apply()
     */
    public void apply() throws CallException {
        if (tabs == null)
            return;

        for (int i=0; i<tabs.length; i++) {
           // Tabs are applied from top to bottom, and the first CallException stops the rest.
           tabs[i].apply();
        } 
    }
    
    /**
     * @see JSettingsTabComponent#connect(JControl)
     */
    public void connect(JControl control) {
        if (tabs == null)
            return;

        for (int i=0; i<tabs.length; i++) {
           tabs[i].connect(control);
        } 
    }
    
    /**
     * @see JSettingsTabComponent#deconnect(JControl)
     */
    public void deconnect(JControl control) {
        if (tabs == null)
            return;

        for (int i=0; i<tabs.length; i++) {
           tabs[i].deconnect(control);
        } 
    }

}
