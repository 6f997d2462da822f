/*
 * Mirrors property changes fired by a source such as an Action onto one held component: enablement
 * goes to any component, selection and text only to buttons.
 */
package com.zenriro.common.swingx.event;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;

public class ActionChangedAdapter implements PropertyChangeListener {
    private Component component;

    public ActionChangedAdapter() { this(null); }
    public ActionChangedAdapter(Component component) {
	setComponent(component);
    }

    /**
     * Names are matched exactly, so "LABEL" must be upper case, and new values are cast to Boolean
     * or String. With no component every change is ignored.
     */
    public void propertyChange(PropertyChangeEvent evt) {
	if (evt.getPropertyName().equals("enabled") && component != null)
	    component.setEnabled(((Boolean) evt.getNewValue()).booleanValue());
        if (evt.getPropertyName().equals("selected") &&
	    component instanceof AbstractButton)
            ((AbstractButton) component).setSelected(((Boolean) evt.getNewValue()).booleanValue());
        if (evt.getPropertyName().equals("LABEL") &&
	    component instanceof AbstractButton)
            ((AbstractButton) component).setText((String) evt.getNewValue());
    }
    public Component getComponent() { return component; }
    public void setComponent(Component _component) { component = _component; }
}
