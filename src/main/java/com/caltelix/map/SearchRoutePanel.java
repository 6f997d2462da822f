/*
 * Lets the user enter an ordered list of route points, resolve each one to a location through an
 * address search, set routing options, request a route and see the result. createContent builds a
 * scrolling GroupLayout column of the route-point editor, the options panel, the calculate button
 * bar and the result panel. The routePoints list is the shared state: adding, deleting, moving and
 * replacing points all change it and then call showPoints, which rebuilds the point rows and swap
 * buttons from it. Calculate requests and selections from the result panel reach this panel's
 * listeners as action events, and results come back through the setter methods.
 */
package com.caltelix.map;

import static javax.swing.GroupLayout.DEFAULT_SIZE;
import static javax.swing.GroupLayout.Alignment.LEADING;
import static javax.swing.GroupLayout.Alignment.TRAILING;

import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.util.Propertied;
import com.zenriro.logiweb.api.locate.LocationOut;
import com.zenriro.logiweb.api.route.RoutePointOut;
import com.zenriro.logiweb.api.route.TollByCountryOut;
import com.zenriro.logiweb.locate.JCountryChooser;
import com.caltelix.common.styled.StyledButton;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.TrivialFocusTraversalPolicy;
import com.caltelix.logiweb.common.ui.fx.JComboBoxPane;
import com.caltelix.logiweb.common.ui.fx.JSearchTextBox;
import com.caltelix.logiweb.common.ui.fx.SearchTextFieldEvent;
import com.caltelix.logiweb.common.ui.fx.SearchTextFieldEventListener;
import com.caltelix.map.marker.MarkerFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.util.Callback;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

public class SearchRoutePanel extends AbstractSearchPanel implements ActionListener {
	/**
	 * Loaded once in the static initializer and shared by every point row.
	 */
	static ImageIcon delPointIcon;
	static ImageIcon movePointIcon;

	static {
    	ClassLoader cl = SearchRoutePanel.class.getClassLoader();
    	movePointIcon = new ImageIcon(cl.getResource("com/caltelix/logiweb/common/ui/images/s/004_routenpunkte_tauschen.png"));
    	delPointIcon = new ImageIcon(cl.getResource("com/caltelix/logiweb/common/ui/images/s/005_routenpunkt_entfernen.png"));
	}

	/**
	 * Kept as fields so addMainComponent can append components after the layout's top-level groups
	 * are already set.
	 */
	private GroupLayout.ParallelGroup mainParallelGroupForHorizontalGroup;
	private GroupLayout.SequentialGroup mainSequentialGroupForVerticalGroup;

	private final String searchString = "";

    private List<RoutePoint> routePoints;
	private JPanel routePointsPanel;
	private JPanel optionsPanel;
	private JPanel points;
	private JPanel moveButtons;
	private JPanel routingResultPanel;

	public SearchRoutePanel(String titlekey) {
		super(titlekey);		
	}

