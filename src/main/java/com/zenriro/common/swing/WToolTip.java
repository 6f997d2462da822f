/*
 * The constructor installs MultiLineToolTipUI, whose paint and getPreferredSize split the text the
 * same way, so the measured lines match the drawn ones.
 */
package com.zenriro.common.swing;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * A multi-line JToolTip: each new-line character in the tip text starts a new line.
 * HTML tips are painted by the standard tool tip UI.
 */
public class WToolTip extends JToolTip {
    public WToolTip() {
        super.setUI(new MultiLineToolTipUI());
    }

    public static class MultiLineToolTipUI extends BasicToolTipUI {
        public void paint(Graphics g, JComponent c) {
            if (c.getClientProperty(BasicHTML.propertyKey) != null) {
                super.paint(g, c);
                return;
            }

            Font font = c.getFont();
            FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
            Dimension size = c.getSize();
            g.setColor(c.getBackground());
            // The whole area is filled with the background before drawing, and a null tip draws no
            // text.
            g.fillRect(0, 0, size.width, size.height);
            g.setColor(c.getForeground());
            g.setFont(font);
            String text = ((JToolTip) c).getTipText();
            if (text == null) {
                text = "";
            }


            // The first baseline sits 2 pixels below the top plus the font ascent; each line
            // starts 3 pixels from the left, one font height below the previous one.
            int y = 2 + metrics.getAscent();
            int height = metrics.getHeight();
            // StringTokenizer returns no empty tokens, so blank lines and leading or trailing
            // new-lines take no space.
            StringTokenizer parser = new StringTokenizer(text, "\n");
            while (parser.hasMoreTokens()) {
                g.drawString(parser.nextToken(), 3, y);
                y += height;
            }
        }

        public Dimension getPreferredSize(JComponent c) {
            if (c.getClientProperty(BasicHTML.propertyKey) != null) {
                return super.getPreferredSize(c);
            }

            Font font = c.getFont();
            FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
            Insets insets = c.getInsets();
            // Starts from the insets alone, which is the whole size for a null or empty tip.
            Dimension prefSize = new Dimension(insets.left + insets.right, insets.top
                    + insets.bottom);
            String text = ((JToolTip) c).getTipText();
            if ((text != null) && (text.length() > 0)) {
                int max_width = 0;
                int height = metrics.getHeight();
                StringTokenizer parser = new StringTokenizer(text, "\n");
                while (parser.hasMoreTokens()) {
                    max_width = Math.max(max_width, SwingUtilities.computeStringWidth(metrics, parser.nextToken()));
                    prefSize.height += height;
                }
                // Width is the widest line plus 6, height the line count times the font height
                // plus 4; two lines at height 15 with the widest at 120 give 126 by 34, plus
                // insets.
                prefSize.width += max_width + 6;
                prefSize.height += 4;
            }
            return prefSize;
        }
    }
}
