/*
 * Paints a header panel's bottom edge: after the standard border it draws a one-pixel
 * border-colour line on the last row, then shades the lowest seven rows.
 */
package com.caltelix.common.styled.info;

import com.caltelix.common.styled.StyledConstants;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Implementation of a styled JPanel.
 */
public class StyledInfoHeaderPanel extends JPanel {
  /**
   * Creates new Instance.
   */
  public StyledInfoHeaderPanel() {
    setBackground(StyledConstants.MAN_BACKGROUND_COLOR);
  }

  protected void paintBorder(Graphics g) {
    super.paintBorder(g);
    Graphics2D g2 = (Graphics2D) g;

    g2.setPaint(StyledConstants.MAN_BORDER_COLOR);
    g2.drawLine(0, getHeight()-1, getWidth(), getHeight()-1);

    // A vertical gradient from alpha 0 at height-7 to alpha 14 at the last row darkens the edge
    // slightly toward the bottom, painted over the line.
    g2.setPaint(new GradientPaint(0, getHeight()-7, new Color(48, 60, 73, 0), 0, getHeight()-1, new Color(48, 60, 73, 14)));
    g2.fillRect(0, getHeight()-7, getWidth(), 7);
  }
}
