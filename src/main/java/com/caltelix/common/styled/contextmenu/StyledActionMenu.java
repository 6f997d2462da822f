/*
 * Turns a ControlAction into a menu. The menu takes its key, icon and disabled icon from the
 * action's values, and passes action events and value reads and writes on to the action. With a
 * null action the menu is disabled and getValue returns null.
 */
package com.caltelix.common.styled.contextmenu;

import com.zenriro.common.swingx.ControlAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class StyledActionMenu extends StyledMenu implements Action {
	private ControlAction delegate;
	public StyledActionMenu(ControlAction action) {
		delegate = action;
		if (delegate != null) {
			setKey( (String)delegate.getValue("key") );
			setIcon((Icon)delegate.getValue("Image"));
			setDisabledIcon((Icon)delegate.getValue("DisabledImage"));
		}else{
			setEnabled(false);
		}
		// The scroller is attached in both branches, so a disabled menu with no action still gets
		// it.
		StyledMenuScroller.setScrollerFor(this);
	}
	public void actionPerformed(ActionEvent evt) {
		if (delegate != null)
			delegate.actionPerformed(evt);
	}
	public Object getValue(String key) {
		if (delegate != null)
			return delegate.getValue(key);
		return null;
	}
	public void putValue(String key, Object value) {
		if (delegate != null)
			delegate.putValue(key, value);
	}
}
