/*
 * Shows a web-page map inside a Swing component by putting a JavaFX WebView in a JFXPanel, and
 * drives the map by running JavaScript in the page. The constructor resolves the map URL and proxy
 * properties, then builds the WebView in an FXRunnable block. Lazy initialization then adds the
 * scene with a drop-down overlay, installs a load listener and starts loading the page. On each
 * successful load, the listener publishes the bridge object and logger to the page as window
 * members. A background poller reloads the page until the page reports itself initialized.
 * Centering methods compute a bounding box on the caller's thread and hand the JavaScript call to
 * an FXRunnable, and a separate thread turns lone primary clicks into recentering.
 */
package com.caltelix.map;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swingx.JLazyControl;
import com.zenriro.common.util.ApiUtilities;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.StringUtilities;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.address.AddressOut;
import com.zenriro.logiweb.api.address.ApiAddress;
import com.zenriro.logiweb.api.address.POIGroupOut;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.caltelix.logiweb.common.ui.fx.DropDownChoicerMap;
import com.caltelix.logiweb.common.ui.fx.FXRunnable;
import com.caltelix.map.marker.AddressMarker;
import com.caltelix.map.marker.IJavaScriptCommand;
import com.caltelix.map.marker.Marker;
import com.caltelix.map.marker.MarkerFactory;
import com.caltelix.map.marker.MethodJavaScriptCommand;
import com.caltelix.map.marker.MultiMarker;
import com.caltelix.map.marker.MultiMarkerItem;
import com.caltelix.map.marker.SimpleJavaScriptCommand;
import com.caltelix.map.marker.SingleMarker;
import com.caltelix.utils.ExecutorThreadPool;
import com.caltelix.utils.ProxyAuthenticator;
import com.caltelix.utils.ProxyAuthenticatorDispatcher;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ListChangeListener;
import javafx.concurrent.Worker;
import javafx.embed.swing.JFXPanel;
import javafx.event.Event;
import javafx.event.EventDispatchChain;
import javafx.event.EventDispatcher;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.SceneBuilder;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.StackPane;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebEvent;
import javafx.scene.web.WebHistory;
import javafx.scene.web.WebView;

import netscape.javascript.JSObject;

import org.apache.log4j.Logger;

/**
 * Swing control whose WebView content is built lazily; scripting calls that need a usable map
 * check isMapReady, which combines the load flag and the page's own initialized flag.
 */
public class JAjaxMap extends JLazyControl {
	private static final Logger logger = Logger.getLogger(JAjaxMap.class);
	/**
	 * Keys authorized for "mapContextMenu"; each one is sent to the page with its translated text,
	 * and an empty array switches the page's context menu off.
	 */
	private final String[] contextMenuItems;

	/**
	 * The centering loops start each minimum at the opposite bound and each maximum at the
	 * opposite bound, so the first real coordinate replaces it.
	 */
	public final static double MAX_LON = 180;
	public final static double MIN_LON = -180;
	public final static double MAX_LAT = 90;
	public final static double MIN_LAT = -90;
	private volatile WebView mapView;
	private volatile WebEngine webEngine;
	private volatile String mapUrl;
	private volatile Scene scene;
	private final MapBridge mapBridge;
	private volatile JFXPanel panel;
	/**
	 * Set true by the load listener when the worker reaches SUCCEEDED, and false on every other
	 * state change.
	 */
	private volatile boolean loaded = false;
	/**
	 * Holds the last answer of the page function isMapInitialized, written by the reload poller.
	 */
	private volatile boolean initialized = false;
	/**
	 * Pending primary clicks with their arrival time; the same object is the monitor the event
	 * dispatcher notifies and the click thread waits on.
	 */
	private final Hashtable<MouseEvent, Long> clickEvents = new Hashtable<MouseEvent, Long>();
	/**
	 * Set by any drag so the click that ends the drag is swallowed; that click resets it.
	 */
	boolean isDrugged = false;
	private final Callable routeHistoryCallable;
	/**
	 * Used here only as a plain monitor for the timed waits of the reload poller.
	 */
	private final Lock lock = new ReentrantLock();;
	/**
	 * Stays null until createScene runs; setEnabledShowRoute and deselectRouteCheckBoxes check for
	 * null, and clearMapObjects reaches it only after isMapReady.
	 */
	private DropDownChoicerMap dropDownChoicer = null;
	private final EventHandler<MouseEvent> showSubwindowHandler;
	private Api api;
	/**
	 * Last markers shown per group, kept so that deselecting a group can remove them from the
	 * page.
	 */
	private AddressMarker[] poiMarker;
	private AddressMarker[] serviceStationMarker;

