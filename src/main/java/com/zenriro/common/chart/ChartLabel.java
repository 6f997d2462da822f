/*
 * Lays out a caption of one or more text lines, with an optional icon, inside a transparent
 * GridBagLayout panel and draws it turned to face one of four directions. Every setter stores its
 * value and calls update(), which throws away all children and rebuilds them. The text is split on
 * '\n' into one Line child per line, plus one Line for the icon, each placed by GridBagConstraints
 * whose grid indexes and insets are turned to match the orientation. Each Line paints and sizes
 * through one shared LineUI, which rotates the Graphics and swaps width and height for EAST and
 * WEST, so the layout sees the turned footprint while the text is drawn in its own upright frame.
 */
package com.zenriro.common.chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicLabelUI;

/** A free text label with icon. The label may be anchored on any edge of the chart 
  * and rotated in any of the 4 directions. */
public class ChartLabel extends JPanel {
    /**
     * These four values equal the compass constants of SwingConstants: NORTH draws text upright,
     * EAST turns it a quarter turn clockwise, SOUTH turns it upside down and WEST turns it a
     * quarter turn counter-clockwise, because LineUI.paint rotates by 0, π/2, π and 3π/2.
     */
    public static final int NORTH  = 1;
    public static final int WEST   = 7;
    public static final int EAST   = 3;
    public static final int SOUTH  = 5;

    /**
     * The alignments reuse the SwingConstants values; CENTER is 0, the same as the field's
     * default, so setAlignment(CENTER) in a constructor returns early without rebuilding.
     */
    public static final int LEFT   = SwingConstants.LEFT;
    public static final int CENTER = SwingConstants.CENTER;
    public static final int RIGHT  = SwingConstants.RIGHT;
  
    /**
     * Insets are read in the label's own reading frame: top is the margin before the first line,
     * bottom the margin after the last line, and left and right run along the text; update() maps
     * them onto screen edges for each orientation.
     */
    protected static final Insets DEFAULT_INSETS = new Insets(0, 2, 0, 2); // top, left, bottom, right
    private static final int DEFAULT_ICON_TEXT_GAP = 2;

    private String text;
    private int orientation;
    private int alignment;
    private Icon icon;
    /**
     * The font starts as the chart's medium default, and updateUI() sets it back to that default.
     */
    private Font font = Chart.getDefaultMediumFont();
    /**
     * Each label clones the default because setInsets(int, int, int, int) changes the object in
     * place and would otherwise change DEFAULT_INSETS for every label.
     */
    private Insets insets = (Insets)DEFAULT_INSETS.clone();
    private int iconTextGap = DEFAULT_ICON_TEXT_GAP;

  /** Create empty north-oriented label. */
    public ChartLabel() {
        this((Icon)null, (String)null);
    }
  /** Create north-oriented label with text. */
    public ChartLabel(String text) {
        this((Icon)null, text);
    }
  /** Create label with text. */
    public ChartLabel(String text, int orientation) {
        this((Icon)null, text, orientation);
    }
  /** Create label with text. */
    public ChartLabel(String text, int orientation, int alignment) {
        this((Icon)null, text, orientation, alignment);
    }
  /** Create north-oriented label with icon. */
    public ChartLabel(Icon icon) {
        this(icon, (String)null);
    }
  /** Create north-oriented label with icon and optional text. */
    public ChartLabel(Icon icon, String text) {
        this(icon, text, NORTH);
    }
  /** Create label with icon and optional text. */
    public ChartLabel(Icon icon, String text, int orientation) {
        this(icon, text, orientation, CENTER);
    }
  /** Create label with icon and optional text. */
    public ChartLabel(Icon icon, String text, int orientation, int alignment) {
        super(new GridBagLayout());
        setOpaque(false);
        // The constructor sets orientation and alignment before icon and text, so the rebuild
        // triggered last by setText already uses the final orientation and alignment.
        setOrientation(orientation);
        setAlignment(alignment);
        setIcon(icon);
        setText(text);
    }

  /** Set label text. */
    public void setText(String text) {
        this.text = text;
        update();
    }
    public String getText() {
        return text;
    }
    
  /* Set label icon. */
    public void setIcon(Icon icon) {
        this.icon = icon;
        update();
    }
    public Icon getIcon() {
        return icon;
    }
    
