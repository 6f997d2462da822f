/*
 * Builds Swing icons that paint themselves with Graphics calls instead of loading images. Static
 * factory methods choose a size, triangle count and colour and return one of the nested icon
 * classes or an anonymous Icon. Several icons share the grey OUTLINE colour and the antialiased
 * helper, which paints on a copy of the Graphics. getDefaultIcon resolves a name by matching it
 * against two parallel arrays. CountdownIcon keeps state between paints: setTime stores an angle
 * and paintIcon draws it.
 */
package com.zenriro.common.swing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * Factory of the icons painted by code: arrows, tree icons, check box, coloured boxes and dots, countdown.
 * Resource bundles name them by <code>&lt;key&gt;Icon=&lt;name&gt;</code> (see {@link #getDefaultIcon}).
 */
public class ZenriroIconFactory
{
    /**
     * DIRECTION_NAMES and DIRECTIONS are parallel, pairing the name and the SwingConstants value
     * at each index, so both must change together.
     */
    private static final String[] DIRECTION_NAMES = { "North", "South", "East", "West" };
    private static final int[] DIRECTIONS = { SwingConstants.NORTH, SwingConstants.SOUTH, SwingConstants.EAST, SwingConstants.WEST };
    private static final Color OUTLINE = new Color(90, 90, 90);

    /**
     * Returns a painted icon by name: <code>arrow&lt;Dir&gt;</code> (Dir is one of North, South, East, West).
     * @param name the icon name, may be <code>null</code>.
     * @param inverted white instead of black, for dark backgrounds.
     * @return the icon, <code>null</code> for an unknown name.
     */
    public static Icon getDefaultIcon(String name, boolean inverted)
    {
        Color color = inverted ? Color.white : Color.black;
        // Only the four arrow names resolve; "arrowEast" matches index 2 and gives one 9-pixel
        // triangle pointing east. A null name matches nothing, because equals is called on the
        // built string with null as its argument.
        for (int i = 0; i < DIRECTIONS.length; i++)
        {
            if (("arrow" + DIRECTION_NAMES[i]).equals(name))
                return new ArrowIcon(DIRECTIONS[i], 9, 1, color);
        }
        return null;
    }

    public static Icon createArrowIcon(int swingDir, int size)
    {
        // One black triangle whose base spans size pixels, in an icon size+1 pixels wide across
        // the direction.
        return new ArrowIcon(swingDir, size, 1, Color.black);
    }

    public static Icon createDoubleTriangleIcon(int swingDir)
    {
        // Two 9-pixel triangles in a row, each 5 pixels deep, so the icon is 11 pixels long in the
        // direction of the arrow.
        return new ArrowIcon(swingDir, 9, 2, Color.black);
    }

    public static Icon createDeleteIcon()
    {
        return new DeleteIcon(Color.black);
    }

    public static Icon getTreeOpenIcon()
    {
        return new TreeIcon(TreeIcon.OPEN);
    }

    public static Icon getTreeCloseIcon()
    {
        return new TreeIcon(TreeIcon.CLOSED);
    }

    public static Icon getTreeLeafIcon()
    {
        return new TreeIcon(TreeIcon.LEAF);
    }

    public static Icon getTreeControlIcon(boolean expanded)
    {
        // Tree handles are smaller grey triangles of size 7, pointing down when expanded and right
        // when collapsed.
        return new ArrowIcon(expanded ? SwingConstants.SOUTH : SwingConstants.EAST, 7, 1, OUTLINE);
    }

    /**
     * @param lafClassName the installed look and feel; the icon is the same for all of them.
     * @return the unselected icon of {@link JTriStateCheckBox}, showing the state of the box it paints.
     */
    public static Icon getTriStateCheckBoxIcon(String lafClassName)
    {
        return new Icon()
        {
            public void paintIcon(Component c, Graphics g, int x, int y)
            {
                // The state is read from the component at paint time, so one icon instance can
                // serve any number of boxes; any other component paints as deselected.
                int state = (c instanceof JTriStateCheckBox) ? ((JTriStateCheckBox)c).getSelection() : JTriStateCheckBox.DESELECTED;
                g.setColor(c.isEnabled() ? Color.white : Color.lightGray);
                // The fill covers 12 pixels but drawRect's outline reaches x+12, which is why the
                // icon reports 13.
                g.fillRect(x, y, 12, 12);
                g.setColor(OUTLINE);
                g.drawRect(x, y, 12, 12);
                if (state == JTriStateCheckBox.MIXED)
                    g.fillRect(x + 3, y + 3, 7, 7);
                else if (state == JTriStateCheckBox.SELECTED)
                {
                    Graphics2D g2 = antialiased(g);
                    g2.setStroke(new BasicStroke(2f));
                    // The check mark is a two-segment polyline running from the left middle down
                    // to the bottom and up to the top right.
                    g2.drawPolyline(new int[] { x + 3, x + 5, x + 10 }, new int[] { y + 6, y + 9, y + 3 }, 3);
                    g2.dispose();
                }
            }

            public int getIconWidth()
            {
                return 13;
            }

            public int getIconHeight()
            {
                return 13;
            }
        };
    }

    /**
     * The fill and the outline both get size-1; the outline then ends on pixel x+size-1, so the
     * icon covers exactly size pixels. Size 10, for example, draws from x to x+9.
     */
    public static Icon createColoredBoxIcon(final Color color, final int size)
    {
        return new Icon()
        {
            public void paintIcon(Component c, Graphics g, int x, int y)
            {
                g.setColor(color);
                g.fillRect(x, y, size - 1, size - 1);
                g.setColor(OUTLINE);
                g.drawRect(x, y, size - 1, size - 1);
            }

            public int getIconWidth()
            {
                return size;
            }

            public int getIconHeight()
            {
                return size;
            }
        };
    }

    public static ColoredDotIcon createColoredDotIcon(Color color, String tooltipKey)
    {
        return new ColoredDotIcon(color, tooltipKey);
    }

    public static CountdownIcon createCountdownIcon()
    {
        return new CountdownIcon();
    }

    private static Graphics2D antialiased(Graphics g)
    {
        // Works on a copy made by create, so the antialiasing hint and any stroke set afterwards
        // do not leak into the caller's Graphics; each caller here disposes the copy.
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        return g2;
    }

    /**
     * An icon with a dictionary key, e.g. for its tool tip.
     */
    public abstract static class TIcon implements Icon
    {
        private String key;

        protected TIcon(String key)
        {
            this.key = key;
        }

        public String getKey()
        {
            return key;
        }
    }

    /**
     * A coloured dot with a dictionary key.
     */
    public static class ColoredDotIcon extends TIcon
    {
        private Color color;

        public ColoredDotIcon(Color color, String key)
        {
            super(key);
            this.color = color;
        }

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            Graphics2D g2 = antialiased(g);
            g2.setColor(color);
            // Oval width and height of 9 put the outline's right and bottom edges on the 10th
            // pixel, hence width and height 10.
            g2.fillOval(x, y, 9, 9);
            g2.setColor(OUTLINE);
            g2.drawOval(x, y, 9, 9);
            g2.dispose();
        }

        public int getIconWidth()
        {
            return 10;
        }

        public int getIconHeight()
        {
            return 10;
        }
    }

    /**
     * A clock face whose filled sector shows the remaining part of a period.
     */
    public static class CountdownIcon implements Icon
    {
        private static final int SIZE = 14;
        /**
         * -1 means no time has been set yet; paintIcon then draws nothing, and reset returns the
         * icon to this state.
         */
        private int angle = -1;

        public void reset()
        {
            angle = -1;
        }

        /**
         * @param remainMs the remaining time.
         * @param durationMs the whole period.
         * @return <code>true</code> if the icon changed and needs a repaint.
         */
        public boolean setTime(long remainMs, long durationMs)
        {
            // The remaining time is clamped to 0..duration and scaled to degrees in long
            // arithmetic, so large periods do not overflow before the division. For example, 2500
            // ms left of 10000 gives 90, and a duration of zero or less gives 0.
            int a = durationMs > 0 ? (int)(360 * Math.max(0, Math.min(remainMs, durationMs)) / durationMs) : 0;
            // Rounding down to 6-degree steps (60 per circle) lets the angle change at most 60
            // times per period; for example, 95 becomes 90.
            a -= a % 6;
            // Reporting false while the step is unchanged lets callers skip the repaint.
            if (a == angle)
                return false;
            angle = a;
            return true;
        }

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            if (angle < 0)
                return;
            Graphics2D g2 = antialiased(g);
            g2.setColor(new Color(120, 160, 220));
            // The sector starts at twelve o'clock (90 degrees) and runs counter-clockwise by angle
            // degrees, so a full remaining period fills the whole face.
            g2.fillArc(x, y, SIZE - 1, SIZE - 1, 90, angle);
            g2.setColor(OUTLINE);
            g2.drawOval(x, y, SIZE - 1, SIZE - 1);
            g2.dispose();
        }

        public int getIconWidth()
        {
            return SIZE;
        }

        public int getIconHeight()
        {
            return SIZE;
        }
    }

    /**
     * One or more filled triangles pointing in a direction.
     */
    private static class ArrowIcon implements Icon
    {
        private int direction, size, count;
        private Color color;

        ArrowIcon(int direction, int size, int count, Color color)
        {
            this.direction = direction;
            this.size = size;
            this.count = count;
            this.color = color;
        }

        private boolean isVertical()
        {
            return direction == SwingConstants.NORTH || direction == SwingConstants.SOUTH;
        }

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            // h is the depth of each triangle in the direction it points; size 9 gives h 5 and a
            // 9-pixel base.
            int h = size / 2 + 1;
            // A disabled component paints the arrow grey, while a null component keeps the given
            // colour.
            g.setColor(c != null && !c.isEnabled() ? Color.gray : color);
            for (int i = 0; i < count; i++)
            {
                // Each further triangle is shifted by one depth h in the arrow's direction, so
                // count triangles sit one after another.
                int o = i * h;
                Polygon p = new Polygon();
                switch (direction)
                {
                    case SwingConstants.NORTH:
                        p.addPoint(x, y + o + h); p.addPoint(x + size, y + o + h); p.addPoint(x + size / 2, y + o); break;
                    case SwingConstants.SOUTH:
                        p.addPoint(x, y + o); p.addPoint(x + size, y + o); p.addPoint(x + size / 2, y + o + h); break;
                    case SwingConstants.WEST:
                        p.addPoint(x + o + h, y); p.addPoint(x + o + h, y + size); p.addPoint(x + o, y + size / 2); break;
                    // Any direction other than the three above, EAST included, paints a
                    // right-pointing triangle.
                    default:
                        p.addPoint(x + o, y); p.addPoint(x + o, y + size); p.addPoint(x + o + h, y + size / 2);
                }
                g.fillPolygon(p);
            }
        }

        public int getIconWidth()
        {
            // Across the direction the icon is size+1; along it, count*h+1. Two east triangles of
            // size 9 give width 11 and height 10.
            return isVertical() ? size + 1 : count * (size / 2 + 1) + 1;
        }

        public int getIconHeight()
        {
            return isVertical() ? count * (size / 2 + 1) + 1 : size + 1;
        }
    }

    /**
     * A cross.
     */
    private static class DeleteIcon implements Icon
    {
        private Color color;

        DeleteIcon(Color color)
        {
            this.color = color;
        }

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            Graphics2D g2 = antialiased(g);
            g2.setColor(c != null && !c.isEnabled() ? Color.gray : color);
            g2.setStroke(new BasicStroke(2f));
            // Two 2-pixel strokes run corner to corner over an 8-pixel square inside the 10-pixel
            // icon.
            g2.drawLine(x + 1, y + 1, x + 8, y + 8);
            g2.drawLine(x + 1, y + 8, x + 8, y + 1);
            g2.dispose();
        }

        public int getIconWidth()
        {
            return 10;
        }

        public int getIconHeight()
        {
            return 10;
        }
    }

    /**
     * Closed folder, open folder or leaf (a page) of trees.
     */
    private static class TreeIcon implements Icon
    {
        /**
         * LEAF paints a page with a folded corner; any other type paints a folder, with a brighter
         * open flap added for OPEN.
         */
        static final int CLOSED = 0, OPEN = 1, LEAF = 2;
        private int type;

        TreeIcon(int type)
        {
            this.type = type;
        }

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            if (type == LEAF)
            {
                // The page's upper right corner is cut from (x+9, y+1) to (x+13, y+5), and the
                // polyline below draws the fold along that cut.
                Polygon page = new Polygon(new int[] { x + 3, x + 9, x + 13, x + 13, x + 3 }, new int[] { y + 1, y + 1, y + 5, y + 15, y + 15 }, 5);
                g.setColor(Color.white);
                g.fillPolygon(page);
                g.setColor(OUTLINE);
                g.drawPolygon(page);
                g.drawPolyline(new int[] { x + 9, x + 9, x + 13 }, new int[] { y + 1, y + 5, y + 5 }, 3);
                return;
            }
            Color fill = new Color(240, 200, 90);
            g.setColor(fill);
            // The small tab at the top left and the body below it form the folder, and the
            // polyline then outlines both.
            g.fillRect(x + 1, y + 3, 6, 2);
            g.fillRect(x + 1, y + 5, 14, 9);
            g.setColor(OUTLINE);
            g.drawPolyline(new int[] { x + 1, x + 1, x + 6, x + 7, x + 14, x + 14, x + 1 }, new int[] { y + 13, y + 3, y + 3, y + 5, y + 5, y + 13, y + 13 }, 7);
            if (type == OPEN)
            {
                // The open flap reaches x+16, the widest point of any tree icon, which the
                // reported width of 17 covers.
                Polygon flap = new Polygon(new int[] { x + 1, x + 4, x + 16, x + 14 }, new int[] { y + 13, y + 8, y + 8, y + 13 }, 4);
                g.setColor(fill.brighter());
                g.fillPolygon(flap);
                g.setColor(OUTLINE);
                g.drawPolygon(flap);
            }
        }

        public int getIconWidth()
        {
            return 17;
        }

        public int getIconHeight()
        {
            return 16;
        }
    }
}
