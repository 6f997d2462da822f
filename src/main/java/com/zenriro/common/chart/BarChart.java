package com.zenriro.common.chart;

/**
 *  A Chart that displays it values as bars in a 2 dimensional coordinates system.
 *
 *  @see Chart
 */
public class BarChart extends ScalableChart
{

    private BarPlotter barPlotter;
      
    
    /** Creates a BarChart with the default orientation. */
    public BarChart()
    {
        this(0);    
    }

    
    /** Creates a BarChart with the given orientation. */

    public BarChart(int orientation)
    {
        super(orientation);
        addPlotter(barPlotter = new BarPlotter());    
    }

    
    public BarPlotter getPlotter() {
        return barPlotter;
    }
    

    protected void update3D()
    {
        int scaleWidth = 0;
        if(plotter.xAxis!=null && plotter.xAxis.getScaleStyle()==0)
             scaleWidth = plotter.xAxis.getScaleWidth();
        else if(plotter.yAxis!=null && plotter.yAxis.getScaleStyle()==0)
             scaleWidth = plotter.yAxis.getScaleWidth();
        // Uses the same slot split as BarPlotter: one bar per value list plus one bar of spacing.
        // For example, scale width 120 and 3 lists give bars 30 wide and depth min(20, 60) = 20,
        // while 8-wide bars give depth 16.
        int barWidth = scaleWidth / (getValues().size() + 1);
        plotter.set3DDepth(Math.min(20, Math.abs(barWidth)*2));
    }

} // end of class BarChart
