/*
 * Holds everything that decides which vehicle messages are requested and how they are shown. The
 * vehicle tree and its selection paths give the selected vehicle ids. The dates give the send-date
 * range. getMessageFilter combines both with fixed message types into the server-side filter. The
 * search token and direction are read by the data provider and applied in memory. The refresh flag
 * tells the provider when to reload. The view state is persisted in Settings, and marked rows are
 * delegated to a separate persister.
 */
package com.caltelix.textmessaging.model;

import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.MessageFilter;
import com.zenriro.logiweb.api.fleet.MessageFilterAND;
import com.zenriro.logiweb.api.fleet.MessageFilterByMessageType;
import com.zenriro.logiweb.api.fleet.MessageFilterBySendDate;
import com.zenriro.logiweb.api.fleet.MessageFilterByVehicleId;
import com.zenriro.logiweb.api.fleet.MessageFilterOR;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.caltelix.common.styled.tree.VehicleTree;
import com.caltelix.logiweb.common.DefaultMarkedRowPerister;
import com.caltelix.logiweb.common.MarkedRowPersister;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangeModel;
import com.caltelix.textmessaging.ui.ViewState;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * @see MarkedRowPersister
 */
final public class MessageFilterState implements MarkedRowPersister {

	/**
	 * Flag filter choices; ALL is the default held in favoriteFlagFilter.
	 */
	enum FavoriteFlagFilter {
		ALL,
		FLAGGED,
		UNFLAGGED
	}

	private static final String MESSAGING_VIEW_KEY = "messaging.view";
	private VehicleTree vehicleTree = null;
	private Object[][] selectionPaths = null;
	int vehicleID[] = null;
	private String searchToken;

	private FavoriteFlagFilter favoriteFlagFilter = FavoriteFlagFilter.ALL;
	private VehicleTextMessage.MessageDirection directionFilter = null;
	private Date startDate;
	private Date endDate;
	/**
	 * Default page; setPage restores this same value when it is given null.
	 */
	private Page page = new Page(0, 200);
	/**
	 * Message type codes that getMessageFilter ORs together; VehicleTextMessageDataProvider uses
	 * the same two values.
	 */
	private static final int MSG_TYPE_IN = 25;
	private static final int MSG_TYPE_OUT = 37;
	/**
	 * Set by callers and read by the data provider, which reloads from the server only while this
	 * is true and then resets it.
	 */
	private final AtomicBoolean refreshContent = new AtomicBoolean(false);
	private ViewState currentViewState = ViewState.TABLEVIEW;
	/**
	 * Marked-row state is stored through this persister under its own key, not in this object.
	 */
	private final MarkedRowPersister targetMarkedRowPersister = new DefaultMarkedRowPerister("messaging.message.row.marked");
	/**
	 * Feature filter for the free-text vehicle lookups; the message-history filter below is used
	 * only by getVehicleIDs().
	 */
	private final VehicleTree.VehicleFeatureFilter vehicleFreeTextFeatureFilter = new VehicleTree.VehicleFeatureFilter(1);
	private final VehicleTree.VehicleFeatureFilter vehicleMsgHistoryFeatureFilter = new VehicleTree.VehicleFeatureFilter(21);


	/**
	 * Default constructor restoring the persisted view state.
	 */
	public MessageFilterState() {
		String view = com.zenriro.common.util.Settings.get(MESSAGING_VIEW_KEY, ViewState.TABLEVIEW.name());
		// valueOf throws IllegalArgumentException if the stored setting is not the exact name of a
		// ViewState constant.
		currentViewState = ViewState.valueOf(view);
	}

	public int[] getVehicleIDs() {
		return getVehicleIDs(vehicleMsgHistoryFeatureFilter);
	}

	/**
	 * Returns null when there is no tree or no selection. For one path it returns the tree's own
	 * array. For several paths it concatenates their ids without removing duplicates, so paths
	 * giving [1, 2] and [2, 3] yield [1, 2, 2, 3].
	 */
	private int[] getVehicleIDs(VehicleTree.VehicleFeatureFilter vehicleFeatureFilter) {
		if (vehicleTree != null && selectionPaths != null && selectionPaths.length > 0) {
			int len = selectionPaths.length;
			if (len == 1) {
				return vehicleTree.getAllVehicleIds(selectionPaths[0], vehicleFeatureFilter);
			} else {
				List<Integer> selectedIds = new ArrayList<Integer>();
				for (Object[] path : selectionPaths) {
					for (int id : vehicleTree.getAllVehicleIds(path, vehicleFeatureFilter)) {
						selectedIds.add(id);
					}
				}
				// Copies the boxed list into a primitive array, unboxing each id.
				int[] res = new int[selectedIds.size()];
                int c = res.length;
                for (int i = 0; i < c; i++) {
                    res[i] = selectedIds.get(i);
                }
				return res;
			}
		} else {
			return null;
		}
	}

	public int[] getVehicleIDsWithFreeTextFeature() {
		return getVehicleIDs(vehicleFreeTextFeatureFilter);
	}

	/**
	 * Returns an empty list, never null, when nothing is selected; a vehicle reached through two
	 * selected paths appears twice.
	 */
	public List<VehicleOut> getVehiclesWithFreeTextFeature() {
		List<VehicleOut> vehicles = new ArrayList<VehicleOut>();
		if (vehicleTree != null && selectionPaths != null && selectionPaths.length > 0) {
			for (Object[] path : selectionPaths) {
				vehicles.addAll(vehicleTree.getAllVehicles(path, vehicleFreeTextFeatureFilter).values());
			}
		}
		return vehicles;
	}

