/*
 * Stateless static helpers that turn service objects such as vehicles, messages, data items, route
 * points, logbook entries, locations and addresses into marker objects for the map. History and
 * route builders collect items into a MultiMarker, and several builders drop points whose
 * coordinates are zero. The class also holds text helpers for driver names, remaining times and
 * HTML escaping, plus one that paints text onto a classpath image.
 */
package com.caltelix.map.marker;

import com.zenriro.common.chart.TimeValue;
import com.zenriro.common.util.ApiUtilities;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.address.AddressOut;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.api.locate.LocationOut;
import com.zenriro.logiweb.api.logbook2.EntryOut;
import com.zenriro.logiweb.api.route.RoutePointOut;
import com.zenriro.logiweb.api.vehicledata.VehicleDataItemOut;
import com.zenriro.logiweb.tools.fleet.VehicleDTCOData;
import com.caltelix.map.JAjaxMap;
import com.caltelix.map.MapHelper;
import com.caltelix.map.SearchResultItem2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

public class MarkerFactory {
	private static final Logger logger = Logger.getLogger(MarkerFactory.class);

	public static VehicleMarker createVehicleMarker(VehicleOut vehicle) {
		// The DTCO data object is used only at the end, for the status date.
		VehicleDTCOData dtcoData = new VehicleDTCOData(vehicle);
		VehicleMarker marker;
		// vehicle data type 3: direction
		if (vehicle.getVehicleDataValue(3) != null) {
			double direction = vehicle.getVehicleDataValue(3).getFloatValue();
			marker = new VehicleMarker(vehicle.getLatitude(), vehicle.getLongitude(), vehicle.getDenotation(),
					vehicle.getId(), direction, vehicle.getDTCOStatus());
		} else {
			marker = new VehicleMarker(vehicle.getLatitude(), vehicle.getLongitude(), vehicle.getDenotation(),
					vehicle.getId(), vehicle.getDTCOStatus());
		}
		marker.setDriverName(getDrivername(vehicle));

		// Status codes outside 1 to 5 leave the denotation unset.
		switch (vehicle.getDTCOStatus()) {
		case MarkerDTCOStateConstants.DTCO_STATUS_DRIVE:
			marker.setDtcoStateDenotation(Translator.get("drive"));
			break;
		case MarkerDTCOStateConstants.DTCO_STATUS_WORK:
			marker.setDtcoStateDenotation(Translator.get("work"));
			break;
		case MarkerDTCOStateConstants.DTCO_STATUS_REST:
			marker.setDtcoStateDenotation(Translator.get("break"));
			break;
		case MarkerDTCOStateConstants.DTCO_STATUS_STANDBY:
			marker.setDtcoStateDenotation(Translator.get("standby"));
			break;
		case MarkerDTCOStateConstants.DTCO_STATUS_UNKNOWN:
			marker.setDtcoStateDenotation(Translator.get("UNKNOWN"));
			break;
		}

		// Each remaining time goes through getTimeString, so a zero becomes "00h:00m".
		marker.setDTCOPauseIn(getTimeString(vehicle.getDTCORemainingContinuous()));
		marker.setDTCORemainDay(getTimeString(vehicle.getDTCORemainingWorkingDay()));
		marker.setDTCORemainWeek(getTimeString(vehicle.getDTCORemainingCalendarWeek()));
		marker.setDTCORestWeekIn(getTimeString(vehicle.getDTCORemainingWorkingWeek()));

		marker.setOrderState("");

		marker.setPositionDate(vehicle.getLastPositionDate());
		marker.setPositionDescription(vehicle.getPositionDesc());
		marker.setVehicleGroup(vehicle.getGroupAbridgement());
		// The status text is set only when ApiUtilities allows it for this vehicle.
		if (ApiUtilities.isShowVehicleStatus(vehicle)) {
			marker.setVehicleState(vehicle.getStatusText());
		}
		marker.setDtcoStatusDate(dtcoData.getStateUpdatedDate());

		return marker;
	}

