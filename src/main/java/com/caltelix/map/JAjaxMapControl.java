/*
 * Builds a map screen that combines a vehicle group tree, a web map (JAjaxMap), a card-switched
 * side panel for route history, address search and route finding, and detail and message stream
 * views. Tree selections, select-panel choices and periodic ticks queue background Runnables on
 * ExecutorThreadPool; these query the Api and push markers onto the map. UI callbacks and pool
 * threads both read and write the cached marker arrays, the filters and the showRouteHistory flag.
 * The constructor wires only the Api, MapBridge and the periodic caller, and lazyInitialize must
 * run before most other methods because it creates the map, the panels, selectPanel and
 * vehicleGroupTree. Recent addresses and routes are kept in Settings as semicolon-separated
 * strings, written by locationToString and read back by getLocation.
 */
package com.caltelix.map;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swingx.JPeriodicCallerSettingsTab;
import com.zenriro.common.swingx.ParameterControlAction;
import com.zenriro.common.swingx.call.PeriodicSwingCaller;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlListener;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.ApiUtilities;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.CompanyOut;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.MessageFilter;
import com.zenriro.logiweb.api.fleet.MessageFilterAND;
import com.zenriro.logiweb.api.fleet.MessageFilterBySendDate;
import com.zenriro.logiweb.api.fleet.MessageFilterByVehicleId;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.api.fleet.VehicleFilter;
import com.zenriro.logiweb.api.fleet.VehicleFilterByVehicleGroupId;
import com.zenriro.logiweb.api.fleet.VehicleFilterOR;
import com.zenriro.logiweb.api.fleet.VehicleGroupOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.api.locate.CountryOut;
import com.zenriro.logiweb.api.locate.LocationOut;
import com.zenriro.logiweb.api.locate.PositionIn;
import com.zenriro.logiweb.api.locate.PositionOut;
import com.zenriro.logiweb.api.route.ApiRoute;
import com.zenriro.logiweb.api.route.RouteIn;
import com.zenriro.logiweb.api.route.RouteLineOut;
import com.zenriro.logiweb.api.route.RouteOut;
import com.zenriro.logiweb.api.route.RoutePointOut;
import com.zenriro.logiweb.api.route.StopOffPointIn;
import com.zenriro.logiweb.api_internal.main.Property;
import com.zenriro.logiweb.fleet.IVehicleGroupTreeListener;
import com.zenriro.logiweb.fleet.JRefresherPanel;
import com.zenriro.logiweb.fleet.JVehicleGroupTreeControl;
import com.caltelix.common.styled.ContentPane;
import com.caltelix.common.styled.StyledBackgroundPanel;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledPanelBorder;
import com.caltelix.common.styled.StyledTitle;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.common.styled.info.DetailInfosControl;
import com.caltelix.common.styled.info.MessageStreamControl;
import com.caltelix.common.styled.toolbar.StyledToolBar;
import com.caltelix.common.styled.tree.VehicleTree;
import com.caltelix.logiweb.common.ui.fx.FXRunnable;
import com.caltelix.logiweb.common.ui.fx.JSelectPanel;
import com.caltelix.logiweb.common.ui.fx.SelectEvent;
import com.caltelix.logiweb.common.ui.fx.SelectEventListener;
import com.caltelix.map.marker.AddressMarker;
import com.caltelix.map.marker.Marker;
import com.caltelix.map.marker.MarkerFactory;
import com.caltelix.map.marker.MultiMarker;
import com.caltelix.textmessaging.ui.VCLShMessageComposerDialog;
import com.caltelix.utils.ExecutorThreadPool;

import java.awt.BorderLayout;
import java.awt.CardLayout;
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
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.TooManyListenersException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javafx.beans.value.ChangeListener;
import javafx.concurrent.Worker;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.border.DropShadowBorder;

/**
 * The map control
 */
public class JAjaxMapControl extends ContentPane implements IVehicleGroupTreeListener {

	/**
	 * Resource key used in lazyInitialize to look up which select-panel entries the user is
	 * authorized to see.
	 */
	private static final String SELECTION_TOOLBAR_KEY = "mapSelectionToolbar";

	/**
	 * Prefix shared by this control, MainContentPaneContainer, the toolbar and the refresh button
	 * created in lazyInitialize.
	 */
	private static final String COMMAND_PREFIX = "ajaxmap";

	/** logger for log4j **/
	private static final Logger logger = Logger.getLogger(JAjaxMapControl.class);

	public static final int MAP_TIMEOUT_IN_SEC = 5;
	/**
	 * The order is significant: index 0 is route history, 1 is address search and 2 is route
	 * finding. The same strings serve as CardLayout keys in rightPanel and are compared with the
	 * ids that selectPanel reports.
	 */
	final String[] SELECTION_TAB_IDS = { "routeHistory", "searchAddress", "findRoute", };
	
	/** the vehicle group tree control **/
	private volatile JVehicleGroupTreeControl vehicleGroupTree = null;

	/** the message stream view **/
	private volatile MessageStreamControl messageStreamView;

	/** the detail info view **/
	private volatile DetailInfosControl detailInfosView;

	/** the api for communication between UI and server **/
	private volatile Api api;

	/** the map **/
	private volatile JAjaxMap map;
	
	/**
	 * Passed to JAjaxMap. Its only job is to make rightPanel visible.
	 */
	private EventHandler<MouseEvent> showSubwindowHandler;
	
	/**
	 * Created in the constructor with this control and handed to JAjaxMap in lazyInitialize.
	 */
	private volatile MapBridge mapBridge;

	/**
	 * These containers stay null until lazyInitialize builds the layout.
	 */
	private JPanel topContainer;
	private JPanel mainContentContainer;
	private JSelectPanel selectPanel;
	private JPanel rightPanel;
	/**
	 * Holds the map in its center and rightPanel on its east side.
	 */
	private final TransparentPanel mapPanel = new TransparentPanel();
	
	/**
	 * Created in lazyInitialize. calculateRoute and searchAddresses synchronize on these panels,
	 * so they must exist before either job runs.
	 */
	private RouteHistoryPanel routeHistoryPanel = null;
	private SearchAddressPanel searchAddressPanel = null;
	private SearchRoutePanel searchRoutePanel = null;

	/**
	 * The last object passed to initVehicleFilter. A CompanyOut, VehicleGroupOut or VehicleOut
	 * narrows route history to that selection, and any other value, including null, selects all
	 * vehicles.
	 */
	protected Object vehicleDataFilter = null;

	/**
	 * Holds one filter per vehicle that supports route history, built by
	 * initRouteHistoryVehicleFilter. showVehicleHistory combines each entry with
	 * routeHistoryDateFilter.
	 */
	private MessageFilter[] routeHistoryVehicleFilter;

	/**
	 * The send-date window for history queries. It is set either from the panel's start and end
	 * dates or from an hour count supplied by the map's route history callable.
	 */
	private MessageFilterBySendDate routeHistoryDateFilter;

	/**
	 * Set only by the map's route history callable. While true, periodic vehicle refreshes are
	 * skipped and initVehicleFilter reruns the history job.
	 */
	private boolean showRouteHistory;

	/**
	 * Markers from the last address search. They are kept so that reselecting the address tab
	 * redraws them without searching again, and they are dropped on CLOSE or when the tab is
	 * deselected.
	 */
	private AddressMarker[] addressMarkers;

	/**
	 * Marker of the last calculated route, redrawn when the route tab is reselected. It is set to
	 * null on CLOSE.
	 */
	private MultiMarker routeMarker;

	/**
	 * One marker per vehicle filter. selectPanelSelected treats null as "nothing cached" and
	 * refreshes vehicles instead, and deselectRouteCheckBoxes resets it.
	 */
	private MultiMarker[] vehicleHistoryMarkers;
	
	/**
	 * These jobs wrap private methods so they can be handed to ExecutorThreadPool and kept off the
	 * Swing event thread.
	 */
	private final Runnable routeHistoryJob = new Runnable() {
		@Override
		public void run() {
			showVehicleHistory();
		}
	};

	private final Runnable searchAddressesJob = new Runnable() {
		@Override
		public void run() {
			searchAddresses();
		}
	};
    
    private final Runnable calculateRouteJob = new Runnable() {
		@Override
		public void run() {
			calculateRoute();
		}
	};
    
