package com.zenriro.common.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class handles drawing in a <code>PieChart</code>.
 *
 * @see       com.zenriro.common.chart.PlotterComponent
 * @see       com.zenriro.common.chart.Plotter
 * @see       com.zenriro.common.chart.PieChart
 */
public class PiePlotter extends PlotterComponent{
	/**
	 * Don't paint the value.
	 */
	public static final int NONE = -1;
	/**
	 * Paint the values itself.
	 */
	public static final int VALUE = 0;
	/**
	 * Paint the percentage of a value. This means the value * 100 / sum.
	 */
	public static final int PERCENTAGE = 2;
	private int paintValueType = NONE;
	private Color paintValueColor = Color.black;
	private Font paintValueFont = Chart.getDefaultMediumFont();
	private int paintValueDecimalDigits = 2;
	/**
	 * Holds the label rectangles painted in the current plot pass. It is cleared at the start and
	 * end of plot, so it never carries over between paints.
	 */
	private ArrayList labelAreas = new ArrayList();

	/**
	 * Specifies whether to display the value of each item inside the chart
	 * or not.
	 * @param	paintValueType	Specifies what to paint: <code>NONE</code> does
	 *							not paint the value, <code>VALUE</code> paints
	 *							the value itself and <code>PERCENTAGE</code>
	 *							paints the percentage of this value compared to
	 *							the sum. The default is set to <code>NONE</code>.
	 * @param	c				The color to be used to draw the values.
	 * @param	decimalDigits	The amount of decimal digits to display if
	 *							<code>VALUE</code> is used.
	 * @see		#getPaintValues()
	 */
	public void setPaintValues(int paintValueType, Color c, int decimalDigits){
		this.paintValueType = paintValueType;
		this.paintValueColor = c;
		this.paintValueDecimalDigits = decimalDigits;
	}
	/**
	 * Returns what is displayed for each item.
	 * @return		<code>NONE</code>, <code>VALUE</code> or
	 *				<code>PERCENTAGE</code>
	 * @see			#setPaintValues(int, Color, int)
	 */
	public int getPaintValues(){
		return paintValueType;
	}
	/**
	 * Updates the ui of this component.
	 */
	public void updateUI(){
		super.updateUI();
		// Refetches the default font so a UI change also changes the label font.
		paintValueFont = Chart.getDefaultMediumFont();
	}
	/**
	 * Implements the plot method for plotting a Pie chart. This method is
	 * overridden.
	 */
	public void plot(Graphics g, ValueArray valueArray, Rectangle area,
					 Point origin){
		int depth3d = 0;
		ValueList[] valueLists = valueArray.getValueLists();
		// Only exactly one value list is drawn. No lists or several lists draw nothing.
		if(valueLists.length == 0 || valueLists.length > 1) return;
		int x, y, width, height, arc, arc_l, arc_r, angle, x1, y1, x2, y2;
		int offset_x, offset_y, center_x, center_y;
		boolean left;
		Value value;
		String s;
		Value largest;
		// Values' list
		ValueList values;

		labelAreas.clear();
		for(int i = 0; i < valueLists.length; i++){
			// Offsets for X/Y
			offset_x = area.width / 6;
			offset_y = area.height / 6;

			// Size of the pie
			x      = area.x + offset_x;
			y      = area.y + offset_y;
			width  = area.width - 2 * offset_x;
			height = area.height - 2 * offset_y - depth3d;

			// Center of the pie
			center_x = x + width / 2;
			center_y = y + height / 2;

			// Calc percentage for each value
			valueLists[i].calcPercentage();

			// Init for successive painting
			arc_l = 90;
			arc_r = 90;
			// getLargest removes the value it returns, hence it works on clones here.
			values = (ValueList)valueLists[i].clone();
			left = true;
			largest = getLargest((ValueList)values.clone());
			// An empty list has no largest value and draws nothing.
			if(largest == null) continue;
			// Rotate the pie depending on the size of the largest value
			if(largest.getPercentage() >= 50.0){
				arc_l = 0;
				arc_r = 0;
			}else if(largest.getPercentage() >= 30.0){
				arc_l = 180;
				arc_r = 180;
				left  = false;
			}

			// Paint the pie
			while(values.size() > 0){
				// Get biggest value from value-list
				value = getLargest(values);
				if(value == null) break;
				// Slices go from largest to smallest, alternating sides. Example: 25% becomes 90
				// degrees.
				angle = (int)Math.round(3.6 * value.getPercentage());
				if(left){
					arc = arc_l;
					arc_l += angle;
				}else{
					arc = arc_r;
					angle *= -1;
					arc_r += angle;
					// Right-side slices grow clockwise with negative angles. arc_r is brought back
					// above 0, so -40 becomes 320.
					if(arc_r < 0) arc_r += 360;
				}
				// Paint filled arc
				g.setColor(value.getColor());
				g.fillArc(x, y, width, height, arc, angle);
				g.setColor(Color.black);
				g.drawArc(x, y, width, height, arc, angle);
				// Draw connection lines from/to the center
				x1 = (int)calcCircleX(width, arc);
				y1 = (int)calcCircleY(height, arc);
				x2 = (int)calcCircleX(width, arc + angle);
				y2 = (int)calcCircleY(height, arc + angle);
				g.drawLine(center_x, center_y, center_x + x1, center_y - y1);
				g.drawLine(center_x, center_y, center_x + x2, center_y - y2);

				// Toggle parameter
				left = !left;
				
				// Paint value
				if(paintValueType == NONE) continue;
				s = null;
				if(paintValueType == VALUE){
					s = value.printDecimal(paintValueDecimalDigits,
										   valueLists[i].getMeasurement());
				}else if(paintValueType == PERCENTAGE){
					s = value.printPercentage();
				}else continue;
				// Anchors the label at the slice's middle angle. angle is negative on the right
				// side, so arc + angle / 2 is still inside the slice.
				drawString(g, center_x, center_y, width, height,
						   arc + angle / 2, depth3d, s, paintValueFont,
						   paintValueColor); 
			}
		}
		// Clear rectangle cache
		labelAreas.clear();
	}
	// Calc coordinate on circle
	protected double calcCircleX(double width, double angle){
		// Point on the ellipse for an angle in degrees. Example: width 400 at 60 degrees gives
		// 100.
		return width / 2.0 * Math.cos(Math.PI * angle / 180.0);
	}
	protected double calcCircleY(double height, double angle){
		return height / 2.0 * Math.sin(Math.PI * angle / 180.0);
	}
	// Draws a given String next to the pie, avoiding already painted labels
	protected void drawString(Graphics g, int cx, int cy, int w, int h, int a,
							  int d3D, String s, Font f, Color c){
		// Empty or null text paints nothing and reserves no area.
		if(s == null || s.length() == 0) return;
		g.setColor(c);
		g.setFont(f);
		int x, y, a_o, a_step, rect_gap;
		Rectangle rect, intersection, tmp_rect;
		FontMetrics fm;
		fm = g.getFontMetrics();
		
		// Get size of paint-rectangle
		rect = new Rectangle(fm.stringWidth(s), fm.getAscent() + fm.getDescent());
		
		// Initialisation
		rect_gap = 1;
		a_step = 3;
		a_o = 0;
		// Tries positions around the anchor angle: a_o runs 0, 3, -3, 6, -6, and so on, stopping
		// at 180. If nothing is free, the label is drawn at the last tried position.
		do{				
			// Get angle x/y coordinates
			x = cx + (int)calcCircleX(w, a + a_o);
			y = cy - (int)calcCircleY(h, a + a_o);
			// Ensure that the string is not touching the circle
			if(x == cx) x -= 4;
			else if(x < cx) x -= (int)rect.getWidth() + 4;
			else x += 4;
			if(y == cy);
			else if(y > cy) y += fm.getAscent() + d3D + 2;
			else y -= fm.getDescent() + 2;
			// Set position to rectangle
			rect.setLocation(x, y);
			// For each angle, first shift by the overlap height plus rect_gap, then jump past the
			// blocking rectangle, and only then move to the next angle.
			tmp_rect = null;
			// Is there already a painted rectangle there ?
			if((tmp_rect = getIntersection(rect)) != null && a_o < 360){
				// Intersection Rectangle
				intersection = tmp_rect.intersection(rect);
				// Align y position
				if(y == cy){
					// Beginning from y -> add the intersection
					if(intersection.getY() == rect.getY()){
						rect.setLocation(x, y + (int)intersection.getHeight() +
								 rect_gap);
					// End from y -> subtract Intersection
					}else{
						rect.setLocation(x, y - (int)intersection.getHeight() -
										 rect_gap);
					}
					// Is there a further intersection ?
					if(getIntersection(rect) != null || !isRectVisible(rect)){
						// Align y position
						// Beginning from y -> move below the
						// intersecting rectangle
						if(intersection.getY() == rect.getY()){
							rect.setLocation(x, (int)tmp_rect.getY() + 
											 (int)tmp_rect.getHeight() +
											 rect_gap);
						// End from y -> move above the intersecting rectangle
						}else{
							rect.setLocation(x, (int)tmp_rect.getY() -
											 (int)rect.getHeight() -
											 rect_gap);
						}
						// Is there a further intersection ?
						if(getIntersection(rect) != null || !isRectVisible(rect)){
							// Move to another angle, alternating between
							// both sides
							if(a_o > 0) a_o = -a_o;
							else a_o = -a_o + a_step;
							if(a_o >= 180) break;
						}else break;
					}else break;
				// Value above the center
				}else if(y < cy){
					// Beginning from y -> move above the
					// intersecting rectangle
					if(intersection.getY() == rect.getY()){
						rect.setLocation(x, (int)tmp_rect.getY() -
										 (int)rect.getHeight() - rect_gap);
					// End from y -> subtract Intersection for painting 
					}else{
						rect.setLocation(x, y - (int)intersection.getHeight() -
										 rect_gap);
					}
					// Is there a further intersection ?				
					if(getIntersection(rect) != null || !isRectVisible(rect)){
						// Move to another angle, alternating between
						// both sides
						if(a_o > 0) a_o = -a_o;
						else a_o = -a_o + a_step;
						if(a_o >= 180) break;
					}else break;
				// Value below the center
				}else{
					// Move string to the bottom of the intersection
					if(intersection.getY() != rect.getY()){
						rect.setLocation(x, (int)tmp_rect.getY() +
										 (int)tmp_rect.getHeight() +
										 rect_gap);
					// Beginning from y -> add the intersection
					}else{
						rect.setLocation(x, y + (int)intersection.getHeight() +
										 rect_gap);
					}
					// Is there a further intersection ?
					if(getIntersection(rect) != null || !isRectVisible(rect)){
						// Move to another angle, alternating between
						// both sides
						if(a_o > 0) a_o = -a_o;
						else a_o = -a_o + a_step;
						if(a_o >= 180) break;
					}else break;
				}
			}else break;
		}while(true);
		// Paint String
		g.drawString(s, (int)rect.getX(), (int)rect.getY());
		// Add position to rectangle list
		labelAreas.add(rect);
	}
	// Returns an existing rectangle that intersects rect.
	protected Rectangle getIntersection(Rectangle r){
		Rectangle rect;
		Iterator i = labelAreas.iterator();
		while(i.hasNext()){
			rect = (Rectangle)i.next();
			// Returns the first overlapping label in painting order, or null.
			if(rect.intersects(r)) return rect;
		}
		return null;
	}
	/**
	 * Detects if a rectangle is visible on the background.
	 * @param	r	The rectangle to detect. 
	 */
	protected boolean isRectVisible(Rectangle r){
		// A position is usable only if this component's bounds fully contain it.
		return getBounds().contains(r);
	}
	// Removes and returns the biggest Value of the list
	private Value getLargest(ValueList list){
		// Ties go to the first value, since the test is strictly greater than. If every value is
		// NaN, the first element is removed. An empty list gives null.
		double max = Double.NEGATIVE_INFINITY, d;
		int index = -1, i;
		Value v;

		for(i = 0; i < list.size(); i++){
			v = list.getValue(i);
			if((d = v.getValue()) > max){
				max = d;
				index = i;
			}
		}
		if(index >= 0) return (Value)list.remove(index);
		if(list.size() == 0) return null;
		return (Value)list.remove(0);
	}

}
