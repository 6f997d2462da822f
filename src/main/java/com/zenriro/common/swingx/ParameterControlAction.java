/*
 * Holds a single parameter and ties the action's enabled state to whether that parameter is
 * usable. In single-parameter mode an array counts only when it has exactly one element, which is
 * then unwrapped and stored. Any other value is stored as given and enables the action when
 * non-null. Every constructor funnels into the six-argument form, which sets the mode before the
 * parameter.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEventSource;
import com.zenriro.common.util.Parametrizable;

import java.util.ResourceBundle;

public class ParameterControlAction extends ControlAction implements Parametrizable {
    private Object parameter;
    /**
     * When true, setParameter reduces an array to its sole element and disables the action for any
     * other array length.
     */
    private boolean singleParameter;
    
    public ParameterControlAction () {
        this (null, null, null, null, null, false);
    }
    
    public ParameterControlAction (String command, ControlEventSource source) {
        this (command, null, null, source, null, false);
    }
    
    public ParameterControlAction (String command, ResourceBundle res, ControlEventSource source) {
        this (command, null, res, source, null, false);
    }
    
    public ParameterControlAction (String command, String descript, ResourceBundle res, 
    ControlEventSource source) {
        this (command, descript, res, source, null, false);
    }
    
    public ParameterControlAction (String command, ControlEventSource source, Object parameter) {
        this (command, null, null, source, parameter, false);
    }
    
    public ParameterControlAction (String command, ResourceBundle res, 
    ControlEventSource source, Object parameter) {
        this (command, null, res, source, parameter, false);
    }
    
    public ParameterControlAction (String command, String descript, ResourceBundle res, 
    ControlEventSource source, Object parameter) {
        this (command, descript, res, source, parameter, false);
    }
    
    public ParameterControlAction (String command, ControlEventSource source, boolean isSingleParameter) {
        this (command, null, null, source, null, isSingleParameter);
    }
    
    public ParameterControlAction (String command, ResourceBundle res, 
    ControlEventSource source, boolean isSingleParameter) {
        this (command, null, res, source, null, isSingleParameter);
    }
    
    public ParameterControlAction (String command, String descript, ResourceBundle res, 
    ControlEventSource source, boolean isSingleParameter) {
        this (command, descript, res, source, null, isSingleParameter);
    }
    
    public ParameterControlAction (String command, ControlEventSource source, Object parameter, boolean isSingleParameter) {
        this (command, null, null, source, parameter, isSingleParameter);
    }
    
    public ParameterControlAction (String command, ResourceBundle res, 
    ControlEventSource source, Object parameter, boolean isSingleParameter) {
        this (command, null, res, source, parameter, isSingleParameter);
    }
    
    public ParameterControlAction (String command, String descript, ResourceBundle res, 
    ControlEventSource source, Object parameter, boolean isSingleParameter) {
        super (command, descript, res, source);
        // The mode must be set first, because setParameter reads it to choose how to treat arrays
        // and whether to enable.
        setSingleParameter (isSingleParameter);
        setParameter (parameter);
    }
    
    @Override
    public void setParameter (Object _parameter) {
        // Clears the old value so every path below leaves either the new value or null. Single
        // mode: {a} enables and stores a; {a, b} or an empty array disables and stores null; a
        // non-array x enables and stores x. Other mode: any non-null value, arrays included,
        // enables and is stored unchanged; null disables.
        parameter = null;
        if (singleParameter) {
            if (_parameter instanceof Object[]) {
                setEnabled (((Object[])_parameter).length == 1);
                // isEnabled reads the state just set from the array length, so exactly one element
                // yields that element and any other length yields null.
                parameter = isEnabled() ? ((Object[])_parameter)[0] : null;
            } else {
                setEnabled (_parameter != null);
                parameter = _parameter;
            }
        } else {
            setEnabled (_parameter != null);
            parameter = _parameter;
        }
    }
    
    @Override
    public Object getParameter () {
        return parameter;
    }
    
    /**
     * Changes only the mode; the stored parameter and enabled state stay as they are until
     * setParameter is called again.
     */
    public void setSingleParameter (boolean _singleParameter) {
        singleParameter = _singleParameter;
    }
}
