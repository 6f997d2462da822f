package com.caltelix.common.styled;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JSeparator;

/**
 * A styled overriding of the default JSeparator
 * <p/>
 * Has the color <code>MAN_CONTEXT_MENU_BACKGROUND_COLOR</code> by default
 */
public class StyledSeparator extends JSeparator {
    private Color separatorColor = StyledConstants.MAN_CONTEXT_MENU_BACKGROUND_COLOR;

    public StyledSeparator() {
        super();
        setOpaque(false);
        setBorder(null);
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        size.height = 9;
        return size;
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        int height = getHeight();
        int width = getWidth();

        final Color color = StyledConstants.MAN_CONTEXT_MENU_BACKGROUND_COLOR;
        final float alpha = 0.95f;
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));

        g2.setColor(separatorColor);
        g2.fillRect(0, 0, width, height);

        g2.setColor(StyledConstants.MAN_BORDER_COLOR);
        g2.drawLine(0, 5, width, 5);
    }

    public Color getSeparatorColor() {
        return separatorColor;
    }

    public void setSeparatorColor(Color separatorColor) {
        this.separatorColor = separatorColor;
    }
}
