package com.zenriro.common.chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * An actual Chart is implemented in a subclass of this abstract base class.
 */

public abstract class Chart extends JPanel
{
    /**
     * These are also used as the index argument of add(), and addImpl maps them to BorderLayout
     * regions.
     */
    public static final int TOP    = 1;
    public static final int LEFT   = 2;
    public static final int BOTTOM = 3;
    public static final int RIGHT  = 4;
    
    
    public static final int DEFAULT_LEGEND_POSITION = RIGHT;
    public static final int DEFAULT_TITLE_POSITION  = TOP;


    // default fonts for the chart components
    
    private static Font defaultSmallFont;
    private static Font defaultMediumFont;
    private static Font defaultLargeFont;


    private ValueArray values;
    private FillStyle backgroundFill    = null;
    private LineStyle backgroundBorder  = null;
    private Legend legend               = null;
    private ChartTitle title                  = null;
    

    protected Plotter plotter = new Plotter();

    
    /**
    * Creates a simple chart.
    */
    public Chart()
    {
        super(new BorderLayout());

        setBorder(BorderFactory.createLineBorder(Color.black));
        
        // setValues runs update(), which calls the subclass's update3D while this constructor is
        // still running. This happens before the subclass's own fields are initialized or its
        // constructor body runs.
        setValues(new ValueArray());
        // addImpl routes the plotter to the center.
        add(plotter); 
    }

    
    /**
    *  Sets the display size for this chart.
    */
    public void setChartSize(Dimension d)
    {
        if(d==null ) return;
        setChartSize(d.width, d.height);
    }
    

    /**
     *  Sets the display size for this chart without a maximum size.
     */
    public void setChartSize(int w, int h)
    {
        setChartSize(w, h, -1, -1);
    }


    /**
    * Sets the minimum and maximum display size for this chart.
    */
    public void setChartSize(int w, int h, int max_w, int max_h)
    {
        // A maximum of -1 means no maximum.
        plotter.min_prefsize.width  = w;
        plotter.min_prefsize.height = h;
        plotter.max_prefsize.width  = max_w;
        plotter.max_prefsize.height = max_h;
        update();
    }
    
    /**
     *  Enables or disables 3 dimensional plotting (if supported by a plotter).
     */
    public void set3DEnabled(boolean enable)
    {
        plotter.set3DEnabled(enable);
        update();
    }
    
    
    public boolean is3DEnabled() 
    {
        return plotter.is3DEnabled();
    }

    
    /**
     *  Updates the chart after any changes have been made.
     */
    protected void update()
    {   
        if(legend!=null) {
            legend.update(values);
        }
        // update3D reads the current values (BarChart divides by their count), so it runs on every
        // change before the plotter is refreshed.
        update3D();
        plotter.update(values);
        
        doLayout();
    }
     
    /**
     *  Called by the update() method: implemented by a
     *  subclass to calculate the 3D depth of the chart.
     */
    protected abstract void update3D();
    

    public void setValues(ValueArray v) 
    {  
        // A null argument clears the existing ValueArray rather than replacing it, so values never
        // becomes null.
        if(v!=null) values = v; else values.clear();
        update();
    }

    
    public void setValues(ValueList list)
    {
        // These setters refill the same ValueArray instance, so a reference obtained from
        // getValues() stays current.
        values.clear();
        values.addValueList(list);
        update();
    }

    
    public void setValues(ValueList[] lists)
    {
        values.clear();
        for(int i = 0; i < lists.length; i++)
            values.addValueList(lists[i]);
        update();
    }



    public void setValues(Value[][] v) 
    {
        values.clear();
        for(int i=0; i<v.length; i++) {  
            values.addValueList(new ValueList(v[i]));
        }
        update();
    }


    public void setValues(Value[] v) 
    {
        values.clear();
        values.addValueList(new ValueList(v));
        update();
    }

    
    public void setValues(int dim, ValueList list) 
    {
        values.setValueList(dim, list);
        update();
    }


