/*
 * Shows details for one selected vehicle: last position, mileage, platform, planned maintenance,
 * active orders, assigned geofences and sharing list. doUpdate calls actualizeData, which resolves
 * the vehicle from the inherited dataFilter, reloads it and fills the inner DetailInfosModel from
 * several API queries. actualizeView then rebuilds each of the seven InfoBoxes from that model and
 * swaps it into the main or split panel, or shows the no-value panel when no vehicle was resolved.
 * The model is the only state carried between the two steps, so actualizeData must run before
 * actualizeView for new values to appear. Maintenance entries are parsed from one vehicle data
 * item into WRVMaintDataNode objects, whose type and status choose the icon.
 */
package com.caltelix.common.styled.info;

import com.zenriro.common.swing.TLabel;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.DateUtilities;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.VehicleDataValueOfVehicleOut;
import com.zenriro.logiweb.api.fleet.VehicleFilterByVehicleId;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.api.geofencing.AssignmentFilter;
import com.zenriro.logiweb.api.geofencing.AssignmentFilterAND;
import com.zenriro.logiweb.api.geofencing.AssignmentFilterByStatus;
import com.zenriro.logiweb.api.geofencing.AssignmentFilterByVehicleId;
import com.zenriro.logiweb.api.geofencing.AssignmentOut;
import com.zenriro.logiweb.api.order.OrderFilter;
import com.zenriro.logiweb.api.order.OrderFilterAND;
import com.zenriro.logiweb.api.order.OrderFilterByOrderState2;
import com.zenriro.logiweb.api.order.OrderFilterByVehicleId;
import com.zenriro.logiweb.api.order.OrderOut;
import com.zenriro.logiweb.api.vehicledata.VehicleDataItemFilter;
import com.zenriro.logiweb.api.vehicledata.VehicleDataItemFilterAND;
import com.zenriro.logiweb.api.vehicledata.VehicleDataItemFilterByDataCode;
import com.zenriro.logiweb.api.vehicledata.VehicleDataItemFilterByStartDate;
import com.zenriro.logiweb.api.vehicledata.VehicleDataItemFilterByVehicleId;
import com.zenriro.logiweb.api.vehicledata.VehicleDataItemOut;
import com.zenriro.logiweb.api.vehicledata.VehicleDataItemValueOut;
import com.zenriro.logiweb.order.OrderUtils;
import java.util.Hashtable;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.GroupLayout.ParallelGroup;
import javax.swing.GroupLayout.SequentialGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import org.apache.log4j.Logger;

public class DetailInfosControl extends ComposedPanelControl {
	private static final Logger logger = Logger.getLogger(DetailInfosControl.class);
	/**
	 * Shared by every instance; the pattern keeps one decimal and appends " km", so 103114.27 is
	 * shown as "103114.3 km", with the default locale's decimal separator.
	 */
	private static final DecimalFormat kmFormatter = new DecimalFormat("0.0 km");

	/**
	 * Icon names for the active look of each box; the create methods pass them to
	 * InfoBox.insertIcon.
	 */
	private static final String POSITION_ICON = "position";
	private static final String MILEAGE_ICON = "kilometerstand";
	private static final String PLATFORM_ICON = "plattform";
	private static final String WORKSHOP_ICON = "geplante_werkstattaufenthalte";
	private static final String ORDER_ICON = "auftrag";
	private static final String GEOFENCES_ICON = "adressen_und_gebiete";
	private static final String SHARE_ICON = "kundenfreigabe";

	/**
	 * Each create method compares the model's icon with one of these inactive names, and a match
	 * also switches the box text to the inactive colour.
	 */
	private static final String POSITION_INACTIVE_ICON = "position-inaktiv";
	private static final String MILEAGE_INACTIVE_ICON = "kilometerstand-inaktiv";
	private static final String PLATFORM_INACTIVE_ICON = "plattform-inaktiv";
	private static final String WORKSHOP_INACTIVE_ICON = "geplante_werkstattaufenthalte-inaktiv";
	private static final String ORDER_INACTIVE_ICON = "auftrag-inaktiv";
	private static final String GEOFENCES_INACTIVE_ICON = "adressen_und_gebiete-inaktiv";
	private static final String SHARE_INACTIVE_ICON = "kundenfreigabe-inaktiv";

