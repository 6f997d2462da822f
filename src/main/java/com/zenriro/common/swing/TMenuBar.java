package com.zenriro.common.swing;

import java.awt.Dimension;

import javax.swing.JMenuBar;

/**
 * The height may be fixed, but the width always follows the layout.
 */
public class TMenuBar extends JMenuBar implements Translatable {
  
  private Integer fixedHeight = null;

  /**
   * by default size is defined by layout mechanism. If set something else than null this
   * value will be used
   */
  public void setFixedHeight( Integer val) {
     this.fixedHeight = val;
  }

  public Integer getFixedHeight() {
    return fixedHeight;
  }

  @Override
  public Dimension getPreferredSize() {
    //default implementation
    Dimension d = super.getPreferredSize();
    
    if (fixedHeight == null) {
      return d;
    }

    Dimension fixedDim = new Dimension();
    fixedDim.width = d.width;
    fixedDim.height = fixedHeight.intValue();

    return fixedDim;
  }

  @Override
  public void updateUI() {
    // super.updateUI reinstalls look-and-feel defaults, which can change opacity, so the previous
    // value is restored afterwards.
    boolean opaque = isOpaque();
    super.updateUI();
    setOpaque(opaque);
  }
}