    public void setValues(int dim, Value[] v) 
    {
        values.setValueList(dim, new ValueList(v));
        update();
    }

    
    public void setValue(int dim, int index, Value v) 
    {
        values.setValue(dim, index, v);
        update();
    }


    public void setValue(int index, Value v) 
    {
        values.setValue(0, index, v);
        update();
    }

    public ValueArray getValues() 
    {
        return values;
    }
    

    public ValueList getValues(int dim) 
    {
        return values.getValueList(dim);
    }

    
    public ValueList getValueList() 
    {
        return getValues(0);
    }  

    
    public Value getValue(int dim, int i) 
    {
        return values.getValue(dim, i);
    }

    
    public void setBackgroundFill(FillStyle fill) 
    {
        backgroundFill = fill;
        repaint();
    }
    
    
    public FillStyle getBackgroundFill() 
    {
        return backgroundFill;
    }

   
    public void setBackgroundBorder(LineStyle border) 
    {
        backgroundBorder = border;
        repaint();
    }
    
    
    public LineStyle getBackgroundBorder() 
    {
        return backgroundBorder;
    }
     

    public void setLegendEnabled(boolean enable) 
    {
        // When the legend is already in the requested state, this returns without replacing or
        // moving it.
        if(enable && legend!=null || !enable && legend==null) return;
        if(enable) {
            setLegend(new Legend());
            // setLegend does not fill the legend, so it is updated here.
            legend.update(values);
        } else
            setLegend(null);
    }
        
    
    /**
     *  Enables the legend and sets the position of the legend.
     */
    public void setLegendEnabled(int position) 
    {
        // An existing legend is reused and only moved to the new position.
        if(legend==null) {
            legend = new Legend();
            legend.update(values);
        }
        setLegend(legend, position);
    }
        
    
    
    public boolean isLegendEnabled()
    {
        return legend!=null;
    }

    
    public void setLegend(Legend l)
    {
        setLegend(l, DEFAULT_LEGEND_POSITION);
    }
    
    
    public void setLegend(Legend l, int position)
    {
        if(legend!=null) remove(legend);
        legend = l;
        // Container.add(Component, int) passes the position as the index, which addImpl turns into
        // a BorderLayout constraint. setLegend itself does not call update().
        if(legend!=null) add(legend, position);
    }

    public Legend getLegend()
    {
        return legend;
    }
    

    public void setTitle(String t)
    {
        setTitle(new ChartTitle(t));
    }

    
    public void setTitle(String t, int position)
    {
        setTitle(new ChartTitle(t), position);
    }

    
    public void setTitle(ChartTitle t)
    {
        setTitle(t, DEFAULT_TITLE_POSITION);
    }

    
    public void setTitle(ChartTitle t, int position)
    {
        if(title!=null) remove(title);
        title = t;
        if(title!=null) add(title, position);
        update();
    }
    

    public ChartTitle getTitle()
    {
        return title;
    }

    
    /**
     *  Adds a PlotterComponent to the list in this Plotter.
     */
    public void addPlotter(PlotterComponent component)
    {   
        plotter.addPlotter(component);
    }


    /**
    *  Removes a PlotterComponent from the list in this Plotter.
    */
    public void removePlotter(PlotterComponent component)
    {
        plotter.removePlotter(component);
    }


    /**
    *  Returns the array of PlotterComponent's in this Plotter.
    */
    public PlotterComponent[] getPlotterComponents()
    {
        return plotter.getPlotterComponents();
    }



    /**
    *  Sets an Insets reference which determines the maximum region available
    *  for the drawing of the chart.
    */
    public void setPlotterInsets(Insets insets)
    {
        plotter.setInsets(insets);
        update();
    }


    /**
    *  Sets an Insets object which determines the maximum region available
    *  for the drawing of the chart.
    */
    public void setPlotterInsets(int top, int left, int bottom, int right)
    {
        plotter.setInsets(top, left, bottom, right);
        update();
    }

    /**
    *  Returns the Insets reference which determines the maximum region available
    *  for the drawing of the chart.
    */
    public Insets getPlotterInsets()
    {
        return plotter.getInsets();
    }