	public static MultiMarker createVehicleRouteHistoryMarker(List<MessageOut> messages) {
		List<MultiMarkerItem> historyMarkers = new ArrayList<>();
		int c = messages.size();
		for (int i = 0; i < c; i++) {
			MessageOut msg = messages.get(i);
			double lat = (msg).getLatitude();
			double lon = (msg).getLongitude();
			// Messages at exactly (0, 0) are skipped; a message with only one zero coordinate is
			// kept.
			if (lat == 0.0 && lon == 0.0) {
				continue;
			}
			String name = (msg).getVehicleDenotation();
			String group = "";
			int id = (msg).getId();
			Date positionDate = (msg).getSendDate();
			String positionDescription = (msg).getDescription();
			// not legal in Javascript String - replace with apostroph
			positionDescription = positionDescription.replace('"', '\'');

			VehicleHistoryMarkerItem item;
			if ((msg).getVehicleDataValue(3) != null) {
				double direction = (msg).getVehicleDataValue(3).getFloatValue();
				item = new VehicleHistoryMarkerItem(lat, lon, name, group, id, direction, positionDate,
						positionDescription);
				item.createMarkerInfos((msg));
			} else {
				item = new VehicleHistoryMarkerItem(lat, lon, name, group, id, positionDate, positionDescription);
				item.createMarkerInfos((msg));
			}
			// The start flag is tied to index 0 of the input list, not to the first item actually
			// kept.
			if (i == 0) {
				item.setStartPoint(true);
			}
			historyMarkers.add(item);
		}
		// The end flag goes to the last kept item; the cast holds because the loop adds only
		// VehicleHistoryMarkerItem objects.
		if (historyMarkers.size() > 0) {
			VehicleHistoryMarkerItem lastItem = (VehicleHistoryMarkerItem) historyMarkers.get(historyMarkers.size() - 1);
			lastItem.setEndPoint(true);
		}
		return new MultiMarker(historyMarkers, true);
	}

	public static MultiMarker createVehicleDataItemHistoryMarker(List<VehicleDataItemOut> dataItems) {
		List<MultiMarkerItem> historyMarkers = new ArrayList<MultiMarkerItem>();
		VehicleDataItemOut previousNonGenItem = null;
		String reasonCode = null;
		for (VehicleDataItemOut dataItem : dataItems) {
			double lat = dataItem.getStartLatitude();
			double lon = dataItem.getStartLongitude();
			String name = dataItem.getVehicleDenotation();
			String group = "";
			int id = dataItem.getId();
			Date positionDate = dataItem.getStartDate();
			String positionDescription = dataItem.getStartPositionDesc();
			// The reason is read before the coordinate check, so it is taken even for items that
			// are then skipped.
			reasonCode = ApiUtilities.getString(dataItem.getValue(), "REASON");
			// Here an item is dropped when either coordinate is exactly 0.
			if (lat == 0.0 || lon == 0.0) {
				continue;
			}
			VehicleDataItemHistoryMarkerItem item;
			// Only STOPPED and START_DRIVING items, compared after trimming and ignoring case, get
			// the previous such item and become the new previous one. For the sequence
			// START_DRIVING A, other B, STOPPED C, A gets null, B gets null and C gets A.
			if (!"STOPPED".equalsIgnoreCase(reasonCode.trim()) && !"START_DRIVING".equalsIgnoreCase(reasonCode.trim())) {
				item = new VehicleDataItemHistoryMarkerItem(lat, lon, name, group, id, positionDate, positionDescription,
						dataItem, null);
			} else {
				item = new VehicleDataItemHistoryMarkerItem(lat, lon, name, group, id, positionDate, positionDescription,
						dataItem, previousNonGenItem);
				previousNonGenItem = dataItem;
			}

			historyMarkers.add(item);
		}
		return new MultiMarker(historyMarkers, false);
	}

	public static MultiMarker createRoutingMarker(RoutePointOut[] routePoints) {
		List<MultiMarkerItem> routing = new ArrayList<MultiMarkerItem>();
		// The item code counter is reset on every call, so codes for each route start fresh.
		RoutingMarkerItem.resetItemCode();
		for (RoutePointOut rp : routePoints) {
			RoutingMarkerItem item = new RoutingMarkerItem(rp.getLatitude(), rp.getLongitude(), rp.getType(),
					rp.getHeading(), rp.getTotalDistance(), rp.getTurnText());
			routing.add(item);
		}
		return new MultiMarker(routing, true);
	}

	/**
	 * Not instantiable; all members are static.
	 */
	private MarkerFactory() {
	}

	public static String getTimeString(int time) {
		// Zero is printed as "00h:00m"; any other value, including a negative one, goes to
		// TimeValue.printTime.
		return (time != 0) ? TimeValue.printTime(time, true, false) : "00h:00m";
	}

	public static String getDrivername(VehicleOut vehicle) {
		StringBuilder name = new StringBuilder();
		// Precedence: with a driver id and a last name, the result is "Last" or "Last, First".
		// With a driver id and an ident number, it is that number. Otherwise it is the card
		// number, or "" when that is null or empty.
		if (vehicle.isDriverIdSet() && vehicle.getDriverLastName().length() > 0) {
			name.append(vehicle.getDriverLastName());
			if (vehicle.getDriverFirstName().length() > 0)
				name.append(", " + vehicle.getDriverFirstName());
		} else if (vehicle.isDriverIdSet() && vehicle.getDriverIdentNumber().length() > 0) {
			name.append(vehicle.getDriverIdentNumber());
		} else {
			String cardNumber = vehicle.getDriverCardNumber();
			name.append(cardNumber != null && cardNumber.length() > 0 ? cardNumber : "");
		}
		return name.length() > 0 ? name.toString() : "";
	}