	/**
	 * These fields hold the components currently on screen, so actualizeView can pass the old
	 * instance to the replace calls and store the new one.
	 */
	private volatile StyledLabel title = null;
	private volatile InfoBox mileagePanel = null;
	private volatile InfoBox lastPositionPanel = null;
	private volatile InfoBox platformPanel = null;
	private volatile InfoBox planedWorkshopPanel = null;
	private volatile InfoBox activeOrdersPanel = null;
	private volatile InfoBox assignedGeofencesPanel = null;
	private volatile InfoBox sharePanel = null;
	private volatile JPanel splittedPanel = null;
	/**
	 * Kept so actualizeView can swap the mileage and platform boxes inside the split panel's
	 * GroupLayout instead of the main panel.
	 */
	private volatile GroupLayout splittedPanelLayout = null;

	/**
	 * Resolved on each actualizeData call; null makes actualizeView show noValuePanel.
	 */
	private VehicleOut vehicle = null;

	/**
	 * Holds the icon and text shown by each box; actualizeData writes it and the create methods
	 * read it, so it is the only link between loading and drawing.
	 */
	class DetailInfosModel {

		public DetailInfosModel() {
		};

		/**
		 * initComponents builds the boxes from these initial values, so this text is what appears
		 * until actualizeData overwrites it.
		 */
		private volatile IconAndText lastPosition = new IconAndText(POSITION_ICON,
				"15 km von München 130 km vom Zielort Garmisch-Partenkirchen");

		protected IconAndText getLastPosition() {
			return lastPosition;
		}

		protected void setLastPosition(IconAndText lastPosition) {
			this.lastPosition = lastPosition;
		}

		private volatile IconAndText mileage = new IconAndText(MILEAGE_ICON, "103.114 km");

		protected IconAndText getMileage() {
			return mileage;
		}

		protected void setMileage(IconAndText mileage) {
			this.mileage = mileage;
		}

		private volatile IconAndText platform = new IconAndText(PLATFORM_ICON, "TBM-LEG");

		protected IconAndText getPlatform() {
			return platform;
		}

		protected void setPlatform(IconAndText platform) {
			this.platform = platform;
		}

		private volatile IconAndTextList workshops = new IconAndTextList(WORKSHOP_ICON);

		protected IconAndTextList getWorkshops() {
			return workshops;
		}

		protected void setWorkshops(IconAndTextList workshops) {
			this.workshops = workshops;
		}

		private volatile IconAndTextList orders = new IconAndTextList(ORDER_ICON);

		protected IconAndTextList getOrders() {
			return orders;
		}

		protected void setOrders(IconAndTextList orders) {
			this.orders = orders;
		}

		private volatile IconAndTextList geofences = new IconAndTextList(GEOFENCES_ICON);

		protected IconAndTextList getGeofences() {
			return geofences;
		}

		protected void setGeofences(IconAndTextList geofences) {
			this.geofences = geofences;
		}

		private volatile IconAndText shares = new IconAndText(SHARE_ICON,
				"15 km von München 130 km vom Zielort Garmisch-Partenkirchen");

		protected IconAndText getShares() {
			return shares;
		}

		protected void setShares(IconAndText shares) {
			this.shares = shares;
		}
	}

	/**
	 * A single final instance; its entries are changed in place or reset, never replaced by
	 * actualizeData.
	 */
	private final DetailInfosModel data = new DetailInfosModel();

	/**
	 * Default constructor
	 */
	public DetailInfosControl() {
		super();
		initComponents();
	}

