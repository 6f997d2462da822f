/*
 * Shows either a computed route or a list of previously found routes as a vertical stack of rows,
 * replacing whatever was shown before. setRoutingResult and setFoundResult each build a list of
 * row components and hand it to addResults, which clears the panel and stacks the rows top to
 * bottom; setBusy instead swaps in a single progress indicator. Route rows are a distance and time
 * header, lettered rows for main route points, numbered description items and an optional toll
 * summary. Found-route rows report clicks to the one listener set through setSelectionListener,
 * reading it at click time.
 */
package com.caltelix.map;

import com.zenriro.common.chart.TimeValue;
import com.zenriro.common.chart.Value;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.logiweb.api.locate.LocationOut;
import com.zenriro.logiweb.api.route.RoutePointOut;
import com.zenriro.logiweb.api.route.TollByCountryOut;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.fx.JProgressIndicator;
import com.caltelix.map.marker.MarkerFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

public class RoutingResultPanel extends JPanel {
	ImageIcon pointIcon = SwingBuilder.getImageIcon("com/caltelix/common/styled/images/routenpunkt.png"); 
	JScrollPane viewScrollPane = new JScrollPane();

    /**
     * Reused by every setBusy call; the constructor fixes its minimum and preferred size to 60 by
     * 60.
     */
    private final JProgressIndicator progress = new JProgressIndicator(false, "com/caltelix/map/progressindicator_sidebar.css");
    /**
     * Single receiver of found-route clicks; while null, clicks are ignored.
     */
    private ActionListener selectionListener;

	public RoutingResultPanel() {
		// The Y_AXIS BoxLayout stacks rows vertically; the row builders cap each row's maximum
		// height so rows stretch in width only.
		setLayout(new BoxLayout(this,  BoxLayout.Y_AXIS));
        setBackground(Color.white);

        progress.setMinimumSize(new Dimension(60, 60));
        progress.setPreferredSize(new Dimension(60, 60));
	}

    public void setBusy() {
        // Everything shown is removed, so a following setRoutingResult or setFoundResult must
        // rebuild all rows; revalidate and repaint are needed because the child list changed.
        removeAll();
        add(progress);
        revalidate();
        repaint();
    }
		
	/**
	 * Precondition: mainRoutePointLocations holds one location per route point of type 0, 1 or 2,
	 * in route order, or an ArrayIndexOutOfBoundsException is thrown. Null or empty routePoints
	 * leave the list empty, so the panel is just cleared and no toll info is shown even if
	 * tollByCountry is given.
	 */
	public void setRoutingResult(RoutePointOut[] routePoints, TollByCountryOut[] tollByCountry, LocationOut[] mainRoutePointLocations) {
		ArrayList<JComponent> resultItems = new ArrayList<JComponent>();

        if (routePoints != null && routePoints.length > 0) {
	        // The header takes its distance and duration from the last route point only.
	        resultItems.add(createRouteHeaderText(routePoints[routePoints.length-1].getTotalDistance(), routePoints[routePoints.length-1].getDuration()));	        
	
	        int i=0;
	        // Main route point marks start at char 65, so the first is 'A', the second 'B', and so
	        // on.
	        int markCode = 65;
        	// Index into mainRoutePointLocations; it advances only for main route points, not for
        	// every route point.
        	int mainRoutePointOrdinal=0;
	        for (RoutePointOut rp: routePoints) {
	        	// route point types 0, 1 and 2 mark main route points with their own location
	        	if (rp.getType() == 0 || rp.getType() == 1 || rp.getType() == 2) {
        			// The lettered row is added before that point's own description item, so it
        			// heads it.
        			resultItems.add(createMainRoutePointText(mainRoutePointLocations[mainRoutePointOrdinal++], (char)markCode));
        			markCode++;
	        	}
         	// Pre-increment numbers the description items from 1, counting every route point
         	// including the main ones.
         	resultItems.add(new RoutingDescriptionItem(rp,++i));
	        }

	        // Toll info, when present, is always the last row.
	        if (tollByCountry != null) {
	        	resultItems.add(createTollInfo(tollByCountry));
	        }
        }


        addResults(resultItems.toArray(new JComponent[0]));
	}