    /**
     * The Runnable built here reads lock, updateClientObjectsJobRunning and map only when it runs,
     * so it does not matter that those fields are declared further down.
     */
    private final Runnable updateClientObjectsJob = getUpdateClientObjectsJob();

	/** refresh button */
	private JRefresherPanel refresherPanel;

	/** settings tab of the periodic map update */
	private JPeriodicCallerSettingsTab updateSettingsTab;

	/**
	 * Builds the job shared by the periodic caller, updateAndWaitClientObjects and selection
	 * handling. It empties the map, skips the rest if another run has set the running flag, and
	 * waits up to 2 s. It then waits in 2 s steps until the map reports ready and finally loads
	 * vehicles for the tree's current filter.
	 */
	private Runnable getUpdateClientObjectsJob() {
		return new Runnable() {
			@Override
			public void run() {
				// Clearing happens before the running check, so even a call that is skipped still
				// empties the map.
				if (map != null) {
					deselectRouteCheckBoxes();
					map.clearMapObjects();
				}
				if(updateClientObjectsJobRunning.get()) {
					System.out.println("updateClientObjectsJobRunning...");
					return;
				}
				updateClientObjectsJobRunning.set(true);
				boolean proceed = true;
                // lock serves only as a plain object monitor here. Each wait call returns after at
                // most 2000 ms.
                synchronized (lock) {
                	try {
    					lock.wait(2000);
    				} catch (InterruptedException e) {
	    				e.printStackTrace();
	    			}
				}
				// The loop repeats until the map exists and reports ready. For example, if the map
				// becomes ready about 5 s after the job starts, the initial wait plus roughly two
				// loop waits pass before vehicles load.
				while (proceed) {
					if ((map != null) && (map.isMapReady())) {
			            proceed = false;
					} else {
						synchronized (lock) {
							try {
								lock.wait(2000);
								System.out
								.println("map is not loaded, wait to update client objects...");
							} catch (InterruptedException e1) {
								e1.printStackTrace();
								// An interrupt ends the waiting and the job continues to the
								// update anyway. updateClientObjects then checks readiness again
								// and only logs if the map is still not loaded.
								break;
							}
						}
					}
				}
                // The flag is cleared before vehicles load, so a new run may start while this one
                // is still fetching.
                updateClientObjectsJobRunning.set(false);
				logger.info("map is now loaded, update client objects...");
                if (vehicleGroupTree != null) {
                	updateClientObjects(vehicleGroupTree.getVehicleFilter());
                }
			}
		};
	}

	/** flag for first time opening */
	private volatile boolean opened = false;

	private volatile AtomicBoolean updateClientObjectsJobRunning = new AtomicBoolean(false);
	
	private final Lock lock = new ReentrantLock();
	private final Lock lock1 = new ReentrantLock();
	
	/**
	 * signals that route point was added yet when using addressMarker of map
	 * should be used during change of search panel from findRoute to others
	 */
	private final AtomicBoolean addingRoutPointFromMap = new AtomicBoolean(
			false);

	/**
	 * constructor
	 * 
	 */
	public JAjaxMapControl() {
		super(COMMAND_PREFIX);
		System.out.println("AjaxMapControl created");
		// The Api is taken from CommonContext under the key "API", so it must be registered there
		// before construction.
		api = (Api) CommonContext.get("API");
		mapBridge = new MapBridge(this);
		// Only the one-argument call does any work. It queues the vehicle update when no side
		// panel is visible and route history is off, so periodic ticks do not wipe search, route
		// or history markers.
		Callable callable = new Callable() {
			@Override
			public Object call() throws CallException {
				return null;
			}

			@Override
			public Object call(Object parameter) throws CallException {
				if ((rightPanel == null || !rightPanel.isVisible()) && !showRouteHistory)
				ExecutorThreadPool.execute(updateClientObjectsJob);
				return null;
			}
		};
		PeriodicSwingCaller periodicCaller = new PeriodicSwingCaller(callable);
		// The settings tab owns the periodic caller. lazyInitialize attaches the refresher panel
		// to it and makes the first call.
		updateSettingsTab = new JPeriodicCallerSettingsTab("map", periodicCaller);
	}

	/**
	 * The cached history markers are dropped together with the map's checkboxes. A later switch to
	 * the route history tab therefore reloads vehicles instead of redrawing old history. map must
	 * be non-null.
	 */
	protected void deselectRouteCheckBoxes() {
		vehicleHistoryMarkers = null;
		map.deselectRouteCheckBoxes();
	}

	/**
	 * Runs on a pool thread. It turns the route panel's points into StopOffPointIn coordinates,
	 * requests a route, hands the result to the panel, draws it and records the point list in
	 * Settings. Holding the panel's monitor makes overlapping calculations run one after another.
	 */
	private void calculateRoute() {

        synchronized (searchRoutePanel) {

            map.clearMapObjects();

            RoutingOptionsPanel.Options options = searchRoutePanel.getOptions();
            List<LocationOut> locations = options.points;
            // Creates one stop-off point per location, in panel order. For example, three
            // locations give points 0 to 2, with index 0 as the start.
            StopOffPointIn[] points = new StopOffPointIn[locations.size()];
            for (int i = 0, c = locations.size(); i < c; i++) {
                LocationOut lo = locations.get(i);
                points[i] = new StopOffPointIn();
                points[i].setLongitude(lo.getPosition().getLongitude());
                points[i].setLatitude(lo.getPosition().getLatitude());
            }

            RouteIn in = new RouteIn();
            in.setStopOffPoint(points);
            // shortRoute maps to optimization 0, and anything else maps to 100.
            in.setOptimization(options.shortRoute ? 0 : 100);
            in.setUseHighways(options.useHighways);
            in.setUseFerries(options.useFerries);
            in.setVehicleType(options.vehicleType);

            // Toll options are sent only when the context value is the Boolean.TRUE instance (a
            // reference comparison), vehicleType is 2 and toll is selected. The same condition
            // decides whether toll-by-country data reaches the panel.
            boolean isTollCalculated = CommonContext.get("authorization.routingToll") == Boolean.TRUE
                    && options.vehicleType == 2 && options.toll;
            if (isTollCalculated) {
                in.setUseTollRoads(options.useTollRoads);
                in.setAxleCount(options.axleCount);
                in.setEmissionClass(options.emissionClass);
                in.setWeightKg(options.weightKg);
            }

            try {

                System.out.println("calculateRoute called");
                searchRoutePanel.setBusy();

                ApiRoute routeApi = api.getRouteApi();
                RouteOut route = routeApi.getRoute(in);
                RoutePointOut[] routePoints = route.getRoutePoint();
                searchRoutePanel
                        .setRoutingResult(routePoints, isTollCalculated ? route.getTollByCountry() : null);
                // The marker is created from the route points first, and the polyline points from
                // getRouteLine are appended afterwards. A null line array draws the stops only.
                routeMarker = MarkerFactory.createRoutingMarker(routePoints);
                RouteLineOut[] linePoints = route.getRouteLine();
				int size = (linePoints != null ? linePoints.length : 0);
				logger.info("calculateRoute: " + size + " line ponts");
                if (linePoints != null) {
                    for (RouteLineOut routeLineOut : linePoints) {
                        routeMarker.addLinePoint(routeLineOut.getLongitude(), routeLineOut.getLatitude());
                    }
                }
                // Here the second argument is true, whereas selectPanelSelected passes false when
                // it redraws the cached route.
                map.addMarker(routeMarker, true);
                map.setCenterForMultiMarker(routeMarker);
                // after calculating the route
                setRouteEntryToSettings(locations);

            } catch (Throwable e) {
                // Any failure, including API errors and a null route, resets the panel's result to
                // nulls. Nothing is then stored in Settings.
                searchRoutePanel.setRoutingResult(null, null);
                e.printStackTrace();
            }
        }
    }