    /**
     * The gap is used only by the LEFT and RIGHT alignments, where the icon sits in the same row
     * or column as the first line.
     */
    public void setIconTextGap(int iconTextGap) {
        this.iconTextGap = iconTextGap;
        update();
    }
  
    public int getIconTextGap() {
        return this.iconTextGap;
    }
        
    /**
     * The given object itself is stored, not a copy, so a later call to the four-int overload
     * writes into that same object.
     */
    public void setInsets(Insets insets) {
        this.insets = insets;
        update();
    }
    public void setInsets(int top, int left, int bottom, int right) {
        insets.top = top;
        insets.left = left;
        insets.bottom = bottom;
        insets.right = right;
        update();
    }
    public Insets getInsets() {
        return insets;
    }
    
  /* Set label font. */
    public void setFont(Font font) {
        this.font = font;
        update();
    }
    public Font getFont() {
        return font;
    }
    
    /**
     * The override rebuilds the children because each Line receives the foreground colour only
     * when it is created.
     */
    public void setForeground(Color fg) {
        super.setForeground(fg);
        update();
    }
    
  /** Set label orientation. */
    public void setOrientation(int orientation) {
        // Returning early skips a rebuild when nothing changed; orientation starts at 0, which
        // matches no constant, so the first call always rebuilds.
        if (this.orientation == orientation) return;
        this.orientation = orientation;
        update();
    }
    public int getOrientation() {
        return orientation;
    }
    
    public void setAlignment(int alignment) {
        if (this.alignment == alignment) return;
        this.alignment = alignment;
        update();
    }
  /** CENTER : parallel alignment<br/>
    * LEFT   : left alignment relative to east<br/>
    * RIGHT  : right alignment relative to east.
    */
    public int getAlignment() {
        return alignment;
    }
    
