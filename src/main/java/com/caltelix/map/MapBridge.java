/*
 * Connects a JavaFX WebEngine map page with the Java side. It runs JavaScript on the engine to
 * draw routes and markers, forwards clicked coordinates to a JAjaxMapControl, and passes log
 * messages to log4j. Routes come from the route API, and their points are converted from
 * geographic degrees into the map's own units via Mercator (geoDecimal2Mercator, then
 * mercator2SmartUnit). setEngine must be called before showRoute or addMarker, because both use
 * the engine directly.
 */
package com.caltelix.map;

import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.route.RouteIn;
import com.zenriro.logiweb.api.route.RouteOut;
import com.zenriro.logiweb.api.route.RoutePointOut;
import com.zenriro.logiweb.api.route.StopOffPointIn;
import com.caltelix.map.marker.IJavaScriptCommand;
import com.caltelix.map.marker.Marker;

import javafx.scene.web.WebEngine;

import org.apache.log4j.Logger;

/**
 * Map bridge between javascript and java
 */
@SuppressWarnings("restriction")
public class MapBridge {


    /**
     * Eight compass directions in clockwise order from north, plus a fallback, each paired with an
     * image file name.
     */
    enum Heading {
        N("N.png"),
        NE("NO.png"),
        E("O.png"),
        SE("SO.png"),
        S("S.png"),
        SW("SW.png"),
        W("W.png"),
        NW("NW.png"),
        NO_HEADING("no_direction.png");

        private String image;

        Heading(final String img) {
            image = img;
        }

        String getFilename() {
            return image;
        }

        /**
         * Values 0 to 7 map clockwise from N to NW; any other value, negative ones included, gives
         * NO_HEADING.
         */
        static Heading get(final int i) {
            switch (i) {
            case 0:
                return N;
            case 1:
                return NE;
            case 2:
                return E;
            case 3:
                return SE;
            case 4:
                return S;
            case 5:
                return SW;
            case 6:
                return W;
            case 7:
                return NW;
            default:
                return NO_HEADING;
            }
        }
    }

    private final static Logger logger = Logger.getLogger(MapBridge.class);

    /**
     * Set through setEngine; null until then.
     */
    private WebEngine engine;

    private final Api api;

    /**
     * showRoute does nothing unless both ends are non-null.
     */
    private StopOffPointIn routeStart;

    private StopOffPointIn routeEnd;

    /**
     * Null when the bridge is built from an Api alone; the route setters and setMapInitialized
     * then do nothing.
     */
    private JAjaxMapControl control;

    public static final double MERC_2_GEO_X = 0.8993216059187306;

    public static final double MERC_2_GEO_Y = 1.1459155902616465E07;

    /**
     * Used by geoDecimal2Mercator: the X factor scales longitude linearly, and the Y factor scales
     * latitude inside the tangent.
     */
    public static final double GEO_2_MERC_X = 1.1119492664455874;

    public static final double GEO_2_MERC_Y = 0.00000008726646259971647;

    /**
     * Used by mercator2SmartUnit, which adds the offset and then divides by the unit.
     */
    public static final double SMART_UNIT = 4.809543;

    public static final double SMART_OFFSET = 20015087;

    public static final int MAX_PAGE = 100;

    public MapBridge(final Api api) {
        this.api = api;
    }

    public MapBridge(final JAjaxMapControl control) {
        this.control = control;
        this.api = control.getApi();
    }

    /**
     * Calls control directly, so it needs the control-based constructor.
     */
    public void identifyPosition(final double x, final double y) {
        control.identifyAndSetPosition(x, y, "img/poi.png", "", "identifyPosition");
    }

    public void setRouteFrom(final double x, final double y) {
        if (control != null) {
            control.setRouteStart(x, y);
        }
    }

    public void setRouteTo(final double x, final double y) {
        if (control != null) {
            control.setRouteEnd(x, y);
        }
    }

