package com.caltelix.common.styled;

import com.zenriro.common.swing.SwingBuilder;
import com.caltelix.common.styled.toolbar.StyledToolBarButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Styled ScrollBar
 */
public class StyledScrollBarUI extends BasicScrollBarUI implements StyledConstants {
    /**
     * Size of the ScrollBar buttons
     */
    private static final int SIZE = 19;
    /**
     * True when mouse is over the thumb
     */
    private boolean mouseOver = false;
    /**
     * True when mouse is pressed while the cursor is over the thumb
     */
    private boolean mousePressed = false;

    /**
     * Static factory method for UI creation
     *
     * @param c Component for which to create UI
     * @return Created ScrollBar UI
     */
    public static ComponentUI createUI(JComponent c) {
        return new StyledScrollBarUI();
    }

    /**
     * Installs the defaults values for this UI.
     */
    protected void installDefaults() {
        super.installDefaults();
        boolean vertical = (scrollbar.getOrientation() == JScrollBar.VERTICAL);
        scrollbar.setBorder(BorderFactory.createMatteBorder(1, 1, (vertical) ? 1
                : 0, (vertical) ? 0 : 1, MAN_BORDER_COLOR));
    }

    /**
     * Installs the listeners for this UI.
     */
    protected void installListeners() {
        super.installListeners();
        ThumbListener thumbListener = new ThumbListener();
        this.scrollbar.addMouseListener(thumbListener);
        this.scrollbar.addMouseMotionListener(thumbListener);
    }

    /**
     * Paints the thumb.
     *
     * @param g Current graphics object
     * @param c Component on which to paint
     * @param r Area to paint the thumb
     */
    @Override
    public void paintThumb(Graphics g, JComponent c, Rectangle r) {
        if (r.isEmpty() || !scrollbar.isEnabled()) {
            return;
        }

        int x, y, w, h;
        x = r.x;
        y = r.y;
        w = r.width;
        h = r.height;
        Graphics2D g2 = (Graphics2D) g;

        g.translate(x, y);
        if (mouseOver || mousePressed) {
            g2.setColor(MAN_BUTTON_BACKGROUND_MOUSEOVER_COLOR);
        } else {
            g2.setColor(MAN_BORDER_COLOR);
        }

        int startAlpha = 178;
        int endAlpha = 0;

        if (mousePressed)
        {
            startAlpha = 0;
            endAlpha = 125;
        } else if (mouseOver) {
            startAlpha = 125;
        }

        if (scrollbar.getOrientation() == 1) {
            if (r.y == 21 - 1) {
                decrButton.setEnabled(false);
            } else {
                decrButton.setEnabled(true);
            }

            if ((r.y + r.height - SIZE) == (trackRect.height + 1)) {
                incrButton.setEnabled(false);
            } else {
                incrButton.setEnabled(true);
            }

            g2.fillRect(1, 0, w - 2, h);

            g2.setPaint(new GradientPaint(2, 1, new Color(255, 255, 255, startAlpha), w - 4, 1, new Color(255, 255, 255, endAlpha)));
            g2.fillRect(2, 1, w - 4, h - 2);
            if (!mousePressed) {
                g2.setColor(new Color(255, 255, 255, 191));
                g2.drawLine(2, 1, w - 3, 1);
                g2.drawLine(2, 1, 2, h - 2);
            }


            if (mouseOver || mousePressed) {
                g.setColor(MAN_LIGHT_SHADOW);
            } else {
                g.setColor(new Color(181, 186, 190));
            }

            g.drawLine(6, (h / 2) - 2, 12, (h / 2) - 2);
            g.drawLine(6, h / 2, 12, h / 2);
            g.drawLine(6, (h / 2) + 2, 12, (h / 2) + 2);
        } else {
            if (r.x == SIZE + 1) {
                decrButton.setEnabled(false);
            } else {
                decrButton.setEnabled(true);
            }

            if ((r.x + r.width - SIZE) == (trackRect.width + 1)) {
                incrButton.setEnabled(false);
            } else {
                incrButton.setEnabled(true);
            }

            g2.fillRect(0, 1, w, h - 2);
            g2.setPaint(new GradientPaint(1, 2, new Color(255, 255, 255, startAlpha), 1, h - 4, new Color(255, 255, 255, endAlpha)));
            g2.fillRect(1, 2, w - 2, h - 4);
            if (!mousePressed) {
                g2.setColor(new Color(255, 255, 255, 191));
                g2.drawLine(1, 2, 1, h - 3);
                g2.drawLine(1, 2, w - 2, 2);
            }

            if (mouseOver || mousePressed) {
                g.setColor(MAN_LIGHT_SHADOW);
            } else {
                g.setColor(new Color(181, 186, 190));
            }

            g.drawLine((w / 2) - 2, 6, (w / 2) - 2, 12);
            g.drawLine(w / 2, 6, w / 2, 12);
            g.drawLine((w / 2) + 2, 6, (w / 2) + 2, 12);
        }

        g.translate(-x, -y);

    }

