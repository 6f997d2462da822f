package com.zenriro.common.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * This class handles drawing and styling lines.
 *
 * @see       com.zenriro.common.chart.Plotter
 * @see       com.zenriro.common.chart.PlotterComponent
 * @see       com.zenriro.common.chart.Axis
 */
public class LineStyle implements Serializable{
	/**
	 * Plain line.
	 */
	public static final int LINE_NORMAL	= 1;
	/**
	 * Dashed line.
	 */
	public static final int LINE_DASHED	= 2;
	/**
	 * Dotted line.
	 */
	public static final int LINE_DOTS		= 3;
	private int lineType;
	private int lineWidth;
	private Color color;

	/**
	 * Creates a new line style with normal line type, a width of 1 pixel and
	 * a black color.
	 */
	public LineStyle(){
		// Defaults match the full constructor's order of width, color, type: 1 pixel, black,
		// LINE_NORMAL.
		this(LINE_NORMAL, Color.black, 1);
	}

	/**
	 * Creates a new line style with normal line type and a width of 1 pixel in
	 * the specified color.
	 * @param	color	The color of the line.
	 */
	public LineStyle(Color color){
		this(LINE_NORMAL, color, 1);
	}
	/**
	 * Creates a new line style with the specified line type and a width of one
	 * pixel in the specified color.
	 * @param	color	The color of the line.
	 * @param	type	The type of the line.
	 */
	public LineStyle(Color color, int type){
		this(LINE_NORMAL, color, type);
	}
	/**
	 * Creates a new line style with a width of the specified pixels and a black
	 * color.
	 * @param	width	The width of the line.
	 */
	public LineStyle(int width){
		this(width, Color.black, LINE_NORMAL);
	}
	/**
	 * Creates a new line style with a width of the specified pixels in the
	 * specified color.
	 * @param	width	The width of the line.
	 * @param	color	The color of the line.
	 */
	public LineStyle(int width, Color color){
		this(width, color, LINE_NORMAL);
	}
	/**
	 * Creates a new line style with a width of the specified pixels and the
	 * specified type.
	 * @param	width	The width of the line.
	 * @param	type	The type of the line. 
	 */
	public LineStyle(int width, int type){
		this(width, Color.black, type);
	}
	/**
	 * Creates a new line style with a width of the specified pixels, the
	 * specified color and the specified type.
	 * @param	width	The width of the line.
	 * @param	color	The color of the line.
	 * @param	type	The type of the line. 
	 */
	public LineStyle(int width, Color color, int type){
		// Values are stored without checks. Width is clamped only when drawing, and any type other
		// than LINE_NORMAL or LINE_DOTS is drawn dashed.
		setType(type);
		setWidth(width);
		setColor(color);
	}
	/**
	 * Sets the line style type.
	 * @param	type	The type to set.
	 * @see			#getType()
	 */
	public void setType(int type){
		lineType = type;
	}
	/**
	 * Returns the line type.
	 * @return		The line type.
	 * @see			#setType(int)
	 */
	public int getType(){
		return lineType;
	}
	/**
	 * Returns the lines color.
	 * @return		The lines color.
	 * @see			#setColor(Color)
	 */
	public Color getColor(){
		return color;
	}
	/**
	 * Sets the lines color.
	 * @param	c		The color to set.
	 * @see			#getColor()
	 */
	public void setColor(Color c){
		color = c;
	}
	/**
	 * Returns the line width in pixels.
	 * @return		The line width in pixels.
	 */
	public int getWidth(){
		return lineWidth;
	}