    /*
     * Do layout for the Legend and the Title.
     */
    protected void addImpl(Component component, Object constraints, int index)
    {
        // The plotter always goes to the center at the front. For other components the index holds
        // TOP, LEFT, BOTTOM or RIGHT and becomes the constraint. Any other index leaves the given
        // constraints unchanged. The index is then reset to -1 so the component is appended.
        if(component instanceof Plotter)
        {
            constraints = java.awt.BorderLayout.CENTER;
            index = 0;
        } // end if 
        else
        {
            switch(index)
            {
                case TOP    : constraints = java.awt.BorderLayout.NORTH; break;
                case LEFT   : constraints = java.awt.BorderLayout.WEST; break;
                case BOTTOM : constraints = java.awt.BorderLayout.SOUTH; break;
                case RIGHT  : constraints = java.awt.BorderLayout.EAST; break;
            } // end switch
            index = -1;
        } // end else
        
        super.addImpl(component, constraints, index);
        
    } // end of addImpl()
    

    /**
     * Set the default small font used by the chart components.
     */
    public static void setDefaultSmallFont(Font f) 
    {
        defaultSmallFont = f;
    }

        
    /**
     * @return The default small font used by the chart components.
     */
    public static Font getDefaultSmallFont() 
    {
        return defaultSmallFont;
    }
    
    
    /**
     * Set the default font which shall be used throughout the chart components.
     */
    public static void setDefaultMediumFont(Font f) 
    {
        defaultMediumFont = f;
    }

    
    /**
     * @return The default font used for text drawing in the chart components.
     */
    public static Font getDefaultMediumFont() 
    {
        return defaultMediumFont;
    }


    public static void setDefaultLargeFont(Font f) 
    {
        defaultLargeFont = f;
    }

    
    public static Font getDefaultLargeFont() 
    {
        return defaultLargeFont;
    }
    
    
    /**
     * Initializes the default fonts from the current look&feel
     * or if not specified builds standard fallback fonts.
     */
    public static void initDefaultFonts() 
    {
    
        // Keys the look-and-feel does not define return null, and those fonts fall back to
        // SansSerif 8, 10 and 12.
        defaultSmallFont = UIManager.getFont("chart.smallFont");
        defaultMediumFont = UIManager.getFont("chart.mediumFont");
        defaultLargeFont = UIManager.getFont("chart.largeFont");
        
        if(defaultSmallFont==null)  defaultSmallFont  = new Font("SansSerif", Font.PLAIN, 8);
        if(defaultMediumFont==null) defaultMediumFont = new Font("SansSerif", Font.PLAIN, 10);
        if(defaultLargeFont==null)  defaultLargeFont  = new Font("SansSerif", Font.BOLD,  12);
    
    }


    /**
     * Update the ui with the current look&feel
     * after reinitializing the default fonts.
     */
    public void updateUI() 
    {
        // Fonts are reloaded first, so the look-and-feel fonts are current when the UI update
        // runs.
        initDefaultFonts();
        super.updateUI();
    }
    
    
    /**
     * Runs on class load, so field initializers that read the defaults, such as the one in
     * BarPlotter, get a font. The font fields have no initializers of their own, so nothing
     * overwrites these values.
     */
    static 
    {
        initDefaultFonts();    
    }

    
    // --------------------------------- Background painting -------------------------------------
    
    
    private boolean repaintAll = true;
    private Dimension lastSize = null;
    
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Dimension size = getSize();
        // A size change forces the background to be redrawn.
        if(lastSize==null || lastSize.width!=size.width || lastSize.height!=size.height) {
            repaintAll = true;
            lastSize = size;
        }
        if(repaintAll) {
            if(backgroundFill!=null) {
                backgroundFill.draw(g, 0, 0, size.width, size.height);
            }
            if(backgroundBorder!=null) {
                // drawRect covers width+1 by height+1 pixels, so the -1 keeps the border inside
                // the component.
                backgroundBorder.drawRect(g, 0, 0, size.width-1, size.height-1);
            }
        }
    }

} // end of Chart