    /**
     * Each inner list is one route; its rows follow in list order below a single header. An empty
     * outer list shows only the header.
     */
    public void setFoundResult(ArrayList<ArrayList<LocationOut>> lastRoutes) {
        ArrayList<JComponent> resultItems = new ArrayList<JComponent>();

        resultItems.add(createFoundRoutesHeader());

        for(ArrayList<LocationOut> route: lastRoutes) {
            int c = route.size();
            for(int i=0; i<c; i++) {
                // The first row gets extra top padding, and the last gets the shaded bottom edge
                // and no trailing dash; a one-location route is both first and last.
                JPanel routePoint = createFoundRoutePointText(route.get(i),(i == 0), (i == route.size() -1));

                // Every row gets its own listener, but all rows of a route report the same route
                // list as the event source, so clicking any row selects the whole route.
                routePoint.addMouseListener(new MouseInputAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        ActionEvent ae = new ActionEvent(route, 0, "found_route_selected");
                        // selectionListener is read when the click happens, so a listener set
                        // after the rows were built still receives it.
                        if(selectionListener != null) {
                            selectionListener.actionPerformed(ae);
                        }
                    }
                });
                routePoint.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                resultItems.add(routePoint);
            }
        }

        addResults(resultItems.toArray(new JComponent[0]));
    }

    /**
     * Fixed at 350 by 45 so BoxLayout neither stretches nor shrinks it; being non-opaque, its
     * background colour is not painted.
     */
    public JPanel createFoundRoutesHeader() {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setBackground(StyledConstants.MAN_TAB_ACTIVE);
        panel.setLayout(new GridBagLayout());
        panel.setMinimumSize(new Dimension(350, 45));
        panel.setMaximumSize(new Dimension(350, 45));
        GridBagConstraints gCons = new GridBagConstraints();
        gCons.fill = GridBagConstraints.HORIZONTAL;
        gCons.insets.left = 10;
        gCons.insets.top = 10;
        gCons.insets.bottom = 10;

        JLabel foundRoutesHeader = new StyledLabel("lastSearchRoutes", new Font("Arial", Font.BOLD, 13));
        foundRoutesHeader.setAlignmentY(1f);

        gCons.gridy = 0;
        gCons.weightx = 1.0;
        gCons.weighty = 1.0;
        gCons.gridheight = 1;
        panel.add(foundRoutesHeader, gCons);

        panel.setAlignmentX (0f);        
        return panel;
    }

	/**
	 * Replaces every current row; each item gets alignmentX 0 because BoxLayout lines children up
	 * by that value, and mixed values would shift rows sideways.
	 */
	public void addResults(JComponent[] resultItems) {
		removeAll();
		for (JComponent c:resultItems) {
			c.setAlignmentX(0f);
			// The 0f is passed as a layout constraint object, which BoxLayout does not use, so the
			// items stack top to bottom in array order.
			add(c,0f);
		}
		revalidate();
		repaint();
	}

    private JPanel createRouteHeaderText(int km, int seconds) {
        JPanel header = new TransparentPanel(){
            @Override 
            public Dimension getMaximumSize() {
            	Dimension maxSize = super.getMaximumSize();
            	maxSize.height = getPreferredSize().height;
            	return maxSize;
            }
            
        };
        header.setBorder(BorderFactory.createEmptyBorder(7,7,7,7));
        header.setLayout(new BorderLayout());
        StyledLabel headerLabel= new StyledLabel("routing.calculatedRoute", StyledConstants.MAN_REGULAR_FONT_BOLD);
        header.add(headerLabel, BorderLayout.PAGE_START);
        
        // km is divided by 1000 with integer division, so 12345 shows as 12 and anything below
        // 1000 shows as 0.
        JLabel infoLabel = new JLabel(km/1000 + " km - "+ TimeValue.printTimeA(seconds, true, false, false));
        infoLabel.setFont(StyledConstants.MAN_REGULAR_FONT);

        header.add(infoLabel, BorderLayout.CENTER);
        return header;
    }

    private JPanel createFoundRoutePointText(LocationOut location, boolean startOfRoute, final boolean endOfRoute) {
        JPanel text = new JPanel() {
            @Override
            public Dimension getMaximumSize() {
                Dimension maxSize = super.getMaximumSize();
                maxSize.height = getPreferredSize().height;
                return maxSize;
            }

            @Override
            public void paintComponent(Graphics g) {
                if (endOfRoute) {
                    Graphics2D g2 = (Graphics2D) g;
                    g2.setPaint(Color.white);
                    // The panel is non-opaque, so white is filled from y 1 before the children
                    // paint; then the last 8 pixels get a gradient from alpha 0 to alpha 14, and a
                    // border line closes the last pixel row.
                    g2.fillRect(0, 1, getWidth(), getHeight());
                    super.paintComponent(g);
                    g2.setPaint(new GradientPaint(0, getHeight() - 8, new Color(48, 60, 73, 0), 0, getHeight(), new Color(48, 60, 73, 14)));
                    g2.fillRect(0, getHeight() - 8, getWidth(), getHeight());
                    g2.setPaint(StyledConstants.MAN_BORDER_COLOR);
                    g2.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
                } else {
                    super.paintComponent(g);
                }
            }
        };
        // Top padding is 5 only on the first row; bottom padding is 10 on the last row and 2
        // otherwise, so the rows of one route read as a block.
        text.setBorder(BorderFactory.createEmptyBorder(startOfRoute ? 5 : 0, 10, endOfRoute ? 10 : 2, 20));
        text.setLayout(new BorderLayout());
        text.setBackground(StyledConstants.MAN_TAB_ACTIVE);
        text.setOpaque(false);

        // The street, number and comma are included only when the street is not the empty string,
        // and every row but the last ends with " -"; street Ring, number 3, zip 1000, city Town
        // give "Ring 3, 1000 Town -".
        JLabel locLabel = new JLabel((!location.getStreet().equals("") ? (location.getStreet() + " " + location.getStreetNumber() + ", ") : "")
                + location.getZipCode() + " " + location.getCity() + (endOfRoute ? "" : " -"));
        locLabel.setFont(StyledConstants.MAN_REGULAR_FONT);
        text.add(locLabel, BorderLayout.PAGE_START);

        return text;
    }

    private JPanel createMainRoutePointText(LocationOut location, char markCode) {
        JPanel text = new JPanel(){
            @Override 
            public Dimension getMaximumSize() {
            	Dimension maxSize = super.getMaximumSize();
            	maxSize.height = getPreferredSize().height;
            	return maxSize;
            }        
        };
	    text.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 7));
	    text.setBackground(StyledConstants.MAN_TAB_ACTIVE);
	    text.setLayout(new BorderLayout());

        // MarkerFactory draws the mark letter onto the route point icon; the text shows only the
        // city and country code.
        JLabel locLabel = new JLabel(location.getCity() + ", " + location.getCountryCode(), MarkerFactory.combineIconWithText("com/caltelix/common/styled/images/routenpunkt.png", String.valueOf(markCode), 10, 17), SwingConstants.LEFT);
        locLabel.setFont(StyledConstants.MAN_REGULAR_FONT_BOLD);
        text.add(locLabel, BorderLayout.PAGE_START);
        
    	return text;
    }
    
    private JPanel createTollInfo(TollByCountryOut[] tollByCountry) {
    	// Thin bar painted like a split pane divider; it is the first child of the toll block, so
    	// it sits between the route rows and the toll lines.
    	JPanel splitPaneFake = new JPanel() {
    		protected void paintComponent(java.awt.Graphics g) {
    			Graphics2D g2d = (Graphics2D)g;

    			Color backgroundColor = StyledConstants.MAN_BACKGROUND_COLOR;
    			Color borderColor = StyledConstants.MAN_BORDER_COLOR;
    			
    		    Dimension dim = getSize();

    		    g2d.setColor(backgroundColor);
    		    // Fills inside the 1 pixel border, then draws the border over the full size.
    		    g2d.fillRect(1, 1, dim.width-1, dim.height-1);

    		    g2d.setColor(borderColor);
    		    g2d.drawRect(0, 0, dim.width-1, dim.height-1);

    		    // Two short grip lines are drawn at the centre, horizontally when the bar is wider
    		    // than tall, as it is with the forced height of 7.
    		    if (dim.width > dim.height) {
    		    	int centerx = dim.width/2;
    			    g2d.drawLine(0+centerx-3,  2, 0+centerx+4, 2);    		 
    			    g2d.drawLine(0+centerx-3,  4, 0+centerx+4, 4);
    		    } else {
    		    	int centery = dim.height/2;
    			    g2d.drawLine(2, 0+centery-3, 2, 0+centery+4);    		 
    			    g2d.drawLine(4, 0+centery-3, 4, 0+centery+4);
    		    }
    		}

    		@Override 
            public Dimension getPreferredSize() {
            	Dimension size = super.getPreferredSize();
            	// Preferred height is forced to 7 pixels; the width is left to the layout.
            	size.height = 7;
            	return size;
            }

    	};
    	
    	
    	JPanel info = new TransparentPanel(){
            @Override 
            public Dimension getMaximumSize() {
            	Dimension maxSize = super.getMaximumSize();
            	maxSize.height = getPreferredSize().height;
            	return maxSize;
            }
    	};
        info.setBorder(BorderFactory.createEmptyBorder(7, 0, 7, 0));
        info.setLayout(new BoxLayout(info, BoxLayout.Y_AXIS));
        info.add(splitPaneFake);

        double totalToll = 0;
        // The total sums road and extra toll over all countries; an empty array gives 0 and no
        // country rows. Example: entries 10.5 + 2 and 3 + 0 give 15.5.
        for (TollByCountryOut toll: tollByCountry) {
        	totalToll += toll.getRoadToll() + toll.getExtraToll();
        }
        
        JPanel text = new TransparentPanel();
        text.setBorder(BorderFactory.createEmptyBorder(7, 7, 0, 7));
        text.setLayout(new BorderLayout());
        text.add(new StyledLabel("routing.calculatedToll", StyledConstants.MAN_REGULAR_FONT_BOLD), BorderLayout.WEST);
        
        JLabel tollLabel = new JLabel(Value.printDecimal(totalToll, 2) + " EUR");
        tollLabel.setFont(StyledConstants.MAN_REGULAR_FONT_BOLD);
        text.add(tollLabel, BorderLayout.EAST);
        info.add(text);

        for (TollByCountryOut toll: tollByCountry) {
            JPanel countryToll = new TransparentPanel();
            countryToll.setBorder(BorderFactory.createEmptyBorder(7, 7, 0, 7));
            countryToll.setLayout(new BorderLayout());
            // Alignment 2 is SwingConstants.LEFT.
            JLabel countryLabel = new JLabel(toll.getCountryCode(), 2);
            countryLabel.setFont(StyledConstants.MAN_REGULAR_FONT);
            JLabel distanceLabel = new JLabel(toll.getDistance()+ "km");
            distanceLabel.setFont(StyledConstants.MAN_REGULAR_FONT);
        	JLabel tollValueLabel = new JLabel(Value.printDecimal(toll.getRoadToll() + toll.getExtraToll(), 2) + " EUR");
            tollValueLabel.setFont(StyledConstants.MAN_REGULAR_FONT);
            // Each country row shows the code on top, the distance on the left and that country's
            // road plus extra toll on the right.
            countryToll.add(countryLabel, BorderLayout.PAGE_START);
            countryToll.add(distanceLabel, BorderLayout.WEST);
            countryToll.add(tollValueLabel, BorderLayout.EAST);
            info.add(countryToll);
        }
        return info;
    }

    /**
     * Replaces any earlier listener; rows that are already built use the new one because they read
     * the field at click time.
     */
    public void setSelectionListener(ActionListener selectionListener) {
        this.selectionListener = selectionListener;
    }
}