	public static Icon combineIconWithText(String iconPath, String text, int x, int y) {
		// Same as the five-argument form, with white text.
		return combineIconWithText(iconPath, text, x, y, Color.white);
	}

	public static Icon combineIconWithText(String iconPath, String text, int x, int y, Color color) {
		// The path is resolved against the class loader, so it is a classpath resource name, not a
		// file path.
		InputStream imageData = MarkerFactory.class.getClassLoader().getResourceAsStream(iconPath);
		BufferedImage image = null;
		try {
			image = ImageIO.read(imageData);
		} catch (IOException e) {
			logger.error("could not read image", e);
			// A read error is logged and yields null instead of an icon.
			return null;
		}
		// The ARGB copy keeps the source's size and any transparency, and the text is drawn on top
		// of the image with its baseline at y.
		BufferedImage combined = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics g = combined.createGraphics();
		g.setColor(color);
		g.setFont(new Font("Arial", Font.PLAIN, 11));
		g.drawImage(image, 0, 0, null);
		g.drawString(text, x, y);

		ImageIcon imageIcon = new ImageIcon(combined);

		return imageIcon;
	}

	public static LogbookMarker[] createLogbookMarker(EntryOut[] logbookEntries) {
		ArrayList<LogbookMarker> marker = new ArrayList<LogbookMarker>();
		for (EntryOut entryOut : logbookEntries) {
			// Entries with either coordinate at 0 are left out, so the result can be shorter than
			// the input.
			if (entryOut.getLatitude() != 0 && entryOut.getLongitude() != 0) {
				marker.add(createLogbookMarker(entryOut));
			}
		}
		return marker.toArray(new LogbookMarker[marker.size()]);
	}

	public static LogbookMarker createLogbookMarker(EntryOut logbookEntry) {
		LogbookMarker marker = new LogbookMarker(logbookEntry.getLatitude(), logbookEntry.getLongitude(),
				logbookEntry.getVehicleDenotation(), logbookEntry.getId(), logbookEntry.getTimeStamp());
		// Filling the info here means the returned marker already has its title and info HTML set.
		marker.createMarkerInfos(logbookEntry);
		return marker;
	}

	public static AddressMarker[] createAddressLocationMarker(LocationOut[] locations) {
		// A null input yields an empty array rather than null.
		AddressMarker[] markers = locations != null ? new AddressMarker[locations.length] : new AddressMarker[0];
		if (locations != null) {
			int c = locations.length;
			for (int i = 0; i < c; i++) {
				double lon = locations[i].getPosition().getLongitude();
				double lat = locations[i].getPosition().getLatitude();
				String title = SearchResultItem2.getLocationString(locations[i]);
				// The input index i serves both as the marker id and as the argument to
				// MapHelper.getMark; the location string is passed as both title and address.
				String marker = MapHelper.getMark(i);
				markers[i] = new AddressMarker(lat, lon, title, Integer.toString(i), title, marker);
			}
		}
		return markers;
	}

	public static AddressMarker[] createAddressMarker(AddressOut[] addressOuts, JAjaxMap.PoiGroup group) {
		// Unlike the location variant, a null or empty input returns null, not an empty array.
		if (addressOuts == null || addressOuts.length <= 0) {
			return null;
		}
		ArrayList<AddressMarker> addresses = new ArrayList<AddressMarker>();
		int c = addressOuts.length;
		for (int i = 0; i < c; i++) {
			AddressOut address = addressOuts[i];
			// Addresses without a position, or at exactly (0, 0), are skipped.
			if (!address.isPositionSet() || address.getPosition() == null
					|| (address.getPosition().getLatitude() == 0.0 && address.getPosition().getLongitude() == 0.0)) {
				continue;
			}
			// The id is the group name plus the input index, for example "POI3", so skipped
			// indexes leave gaps. The empty mark keeps the plain icon, chosen by whether the group
			// is POI.
			AddressMarker marker = new AddressMarker(address.getPosition().getLatitude(),
					address.getPosition().getLongitude(), address.getAbridgement(), group.name() + Integer.toString(i),
					escapeHtml(address.getPOIGroupDenotation()) + "<br>" + escapeHtml(address.getName()), "",
					group == JAjaxMap.PoiGroup.POI ? "img/selbst_definierte_ortsmarken.png" : "img/man_servicebetrieb.png");
			addresses.add(marker);
		}
		AddressMarker[] am = addresses.toArray(new AddressMarker[0]);
		return am;
	}

	public static String createAddressPoiInfoString(AddressOut address, String delimitor) {
		// A null address gives "". The values are joined without HTML escaping, so the result is
		// meant for plain text.
		if (address == null)
			return "";
		String info = address.getPOIGroupDenotation() + delimitor + address.getName();
		return info;
	}

	static String escapeHtml(String text) {
		// Package-private so other marker classes can reuse it; null becomes "null", and & < > " '
		// are turned into entities.
		String s = String.valueOf(text);
		StringBuilder out = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
