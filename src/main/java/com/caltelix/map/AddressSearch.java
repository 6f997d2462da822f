/*
 * Wraps the locate API for free-text address search and turns its results into lettered map
 * markers. search() returns an empty array for missing input or on an ApiException, and cuts
 * longer results down to 50. getMarkers() pairs each result with the label MapHelper.getMark gives
 * its position, so markers and list entries share the same letters.
 */
package com.caltelix.map;

import com.zenriro.common.util.CommonContext;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.locate.LocationOut;
import com.caltelix.map.marker.AddressMarker;

import java.util.Arrays;

/**
 * Class for searching and formatting addresses
 */
public class AddressSearch {

    private static final String separator = ",";

    /**
     * Fetched from the shared context once, when the class is initialised; search() needs it to be
     * present.
     */
    private static final Api api = (Api) CommonContext.get("API");

    /**
     * Locates the given address text in the given country, at most 50 results.
     * 
     * @param country
     * @param address
     * @return the found locations
     */
    public static LocationOut[] search(final String country, final String address) {
        // Empty default, returned for a null country, a null or empty address, or a failed call.
        LocationOut[] locations = new LocationOut[0];
        if (country != null && address != null && address.length() > 0) {
            try {
                final int max = 50;

                locations = api.getLocateApi().locateByText(address, country, "");

                // A null result from the API is passed through unchanged.
                if (locations != null && locations.length > max) {
                    return Arrays.copyOf(locations, max);
                } else {
                    return locations;
                }
            } catch (final ApiException e) {
                e.printStackTrace();
            }
        }
        return locations;
    }

    /**
     * 
     * @param locations
     * @return a marker for each location
     */
    public static AddressMarker[] getMarkers(final LocationOut[] locations) {
        // A null input yields an empty array, not null.
        final AddressMarker[] markers = locations != null ? new AddressMarker[locations.length] : new AddressMarker[0];

        if (locations != null) {
            final int c = locations.length;
            for (int i = 0; i < c; i++) {
                final double lon = locations[i].getPosition().getLongitude();
                final double lat = locations[i].getPosition().getLatitude();
                final String title = SearchResultItem2.getLocationString(locations[i]);
                final String marker = MapHelper.getMark(i);
                // The marker gets the index as text, the location string twice and the letter
                // label; e.g. index 2 gets mark C.
                markers[i] = new AddressMarker(lat, lon, title, Integer.toString(i), title, marker);
            }
        }
        return markers;
    }

    private static boolean checkForZipCode(final String zipCode) {
        // Matches the whole string against five digits with an optional hyphen and four more
        // digits, e.g. 12345 or 12345-6789.
        final String zipCodePattern = "\\d{5}(-\\d{4})?";
        return zipCode.matches(zipCodePattern);
    }

}
