package com.caltelix.common.styled.toolbar;

import com.caltelix.common.styled.StyledConstants;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.border.Border;

/**
 * Implementation of a styled JToolBar.
 */
public class StyledToolBar extends JToolBar implements StyledConstants {
  /**
   * Creates new instance.
   */
  public StyledToolBar() {
    setBorder(BorderFactory.createEmptyBorder());
  }

  /**
   * Add padding to the ToolBar.
   * @param width Width of the padding
   */
  public void addPadding(int width) {
    // A width of Short.MAX_VALUE or more gets a minimum of 0, so the filler can shrink; preferred
    // and maximum stay at the requested width.
    add(new Box.Filler(new Dimension(width < Short.MAX_VALUE ? width : 0, 0), new Dimension(width, 0), new Dimension(width, 0)));
  }

  /**
   * Adds a styled separator.
   */
  public void addButtonSeparator() {
    JSeparator separator = new JSeparator(JSeparator.VERTICAL);
    separator.setForeground(MAN_MENU_SEPARATOR_COLOR);
    add(separator);
  }
  
  
  
  @Override
  public void updateUI() {
    // Installing a new UI replaces the border and resets opacity and floatability, so the border
    // is saved first and everything is reapplied after.
    Border border = getBorder();
    
    super.updateUI();
    
    setOpaque(false);
    setFloatable(false);
    
    setBorder(border);
  }
}
