/*
 * Loads free-text vehicle messages through the fleet API into a cache and returns a filtered copy
 * on each getData call. The server is queried only while the filter state's refresh flag is set,
 * and the flag is then cleared, so callers must call setRefreshContent(true) before getData to get
 * fresh data. The search-token and direction filters are applied in memory each time and never
 * alter the cache.
 */
package com.caltelix.textmessaging.model;

import com.zenriro.common.util.CommonContext;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.fleet.ApiFleet;
import com.zenriro.logiweb.api.fleet.MessageFilter;
import com.zenriro.logiweb.api.fleet.MessageFilterAND;
import com.zenriro.logiweb.api.fleet.MessageFilterByMessageType;
import com.zenriro.logiweb.api.fleet.MessageFilterOR;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

final public class VehicleTextMessageDataProvider implements DataProvider<VehicleTextMessage, MessageFilterState> {

	private static final int MSG_TYPE_IN = 25;
	private static final int MSG_TYPE_OUT = 37;
	private MessageFilterState filterState;
	private final Api commonApi;
	private final ApiFleet api;
	/**
	 * Holds the last loaded messages; each reload clears and refills it.
	 */
	private final List<VehicleTextMessage> cache = new ArrayList<VehicleTextMessage>();

	public VehicleTextMessageDataProvider() {
		setFilterState(new MessageFilterState());
		// CommonContext must already hold an Api under the key "API" when this provider is
		// constructed.
		commonApi = (Api) CommonContext.get("API");
		api = commonApi.getFleetApi();
	}

	@Override
	public List<VehicleTextMessage> getData() {
		loadMessage();
		// Filters a copy, so the cache stays complete for the next call with different filters.
		List<VehicleTextMessage> list = new ArrayList<VehicleTextMessage>(cache);
		boolean isSearchFilter = StringUtils.isNotBlank(filterState.getSearchToken());
		List<VehicleTextMessage> toBeRemoved = new ArrayList<VehicleTextMessage>();
		for (VehicleTextMessage msg : cache) {
			if (isSearchFilter) {
				final String txt = msg.getTxtMsg().toLowerCase();
				// Case-insensitive substring match: the token "Stop" keeps the text "please stop
				// here".
				final String searchTxt = filterState.getSearchToken().toLowerCase();
				if (!txt.contains(searchTxt)) {
					toBeRemoved.add(msg);
				}
			}
			if (filterState.getDirectionFilter() != null && filterState.getDirectionFilter() != msg.getMessageDirection()) {
				toBeRemoved.add(msg);
			}
		}
		// removeAll compares with equals, which VehicleTextMessageImpl does not override, so
		// messages are matched by identity and one added twice is still removed.
		list.removeAll(toBeRemoved);
		return list;
	}

	private void loadMessage() {
		// Without the refresh flag, the existing cache is reused as is.
		if (!filterState.isRefreshContent()) {
			return;
		}
		// Starts empty, so a failed API call leaves nothing to convert.
		MessageOut[] out = new MessageOut[0];
		try {
			final MessageFilter freeTextMessagingOnly = new MessageFilterOR(new MessageFilterByMessageType(MSG_TYPE_IN),
				new MessageFilterByMessageType(MSG_TYPE_OUT));
			MessageFilter filter = filterState.getMessageFilter();
			// Always ANDs the message-type restriction with the state's filter; only a null filter
			// falls back to the type restriction alone.
			filter = filter == null ? freeTextMessagingOnly : new MessageFilterAND(freeTextMessagingOnly, filter);
			out = api.getMessage(filter, filterState.getPage(), new Ordering());
		} catch (ApiException e) {
			// After a failure the code still goes on: the flag is reset and the cache cleared, so
			// the result is empty until the next refresh.
			e.printStackTrace();
		}
		// Reset before the cache is rebuilt, whether or not the call succeeded.
		filterState.setRefreshContent(false);
		cache.clear();
		if (out.length > 0) {
			// Vehicles with the free-text feature decide whether a message can be answered; with
			// no selection the map is null, and no message is answerable.
			Map<Integer, VehicleOut> map = filterState.getVehiclesWithFreeTextFeatureMap();
            int c = out.length;
            for (int i = 0; i < c; i++) {
                MessageOut msg = out[i];


                // cut the prefix up to the first ": "
                String desc = new String(StringUtils.substringAfter(msg.getDescription(), ": "));

                // Only one leading quote and one trailing quote are removed. For example, Driver:
                // "On my way" becomes "On my way" after the cut and then On my way. If the
                // description has no ": ", substringAfter returns an empty string.
                if (desc.startsWith("\"")) {
                    desc = new String(desc.substring(1));
                }

                if (desc.endsWith("\"")) {
                    desc = new String(desc.substring(0, desc.length() - 1));
                }

                // The answerable argument is true only for inbound messages whose vehicle id is in
                // the free-text map.
                VehicleTextMessageImpl mess = new VehicleTextMessageImpl(Long.valueOf(msg.getId()),
                                                                         desc, msg.isInbound() ? VehicleTextMessage.MessageDirection.INBOUND : VehicleTextMessage.MessageDirection.OUTBOUND, msg.getSendDate(), msg
                                                                         .getVehicleDenotation(), msg.getVehicleId(), map != null ? (msg.isInbound()
                                                                                                                                     && map.containsKey(msg.getVehicleId())) : false, new VehicleTextMessage.Position(
                                                                             msg.getPositionDesc(), msg.getLongitude(), msg.getLatitude()));
                cache.add(mess);
            }
		}
	}

	@Override
	public MessageFilterState getFilterState() {
		return filterState;
	}

	@Override
	public void setFilterState(final MessageFilterState filterState) {
		this.filterState = filterState;
	}

	@Override
	public void cleanUp() {
		//no-op
	}
}
