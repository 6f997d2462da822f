/*
 * Plots its values with a single LinePlotter and gives each value list its own 3D depth step.
 */
package com.zenriro.common.chart;

/**
 * A linechart. Specific plotter: LinePlotter.
 */
public class LineChart extends ScalableChart {

	private int line3Dwidth = 10;
	private LinePlotter linePlotter;

	public LineChart() {
		this(0);
	}
	
	public LineChart(int orientation) {
		super(orientation);
		
		addPlotter(linePlotter = new LinePlotter());
	}

	public LinePlotter getPlotter() {
		return linePlotter;
	}
	
	public void set3D(int depth) {
		if (line3Dwidth == depth)
			return;
		
		line3Dwidth = depth;
		update();
	}

	public int get3D() {
		return line3Dwidth;
	}

	/**
	 * Calculates the plotters 3D depth
	 */
	@Override
	protected void update3D() {
		// Total depth grows with the number of lists; e.g. a width of 10 and 3 lists give a 3D
		// depth of 30.
		plotter.set3DDepth(line3Dwidth * 
				getValues().size());
	}
}