	@Override
	protected void actualizeView() {
		// Each box is rebuilt from the model rather than updated, and the replace calls return the
		// new component, which is stored back so the next call replaces the right one.
		if (vehicle != null) {

			lastPositionPanel = (InfoBox) replaceMainComponent(lastPositionPanel, createLastPostionPanel());
			mileagePanel = (InfoBox) replaceSplittedPanelComponent(splittedPanelLayout, mileagePanel,
					createMileagePanel());
			platformPanel = (InfoBox) replaceSplittedPanelComponent(splittedPanelLayout, platformPanel,
					createPlatformPanel());
			planedWorkshopPanel = (InfoBox) replaceMainComponent(planedWorkshopPanel, createWorkshopPanel());
			activeOrdersPanel = (InfoBox) replaceMainComponent(activeOrdersPanel, createOrderPanel());
			assignedGeofencesPanel = (InfoBox) replaceMainComponent(assignedGeofencesPanel, createGeofencesPanel());
			sharePanel = (InfoBox) replaceMainComponent(sharePanel, createSharePanel());
			viewPanel = mainPanel;
		} else {
			viewPanel = noValuePanel;
		}
	}

	/**
	 * Resolves the vehicle, then fills every model entry; when no vehicle resolves, the model
	 * keeps its previous values but actualizeView shows the no-value panel instead.
	 */
	private synchronized void actualizeData() throws ApiException {
		vehicle = null;
		// Only an array with exactly one vehicle, or a single VehicleOut, selects a vehicle; an
		// empty array or one with two vehicles leaves vehicle null.
		if (dataFilter instanceof VehicleOut[] && ((VehicleOut[]) dataFilter).length == 1) {
			vehicle = ((VehicleOut[]) dataFilter)[0];
		} else if (dataFilter instanceof VehicleOut) {
			vehicle = (VehicleOut) dataFilter;
		}
		System.out.println("actualizeData: " + vehicle);

		if (vehicle != null) {
			try {
				// Reloads the vehicle by id to get current values; if the call fails or returns
				// nothing usable, the instance taken from dataFilter is used as it is.
				VehicleOut[] vehicles = api.getFleetApi().getVehicle(new VehicleFilterByVehicleId(vehicle.getId()),
						new Page(), new Ordering());
				if (vehicles != null && vehicles.length > 0 && vehicles[0] != null) {
					vehicle = vehicles[0];
				}
			} catch (ApiException e) {
				logger.error("actualizeOrderData", e);
			}
			String position = vehicle.getPositionDesc();
			String icon = POSITION_ICON;
			data.getLastPosition().setText(position);
			// The position text is always set, but the icon turns inactive when the position is
			// either unknown or not fresh.
			if (!vehicle.isPositionKnown() || !vehicle.isPositionFresh()) {
				icon = POSITION_INACTIVE_ICON;
			}
			data.getLastPosition().setIcon(icon);
			String km = "";
			// When no value is returned at this index, the translated "unknownMileage" text and
			// the inactive icon are used instead of a formatted number.
			VehicleDataValueOfVehicleOut mileage = vehicle.getVehicleDataValue(0);
			icon = MILEAGE_ICON;
			if (mileage != null) {
				km = kmFormatter.format(mileage.getFloatValue());
			} else {
				km = Translator.get("unknownMileage");
				icon = MILEAGE_INACTIVE_ICON;
			}
			data.getMileage().setText(km);
			data.getMileage().setIcon(icon);
			data.getPlatform().setText(vehicle.getPlatform());

			// The mileage text just built, including the unknown case, is handed on and stored on
			// each maintenance node.
			actualizeWorkshopData(vehicle, km);
			actualizeOrderData(vehicle);
			actualizeGeofencesData(vehicle);
			icon = SHARE_ICON;
			String shares = vehicle.getSharingList();
			// A null list and one of only whitespace, such as "  ", both count as no shares and
			// show the translated "noShares" text with the inactive icon.
			if (shares == null || shares.trim().length() == 0) {
				shares = Translator.get("noShares");
				icon = SHARE_INACTIVE_ICON;
			}
			data.getShares().setText(shares);
			data.getShares().setIcon(icon);
		}
	}