	/**
	 * Selects POI groups by position in the API result: POI takes the first group, SERVICE_STATION
	 * the second and third.
	 */
	public enum PoiGroup {
		POI, SERVICE_STATION
	};

	protected boolean isMapReady() {
		return isLoaded() && isInitialized();
	}

	/**
	 * The URL and proxy properties are set before anything loads, and the JFXPanel is created
	 * before createMapView, since constructing a JFXPanel starts the JavaFX runtime.
	 */
	public JAjaxMap(MapBridge mapBridge, Callable routeHistoryCallable,
			EventHandler<MouseEvent> showSubwindowHandler, Api api) {
		setMapUrl();

		this.mapBridge = mapBridge;
		this.routeHistoryCallable = routeHistoryCallable;
		this.showSubwindowHandler = showSubwindowHandler;
		this.api = api;

		panel = new JFXPanel();
		contextMenuItems = SwingBuilder.getAuthorizedKeys("mapContextMenu",
				Resource.get());
		createMapView();

	}

	/**
	 * Passes null for the route-history callable and the subwindow handler, which are only handed
	 * on to the drop-down overlay.
	 */
	public JAjaxMap(MapBridge mapBridge, Api api) {
		this(mapBridge, null, null, api);
	}

	/**
	 * A non-empty map.url wins; otherwise the URL is derived from address.soap, and the mapUrl
	 * field stays empty if that setting has no "/rpcrouter2.2" part.
	 */
	private void setMapUrl() {
		this.mapUrl = Settings.get("map.url", "");
		if (mapUrl == null || mapUrl.length() == 0) {
			String loginUrl = Settings.get("address.soap");
			String mapPort = Settings.get("map.port", "");
			int ind = loginUrl.indexOf("/rpcrouter2.2");
			if (loginUrl.length() > 0 && ind != -1) {
				this.mapUrl = "http" + new String(loginUrl.substring(4, ind))
						+ (mapPort.length() > 0 ? ":" + mapPort : "")
						+ "/LogiwebMap/index.jsp";
			}
			System.out.println(mapUrl);

		}

		// The map proxy applies only when the "proxy" setting is false and both host and port are
		// set; these are JVM-wide system properties, so every HTTP connection in the process uses
		// them.
		if (!Settings.getBoolean("proxy", false)) {
			String proxyHost = Settings.get("map.proxyHost", "");
			String proxyPort = Settings.get("map.proxyPort", "");

			if (!StringUtilities.isEmpty(proxyHost)
					&& !StringUtilities.isEmpty(proxyPort)) {
				logger.info("overload http.proxyHost from map proxyHost: "
						+ proxyHost);
				System.setProperty("http.proxyHost", proxyHost);

				logger.info("overload http.proxyPort from map proxyPort: "
						+ proxyPort);
				System.setProperty("http.proxyPort", proxyPort);

				String proxyUser = Settings.get("map.proxy.user", "");
				logger.info("overload http.proxyUser from map proxyUser: "
						+ proxyUser);
				System.setProperty("http.proxyUser", proxyUser);

				// The password is read through getCrypt and given only to the authenticator; the
				// log line masks it.
				String proxyPassword = Settings.getCrypt("map.proxy.password",
						"");
				logger.info("overload map proxyPassword: *****");

				ProxyAuthenticatorDispatcher.getInstance(
						new ProxyAuthenticator(proxyUser, proxyPassword));
			}
		}
		logger.info("set map Url: " + mapUrl);
	}

	/**
	 * Both listener methods use webEngine, so they depend on the createMapView block having
	 * already assigned it.
	 */
	public void addChangeListener(ChangeListener<Worker.State> stateChangeListener) {
		new FXRunnable(this.getClass()) {
			@Override
			public void doRun() {
				webEngine.getLoadWorker().stateProperty()
						.addListener(stateChangeListener);
			}
		};
	}

	public void removeChangeListener(ChangeListener<Worker.State> stateChangeListener) {
		new FXRunnable(this.getClass()) {
			@Override
			public void doRun() {
				webEngine.getLoadWorker().stateProperty()
						.removeListener(stateChangeListener);
			}
		};
	}

