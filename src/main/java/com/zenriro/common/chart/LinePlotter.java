/*
 * Draws value lists as connected lines, optional square dots and optional value labels. plot needs
 * both axes, and exactly one of them must have a nonzero scale style. When that is the y axis,
 * points step left to right; when it is the x axis, they step from the bottom upward. Each
 * non-null value goes through paintValueDot, which links it to the previous drawn point of the
 * same list. Average lines of AverageValueList entries are drawn after all lists, and the 3D depth
 * shifts every drawn shape up and to the right.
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
 * Plotter for a Chart
 */
public class LinePlotter extends PlotterComponent {
	
	private static final Logger logger = Logger.getLogger(LinePlotter.class);
	
	/**
	 * Label modes for setPaintValues; any other type draws no label.
	 */
	public static final int NONE = -1;
	public static final int VALUE = 0;
	public static final int PERCENTAGE = 2;
	
	/**
	 * Alignment codes for drawString; any other value leaves the text baseline at the point.
	 */
	public static final int LEFT = 2;
	public static final int CENTER = 0;
	public static final int RIGHT = 4;
	
	private static final LineStyle DEFAULT_LINE_STYLE = new LineStyle();

	private int paintValueType = NONE;
	private int paintValueAlignment = CENTER;
	private Color paintValueColor = Color.black;
	private Font paintValueFont = Chart.getDefaultMediumFont();
	private int paintValueDecimalDigits = 2;
	/**
	 * The default is one static instance shared by every plotter that keeps it, and paintValueDot
	 * recolors it before each segment.
	 */
	private LineStyle lineStyle = DEFAULT_LINE_STYLE;
	private boolean paintDots = false;

	
	public void setPaintValues(int type, int alignment, Color color, int decimalDigits) {
		this.paintValueType = type;
		this.paintValueAlignment = alignment;
		this.paintValueColor = color;
		this.paintValueDecimalDigits = decimalDigits;
	}
	

	public int getPaintValues() {
		return paintValueType;
	}
	

	public void setLineStyle(LineStyle ls) {
		lineStyle = ls;
	}
	

	public LineStyle getLineStyle() {
		return lineStyle;
	}

	public void setPaintDots(boolean paintDots) {
		this.paintDots = paintDots;
	}
	

	public boolean getPaintDots() {
		return paintDots;
	}

	@Override
	public void plot(Graphics grafics, ValueArray valueArray, Rectangle area, Point origin) {

		Axis xAxis = getXAxis();
		Axis yAxis = getYAxis();
		
		if (xAxis == null || yAxis == null){
			logger.error("unable to draw line (missing axis)");
			return;
		}
		
		int depth3D = this.get3DDepth();
		// A quarter of the depth shifts the whole series inside the 3D box, while half the depth
		// is passed on to paintValueDot as its own shift.
		int offset3D = (depth3D > 0) ? depth3D / 4 : 0;
		
		ValueList valueLists[] = valueArray.getValueLists();
		
		if (yAxis.getScaleStyle() != 0 && xAxis.getScaleStyle() == 0) {
			
			boolean percentScale = yAxis.getPercentScale();
			double valuePerPixel = yAxis.getValuePerPixel();
			double originOffset = yAxis.getOriginOffset();

			int scaleWidth = xAxis.getScaleWidth();
			// Each category takes scaleWidth pixels and its point sits in the middle; e.g.
			// origin.x 50 and a width of 40 with no depth put the points at x 70, 110 and so on.
			int offset = scaleWidth / 2;

			int y = origin.y - offset3D;

			for (int i = 0; i < valueLists.length; i++) {

				int x = origin.x + offset + offset3D;

				Value[] values = valueLists[i].getValues();
				Color listColor = valueLists[i].getColor();
				
				// Fills in each value's percentage before getPercentage is read below.
				if (percentScale)
					valueLists[i].calcPercentage();
				
				int x1 = 0;
				int y1 = 0;
				boolean hasPoint = false;
				
				for (int j = 0; j < values.length; j++) {

					if (values[j] != null) {

						Color c = values[j].getColor();
						final double value = (percentScale) ? values[j].getPercentage() : values[j].getValue();
						// Screen y grows downward, so larger values rise above the origin; e.g. 2
						// pixels per unit, an offset of 0 and a value of 25 place the point 50
						// pixels up.
						final int y2 = y -  (int) (valuePerPixel * (value - originOffset));
						

						this.paintValueDot(grafics
									, (c != null) ? c : listColor
									, x, y2, x1, y1, hasPoint, depth3D / 2
									, values[j], valueLists[i].getMeasurement(), area);

						x1 = x;
						y1 = y2;
						hasPoint = true;
					}

					// x advances for null values too, so a gap keeps its slot and the line then
					// joins the points on either side.
					x += scaleWidth;
				}
			}
			
			for (int i = 0; i < valueLists.length; i++) {
				
				if (valueLists[i] instanceof AverageValueList) {  
					
					LineStyle averageLine = ((AverageValueList) valueLists[i]).getAverageLineStyle();
					
					if (averageLine != null) {
						
						Value v = ((AverageValueList) valueLists[i]).getAverageValue();
						
						final double value = (percentScale) ? v.getPercentage() : v.getValue();
						final int y1 = origin.y - (int) (valuePerPixel * Math.abs(value - originOffset));
						this.drawAverageLine(grafics, averageLine, area.x, y1, area.x + area.width, y1, depth3D);
					}
				}
			}
		} else if (xAxis.getScaleStyle() != 0 && yAxis.getScaleStyle() == 0) {
			
			boolean percentScale = xAxis.getPercentScale();
			double valuePerPixel = xAxis.getValuePerPixel();
			double originOffset = xAxis.getOriginOffset();

			int scaleHeight = yAxis.getScaleWidth();
			int offset = scaleHeight / 2;

			int x = origin.x + offset3D;
			// The first slot starts at the bottom of the area, and the slots above it are reached
			// by stepping up scaleHeight at a time.
			int y = area.y + area.height - scaleHeight;

			// Lists and values are walked from last to first, so the last value lands in the
			// bottom slot and the first list is painted on top.
			for (int i = valueLists.length - 1; i >= 0; i--) {

				int y1 = y + offset - offset3D;

				Value[] values = valueLists[i].getValues();
				Color listColor = valueLists[i].getColor();
				
				if (percentScale)
					valueLists[i].calcPercentage();
				
				int x3 = 0;
				int y3 = 0;
				boolean hasPoint = false;
				
				for (int j = values.length - 1; j >= 0; j--) {

					if (values[j] != null) {

						Color c = values[j].getColor();
						final double value = (percentScale) ? values[j].getPercentage() : values[j].getValue();
						final int x2 = x + (int) (valuePerPixel * (value - originOffset));

						this.paintValueDot(grafics
									, (c != null) ? c : listColor
									, x2, y1, x3, y3, hasPoint, depth3D / 2
									, values[j], valueLists[i].getMeasurement(), area);

						x3 = x2;
						y3 = y1;
						hasPoint = true;
					}

					y1 -= scaleHeight;
				}
			}
			
			for (int i = 0; i < valueLists.length; i++) {
				
				if (valueLists[i] instanceof AverageValueList) {  
					
					LineStyle averageLine = ((AverageValueList) valueLists[i]).getAverageLineStyle();
					
					if (averageLine != null) {
						
						Value v = ((AverageValueList) valueLists[i]).getAverageValue();
			 			
						final double value = (percentScale) ? v.getPercentage() : v.getValue();
						
						final int x1 = origin.x + (int) (valuePerPixel * Math.abs(value - originOffset));
						this.drawAverageLine(grafics, averageLine, x1, area.y, x1, area.y + area.height, depth3D);
					}
				}
			}
		} else {
			logger.error("unable to draw line (scaling)");
		}
	}
	
