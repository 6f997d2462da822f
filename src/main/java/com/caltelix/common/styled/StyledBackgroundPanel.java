/*
 * An opaque BorderLayout panel with a background colour, an optional border and an optional centre
 * component. It paints a vertical gradient over its top band unless setGradientEnabled(false) has
 * been called.
 */
package com.caltelix.common.styled;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class StyledBackgroundPanel extends JPanel {

	private boolean isGradientEnabled = true;
	
	/**
	 * Resolves to the two-argument constructor, giving a null component, a null border and the
	 * default background colour.
	 */
	public StyledBackgroundPanel(){
		this(null, null);		
	}

	public StyledBackgroundPanel(Component comp){
		this(comp, StyledConstants.MAN_BACKGROUND_COLOR, BorderFactory.createEmptyBorder());
	}
	
	
	public StyledBackgroundPanel(Border border){
		this(null, StyledConstants.MAN_BACKGROUND_COLOR, border);
	}
	
	public StyledBackgroundPanel(Component comp, Border border){		
		this(comp, StyledConstants.MAN_BACKGROUND_COLOR, border);
	}
	
	public StyledBackgroundPanel(Component comp, Color backgroundColor, Border border){
		super();
		setOpaque(true);
		setBackground(backgroundColor);
		setBorder(border);
		setLayout(new BorderLayout());		
		if(comp != null)
			add(comp, BorderLayout.CENTER);	
	}
	
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;		
		if(isGradientEnabled){ // по умолчанию градиент включен
			// The gradient covers at most the top 100 pixels. A 60-pixel panel gets a gradient
			// from y 0 to 59 that fills its whole height, while taller panels show the plain
			// background below row 100.
			int height = 100;
			if(getHeight() < height)
				height = getHeight();
		    g2.setPaint(new GradientPaint(0, 0, StyledConstants.MAN_GRAY_5, 0, height - 1, StyledConstants.MAN_GRAY_0));
			g2.fillRect(0, 0, getWidth(), height);
		}
	}
	
	public void setGradientEnabled(boolean enabled){
		isGradientEnabled = enabled;
	}
	
}
