/*
 * Lays out two JPrintableLabel children in one GridBagLayout row, the label in column 0 and the
 * text in column 1, with a fixed 5-pixel gap between them. The alignment decides which column
 * takes the spare width. For RIGHT the label column takes it, so both labels sit at the east side;
 * otherwise the text column takes it, so both start at the west. setLabel, setText and setFont
 * pass their values on to the two labels.
 */
package com.zenriro.common.swing.print;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
* JLabeledTextPanel is a transparent panel showing a label followed by a text,
* both as JPrintableLabel, so empty parts are not painted.
*/
public class JLabeledTextPanel extends JPanel
{
  private static final int gap = 5;

      private JLabel label;
      private JLabel text;

      public JLabeledTextPanel() {this(null,null,SwingConstants.LEFT,null);}
      public JLabeledTextPanel(Insets i) {this(null,null,SwingConstants.LEFT,i);}
      public JLabeledTextPanel(int align) {this(null,null,align,null);}
      public JLabeledTextPanel(int align, Insets i) {this(null,null,align,i);}

      public JLabeledTextPanel(String l, String t) {this(l,t,SwingConstants.LEFT,null);}
      public JLabeledTextPanel(String l, String t, Insets i) {this(l,t,SwingConstants.LEFT,i);}
      public JLabeledTextPanel(String l, String t, int align) {this(l,t,align,null);}
      public JLabeledTextPanel(String l, String t, int align, Insets insets)
      {
        super(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
       	gbc.gridy    = 0;
       	gbc.gridx    = 0;
       	gbc.weighty = 0;
       	gbc.fill = GridBagConstraints.NONE;
        if (align == SwingConstants.RIGHT)
        {
       		gbc.anchor = GridBagConstraints.EAST;
       		gbc.weightx = 1;
        }
        else
        {
       		gbc.anchor = GridBagConstraints.WEST;
       		gbc.weightx = 0;
        }
        // Without caller insets the default GridBagConstraints insets, all zero, are used; the
        // label keeps the top, left and bottom insets, but its right inset is replaced by the gap.
        if (insets == null) insets = gbc.insets;
       	gbc.insets = new Insets(insets.top,insets.left,insets.bottom,gap);
       	add(label = new JPrintableLabel(l),gbc);
       	gbc.gridx++;
       	// The text keeps the caller's right inset and gets no left inset, so only the gap
       	// separates it from the label.
       	gbc.insets = new Insets(insets.top,0,insets.bottom,insets.right);
        if (align == SwingConstants.RIGHT)
        {
       		gbc.anchor = GridBagConstraints.WEST;
       		gbc.weightx = 0;
        }
        else
       		gbc.weightx = 1;
       	add(text = new JPrintableLabel(t),gbc);
        setOpaque(false);
      }

      public void setLabel(String l) {label.setText(l);}
      public void setText(String t) {text.setText(t);}

      public void setFont(Font f)
      {
      	super.setFont(f);
        // The null checks are needed because the superclass constructor can call setFont before
        // these fields are assigned.
        if (label != null) label.setFont(f);
        if (text != null) text.setFont(f);
      }
}