	/**
	 * Synchronized on the control, like actualizeData and createOrderPanel, so the order list is
	 * never rebuilt while createOrderPanel is reading it on this instance.
	 */
	private synchronized void actualizeOrderData(VehicleOut vehicle) {
		// Cleared first, so an ApiException below leaves the list empty and the box shows only its
		// heading.
		data.getOrders().resetItems();
		Page page = new Page(0, 3);
		Ordering ord = new Ordering();
		ord.addProperty("OrderId", 1);

		OrderFilter filter = new OrderFilterByVehicleId(vehicle.getId());
		// Combines the vehicle id with an order state filter; both must match.
		filter = new OrderFilterAND(filter, new OrderFilterByOrderState2(3));
		try {
			OrderOut[] orderOuts = null;
			// An identity comparison: it passes only when the stored object is the Boolean.TRUE
			// instance, otherwise no query is made and the no-orders entry is shown.
			if (CommonContext.get("authorization.order") == Boolean.TRUE) {
				orderOuts = api.getOrderApi().getOrder(filter, page, ord);
			}
			if (orderOuts != null && orderOuts.length > 0) {
				for (OrderOut orderOut : orderOuts) {
					// Each order becomes one entry whose icon depends on its state and whose text
					// puts the external number and the state text on two lines.
					data.getOrders().addItem(
							OrderUtils.getOrderIconPathForOrderState(orderOut.getOrderState(), true),
							orderOut.getExternalNumber() + "\n" + orderOut.getOrderStateText());
				}
			} else {
				data.getOrders().addItem(ORDER_INACTIVE_ICON, Translator.get("noActiveOrders"));
			}
		} catch (ApiException e) {
			logger.error("actualizeOrderData", e);
		}
	}

	private void actualizeGeofencesData(VehicleOut vehicle) {
		// Cleared first like the order list, so a failed query leaves the box with no entries.
		data.getGeofences().resetItems();
		Page page = new Page(0, 10);
		Ordering ord = new Ordering();
		ord.addProperty("LastMessageTimeStamp", 1);
		AssignmentFilter filter = new AssignmentFilterByVehicleId(vehicle.getId());
		// Only assignments of this vehicle that also match the status filter are listed.
		filter = new AssignmentFilterAND(filter, new AssignmentFilterByStatus(2));
		try {
			AssignmentOut[] outs = null;
			if (CommonContext.get("authorization.geofencing") == Boolean.TRUE) {
				outs = api.getGeofencingApi().getAssignment(filter, page, ord);
			}
			if (outs != null && outs.length > 0) {
				for (AssignmentOut out : outs) {
					// Only the area name is passed here, with no icon, unlike the no-geofences
					// entry below.
					data.getGeofences().addItem(out.getAreaDenotation());
				}
			} else {
				data.getGeofences().addItem(GEOFENCES_INACTIVE_ICON, Translator.get("noAssignedGeofences"));
			}
		} catch (ApiException e) {
			logger.error("actualizeGeofencesData", e);
		}
	}

