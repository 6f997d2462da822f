package com.zenriro.logiweb.fleet;

import com.zenriro.common.util.ApiUtilities;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.vehicledata.VehicleDataItemOut;

import java.util.Map;

/**
 * The event (REASON) of a tour's vehicle data item, the state before it and the time since that state.
 */
public class TourHistoryData {

	private final VehicleDataItemOut item;
	private final VehicleDataItemOut previous;
	/** translated texts by reason code */
	private final Map<String, String> cache;

	public TourHistoryData(VehicleDataItemOut item, VehicleDataItemOut previous, Map<String, String> cache) {
		this.item = item;
		this.previous = previous;
		this.cache = cache;
	}

	/**
	 * @return the translated event of the item, "" if it has none
	 */
	public String getState() {
		return getState(item);
	}

	/**
	 * @return the translated event of the item before, "" if there is none
	 */
	public String getPreviousState() {
		return getState(previous);
	}

	/**
	 * @return the seconds from the item before to the item, null if there is none
	 */
	public Long getTimeDiff() {
		if (previous == null || previous.getStartDate() == null || item.getStartDate() == null) {
			return null;
		}
		return (item.getStartDate().getTime() - previous.getStartDate().getTime()) / 1000;
	}

	private String getState(VehicleDataItemOut data) {
		String reason = data == null ? null : ApiUtilities.getString(data.getValue(), "REASON");
		if (reason == null || reason.trim().length() == 0) {
			return "";
		}
		reason = reason.trim().toUpperCase();
		if (!cache.containsKey(reason)) {
			cache.put(reason, Translator.get("reason." + reason));
		}
		return cache.get(reason);
	}
}
