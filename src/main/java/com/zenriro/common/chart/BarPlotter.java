/*
 * Paints grouped bars for each ValueList of a ValueArray, choosing vertical or horizontal bars
 * from which axis has scale style 0, the category axis. plot gives each value index a band along
 * that axis and splits the band into one slot per list. It converts each number to a pixel length
 * with the other axis's valuePerPixel and originOffset. drawYBar or drawXBar places the bar, and
 * paintValueBar draws it through drawBar, adding an optional label through drawString. Average
 * lines for AverageValueList entries are drawn last through drawAverageLine.
 */
package com.zenriro.common.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import org.apache.log4j.Logger;

/**
 *  A PlotterComponent to draw value bars.
 */
public class BarPlotter extends PlotterComponent
{
    private static final Logger logger = Logger.getLogger(BarPlotter.class);
    
    public final static int NONE = -1;
    public final static int VALUE = 0;
    public final static int PERCENTAGE = 2;
    /**
     * PERCENTAGE and LEFT share the value 2 but belong to different settings, label type and
     * alignment; drawString handles only CENTER and RIGHT, so LEFT, like any other alignment,
     * leaves text at the left padding.
     */
    public final static int LEFT = 2;
    public final static int CENTER = 0;
    public final static int RIGHT = 4;


    /**
     * NONE by default, so no labels are drawn until setPaintValues picks VALUE or PERCENTAGE.
     */
    private int paintValueType = NONE;
    private int paintValueAlignment = CENTER;
    private Color paintValueColor = Color.black;
    /**
     * Not set by setPaintValues; updateUI refreshes it from the current Chart default.
     */
    private Font paintValueFont = Chart.getDefaultMediumFont();
    
    private int paintValueDecimalDigits = 2;




    /**
     * The digit count affects only VALUE labels; PERCENTAGE labels use printPercentage.
     */
    public void setPaintValues(int type, int alignment, Color c, int decimalDigits)
    {
        paintValueType = type;
        paintValueAlignment = alignment;
        paintValueColor = c;
        paintValueDecimalDigits = decimalDigits;
    }


    /**
     * Returns only the label type, not the alignment, color or digit count.
     */
    public int getPaintValues() 
    {
        return paintValueType;
    }