	/**
	 * Reads the newest maintenance data item of the vehicle from the last two weeks, flattens its
	 * values into a map and builds date, distance and wear entries from it.
	 */
	private void actualizeWorkshopData(VehicleOut vehicleData, String km) {
		// vehicle data filter
		VehicleDataItemFilter vdfId = new VehicleDataItemFilterByVehicleId(vehicleData.getId());
		// Date range
		VehicleDataItemFilter vdfDate = new VehicleDataItemFilterByStartDate(DateUtilities.getRelativeDay(-14),
				new Date());
		// The three filters are ANDed: data code MAINT, this vehicle, and a start date between
		// getRelativeDay(-14) and now.
		VehicleDataItemFilter maintFilter = new VehicleDataItemFilterAND(new VehicleDataItemFilterByDataCode("MAINT"),
				vdfId);
		VehicleDataItemFilter vdfComplete = new VehicleDataItemFilterAND(maintFilter, vdfDate);
		// Only the first item of the ordered result is read below, so one page of one item is
		// enough.
		Page page = new Page(0, 1);
		Ordering ord = new Ordering();
		ord.addProperty("StartDate", 1);
		try {
			VehicleDataItemOut[] vdios = null;
			// Both analysis authorizations must be the Boolean.TRUE instance; otherwise values
			// stays empty and the no-maintenance entry is shown.
			if (CommonContext.get("authorization.analysis") == Boolean.TRUE
					&& CommonContext.get("authorization.analysis2") == Boolean.TRUE) {
				vdios = api.getVehicleDataApi().getVehicleDataItem(vdfComplete, page, ord);
			}
			VehicleDataItemValueOut[] values = new VehicleDataItemValueOut[0];
			if (vdios != null && vdios.length > 0) {
				values = vdios[0].getValue();
			}

			// Maps "parameterCode|occurrence" to a typed value, for example "MNT_DIST_DUE|0" to a
			// Double; a later value with the same key overwrites an earlier one.
			Hashtable maintMap = new Hashtable();
			for (VehicleDataItemValueOut valueOut : values) {
				Object value = null;
				// Data types 1 to 5 give Integer, Double, Boolean, Date and String; any other type
				// leaves value null, so that key is logged but not stored.
				switch (valueOut.getDataType()) {
				case 1:
					value = new Integer(valueOut.getIntegerValue());
					break;
				case 2:
					value = new Double(valueOut.getFloatValue());
					break;
				case 3:
					value = new Boolean(valueOut.isBooleanValueTrue());
					break;
				case 4:
					value = valueOut.getDateValue();
					break;
				case 5:
					value = valueOut.getStringValue();
					break;
				}
				String valueKey = valueOut.getParameterCode() + "|" + valueOut.getOccurrence();
				if (value != null) {
					maintMap.put(valueKey, value);
				}
				logger.debug(valueKey + " = " + value);
			}

			// collected maintenance entries
			ArrayList<WRVMaintDataNode> entriesMap = new ArrayList<WRVMaintDataNode>();
			// process date based maintenance
			for (int i = 0;; i++) {
				// create key
				String key_date_comp = "MNT_DATE_COMP|" + i;
				// Occurrences are scanned from 0 upward, and the loops below rely on the map
				// holding the types used in these casts, since only ApiException is caught here.
				String key_date_due = "MNT_DATE_DUE|" + i;
				String key_date_status = "MNT_DATE_STATUS|" + i;

				// get date entry
				String name = (String) maintMap.get(key_date_comp);
				// The scan stops at the first occurrence without a component name, so with
				// occurrences 0, 1 and 3 only 0 and 1 are read.
				if (null == name)
					break;
				Date maintDate = (Date) maintMap.get(key_date_due);
				// An entry without a due date is skipped but the scan goes on with the next
				// occurrence.
				if (maintDate == null)
					continue;
				int state = ((Integer) maintMap.get(key_date_status)).intValue();
				// format date
				String dueDate = DateUtilities.getMMYYYYFormat().format(maintDate);

				// create maintenance node
				WRVMaintDataNode actualMaintNode = new WRVMaintDataNode(name, dueDate, workshopType.DATE_BASE);
				// Status 0 maps to OK, 1 to INFO, 2 to WARN, and any other value, such as 7, to
				// ERROR.
				switch (state) {
				case 0:
					actualMaintNode.setState(Status.OK);
					break;
				case 1:
					actualMaintNode.setState(Status.INFO);
					break;
				case 2:
					actualMaintNode.setState(Status.WARN);
					break;
				default:
					actualMaintNode.setState(Status.ERROR);
					break;
				}
				actualMaintNode.setMileage(km);
				// add workshop node
				entriesMap.add(actualMaintNode);
			}

			// process distance based maintenance
			for (int i = 0;; i++) {
				// create key
				String key_comp = "MNT_DIST_COMP|" + i;
				String key_due = "MNT_DIST_DUE|" + i;
				String key_status = "MNT_DIST_STATUS|" + i;

				// get distance entry
				String name = (String) maintMap.get(key_comp);
				// Same stop rule as the date loop: the first missing component name ends the scan.
				if (null == name)
					break;

				Double maintDate = (Double) maintMap.get(key_due);
				int state = ((Integer) maintMap.get(key_status)).intValue();
				// Rounds to whole kilometres, so a due value of 15000.4 is shown as "15000 km".
				NumberFormat nf = new DecimalFormat("0 km");
				String distDue = nf.format(maintDate);

				// create maintenance node
				WRVMaintDataNode actualMaintNode = new WRVMaintDataNode(name, distDue, workshopType.KILOMETRE_BASE);
				switch (state) {
				case 0:
					actualMaintNode.setState(Status.OK);
					break;
				case 1:
					actualMaintNode.setState(Status.INFO);
					break;
				case 2:
					actualMaintNode.setState(Status.WARN);
					break;
				default:
					actualMaintNode.setState(Status.ERROR);
					break;
				}
				actualMaintNode.setMileage(km);
				// add workshop node
				entriesMap.add(actualMaintNode);
			}

			// process wear based maintenance
			for (int i = 0;; i++) {
				// create key
				String key_comp = "MNT_WEAR_COMP|" + i;
				String key_due = "MNT_WEAR_DUE|" + i;

				// get wear entry
				String name = (String) maintMap.get(key_comp);
				if (null == name)
					break;

				Double maintDate = (Double) maintMap.get(key_due);
				NumberFormat nf = new DecimalFormat("0.0 ");
				// The due value is a percentage with one decimal, so 30.0 becomes "30.0 %".
				String dueDate = nf.format(maintDate) + "%";

				// create maintenance node
				WRVMaintDataNode actualMaintNode = new WRVMaintDataNode(name, dueDate, workshopType.WEARING_BASE);
				// Lower remaining values are worse: 30.0 is under 35 but not under 25, so it gets
				// WARN; 50 or more gets OK.
				if (maintDate.doubleValue() < 25) {
					actualMaintNode.setState(Status.ERROR);
				} else if (maintDate.doubleValue() < 35) {
					actualMaintNode.setState(Status.WARN);
				} else if (maintDate.doubleValue() < 50) {
					actualMaintNode.setState(Status.INFO);
				} else {
					actualMaintNode.setState(Status.OK);
				}
				actualMaintNode.setMileage(km);
				// add workshop node
				entriesMap.add(actualMaintNode);
			}

			// Reset only after parsing, so when the query throws, the list from the previous
			// update stays in the model.
			data.getWorkshops().resetItems();
			if (entriesMap.size() > 0) {
				for (WRVMaintDataNode wrvMaintDataNode : entriesMap) {
					data.getWorkshops().addItem(wrvMaintDataNode.getIconName(),
							wrvMaintDataNode.getDescription());
				}
			} else {
				data.getWorkshops().addItem(WORKSHOP_INACTIVE_ICON, Translator.get("noPlannedMaintenance"));
			}
		} catch (ApiException e) {
			logger.error("actualizeWorkshopData", e);
		}

	}

