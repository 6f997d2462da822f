package com.zenriro.common.chart;

/**
 * This class implements a chart that is scalable in the two modi horizontal
 * and vertical.
 */
public abstract class ScalableChart extends Chart{
	/**
	 * Values will be displayed on a horizontal axis.
	 */
	public static final int VALUES_HORIZONTAL = 0;
	/**
	 * Values will be displayed on a vertical axis.
	 */
	public static final int VALUES_VERTICAL = 1;
	/**
	 * Creates a new scalable chart with values on a horizontal axis.
	 */
	public ScalableChart(){
		this(VALUES_HORIZONTAL);
	}
	/**
	 * Creates a new scalable chart with the specified orientation.
	 * @param	orientation		Values to display on a horizontal axis
	 *							(<code>VALUES_HORIZONTAL</code>) or on a
	 *							vertical axis (<code>VALUES_VERTICAL</code>).
	 */
	public ScalableChart(int orientation){
		// Set orientation
		setOrientation(orientation);
		// The orientation is set first, because the new axes take their styles from
		// getOrientation.
		setXAxisEnabled(true);
		setYAxisEnabled(true);
	}
	/**
	 * A plotter starts at orientation 0, so VALUES_HORIZONTAL swaps nothing.
	 */
	private void setOrientation(int o){
		plotter.setOrientation(o);
		update();
	}
	/**
	 * Gets the orientation in which this chart is scaled. 
	 * @return		Values to display on a horizontal axis
	 *				(<code>VALUES_HORIZONTAL</code>) or on a
	 *				vertical axis (<code>VALUES_VERTICAL</code>).
	 */
	public int getOrientation(){
		return plotter.getOrientation();
	}
	/**
	 * Adds or removes the x axis.
	 * @param enable	true to show the x axis, false to remove it.
	 */
	public void setXAxisEnabled(boolean enable){
		// Nothing to do if the state is unchanged
		boolean exist = isXAxisEnabled();
		// No change when the requested state matches the current one.
		if(enable && exist || !enable && !exist) return;
		
		// The x axis gets style 0 for horizontal charts and 1 for vertical ones. The y axis below
		// uses the reverse.
		if(enable)
			setXAxis(new Axis(0, getOrientation() ==
						VALUES_HORIZONTAL ? 0 : 1));
		else setXAxis(null);
	}
	/**
	 * Returns whether this chart has an x axis.
	 * @return		true if an x axis exists.
	 */
	public boolean isXAxisEnabled(){
		return getXAxis() != null;
	}
	/**
	 * Sets the x axis of this chart.
	 * @param axis	The x axis or <code>null</code>.
	 */
	public void setXAxis(Axis axis){
		plotter.setXAxis(axis);
		update();
	}
	/**
	 * Returns the x axis of this chart.
	 * @return		The x axis or <code>null</code>.
	 */
	public Axis getXAxis(){
		return plotter.getXAxis();
	}
	/**
	 * Adds or removes the y axis.
	 * @param enable	true to show the y axis, false to remove it.
	 */
	public void setYAxisEnabled(boolean enable){
		// Nothing to do if the state is unchanged
		boolean exist = isYAxisEnabled();
		if(enable && exist || !enable && !exist) return;
		
		if(enable)
			setYAxis(new Axis(1, getOrientation() ==
						VALUES_HORIZONTAL ? 1 : 0));
		else setYAxis(null);
	}
	public boolean isYAxisEnabled(){
		return getYAxis() != null;
	}
	/**
	 * Sets the y axis of this chart.
	 * @param axis	The y axis or <code>null</code>.
	 */
	public void setYAxis(Axis axis){
		plotter.setYAxis(axis);
		update();
	}
	/**
	 * Returns the y axis of this chart.
	 * @return		The y axis or <code>null</code>.
	 */
	public Axis getYAxis(){
		return plotter.getYAxis();
	}
	
}