  /** update internal controls according to current label properties. */
    protected void update() {
        // Children are removed and rebuilt on every call, so any component added to this panel
        // from outside is removed as well.
        removeAll();
        // the label shown is laid out and painted anew with its new lines
        revalidate();
        repaint();
      
      // parse lines
        final ArrayList lines = new ArrayList();
        // Each '\n' ends a line, and an empty inner line becomes " " so it keeps a line's height;
        // the part after the last '\n' is added as it is, so "A\n\nB" gives ["A", " ", "B"] and
        // "A\n" gives ["A", ""].
        if (text != null && text.length() > 0) {
            String s = text;
            int index = 0;
            while ((index = s.indexOf('\n')) >= 0) {
                String line = new String(s.substring(0, index));
                if (line.length() == 0) line = " ";
                lines.add(line);
                s = new String(s.substring(index + 1));
            }
            lines.add(s);
        }

        // With no text and no icon the panel stays empty; a null text counts as no text.
        if (lines.size() == 0 && icon == null) {
            return;
        }

      // prepare constraints
        GridBagConstraints gbc = new GridBagConstraints();
        // Lines advance downward for NORTH and rightward for WEST starting at 0, but for SOUTH and
        // EAST they start at lines.size() and count back, so the first line lands on the edge that
        // is read first once the text is flipped or turned; for example, three SOUTH lines go to
        // rows 3, 2 and 1.
        gbc.gridx = (orientation == EAST  ? lines.size() : 0);
        gbc.gridy = (orientation == SOUTH ? lines.size() : 0);
        gbc.weightx = 0.;
        gbc.weighty = 0.;
        gbc.fill = GridBagConstraints.BOTH;

      // set icon position
        switch (alignment) {
            // With CENTER alignment the icon gets its own cell before the first line in reading
            // order (above it for NORTH, to its right for EAST, below it for SOUTH, to its left
            // for WEST). The icon carries the start margin, which is then cleared so the first
            // text line does not add it again.
            case CENTER: {
                gbc.anchor = GridBagConstraints.CENTER;

                switch (orientation) {
                    case NORTH: {
                        gbc.insets.left  = insets.left;
                        gbc.insets.right = insets.right;
    
                        gbc.insets.top = insets.top;
                        if (icon != null) {
                            add(new Line(icon, orientation), gbc);
                            gbc.insets.top = 0;
                            ++ gbc.gridy;
                        }
                      // finalize label position
                        gbc.fill = GridBagConstraints.HORIZONTAL;
                        gbc.weightx = 1.;
                        gbc.weighty = 0;
                    } break;
      
                    case EAST: {
                        // For EAST, the reading-frame left margin becomes the screen top, right
                        // becomes bottom and top becomes right; the bottom margin is applied later
                        // to the left side of the last line.
                        gbc.insets.top = insets.left;
                        gbc.insets.bottom = insets.right;
    
                        gbc.insets.right = insets.top;
                        if (icon != null) {
                            // Because EAST lines count back from gridx = lines.size(), the icon
                            // goes one column further right, e.g. column 3 when there are two
                            // lines in columns 2 and 1.
                            ++ gbc.gridx;
                            add(new Line(icon, orientation), gbc);
                            gbc.insets.right = 0;
                            -- gbc.gridx;
                        }
                      // finalize label position
                        gbc.fill = GridBagConstraints.VERTICAL;
                        gbc.weightx = 0.;
                        gbc.weighty = 1.;
                    } break;
      
                    case SOUTH: {
                        gbc.insets.right = insets.left;
                        gbc.insets.left  = insets.right;
    
                        gbc.insets.bottom = insets.top;
                        if (icon != null) {
                            // For SOUTH the icon goes one row below the first line, which is the
                            // row that reads first when the text is upside down.
                            ++ gbc.gridy;
                            add(new Line(icon, orientation), gbc);
                            gbc.insets.bottom = 0;
                            -- gbc.gridy;
                        }
                      // finalize label position
                        gbc.fill = GridBagConstraints.HORIZONTAL;
                        gbc.weightx = 1.;
                        gbc.weighty = 0.;
                    } break;
  
                    case WEST: {
                        gbc.insets.bottom = insets.left;
                        gbc.insets.top = insets.right;
    
                        gbc.insets.left = insets.top;
                        if (icon != null) {
                            add(new Line(icon, orientation), gbc);
                            gbc.insets.left = 0;
                            ++ gbc.gridx;
                        }
                      // finalize label position
                        gbc.fill = GridBagConstraints.VERTICAL;
                        gbc.weightx = 0.;
                        gbc.weighty = 1.;
                    } break;

                    default:
                        break;
                }
            } break;

            // With LEFT or RIGHT alignment the icon shares the first line's row (or column when
            // turned) and sits at the start or end of the text, separated by iconTextGap. The text
            // cells are anchored so that the lines hug that side in their own reading direction.
            case LEFT: {
                switch (orientation) {
                    case NORTH: {
                      // set label position
                        gbc.anchor = GridBagConstraints.WEST;
                        gbc.insets.left = insets.left;
                        
                      // set icon position
                        gbc.insets.top = insets.top;
                        if (icon != null) {
                            // The gap goes on the icon's trailing side; after the icon is added,
                            // the text cell's start margin is cleared because the icon already
                            // holds it, and gridx moves past the icon.
                            gbc.insets.right = iconTextGap;
                            add(new Line(icon, orientation), gbc);
                            gbc.insets.left = 0;
                            ++ gbc.gridx;
                        }
                        // The text cells get the end margin and stretch horizontally.
                        gbc.insets.right = insets.right;
                        gbc.weightx = 1.;
                        gbc.fill = GridBagConstraints.HORIZONTAL;
                    } break;
      
                    case EAST: {
                      // set label position
                        gbc.anchor = GridBagConstraints.NORTH;
                        gbc.insets.top = insets.left;
                        
                      // set icon position
                        gbc.insets.right = insets.top;
                        if (icon != null) {
                            gbc.insets.bottom = iconTextGap;
                            add(new Line(icon, orientation), gbc);
                            gbc.insets.bottom = 0;
                            ++ gbc.gridy;
                        }
                        gbc.insets.bottom = insets.right;
                        gbc.weighty = 1.;
                        gbc.fill = GridBagConstraints.VERTICAL;
                    } break;
      
                    case SOUTH: {
                      // set label position
                        gbc.anchor = GridBagConstraints.EAST;
                        gbc.insets.right = insets.left;
                        
                        // set icon position
                        gbc.insets.bottom = insets.top;
                        if (icon != null) {
                            gbc.insets.left = iconTextGap;
                            ++ gbc.gridx;
                            add(new Line(icon, orientation), gbc);
                            gbc.insets.right = 0;
                            -- gbc.gridx;
                        }
                        gbc.insets.left = insets.right;
                        gbc.weightx = 1.;
                        gbc.fill = GridBagConstraints.HORIZONTAL;
                    } break;
  
                    case WEST: {
                      // set label position
                        gbc.anchor = GridBagConstraints.SOUTH;
                        gbc.insets.bottom = insets.left;
                    
                      // set icon position
                        gbc.insets.left = insets.top;
                        if (icon != null) {
                            gbc.insets.top = iconTextGap;
                            ++ gbc.gridy;
                            add(new Line(icon, orientation), gbc);
                            gbc.insets.top = 0;
                            -- gbc.gridy;
                        }
                        gbc.insets.top = insets.right;
                        gbc.weighty = 1.;
                        gbc.fill = GridBagConstraints.VERTICAL;
                    } break;

                    default:
                        break;
                }
            } break;
      
            case RIGHT: {
                switch (orientation) {
                    case NORTH: {
                      // set label position
                        gbc.anchor = GridBagConstraints.EAST;
                        gbc.insets.right = insets.right;
                        
                      // set icon position
                        gbc.insets.top = insets.top;
                        if (icon != null) {
                            // With RIGHT alignment the icon goes one column past the text, so the
                            // text stays in the starting column and is anchored toward the icon.
                            ++ gbc.gridx;
                            gbc.insets.left = iconTextGap;
                            add(new Line(icon, orientation), gbc);
                            gbc.insets.right = 0;
                            -- gbc.gridx;
                        }
                        gbc.insets.left = insets.left;
                        gbc.weightx = 1.;
                        gbc.fill = GridBagConstraints.HORIZONTAL;
                    } break;
      
                    case EAST: {
                      // set label position
                        gbc.anchor = GridBagConstraints.SOUTH;
                        gbc.insets.bottom = insets.right;
                        
                      // set icon position
                        gbc.insets.right = insets.top;
                        if (icon != null) {
                            gbc.insets.top = iconTextGap;
                            ++ gbc.gridy;
                            add(new Line(icon, orientation), gbc);
                            gbc.insets.bottom = 0;
                            -- gbc.gridy;
                        }
                        gbc.insets.top = insets.left;
                        gbc.weighty = 1.;
                        gbc.fill = GridBagConstraints.VERTICAL;
                    } break;
      
                    case SOUTH: {
                      // set label position
                        gbc.anchor = GridBagConstraints.WEST;
                        gbc.insets.left = insets.right;
                        
                      // set icon position
                        gbc.insets.bottom = insets.top;
                        if (icon != null) {
                            gbc.insets.right = iconTextGap;
                            add(new Line(icon, orientation), gbc);
                            gbc.insets.left = 0;
                            ++ gbc.gridx;
                        }
                        gbc.insets.right = insets.left;
                        gbc.weightx = 1.;
                        gbc.fill = GridBagConstraints.HORIZONTAL;
                    } break;
  
                    case WEST: {
                      // set label position
                        gbc.anchor = GridBagConstraints.NORTH;
                        gbc.insets.top = insets.right;
                    
                      // set icon position
                        gbc.insets.left = insets.top;
                        if (icon != null) {
                            gbc.insets.bottom = iconTextGap;
                            add(new Line(icon, orientation), gbc);
                            gbc.insets.top = 0;
                            ++ gbc.gridy;
                        }
                        gbc.insets.bottom = insets.left;
                        gbc.weighty = 1.;
                        gbc.fill = GridBagConstraints.VERTICAL;
                    } break;

                    default:
                        break;
                }
            } break;

            default:
                break;
        }

      // create label lines
        Color foreground = getForeground();
        Iterator it = lines.iterator();
        while (it.hasNext()) {
            String label = (String)it.next();

          // add end margin to last label only
            if (insets.bottom > 0 && !it.hasNext()) {
                switch (orientation) {
                  case NORTH: gbc.insets.bottom = insets.bottom; break;
                  case EAST:  gbc.insets.left   = insets.bottom; break;
                  case SOUTH: gbc.insets.top    = insets.bottom; break;
                  case WEST:  gbc.insets.right  = insets.bottom; break;
                }
            }

          // create a label
            add(new Line(label, alignment, orientation, font, foreground), gbc);

          // advance position indexes
            switch (orientation) {
                // After each line the position steps forward in reading order and the start margin
                // is zeroed, so only the first line keeps the mapped top inset.
                case NORTH: {
                    ++ gbc.gridy;
                    gbc.insets.top = 0;
                } break;
                case SOUTH: {
                    -- gbc.gridy;
                    gbc.insets.bottom = 0;
                } break;
                case WEST: {
                    ++ gbc.gridx;
                    gbc.insets.left = 0;
                } break;
                case EAST: {
                    -- gbc.gridx;
                    gbc.insets.right = 0;
                } break;
                default:
                    break;
            }
        }
    }