    /**
     * Requests a route between the two stop-off points and draws it in one script:
     * clearRouteLayer, then drawRoute with a flat list of converted coordinates, then one
     * addRouteMarker call per point that is not an A or B endpoint.
     */
    protected void showRoute() {
        if (routeStart != null && routeEnd != null) {
            final RouteIn routeIn = new RouteIn();
            final StopOffPointIn[] inPoints = new StopOffPointIn[2];
            inPoints[0] = routeStart;
            inPoints[1] = routeEnd;
            routeIn.setStopOffPoint(inPoints);

            try {
                String script = "";
                String routePos = "[";
                final RouteOut route = api.getRouteApi().getRoute(routeIn);

                final int c = route.getRoutePoint().length;
                for (int i = 0; i < c; i++) {
                    final RoutePointOut rpo = route.getRoutePoint()[i];

                    if (i != 0) {
                        routePos += ",";
                    }
                    // Degrees are scaled by 100000 before conversion; e.g. latitude 0 gives
                    // Mercator y 0 and a smart-unit y of SMART_OFFSET / SMART_UNIT, about 4161536.
                    final Position pos = new Position(rpo.getLongitude() * 100000, rpo.getLatitude() * 100000);
                    final Position sp = geoDecimal2SmartUnit(pos);
                    // Coordinates go in pairs, so two points give "[x0,y0,x1,y1]".
                    routePos += sp.x + "," + sp.y;

                    boolean addRouteMarker = false;
                    String img = "";

                    // Type 0 gets the A pin and type 2 gets the B pin; every other type gets its
                    // own marker with an arrow image turned by the point's heading.
                    switch (rpo.getType()) {
                    case 0:
                        img = "stopoverImageServlet.do?type=0&letter=A";
                        break;
                    case 2:
                        img = "stopoverImageServlet.do?type=0&letter=B";
                        break;

                    default:
                        addRouteMarker = true;
                        img = "imageArrowServlet.do?image=position_history_unknown.png&arrow=position_history_arrow.png&degrees=" + rpo.getHeading();
                        break;
                    }

                    if (addRouteMarker) {
                        // The marker uses the scaled degrees, not smart units, and puts the
                        // escaped turn text inside a double-quoted literal.
                        script += "addRouteMarker(" + (rpo.getLongitude() * 100000) + ", " + rpo.getLatitude() * 100000 + ",'routePoint[" + i + "]', \""
                                + escapeJavaScriptString(rpo.getTurnText()) + "\", '" + img + "');\n";
                    }
                }
                routePos += "]";
                // Prepended so that the old route is cleared and the line is drawn before any
                // marker call runs.
                script = "clearRouteLayer();drawRoute(" + routePos + ");\n" + script;
                engine.executeScript(script);
            } catch (final ApiException e) {
                // On failure the error is printed and no script runs, so the previous route stays
                // on the map.
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the markers without clearing existing points.
     */
    public void addMarker(final Marker[] markers) {
        addMarker(markers, false);
    }

    private static String escapeJavaScriptString(final String text) {
        final String value = String.valueOf(text);
        final StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            final char ch = value.charAt(i);
            switch (ch) {
            case '\\':
                sb.append("\\\\");
                break;
            case '"':
                sb.append("\\\"");
                break;
            case '\'':
                sb.append("\\'");
                break;
            case '\n':
                sb.append("\\n");
                break;
            case '\r':
                sb.append("\\r");
                break;
            default:
                if (ch < 0x20 || ch == '<' || ch == '>' || ch == '\u2028' || ch == '\u2029') {
                    sb.append(String.format("\\u%04x", (int) ch));
                } else {
                    sb.append(ch);
                }
                break;
            }
        }
        return sb.toString();
    }

    /**
     * 
     * @param markers
     * @param clear
     */
    public void addMarker(final Marker[] markers, final boolean clear) {
        // clearPOIs runs before the new markers, so clear=true replaces the current points.
        if (clear) {
            engine.executeScript("clearPOIs();");
        }
        // Null arrays, null entries and markers without a command are skipped; each command runs
        // its own script on the engine.
        if (markers != null) {
            for (final Marker marker : markers) {
                if (marker != null) {
                    final IJavaScriptCommand command = marker.getJavaScriptCommand();
                    if (command != null) {
                        command.execute(engine);
                    }
                }
            }
        }
    }

    /**
     * 
     * @param engine
     */
    public void setEngine(final WebEngine engine) {
        this.engine = engine;
    }

    /**
     * Converts a geo decimal position into mercator coordinates
     * 
     * @param geoPoint
     * @return the mercator position
     */
    public Position geoDecimal2Mercator(final Position geoPoint) {
        // x is scaled linearly; y is ln(tan(π/4 + GEO_2_MERC_Y·y)) times 6371000, so y = 0 maps to
        // 0.
        final Position mercPoint = new Position();
        mercPoint.x = GEO_2_MERC_X * geoPoint.x;
        mercPoint.y = 6371000 * Math.log(Math.tan(Math.PI / 4.0 + GEO_2_MERC_Y * geoPoint.y));
        return mercPoint;
    }

    /**
     * Chains both steps; showRoute uses it for every route point.
     */
    public Position geoDecimal2SmartUnit(final Position geoPoint) {
        return mercator2SmartUnit(geoDecimal2Mercator(geoPoint));
    }

    /**
     * Converts a mercator position into smart units
     * 
     * @param mercPoint
     * @return the smart unit position
     */
    public Position mercator2SmartUnit(final Position mercPoint) {
        final Position su = new Position();
        // Both axes share the offset and the divisor, so Mercator 0 becomes about 4161536 on each
        // axis.
        su.x = (mercPoint.x + SMART_OFFSET) / SMART_UNIT;
        su.y = (mercPoint.y + SMART_OFFSET) / SMART_UNIT;
        return su;
    }

    /**
     * 
     * @param initialized
     */
    public void setMapInitialized(final boolean initialized) {
        if (control != null) {
            control.getMap().setInitialized(initialized);
        }
    }

    /**
     * Debug and info messages get a "MAP: " prefix; warn and error messages are logged as given.
     */
    public void logDebug(final String log) {
        logger.debug("MAP: " + log);
    }

    public void logInfo(final String log) {
        logger.info("MAP: " + log);
    }

    public void logWarn(final String log) {
        logger.warn(log);
    }

    public void logError(final String log) {
        logger.error(log);
    }

    /**
     * Inner, non-static class, so creating one needs a MapBridge instance; x and y are public and
     * also reachable through the getters, and its log methods write without the prefix.
     */
    public class Position {

        public double x;

        public double y;

        public Position(final double x, final double y) {
            this.x = x;
            this.y = y;
        }

        public Position() {
        }

        public double getX() {
            return x;
        }

        public void setX(final double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(final double y) {
            this.y = y;
        }

        public void logDebug(final String log) {
            logger.debug(log);
        }

        public void logInfo(final String log) {
            logger.info(log);
        }

        public void logWarn(final String log) {
            logger.warn(log);
        }

        public void logError(final String log) {
            logger.error(log);
        }
    }
}