	@Override
	public JComponent createContent() {
		JScrollPane viewScrollPane = new JScrollPane();
		viewScrollPane.setBorder(BorderFactory.createEmptyBorder());
		viewScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		viewScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		viewScrollPane.getVerticalScrollBar().setUnitIncrement(50);

        // A new search starts with two empty points whose mark codes are consecutive from 65;
        // resetContent restores the same pair.
        routePoints = new ArrayList<RoutePoint>();
    	routePoints.add(new RoutePoint(65));
    	routePoints.add(new RoutePoint(66));
		
		JPanel mainPanel = new JPanel();		
		mainPanel.setBackground(Color.white);
		viewScrollPane.setViewportView(mainPanel);
		
		GroupLayout mainPanelLayout = new GroupLayout(mainPanel);

		// try to incrementally build groups
		mainPanelLayout.setAutoCreateGaps(false);
		mainPanelLayout.setAutoCreateContainerGaps(false);
		// Hidden components take no space in the column.
		mainPanelLayout.setHonorsVisibility(true);
		
		mainPanel.setLayout(mainPanelLayout);
		mainParallelGroupForHorizontalGroup = mainPanelLayout.createParallelGroup(LEADING);
		mainPanelLayout.setHorizontalGroup(
			mainPanelLayout.createParallelGroup(LEADING)
			.addGroup(mainParallelGroupForHorizontalGroup)
		);
		
		mainSequentialGroupForVerticalGroup = mainPanelLayout.createSequentialGroup();
		mainPanelLayout.setVerticalGroup(
			mainPanelLayout.createParallelGroup(LEADING)
			.addGroup(mainSequentialGroupForVerticalGroup)
		);
		
		routePointsPanel = createRoutePointsPanel();
		addMainComponent(routePointsPanel, GroupLayout.PREFERRED_SIZE);
		addMainComponent(optionsPanel = new RoutingOptionsPanel(), GroupLayout.PREFERRED_SIZE);
		
		JPanel butPan = new JPanel(new BorderLayout());
		butPan.setBackground(StyledConstants.MAN_TAB_ACTIVE);
		butPan.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 1, 0, StyledConstants.MAN_BORDER_COLOR),
				BorderFactory.createEmptyBorder(7, 0, 10, 10)));

		// Before firing, the listener checks the points in order. The first point with no
		// location, or whose text no longer equals the text built from its last chosen location,
		// is searched instead, and the method returns. So one click resolves at most one point.
		// The calculate event, whose command is the panel title followed by "_calculate", fires
		// only when every point is resolved and its text is unchanged.
		final StyledButton calcRoute = new StyledButton("calculateRoute");
		calcRoute.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (RoutePoint rp : routePoints) {
					String searchString = rp.getSearch().getText();
					
					if (rp.location == null || (searchString != null && !searchString.equals(rp.locationString))) {
						rp.locate(searchString);
						return;
					}
				}
				
				if (calcRoute.isEnabled())
					if (e.getID() == ActionEvent.ACTION_PERFORMED)
						fireActionEvent(SearchRoutePanel.this, ActionEvent.ACTION_PERFORMED, getTitle() + "_calculate");
			}
		});
		butPan.add(calcRoute, BorderLayout.EAST);
		
		addMainComponent(butPan, GroupLayout.PREFERRED_SIZE);

		// The result panel reports selections to this panel, and actionPerformed passes them on to
		// this panel's listeners.
		routingResultPanel = new RoutingResultPanel();
		addMainComponent(routingResultPanel, DEFAULT_SIZE);
		((RoutingResultPanel) routingResultPanel).setSelectionListener(this);
		
		return viewScrollPane;
	}
	
	/**
	 * Each component spans the full width, trailing-aligned and growable to Short.MAX_VALUE, and
	 * is stacked below the one before it. A maxHeight of PREFERRED_SIZE keeps a section at its
	 * preferred height, while DEFAULT_SIZE lets it grow up to its own maximum, as the result panel
	 * does.
	 */
	private void addMainComponent(Component component, int maxHeight) {
		mainParallelGroupForHorizontalGroup.addComponent(component, TRAILING, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE);
		mainSequentialGroupForVerticalGroup.addComponent(component, DEFAULT_SIZE, DEFAULT_SIZE, maxHeight);	
	}
	
	public void setBusy() {
		((RoutingResultPanel) routingResultPanel).setBusy();
	}
	
	public void setRoutingResult(RoutePointOut[] routePoints, TollByCountryOut[] tollByCountry) {
		// Collects each point's location in list order, with null for points not yet resolved, so
		// the result panel gets one entry per current point.
		LocationOut[] mainRoutePointLocations = new LocationOut[this.routePoints.size()]; 
		int i = 0;
		for (RoutePoint rp : this.routePoints) {
			mainRoutePointLocations[i++] = rp.location;
		}
		
		((RoutingResultPanel) routingResultPanel).setRoutingResult(routePoints, tollByCountry, mainRoutePointLocations);
		revalidate();
		repaint();
	}

	/**
	 * Unlike setRoutingResult, this takes the main point locations from the caller rather than
	 * from the current points.
	 */
	public void setFoundRoutingResult(RoutePointOut[] routePoints, TollByCountryOut[] tollByCountry, LocationOut[] mainRoutePointLocations) {
		((RoutingResultPanel) routingResultPanel).setRoutingResult(routePoints, tollByCountry, mainRoutePointLocations);
		revalidate();
		repaint();
	}

	/**
	 * Only the point rows are rebuilt here; routePoints itself stays unchanged.
	 */
	public void setRouteEntries(ArrayList<ArrayList<LocationOut>> lastRoutes) {
		((RoutingResultPanel) routingResultPanel).setFoundResult(lastRoutes);
		showPoints();
		revalidate();
		repaint();
	}

	@Override
	public void resetContent() {
        routePoints.clear();
    	routePoints.add(new RoutePoint(65));
    	routePoints.add(new RoutePoint(66));
    	showPoints();
	}

	/**
	 * The start is always the first point and the end the last, so adding or moving points changes
	 * which rows these two methods fill.
	 */
	public void setRouteStart(LocationOut location) {
		RoutePoint rp = routePoints.get(0);
		rp.setSearchLocation(location);
	}
	
	public void setRouteEnd(LocationOut location) {
		RoutePoint rp = routePoints.get(routePoints.size() - 1);
		rp.setSearchLocation(location);
	}
	
	public int getRoutePointsSize() {
		return routePoints.size();
	}
	
	/**
	 * Replaces all points with one per location, marked with consecutive codes from 65 in list
	 * order; an empty list leaves no points.
	 */
	public void setRoutePoints(ArrayList<LocationOut> locations) {
		routePoints.clear();
		int markCode = 65;
		
		for (LocationOut location : locations) {
			RoutePoint rp = new RoutePoint((char)markCode++);
			rp.setSearchLocation(location);
			routePoints.add(rp);
		}
		
		showPoints();
	}
	
	/**
	 * Puts the rows and the swap buttons in separate vertical boxes side by side; the top border
	 * shifts the swap-button column 12 pixels down relative to the rows.
	 */
	private JPanel createRoutePointsPanel() {
        JPanel main = new JPanel(new BorderLayout());
		main.setBackground(StyledConstants.MAN_TAB_ACTIVE);
		main.setBorder(BorderFactory.createEmptyBorder(10, 4, 10, 10));

		points = new TransparentPanel();
        points.setLayout(new BoxLayout(points, BoxLayout.Y_AXIS));
        
        moveButtons = new TransparentPanel();
        moveButtons.setBorder(BorderFactory.createEmptyBorder(12, 2, 0, 0));
        moveButtons.setLayout(new BoxLayout(moveButtons, BoxLayout.Y_AXIS));
       
        showPoints();
    	
    	main.add(points, BorderLayout.CENTER);
    	main.add(moveButtons, BorderLayout.EAST);
    	
    	JPanel butPan = new TransparentPanel();
    	butPan.setLayout(new BorderLayout());
        final StyledButton addRoutePoint = new StyledButton("routeAddress.add");
        addRoutePoint.setEnabled(true);
        butPan.setBorder(BorderFactory.createEmptyBorder(7, 0, 0, 0));
        addRoutePoint.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The new point's mark code is one above the last point's, for example 67 after
				// points marked 65 and 66. The codes stay contiguous because deleting and swapping
				// both call remarkPoints.
				int lastMarkCode = routePoints.get(routePoints.size() - 1).getMarkCode();
				routePoints.add(new RoutePoint(lastMarkCode + 1));
				showPoints();
			}
        });
        butPan.add(addRoutePoint, BorderLayout.EAST);
        
        main.add(butPan, BorderLayout.PAGE_END);
    	
        return main;
	}
	
	/**
	 * Renumbers from 65 by list position, so after a delete or swap the marks again run without
	 * gaps in display order.
	 */
	private void remarkPoints() {
    	int markCode = 65;
    	for (RoutePoint rp : routePoints)
    		rp.setMarkCode(markCode++);		
	}
	
	/**
	 * Must follow every change to routePoints, because the panels hold the RoutePoint components
	 * themselves and only this method re-adds them in list order.
	 */
	private void showPoints() {
        List<Component> traversableComponents = new Vector<Component>(routePoints.size());

		points.removeAll();
        moveButtons.removeAll();
        
      	int c = routePoints.size();
    	for (int i = 0; i < c; i++) {
    		final RoutePoint rp = routePoints.get(i);
    		// Deleting is allowed only while more than two points exist, so the UI can never drop
    		// a route below a start and an end.
    		rp.getDelPoint().setEnabled(routePoints.size() > 2);
    		points.add(rp);
    		traversableComponents.add(rp.search);
    		
    		// Each point after the first gets one swap button, so n points give n-1 buttons; the
    		// button at i swaps points i-1 and i.
    		if (i > 0) {
                final int index = i;
                final RoutePoint prev = routePoints.get(i - 1);
                
    			StyledButton moveButton = new StyledButton(null);
        		moveButton.setPreferredSize(new Dimension(23, 23));
    			moveButton.setIcon(movePointIcon);
    			moveButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// index and prev are captured when the button is built, which stays
						// correct because showPoints rebuilds every button after each change.
						// Example: with [P0, P1, P2], the button for index 2 gives [P0, P2, P1],
						// and the points are then renumbered.
						routePoints.set(index - 1, rp);
						routePoints.set(index, prev);
						remarkPoints();
						showPoints();
					}
				});
    			moveButtons.add(moveButton);
    			moveButtons.add(javax.swing.Box.createRigidArea(new Dimension(0, 2)));
    		}
    	}
    	
    	// Tab moves only through the search boxes, in route order, and wraps within the points
    	// panel.
    	points.setFocusTraversalPolicy(new TrivialFocusTraversalPolicy(traversableComponents));
    	points.setFocusCycleRoot(true);
    	points.revalidate();
    	points.repaint();
    	moveButtons.revalidate();
    	moveButtons.repaint();
	}

	public String getSearchString() {
		return searchString;
	}
	
	/**
	 * Takes the options panel's options and fills in the locations of resolved points in route
	 * order. Unresolved points are left out, so the list can be shorter than the number of rows.
	 */
	public RoutingOptionsPanel.Options getOptions() {
    	RoutingOptionsPanel.Options options = ((RoutingOptionsPanel) optionsPanel).getOptions();
    	options.points = new ArrayList<LocationOut>();
		
		for (RoutePoint rp : routePoints)
			if (rp.location != null)
				options.points.add(rp.location);
		
		return options;
	}

	/**
	 * One row of the route editor: a mark label, a country chooser, the address search box and a
	 * delete button. It keeps the latest search results (locations), the chosen location, and the
	 * text built from that location (locationString), which the calculate button compares with the
	 * current text to detect edits.
	 */
	private class RoutePoint extends TransparentPanel implements Propertied {
		private char markCode;
		private final JSearchTextBox search;
        private final StyledButton delPoint;
        private final JComboBoxPane<JCountryChooser.CountryItem> countryChooser;
        private LocationOut[] locations = null;
        private String locationString = null;
        private LocationOut location = null;
		
		public RoutePoint(int markCode) {
			this.markCode = (char) markCode;
			setLayout(new GridBagLayout());
			GridBagConstraints gbc = new GridBagConstraints();
			
			// The label must be the first child, because setMarkCode finds it with
			// getComponent(0).
			add(new StyledLabel());
			setMarkCode(markCode);

        	List<JCountryChooser.CountryItem> itemList = new ArrayList<>();
    		JCountryChooser.CountryItem[] items = JCountryChooser.getDefaultData();
    		for (JCountryChooser.CountryItem item : items)
    			itemList.add(item);
    		countryChooser = new JComboBoxPane<JCountryChooser.CountryItem>
    			(itemList, new JComboBoxPane.DefaultToStringCallback(),
				new Callback<JCountryChooser.CountryItem, StringProperty>() {
					@Override
					public StringProperty call(JCountryChooser.CountryItem param) {
						// The chooser shows each country by its code; a null item maps to a null
						// property.
						return param != null ? new SimpleStringProperty(param.getCode()) : null;
					}					
				});
    		
    		// New rows default to the item for Locale.GERMANY until a chosen location sets another
    		// country.
    		countryChooser.setSelectedItem(JCountryChooser.CountryItem.getDefault(Locale.GERMANY));    		
            countryChooser.setMaximumSize(new java.awt.Dimension(50, 23));
            countryChooser.setMinimumSize(new java.awt.Dimension(50, 23));
            countryChooser.setPreferredSize(new java.awt.Dimension(50, 23));
            countryChooser.setPrefPopupWidth(200);
            add(countryChooser);

        	search = new JSearchTextBox();        	
            search.setSearchTextSticky(true);
            search.setPreferredSize(new java.awt.Dimension(190, 23));
            search.setMaximumSize(new java.awt.Dimension(380, 23));
            search.addSearchTextFieldEventListener(new SearchTextFieldEventListener() {				
				public void handleSearchTextFieldEvent(SearchTextFieldEvent event) {
					// Submitting text in the box starts a search at once, just as the calculate
					// button does for unresolved points.
					locate(event.getText());
				}
			});
            gbc.insets = new Insets(0, 2, 0, 0);
            gbc.fill = GridBagConstraints.HORIZONTAL;
            // Only the search box takes extra width; the same constraints are then reset to no
            // fill and zero weight for the delete button.
            gbc.weightx = 1;
            add(search, gbc);

    		delPoint = new StyledButton(null);
    		delPoint.setPreferredSize(new Dimension(23, 23));
            delPoint.setBorder(BorderFactory.createEmptyBorder());
            delPoint.setIcon(delPointIcon);
            delPoint.addActionListener(new ActionListener() {
            	public void actionPerformed(ActionEvent e) {
            		// Removes this row from the shared list, then renumbers and rebuilds;
            		// showPoints disables this button while only two points remain.
            		routePoints.remove(RoutePoint.this);
                	remarkPoints();
            		showPoints();
            	}
            });
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0;
            add(delPoint, gbc);
		}

		/**
		 * Searches the address in the selected country, stores the results in locations, and opens
		 * a popup on the search box only when at least one result is found. If a glass pane is
		 * found, it is shown with a wait cursor while the search runs, and the finally block hides
		 * it and restores the cursor even when the search throws.
		 */
		void locate(String address) {
            Component gp = Utilities.findGlassPane(SearchRoutePanel.this);
            Window w = SwingUtilities.windowForComponent(SearchRoutePanel.this);
            
            try {
  				if (gp != null) {
  					w.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  	  				gp.setVisible(true);
  	              	w.repaint();
  	              	w.getToolkit().sync();
  				}

  				locations = AddressSearch.search(countryChooser.getSelectedItem().getCode(), address);
  				
  				if (locations.length > 0) {
  					AddressSearchPopup popup = new AddressSearchPopup();
            		popup.setParent(search);
					popup.commandRequest(new ControlEvent(this));
  				}
  			} catch (ControlVetoException e) {
  				e.printStackTrace();
  			} finally {
  				if (gp != null) {
  					w.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  	  				gp.setVisible(false);
  	              	w.repaint();
  	              	w.getToolkit().sync();
  				}
            }
		}
		
		char getMarkCode() {
			return markCode;
		}
		
		/**
		 * Updates both the stored code and the label icon, which is drawn from the route-point
		 * image with the code's character as text.
		 */
		void setMarkCode(int markCode) {
			this.markCode = (char) markCode;
        	((JLabel) getComponent(0)).setIcon(
        		MarkerFactory.combineIconWithText("com/caltelix/common/styled/images/routenpunkt.png", String.valueOf(this.markCode), 10, 17));
		}

		public JSearchTextBox getSearch() {
			return search;
		}

		public StyledButton getDelPoint() {
			return delPoint;
		}
		
	    /**
	     * Exposes the latest search results under "SEARCH_RESULTS"; any other key yields null.
	     */
	    @Override
		public Object getValue(String key) {
        	switch (key) {
				case "SEARCH_RESULTS":
					return locations;
			}
        	
        	return null;
		}

		/**
		 * Only "ROUTE_POINT_LOCATION" is handled, and it sets the chosen location; other keys are
		 * ignored.
		 */
		@Override
		public void putValue(String key, Object value) {
        	switch (key) {
				case "ROUTE_POINT_LOCATION":
					setSearchLocation((LocationOut) value);
					break;
			}
			
		}

		/**
		 * Sets the chosen location, clears the stored search results and writes the built text
		 * into the box. The calculate check then treats the point as resolved until its text is
		 * edited. The country chooser follows the location's country code.
		 */
		public void setSearchLocation(LocationOut value) {
			location = value;
    		locations = null;
    		StringBuffer sb = new StringBuffer();
    		
    		// Example: city "City", street "Main St" and number "5" give "City, Main St 5"; empty
    		// or null parts are skipped.
    		addLocationPart(sb, location.getCity());
    		addLocationPart(sb, location.getStreet());
    		addLocationPart(sb, location.getStreetNumber(), false);
    		
    		locationString = sb.toString();
    		search.setText(locationString);

    		System.out.println("setSearchLocation: " + value.getCountryCode() + " " + locationString);
    		
    		countryChooser.setSelectedItem(new JCountryChooser.CountryItem(value.getCountryCode()));
		}
		
		private void addLocationPart(StringBuffer sb, String part) {
			addLocationPart(sb, part, true);
		}
		
		/**
		 * A separator is added only when text already comes before it, so a missing city gives
		 * "Main St 5" with no leading comma.
		 */
		private void addLocationPart(StringBuffer sb, String part, boolean withComma) {
			if (part != null && part.length() > 0) {
				if (sb.length() > 0)
					sb.append(withComma ? ", " : " ");
				
				sb.append(part);
			}
		}
	}

	/**
	 * Passes events on to this panel's listeners with the same source, id and command.
	 */
	public void actionPerformed(ActionEvent e) {
		fireActionEvent(e.getSource(), e.getID(), e.getActionCommand());
	}
}