    public void setEnabled(boolean enabled) {
        // The enabled state is pushed into every child Line because LineUI picks the disabled icon
        // and disabled text painting from the Line's own state.
        super.setEnabled(enabled);
        Component[] components = getComponents();
        for (int index = 0; index < components.length; ++ index) {
            components[index].setEnabled(enabled);
        }
    }
    
    public void updateUI() {
        // A look-and-feel change sets the font back to the chart's medium default, replacing any
        // font given to setFont, and rebuilds the children through setFont.
        super.updateUI();
        setFont(Chart.getDefaultMediumFont());
    }
    
  /** Non-opaque single-line label with support for transformation. */
    public static class Line extends JLabel {
        /**
         * The orientation is fixed when the Line is created and is read by LineUI to rotate
         * painting and sizing.
         */
        private int orientation;
        /**
         * A single LineUI is shared by every Line; each constructor installs it, and updateUI
         * installs it again so a look-and-feel change does not swap in the standard label UI.
         */
        private static LineUI ui = new LineUI();
        public Line(Icon icon, int orientation) {
            super(icon);
            super.setUI(ui);
            this.orientation = orientation;
        }
        
        public Line(String text, int alignment, int orientation, Font font, Color color) {
            super(text, alignment);
            super.setUI(ui);
            
            this.orientation = orientation;
            setFont(font);
            setForeground(color);
        }