    /**
     * Paints the track.
     *
     * @param g Current graphics object
     * @param c Component on which to paint
     * @param r Area to paint the track
     */
    @Override
    protected void paintTrack(Graphics g, JComponent c, Rectangle r) {
        Graphics2D g2 = (Graphics2D) g;

        if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
            g2.setPaint(new GradientPaint(r.x, r.y, new Color(255, 255, 255, 190), r.x + (r.width / 2), r.y, new Color(255, 255, 255)));
            g2.fillRect(r.x, r.y, r.width / 2, r.height);
            g.setColor(trackColor);
            g2.fillRect(r.x + r.width / 2, r.y, r.width, r.height);
        } else {
            g2.setPaint(new GradientPaint(r.x, r.y, new Color(255, 255, 255, 190), r.x, r.y + (r.height / 2), new Color(255, 255, 255)));
            g2.fillRect(r.x, r.y, r.width, r.height / 2);
            g.setColor(trackColor);
            g2.fillRect(r.x, r.y + r.height / 2, r.width, r.height);
        }
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        paintTrack(g, c, getTrackBounds());
        Rectangle thumbBounds = getThumbBounds();
        if (thumbBounds.intersects(g.getClipBounds())) {
            incrButton.setEnabled(true);
            decrButton.setEnabled(true);
            paintThumb(g, c, thumbBounds);
        } else if (thumbBounds.isEmpty()) {
            incrButton.setEnabled(false);
            decrButton.setEnabled(false);
        }
    }

    /**
     * Creates a button used to decrease the value.
     *
     * @param orientation can be either SwingConstants.NORTH or
     *                    SwingConstants.WEST depending upon the orientation of
     *                    the scrollbar
     * @return JButton used to decrease the scrollbar value
     */
    @Override
    protected JButton createDecreaseButton(int orientation) {
        return createArrowButton(orientation);
    }

    /**
     * Creates a button used to increase the value.
     *
     * @param orientation can be either SwingConstants.SOUTH or
     *                    SwingConstants.EAST depending upon the orientation of
     *                    the scrollbar
     * @return JButton used to increase the scrollbar value
     */
    @Override
    protected JButton createIncreaseButton(int orientation) {
        return createArrowButton(orientation);
    }

    /**
     * Instantiates an arrow <code>JButton</code> with a specified
     * <code>orientation</code>. Used internally by
     * <code>createDecreaseButton</code> and <code>createIncreaseButton</code>.
     * <p/>
     * The default implementation returns an instance of a private subclass of
     * {@link com.caltelix.common.styled.toolbar.StyledToolBarButton}.
     *
     * @param orientation one of <code>NORTH</code>, <code>EAST</code>,
     *                    <code>WEST</code>, or <code>SOUTH</code>
     * @return an <code>StyledToolBarButton</code> with the specific orientation
     */
    public JButton createArrowButton(int orientation) {
        JButton button = null;

        switch (orientation) {
            case NORTH:
                button = (JButton) SwingBuilder.initToolBarButton(new ArrowButton("northScroll"), "northScroll", Resource.get());
                break;
            case SOUTH:
                button = (JButton) SwingBuilder.initToolBarButton(new ArrowButton("southScroll"), "southScroll", Resource.get());
                break;
            case WEST:
                button = (JButton) SwingBuilder.initToolBarButton(new ArrowButton("westScroll"), "westScroll", Resource.get());
                break;
            case EAST:
                button = (JButton) SwingBuilder.initToolBarButton(new ArrowButton("eastScroll"), "eastScroll", Resource.get());
                break;
            default:
                break;
        }

        return button;
    }

    /**
     * Paints arrow ToolBarButtons differently
     */
    private class ArrowButton extends StyledToolBarButton {
        /**
         * @param commandName The Button's command name
         */
        public ArrowButton(String commandName) {
            super(commandName);
            setBorder(BorderFactory.createEmptyBorder());
            setPreferredSize(new Dimension(SIZE, SIZE));
        }

        protected void paintBackground(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setPaint(new Color(200, 200, 200));
            g2.fillRect(0, 0, getWidth(), getHeight());
            paintTrack(g, this, new Rectangle(0, 0, getWidth(), getHeight()));
        }
    }

    /**
     * Manages the mouse events on the thumb
     */
    protected class ThumbListener implements MouseListener, MouseMotionListener {
        /**
         * Mouse was clicked
         */
        public void mouseClicked(MouseEvent e) {
            mousePressed = false;
            repaint();
        }

        /**
         * Mouse was pressed
         */
        public void mousePressed(MouseEvent e) {
            mousePressed = true;
            repaint();
        }

        /**
         * Mouse was moved
         */
        public void mouseMoved(MouseEvent e) {
            if (isThumbRect(e.getX(), e.getY())) {
                mouseOver = true;
            } else {
                mouseOver = false;
            }

            repaint();
        }

        /**
         * Mouse was released
         */
        public void mouseReleased(MouseEvent e) {
            mousePressed = false;
            repaint();
        }

        /**
         * Mouse entered a component
         */
        public void mouseEntered(MouseEvent e) {
            if (isThumbRect(e.getX(), e.getY())) {
                mouseOver = true;
                repaint();
            }
        }

        /**
         * Mouse exited a component
         */
        public void mouseExited(MouseEvent e) {
            mouseOver = false;
            repaint();
        }

        /**
         * Mouse was dragged
         */
        public void mouseDragged(MouseEvent e) {
        }
    }

    /**
     * True if the given x|y point lies within the Thumb rectangle
     *
     * @param x X point
     * @param y Y point
     * @return True if point is in rectangle
     */
    private boolean isThumbRect(int x, int y) {
        boolean isThumb = false;
        Rectangle r = thumbRect;

        if (scrollbar != null) {
            if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
                if (y >= r.y && y <= r.y + r.height && x >= 2) {
                    isThumb = true;
                }
            } else {
                if (x >= r.x && x <= r.x + r.width && y >= 2) {
                    isThumb = true;
                }
            }
        }

        return isThumb;
    }

    /**
     * Repaints the scroll bar
     */
    private void repaint() {
        if (scrollbar != null) {
            scrollbar.repaint();
        }
    }
}
