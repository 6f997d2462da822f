/*
 * Renders tree nodes as a label that paints its own icon and text. getTreeCellRendererComponent
 * sets the icon, text, font and colour from each node's user object, then calls customize, which
 * subclasses override to change the text or style. StyledAbstractTree's search calls setText and
 * customize on this same renderer, so search results follow the customized text.
 */
package com.caltelix.common.styled.tree;

import com.zenriro.common.swing.SwingBuilder;
import com.caltelix.common.styled.StyledConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class StyledTreeCellRenderer extends JLabel implements TreeCellRenderer, StyledConstants {
  /**
   * Both icons are loaded once per renderer instance.
   */
  private final Icon treeNodeCollapsedIcon = SwingBuilder.getImageIcon("com/caltelix/common/styled/images/strukturbaum_ausklappen.png");
  private final Icon treeNodeExpandedIcon = SwingBuilder.getImageIcon("com/caltelix/common/styled/images/strukturbaum_einklappen.png");

  private Icon nodeIcon = null;

  public StyledTreeCellRenderer() {
  }

  @Override
  public void paintComponent( Graphics g ) {
    Graphics2D g2 = (Graphics2D )g;

    // Only the icon and text are painted, with no background: the icon sits at (4,4) and the text
    // at x=19 with its baseline 5 pixels above the bottom, which is 14 in a 19-pixel row.
    if( nodeIcon != null ) {
      nodeIcon.paintIcon( this, g2, 4, 4 );
    }

    g2.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB );
    g2.setFont( getFont() );
    g2.setColor( getForeground() );

    int textX = 19;
    int baseline = getHeight() - 5;

    g2.drawString( getText(), textX, baseline );
  }

  public Component getTreeCellRendererComponent( JTree tree,
                                                 Object value,
                                                 boolean selected,
                                                 boolean expanded,
                                                 boolean leaf,
                                                 int row,
                                                 boolean hasFocus ) {
    // Icon
    nodeIcon = leaf ? null : ( expanded ? treeNodeExpandedIcon
                                        : treeNodeCollapsedIcon );

    // Text
    Object object = ((DefaultMutableTreeNode )value).getUserObject();

    // For a null user object only the icon is updated; the text and style last set stay in place.
    if( object == null ) {
      return( this );
    }

    setText( object.toString() );
    setFont( MAN_REGULAR_FONT );
    setForeground( Color.black );
    customize( object );

    return( this );
  }

  /**
   * Empty by default; it runs after the default text, font and colour are set, so an override can
   * change them.
   */
  protected void customize( Object domainObject ) {
  }
}
