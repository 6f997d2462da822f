package com.zenriro.common.chart;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * This class is responsible for plotting all values on the plotter. You can
 * inherit from this class to implement your own plotter components, and add
 * your plotter component to the plotter of the chart.
 *
 * @see       com.zenriro.common.chart.Plotter
 */
public abstract class PlotterComponent extends JComponent{
	/**
	 * The plotter, the component belongs to.
	 */
	protected Plotter plotter;
	/**
	 * Returns the X axis of this component.
	 * @return		The X axis of this component.
	 * @see			#getYAxis()
	 */
	protected Axis getXAxis(){
		// Null while the component is not attached to a plotter.
		if(plotter == null) return null;
		return plotter.xAxis;
	}
	/**
	 * Returns the Y axis of this component.
	 * @return		The Y axis of this component.
	 * @see			#getXAxis()
	 */
	protected Axis getYAxis(){
		if(plotter == null) return null;
		return plotter.yAxis;
	}
	/**
	 * Determines whether 3D mode is enabled.
	 */
	protected boolean is3DEnabled(){
		return plotter != null ? plotter.is3DEnabled() : false;
	}
	/**
	 * Returns the 3D depth of this component.
	 * @return		The 3D depth of this component.
	 */
	protected int get3DDepth(){
		return plotter != null ? plotter.get3DDepth() : 0;
	}
	/**
	 * Paints the values of this component. This method uses the
	 * <code>plot</code> method to do this.
	 * @param	g			The graphics object to draw on.
	 * @see					#plot(Graphics, ValueArray, Rectangle, Point)
	 */
	protected void paintComponent(Graphics g){
        // Components not attached to a plotter paint nothing.
        if(plotter == null) return;
		// Passes the plotter's own area and origin objects, which are updated in doLayout.
		plot(g, plotter.getValues(), plotter.area, plotter.origin);
	}
	/**
	 * Paints the values on the specified graphics object. In general the
	 * implementation of this method should paint the values of the values array
	 * starting at the specified point of origin in the plottable area.
	 * @param	g			The graphics object to draw on.
	 * @param	values		The values to be plotted.
	 * @param	plotArea	The plottable area which is ordinate on the
	 *						beginning and the abscissa on the end.
	 * @param	origin		The point of origin in the plottable area.
	 * @see					#paintComponent(Graphics)
	 */
	public abstract void plot(Graphics g, ValueArray values, Rectangle plotArea,
							  Point origin);
}
