/*
 * Serves as the popup container for the styled entries. It has a one-pixel line border in the
 * styled border colour, is not opaque, and its paintComponent does nothing, so the popup paints no
 * background and the entries paint their own. addSeparator inserts a StyledSeparator.
 */
package com.caltelix.common.styled.contextmenu;

import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledSeparator;

import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

public class StyledPopupMenu extends JPopupMenu {

	public StyledPopupMenu() {
		super();
		setBorder(BorderFactory.createLineBorder(StyledConstants.MAN_BORDER_COLOR));
		setOpaque(false);                 
	}
	
	public void addSeparator() {        
        JSeparator sep = new StyledSeparator();
		add(sep);
    }
    
	/**
	 * Left empty so that no background is painted beneath the entries.
	 */
	public void paintComponent(Graphics g) {}
    
}
