package com.zenriro.common.chart;

/**
 * This class represents a pie chart in which each value is represented by a
 * separate sector.
 *
 * @see       com.zenriro.common.chart.ValueArray
 * @see       com.zenriro.common.chart.Value
 * @see       com.zenriro.common.chart.ValueList
 * @see       com.zenriro.common.chart.Plotter
 */
public class PieChart extends Chart {
	private PiePlotter piePlotter;
	
	/**
	 * Creates a new pie chart.
	 */
	public PieChart(){
		super();
		// The pie plotter is kept in a field and also registered with the inherited plotter, which
		// lays it out and paints it.
		addPlotter(piePlotter = new PiePlotter());
	}

	/**
	 * Returns the plotter of this chart. This plotter is responsible for
	 * painting the data on a plotter.
	 * @return		The plotter of this chart.
	 */
	public PiePlotter getPlotter(){
		return piePlotter;
	}

	/**
	 * Left empty; the pie has nothing to adjust here when the depth changes.
	 */
	protected void update3D(){}
	
	/**
	 * Specify the depth of the 3D effect.  Set to 0 to not have 3D
	 * effect.
	 * @param depth depth of the 3D effect.
	 */
	public void set3D(int depth){
		plotter.set3DDepth(depth);
		update();
	}
	/**
	 * Returns 0 whenever 3D mode is off on the plotter, whatever depth was last set.
	 */
	public int get3D(){
		return plotter.get3DDepth();
	} 


}