    public void plot(Graphics g, ValueArray valueArray, Rectangle area, Point origin)
    {
        Axis xAxis  = getXAxis();
        Axis yAxis  = getYAxis();
        int depth3D = get3DDepth();
        // The whole group is shifted right and up by a quarter of the 3D depth, while bar faces
        // get half of it through depth3D/2: depth 20 gives a shift of 5 and faces 10 deep.
        int offset3D = (depth3D > 0 ? depth3D/4 : 0);
    
        // Without both axes nothing is drawn; the error is only logged.
        if(xAxis==null || yAxis==null) {
            logger.error("unable to draw bars (missing axis)");
        } // end if 
        else {
            ValueList[] valueLists = valueArray.getValueLists();
            // Scale style 0 on the x axis gives vertical bars, on the y axis (next branch)
            // horizontal ones; any other combination only logs an error.
            if(yAxis.getScaleStyle() != 0 && xAxis.getScaleStyle() == 0)
            {
                // regular vertical bars
                boolean percentScale = yAxis.getPercentScale();
                double valuePerPixel = yAxis.getValuePerPixel();
                double originOffset  = yAxis.getOriginOffset();
                int scaleWidth = xAxis.getScaleWidth();
                // Each category band gets one slot per list plus one slot split into margins:
                // width 60 with two lists gives 20-pixel bars at offsets 10 and 30; the divisor is
                // at least 1 even with no lists.
                int barWidth = scaleWidth / (valueLists.length + 1);
                int offset = barWidth / 2;
                int y  = origin.y - offset3D;
        
                for(int i = 0; i < valueLists.length; i++)
                {
                    int x = origin.x + (barWidth * i) + offset + offset3D;
                    Value[] values = valueLists[i].getValues();
                    // Percentages are recalculated before this list's bars are drawn so
                    // percent-scale heights are current.
                    if(percentScale) valueLists[i].calcPercentage();
                    for(int j = 0; j < values.length; j++)
                    {
                        drawYBar(g, values[j], valueLists[i], x, y, barWidth, depth3D, percentScale, valuePerPixel, originOffset);
                        // Moves to the same list's slot in the next category band.
                        x += scaleWidth;
                    } // end for
                } // end for
                
                // Paint average lines after the bars.
                for(int i = 0; i < valueLists.length; i++) 
                {
                    // Averages are drawn after every bar so the lines lie on top; lists without a
                    // line style are skipped.
                    if(valueLists[i] instanceof AverageValueList) {
                        LineStyle averageLine = ((AverageValueList)valueLists[i]).getAverageLineStyle();
                        if(averageLine==null) continue;
                        Value v = ((AverageValueList)valueLists[i]).getAverageValue();
                        double value = percentScale ? v.getPercentage() : v.getValue();
                        // Same pixel conversion as drawYBar, so the line meets the top of a bar
                        // with the same value and spans the full area width.
                        int y1 = origin.y - (int)(valuePerPixel * Math.abs(value - originOffset));
                        drawAverageLine(g, averageLine, area.x, y1, area.x+area.width, y1, depth3D);
                    }
                }
            } //end if
            else if(xAxis.getScaleStyle() != 0 && yAxis.getScaleStyle() == 0)
            {
                // regular horizontal bars
                boolean percentScale = xAxis.getPercentScale();
                double valuePerPixel = xAxis.getValuePerPixel();
                double originOffset  = xAxis.getOriginOffset();
                int scaleHeight = yAxis.getScaleWidth();
                int barHeight   = scaleHeight / (valueLists.length + 1);
                int offset = barHeight / 2;
                int x = origin.x + offset3D;
                // Top of the bottom category band; the last value goes here and earlier values
                // step upward.
                int y = area.y + area.height - scaleHeight;
        
                // Lists and values are walked bottom to top, so each bar is painted after the one
                // below it and covers the 3D top face the lower bar extends upward.
                for(int i = valueLists.length - 1; i >= 0; i--)
                {
                    int y1 = (y + (barHeight * i) + offset - offset3D);
                    Value[] values = valueLists[i].getValues();
                    if(percentScale) valueLists[i].calcPercentage();
                    for(int j = values.length -1; j >= 0; j--)
                    {
                        drawXBar(g, values[j], valueLists[i], x, y1, barHeight, depth3D, percentScale, valuePerPixel, originOffset);
                        // Moves up one category band.
                        y1 -= scaleHeight;
                    } // end for
                } // end for
                
                // Paint average lines after the bars.
                for(int i = 0; i < valueLists.length; i++) 
                {
                    if(valueLists[i] instanceof AverageValueList) {
                        LineStyle averageLine = ((AverageValueList)valueLists[i]).getAverageLineStyle();
                        if(averageLine==null) continue;
                        Value v = ((AverageValueList)valueLists[i]).getAverageValue();
                        double value = percentScale ? v.getPercentage() : v.getValue();
                        // Vertical line at the average's x position, spanning the full area
                        // height.
                        int x1 = origin.x + (int)(valuePerPixel * Math.abs(value - originOffset));
                        drawAverageLine(g, averageLine, x1, area.y, x1, area.y+area.height, depth3D);
                    }
                }

            } //end else if
            else
                logger.error("unable to draw bars (scaling)");
        } // end else
       
    } // end of plot()


    
    protected void drawYBar(Graphics g, Value value, ValueList valueList, int x, int y, int barWidth, int depth3D, boolean percentScale, double valuePerPixel, double originOffset)
    {
        if(value==null) return;
        Color c = value.getColor();
        double val = percentScale ? value.getPercentage() : value.getValue();
        // Bar length is the pixel distance from originOffset: valuePerPixel 2, value 30 and offset
        // 10 give 40 pixels.
        int height = (int)(valuePerPixel * Math.abs(val - originOffset));
        // A value's own color wins over the list color; non-negative values grow upward from y,
        // negative ones hang down from it.
        paintValueBar(g, (c==null ? valueList.getColor() : c), x, (val >= 0 ? y - height : y), barWidth, height, depth3D/2, value, valueList.getMeasurement());
    }


    protected void drawXBar(Graphics g, Value value, ValueList valueList, int x, int y, int barHeight, int depth3D, boolean percentScale, double valuePerPixel, double originOffset)
    {
        if(value==null) return;
        Color c = value.getColor();
        double val = percentScale ? value.getPercentage() : value.getValue();
        int width = (int)(valuePerPixel * Math.abs(val - originOffset));
        // Non-negative values extend right from x, negative ones end at x.
        paintValueBar(g, (c==null ? valueList.getColor() : c), (val >= 0 ? x : x - width), y, width, barHeight, depth3D/2, value, valueList.getMeasurement());
    }


    protected void paintValueBar(Graphics g, Color c, int x, int y, int width, int height, int depth3D, Value v, String mmt)
    {
        drawBar(g, c, x, y, width, height, depth3D);
        // The bar is drawn even without a label; a label type other than VALUE or PERCENTAGE also
        // skips the text.
        if(paintValueType==NONE || v==null) return;
        String text = null;
        if(paintValueType==VALUE)
            text = v.printDecimal(paintValueDecimalDigits, mmt);
        else if(paintValueType==PERCENTAGE)
            text = v.printPercentage();
        else return;
        
        // The label is laid out inside the bar's own rectangle.
        drawString(g, x, y, width, height, text, paintValueFont, paintValueColor, paintValueAlignment);
    } 
    


