/*
 * Vertical JSeparator whose foreground and background are both set to one shared divider color,
 * with a preferred size supplied by the caller.
 */
package com.zenriro.common.swing;

import com.caltelix.common.styled.StyledConstants;

import java.awt.Dimension;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class VerticalSeparator extends JSeparator {
    public VerticalSeparator(int width, int height) {
        super(SwingConstants.VERTICAL);
        setForeground(StyledConstants.MAN_DIVIDER_COLOR);
        setBackground(getForeground());
        setPreferredSize(new Dimension(width, height));
    }
}