        public int getOrientation() {
            return orientation;
        }
        
        public void updateUI() {
            super.updateUI();
            if (ui != null) super.setUI(ui);
        }
    }
    
  /** Supports rotated line labels. */
    public static class LineUI extends BasicLabelUI {
        /**
         * These scratch rectangles and insets are shared by all Lines and overwritten on every
         * paint call; they keep no state between calls.
         */
        private static Rectangle paintIconR = new Rectangle();
        private static Rectangle paintTextR = new Rectangle();
        private static Rectangle paintViewR = new Rectangle();
        private static Insets    paintViewInsets = new Insets(0, 0, 0, 0);
        
        public void paint(Graphics graphics, JComponent component) {
          // initialize
            Line label = (Line)component;
            int orientation = label.getOrientation();
            Dimension size = label.getSize();

          // rotate canvas according to orientation
            if (orientation != NORTH && graphics instanceof Graphics2D) {
                double theta = 0;
                switch (orientation) {
                    default:
                    case NORTH: break;
                    case EAST:  theta = Math.PI / 2.; break;
                    case SOUTH: theta = Math.PI; break;
                    case WEST:  theta = Math.PI * 3. / 2.; break;
                }
                graphics.translate(size.width / 2, size.height / 2);
                ((Graphics2D)graphics).rotate(theta);
                size = rotateDimension(size, orientation);
                graphics.translate(- size.width / 2, - size.height / 2);
            }
          
          // load accessory objects
            String text = label.getText();
            // A disabled Line paints getDisabledIcon(); painting stops when there is neither an
            // icon nor text.
            Icon icon = (label.isEnabled() ? label.getIcon() : label.getDisabledIcon());
            if ((icon == null) && (text == null)) {
                return;
            }

            FontMetrics fm = graphics.getFontMetrics();
            paintViewInsets = component.getInsets(paintViewInsets);

            // The view box is built from the size after rotation, so layout happens in the text's
            // upright frame.
            paintViewR.x = paintViewInsets.left;
            paintViewR.y = paintViewInsets.top;
            paintViewR.width = size.width - (paintViewInsets.left + paintViewInsets.right);
            paintViewR.height= size.height - (paintViewInsets.top + paintViewInsets.bottom);

            paintIconR.x = paintIconR.y = paintIconR.width = paintIconR.height = 0;
            paintTextR.x = paintTextR.y = paintTextR.width = paintTextR.height = 0;

          // layout controls
            String clippedText = layoutCL(label, fm, text, icon, paintViewR, paintIconR, paintTextR);

          // paint icon
            if (icon != null) icon.paintIcon(component, graphics, paintIconR.x, paintIconR.y);

          // paint text
            if (text != null) {
                int textX = paintTextR.x;
                // The text must be drawn at its baseline, so the font ascent is added to the top
                // of the text box.
                int textY = paintTextR.y + fm.getAscent();

                if (label.isEnabled()) {
                    paintEnabledText(label, graphics, clippedText, textX, textY);
                }
                else {
                    paintDisabledText(label, graphics, clippedText, textX, textY);
                }
            }
        }
        