	/**
	 * Initializes the components of this control.
	 */
	private void initComponents() {
		// Builds every box once from the model's initial values and adds them in display order;
		// actualizeView later replaces them in place.
		setMinimumSize(new Dimension(100, 50));
		if (title == null) {
			title = new StyledLabel("detailinfos", true);
			title.setBorder(new EmptyBorder(5, 0, 5, 0));
			addHeaderComponent(title, 10);
		}

		lastPositionPanel = createLastPostionPanel();
		addMainComponent(lastPositionPanel);

		mileagePanel = createMileagePanel();
		platformPanel = createPlatformPanel();

		// Mileage and platform sit side by side in their own panel, which is added to the main
		// panel as one row.
		splittedPanel = new JPanel();
		splittedPanelLayout = new GroupLayout(splittedPanel);
		splittedPanel.setLayout(splittedPanelLayout);
		SequentialGroup splittedSequentialGroup = splittedPanelLayout.createSequentialGroup();
		// The horizontal sequential group places the two boxes one after the other from left to
		// right.
		splittedPanelLayout.setHorizontalGroup(splittedPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(
				splittedSequentialGroup));

		// The vertical parallel group puts both boxes in the same row; each may grow up to
		// Short.MAX_VALUE high.
		ParallelGroup splittedParallelGroup = splittedPanelLayout.createParallelGroup(Alignment.LEADING);
		splittedPanelLayout.setVerticalGroup(splittedPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(
				splittedParallelGroup));

		splittedSequentialGroup.addComponent(mileagePanel, -1, -1, -1);
		splittedParallelGroup.addComponent(mileagePanel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, -1,
				Short.MAX_VALUE);

		splittedSequentialGroup.addComponent(platformPanel, -1, -1, -1);
		splittedParallelGroup.addComponent(platformPanel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, -1,
				Short.MAX_VALUE);

		addMainComponent(splittedPanel);

		planedWorkshopPanel = createWorkshopPanel();
		addMainComponent(planedWorkshopPanel);
		activeOrdersPanel = createOrderPanel();
		addMainComponent(activeOrdersPanel);
		assignedGeofencesPanel = createGeofencesPanel();
		addMainComponent(assignedGeofencesPanel);
		sharePanel = createSharePanel();
		addMainComponent(sharePanel);

		JLabel selectVehicleLabel = new TLabel("selectVehicle");
		selectVehicleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// Shown by actualizeView in place of the main panel while no vehicle is resolved.
		noValuePanel.add(selectVehicleLabel, BorderLayout.CENTER);
	}

