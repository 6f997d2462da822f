package com.zenriro.common.chart;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

/**
 * This class is responsible for drawing all values. The plotter contains
 * the x-Axis, the y-Axis and the plotter components that paint the values.
 *
 * @see       com.zenriro.common.chart.Axis
 * @see       com.zenriro.common.chart.PlotterComponent
 */
public class Plotter extends JPanel {
	/**
	 * The axes to represent the X values.
	 */
	protected Axis xAxis;
	/**
	 * The axes to represent the Y values.
	 */
	protected Axis yAxis;
	// List of sub-components to paint the values
	private ArrayList plotterComponents = new ArrayList();
	// Dimension-properties
	protected Dimension min_prefsize = new Dimension(150, 100),
						max_prefsize = new Dimension(-1, -1);
	/**
	 * The depth is kept while 3D is off and used again once it is re-enabled.
	 */
	private int depth3D = 12;
	private boolean use3D = true;
	// Values to be set to the axes
	private ValueArray values;
	// Orientation to knit axes
	private int orientation;
	/**
	 * The rectangle that specifies the plottable area when in 2D.
	 */
	protected Rectangle area = new Rectangle();
	/**
	 * The point of origin on the plotter's plottable area when in 2D.
	 */
	protected Point origin = new Point();
	/**
	 * Default insets are top 5, left 10, bottom 10, right 10.
	 */
	private Insets insets = new Insets(5, 10, 10, 10);
	/**
	 * Creates a new plotter without a layout manager. This plotter can be
	 * modified by setting a different orientation.
	 */
	public Plotter(){
		// No layout manager; children are positioned by doLayout below.
		super((LayoutManager)null);
		// Not opaque, so whatever is behind the plotter shows through.
		setOpaque(false);
	}
	/**
	 * Returns the preferred size of the plotter. This size consists of the
	 * minimum width and height / depth for each axis, the maximum possible 
	 * 3D-depth and the frame-border.
	 * @return		The preferred size to represent all values in this plotter.
	 */
	public Dimension getPreferredSize(){
		// Example with no axes and 3D on: width is 10+10+150+0+12 = 182 and height is
		// 5+10+100+0+12 = 127.
		int w_off = Math.max(yAxis != null ? yAxis.getPreferredScaleWidth() : 0,
							 xAxis != null ?
							 	xAxis.getPreferredHeadingWidth() : 0),
			h_off = Math.max(xAxis != null ? xAxis.getPreferredScaleHeight() : 0,
							 yAxis != null ?
							 	yAxis.getPreferredHeadingHeight() : 0),
			prefwidth = Math.max(min_prefsize.width,
								 xAxis != null ?
								 	xAxis.getPreferredScaleWidth() : 0),
			prefheight = Math.max(min_prefsize.height,
								  yAxis != null ?
								  	yAxis.getPreferredScaleHeight() : 0),
			depth3d = get3DDepth(),
			width = insets.left + insets.right +
					prefwidth + w_off + depth3d, 
			height = insets.top + insets.bottom +
					 prefheight + h_off + depth3d; 
		// Caps apply only when positive; the default -1 means no cap.
		if(max_prefsize.width > 0)
			width = Math.min(width, max_prefsize.width);
		if(max_prefsize.height > 0)
			height = Math.min(height, max_prefsize.height);
		return new Dimension(width, height);
	}
	/**
	 * Sets the orientation of the plotter. Changing the orientation swaps the
	 * x-axis and the y-axis.
	 * @param	o			Constant that specifies the orientation.
	 * @see					#getOrientation()
	 */
	public void setOrientation(int o){
		// orientation starts at 0, so setting 0 on a new plotter swaps nothing.
		if(orientation == o) return;
		orientation = o;
		// Toggle y-axis to x-axis
		Axis temp = yAxis;
		if(xAxis != null){
			yAxis = xAxis;
			xAxis = null;
			yAxis.setStyle(1);
		}else yAxis = null;
		// Set x-axis if neccessary
		if(temp != null){
			xAxis = temp;
			xAxis.setStyle(0);
		}
		update();
	}
	/**
	 * Returns the current orientation which this plotter uses represent the
	 * values.
	 * @return		The orientation the axes are stitched together.
	 * @see			#setOrientation(int)
	 */
	public int getOrientation(){
		return orientation;
	}
	/**
	 * Specifies whether 3D mode is enabled. In 3D mode the depth specified
	 * with <code>set3DDepth</code> is used. By default 3D mode is enabled.
	 * @param	enable		The value to set 3D to.
	 * @see					#is3DEnabled()
	 * @see					#set3DDepth(int)
	 */
	public void set3DEnabled(boolean enable){
		if(use3D == enable) return;
		use3D = enable;
		update();
	}
	/**
	 * Returns whether 3D mode is enabled.
	 * @return		true if 3D mode is enabled or false if 2D.
	 * @see			#set3DEnabled(boolean)
	 * @see			#set3DDepth(int)
	 */
	public boolean is3DEnabled(){
		return use3D;
	}
	/**
	 * Specifies the depth used in 3D mode.
	 * @param	offset		The 3D depth.
	 * @see					#get3DDepth()
	 * @see					#set3DEnabled(boolean)
	 */
	public void set3DDepth(int offset){
		// The depth is stored even while 3D is off. An update is only needed when it is visible.
		if(depth3D == offset) return;
		depth3D = offset;
		// Update chart only if 3D is enabled.
		if(use3D) update();
	}
	/**
	 * Returns the 3D offset.
	 * @return		The 3D offset or 0 if 3D mode is disabled.
	 * @see			#set3DDepth(int)
	 * @see			#set3DEnabled(boolean)
	 */
	public int get3DDepth(){
		return use3D ? depth3D : 0;
	}
	/**
	 * Specifies the insets. The default insets are 5/10/10/10. 
	 * @param 	i the insets
	 * @see  #getInsets()
	 */
	public void setInsets(Insets i){
		// The object is kept, not copied. A later setInsets(int, ...) call writes into it.
		insets = i;
		update();
	}
	/**
	 * Specifies the insets. The default insets are 5/10/10/10.
	 * @param	top		The top inset.
	 * @param	left	The left inset.
	 * @param	bottom	The bottom inset.
	 * @param	right	The right inset.
	 * @see 	#getInsets()
	 */
	public void setInsets(int top, int left, int bottom, int right){
		insets.top = top;
		insets.left = left;
		insets.bottom = bottom;
		insets.right = right;
		update();
	}
	/**
	 * Gets the insets.
	 * @return the insets of the chart.
	 * @see  #setInsets(Insets)
	 */
	public Insets getInsets(){
		return insets;
	}
	/**
	 * Sets a new axis for displaying x values. A Plotter can have only one axis
	 * for representing x values. Passing <code>null</code> removes the
	 * axis.
	 * @param	axis	The 2D x axis to set.
	 * @see				#getXAxis()
	 * @see				#setYAxis(Axis)
	 */
	public void setXAxis(Axis axis){
		// The old axis is detached before the new one is added. No update happens here, so callers
		// trigger it.
		if(xAxis != null){
			xAxis.plotter = null;
			remove(xAxis);
		}
		xAxis = axis;
		if(xAxis != null){
			xAxis.plotter = this;
			add(xAxis);
		}
	}
	/**
	 * Returns the axis used for displaying x values. If there is no x axis
	 * <code>null</code> will be returned.
	 * @return		The 2D x axis or <code>null</code> if there is no x axis.
	 * @see			#setXAxis(Axis)
	 * @see			#getYAxis()
	 */
	public Axis getXAxis(){
		return xAxis;
	}
	/**
	 * Sets a new axis for displaying y values. A Plotter can have only one axis
	 * for representing y values. Passing <code>null</code> removes the
	 * axis.
	 * @param	axis	The 2D y axis to set.
	 * @see				#getYAxis()
	 * @see				#setXAxis(Axis)
	 */
	public void setYAxis(Axis axis){
		if(yAxis != null){
			yAxis.plotter = null;
			remove(yAxis);
		}
		yAxis = axis;
		if(yAxis != null){
			yAxis.plotter = this;
			add(yAxis);
		}
	}
	/**
	 * Returns the axis used for displaying y values. If there is no y axis
	 * <code>null</code> will be returned.
	 * @return		The 2D y axis or <code>null</code> if there is no y axis.
	 * @see			#setYAxis(Axis)
	 * @see			#getXAxis()
	 */
	public Axis getYAxis(){
		return yAxis;
	}
	/**
	 * Sets the array of values this plotter should represent.
	 * @param	v		The array of values to set.
	 * @see				#getValues()
	 * @see				#update()
	 */
	protected void update(ValueArray v){
		values = v;
		update();
	}
	/**
	 * Returns the array of values this plotter represents.
	 * @return		The array of values this plotter represents.
	 * @see			#update(ValueArray)
	 */
	public ValueArray getValues(){
		return values;
	}
	/**
	 * Updates this plotter after the values or any attributes have been
	 * changed.
	 * @see		#update(ValueArray)
	 */
	protected void update(){
		// Only the axes receive the values. Components read getValues when they paint.
		if(xAxis != null) xAxis.update(values);
		if(yAxis != null) yAxis.update(values);
	}
	/**
	 * Adds a new plotter component.
	 * @param	plotter		The plotter component to be added.
	 * @see					#getPlotterComponents()
	 * @see					#removePlotter(PlotterComponent)
	 */
	public void addPlotter(PlotterComponent plotter){
		if(plotter == null) return;
		Iterator i = plotterComponents.iterator();
		while(i.hasNext()) if(i.next() == plotter) return;
		plotter.plotter = this;
		plotterComponents.add(plotter);
		add(plotter);
	}
	/**
	 * Removes a certain plotter component.
	 * @param	plotter		The plotter component to be removed.
	 * @see					#addPlotter(PlotterComponent)
	 * @see					#getPlotterComponents()
	 */
	public void removePlotter(PlotterComponent plotter){
		if(plotter == null) return;
		// Removed as a child even if not in the list. The plotter reference is cleared only when
		// found.
		remove(plotter);
		for(int i = 0; i < plotterComponents.size(); i++)
			if(plotterComponents.get(i) == plotter){
				plotterComponents.remove(i);
				plotter.plotter = null;
				break;
			}
	}
	/**
	 * Returns all plotter components of this plotter.
	 * @return		an array of plotter components.
	 * @see			#addPlotter(PlotterComponent)
	 * @see			#removePlotter(PlotterComponent)
	 */
	public PlotterComponent[] getPlotterComponents(){
		// Returns a new array each call. Changing it does not affect the list.
		return (PlotterComponent[])(PlotterComponent[])plotterComponents.
										toArray(new PlotterComponent[plotterComponents.size()]);
	}
	/**
	 * Paints the children of this JPanel.
	 */
	protected void paintChildren(Graphics g){
		Dimension d;
		Graphics sg = null;
		try{
			synchronized(getTreeLock()){
				d = getSize();
				// sg is clipped and translated to the area inside the insets. Axes paint there,
				// while components use g at the bounds from doLayout.
				sg = g.create(insets.left, insets.top,
							  d.width - insets.left - insets.right,
							  d.height - insets.top - insets.bottom);
				// x- and y-axis backgrounds
				if(xAxis != null) xAxis.paintBackground(sg);
				if(yAxis != null) yAxis.paintBackground(sg);
				// Paint all childerns' components
				super.paintChildren(g);
				// x- and y-axis backgound
				if(xAxis != null) xAxis.paintFinishBackground(sg);
				if(yAxis != null) yAxis.paintFinishBackground(sg);
				// x- and y-axis foreground
				if(xAxis != null) xAxis.paintForeground(sg);
				if(yAxis != null) yAxis.paintForeground(sg);
			}
		}finally{
			if(sg != null) sg.dispose();
		}
	}
	/**
	 * Gives the x- and y-axis and all plotter components the area inside the
	 * insets. This method is overridden.
	 */
	public void doLayout(){
		Dimension d = getSize();
		// New size
		int x = insets.left, y = insets.top,
			w = d.width - insets.right - insets.left,
			h = d.height - insets.bottom - insets.top;
		// Set 2D-plotter area and origin 
		area.x      = 0;
		area.y      = 0;
		area.width  = w;
		area.height = h;
		origin.x    = 0;
		origin.y    = 0;
		if(xAxis != null) xAxis.setBounds(x, y, w, h);
		if(yAxis != null) yAxis.setBounds(x, y, w, h);
		// Set all plotters' components
		Iterator i = plotterComponents.iterator();
		while(i.hasNext()) ((PlotterComponent)i.next()).setBounds(x, y, w, h);
	}
}