	/**
	 * Runs on a pool thread and holds the panel's monitor throughout. It clears the map and old
	 * results, searches with the panel's country code and text, shows the result list and matching
	 * markers, then returns the panel to idle.
	 */
	private void searchAddresses() {
        synchronized (searchAddressPanel) {
            map.clearMapObjects();
            searchAddressPanel.clearResults();
            searchAddressPanel.setBusy();

            LocationOut[] locations = AddressSearch.search(searchAddressPanel.getSearchCountryCode(), searchAddressPanel.getSearchString());
            searchAddressPanel.setResult(locations);
            // Markers are built from the same array as the result list, so list entries and
            // markers correspond by index.
            addressMarkers = MarkerFactory.createAddressLocationMarker(locations);
            map.addMarker(addressMarkers, false);
            map.setCenterForSingleMarkers(addressMarkers);
            searchAddressPanel.setIdle();
        }
    }

	/**
	 * Loads the send-date-filtered messages for each route-history vehicle and draws one
	 * MultiMarker per vehicle. Busy state goes to the history panel if it is visible, otherwise to
	 * a wait cursor and the glass pane. The finally block repeats the same visibility check to
	 * restore idle state.
	 */
	private void showVehicleHistory() {
		/** glass pane and window for busy indicator **/
		final Component gp = Utilities.findGlassPane(this);
		final Window w = SwingUtilities.windowForComponent(this);
		try {
			map.clearMapObjects();
			// gui components are set to 'busy'
			if (routeHistoryPanel.isVisible()) {
				routeHistoryPanel.setBusy();
			} else if (gp != null) {
				w.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				gp.setVisible(true);
				w.repaint();
				// Toolkit sync flushes the cursor and glass pane changes before the blocking API
				// calls start.
				w.getToolkit().sync();
			}
			System.out.println("showVehicleHistory called");
			if (routeHistoryVehicleFilter != null) {
				System.out.println("" + routeHistoryVehicleFilter.length+ " vehicles to load");
				// The array is sized to the filter count. An entry stays null if loading messages
				// for that vehicle throws ApiException.
				vehicleHistoryMarkers = new MultiMarker[routeHistoryVehicleFilter.length];
				for (int i = 0, c = routeHistoryVehicleFilter.length; i < c; i++) {
					// Each vehicle's filter is ANDed with the shared date window, which must be
					// set before this job runs.
					MessageFilter filter = new MessageFilterAND(routeHistoryVehicleFilter[i],routeHistoryDateFilter);
					int id = -1;
					try {
						// hardcoded message filter type 'MessageFilterByVehicleId'
						// and property type 'Int32'
						Object[] objs = (Object[]) routeHistoryVehicleFilter[i].get_Value();
						// Element 1 of the filter's value is a Property holding an int array, and
						// its first element is the vehicle id. The id is used only in the log line
						// below.
						Property prop = (Property) objs[1];
						id = ((int[]) prop.get_Value())[0];
					} catch (Throwable e) {
						throw e;
					}
					// Messages are fetched 300 per page, ordered by SendDate, until a page comes
					// back short. For example, 650 messages need pages at offsets 0, 300 and 600,
					// returning 300, 300 and 50; exactly 600 messages need a third request that
					// returns fewer than 300.
					Page page = new Page(0, 300);
					Ordering ordering = new Ordering();
					ordering.addProperty("SendDate", 0);
					List<MessageOut> messages = new ArrayList<MessageOut>();
					try {
						long curTime = System.currentTimeMillis();
						int count = 0;
                        MessageOut[] msgs;
						do {
							msgs = api.getFleetApi().getMessage(filter, page, ordering);
							if (msgs != null && msgs.length > 0) {
								messages.addAll(Arrays.asList(msgs));
							}
							count += msgs.length;
							page = new Page(count, 300);
						} while (msgs.length == 300);
						// msgs here is only the last page, so the count logged is that page's
						// size, not the total.
						System.out.println("Loading messages " + msgs.length
								+ " for Vehicle ID: " + id + " in "
								+ (System.currentTimeMillis() - curTime)
								+ " [ms]");
						MultiMarker mm = MarkerFactory.createVehicleRouteHistoryMarker(messages);
						// Ids follow the filter index: multiMarkerLine_0, multiMarkerLine_1 and so
						// on.
						mm.setId("multiMarkerLine_" + i);
						if (vehicleHistoryMarkers != null
								&& vehicleHistoryMarkers.length > i - 1) {
							vehicleHistoryMarkers[i] = mm;
						}
					} catch (ApiException e) {
						logger.error(e.getMessage(), e);
						e.printStackTrace();
					}
				}
				map.addMarker(vehicleHistoryMarkers);
				map.setCenterForMultiMarker(vehicleHistoryMarkers);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			// gui components are set to 'idle' again
			if (routeHistoryPanel.isVisible()) {
				routeHistoryPanel.setIdle();
			} else if (gp != null) {
				w.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				gp.setVisible(false);
				w.repaint();
				w.getToolkit().sync();
			}
		}
	}

	/**
	 * Stores the selection and turns it into route-history vehicle filters through blocking API
	 * calls on the caller's thread. A company becomes all of its vehicle groups, a group becomes
	 * its vehicles, a single vehicle stays itself, and anything else becomes all vehicles. If
	 * route history is active, the history job is queued again so the map follows the new
	 * selection.
	 */
	private void initVehicleFilter(Object selectedObj) {
		vehicleDataFilter = selectedObj;
		{
			System.out.println("VehicleDataFilter: " + vehicleDataFilter);
			if (vehicleDataFilter instanceof CompanyOut) {
				try {
					VehicleGroupOut[] vehicleGroup = VehicleTree.getVehicleGroup(api.getFleetApi(), true, ((CompanyOut) vehicleDataFilter).getId());
					// Builds a left-nested OR chain. Groups g1, g2 and g3 give OR(OR(g1, g2), g3).
					// With no groups, o stays null and that null is passed to loadVehicles.
					Object o = null;
					for (VehicleGroupOut vehicleGroupOut : vehicleGroup) {
						if (o == null) {
							o = new VehicleFilterByVehicleGroupId(vehicleGroupOut.getId());
						} else {
							o = new VehicleFilterOR((VehicleFilter) o, new VehicleFilterByVehicleGroupId(vehicleGroupOut.getId()));
						}
					}
					VehicleOut[] vehicles = VehicleTree.loadVehicles(api.getFleetApi(), true, (VehicleFilter) o);
					initRouteHistoryVehicleFilter(vehicles);
				} catch (ApiException e) {
					// On failure routeHistoryVehicleFilter keeps its previous value, and the error
					// is logged only at debug level.
					logger.debug(e);
				}
			} else if (vehicleDataFilter instanceof VehicleGroupOut) {
				VehicleFilter vehicleGroupFilter = new VehicleFilterByVehicleGroupId(((VehicleGroupOut) vehicleDataFilter).getId());
				try {
					VehicleOut[] vehicles = VehicleTree.loadVehicles(api.getFleetApi(), true, vehicleGroupFilter);
					initRouteHistoryVehicleFilter(vehicles);
				} catch (ApiException e) {
					e.printStackTrace();
				}
			} else if (vehicleDataFilter instanceof VehicleOut) {
				System.out.println("setting 1 vehicle filter");
				initRouteHistoryVehicleFilter(((VehicleOut) vehicleDataFilter));
			} else {
				System.out.println("VehicleDataFilter not set. loading every vehicle");
				try {
					VehicleOut[] vehicles = VehicleTree.loadVehicles(api.getFleetApi(), true, new VehicleFilter());
					initRouteHistoryVehicleFilter(vehicles);
				} catch (ApiException e) {
					e.printStackTrace();
				}
			}
		}
		if (showRouteHistory) {
			ExecutorThreadPool.execute(routeHistoryJob);
		}
	}

	/**
	 * Keeps only vehicles that report support for feature 20. For example, five vehicles of which
	 * two support it give two filters, and the log reads "setting 2 vehicle filters".
	 */
	private void initRouteHistoryVehicleFilter(VehicleOut... vehicles) {
		List<MessageFilterByVehicleId> filter = new ArrayList<MessageFilterByVehicleId>();
		for (VehicleOut vehicle : vehicles) {
			// hardcoded feature 20: route history
			if (vehicle.isFeatureSupported(20)) {
				filter.add(new MessageFilterByVehicleId(vehicle.getId()));
			}
		}
		System.out.println("setting " + filter.size() + " vehicle filters "+ "with route history feature");
		routeHistoryVehicleFilter = filter.toArray(new MessageFilterByVehicleId[filter.size()]);
	}
    
    /**
     * Parses a string written by locationToString into exactly ten fields: city, country code,
     * district, street, street number, zip, latitude, longitude, precision and state. Fields 6 to
     * 9 are parsed as numbers, so malformed text throws NumberFormatException. A field that itself
     * contains ';' shifts every later field.
     */
    private LocationOut getLocation(String loc) {
        StringBuilder location = new StringBuilder(loc);
        int endIndex = 0;
        String[] data = new String[10];
        for (int i = 0; i < 10; i++) {
            endIndex = location.indexOf(";");
            // When no ';' is left, indexOf returns -1 and the whole remainder becomes the field.
            // replace(0, 0, "") then removes nothing, so any further fields repeat the same text.
            data[i] = new String(location.substring(0, (endIndex == -1 ? location.length() : endIndex)));
            location.replace(0, endIndex + 1, "");
        }
        // Latitude comes before longitude, matching the order locationToString writes them.
        PositionOut pos = new PositionOutImpl(Double.parseDouble(data[6]),
                Double.parseDouble(data[7]),
                Integer.parseInt(data[8]),
                Integer.parseInt(data[9]));
        return new LocationOutImpl(data[0], data[1], data[2], data[3], data[4], data[5], pos);
    }

    /**
     * Reads saved search results under found.addresses.location.0, .1 and so on, up to
     * found.addresses.count entries. It stops at the first missing key, and a count of 0 gives an
     * empty array.
     */
    private LocationOut[] findLastAddresses() {
        int foundAddressCount = Settings.getInt("found.addresses.count");
        ArrayList<LocationOut> foundLocations = new ArrayList<LocationOut>();
        String foundAddress;
        for (int i = 0; i < foundAddressCount; i++) {
            foundAddress = Settings.get("found.addresses.location." + i);
            if (foundAddress != null) {
                foundLocations.add(getLocation(foundAddress));
            } else {
                break;
            }
        }
        return foundLocations.toArray(new LocationOut[foundLocations.size()]);
    }

    /**
     * Rebuilds saved routes keyed found.route.location.<route>.<point>. Points of a route are read
     * until the first missing key, and routes stop at the first index whose point 0 is missing.
     * For example, with a count of 5 and only routes 0 and 1 stored, two lists come back.
     */
    private ArrayList<ArrayList<String>> findLastRoutes() {
        int foundRouteCount = Settings.getInt("found.route.count");
        String firstRoutePoint, nextRoutePoint;
        ArrayList<String> routeEntry;
        ArrayList<ArrayList<String>> foundRouteEntries = new ArrayList<ArrayList<String>>();
        for (int i = 0; i < foundRouteCount; i++) {
            firstRoutePoint = Settings.get("found.route.location." + i + ".0");
            if (firstRoutePoint != null) {
                routeEntry = new ArrayList<String>();
                // The inner loop starts again at point 0, so the first point checked above is read
                // a second time and included.
                for (int point = 0; (nextRoutePoint = Settings.get("found.route.location." + i + "." + point)) != null; point++) {
                    routeEntry.add(nextRoutePoint);
                }
                foundRouteEntries.add(routeEntry);
            } else {
                break;
            }
        }
        return foundRouteEntries;
    }

    /**
     * Converts every stored point string with getLocation, keeping both route order and point
     * order.
     */
    private ArrayList<ArrayList<LocationOut>> listStringToListLocation(ArrayList<ArrayList<String>> routes) {
        ArrayList<ArrayList<LocationOut>> locationRoutes = new ArrayList<ArrayList<LocationOut>>();
        for (int i = 0; i < routes.size(); i++) {
            ArrayList<LocationOut> locationRoute = new ArrayList<LocationOut>();
            ArrayList<String> route = routes.get(i);
            for (int j = 0, c = route.size(); j < c; j++) {
                locationRoute.add(getLocation(route.get(j)));
            }
            locationRoutes.add(locationRoute);
        }
        return locationRoutes;
    }

    /**
     * Keeps the route history newest first. The new route goes to slot 0, followed by earlier
     * routes that differ from it, up to found.route.count entries. Slots that are rewritten lose
     * any leftover trailing points.
     */
    private void setRouteEntryToSettings(List<LocationOut> locations) {
        int foundRouteCount;
        ArrayList<ArrayList<String>> lastRoutes;
        ArrayList<ArrayList<String>> newRoutes = new ArrayList<ArrayList<String>>();
        ArrayList<String> newRouteEntry = new ArrayList<String>();

        for (int i = 0, c = locations.size(); i < c; i++) {
            newRouteEntry.add(locationToString(locations.get(i)));
        }
        newRoutes.add(newRouteEntry);
        foundRouteCount = Settings.getInt("found.route.count");
        // A stored count of 0 is replaced by 5 in Settings, but the local foundRouteCount stays 0
        // for the rest of this call.
        if (foundRouteCount == 0) {
            Settings.setInt("found.route.count", 5);
        }

        lastRoutes = findLastRoutes();
        // realRoutesCount is the number of entries in newRoutes and starts at 1 for the new route.
        // With a count of 5 and five distinct stored routes, the new route plus the first four old
        // ones are kept.
        int realRoutesCount = 1, c1;
        if (lastRoutes.size() != 0) {

            for (int i = 0, c = lastRoutes.size(); i < c; i++) {
                ArrayList<String> route = lastRoutes.get(i);
                if (realRoutesCount == foundRouteCount)
                    break;
                // Routes are compared as lists of serialized strings, so a match needs the same
                // points in the same order with identical text.
                if (!route.equals(newRouteEntry)) {
                    newRoutes.add(route);
                    realRoutesCount++;
                }
            }
        }

        // Only slots 0 to realRoutesCount-1 are written. Slots above that keep whatever they
        // already held.
        for (int i = 0; i < realRoutesCount; i++) {
            ArrayList<String> route = newRoutes.get(i);
            int j = 0;
            for (j = 0, c1 = route.size(); j < c1; j++) {
                Settings.set("found.route.location." + i + "." + j, route.get(j));
            }
            // Removes points left over from a longer route in the same slot. For example, if slot
            // 1 held points .0 to .3 and the new entry has two points, .0 and .1 are overwritten
            // and .2 and .3 are removed.
            while (Settings.get("found.route.location." + i + "." + j) != null) {
                Settings.remove("found.route.location." + i + "." + j);
                j++;
            }
        }
    }

    /**
     * Writes ten fields, each terminated by ';', in the order getLocation reads them back. Null
     * string fields become the text "null". The position must not be null.
     */
    public static String locationToString(LocationOut loc) {
        PositionOut pos = loc.getPosition();
        return loc.getCity() + ";" +
                loc.getCountryCode() + ";" +
                loc.getDistrict() + ";" +
                loc.getStreet() + ";" +
                loc.getStreetNumber() + ";" +
                loc.getZipCode() + ";" +
                pos.getLatitude() + ";" +
                pos.getLongitude() + ";" +
                pos.getPrecision() + ";" + pos.getState() + ";";
    }




	/**
	 * Builds the whole screen on first use: the three side panels and their command handlers, the
	 * CardLayout side panel, the toolbar with the select panel and refresh button, the start of
	 * the periodic caller, the JAjaxMap, the tree, the detail and message views, the splits, and
	 * the control and Settings observers. The handlers read selectPanel and map only when events
	 * arrive, after both exist.
	 */
	@Override
	protected void lazyInitialize() {
		
		/** the main panel of content pane **/
		final ContentPane mainContentPane = new MainContentPaneContainer();
		
		mainContentPane.setLayout(new BorderLayout());

		/** select panel for chose between routeHistory, searchAddress and find route **/
		routeHistoryPanel = new RouteHistoryPanel(SELECTION_TAB_IDS[0]);
		routeHistoryPanel.setVisible(false);

        // "routeHistory_showOnMap" starts the history job only when both dates are set;
        // showRouteHistory is not changed here. "INFLATE" hides the side panel, and "CLOSE" clears
        // the select panel's selection.
        routeHistoryPanel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if ("routeHistory_showOnMap".equals(e.getActionCommand())) {
                    Date start = routeHistoryPanel.getStartDate();
                    Date end = routeHistoryPanel.getEndDate();
                    if (start != null && end != null) {
                        routeHistoryDateFilter = new MessageFilterBySendDate(start, end);
                        ExecutorThreadPool.execute(routeHistoryJob);
                    }
                } else if ("INFLATE".equals(e.getActionCommand())) {
                    hideRightPanel();
                } else if ("CLOSE".equals(e.getActionCommand())) {
                    selectPanel.unselect();
                }
            }
        });
        // The default country index is the last one whose code equals "D", or 0 if none matches.
        // If the API fails, the panel gets a single null country.
        CountryOut[] availableCountries;
        try {
            availableCountries = api.getLocateApi().getCountry();
            int defaultCountry = 0;
            for (int i = 0, c = availableCountries.length; i < c; i++) {
                CountryOut co = availableCountries[i];
                if ("D".equals(co.getCode())) {
                    defaultCountry = i;
                }
            }
            searchAddressPanel = new SearchAddressPanel(SELECTION_TAB_IDS[1], availableCountries, defaultCountry);

        } catch (ApiException e) {
            e.printStackTrace();
            searchAddressPanel = new SearchAddressPanel(SELECTION_TAB_IDS[1], new CountryOut[] { null }, 0);
        }
        searchAddressPanel.setVisible(false);

        // Handles the address panel's commands. Selecting a search result only recenters the map,
        // while selecting a previously found address also draws a single marker with an empty
        // mark.
        searchAddressPanel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                switch (e.getActionCommand()) {
                    case "CLOSE":
                        addressMarkers = null;
                        selectPanel.unselect();
                        break;
                    case "searchAddress_search":
                        System.out.println("Action performed search address: " + e.getActionCommand());
                        ExecutorThreadPool.execute(searchAddressesJob);
                        break;
                    case "result_selected":
                        // Only sources of type SearchResultItem2 are handled; other sources are
                        // ignored.
                        if (e.getSource() instanceof SearchResultItem2) {
                            SearchResultItem2 item = (SearchResultItem2) e.getSource();
                            map.setCenter(item.getLocationOut().getPosition().getLongitude(),
                                    item.getLocationOut().getPosition().getLatitude());
                        }
                        break;
                    case "found_address_selected":
                        if (e.getSource() instanceof SearchResultItem2) {
                            SearchResultItem2 item = (SearchResultItem2) e.getSource();
                            AddressMarker marker = MarkerFactory.createAddressLocationMarker(new LocationOut[]{item.getLocationOut()})[0];
                            marker.setMark("");
                            map.addMarker(marker);
                            map.setCenter(item.getLocationOut().getPosition().getLongitude(),
                                    item.getLocationOut().getPosition().getLatitude());
                        }
                        break;
		    	    case "INFLATE":
                        hideRightPanel();
                        break;
                }
            }
        });

        searchRoutePanel = new SearchRoutePanel(SELECTION_TAB_IDS[2]);
        searchRoutePanel.setVisible(false);

        // "found_route_selected" carries the saved route's LocationOut list as its source. That
        // list replaces the panel's points before the route is recalculated.
        searchRoutePanel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if ("CLOSE".equals(e.getActionCommand())) {
                    routeMarker = null;
                    selectPanel.unselect();
                } else if ("INFLATE".equals(e.getActionCommand())) {
                    hideRightPanel();
                } else if ("findRoute_calculate"
                        .equals(e.getActionCommand())) {
                    System.out.println("Action performed calculate route: " + e.getActionCommand());
                    ExecutorThreadPool.execute(calculateRouteJob);
                } else if ("found_route_selected"
                        .equals(e.getActionCommand())) {
                    System.out.println("Action performed calculate route: " + e.getActionCommand());
                    searchRoutePanel
                            .setRoutePoints((ArrayList<LocationOut>) e.getSource());
                    ExecutorThreadPool.execute(calculateRouteJob);
                }
            }
        });
		// Cards are keyed by SELECTION_TAB_IDS. The panel stays hidden until a tab is selected or
		// the map's show handler fires.
		rightPanel = new TransparentPanel(new CardLayout());
		rightPanel.setPreferredSize(new Dimension(350, 1000));
		rightPanel.add(routeHistoryPanel, SELECTION_TAB_IDS[0]);
		rightPanel.add(searchAddressPanel, SELECTION_TAB_IDS[1]);
		rightPanel.add(searchRoutePanel, SELECTION_TAB_IDS[2]);
		// for design set left border for rightPanel
		MatteBorder leftBorder = BorderFactory.createMatteBorder(0, 1, 0, 0, StyledConstants.MAN_BORDER_COLOR);
		MatteBorder centerBorder = BorderFactory.createMatteBorder(0, 5, 0, 0,StyledConstants.MAN_BACKGROUND_COLOR);
		MatteBorder rightBorder = BorderFactory.createMatteBorder(0, 1, 0, 0, StyledConstants.MAN_BORDER_COLOR);

		CompoundBorder leftAndCenterBorder = BorderFactory.createCompoundBorder(leftBorder, centerBorder);
		CompoundBorder rightPanelBorder = BorderFactory.createCompoundBorder(leftAndCenterBorder, rightBorder);

		rightPanel.setBorder(rightPanelBorder);
		rightPanel.setVisible(false);

        /** main container for holding top and content (table and map) **/
        setLayout(new GridBagLayout());
        /** top container for holding title and toolbar **/
        topContainer = new TransparentPanel();
        topContainer.setLayout(new GridBagLayout());
        /** main content container for holding table (and filter) and map **/
        mainContentContainer = new TransparentPanel();
        mainContentContainer.setLayout(new GridBagLayout());

        // One constraints object is reused for every add. GridBagLayout copies the constraints on
        // add, so later changes do not affect components already placed.
        final GridBagConstraints gridBagConst = new GridBagConstraints();
        /** the title control **/
        StyledTitle titleLabel = new StyledTitle("ajaxmapTitle");
        titleLabel.setPaddingLeft(10);
        gridBagConst.gridx = 0;
        gridBagConst.gridy = 0;
        gridBagConst.fill = GridBagConstraints.HORIZONTAL;
        gridBagConst.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConst.weightx = 1;
        gridBagConst.weighty = 1;
        gridBagConst.insets = new Insets(0, 0, 0, 0);
        topContainer.add(titleLabel, gridBagConst);

        /** styled toolbar control, add select panel, refresh button and refresher panel */
        StyledToolBar toolbar = SwingBuilder.createStyledToolBar(getCommandPrefix(), Resource.get());
        toolbar.setLayout(new GridBagLayout());
        /** manager toolbar **/
        String[] authorizedKeys = SwingBuilder.getAuthorizedKeys(SELECTION_TOOLBAR_KEY, Resource.get());
        // The select panel shows only the authorized keys, and its listener passes selections on
        // to selectPanelSelected.
        selectPanel = new JSelectPanel(authorizedKeys, null, new SelectPanelSelectEventListener());
        gridBagConst.gridx = 1;
        gridBagConst.gridy = 0;
        gridBagConst.fill = GridBagConstraints.BOTH;
        gridBagConst.anchor = GridBagConstraints.SOUTHEAST;
        gridBagConst.weightx = 1;
        gridBagConst.weighty = 1;
        gridBagConst.insets = new Insets(5, 0, 0, 10);
        toolbar.add(selectPanel, gridBagConst);

        AbstractButton button = SwingBuilder.createToolBarButton("refresh", COMMAND_PREFIX, Resource.get());
        button.setBorder(BorderFactory.createEmptyBorder());
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Refresh clears and reloads the map page, then runs showDetail again for the
                // tree's current node.
                showMap(true, true);
            }
        });

        refresherPanel = new JRefresherPanel(button) {
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(77, 31);
            }
        };
        // The refresher panel is registered with the periodic caller using the value 3000, and the
        // caller's no-argument call is then invoked once.
        updateSettingsTab.getPeriodicCaller().setRemainCaller(refresherPanel, 3000);
        try {
            updateSettingsTab.getPeriodicCaller().call();
        } catch (CallException e) {
            e.printStackTrace();
        }

        try {
            // Each "refreshAction" request registers the refresher panel again. Returning null
            // never vetoes the command.
            installVetoableControlListener("refreshAction", new VetoableControlListener() {

                @Override
                public Object commandRequest(ControlEvent evt) throws ControlVetoException {
                    updateSettingsTab.getPeriodicCaller().setRemainCaller(refresherPanel, 3000);
                    return null;
                }
            });

        } catch (TooManyListenersException e) {
            e.printStackTrace();
        }

        toolbar.add(button);
        toolbar.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 13));
        gridBagConst.gridx = 0;
        gridBagConst.gridy = 1;
        gridBagConst.fill = GridBagConstraints.HORIZONTAL;
        gridBagConst.anchor = GridBagConstraints.SOUTHEAST;
        gridBagConst.weightx = 1;
        gridBagConst.weighty = 1;
        gridBagConst.insets = new Insets(0, 0, 0, 0);
        topContainer.add(toolbar, gridBagConst);

        /** add top and content */
        gridBagConst.gridy = 0;
        gridBagConst.anchor = GridBagConstraints.NORTH;
        // The top container gets no vertical weight, so extra height goes to the map row added
        // next.
        gridBagConst.weighty = 0;
        mainContentContainer.add(topContainer, gridBagConst);
        gridBagConst.gridy = 0;
        gridBagConst.fill = GridBagConstraints.BOTH;
        gridBagConst.anchor = GridBagConstraints.CENTER;
        gridBagConst.weighty = 1;

        // Handed to the map. Boolean true ends route history: the flag is cleared, the markers are
        // dropped and vehicles are reloaded. An Integer is an hour count; for example, 24 gives a
        // window from now minus 86,400,000 ms up to now and starts the history job. Boolean false
        // and other values do nothing.
        Callable routeHistoryCallable = new DefaultCallable() {
            @Override
            public Object call(Object parameter) throws CallException {
                if (parameter instanceof Boolean && ((Boolean) parameter)  == true) {
                	showRouteHistory = false;
                	vehicleHistoryMarkers = null;
                	updateAndWaitClientObjects(vehicleGroupTree.getVehicleFilter());
                } else if (parameter instanceof Integer) {
                    int hours = (int) parameter;
                    Date endDate = new Date();
                    // The product is computed in int arithmetic, so hour counts above 596 overflow
                    // before being subtracted.
                    Date startDate = new Date(endDate.getTime() - hours * 60 * 60 * 1000);
                    routeHistoryDateFilter = new MessageFilterBySendDate(startDate, endDate);
                    showRouteHistory = true;
                    ExecutorThreadPool.execute(routeHistoryJob);
                }
                return null;
            }
        };

        showSubwindowHandler = new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent event) {
				showRightPanel();
			}
		};
		// The map receives the bridge, the history callable, the show handler and the Api, and it
		// is lazily initialized right away.
		map = new JAjaxMap(mapBridge, routeHistoryCallable, showSubwindowHandler, this.getApi());
		map.setBackground(StyledConstants.MAN_BACKGROUND_COLOR);
		map.lazyInitialize();
		
		routeHistoryPanel.setPreferredSize(new Dimension(350, 1000));
		routeHistoryPanel.setMinimumSize(new Dimension(350, 0));

		searchAddressPanel.setPreferredSize(new Dimension(350, 1000));
		searchAddressPanel.setMinimumSize(new Dimension(350, 0));

		searchRoutePanel.setPreferredSize(new Dimension(350, 1000));
		searchRoutePanel.setMinimumSize(new Dimension(350, 0));

		Border outsideBorder = BorderFactory.createEmptyBorder(10, 10, 6, 6);
		// SwingX DropShadowBorder with shadows on the bottom and right only, inside an outer empty
		// margin.
		DropShadowBorder insideBorder = new DropShadowBorder( StyledConstants.MAN_GRAY, 4, 0.15f, 10, false, false, true, true);
		Border mapPanelBorder = BorderFactory.createCompoundBorder(
				outsideBorder, insideBorder);
		mapPanel.setLayout(new BorderLayout());
		mapPanel.setBorder(mapPanelBorder);
		gridBagConst.gridx = 0;
		// A gridy of -1 is GridBagConstraints.RELATIVE, which places mapPanel after the top
		// container.
		gridBagConst.gridy = -1;
		gridBagConst.anchor = GridBagConstraints.NORTH;
		gridBagConst.weightx = 0;
		mapPanel.add(map, BorderLayout.CENTER);
		mapPanel.add(rightPanel, BorderLayout.EAST);
		mainContentContainer.add(mapPanel, gridBagConst);
		gridBagConst.gridy = 0;
		gridBagConst.anchor = GridBagConstraints.CENTER;
		gridBagConst.weightx = 1;
		add(mainContentContainer, gridBagConst);

		/** the vehicle group tree control **/
		vehicleGroupTree = new JVehicleGroupTreeControl("mapTree", this);
		vehicleGroupTree.setPreferredSize(new Dimension(200, 100));
		vehicleGroupTree.setMinimumSize(new Dimension(200, 100));

		// Replaces the GridBagLayout set earlier on this control, before setSplits is called.
		setLayout(new BorderLayout());

		try {
			// Installs the message composer dialog behind "sendMsgAction". The message stream can
			// trigger it only when "sendMessage" is authorized; otherwise its callable is null.
			installVetoableControlListener(new VCLShMessageComposerDialog(),
					new ParameterControlAction("sendMsgAction", "sendMsg",
							Resource.get(), this));
			getAction("sendMsgAction").setEnabled(true);
		} catch (TooManyListenersException e1) {
			e1.printStackTrace();
		}

		/** the message stream view **/
		messageStreamView = new MessageStreamControl();
		messageStreamView.setCallable(SwingBuilder
				.evaluateAuthorization("sendMessage") ? new DefaultCallable() {
			@Override
			public Object call(Object parameter) throws CallException {
				doCommand("sendMsgAction");
				return null;
			}
		} : null);

		/** the detail info view **/
		detailInfosView = new DetailInfosControl();

		// A single border instance is shared by the detail panel and the message stream panel.
		Border border = BorderFactory.createCompoundBorder(BorderFactory
				.createEmptyBorder(10, 10, 6, 6), BorderFactory
				.createCompoundBorder(new DropShadowBorder( StyledConstants.MAN_GRAY, 4, 0.15f, 10, false, false, true, true),
						new StyledPanelBorder(true, true, false, false)));
		final StyledBackgroundPanel detailInfosPanel = new StyledBackgroundPanel(detailInfosView, border);
		final StyledBackgroundPanel messageStreamPanel = new StyledBackgroundPanel(messageStreamView, border);

		// "openingAction" resets the tree only the first time, guarded by opened. "showingAction"
		// takes one-shot selection parameters out of CommonContext and removes them so each
		// applies once. For a non-empty array, the first element is selected and then the whole
		// parameter is passed as well.
		addControlListener(new ControlListener() {
			@Override
			public void commandPerformed(ControlEvent evt) {
				if (evt.getCommand().equals("openingAction") && !opened) {
					opened = true;
					JAjaxMapControl.this.reset();
				}
				if (evt.getCommand().equals("showingAction")) {
					/** get parameter for direct selection **/
					Object param = CommonContext.get("mapNode.parameter");
					if (param != null) {
						CommonContext.remove("mapNode.parameter");
						vehicleGroupTree.getTree().setDomainSelection(param);
					}
					param = CommonContext.get("mapTable.parameter");
					if (param != null) {
						CommonContext.remove("mapTable.parameter");
						if (param.getClass().isArray()
								&& ((Object[]) param).length > 0) {
							vehicleGroupTree.getTree().setDomainSelection(
									((Object[]) param)[0]);
						}
						vehicleGroupTree.getTree().setDomainSelection(param);
					}
				}
				if (evt.isWindowCommand()) {
				}
			}
		});

		// ensure the state is shown
		this.connect(toolbar);

		// The inner pane gets the map container, detail info and message stream. The outer splits
		// put the tree beside that pane.
		mainContentPane.setSplits(null,
				new StyledBackgroundPanel(mainContentContainer),
				new StyledBackgroundPanel(detailInfosPanel),
				new StyledBackgroundPanel(messageStreamPanel));
		final StyledBackgroundPanel treePanel = new StyledBackgroundPanel(vehicleGroupTree);
		this.setSplits(treePanel, new StyledBackgroundPanel(mainContentPane),
				null, null);

		// Deferred until the event queue has processed the layout work above.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				vehicleGroupTree.repaint();
				map.revalidate();
				map.repaint();
				JAjaxMapControl.this.revalidate();
				JAjaxMapControl.this.repaint();
			}
		});

		// A Settings notification with the argument "lang" reloads the map and refreshes the
		// details.
		Settings.getInstance().addObserver(new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				if (arg != null && arg instanceof String && arg.equals("lang")) {
					showMap(true, true);
				}
			}
		});
	}

	/**
	 * show the right panel
	 */
	private void showRightPanel() {
		// Showing the panel hides the map's show button and hideRightPanel does the reverse, so
		// only one of the two is visible at a time.
		rightPanel.setVisible(true);
		map.getDropDownChoicer().getShowButton().setVisible(false);
	}

	/**
	 * hide the right panel
	 */
	private void hideRightPanel() {
		rightPanel.setVisible(false);
		map.getDropDownChoicer().getShowButton().setVisible(true);
	}



	/**
	 * @see com.caltelix.logiweb.common.ui.fx.SelectEventListener
	 */
	class SelectPanelSelectEventListener extends SelectEventListener {

		@Override
		public void selected(final SelectEvent e) {
			// Wraps the handling in an FXRunnable whose doRun passes the event to
			// selectPanelSelected.
			new FXRunnable(this.getClass()) {
				@Override
				public void doRun() {
					selectPanelSelected(e);
				}
			};
		}
	}

	/**
	 * Clears the map unless a route point was just placed from the map. A SELECTED event with an
	 * id shows the matching card and either redraws cached markers or loads saved entries and
	 * refreshes vehicles. A SELECTED event with a null id hides the panel and drops the address
	 * and history caches. Other event types only clear the map.
	 */
	private void selectPanelSelected(SelectEvent e) {
		if (map == null) return;
		if (!isAddingRoutPointFromMap()) {
			map.clearMapObjects();
		}
	
		if ((e.getType().equals(SelectEvent.SelectionType.SELECTED)) == true) {
	
			deselectRouteCheckBoxes();
			String id = e.getSelectedId();
	
			if (id != null) {
				((CardLayout) rightPanel.getLayout()).show(rightPanel, id);
				map.getDropDownChoicer().getShowButton().setVisible(false);
	
				// On the address tab, cached markers are redrawn. If there are none, saved
				// addresses are listed and vehicles refreshed.
				if (id.equals(SELECTION_TAB_IDS[1])) {
					if (addressMarkers != null) {
						map.addMarker(addressMarkers, false);
						map.setCenterForSingleMarkers(addressMarkers);
					}
					if (addressMarkers == null || addressMarkers.length == 0) {
						LocationOut[] locations = findLastAddresses();
						if (locations.length != 0) {
							searchAddressPanel.setResult(locations, true);
						}
						updateAndWaitClientObjects(vehicleGroupTree.getVehicleFilter());
					}
				} else if (id.equals(SELECTION_TAB_IDS[2])) {
	
					// When setRouteStart or setRouteEnd triggered this switch, the new marker
					// stays on the map and the flag is consumed here once.
					if (!isAddingRoutPointFromMap()) {
						if (routeMarker != null) {
							map.addMarker(routeMarker, false);
							map.setCenterForMultiMarker(routeMarker);
						} else {
							ArrayList<ArrayList<LocationOut>> lastRoutes = listStringToListLocation(findLastRoutes());
							if (lastRoutes.size() != 0) {
								searchRoutePanel.setRouteEntries(lastRoutes);
							}
							updateAndWaitClientObjects(vehicleGroupTree.getVehicleFilter());
						}
					} else {
						setAddingRoutPointFromMap(false);
					}
				} else if (id.equals(SELECTION_TAB_IDS[0])) {
	
					// On the history tab, cached markers are redrawn; otherwise the vehicle view
					// is reloaded.
					if (vehicleHistoryMarkers != null) {
						map.addMarker(vehicleHistoryMarkers, false);
						map.setCenterForMultiMarker(vehicleHistoryMarkers);
					} else {
						updateAndWaitClientObjects(vehicleGroupTree.getVehicleFilter());
					}
				}
	
			} else if (vehicleGroupTree != null) {
				updateAndWaitClientObjects(vehicleGroupTree.getVehicleFilter());
			}
	
			// Opening a tab disables the map's show-route option, and deselecting re-enables it
			// and resets the address panel.
			if (id != null && !rightPanel.isVisible()) {
				rightPanel.setVisible(true);
				showRightPanel();
				map.setEnabledShowRoute(false);
			} else if (id == null && rightPanel.isVisible()) {
				rightPanel.setVisible(false);
				addressMarkers = null;
				searchAddressPanel.resetContent();
				map.setEnabledShowRoute(true);
				vehicleHistoryMarkers = null;
			}
		}
	
	}

	/**
	 * Entry point for a tree selection. The vehicle update is queued, and that job reads the
	 * tree's filter rather than selectedObj. The detail and message views are then updated, and
	 * route-history filters are rebuilt synchronously on the calling thread.
	 */
	public void showDetail(Object selectedObj) {
		System.out.println("showDetail: " + selectedObj);
		updateAndWaitClientObjects(selectedObj);
		if (this.detailInfosView != null) {
			this.detailInfosView.updateData(selectedObj);
		}
		if (this.messageStreamView != null) {
			messageStreamView.updateData(this.vehicleGroupTree.getTree());
		}
		initVehicleFilter(selectedObj);
	}

	/**
	 * Returns a new control that has not yet been lazily initialized.
	 */
	public static JAjaxMapControl createMapControl(){
		return new JAjaxMapControl();
	}

	public void refresh() {
		if (map != null) {
			map.reload();
		}
	}

	/**
	 * With refresh, the map is emptied and its page reloaded. In every case showDetail runs for
	 * the tree's selected node, so vehicleGroupTree must exist.
	 */
	public void showMap(boolean refresh, boolean optimal) {
		if (refresh) {
			map.clearMapObjects();
			map.loadUrl();
		}
		this.showDetail(vehicleGroupTree.getSelectedNode());
	}

	/**
	 * add change listener to browser
	 * 
	 * @param stateChangeListener
	 *            the listener
	 */
	public void addChangeListener(
			ChangeListener<Worker.State> stateChangeListener) {
		if (this.map != null) {
			map.addChangeListener(stateChangeListener);
		}
	}

	/**
	 * remove change listener from browser
	 * 
	 * @param stateChangeListener
	 *            the listener
	 */
	public void removeChangeListener(
			ChangeListener<Worker.State> stateChangeListener) {
		// Unlike addChangeListener this does not check for null, so the map must already exist.
		map.removeChangeListener(stateChangeListener);
	}

	/**
	 * Does nothing until lazyInitialize has created the tree.
	 */
	public void reset() {
		if (this.vehicleGroupTree != null) {
			this.vehicleGroupTree.reset();
		}
	}

	/**
	 * update map content with data of vehicle group tree
	 */
	private void updateClientObjects(Object filter) {
		logger.info("updateClientObjects");
		if ((map != null) && (map.isMapReady())) {
			VehicleFilter vehicleFilter = null;
			Object[] f = (Object[])filter;
			if (f != null && f.length > 0 && f[0] instanceof VehicleFilter) {
				vehicleFilter = (VehicleFilter) f[0];
			}
			if (vehicleFilter != null) {
				try {
					VehicleOut[] vehicles = getMapVehicle(vehicleFilter);
					if (vehicles != null) {
						showVehicles(vehicles);
					}
				} catch (ApiException e) {
					e.printStackTrace();
				}
			}
		} else {
			logger.info("Map is not loaded...");
		}
		logger.info("updateClientObjects done");
	}
	
	/**
	 * Only queues the shared update job and returns at once. The argument is not used, because the
	 * job reads the tree's filter itself.
	 */
	private void updateAndWaitClientObjects(Object filter) {
		ExecutorThreadPool.execute(updateClientObjectsJob);
	}

	/**
	 * show all vehicles of api's user core on map
	 * 
	 * @throws ApiException
	 *             no access to core api available
	 */
	public void showAllVehicles() throws ApiException {
		// An empty VehicleFilter is passed to the same lookup that updateClientObjects uses.
		VehicleFilter vehicleFilter = new VehicleFilter();
		VehicleOut[] vehicles = getMapVehicle(vehicleFilter);
		if (vehicles != null) {
			showVehicles(vehicles);
		}
	}

	/**
	 * get vehicles with positon data (latitude and longitude given)
	 * 
	 * @param vehicleFilter
	 *            the vehicle filter
	 * @return the list of vehicles with position data
	 * @throws ApiException
	 *             no access to core api available
	 */
	private VehicleOut[] getMapVehicle(VehicleFilter vehicleFilter)
			throws ApiException {
		// get vehicles out of filtered objects
		VehicleOut[] vehicles = this.api.getFleetApi().getVehicle(
				vehicleFilter, new Page(), new Ordering());
		// The fetched page is narrowed by ApiUtilities.getMapVehicle before any markers are built.
		vehicles = ApiUtilities.getMapVehicle(vehicles);
		return vehicles;
	}

	/**
	 * show all vehicles having a position on the map
	 * 
	 * @param vouts
	 *            the vehicles to be added to the map
	 */
	public void showVehicles(VehicleOut[] vouts) {
		// Centering uses every vehicle passed in, including ones getVehicleMarkers later skips.
		this.map.setCenterForVehicles(vouts);
		this.map.enableMapContextMenu();
		logger.info("mapping " + vouts.length + " vehicles to map");
		
		Marker[] vehicleMarker = getVehicleMarkers(vouts); 
		this.map.addMarker(vehicleMarker);
		// The calling thread pauses up to 2000 ms on lock1's monitor between adding the markers
		// and attaching their info boxes.
		synchronized (lock1) {
			try {
				lock1.wait(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		this.map.addInfoBoxForMarker(vehicleMarker);
		
	}

	/**
	 * for all vouts create a VehicleMarker
	 * 
	 * @param vouts
	 *            the vehicle objects
	 * @return array of VehicleMarker
	 */
	private Marker[] getVehicleMarkers(VehicleOut[] vouts) {
		// A marker is created only for a known position that is not exactly (0, 0). For example,
		// latitude 0 with longitude 12.5 is kept, while 0 and 0 is dropped.
		ArrayList<Marker> markers = new ArrayList<Marker>();
		for (int i = 0, c = vouts.length; i < c; i++) {
			if (vouts[i].isPositionKnown() && (vouts[i].getLatitude() != 0 || vouts[i].getLongitude() != 0)) {
				markers.add(MarkerFactory.createVehicleMarker(vouts[i]));
			}
		}
		return markers.toArray(new Marker[markers.size()]);
	}

	@Override
	public void updateUI() {
	    super.updateUI();
	    if (this.map != null) {
	      this.map.loadUrl();
	      updateAndWaitClientObjects(vehicleGroupTree.getVehicleFilter());
	    }
	  }
	

	public Api getApi() {
		return api;
	}

    /**
     * x is longitude and y latitude. The point is reverse-looked-up and marked "A" with id
     * "routeStart". If the route tab is not selected, the flag is set before selecting it, so
     * selectPanelSelected keeps the new marker.
     */
    public void setRouteStart(double x, double y) {
        LocationOut location = identifyAndSetPosition(x, y, "searchresult.png", "A", "routeStart");
        this.searchRoutePanel.setRouteStart(location);

        if (!SELECTION_TAB_IDS[2].equals(selectPanel.getSelection())) {
            setAddingRoutPointFromMap(true);
            selectPanel.paintSelected(SELECTION_TAB_IDS[2]);
            selectPanel.select(SELECTION_TAB_IDS[2], true);
        }
   }


	public void setRouteEnd(double x, double y) {
        // The mark comes from MapHelper.getMark for the current point count minus one, and the
        // marker id is "routeEnd" followed by that mark.
        String mark = MapHelper.getMark(searchRoutePanel.getRoutePointsSize() - 1);
        LocationOut location = identifyAndSetPosition(x, y, "searchresult.png", mark, "routeEnd" + mark);
        this.searchRoutePanel.setRouteEnd(location);

        if (!SELECTION_TAB_IDS[2].equals(selectPanel.getSelection())) {
            setAddingRoutPointFromMap(true);
            selectPanel.paintSelected(SELECTION_TAB_IDS[2]);
            selectPanel.select(SELECTION_TAB_IDS[2], true);
        }
	}

    /**
     * Produces "street number" + delimitor + "zip city district". A null address gives an empty
     * string, and null parts appear as "null".
     */
    public static String createLocationInfoString(LocationOut address, String delimitor) {
        if (address == null) {
            return "";
        }
        String info = address.getStreet() + " "
                + address.getStreetNumber() + delimitor
                + address.getZipCode() + " "
                + address.getCity() + " "
                + address.getDistrict();

        return info;
    }

    /**
     * Looks up the address at a longitude and latitude, draws a marker for the first match (its
     * address string serves as both title and text), centers on it and returns it. On ApiException
     * it returns null, and an empty result array throws ArrayIndexOutOfBoundsException.
     */
    public LocationOut identifyAndSetPosition(double x, double y, String img, String text, String id) {
        PositionIn poin = new PositionIn();
        poin.setLongitude(x);
        poin.setLatitude(y);
        LocationOut[] loc;
        try {
            loc = api.getLocateApi().findPosition(poin);
            String addr = createLocationInfoString(loc[0], " ") ;
            AddressMarker marker = new AddressMarker(loc[0].getPosition().getLatitude(),
                    loc[0].getPosition().getLongitude(), addr, id, addr, text, img);
            map.setCenterForSingleMarker(marker);
            map.addMarker(marker);
            return loc[0];
        } catch (ApiException e) {
            e.printStackTrace();
        }
        logger.debug("identify position finished succesfully");
        return null;
    }

	public JAjaxMap getMap() {
		return map;
	}

	public void setMap(JAjaxMap map) {
		this.map = map;
	}

	public JPeriodicCallerSettingsTab getUpdateSettingsTab() {
		return updateSettingsTab;
	}

	/**
	 * A ContentPane with an empty lazyInitialize, used only as the inner split container.
	 */
	private class MainContentPaneContainer extends ContentPane {
		public MainContentPaneContainer() {
			super(COMMAND_PREFIX);
		}

		@Override
		protected void lazyInitialize() {
		}
	}
	/**
	 * An immutable location rebuilt from stored strings by getLocation. isPositionSet always
	 * returns false.
	 */
	private class LocationOutImpl implements LocationOut {
		private final String city;
		private final String countryCode;
		private final String street;
		private final String district;
		private final String streetNumber;
		private final String zipCode;
		private final PositionOut position;

		public LocationOutImpl(String city, String countryCode, String district,
				String street, String streetNumber, String zipCode, PositionOut position) {
			this.city = city;
			this.countryCode = countryCode;
			this.street = street;
			this.district = district;
			this.streetNumber = streetNumber;
			this.zipCode = zipCode;
			this.position = position;
		}

		@Override
		public String getCity() {
			return city;
		}

		@Override
		public String getCountryCode() {
			return countryCode;
		}

		@Override
		public String getDistrict() {
			return district;
		}

		@Override
		public PositionOut getPosition() {
			return position;
		}

		@Override
		public String getStreet() {
			return street;
		}

		@Override
		public String getStreetNumber() {
			return streetNumber;
		}

		@Override
		public String getZipCode() {
			return zipCode;
		}

		public boolean isPositionSet() {
			return false;
		}

	}

	/**
	 * A position rebuilt from stored numbers, paired with LocationOutImpl.
	 */
	private class PositionOutImpl implements PositionOut {
		double latitude;
		double longitude;
		int precision;
		int state;

		public PositionOutImpl(double latitude, double longitude, int precision, int state) {
			this.latitude = latitude;
			this.longitude = longitude;
			this.precision = precision;
			this.state = state;
		}

		@Override
		public double getLatitude() {
			return latitude;
		}

		@Override
		public double getLongitude() {
			return longitude;
		}

		@Override
		public int getPrecision() {
			return precision;
		}

		@Override
		public int getState() {
			return state;
		}

	}

	/**
	 * Set by setRouteStart and setRouteEnd and cleared by selectPanelSelected after one use.
	 * AtomicBoolean makes the value visible across threads.
	 */
	public boolean isAddingRoutPointFromMap() {
		return addingRoutPointFromMap.get();
	}

	public void setAddingRoutPointFromMap(boolean addingRoutPointFromMap) {
		this.addingRoutPointFromMap.set(addingRoutPointFromMap);
	}



}