	@Override
	public void updateUI() {
		super.updateUI();
		
		this.paintValueFont = Chart.getDefaultMediumFont();
	}
	
	/**
	 * Draws one point in three steps, all shifted right and up by depth3D: a dot, then a segment
	 * back to the previous point when line is true, then a label.
	 */
	private void paintValueDot(Graphics g, Color c, int x, int y, int x1, int y1
				, boolean line, int depth3D, Value value, String measurement, Rectangle area) {

		if (paintDots) {
			
			g.setColor(c);
			
			int m = 4;

			if (lineStyle != null)
				m += lineStyle.getWidth() - 1;
			
			// The dot's side is 4 plus the extra line width; e.g. a line width of 3 gives a
			// 6-pixel square starting 2 pixels up and to the left of the point.
			g.fillRect(x - 2 + depth3D, y - 2 - depth3D, m, m);
		}
		
		if (line && lineStyle != null) {
			lineStyle.setColor(c);
			lineStyle.draw(g, x1 + depth3D, y1 - depth3D, x + depth3D, y - depth3D);
		}

		if (paintValueType == NONE || value == null)
			return;

		String text = null;

		if (paintValueType == VALUE)
			text = value.printDecimal(paintValueDecimalDigits, measurement);
		else if (paintValueType == PERCENTAGE)
			text = value.printPercentage();
		else
			return;

		drawString(g, x + depth3D, y - depth3D, text, paintValueFont, paintValueColor, paintValueAlignment, area);
	}
	
	
	protected void drawString(Graphics g, int x, int y, String string, Font font, Color color, int align, Rectangle area) {
		
		if (string == null || string.length() == 0)
			return;

		g.setColor(color);
		g.setFont(font);

		FontMetrics fm =  g.getFontMetrics(); 

		Rectangle rect = new Rectangle(fm.stringWidth(string)
				, fm.getAscent() + fm.getDescent());

		// CENTER puts the text centered below the point, LEFT starts it 4 pixels to the right of
		// the point, and RIGHT ends it 4 pixels to the left.
		switch (align) {
				
			case CENTER:
				
				x -= (int) rect.getWidth() / 2;
				y += fm.getAscent() + 2;
				break;
				
			case LEFT:
				x += 4;
				break;
				
			case RIGHT:
				x -= (int) rect.getWidth() + 4;
				break;
		}

		rect.setLocation(x, y);
		
		// move text that sticks out on the left back into the plot area
        if (!area.contains(rect)) {
        	
            Rectangle i = area.intersection(rect);
            
            // Only text cut off on the left is moved, to 4 pixels past the overlap's left edge;
            // text sticking out on any other side is drawn where it is.
            if ((int) i.getX() > (int) rect.getX())
            	rect.setLocation((int) i.getX() + 4, (int) rect.getY());
        }
        
		g.drawString(string, (int) rect.getX(), (int) rect.getY());
	}
	
	/**
	 * Draws the line, then, for positive depth, two diagonals from its ends and a copy shifted by
	 * the depth, outlining a plane through the 3D box.
	 */
	private void drawAverageLine(Graphics g, LineStyle line, int x0, int y0, int x1, int y1, int depth3D) {
		
		line.draw(g, x0, y0, x1, y1);
		
		if (depth3D <= 0)
			return;

		line.draw(g, x0, y0, x0 + depth3D, y0 - depth3D);
		line.draw(g, x1, y1, x1 + depth3D, y1 - depth3D);
		line.draw(g, x0 + depth3D, y0 - depth3D, x1 + depth3D, y1 - depth3D);
	}
}