	/**
	 * Returns null when nothing is selected. With several paths the maps are merged by vehicle id,
	 * so overlapping paths give one entry per vehicle and a later path overwrites an earlier one.
	 */
	public Map<Integer, VehicleOut> getVehiclesWithFreeTextFeatureMap() {
		if (vehicleTree != null && selectionPaths != null && selectionPaths.length > 0) {
			int len = selectionPaths.length;
			if (len == 1) {
				return vehicleTree.getAllVehicles(selectionPaths[0], vehicleFreeTextFeatureFilter);
			} else {
				Map<Integer, VehicleOut> res = new HashMap<Integer, VehicleOut>();
				for (Object[] path : selectionPaths) {
					res.putAll(vehicleTree.getAllVehicles(path, vehicleFreeTextFeatureFilter));
				}
				return res;
			}
		} else {
			return null;
		}
	}

	/**
	 * Returns the first element of the single path as a plain object, or, for several paths, an
	 * array holding the first element of each path.
	 */
	public Object getSelection() {
		if (selectionPaths != null && selectionPaths.length > 0) {
			int len = selectionPaths.length;
			if (len == 1) {
				return selectionPaths[0][0];
			} else {
				Object[] selections = new Object[len];
				for (int i = 0; i < len; i++) {
					selections[i] = selectionPaths[i][0];
				}
				return selections;
			}
		} else {
			return null;
		}
	}

	/**
	 * Builds the server filter as (vehicle ids AND send date) AND (type 25 OR type 37). Without a
	 * selection, a plain MessageFilter takes the place of the vehicle-id filter.
	 */
	public MessageFilter getMessageFilter() {

		Date sd = startDate;
		Date ed = endDate;
		// If either date is missing, both are replaced by the range of the last 48 hours, so a
		// single set date is ignored.
		if (sd == null || ed == null) {
			DateRangeModel dr = (DateRangeModel) DateRangeModel.lastNHoursRange(48).getValue();
			sd = dr.getStartDate();
			ed = dr.getEndDate();
		}

		MessageFilter bySendDate = new MessageFilterBySendDate(sd, ed);

		int[] ids = getVehicleIDs();
		MessageFilter filter = ids != null ? new MessageFilterByVehicleId(ids) : new MessageFilter();
		filter = new MessageFilterAND(filter, bySendDate);
		filter = new MessageFilterAND(filter, new MessageFilterOR(new MessageFilterByMessageType(MSG_TYPE_IN),
					new MessageFilterByMessageType(MSG_TYPE_OUT)));
		return filter;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setPage(Page p) {
		this.page = p != null ? p : new Page(0, 200);
	}

	public void setRefreshContent(boolean refreshContent) {
		// The swap succeeds only when the flag holds the opposite value, and nothing changes when
		// it already equals the argument; either way the flag ends up equal to the argument.
		this.refreshContent.compareAndSet(!refreshContent, refreshContent);
	}

	/**
	 * Protected, so the data provider in the same package can read the flag.
	 */
	protected boolean isRefreshContent() {
		return this.refreshContent.get();
	}

	public Page getPage() {
		return this.page;
	}

	public void setDirectionFilter(VehicleTextMessage.MessageDirection directionFilter) {
		this.directionFilter = directionFilter;
	}

	public VehicleTextMessage.MessageDirection getDirectionFilter() {
		return directionFilter;
	}

	public String getSearchToken() {
		return this.searchToken;
	}

	public void setSearchToken(String searchToken) {
		this.searchToken = searchToken;
	}

	public FavoriteFlagFilter getFavoriteFlagFilter() {
		return this.favoriteFlagFilter;
	}

	public void setFavoriteFlagFilter(FavoriteFlagFilter favoriteFlagFilter) {
		this.favoriteFlagFilter = favoriteFlagFilter;
	}

	@Override
	public String toString() {
		// Builds the string by reflection over every field, including the tree and the selection
		// arrays.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.DEFAULT_STYLE);
	}

	public VehicleTree getVehicleTree() {
		return vehicleTree;
	}

	public void setVehicleTree(VehicleTree vehicleTree) {
		this.vehicleTree = vehicleTree;
	}

	public Object[][] getSelectionPaths() {
		return selectionPaths;
	}

	public void setSelectionPaths(Object[][] selectionPaths) {
		this.selectionPaths = selectionPaths;
	}

	public ViewState getCurrentViewState() {
		return this.currentViewState;
	}

	/**
	 * Also stores the view name in Settings so that the next constructor restores it; the argument
	 * must not be null, because its name is stored.
	 */
	public void setCurrentViewState(ViewState currentViewState) {
		this.currentViewState = currentViewState;
		com.zenriro.common.util.Settings.set(MESSAGING_VIEW_KEY, currentViewState.name());
	}

	@Override
	public void setRowMarked(String rowkey, boolean marked) {
		targetMarkedRowPersister.setRowMarked(rowkey, marked);
	}

	@Override
	public boolean isRowMarked(String rowkey) {
		return targetMarkedRowPersister.isRowMarked(rowkey);
	}
}
