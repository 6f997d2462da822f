/*
 * Draws a flat, lightly bevelled border for toolbars and toolbar buttons. The style field picks
 * the colours and the type field adds extra edges; both are set through setters before painting.
 * Insets also follow the type, so a button border reserves one pixel less on the bottom and right
 * than a toolbar border.
 */
package com.caltelix.common.styled.toolbar;

import com.caltelix.common.styled.StyledConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Implementation of a Border for a toolbar.
 */
public class StyledToolBarBorder extends AbstractBorder implements StyledConstants {
  public static final int TYPE_TOOLBAR_BORDER = 0;
  public static final int TYPE_TOOLBUTTON_BORDER = 1;

  public static final int STYLE_INACTIVE = 0;
  public static final int STYLE_ACTIVE = 1;
  public static final int STYLE_MOUSE_OVER = 2;
  public static final int STYLE_MOUSE_PRESSED = 3;

  private int type = TYPE_TOOLBAR_BORDER;
  private int style = STYLE_INACTIVE;

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
    // Inactive and active share the plain border colour, while mouse-over and pressed both switch
    // the outer rectangle to the mouse-over background colour.
    g.setColor(style == STYLE_INACTIVE || style == STYLE_ACTIVE ? MAN_BORDER_COLOR : MAN_BUTTON_BACKGROUND_MOUSEOVER_COLOR);
    g.drawRect(x, y, width-2, height-2);

    // The top highlight is white when inactive or active, the mouse-over outline colour on hover,
    // and the pressed outline colour for any other style value.
    g.setColor(style == STYLE_INACTIVE || style == STYLE_ACTIVE ? Color.white : (style == STYLE_MOUSE_OVER ? MAN_BUTTON_OUTLINE_MOUSEOVER_COLOR : MAN_BUTTON_OUTLINE_MOUSEPRESSED_COLOR));
    g.drawLine(x+1, y+1, x+width-3, y+1);

    // A semi-transparent white left edge; this colour also stays set for the two toolbar-only
    // lines below.
    g.setColor(new Color(255, 255, 255, 190));
    g.drawLine(x+1, y+1, x+1, y+height-2);

    // The outer rectangle ends at width-2 and height-2, so only the toolbar type fills the last
    // column and row, matching its 2-pixel bottom and right insets.
    if (type == TYPE_TOOLBAR_BORDER) {
      g.drawLine(x+width-1, y, x+width-1, y+height-1);
      g.drawLine(x+1, y+height-1, x+width-2, y+height-1);
    }
  }

  /**
   * Sets the Type of the ToolBarBorder.
   * @param type Type of the ToolBarBorder (TYPE_TOOLBAR_BORDER / TYPE_TOOLBUTTON_BORDER)
   */
  public void setType(int type) {
    this.type = type;
  }

  /**
   * Sets the style of the ToolBarBorder.
   * @param style Style of the ToolBarBorder (STYLE_INACTIVE)
   */
  public void setStyle(int style) {
    this.style = style;
  }

  /**
   * Toolbar type gives Insets(2,2,2,2); the button type, and any other value, gives
   * Insets(2,2,1,1).
   */
  public Insets getBorderInsets(Component c) {
    return new Insets(2, 2, this.type == TYPE_TOOLBAR_BORDER ? 2 : 1, this.type == TYPE_TOOLBAR_BORDER ? 2 : 1);
  }

  public boolean isBorderOpaque() {
    return true;
  }
}