        private static Rectangle iconR = new Rectangle();
        private static Rectangle textR = new Rectangle();
        private static Rectangle viewR = new Rectangle();
        private static Insets viewInsets = new Insets(0, 0, 0, 0);
        
        /**
         * The preferred size is worked out upright and then swapped for EAST and WEST, so the
         * GridBagLayout reserves the turned footprint; a text line of 60x14 reports 14x60 when
         * facing EAST.
         */
        public Dimension getPreferredSize(JComponent component) {
            Line label = (Line)component;
            String text = label.getText();
            Icon icon = label.getIcon();
            Insets insets = label.getInsets(viewInsets);
            Font font = label.getFont();

            int dx = insets.left + insets.right;
            int dy = insets.top  + insets.bottom;

            // In this branch the size is the insets alone: there is no icon, and either no text or
            // no font to measure the text with.
            if ((icon == null) && ((text == null) || ((text != null) && (font == null)))) {
				return rotateDimension(new Dimension(dx, dy), label.getOrientation());
            }
            else if ((text == null) || ((icon != null) && (font == null))) {
				// In this branch the size is the icon plus the insets; the icon cannot be null
				// here because the branch above took every case without an icon.
				return rotateDimension(new Dimension(icon.getIconWidth() + dx,
													 icon.getIconHeight() + dy), label.getOrientation());
            }
            else {
                FontMetrics fm = label.getToolkit().getFontMetrics(font);

                iconR.x = iconR.y = iconR.width = iconR.height = 0;
                textR.x = textR.y = textR.width = textR.height = 0;

                viewR.x = dx;
                viewR.y = dy;
                // A very large view box stops layoutCL from clipping, so the union of the icon and
                // text boxes gives the full extent.
                viewR.height = Short.MAX_VALUE;
                viewR.width = Short.MAX_VALUE;
                
                layoutCL(label, fm, text, icon, viewR, iconR, textR);

                // The size is the bounding box of the icon and text rectangles, with the insets
                // added afterwards.
                int x1 = Math.min(iconR.x, textR.x);
                int x2 = Math.max(iconR.x + iconR.width, textR.x + textR.width);
                int y1 = Math.min(iconR.y, textR.y);
                int y2 = Math.max(iconR.y + iconR.height, textR.y + textR.height);
                
				Dimension rv = new Dimension(x2 - x1, y2 - y1);
				rv.width += dx;
                rv.height += dy;
                
				return rotateDimension(rv, label.getOrientation());
            }
        }

        /**
         * The width and height are swapped in place and the same object is returned; null, NORTH
         * and SOUTH pass through unchanged.
         */
        public Dimension rotateDimension(Dimension dimension, int orientation) {
            if (dimension == null || orientation == NORTH || orientation == SOUTH)
				return dimension;
            
            int tmp = dimension.width; dimension.width =  dimension.height; dimension.height = tmp;
            return dimension;
        }
        
        /**
         * Minimum and maximum both report the preferred size, so a Line's extent follows its
         * content.
         */
        public Dimension getMinimumSize(JComponent component) {
            return getPreferredSize(component);
        }
        
        public Dimension getMaximumSize(JComponent component) {
            return getPreferredSize(component);
        }
    }

}