	/**
	 * Sets the line width in pixels. Widths below one pixel are drawn with a
	 * width of one pixel.
	 * @param	width	The new line width in pixels.
	 */
	public void setWidth(int width){
		// Zero or negative widths are stored as given. drawSimpleLine raises them to 1 when
		// drawing.
		lineWidth = width;
	}
	/**
	 * Draws an arc. 
	 * @param	g			The graphis object to draw on.
	 * @param	x			The x coordinate of the arcs bounding rectangle.
	 * @param	y			The y coordinate of the arcs bounding rectangle.
	 * @param	width		The width of the arcs bounding rectangle.
	 * @param	height		The height of the arcs bounding rectangle.
	 * @param	startAngle	Specifies the start angle of the arc.
	 * @param	arcAngle	Specifies the angle of the arc.
	 */
	public void drawArc(Graphics g, int x, int y, int width, int height,
						int startAngle, int arcAngle){
		// Only the color applies to arcs. Line type and width are not used here.
		g.setColor(color);
		g.drawArc(x, y, width, height, startAngle, arcAngle);
	}
	/**
	 * Draws a closed polygon.
	 * @param	g 			The graphics context.
	 * @param	xPoints		A set of all x coordinates of the points that form
	 *						the polygon.
	 * @param	yPoints		A set of all y coordinates of the points that form
	 *						the polygon.
	 * @param	nPoints		The amount of points to draw.
	 * @see		#drawOpenPolygon(Graphics, int[], int[], int)
	 */
	public void drawPolygon(Graphics g, int[] xPoints, int[] yPoints,
							int nPoints){
		// nPoints must be at least 1, since index nPoints - 1 is read. The closing edge runs from
		// the last point back to the first.
		drawOpenPolygon(g, xPoints, yPoints, nPoints);
		draw(g, xPoints[0], yPoints[0], xPoints[nPoints - 1],
			yPoints[nPoints - 1]);
	}
	/**
	 * Draws an open polygon, that is a polygon without a border from its first
	 * to its last point.
	 * @param	g 			The graphics context.
	 * @param	xPoints		A set of all x coordinates of the points that form
	 *						the polygon.
	 * @param	yPoints		A set of all y coordinates of the points that form
	 *						the polygon.
	 * @param	nPoints		The amount of points to draw.
	 * @see		#drawPolygon(Graphics, int[], int[], int)
	 */
	public void drawOpenPolygon(Graphics g, int[] xPoints, int[] yPoints,
								int nPoints){
		// Draws nPoints - 1 segments, so fewer than two points draws nothing.
		for(int j = 1; j < nPoints; j++){
			draw(g, xPoints[j - 1], yPoints[j - 1], xPoints[j], yPoints[j]);
		}
	}
	/**
	 * Draws a solid line between the given points in the current color of the 
	 * specified graphics context, using the width of this line style.
	 * @param	g		The graphics context.
	 * @param	x1		The x coordinate of the first point.
	 * @param	y1		The y coordinate of the first point.
	 * @param	x2		The x coordinate of the second point.
	 * @param	y2		The y coordinate of the second point.
	 */
	public void drawSimpleLine(Graphics g, int x1, int y1, int x2, int y2){
		// Uses whatever color g already has. Callers such as draw set it first.
		int width = lineWidth;
		if(width < 1) width = 1;
		g.drawLine(x1, y1, x2, y2);
		if(width == 1) return;
		if(width > 1){
			// The extra lines are whole-pixel copies shifted along one axis. Lines flatter than 60
			// degrees are shifted vertically, steeper ones horizontally. If both points are equal,
			// hyp is 0, cos_a becomes NaN, every comparison fails and the horizontal shift stays.
			int dy = Math.abs(y2 - y1);
			int dx = Math.abs(x2 - x1);
			double hyp = Math.sqrt(dy * dy + dx * dx);
			double cos_a = dx / hyp;
			// Direction in which the additional lines are shifted
			int step_x = 1;
			int step_y = 0;
			// Less than 60 degrees
			if(cos_a > Math.cos(1.0471975511965976)){
				step_x = 0;
				step_y = 1;
			}
			// Less than 30 degrees
			if(cos_a > Math.cos(0.5235987755982988)){
				step_x = 0;
				step_y = 1;
			}
			// Add parallel lines alternately on both sides
			int sign = 1;
			int offset = 0;
			// Width n draws n lines in total, offset +1, -1, +2, -2 and so on. For example, width
			// 4 gives offsets 0, +1, -1, +2.
			for(int i = 2; i <= width; i++){
				if(sign == 1) offset++;
				g.drawLine(x1 + sign * step_x * offset, y1 + sign * step_y * offset,
						   x2 + sign * step_x * offset, y2 + sign * step_y * offset);
				sign *= -1;
			}
		}
	}
	/**
	 * Draws a line between the given points using the line type and color
	 * specified for this line style and in the specified graphics context.
	 * @param	g		The graphics context.
	 * @param	x1		The x coordinate of the first point.
	 * @param	y1		The y coordinate of the first point.
	 * @param	x2		The x coordinate of the second point.
	 * @param	y2		The y coordinate of the second point.
	 */
	public void drawLineWithStyle(Graphics g, int x1, int y1, int x2, int y2){
		if(lineType != LINE_NORMAL){
			// Dashed is 10 pixels on and 10 off. Dotted is 1 on and 5 off.
			int dash_length   = 10;
			int dash_distance = 10;
			if(lineType == LINE_DOTS){
				dash_length   =  1;
				dash_distance =  5;
			}
			int dy = Math.abs(y2 - y1);
			int dx = Math.abs(x2 - x1);
			double hyp = Math.sqrt(dy * dy + dx * dx);
			// A line without length has nothing to dash
			if(hyp == 0){
				drawSimpleLine(g, x1, y1, x2, y2);
				return;
			}
			double cos_a = dx / hyp;
			double sin_a = dy / hyp;
			int dir_x = 1;
			int dir_y = 1;
			if(x2 < x1) dir_x = -1;
			if(y2 < y1) dir_y = -1;

			int offset = 0;
			// This loop only leaves by return, so the final drawSimpleLine is reached only for
			// LINE_NORMAL. Each dash goes through drawSimpleLine, so the width applies to it.
			// Example: (0,0) to (30,0) dashed draws 0..10 and 20..30, then stops when start_x
			// reaches 40.
			do{
				// Get start and end of the current dash
				int end_y   = (int)(sin_a * (offset + dash_length)) * dir_y;
				int end_x   = (int)(cos_a * (offset + dash_length)) * dir_x;
				int start_y = (int)(sin_a * offset) * dir_y;
				int start_x = (int)(cos_a * offset) * dir_x;
				
				// Is the whole length covered ?
				if(dx < Math.abs(start_x) || dy < Math.abs(start_y)) return;
				
				// Ensure that the length does not exceed max point
				if(dx < Math.abs(end_x)){
					// The last dash is cut short at the end point rather than overshooting it.
					end_x = dx * dir_x;
				}
				if(dy < Math.abs(end_y)){
					end_y = dy * dir_y;
				}
				// Draw the line with an offset
				drawSimpleLine(g, x1 + start_x, y1 + start_y, x1 + end_x, y1 + end_y);
				offset += dash_length + dash_distance;
			}while(true);
		}
		drawSimpleLine(g, x1, y1, x2, y2);
	}
	/**
	 * Draws a border of the rectangle between the specified corners in the
	 * color of this line style. You must override this method to draw lines if
	 * you use your own line paintings.
	 * @param	g		The graphics context.
	 * @param	x1		The x coordinate of the first corner.
	 * @param	y1		The y coordinate of the first corner.
	 * @param	x2		The x coordinate of the opposite corner.
	 * @param	y2		The y coordinate of the opposite corner.
	 */
	public void drawRect(Graphics g, int x1, int y1, int x2, int y2){
		// Each edge starts at the x1/y1 corner, so dash patterns begin there.
		draw(g, x1, y1, x1, y2);
		draw(g, x1, y1, x2, y1);
		draw(g, x1, y2, x2, y2);
		draw(g, x2, y1, x2, y2);
	}
	/**
	 * Draws a line between the given points in the color of this line style.
	 * You must override this method to draw lines if you use your own line
	 * paintings.
	 * @param	g		The graphics context.
	 * @param	x1		The x coordinate of the first point.
	 * @param	y1		The y coordinate of the first point.
	 * @param	x2		The x coordinate of the second point.
	 * @param	y2		The y coordinate of the second point.
	 */
	public void draw(Graphics g, int x1, int y1, int x2, int y2){
		// Sets the color before drawing, since drawLineWithStyle and drawSimpleLine use the
		// context's current color.
		g.setColor(color);
		drawLineWithStyle(g, x1, y1, x2, y2);
	}

}