	/**
	 * Resets the loaded flag, installs the load listener and the history cap, then loads the page
	 * and starts the reload poller; it is called from lazyInitialize inside the same FXRunnable as
	 * createScene.
	 */
	private void initializeMap() {

		this.loaded = false;

		webEngine.getLoadWorker().stateProperty()
				.addListener(new ChangeListener<Worker.State>() {
					@Override
					public void changed(ObservableValue<? extends Worker.State> ov,
							Worker.State oldState, Worker.State newState) {
						System.out.println(
								"stateProperty.addListener: changed(), oldState: "
										+ oldState + " newState: " + newState);
						// The members are set again on every successful load, so after a reload
						// page scripts can still reach window.java (the bridge) and window.logger.
						if (newState == Worker.State.SUCCEEDED) {
							loaded = true;
							JSObject jsobj = (JSObject) webEngine
									.executeScript("window");
							jsobj.setMember("java", mapBridge);
							jsobj.setMember("logger", logger);

						} else {
							loaded = false;
						}
					}
				});

		webEngine.setOnResized(new EventHandler<WebEvent<Rectangle2D>>() {
			@Override
			public void handle(WebEvent<Rectangle2D> ev) {
				System.out.println(
						"EventHandler<WebEvent<Rectangle2D>>.handle: " + ev);
			}
		});
		final WebHistory history = webEngine.getHistory();
		int size = history.getMaxSize();
		System.out.println("history size: " + size);
		// Keeps at most 10 history entries; the entry listener only advances the change cursor and
		// does nothing else.
		history.setMaxSize(10);
		history.getEntries()
				.addListener(new ListChangeListener<WebHistory.Entry>() {
					@Override
					public void onChanged(Change<? extends WebHistory.Entry> c) {
						c.next();
					}

				});

		loadUrl();
		reloadMapIfFailed();
	}

