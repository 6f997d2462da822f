package com.zenriro.common.swingx;

import com.zenriro.common.swing.TranslatedBorder;
import com.zenriro.common.util.CallException;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.TransparentPanel;

import java.awt.GridBagLayout;

import javax.swing.BorderFactory;

/**
 * A settings tab component is a base class for tab components in a settings control. 
 * The default layout is a grid bag layout.
 * 
 * @see JSettingsComponent
 * @see JSettingsControl
 */
public class JSettingsTabComponent extends TransparentPanel implements ControlConnectable {

    /**
     * Constructs a settings tab component with a GridBagLayout.
     */
    public JSettingsTabComponent() {
        // Subclasses add their fields with GridBagConstraints.
        setLayout(new GridBagLayout());
    }

    /**
     * Resets the changes to the model. The implementation in this class do nothing.
     */
    public void reset() {
    }
    
    /**
     * Applies the changes to the model. The implementation in this class do nothing.
     * 
     * @throws CallException  a exception thrown by a settings component
     *  indicates a problem during the apply operation that should 
     *  cancel the further processing of all other components
     */
    public void apply() throws CallException {
    }
    
    /**
     * Hook for subclasses that need the control; the base class ignores it.
     */
    public void connect(JControl control) {
    }
    
    public void deconnect(JControl control) {
    }

    /**
     * Sets a new border constructed with a translated border
     * using given caption key and an empty border.   
     * 
     * @param key the caption key, suffixed with "Title" for translation
     */

    public void setCaptionKey(String key) {
        // The result is three layers: an outer 4px gap above and below, a translated titled
        // border, and 4/10px inner padding. For example, the key "general" is looked up as
        // "generalTitle".
        setBorder(
           BorderFactory.createCompoundBorder(
                     BorderFactory.createEmptyBorder(4, 0, 4, 0),  
                     BorderFactory.createCompoundBorder(
                         new TranslatedBorder(key + "Title", StyledConstants.MAN_DARK_GRAY),
                         BorderFactory.createEmptyBorder(4, 10, 4, 10)
                     ) 
                  )
        );
 
    }


}