    /**
     * Update the ui with the current look&feel.
     */
    public void updateUI()
    {
        super.updateUI();
        // Picks up the static default font, which Chart.initDefaultFonts takes from the look and
        // feel or a built-in fallback.
        paintValueFont = Chart.getDefaultMediumFont();
    }
    

    /**
     * Corner buffers reused by every drawBar call rather than allocated per bar; filled and
     * outlined only when the bar has 3D depth.
     */
    private int[] xPoints1 = new int[4];
    private int[] yPoints1 = new int[4];
    private int[] xPoints2 = new int[4];
    private int[] yPoints2 = new int[4];

    protected void drawBar(Graphics g, Color c, int x, int y, int width, int height, int depth3D)
    {
        // clamp position and size to the range 0..5000
        height = Math.min(Math.max(height, 0), 5000);
        width  = Math.min(Math.max(width , 0), 5000);
        // Clamping the corner pins a bar that starts above or left of the component to coordinate
        // 0.
        x      = Math.min(Math.max(x, 0)    , 5000);
        y      = Math.min(Math.max(y, 0)    , 5000);
        
        g.setColor(c);
        // The fill is inset by one pixel so it stays inside the black outline that drawRect paints
        // over width+1 by height+1 pixels.
        g.fillRect(x+1, y+1, width-1, height-1);
        if(depth3D > 0) {
            // Top face one shade darker and right face two shades darker than the front.
            g.setColor(c = c.darker());
            // Top face: the front top edge from (x, y) to (x+width, y), pushed back up and right
            // by depth3D.
            xPoints1[0] = x;
            yPoints1[0] = y;
            xPoints1[1] = x + depth3D;
            yPoints1[1] = y - depth3D;
            xPoints1[2] = xPoints1[1] + width;
            yPoints1[2] = yPoints1[1];
            xPoints1[3] = xPoints1[0] + width;
            yPoints1[3] = yPoints1[0];
            // Right face: shares the top face's right edge and runs down by the bar height; x 10,
            // y 50, width 20, height 30, depth 5 give corners (30,50), (35,45), (35,75), (30,80).
            xPoints2[0] = xPoints1[3];
            yPoints2[0] = yPoints1[3]; 
            xPoints2[1] = xPoints1[2];
            yPoints2[1] = yPoints1[2];
            xPoints2[2] = xPoints2[1];
            yPoints2[2] = yPoints2[1] + height;
            xPoints2[3] = xPoints2[0];
            yPoints2[3] = yPoints2[0] + height;
            g.fillPolygon(xPoints1, yPoints1, 4);
            g.setColor(c.darker());
            g.fillPolygon(xPoints2, yPoints2, 4);
        } // end if
        // Outlines are drawn in black after all fills so edges stay visible between faces.
        g.setColor(Color.black);
        g.drawRect(x, y, width, height);
        if(depth3D > 0) {        
            g.drawPolygon(xPoints1, yPoints1, 4);
            g.drawPolygon(xPoints2, yPoints2, 4);
        } // end if
    } // end of drawBar()


    protected void drawString(Graphics g, int x, int y, int width, int height, String text, Font font, Color c, int align) 
    {
        // Null or empty text draws nothing.
        if(text==null || text.length()==0) return;
        g.setColor(c);
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        int x1 = x + 2;   // add borderwidth
        switch(align) {
            case CENTER :
                {
                int text_width = fm.stringWidth(text);
                // Centered only when the text fits, otherwise it stays at the left padding: width
                // 40 and text width 20 put it at x + 2 + 10.
                int x2 = (width - text_width) / 2;
                if(x2 > 0) x1 += x2;
                }
                break;
            case RIGHT  :
                {
                int str_width = fm.stringWidth(text);
                // Right alignment keeps 2 pixels of padding on each side.
                int x3 = width - str_width - 2; // substract borderwidth
                if(x3 > 0) x1 += x3;
                }
                break;                
        }
        
        int y1 = fm.getAscent();
        int y2 = height - fm.getDescent();
        
        // The baseline centers the ascent-to-descent span in the bar height: height 40, ascent 10,
        // descent 3 give y + 23.
        g.drawString(text, x1, y + (y1 + y2)/2);
        
    } // end of drawString()


    protected void drawAverageLine(Graphics g, LineStyle line, int x1, int y1, int x2, int y2, int depth3D)
    {
        // The front line is always drawn; with depth, diagonals of depth3D pixels up and right
        // from each end plus a parallel back line outline a plane through the 3D depth.
        line.draw(g, x1, y1, x2, y2);
        if(depth3D <= 0) return;
        line.draw(g, x1, y1, x1 + depth3D, y1 - depth3D);
        line.draw(g, x2 , y2, x2 + depth3D, y2 - depth3D);
        line.draw(g, x1 + depth3D, y1 - depth3D, x2 + depth3D, y2 - depth3D);
    }
    

} // class BarPlotter
