/*
 * A Swing panel that shows a colored square and a description for each chart entry, in one column
 * or one row. With several value lists each list gets a label; with only one list each of its
 * values does. Both routes build ChartLabels and then rebuild the inner panel. The outer panel is
 * transparent and only hosts the inner one, so background and border calls are redirected there.
 */
package com.zenriro.common.chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class Legend extends JPanel {
	
	// types
	
	public static final int VERTICAL = 0;
	public static final int HORIZONTAL = 1;
	
	// constants
	
	protected static final int INSET = 2;

	// members
	
	private int orientation;
	private ChartLabel labels[] = null;
	private JPanel panel;
    private LegendLayout layout;

    public static class LegendLayout extends GridLayout {
    
    	/**
    	 * A zero row or column count lets GridLayout grow in that direction, so VERTICAL yields
    	 * one column of any length and any other value yields one row.
    	 */
    	public void setOrientation(int o) {
    		
    		if (o == VERTICAL) {
    			setColumns(1);
    			setRows(0);
    			return;
    		}
    		
    		setRows(1);
    		setColumns(0);
    	}
    }

	public Legend() {
		this(VERTICAL);
	}

	public Legend(int orientation) {
		
		super(new GridBagLayout());
		
		setOpaque(false);
		
		GridBagConstraints c = new GridBagConstraints();
		
		c.gridy = 0;
		c.gridx = 0;
		c.weightx = 0.0;
		c.weightx = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.BOTH;
		
		c.insets.top = c.insets.left = c.insets.bottom = c.insets.right = INSET;
		
		panel = new JPanel(layout = new LegendLayout());
		add(panel, c);
        
		// orientation starts at 0 (VERTICAL), so passing VERTICAL returns early without calling
		// update; labels are still null at this point anyway.
		setOrientation(orientation);
		
		setBorder(BorderFactory.createLineBorder(Color.black));
	}
	
	@Override
	public void setBackground(Color c) {
		// panel is still null while the superclass constructor runs, so calls that arrive then are
		// ignored.
		if (panel == null)
			return;
		
		panel.setOpaque(c != null);
		panel.setBackground(c);
	}

	@Override
	public Color getBackground() {
		return (panel != null && panel.isOpaque()) ? panel.getBackground() : null;
	}
	
	public void setOrientation(int o) {
		
		if (o == orientation)
			return;

		orientation = o;
		
		update();
	}
	
	public int getOrientation() {
		return orientation;
	}
	
	public void update(ValueArray values) {

		int componentSize = values.size();
		
		// A single list is described by its individual values rather than by the list as a whole.
		if (componentSize == 1) {
			update(values.getValueList(0));
			return;
		}
			
		Color  colors[] = new Color[componentSize];
		String descriptions[] =  new String[componentSize];
		
		for (int i = 0; i < componentSize; i++) {
		
			ValueList values1 = values.getValueList(i);
			colors[i] = values1.getColor();
			descriptions[i] = values1.getDescription();
		}
		
		update(colors, descriptions);
	}
	
	public void update(ValueList values) {
		
		int size = values.size();
		Color colors[] = new Color[size];
		String descriptions[] = new String[size];
		
		for (int i = 0; i < size; i++) {
			
			Value v = values.getValue(i);
			
			// A null value leaves null entries, which still get a label slot so positions match
			// the list indices.
			if (v == null)
				continue;
			
			colors[i] = v.getColor();
			descriptions[i] = v.getDescription();
		}
		
		update(colors, descriptions);
	}
	
	protected void update(Color[] colors, String[] descriptions) {
		
		this.labels = new ChartLabel[descriptions.length];
		
		for (int i = 0; i < descriptions.length; i++)
			this.labels[i] = new ChartLabel(new Dot(colors[i]), descriptions[i], 1, 2);
		
		update();
	}
	
	protected void update() {
		
		panel.removeAll();
		
		if (labels == null || labels.length == 0)
			return;

		layout.setOrientation(orientation);
		
		for (int i = 0; i < labels.length; i++)
			panel.add(labels[i]);
	}
	
	@Override
	public void setBorder(Border b) {
		if (panel != null)
			panel.setBorder(b);
	}
	
	@Override
	public Border getBorder() {
		return (panel != null) ? panel.getBorder() : null;
	}
	
	/**
	 * Left empty so the outer panel paints no border; the border is drawn on the inner panel
	 * instead.
	 */
	@Override
	protected void paintBorder(Graphics g) {
	}
	
	public static class Dot implements Icon {
		
		public static final int DEFAULT_SIZE = 6;
		
		private int size;
		private Color color;
		
		public Dot(Color c) {
			this(c, DEFAULT_SIZE);
		}
		
		public Dot(Color c, int size) {
			color = c;
			this.size = size;
		}
		
		@Override
		public int getIconHeight() {
			return size;
		}
		
		@Override
		public int getIconWidth() {
			return size;
		}
		
		@Override
		public void paintIcon(Component c, Graphics g, int  x0, int  y0) {
			
			// Translating lets drawing use icon-relative coordinates; the fill leaves a one-pixel
			// black rim, so size 6 gives a 4 by 4 colored center.
			g.translate(x0, y0);

			g.setColor(Color.black);
			g.drawRect(0, 0, size - 1, size - 1);
			
			g.setColor(color);
			g.fillRect(1, 1, size - 2, size - 2);
			
			g.translate(-x0, -y0);
		}
	}
}