	InfoBox createLastPostionPanel() {
		InfoBox box = new InfoBox();
		box.insertTranslatedBoldText("lastPositon");
		box.newLine();
		if (POSITION_INACTIVE_ICON.equals(data.getLastPosition().getIcon())) {
			box.setTextColor(StyledConstants.MAN_CONTEXT_MENU_INACTIVE_COLOR);
		}
		box.insertIcon(data.getLastPosition().getIcon());
		box.insertText(data.getLastPosition().getText());
		return box;
	}

	InfoBox createMileagePanel() {
		InfoBox box = new InfoBox();
		// A one-pixel line on the bottom and right separates this box from the platform box beside
		// it.
		box.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, StyledConstants.MAN_BORDER_COLOR));
		box.insertTranslatedBoldText("mileage");
		if (MILEAGE_INACTIVE_ICON.equals(data.getMileage().getIcon())) {
			box.setTextColor(StyledConstants.MAN_CONTEXT_MENU_INACTIVE_COLOR);
		}
		box.insertIcon(data.getMileage().getIcon());
		box.insertText(data.getMileage().getText());
		box.setPreferredSize(new Dimension(150, 25));
		return box;
	}

	InfoBox createPlatformPanel() {
		InfoBox box = new InfoBox();
		box.insertTranslatedBoldText("plattform");
		if (PLATFORM_INACTIVE_ICON.equals(data.getPlatform().getIcon())) {
			box.setTextColor(StyledConstants.MAN_CONTEXT_MENU_INACTIVE_COLOR);
		}
		box.insertIcon(data.getPlatform().getIcon());
		box.insertText(data.getPlatform().getText());
		box.setPreferredSize(new Dimension(150, 25));
		return box;
	}

	InfoBox createWorkshopPanel() {
		InfoBox box = new InfoBox();
		box.insertTranslatedBoldText("plannedWorkshops");
		for (IconAndText element : data.getWorkshops()) {
			box.newLine();
			if (WORKSHOP_INACTIVE_ICON.equals(element.getIcon())) {
				box.setTextColor(StyledConstants.MAN_CONTEXT_MENU_INACTIVE_COLOR);
			}
			box.insertIcon(element.getIcon());
			box.insertText(element.getText());
		}
		return box;
	}

	/**
	 * The only create method that shares the control's lock, matching actualizeOrderData; the size
	 * is read once and items are fetched by index.
	 */
	synchronized InfoBox createOrderPanel() {
		InfoBox box = new InfoBox();
		box.insertTranslatedBoldText("activeOrders");
		int c = data.getOrders().size();
		for (int i = 0; i < c; i++) {
			IconAndText element = data.getOrders().get(i);
			box.newLine();
			if (ORDER_INACTIVE_ICON.equals(element.getIcon())) {
				box.setTextColor(StyledConstants.MAN_CONTEXT_MENU_INACTIVE_COLOR);
			}
			box.insertIcon(element.getIcon());
			box.insertText(element.getText());
		}
		return box;
	}

	InfoBox createGeofencesPanel() {
		InfoBox box = new InfoBox();
		box.insertTranslatedBoldText("assignedGeofences");
		for (IconAndText element : data.getGeofences()) {
			box.newLine();
			if (GEOFENCES_INACTIVE_ICON.equals(element.getIcon())) {
				box.setTextColor(StyledConstants.MAN_CONTEXT_MENU_INACTIVE_COLOR);
			}
			box.insertIcon(element.getIcon());
			box.insertText(element.getText());
		}
		return box;
	}

	InfoBox createSharePanel() {
		InfoBox box = new InfoBox();
		box.insertTranslatedBoldText("access");
		String text = data.getShares().getText();
		box.newLine();
		if (SHARE_INACTIVE_ICON.equals(data.getShares().getIcon())) {
			box.setTextColor(StyledConstants.MAN_CONTEXT_MENU_INACTIVE_COLOR);
		}
		box.insertIcon(data.getShares().getIcon());
		box.insertText(text);
		return box;
	}

	// Internal class for workshop maintenance data
	class WRVMaintDataNode {

		/**
		 * One of the workshopType constants; getIconName uses it to pick the base icon name.
		 */
		private final short type;
		private final String name;
		private final String due;
		private String km;

		private Status status;

		public WRVMaintDataNode(String name, String due, short _type) {
			this.name = name;
			this.due = due;
			type = _type;
		}

		public Status getState() {
			return status;
		}

		public void setMileage(String km) {
			this.km = km;
		}

		protected String getMileage() {
			return km;
		}

		public void setState(Status status) {
			this.status = status;
		}

		public String getDescription() {
			return name + ": " + due;
		}

		public short getType() {
			return type;
		}

		/**
		 * Joins a base name for the type with a suffix for the status; a date-based node with INFO
		 * gives "wartungsdaten_datumsbasiert-leicht_ueberfaellig".
		 */
		public String getIconName() {
			String retString = "";
			// choose icon type
			switch (getType()) {
			case workshopType.DATE_BASE:
				retString = "wartungsdaten_datumsbasiert";
				break;
			case workshopType.KILOMETRE_BASE:
				retString = "wartungsdaten_kilometerbasiert";
				break;
			case workshopType.WEARING_BASE:
				retString = "wartungsdaten_verschleissbasiert";
				break;
			}

			// choose status string
			switch (getState()) {
			// Every node created in actualizeWorkshopData gets a status before it is added, so
			// this switch always gets a value; WARN and ERROR share the same suffix.
			case OK:
				retString = retString + "-ok";
				break;
			case INFO:
				retString = retString + "-leicht_ueberfaellig";
				break;
			case WARN:
				retString = retString + "-ueberfaellig";
				break;
			case ERROR:
				retString = retString + "-ueberfaellig";
				break;
			}

			return retString;
		}
	}

	/**
	 * Maintenance status from best to worst; getIconName turns it into the icon suffix.
	 */
	enum Status {
		OK, INFO, WARN, ERROR
	};

	/**
	 * Short constants used as compile-time case labels in getIconName.
	 */
	public interface workshopType {
		public final static short DATE_BASE = 1;
		public final static short KILOMETRE_BASE = 2;
		public final static short WEARING_BASE = 3;
	}

	/**
	 * Refreshes only the model; the boxes change once actualizeView rebuilds them.
	 */
	@Override
	protected void doUpdate() throws ApiException {
		actualizeData();
	}

}
