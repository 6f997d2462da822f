/*
 * Declares the address and point-of-interest operations as abstract methods that report failure
 * through ApiException, and keeps the implementation behind a static factory. Callers get an
 * instance from createInstance with an ApiBase and then call the methods on it. Lookups return
 * arrays of AddressOut, and the map variants also take a map configuration.
 */
package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.map.MapConfigExtIn;
import com.zenriro.logiweb.api.map.OptimalMapConfigIn;
import com.zenriro.logiweb.api_internal.main.ApiBase;

/**
 * API for address management. <br>
 * Manages addresses and points of interest (POI).
 * 
 */
public abstract class ApiAddress {
	//--------------------------------------------------------------
	// public methods.
	//--------------------------------------------------------------
	public abstract AddressOut insertAddress(AddressIn data) throws ApiException;
	/**
	 * The address to change is named by its key, separately from the new data passed in AddressIn.
	 */
	public abstract AddressOut updateAddress(AddressKey key, AddressIn data) throws ApiException;
	public abstract void deleteAddress(AddressKey key) throws ApiException;
	public abstract AddressOut[] getAddress(AddressFilter filter, Page page, Ordering ordering) throws ApiException;
	public abstract AddressOut[] getAddressForMap(AddressFilter filter, MapConfigExtIn config) throws ApiException;
	public abstract AddressForOptimalMapOut getAddressForOptimalMap(AddressFilter filter, OptimalMapConfigIn config, boolean withTemplate) throws ApiException;
	public abstract FileOut getAddressMapExt(AddressFilter filter, MapConfigExtIn config) throws ApiException;
	public abstract POIGroupOut[] getPOIGroup(boolean withPOIGroup) throws ApiException;
	public abstract AddressOut[] getPOI(int[] pois) throws ApiException;
	public abstract AddressOut[] getPOIForMap(int[] pois, MapConfigExtIn mapConfig) throws ApiException;

	//--------------------------------------------------------------
	// instance construction
	//--------------------------------------------------------------
	/**
	 * Instances of this abstract class must be created by this static method.
	 * @param base ApiBase instance.
	 */
	public static ApiAddress createInstance(ApiBase base) {
		// Each call builds a new ApiAddressImpl bound to the given base, so no instance is reused
		// between calls.
		return new ApiAddressImpl(base);
	}
}