	/**
	 * Starts a pooled task that waits 3 s, then checks the page about every 5 s until isMapReady
	 * is true, reloading with a growing interval and no limit on attempts.
	 */
	private void reloadMapIfFailed() {
		ExecutorThreadPool.execute(new Runnable() {
			@Override
			public void run() {

				// Start of the current reload interval; it is reset after each reload.
				long timeStamp = System.currentTimeMillis();
				boolean proceed;
				int count = 0;

				synchronized (lock) {
					try {
						lock.wait(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					proceed = true;
				}

				while (proceed) {
					checkMapAvailability();
					if (isMapReady()) {
						proceed = false;
						break;
					} else {
						// The interval is 30 s times count/2, capped at 60 s: counts 0 and 1 give
						// 0 s (reload on the first failed check), counts 2 and 3 give 30 s, and
						// count 4 and above give 60 s (6/2 = 3 would be 90 s, capped).
						long waitTime = 30 * 1000 * (count / 2);
						if (waitTime > 1000 * 60) {
							waitTime = 1000 * 60;
						}
						if (System.currentTimeMillis()
								- timeStamp >= waitTime) {
							logger.info("Map is not ready, reload: " + count
									+ " , wait time (s): " + (System
											.currentTimeMillis() - timeStamp)
											/ 1000);
							timeStamp = System.currentTimeMillis();
							count++;
							loadUrl();
						}
					}

					synchronized (lock) {
						try {
							System.out.println(
									"map is not ready, wait...");
							lock.wait(1000 * 5);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}

			// Calls the page function isMapInitialized with failure notification off; only a
			// Boolean result is stored, and null or any other type counts as false.
			private void checkMapAvailability() {
				new FXRunnable(this.getClass(), true) {
					@Override
					public void doRun() {
						MethodJavaScriptCommand command = new MethodJavaScriptCommand(
								"isMapInitialized");
						command.setNotifyifFailed(false);
						Object returnObj = command.execute(webEngine);
						command = null;

						setInitialized((returnObj != null
								&& returnObj instanceof Boolean)
										? (Boolean) returnObj : false);
					}
				};
			}

		});
	}

	/**
	 * Reloads whatever page the engine currently shows, unlike loadUrl, which loads the configured
	 * URL again.
	 */
	public void reload() {
		try {
			new FXRunnable(this.getClass()) {
				@Override
				public void doRun() {
					System.out.println("reload...");
					webEngine.reload();
				}
			};
		} catch (Throwable t) {
			t.printStackTrace(System.err);
		}
	}

	/**
	 * Appends the default locale as text, e.g. "index.jsp?lang=de_DE"; errors from the FXRunnable
	 * are printed, not thrown.
	 */
	public void loadUrl() {
		try {
			final String url = mapUrl + "?lang=" + Locale.getDefault();
			logger.info("load map url: " + url);
			new FXRunnable(this.getClass()) {
				@Override
				public void doRun() {
					webEngine.load(url);
				}
			};
		} catch (Throwable t) {
			t.printStackTrace(System.err);
		}
	}

	/**
	 * Does nothing until the map is ready; otherwise it disables the overlay's POI check boxes and
	 * runs clearPOIs() in the page.
	 */
	public void clearMapObjects() {
		if (!isMapReady()) {
			return;
		}

		logger.info("clearMapObjects...");
		dropDownChoicer.disablePoiCheckBoxes();

		new FXRunnable(this.getClass()) {
			@Override
			public void doRun() {
				IJavaScriptCommand command = new SimpleJavaScriptCommand(
						"clearPOIs();");
				command.execute(webEngine);
			}
		};

	}

	/**
	 * Builds the bounding box of the non-null markers; e.g. markers at lon/lat (10,50) and (12,48)
	 * give lon 10..12 and lat 48..50, which the padding in setCenterFx turns into
	 * 9.9,47.9,12.1,50.1.
	 */
	public void setCenterForSingleMarkers(final SingleMarker[] markers) {
		double minLon = MAX_LON;
		double maxLon = MIN_LON;
		double minLat = MAX_LAT;
		double maxLat = MIN_LAT;

		boolean minLonSet = false;
		boolean maxLonSet = false;
		boolean minLatSet = false;
		boolean maxLatSet = false;

		for (SingleMarker item : markers) {
			if (item == null) {
				continue;
			}

			if (minLon > item.getLongitude()) {
				minLon = item.getLongitude();
				if (!minLonSet) {
					minLonSet = !minLonSet;
				}
			}
			if (maxLon < item.getLongitude()) {
				maxLon = item.getLongitude();
				if (!maxLonSet) {
					maxLonSet = !maxLonSet;
				}
			}
			if (minLat > item.getLatitude()) {
				minLat = item.getLatitude();
				if (!minLatSet) {
					minLatSet = !minLatSet;
				}
			}
			if (maxLat < item.getLatitude()) {
				maxLat = item.getLatitude();
				if (!maxLatSet) {
					maxLatSet = !maxLatSet;
				}
			}
		}
		// Returns without moving the map when some extreme was never updated, for example for an
		// empty or all-null array.
		if (!minLonSet || !maxLonSet || !minLatSet || !maxLatSet) {
			return;
		}

		final Double minLong = minLon;
		final Double maxLong = maxLon;
		final Double minLatt = minLat;
		final Double maxLatt = maxLat;

		setCenter(minLong, minLatt, maxLong, maxLatt);

	}

	/**
	 * The argument order is min lon, min lat, max lon, max lat; the page call runs inside an
	 * FXRunnable.
	 */
	public void setCenter(final Double minLong, final Double minLatt,
			final Double maxLong, final Double maxLatt) {
		new FXRunnable(this.getClass()) {
			@Override
			public void doRun() {
				setCenterFx(minLong, minLatt, maxLong, maxLatt);
			}
		};
	}

	/**
	 * Pads each side by 0.1 degree, so points on the edge stay inside the box and a single point
	 * (min equal to max) becomes a 0.2-degree box instead of zero area; the values reach the page
	 * function setCenter as strings.
	 */
	private void setCenterFx(final Double minLong, final Double minLatt,
			final Double maxLong, final Double maxLatt) {
		MethodJavaScriptCommand command = new MethodJavaScriptCommand(
				"setCenter",
				new Double(minLong.doubleValue() - .1).toString(),
				new Double(minLatt.doubleValue() - .1).toString(),
				new Double(maxLong.doubleValue() + .1).toString(),
				new Double(maxLatt.doubleValue() + .1).toString());
		System.out.println("setCenterFx: " + command.getCommand());
		command.execute(webEngine);
	}

	public void setCenterForSingleMarker(SingleMarker sm) {
		setCenterForSingleMarkers(new SingleMarker[] { sm });
	}

	public void setCenterForMultiMarker(MultiMarker mm) {
		setCenterForMultiMarker(new MultiMarker[] { mm });
	}

	/**
	 * Centers on one point by passing it as both corners of the box.
	 */
	public void setCenter(double lon, double lat) {
		setCenter(Double.valueOf(lon), Double.valueOf(lat), Double.valueOf(lon),
				Double.valueOf(lat));
	}

	/**
	 * Skips vehicles whose position is unknown; the array and its elements are used without null
	 * checks.
	 */
	public void setCenterForVehicles(VehicleOut[] vehicles) {

		double minLon = MAX_LON;
		double maxLon = MIN_LON;
		double minLat = MAX_LAT;
		double maxLat = MIN_LAT;

		boolean minLonSet = false;
		boolean maxLonSet = false;
		boolean minLatSet = false;
		boolean maxLatSet = false;

		for (VehicleOut vehicleOut : vehicles) {
			if (!vehicleOut.isPositionKnown()) {
				continue;
			}
			if (minLon > vehicleOut.getLongitude()) {
				minLon = vehicleOut.getLongitude();
				if (!minLonSet) {
					minLonSet = !minLonSet;
				}
			}
			if (maxLon < vehicleOut.getLongitude()) {
				maxLon = vehicleOut.getLongitude();
				if (!maxLonSet) {
					maxLonSet = !maxLonSet;
				}
			}
			if (minLat > vehicleOut.getLatitude()) {
				minLat = vehicleOut.getLatitude();
				if (!minLatSet) {
					minLatSet = !minLatSet;
				}
			}
			if (maxLat < vehicleOut.getLatitude()) {
				maxLat = vehicleOut.getLatitude();
				if (!maxLatSet) {
					maxLatSet = !maxLatSet;
				}
			}
		}
		if (!minLonSet || !maxLonSet || !minLatSet || !maxLatSet) {
			return;
		}

		final double minLong = minLon;
		final double maxLong = maxLon;
		final double minLatt = minLat;
		final double maxLatt = maxLat;

		setCenter(Double.valueOf(minLong), Double.valueOf(minLatt),
				Double.valueOf(maxLong), Double.valueOf(maxLatt));

	}

	/**
	 * Every point of every marker counts; null markers and markers with null or empty point lists
	 * are skipped.
	 */
	public void setCenterForMultiMarker(MultiMarker mms[]) {
		double minLon = MAX_LON;
		double maxLon = MIN_LON;
		double minLat = MAX_LAT;
		double maxLat = MIN_LAT;

		boolean minLonSet = false;
		boolean maxLonSet = false;
		boolean minLatSet = false;
		boolean maxLatSet = false;

		if (mms == null) {
			return;
		}

		for (MultiMarker mm : mms) {
			if (mm == null || mm.getPoints() == null
					|| mm.getPoints().size() <= 0) {
				continue;
			}
			for (MultiMarkerItem item : mm.getPoints()) {
				if (minLon > item.getLongitude()) {
					minLon = item.getLongitude();
					if (!minLonSet) {
						minLonSet = !minLonSet;
					}
				}
				if (maxLon < item.getLongitude()) {
					maxLon = item.getLongitude();
					if (!maxLonSet) {
						maxLonSet = !maxLonSet;
					}
				}
				if (minLat > item.getLatitude()) {
					minLat = item.getLatitude();
					if (!minLatSet) {
						minLatSet = !minLatSet;
					}
				}
				if (maxLat < item.getLatitude()) {
					maxLat = item.getLatitude();
					if (!maxLatSet) {
						maxLatSet = !maxLatSet;
					}
				}
			}
		}

		if (!minLonSet || !maxLonSet || !minLatSet || !maxLatSet) {
			return;
		}

		final double minLong = minLon;
		final double maxLong = maxLon;
		final double minLatt = minLat;
		final double maxLatt = maxLat;

		setCenter(Double.valueOf(minLong), Double.valueOf(minLatt),
				Double.valueOf(maxLong), Double.valueOf(maxLatt));

	}

	/**
	 * A null array returns at once; the elements themselves are not checked for null.
	 */
	public void setCenterForPOIs(POI[] pois) {

		double minLon = MAX_LON;
		double maxLon = MIN_LON;
		double minLat = MAX_LAT;
		double maxLat = MIN_LAT;

		boolean minLonSet = false;
		boolean maxLonSet = false;
		boolean minLatSet = false;
		boolean maxLatSet = false;

		if (pois == null) {
			return;
		}

		for (POI poi : pois) {
			if (minLon > poi.getLongitude()) {
				minLon = poi.getLongitude();
				if (!minLonSet) {
					minLonSet = !minLonSet;
				}
			}
			if (maxLon < poi.getLongitude()) {
				maxLon = poi.getLongitude();
				if (!maxLonSet) {
					maxLonSet = !maxLonSet;
				}
			}
			if (minLat > poi.getLatitude()) {
				minLat = poi.getLatitude();
				if (!minLatSet) {
					minLatSet = !minLatSet;
				}
			}
			if (maxLat < poi.getLatitude()) {
				maxLat = poi.getLatitude();
				if (!maxLatSet) {
					maxLatSet = !maxLatSet;
				}
			}
		}

		if (!minLonSet || !maxLonSet || !minLatSet || !maxLatSet) {
			return;
		}

		final double minLong = minLon;
		final double maxLong = maxLon;
		final double minLatt = minLat;
		final double maxLatt = maxLat;

		setCenter(Double.valueOf(minLong), Double.valueOf(minLatt),
				Double.valueOf(maxLong), Double.valueOf(maxLatt));
	}

	/**
	 * For each POI runs e.g. addPOI(8.5,47.3,"Depot","icon","info") with lon before lat, and the
	 * strings placed inside double quotes as given; then recenters on all POIs.
	 */
	public void addPOIs(final POI[] pois) {
		new FXRunnable(this.getClass()) {
			@Override
			public void doRun() {

				if (pois == null) {
					return;
				}

				for (POI poi : pois) {
					StringBuffer buffCommand = new StringBuffer("addPOI(")
							.append(poi.getLongitude()).append(",")
							.append(poi.getLatitude()).append(",\"")
							.append(poi.getName()).append("\",\"")
							.append(poi.getIcon()).append("\",\"")
							.append(poi.getInfo()).append("\")");
					webEngine.executeScript(buffCommand.toString());
				}
				setCenterForPOIs(pois);
			}
		};
	}

	public void addMarker(final Marker[] markers) {
		addMarker(markers, false);
	}

	/**
	 * Hands the markers and the clear flag to the bridge inside an FXRunnable; this class does no
	 * marker bookkeeping of its own.
	 */
	public void addMarker(final Marker[] markers, final boolean clear) {
		new FXRunnable(this.getClass()) {
			@Override
			public void doRun() {
				mapBridge.addMarker(markers, clear);
			}
		};
	}

	public void addMarker(final Marker marker) {
		addMarker(marker, false);
	}

	/**
	 * A null marker is ignored instead of being wrapped in an array.
	 */
	public void addMarker(final Marker marker, final boolean clear) {
		if (marker != null) {
			addMarker(new Marker[] { marker }, clear);
		}
	}

	public MapBridge getMapBridge() {
		return mapBridge;
	}

	/**
	 * Immutable point of interest; note the constructor takes lat before lon, while the script
	 * call built from it uses lon first.
	 */
	public class POI {
		private final String name;
		private final String icon;
		private final String info;
		private final double lat;
		private final double lon;

		protected String getName() {
			return name;
		}

		protected String getIcon() {
			return icon;
		}

		protected String getInfo() {
			return info;
		}

		protected double getLatitude() {
			return lat;
		}

		protected double getLongitude() {
			return lon;
		}

		/**
		 * lat and lon are unboxed here, so a null Double throws NullPointerException.
		 */
		public POI(String name, String icon, String info, Double lat,
				Double lon) {
			this.name = name;
			this.icon = icon;
			this.info = info;
			this.lat = lat.doubleValue();
			this.lon = lon.doubleValue();
		}
	}

	@Override
	public void doInitialize() {
		lazyInitialize();
	}

	/**
	 * The scene and map setup run in an FXRunnable, while the panel is added to the Swing layout
	 * directly; createScene uses the mapView created in createMapView.
	 */
	@Override
	protected void lazyInitialize() {

		new FXRunnable(this.getClass()) {
			@Override
			public void doRun() {
				createScene();
				initializeMap();

			}
		};

		this.setLayout(new BorderLayout());
		this.add(panel, BorderLayout.CENTER);

	}

	/**
	 * Stacks the WebView under the drop-down overlay aligned top right; the stylesheets are
	 * classpath paths, and the null fill with a non-opaque panel leaves the scene background
	 * transparent.
	 */
	private void createScene() {

		StackPane stackPane = new StackPane();

		dropDownChoicer = new DropDownChoicerMap(this, routeHistoryCallable,
				showSubwindowHandler);
		StackPane.setAlignment(dropDownChoicer, Pos.TOP_RIGHT);
		stackPane.getChildren().addAll(mapView, dropDownChoicer);

		String[] styles = {
				"com/caltelix/logiweb/common/ui/fx/style/label.css",
				"com/caltelix/logiweb/common/ui/fx/style/text-field.css",
				"com/caltelix/logiweb/common/ui/fx/style/drop-down-choicer.css",
				"com/caltelix/logiweb/common/ui/fx/style/button.css",
				"com/caltelix/logiweb/common/ui/fx/style/check-box.css",
				"com/caltelix/logiweb/common/ui/fx/style/list.css" };

		scene = SceneBuilder.create().fill(null).stylesheets(styles)
				.root(stackPane).build();

		panel.setScene(scene);
		panel.setOpaque(false);

	}

	public void setEnabledShowRoute(boolean enabled) {
		if (dropDownChoicer != null) {
			dropDownChoicer.setEnabledShowRoute(enabled);
		}
	}

	/**
	 * Creates the WebView and engine and gives the engine to the bridge, wraps event dispatch to
	 * record clicks, hides scroll bars, and starts the thread that recenters on clicks.
	 */
	private void createMapView() {
		new FXRunnable(this.getClass()) {
			@Override
			public void doRun() {
				mapView = new WebView();

				webEngine = mapView.getEngine();
				mapBridge.setEngine(webEngine);

				final EventDispatcher originalDispatcher = mapView
						.getEventDispatcher();
				mapView.setEventDispatcher(new EventDispatcher() {
					@Override
					public Event dispatchEvent(Event event,
							EventDispatchChain tail) {
						// Only inspects the event; it is always forwarded to the original
						// dispatcher, so the WebView still handles every event.
						if (event instanceof MouseEvent) {
							MouseEvent mouseEvent = (MouseEvent) event;

							if (MouseEvent.MOUSE_DRAGGED == mouseEvent
									.getEventType()) {
								isDrugged = true;
							}

							if (MouseEvent.MOUSE_CLICKED == mouseEvent
									.getEventType()) {
								if (MouseButton.PRIMARY == mouseEvent
										.getButton()) {
									if (isDrugged) {
										isDrugged = false;
									} else {
										// A click is recorded once and the click thread is woken
										// so it can start its 500 ms window.
										synchronized (clickEvents) {
											if (!clickEvents
													.containsKey(mouseEvent)) {
												clickEvents.put(mouseEvent,
														new Date().getTime());
											}
											clickEvents.notify();
										}
									}
								}
							}
						}
						return originalDispatcher.dispatchEvent(event, tail);
					}
				});
				// Scroll bars are looked up again on every change to the WebView's children,
				// because newly added children can bring new scroll bars.
				mapView.getChildrenUnmodifiable()
						.addListener(new ListChangeListener<Node>() {

							@Override
							public void onChanged(Change<? extends Node> change) {
								Set<Node> deadSeaScrolls = mapView
										.lookupAll(".scroll-bar");
								for (Node scroll : deadSeaScrolls) {
									scroll.setVisible(false);
								}
								deadSeaScrolls = null;

							}
						});

				// Centers the map on a single click; several clicks within the
				// delay are discarded.
				Runnable r = new Runnable() {
					@Override
					public void run() {

						// Example: a double click puts two entries in the map within the 500 ms
						// sleep, so both are removed and the map does not move; a single click
						// outside the arrow button recenters.
						while (true) {
							synchronized (clickEvents) {
								if (clickEvents.size() == 0) {
									try {
										clickEvents.wait();
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							}

							try {
								Thread.sleep(500);
								if (clickEvents.size() == 1) {
									MouseEvent event = clickEvents.keys()
											.nextElement();
									if (!IsOnArrow(event.getX(), event.getY())) {
										setCenterByUserClick();
									}
									clickEvents.remove(event);
								} else {
									while (clickEvents.keys()
											.hasMoreElements()) {
										clickEvents.remove(
												clickEvents.keys().nextElement());
									}

								}
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				};
				new Thread(r).start();
			}
		};
	}

	/**
	 * Asks the page for getMarker(); only when it returns null reads getLastX/getLastY, which may
	 * come back as Integer or Double, and centers the page map on that point.
	 */
	private void setCenterByUserClick() {
		new FXRunnable(this.getClass()) {
			@Override
			public void doRun() {
				Object marker = webEngine.executeScript("getMarker();");
				if (marker == null) {
					Object objLastX = webEngine.executeScript("getLastX();");
					Object objLastY = webEngine.executeScript("getLastY();");
					double lastX;
					double lastY;
					if (objLastX instanceof Integer) {
						lastX = (Integer) objLastX;
					} else {
						lastX = (Double) objLastX;
					}

					if (objLastY instanceof Integer) {
						lastY = (Integer) objLastY;
					} else {
						lastY = (Double) objLastY;
					}
					System.out.println("last X , Y: " + lastX + " , " + lastY);
					// A value of 0 on either axis is taken as "no position" and leaves the map
					// where it is.
					if (lastX != 0 && lastY != 0) {
						String command = "map.setCenter({x:" + lastX + ", y:"
								+ lastY + "});";
						webEngine.executeScript(command);
					}
				}
			}
		};
	}

	/**
	 * @param X
	 *            mouse-click X-coordinate
	 * @param Y
	 *            mouse-click Y-coordinate
	 * @return true if it is in the button
	 */
	private boolean IsOnArrow(final double X, final double Y) {
		Rectangle2D buttonRectangle = getArrowRectangle();
		return buttonRectangle.contains(X, Y);
	}

	/**
	 * A 20×20 box 7 px from the left whose top is 42 px above the scene bottom; with scene height
	 * 600 it covers x 7..27 and y 558..578.
	 */
	private Rectangle2D getArrowRectangle() {
		double mapHeight = mapView.getScene().getHeight();
		return new Rectangle2D(7, mapHeight - 42, 20, 20);
	}

	@Override
	public boolean isInitialized() {
		return this.initialized;
	}

	/**
	 * Takes a Boolean, which is unboxed on assignment, so passing null would throw.
	 */
	public void setInitialized(Boolean initialized) {
		System.out.println("setInitialized: " + initialized);
		this.initialized = initialized;
		logger.info("setInitialized: " + initialized);
	}

	/**
	 * @return the loaded
	 */
	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * @param loaded
	 *            the loaded to set
	 */
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	/**
	 * Uses webEngine directly; enableMapContextMenu wraps it in an FXRunnable. Texts go into
	 * single-quoted JavaScript strings, so single quotes are escaped, e.g. Driver's becomes
	 * 'Driver\'s'.
	 */
	public void enableMapContextMenuFx() {

		for (String element : contextMenuItems) {
			String val = Translator.get(element);
			if (val != null && val.length() > 0) {
				val = val.replace("'", "\\'");
			}
			IJavaScriptCommand command = new MethodJavaScriptCommand(
					"setKeyText", "'" + element + "'", "'" + val + "'");
			command.execute(webEngine);
		}
		// The page menu is enabled only when at least one key is authorized.
		IJavaScriptCommand command = new MethodJavaScriptCommand(
				"enableContextMenu",
				(contextMenuItems.length == 0 ? "false" : "true"));
		command.execute(webEngine);

	}

	public void enableMapContextMenu() {
		new FXRunnable(this.getClass()) {

			@Override
			public void doRun() {
				enableMapContextMenuFx();
			}
		};
	}

	/**
	 * The control counts as visible only if Swing visibility and the "map" authorization both
	 * hold.
	 */
	@Override
	public boolean isVisible() {
		return super.isVisible()
				&& SwingBuilder.evaluateAuthorization("map");
	}

	/**
	 * Deselecting removes the group's markers from the page but keeps the array; selecting loads
	 * the group's addresses from the API, adds and centers their markers and stores them; an
	 * ApiException is printed and nothing is shown.
	 */
	public void showAddressPois(PoiGroup group, boolean selected) {
		if (!selected) {
			if (group == PoiGroup.POI) {
				if (poiMarker != null && poiMarker.length > 0) {
					clearMarker(poiMarker);
				}
			} else {
				if (serviceStationMarker != null
						&& serviceStationMarker.length > 0) {
					clearMarker(serviceStationMarker);
				}
			}
			return;
		}
		if (getApi() != null) {
			try {
				ApiAddress addressApi = api.getAddressApi();
				POIGroupOut poiGroups[] = addressApi.getPOIGroup(true);
				ArrayList<POIGroupOut> groups = new ArrayList<POIGroupOut>();
				// With three groups returned, POI uses index 0 and SERVICE_STATION uses indexes 1
				// and 2; shorter results add only the indexes present.
				if (group == PoiGroup.POI) {
					if (poiGroups.length > 0) {
						groups.add(poiGroups[0]);
					}
				} else {
					if (poiGroups.length > 1) {
						groups.add(poiGroups[1]);
					}
					if (poiGroups.length > 2) {
						groups.add(poiGroups[2]);
					}
				}
				if (groups.size() > 0) {
					AddressOut[] pois = null;
					pois = addressApi.getPOI(ApiUtilities.getPOIGroupIDs(groups));
					if (pois != null && pois.length > 0) {
						AddressMarker[] am = MarkerFactory.createAddressMarker(
								pois, group);
						addMarker(am);
						setCenterForSingleMarkers(am);
						if (group == PoiGroup.POI) {
							poiMarker = am;
						} else {
							serviceStationMarker = am;
						}
					}
				}
			} catch (ApiException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs clearMarker for each element on the calling thread, without an FXRunnable.
	 */
	private void clearMarker(Marker[] marker) {
		for (Marker marker2 : marker) {
			clearMarker(marker2);
		}
	}

	/**
	 * Calls the page's clearMarker with the marker id as a double-quoted string.
	 */
	private void clearMarker(Marker marker) {
		IJavaScriptCommand command = new MethodJavaScriptCommand("clearMarker",
				"\"" + marker.getId() + "\"");
		command.execute(webEngine);
	}

	/**
	 * Runs the command on the calling thread, so the caller decides where it runs.
	 */
	public void executeScript(IJavaScriptCommand command) {
		command.execute(webEngine);
	}

	public Api getApi() {
		return api;
	}

	public void setApi(Api api) {
		this.api = api;
	}

	public void deselectRouteCheckBoxes() {
		if (this.dropDownChoicer != null) {
			dropDownChoicer.disableRouteCheckBox();
		}
	}

	/**
	 * For each non-null marker calls addGenericMarkerInfobox("id","html") in the page, inside one
	 * FXRunnable.
	 */
	public void addInfoBoxForMarker(final Marker[] markers) {
		new FXRunnable(this.getClass()) {
			@Override
			public void doRun() {
				for (Marker marker : markers) {
					if (marker != null) {
						MethodJavaScriptCommand command = new MethodJavaScriptCommand(
								"addGenericMarkerInfobox",
								"\"" + marker.getId() + "\"",
								"\"" + marker.getInfoHTML() + "\"");
						if (command != null) {
							command.execute(webEngine);
						}
					}
				}
			}
		};
	}

	public DropDownChoicerMap getDropDownChoicer() {
		return dropDownChoicer;
	}

}
