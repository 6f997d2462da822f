package com.zenriro.common.util;

import com.zenriro.common.swing.Utilities;
import com.zenriro.logiweb.api.address.AddressKey;
import com.zenriro.logiweb.api.address.AddressOut;
import com.zenriro.logiweb.api.address.POIGroupOut;
import com.zenriro.logiweb.api.dtcodownload.DTCOOrderOut;
import com.zenriro.logiweb.api.event.EventRuleOut;
import com.zenriro.logiweb.api.fleet.MessageKey;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.api.fleet.VehicleDescriptionOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.api.geofencing.AreaKey;
import com.zenriro.logiweb.api.geofencing.AreaOut;
import com.zenriro.logiweb.api.geofencing.AssignmentKey;
import com.zenriro.logiweb.api.geofencing.AssignmentOut;
import com.zenriro.logiweb.api.locate.PositionIn;
import com.zenriro.logiweb.api.locate.PositionOut;
import com.zenriro.logiweb.api.logbook2.DriverKey;
import com.zenriro.logiweb.api.logbook2.DriverOut;
import com.zenriro.logiweb.api.logbook2.EntryOut;
import com.zenriro.logiweb.api.order.MiniTourKey;
import com.zenriro.logiweb.api.order.MiniTourOut;
import com.zenriro.logiweb.api.order.OrderAddressIn;
import com.zenriro.logiweb.api.order.OrderAddressOut;
import com.zenriro.logiweb.api.order.OrderIn;
import com.zenriro.logiweb.api.order.OrderKey;
import com.zenriro.logiweb.api.order.OrderOut;
import com.zenriro.logiweb.api.vehicledata.VehicleDataItemValueOut;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Some utility methods and constants that help working with LogiWeb API.
 *
 */
public class ApiUtilities {

	private final static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger( ApiUtilities.class );

	/**
	 * 48 hours in milliseconds
	 */
	private static final long HOURS_48 = 48 * 60 * 60 * 1000;
	
	/**
	 * These labels are not final because updateDTCOTranslations() reassigns all of them whenever
	 * the translator changes. Until that happens they hold whatever Translator returned when the
	 * class was loaded.
	 */
	private static String DTCO_DLD_STATUS_AUTH_PENDING; 
	private static String DTCO_DLD_STATUS_AUTH_OK; 
	private static String DTCO_DLD_STATUS_AUTH_ABORT_SCR; 
	private static String DTCO_DLD_STATUS_AUTH_START; 
	private static String DTCO_DLD_STATUS_TIMEOUT; 
	private static String DTCO_DLD_STATUS_COMPLETED; 
	private static String DTCO_DLD_STATUS_ABORT; 
	private static String DTCO_DLD_STATUS_ABORT_DUPLICATE; 
	private static String DTCO_DLD_STATUS_ABORT_MISSING_PHONENUMBER; 
	private static String DTCO_DLD_STATUS_CANCEL;
	private static String DTCO_DLD_STATUS_AUTH_TIMEOUT;
	private static String DTCO_DLD_STATUS_AUTH_DCD_DISABLED;
	private static String DTCO_DLD_STATUS_AUTH_ABORT_DTCO;
	private static String DTCO_DLD_STATUS_AUTH_ABORT_OBU; 
	private static String DTCO_DLD_STATUS_ABORT_MISSING_FRAGMENT;

	private static String DTCO_DLD_STATUS_ABORT_TOO_EARLY;

	static {
		// This runs once, when the class is first loaded, so Translator must already be able to
		// answer lookups at that point. Later language changes only take effect after
		// updateDTCOTranslations() is called again.
		updateDTCOTranslations();
	}
	
	
	/**
	 * Paging constants for API calls.
	 */
	public interface api_const {
		/**
		 * These are shared paging values for API calls. Changing one changes every call that uses
		 * it.
		 */
		public static final int PAGE_START = 0;
		public static final int PAGE_SIZE_50 = 50;
		public static final int PAGE_SIZE_100 = 100;
		public static final int PAGE_SIZE_200 = 200;
		public static final int PAGE_SIZE_300 = 300;
	}

	/**
	 * Gets all vehicle ids from a given array.
	 *
	 * @param src
	 *            input array
	 * @return the array of vehicle ids
	 */
	public static int[] getVehicleIDs(Object[] src) {
		// A null source gives an empty array, not null, so callers can loop over the result
		// without a null check.
		if (src == null) {
			return new int[0];
		}

		int[] ids = new int[src.length];
		// Each id is written to the same index as its source element, so the order is kept even
		// though the loop runs backwards. Any element that is not a VehicleOut throws
		// ClassCastException.
		for (int i = src.length - 1; i >= 0; i--) {
			ids[i] = ((VehicleOut) src[i]).getId();
		}

		return ids;
	}

	/**
	 * Gets all vehicle ids from a given list.
	 *
	 * @param list
	 *            input list
	 * @return the array of vehicle ids
	 */
	public static int[] getVehicleIDs(List list) {
		if (list == null) {
			return new int[0];
		}
		// List.toArray() returns a plain Object[], which is why the array overload takes Object[]
		// and casts each element.
		return getVehicleIDs(list.toArray());
	}

	/**
	 * Gets all vehicle description ids from a given array.
	 *
	 * @param src
	 *            input array
	 * @return the array of vehicle description ids
	 */
	public static int[] getVehicleDescriptionIDs(Object[] src) {
		if (src == null) {
			return new int[0];
		}

		int[] ids = new int[src.length];
		for (int i = src.length - 1; i >= 0; i--) {
			ids[i] = ((VehicleDescriptionOut) src[i]).getId();
		}

		return ids;
	}

	/**
	 * Gets all vehicle description ids from a given list.
	 *
	 * @param list
	 *            input list
	 * @return the array of vehicle description ids
	 */
	public static int[] getVehicleDescriptionIDs(List list) {
		if (list == null) {
			return new int[0];
		}
		return getVehicleDescriptionIDs(list.toArray());
	}

	/**
	 * Uses reflection to get the all OUT object ids from a given array.
	 *
	 * @param src
	 *            input array
	 * @return the array of ids
	 */
	public static int[] getIDs(Object[] src) {
		// This is the generic version for any type whose public getId() returns int or Integer. A
		// failure on one element does not stop the loop; that element's slot gets -1 instead.
		if (src == null) {
			return new int[0];
		}

		int[] ids = new int[src.length];
		for (int i = src.length - 1; i >= 0; i--) {
			// A null element throws NullPointerException here. It is not turned into -1, because
			// this line sits outside the try block.
			Class clazz = src[i].getClass();
			String className = clazz.getName();
			// If the runtime class name ends in "Impl", the method is looked up on the class of
			// the same name without that suffix. Example: a.b.OrderOutImpl is looked up as
			// a.b.OrderOut, so getId() is taken from that type rather than from the implementation
			// class.
			if (className.endsWith("Impl")) {
				String interfaceClassName = new String(className.substring(0, className.length() - "Impl".length()));
				try {
					// If the suffix-less class cannot be loaded, clazz keeps the implementation
					// class and the lookup below runs against it.
					clazz = Class.forName(interfaceClassName);
				} catch (Exception e) {
					// The level check stops the message string from being built when ERROR logging
					// is off.
					if (logger.isEnabledFor(Level.ERROR)) {
						logger.error("interface " + interfaceClassName + " not found: " + e);
					}
				}
			}

			try {
				Method m = clazz.getMethod("getId");
				// invoke returns an Object. The cast requires getId() to return int or Integer;
				// any other return type makes the cast fail, and the element falls through to -1.
				ids[i] = (Integer) m.invoke(src[i]);
			} catch (Exception e) {
				// -1 marks an element whose id could not be read, so the result keeps the same
				// length and positions as the input.
				ids[i] = -1;
				if (logger.isEnabledFor(Level.ERROR)) {
					logger.error("failed to invoke method getId() on " + clazz.getName() + ": " + e);
				}
			}
		}

		return ids;
	}

	/**
	 * Uses reflection to get the all OUT object ids from a given list.
	 *
	 * @param list
	 *            input list
	 * @return the array of ids
	 */
	public static int[] getIDs(List list) {
		if (list == null) {
			return new int[0];
		}
		return getIDs(list.toArray());
	}

	/**
	 * Retrieves denotations of the vehicles given as parameter array.
	 *
	 * @param v
	 *            the input vehicle array
	 * @return the denotation array
	 */
	public static String[] getVehicleDenotations(VehicleOut[] v) {
		if (v == null) {
			return new String[0];
		}

		String[] denot = new String[v.length];
		for (int i = v.length - 1; i >= 0; i--) {
			denot[i] = v[i].getDenotation();
		}

		return denot;
	}

	/**
	 * Retrieves denotations of the vehicles given as parameter array.
	 *
	 * @param src
	 *            the input vehicle array
	 * @param delim
	 *            the delimiter sequence between the denotations
	 * @return a string with the denotations of the vehicles, joined together
	 *         with the delimiter sequence
	 */
	public static String getVehicleDenotations(Object[] src, String delim) {
		if (src == null) {
			return null;
		}

		// Every denotation is followed by the delimiter, and the last one is cut off afterwards.
		// Example: ["A", "B"] with ", " builds "A, B, " (length 6), which is trimmed to "A, B".
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < src.length; i++) {
			sb.append(((VehicleOut) src[i]).getDenotation()).append(delim);
		}

		int l = sb.length();
		// Trimming happens only when the buffer is longer than one delimiter. An empty source
		// gives "". A buffer no longer than one delimiter is returned unchanged.
		if (l > delim.length()) {
			sb.setLength(l - delim.length());
		}

		return sb.toString();
	}

	/**
	 * Retrieves denotations of the vehicles given as parameter list.
	 *
	 * @param list
	 *            the input vehicle list
	 * @param delim
	 *            the delimiter sequence between the denotations
	 * @return a string with the denotations of the vehicles, joined together
	 *         with the delimiter sequence
	 */
	public static String getVehicleDenotations(List list, String delim) {
		if (list == null) {
			return null;
		}
		return getVehicleDenotations(list.toArray(), delim);
	}

	public static String getDriverDenotation(DriverOut driver) {
		return getDriverDenotation(driver.getFirstName(), driver.getLastName(), 
				driver.getIdentNumber(), driver.getCardNumber());
	}
	
	/**
	 * Builds the displayed name of a driver: "last name, first name" if a last
	 * name is present, otherwise the driver id (unless it is unknown), otherwise
	 * the driver card number, otherwise an empty string.
	 *
	 * @param firstName
	 *            first name of the driver
	 * @param lastName
	 *            last name of the driver
	 * @param driverId
	 *            identification number of the driver
	 * @param driverCardNumber
	 *            driver card number
	 * @return the driver denotation
	 */
	public static String getDriverDenotation(
		String firstName, String lastName,
		String driverId, String driverCardNumber
	) {
		StringBuffer sb = new StringBuffer();
		// Names are chosen in this order: "last, first", then last name alone, then the driver id,
		// then the card number, then "". Null and empty strings are treated the same at every
		// step.
		if (lastName != null && lastName.length() > 0) {
			sb.append(lastName);
			// A first name without a last name is never shown; the id or card number is used
			// instead.
			if (firstName != null && firstName.length() > 0) {
				sb.append(", " + firstName);
			}
		} else if (
			driverId != null && driverId.length() > 0 &&
			! driverId.equals(Translator.get("UNKNOWN"))
		) {
			sb.append(driverId);
		} else if (driverCardNumber != null && driverCardNumber.length() > 0) {
			sb.append(driverCardNumber);
		} else {
			// This branch returns an empty string, never null, so callers can display the result
			// directly.
			sb.append("");
		}
		return sb.toString();
	}

	/**
	 * Retrieves identification numbers (personnel numbers) of the drivers given as parameter array.
	 * In general there is one and only one id number per driver. The semantic of the number depends
	 * on the contracting company. Usually it is an employee number, deriver number, personnel number, etc.
	 *
	 * @param v
	 *            the input driver array
	 * @return the identification number array
	 */
	public static String[] getDriverIdentNumbers(DriverOut[] v) {
		if (v == null) {
			return new String[0];
		}

		String[] denot = new String[v.length];
		for (int i = v.length - 1; i >= 0; i--) {
			denot[i] = v[i].getIdentNumber();
		}

		return denot;
	}

	/**
	 * Retrieves identification numbers of the drivers given as parameter array.
	 *
	 * @param src
	 *            the input driver array
	 * @param delim
	 *            the delimiter sequence between the identification numbers
	 * @return a string with the identification numbers of the drivers, joined
	 *         together with the delimiter sequence
	 */
	public static String getDriverIdentNumbers(Object[] src, String delim) {
		if (src == null) {
			return null;
		}

		// This uses the same trailing-delimiter trim as getVehicleDenotations(Object[], String). A
		// null ident number is appended as the text "null".
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < src.length; i++) {
			sb.append(((DriverOut) src[i]).getIdentNumber()).append(delim);
		}

		int l = sb.length();
		if (l > delim.length()) {
			sb.setLength(l - delim.length());
		}

		return sb.toString();
	}

	/**
	 * Retrieves identification numbers of the drivers given as parameter list.
	 *
	 * @param list
	 *            the input driver list
	 * @param delim
	 *            the delimiter sequence between the identification numbers
	 * @return a string with the identification numbers of the drivers, joined
	 *         together with the delimiter sequence
	 */
	public static String getDriverIdentNumbers(List list, String delim) {
		if (list == null) {
			return null;
		}
		return getDriverIdentNumbers(list.toArray(), delim);
	}

	/**
	 * Gets all address ids from a given array.
	 *
	 * @param src
	 *            the source array
	 * @return the output array with the ids
	 */
	public static int[] getAddressIDs(Object[] src) {
		if (src == null) {
			return new int[0];
		}

		int[] ids = new int[src.length];
		for (int i = src.length - 1; i >= 0; i--) {
			ids[i] = ((AddressOut) src[i]).getId();
		}

		return ids;
	}

	/**
	 * Gets all address ids from a given list.
	 *
	 * @param list
	 *            the source list
	 * @return the output array with the ids
	 */
	public static int[] getAddressIDs(List list) {
		if (list == null) {
			return new int[0];
		}
		return getAddressIDs(list.toArray());
	}

	/**
	 * Gets all POI (Point Of Interest) group ids from a given
	 * array.
	 *
	 * @param src
	 *            the source array (will not be modified)
	 * @return an array with the POI group ids of the source array in the same
	 *         order
	 */
	public static int[] getPOIGroupIDs(Object[] src) {
		if (src == null) {
			return new int[0];
		}
		int[] ids = new int[src.length];
		for (int i = src.length - 1; i >= 0; i--) {
			ids[i] = ((POIGroupOut) src[i]).getId();
		}
		return ids;
	}

	/**
	 * Gets all POI (Point Of Interest) group ids from a given
	 * list.
	 *
	 * @param list
	 *            the source list (will not be modified)
	 * @return an array with the POI group ids of the source list in the same
	 *         order
	 */
	public static int[] getPOIGroupIDs(List list) {
		if (list == null) {
			return new int[0];
		}
		return getPOIGroupIDs(list.toArray());
	}
	
	/**
	 * Gets IDs of logbook entries from a given array.
	 *
	 * @param src
	 *            the source array (will not be modified)
	 * @return an array with the logbook entry ids of the source array in the
	 *         same order
	 */
	public static int[] getLogbookEntryIDs(Object[] src) {
		if (src == null) {
			return new int[0];
		}
		int[] ids = new int[src.length];
		for (int i = src.length - 1; i >= 0; i--) {
			ids[i] = ((EntryOut) src[i]).getId();
		}
		return ids;
	}

	/**
	 * Gets IDs of logbook entries from a given list.
	 *
	 * @param list
	 *            the input list (will not be modified)
	 * @return an array with the logbook entry ids of the source list in the same
	 *         order
	 */
	public static int[] getLogbookEntryIDs(List list) {
		if (list == null) {
			return new int[0];
		}

		return getLogbookEntryIDs(list.toArray());
	}

	/**
	 * Gets all order ids from a given array.
	 *
	 * @param src
	 *            the source array (will not be modified)
	 * @return an array with the order ids of the source array in the same order
	 */
	public static int[] getOrderIDs(Object[] src) {
		if (src == null) {
			return new int[0];
		}
		int[] ids = new int[src.length];
		for (int i = src.length - 1; i >= 0; i--) {
			ids[i] = ((OrderOut) src[i]).getId();
		}
		return ids;
	}

	/**
	 * Gets all order ids from a given list.
	 *
	 * @param list
	 *            the input list (will not be modified)
	 * @return an array with the order ids of the input list in the same order
	 */
	public static int[] getOrderIDs(List list) {
		if (list == null) {
			return new int[0];
		}
		return getOrderIDs(list.toArray());
	}

	/**
	 * Gets all driver ids from a given array.
	 *
	 * @param src
	 *            the source array (will not be modified)
	 * @return an array with the driver ids of the source array in the same order
	 */
	public static int[] getDriverIDs(Object[] src) {
		if (src == null) {
			return new int[0];
		}
		int[] ids = new int[src.length];
		for (int i = src.length - 1; i >= 0; i--) {
			ids[i] = ((DriverOut) src[i]).getId();
		}
		return ids;
	}

	/**
	 * Gets all driver ids from a given list.
	 *
	 * @param list
	 *            the input list (will not be modified)
	 * @return an array with the driver ids of the input list in the same order
	 */
	public static int[] getDriverIDs(List list) {
		if (list == null) {
			return new int[0];
		}
		return getDriverIDs(list.toArray());
	}

	/**
	 * Gets OrderKeys from either an array of
	 * com.zenriro.logiweb.api.order.OrderOut objects or a single object of this
	 * class.
	 *
	 * @param src
	 *            either array of object o a single object
	 * @return an array of the com.zenriro.logiweb.api.order.OrderKey objects
	 *         belongs to the OrderOut objects or an array with with one object
	 *         if src is an OrderOut object. If neither an OrderOut[] object nor
	 *         an OrderOut object is passed, null will be returned.
	 * 
	 */
	public static OrderKey[] getOrderKeys(Object src) {
		if (src == null) {
			return null;
		}
		// Only an array whose runtime type is OrderOut[] (or an array of a subtype) matches here.
		// An Object[] that holds OrderOut elements matches neither branch and gives null.
		if (src instanceof OrderOut[]) {
			OrderKey[] keys = new OrderKey[((OrderOut[]) src).length];
			for (int i = 0; i < keys.length; i++) {
				keys[i] = ((OrderOut[]) src)[i].getKey();
			}
			return keys;
		}

		if (src instanceof OrderOut) {
			return new OrderKey[] { ((OrderOut) src).getKey() };
		}

		// Any other type gives null rather than an empty array. This is different from the id
		// methods, which return int[0].
		return null;
	}

	/**
	 * Gets TourKeys from either an array of
	 * com.zenriro.logiweb.api.order.MiniTourOut objects or a single object of
	 * this class.
	 *
	 * @param src
	 *            either array of object o a single object
	 * @return an array of the com.zenriro.logiweb.api.order.MiniTourKey objects
	 *         belongs to the MiniTourOut objects or an array with with one
	 *         object if src is an MiniTourOut object. If neither an
	 *         MiniTourOut[] object nor an MiniTourOut object is passed, null
	 *         will be returned.
	 */
	public static MiniTourKey[] getTourKeys(Object src) {
		if (src == null) {
			return null;
		}

		if (src instanceof MiniTourOut[]) {
			MiniTourKey[] keys = new MiniTourKey[((MiniTourOut[]) src).length];
			for (int i = 0; i < keys.length; i++) {
				keys[i] = ((MiniTourOut[]) src)[i].getKey();
			}
			return keys;
		}

		if (src instanceof MiniTourOut) {
			return new MiniTourKey[] { ((MiniTourOut) src).getKey() };
		}

		return null;
	}

	/**
	 * Gets IDs of miniTours from a MiniTourOut[] object.
	 *
	 * @param src
	 *            MiniTourOut[] object
	 * @return an array of the ints
	 */
	public static int[] getTourIDs(Object src) {
		if (src == null) {
			return new int[0];
		}

		// Only a real MiniTourOut[] is converted. Any other object, including an Object[] of
		// tours, gives an empty array.
		if (src instanceof MiniTourOut[]) {
			int[] ids = new int[((MiniTourOut[]) src).length];
			for (int i = ((MiniTourOut[]) src).length - 1; i >= 0; i--) {
				ids[i] = ((MiniTourOut[]) src)[i].getId();
			}
			return ids;
		}
		
		return new int[0];
	}
	
	/**
	 * Gets IDs of miniTours from a list of MiniTourOut objects.
	 *
	 * @param list
	 *            list
	 * @return an array of the ints
	 */
	public static int[] getTourIDs(List list) {
		if (list == null) {
			return new int[0];
		}
		// The typed toArray makes a MiniTourOut[], which the overload above needs to pass its
		// instanceof check. A plain toArray() would return Object[], and the result would always
		// be empty.
		return getTourIDs(list.toArray(new MiniTourOut[list.size()]));
	}

	/**
	 * Gets AddressKeys from either an array of
	 * com.zenriro.logiweb.api.address.AddressOut objects or a single object of
	 * this class.
	 *
	 * @param src
	 *            either array of object o a single object
	 * @return an array of the com.zenriro.logiweb.api.address.AddressKey objects
	 *         belongs to the AddressOut objects or an array with with one
	 *         object if src is an AddressOut object. If neither an AddressOut[]
	 *         object nor an AddressOut object is passed, null will be returned.
	 */
	public static AddressKey[] getAddressKeys(Object src) {
		if (src == null) {
			return null;
		}
		if (src instanceof AddressOut[]) {
			AddressKey[] keys = new AddressKey[((AddressOut[]) src).length];
			for (int i = 0; i < keys.length; i++) {
				keys[i] = ((AddressOut[]) src)[i].getKey();
			}
			return keys;
		}
		if (src instanceof AddressOut) {
			return new AddressKey[] { ((AddressOut) src).getKey() };
		}
		return null;
	}

	/**
	 * Gets the ids of all areas in the input object array.
	 * @param src	array of objects of type {@link AreaOut}
	 * @return	ids of the objects in the input array in the same order
	 */
	public static int[] getAreaIDs(Object[] src) {
		if (src == null) {
			return new int[0];
		}

		int[] ids = new int[src.length];
		for (int i = src.length - 1; i >= 0; i--) {
			ids[i] = ((AreaOut) src[i]).getId();
		}

		return ids;
	}

	/**
	 * Gets the ids of all areas in the input list.
	 * @param list	list of objects of type {@link AreaOut}
	 * @return	ids of the objects in the input list in the same order
	 */
	public static int[] getAreaIDs(List list) {
		if (list == null) {
			return new int[0];
		}
		return getAreaIDs(list.toArray());
	}

	/**
	 * Gets AreaKeys from either an array of
	 * com.zenriro.logiweb.api.geofencing.AreaOut objects or a single object of
	 * this class.
	 *
	 * @param src
	 *            either array of object o a single object
	 * @return an array of the com.zenriro.logiweb.api.geofencing.AreaKey objects
	 *         belongs to the AreaOut objects or an array with with one object
	 *         if src is an AreaOut object. If neither an AreaOut[] object nor
	 *         an AreaOut object is passed, null will be returned.
	 */
	public static AreaKey[] getAreaKeys(Object src) {
		if (src == null) {
			return null;
		}
		if (src instanceof AreaOut[]) {
			AreaKey[] keys = new AreaKey[((AreaOut[]) src).length];
			for (int i = 0; i < keys.length; i++) {
				keys[i] = ((AreaOut[]) src)[i].getKey();
			}
			return keys;
		}
		if (src instanceof AreaOut) {
			return new AreaKey[] { ((AreaOut) src).getKey() };
		}
		return null;
	}

	/**
	 * Creates new array with all {@link AreaOut} objects from the input
	 * parameter.
	 *
	 * @param src
	 *            array with objects of class {@link AreaOut}
	 * @return new array with the objects in the input array or null, if the
	 *         input parameter is invalid
	 */
	public static AreaOut[] getAreas(Object[] src) {
		if (src == null) {
			return null;
		}

		AreaOut[] dest = new AreaOut[src.length];
		// System.arraycopy checks each element against AreaOut and throws ArrayStoreException on
		// the first one that does not match, so a mixed array fails instead of being partly
		// copied.
		System.arraycopy(src, 0, dest, 0, src.length);
		return dest;
	}

	/**
	 * Converts list with objects of type AreaOut to an array. The class of the
	 * objects in the list must be a subclass of {@link AreaOut}.
	 *
	 * @param list
	 *            list that must contain only objects of type {@link AreaOut}
	 *            (or of a subclass of this class)
	 * @return new array with the objects in the input list or null, if the
	 *         parameter is invalid
	 */
	public static AreaOut[] getAreas(List list) {
		if (list == null) {
			return null;
		}
		// The typed toArray throws ArrayStoreException if any list element is not an AreaOut.
		return (AreaOut[]) list.toArray(new AreaOut[list.size()]);
	}

	/**
	 * Gets AssignmentKeys from either an array of
	 * com.zenriro.logiweb.api.geofencing.AssignmentOut objects or a single object
	 * of this class.
	 *
	 * @param src
	 *            either array of objects or a single object
	 * @return an array of the com.zenriro.logiweb.api.geofencing.AssignmentKey
	 *         objects belongs to the AssignmentOut objects or an array with
	 *         with one object if src is an AssignmentOut object. If neither an
	 *         AssignmentOut[] object nor an AssignmentOut object is passed,
	 *         null will be returned.
	 */
	public static AssignmentKey[] getAssignmentKeys(Object src) {
		if (src == null) {
			return null;
		}

		if (src instanceof AssignmentOut[]) {
			AssignmentKey[] keys = new AssignmentKey[((AssignmentOut[]) src).length];
			for (int i = 0; i < keys.length; i++) {
				keys[i] = ((AssignmentOut[]) src)[i].getKey();
			}
			return keys;
		}

		if (src instanceof AssignmentOut) {
			return new AssignmentKey[] { ((AssignmentOut) src).getKey() };
		}

		return null;
	}

	/**
	 * Gets MessageKeys from either an array of
	 * com.zenriro.logiweb.api.fleet.MessageOut objects or a single object of
	 * this class.
	 *
	 * @param src
	 *            either array of object o a single object
	 * @return an array of the com.zenriro.logiweb.api.fleet.MessageKey
	 *         objects belongs to the MessageOut objects or an array with with
	 *         one object if src is an MessageOut object. If neither an
	 *         MessageOut[] object nor an MessageOut object is passed, null will
	 *         be returned.
	 */
	public static MessageKey[] getMessageKeys(Object src) {
		if (src == null) {
			return null;
		}
		if (src instanceof MessageOut[]) {
			MessageKey[] keys = new MessageKey[((MessageOut[]) src).length];
			for (int i = 0; i < keys.length; i++) {
				keys[i] = ((MessageOut[]) src)[i].getKey();
			}
			return keys;
		}

		if (src instanceof MessageOut) {
			return new MessageKey[] { ((MessageOut) src).getKey() };
		}

		return null;
	}

	/**
	 * Gets DriverKeys from either an array of
	 * com.zenriro.logiweb.api.logbook2.DriverOut objects or a single object of
	 * this class.
	 *
	 * @param src
	 *            either array of object o a single object
	 * @return an array of the com.zenriro.logiweb.api.logbook2.DriverKey objects
	 *         belongs to the DriverOut objects or an array with with one object
	 *         if src is an DriverOut object. If neither an DriverOut[] object
	 *         nor an DriverOut object is passed, null will be returned.
	 */
	public static DriverKey[] getDriverKeys(Object src) {
		if (src == null) {
			return null;
		}
		if (src instanceof DriverOut[]) {
			DriverKey[] keys = new DriverKey[((DriverOut[]) src).length];
			for (int i = 0; i < keys.length; i++) {
				keys[i] = ((DriverOut[]) src)[i].getKey();
			}
			return keys;
		}

		if (src instanceof DriverOut) {
			return new DriverKey[] { ((DriverOut) src).getKey() };
		}

		return null;
	}

	/**
	 * Creates new array with all {@link VehicleOut} objects from the input
	 * parameter.
	 *
	 * @param src
	 *            array with objects of class {@link VehicleOut}
	 * @return new array with the objects in the input array or null, if the
	 *         input parameter is invalid
	 */
	public static VehicleOut[] getVehicles(Object[] src) {
		if (src == null) {
			return null;
		}

		VehicleOut[] dest = new VehicleOut[src.length];
		// Like getAreas(Object[]), this throws ArrayStoreException if any element is not a
		// VehicleOut.
		System.arraycopy(src, 0, dest, 0, src.length);
		return dest;
	}

	/**
	 * Creates new array with all {@link VehicleOut} objects from the input
	 * parameter.
	 *
	 * @param list
	 *            list with objects of class {@link VehicleOut}
	 * @return new array with the objects in the input list or null, if the
	 *         input parameter is invalid
	 */
	public static VehicleOut[] getVehicles(List list) {
		if (list == null) {
			return null;
		}
		return (VehicleOut[]) list.toArray(new VehicleOut[list.size()]);
	}

	/**
	 * Creates new array with all {@link OrderOut} objects from the input
	 * parameter.
	 *
	 * @param src
	 *            the input object
	 * @return new array with the objects included in the input array or null,
	 *         if the input parameter is invalid
	 */
	public static OrderOut[] getOrders(Object[] src) {
		if (src == null) {
			return null;
		}

		OrderOut[] dest = new OrderOut[src.length];
		System.arraycopy(src, 0, dest, 0, src.length);
		return dest;
	}

	/**
	 * Creates new array with all {@link OrderOut} objects from the input
	 * parameter.
	 *
	 * @param list
	 *            list with input objects
	 * @return new array with the objects included in the input list or null, if
	 *         the input parameter is invalid
	 */
	public static OrderOut[] getOrders(List list) {
		if (list == null) {
			return null;
		}
		return (OrderOut[]) list.toArray(new OrderOut[list.size()]);
	}

	/**
	 * Creates new array with all {@link EventRuleOut} objects from the input
	 * parameter.
	 *
	 * @param src
	 *            the input object
	 * @return new array with the objects included in the input array or null,
	 *         if the input parameter is invalid
	 */
	public static EventRuleOut[] getEventRules(Object[] src) {
		if (src == null) {
			return null;
		}

		EventRuleOut[] dest = new EventRuleOut[src.length];
		System.arraycopy(src, 0, dest, 0, src.length);
		return dest;
	}

	/**
	 * Creates new array with all {@link EventRuleOut} objects from the input
	 * parameter.
	 *
	 * @param list
	 *            the input list
	 * @return new array with the objects included in the input list or null, if
	 *         the input parameter is invalid
	 */
	public static EventRuleOut[] getEventRules(List list) {
		if (list == null) {
			return null;
		}
		return (EventRuleOut[]) list.toArray(new EventRuleOut[list.size()]);
	}

	/**
	 * Retrieves denotations of the event rules given as parameter array.
	 *
	 * @param src
	 *            the input event rule array
	 * @param delim
	 *            the delimiter sequence between the denotations
	 * @return a string with the denotations of the event rules, joined together
	 *         with the delimiter sequence
	 */
	public static String getEventRuleDenotations(Object[] src, String delim) {
		if (src == null) {
			return null;
		}

		// Same build-and-trim scheme as getVehicleDenotations(Object[], String): "R1, R2, "
		// becomes "R1, R2".
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < src.length; i++) {
			sb.append(((EventRuleOut) src[i]).getDenotation()).append(delim);
		}

		int l = sb.length();
		if (l > delim.length()) {
			sb.setLength(l - delim.length());
		}

		return sb.toString();
	}

	/**
	 * Retrieves denotations of the event rules given as parameter list.
	 *
	 * @param list
	 *            the input event rule list
	 * @param delim
	 *            the delimiter sequence between the denotations
	 * @return a string with the denotations of the event rules, joined together
	 *         with the delimiter sequence
	 */
	public static String getEventRuleDenotations(List list, String delim) {
		if (list == null) {
			return null;
		}
		return getEventRuleDenotations(list.toArray(), delim);
	}

	/**
	 * Creates string of the external numbers of the order objects given as
	 * arguments separated with the input delimiter.
	 *
	 * @param src
	 *            array with objects of type {@link OrderOut}
	 * @param delim
	 *            the delimiter
	 * @return string with the external numbers of the order objects separated
	 *         with the delimiter
	 */
	public static String getOrderExternalNumbers(Object[] src, String delim) {

		if (src == null) {
			return null;
		}

		StringBuffer sb = new StringBuffer();
		String del = "";
		// The delimiter is placed before every element except the first, so nothing needs trimming
		// afterwards. An empty source gives "".
		for (int i = 0; i < src.length; i++) {
			if (i != 0) {
				sb = sb.append(delim);
			}
			sb = sb.append(((OrderOut) src[i]).getExternalNumber());
		}

		return sb.toString();
	}

	/**
	 * Creates string of the external numbers of the order objects given as
	 * arguments separated with the input delimiter.
	 *
	 * @param list
	 *            list with objects of type {@link OrderOut}
	 * @param delim
	 *            the delimiter
	 * @return string with the external numbers of the order objects separated
	 *         with the delimiter
	 */
	public static String getOrderExternalNumbers(List list, String delim) {
		if (list == null) {
			return null;
		}
		return getOrderExternalNumbers(list.toArray(), delim);
	}

	/**
	 * Retrieves the string value for the given parameter name.
	 *
	 * @param values
	 *            the values array from which the right one is to be extracted.
	 * @param s
	 *            the parameter id
	 * @return the firest value from the <code>values</code> array with the given
	 *         parameter name and with string type. <code>null</code> is
	 *         returned if there is no values array present or there is no
	 *         value with the given parameter code.
	 */
	public static String getString(VehicleDataItemValueOut values[], String s) {
		if (values == null) {
			return null;
		}

		// The first element that matches both the code and the data type wins. An element with the
		// right code but another type is skipped. Every element, and its parameter code, must be
		// non-null.
		for (int i = 0; i < values.length; i++) {
			// data type 5: string
			if (values[i].getParameterCode().equals(s) && values[i].getDataType() == 5) {
				return values[i].getStringValue();
			}
		}

		return null;
	}

	/**
	 * Retrieves a value for the whole data items set, filtered by the given
	 * type and parameter code. If the parameters are <code>null</code>, <code>null
	 * </code>
	 * will be returned.
	 *
	 * @param values
	 *            data items values array or <code>null</code>
	 * @param s
	 *            the parameter code to be used for items filtering.
	 * @return the value of the found element with the given parameter code or <code>null</code>
	 *         if nothing is found or the parameters are invalid.
	 */
	public static Double getDouble(VehicleDataItemValueOut values[], String s) {
		if (values == null) {
			return null;
		}

		for (int i = 0; i < values.length; i++) {
			// data type 2: float
			if (values[i].getParameterCode().equals(s) && values[i].getDataType() == 2) {
				// The float value is widened to Double, so the result carries only float
				// precision.
				return new Double(values[i].getFloatValue());
			}
		}

		return null;
	}

	/**
	 * Retrieves a value for the whole data items set, filtered by the given
	 * type and parameter code. If the parameters are <code>null</code>, <code>null
	 * </code>
	 * will be returned.
	 *
	 * @param values
	 *            data items values array or <code>null</code>
	 * @param s
	 *            the parameter code to be used for items filtering.
	 * @return the value of the found element with the given parameter code or <code>null</code>
	 *         if nothing is found or the parameters are invalid.
	 */
	public static Integer getInteger(VehicleDataItemValueOut values[], String s) {
		if (values == null) {
			return null;
		}

		for (int i = 0; i < values.length; i++) {
			// data type 1: integer
			if (values[i].getParameterCode().equals(s) && values[i].getDataType() == 1) {
				return new Integer(values[i].getIntegerValue());
			}
		}

		return null;
	}

	/**
	 * Retrieves a value for the whole data items set, filtered by the given
	 * type and parameter code. If the parameters are <code>null</code>, <code>null
	 * </code>
	 * will be returned.
	 *
	 * @param values
	 *            data items values array or <code>null</code>
	 * @param s
	 *            the parameter code to be used for items filtering.
	 * @return the time (integer value in seconds) of the found element with the
	 *         given parameter code or <code>null</code> if nothing is found or
	 *         the parameters are invalid.
	 */
	public static Date getTime(VehicleDataItemValueOut values[], String s) {
		if (values == null) {
			return null;
		}

		for (int i = 0; i < values.length; i++) {
			// data type 1: integer, holding seconds
			if (values[i].getParameterCode().equals(s) && values[i].getDataType() == 1) {
				// The cast to long happens before the multiplication, which keeps the product from
				// overflowing int. Example: 1,700,000,000 s × 1000 = 1,700,000,000,000 ms, far
				// above the int maximum of 2,147,483,647.
				return new Date((long) values[i].getIntegerValue() * 1000L);
			}
		}

		return null;
	}

	/**
	 * Retrieves a value for the whole data items set, filtered by the given
	 * type and parameter code. If the parameters are <code>null</code>, <code>null
	 * </code>
	 * will be returned.
	 *
	 * @param values
	 *            data items values array or <code>null</code>
	 * @param s
	 *            the parameter code to be used for items filtering.
	 * @return the first item with the given parameter code as date or <code>
	 *         null</code> if nothing is found or the parameters are invalid.
	 */
	public static Date getDate(VehicleDataItemValueOut values[], String s) {
		if (values == null) {
			return null;
		}

		for (int i = 0; i < values.length; i++) {
			// data type 4: date
			if (values[i].getParameterCode().equals(s) && values[i].getDataType() == 4) {
				return values[i].getDateValue();
			}
		}

		return null;
	}

	/**
	 * Retrieves a value for the whole data items set, filtered by the given
	 * type and parameter code. If the parameters are <code>null</code>, <code>null
	 * </code>
	 * will be returned.
	 *
	 * @param values
	 *            data items values array or <code>null</code>
	 * @param s
	 *            the parameter code to be used for items filtering.
	 * @return the boolean value of the first element with the given parameter
	 *         code or <code>null</code> if nothing is found or the parameters
	 *         are invalid.
	 */
	public static Boolean getBoolean(VehicleDataItemValueOut values[], String s) {
		if (values == null) {
			return null;
		}

		for (int i = 0; i < values.length; i++) {
			// data type 3: boolean
			if (values[i].getParameterCode().equals(s) && values[i].getDataType() == 3) {
				// The boolean is returned as Boolean.TRUE or Boolean.FALSE; null means only that
				// no matching item was found.
				return values[i].isBooleanValueTrue() ? Boolean.TRUE : Boolean.FALSE;
			}
		}

		return null;
	}

	/**
	 * Create {@link OrderIn} object instance, initialised with values from
	 * given {@link OrderOut} object
	 *
	 * @param orderOut
	 *            order out object
	 * @return order in object
	 */
	public static OrderIn copy(OrderOut orderOut) {
		if (orderOut == null) {
			return null;
		}
		OrderIn orderIn = new OrderIn();
		orderIn.setAcknowledgeRequired(orderOut.isAcknowledgeRequired());
		// Nested objects are converted through the matching copy overload, so no Out instance is
		// placed in the new In object.
		orderIn.setAddress(copy(orderOut.getAddress()));
		orderIn.setAutoNavigationEnabled(orderOut.isAutoNavigationEnabled());
		orderIn.setContractor(orderOut.getContractor());
		orderIn.setContractorNumber(orderOut.getContractorNumber());
		orderIn.setDetails(orderOut.getDetails());
		orderIn.setExternalNumber(orderOut.getExternalNumber());
		orderIn.setFixedProcedure(orderOut.isFixedProcedure());
		orderIn.setOrderType(orderOut.getOrderType());
		orderIn.setRejectionAllowed(orderOut.isRejectionAllowed());
		return orderIn;
	}

	/**
	 * Create {@link OrderAddressIn} object instance, initialised with values from
	 * given {@link OrderAddressOut} object
	 *
	 * @param addressOut
	 *            address out object
	 * @return order address in object
	 */
	public static OrderAddressIn copy(OrderAddressOut addressOut) {
		if (addressOut == null) {
			return null;
		}
		OrderAddressIn addressIn = new OrderAddressIn();
		addressIn.setAbridgement(addressOut.getAbridgement());
		addressIn.setCellularPhone(addressOut.getCellularPhone());
		addressIn.setCity(addressOut.getCity());
		addressIn.setContact(addressOut.getContact());
		addressIn.setCountryCode(addressOut.getCountryCode());
		addressIn.setDetail(addressOut.getDetail());
		addressIn.setDistrict(addressOut.getDistrict());
		addressIn.setFax(addressOut.getFax());
		// The address id is carried over, so the new OrderAddressIn keeps the same address
		// identity as the source.
		addressIn.setId(addressOut.getId());
		addressIn.setName(addressOut.getName());
		addressIn.setPhone(addressOut.getPhone());
		addressIn.setPosition(copy(addressOut.getPosition()));
		addressIn.setRemark(addressOut.getRemark());
		addressIn.setScheduledTimeBegin(addressOut.getScheduledTimeBegin());
		addressIn.setScheduledTimeEnd(addressOut.getScheduledTimeEnd());
		addressIn.setStreet(addressOut.getStreet());
		addressIn.setStreetNumber(addressOut.getStreetNumber());
		addressIn.setWithNavigation(addressOut.isWithNavigation());
		addressIn.setZipCode(addressOut.getZipCode());
		return addressIn;

	}

	/**
	 * The result has the same length and order as the input. A null entry becomes a null entry,
	 * because copy(OrderAddressOut) returns null for null.
	 */
	public static OrderAddressIn[] copy(OrderAddressOut[] addressesOut) {
		if(addressesOut == null){
			return null;
		}
		OrderAddressIn[] addressesIn = new OrderAddressIn[addressesOut.length];
		for(int i = 0, c = addressesOut.length ; i < c; i++){
			addressesIn[i] = copy(addressesOut[i]);
		}
		return addressesIn;
	}

	/**
	 * Create {@link PositionIn} object instance, initialised with values from
	 * given {@link PositionOut} object
	 *
	 * @param positionOut
	 *            {@link PositionOut} object
	 * @return {@link PositionIn} object
	 */
	public static PositionIn copy(PositionOut positionOut) {
		if (positionOut == null) {
			return null;
		}
		// A null position stays null, so addresses without coordinates copy without error.
		return new PositionIn(positionOut);
	}

	
	/**
	 * Updates the translation dictionary for DTCO related strings. <br>
	 * Call this function whenever the translator has changed 
	 * (for example in the login screen). 
	 */
	public static void updateDTCOTranslations() {
		// This must be called again after the translator changes; otherwise
		// getDTCOOrderStateTranslated keeps returning labels in the old language.
		DTCO_DLD_STATUS_AUTH_PENDING = Translator.get("dtco.download.auth.pending"); 
		DTCO_DLD_STATUS_AUTH_OK = Translator.get("dtco.download.auth.ok"); 
		DTCO_DLD_STATUS_AUTH_ABORT_SCR = Translator.get("dtco.download.auth.abort.scr"); 
		DTCO_DLD_STATUS_AUTH_START = Translator.get("dtco.download.auth.start"); 
		DTCO_DLD_STATUS_TIMEOUT = Translator.get("dtco.download.timeout"); 
		DTCO_DLD_STATUS_COMPLETED = Translator.get("dtco.download.completed"); 
		DTCO_DLD_STATUS_ABORT = Translator.get("dtco.download.abort"); 
		DTCO_DLD_STATUS_ABORT_DUPLICATE = Translator.get("dtco.download.abort.duplicate"); 
		DTCO_DLD_STATUS_ABORT_MISSING_PHONENUMBER= Translator.get("dtco.download.abort.missingPhonenumber"); 
		DTCO_DLD_STATUS_CANCEL = Translator.get("dtco.download.cancel");
		DTCO_DLD_STATUS_AUTH_TIMEOUT = Translator.get("dtco.download.auth.timeout");
		DTCO_DLD_STATUS_AUTH_DCD_DISABLED = Translator.get("dtco.download.dcdDisabled");
		DTCO_DLD_STATUS_AUTH_ABORT_DTCO = Translator.get("dtco.download.auth.abort.dtco");
		DTCO_DLD_STATUS_AUTH_ABORT_OBU = Translator.get("dtco.download.auth.abort.obu"); 
		DTCO_DLD_STATUS_ABORT_MISSING_FRAGMENT = Translator.get("dtco.download.abort.missingFragment");
		DTCO_DLD_STATUS_ABORT_TOO_EARLY = Translator.get("dtco.download.abort.tooEarly");
	}
	
	
	/**
	 * Translates dtco order state to a string and returns it.
	 * @param orderState 	the orderState from dtco.getOrderState() 
	 * @return	translated status string, or the state number for unknown states
	 */
	public static String getDTCOOrderStateTranslated(int orderState) {
		// The state codes 21 to 35 map one-to-one to the labels loaded in
		// updateDTCOTranslations(). Adding a state needs both a label and a case here.
		switch (orderState) {
			case 21 : return DTCO_DLD_STATUS_AUTH_PENDING; 
			case 22 : return DTCO_DLD_STATUS_AUTH_OK; 
			case 23 : return DTCO_DLD_STATUS_AUTH_ABORT_SCR; 
			case 24 : return DTCO_DLD_STATUS_AUTH_START; 
			case 25 : return DTCO_DLD_STATUS_TIMEOUT; 
			case 26 : return DTCO_DLD_STATUS_COMPLETED; 
			case 27 : return DTCO_DLD_STATUS_ABORT; 
			case 28 : return DTCO_DLD_STATUS_ABORT_DUPLICATE; 
			case 29 : return DTCO_DLD_STATUS_ABORT_MISSING_PHONENUMBER; 
			case 30 : return DTCO_DLD_STATUS_CANCEL;
			case 31 : return DTCO_DLD_STATUS_AUTH_TIMEOUT;
			case 32 : return DTCO_DLD_STATUS_AUTH_DCD_DISABLED;
			case 33 : return DTCO_DLD_STATUS_AUTH_ABORT_DTCO;
			case 34 : return DTCO_DLD_STATUS_AUTH_ABORT_OBU; 
			case 35 : return DTCO_DLD_STATUS_ABORT_MISSING_FRAGMENT;
		}
		// Unmapped states are shown as their number. Example: state 40 gives "40".
		return ""+orderState;
	}

	/**
	 * Finds and separates any active order and last completed order from the input
	 * DTCO order array and returns them as array of length 2. The index 0 in 
	 * the return array will be the last completed order, index 1 the active order.
	 * <br>
	 * You can use the function as follows:
	 * <pre>
	 * 		DTCOOrderOut[] dtcoOrdersSplit = 
	 *			ApiUtilities.getLastDTCOOrders(someOrders);
	 * 		if (dtcoOrdersSplit[0] != null) {
	 * 			// do something with the completed order
	 * 		}
	 * 		if (dtcoOrdersSplit[1] != null) {
	 * 			// do something with the active order
	 * 		}
	 * </pre> 
	 * @see #isDTCOOrderActive(DTCOOrderOut)
	 * @param orders DTCO orders from api calls like <code>getDTCOOrders()</code> or 
	 * 		<code>getVehicleDTCOOrders()</code>
	 * @return array of length 2 with last completed order on index 0 and
	 * 		active order on index 1.
	 */
	public static DTCOOrderOut[] getLastDTCOOrders(DTCOOrderOut[] orders) {
		// The result always has length 2. Either slot is null when no matching order exists,
		// including when orders is null.
		DTCOOrderOut orderCompleted = null;
		Date orderStateChangedDate = null;
		DTCOOrderOut orderCurrent = null;
		if (orders != null) {
			for (DTCOOrderOut o : orders) {
				// 26: download completed
				if (o.getOrderState() == 26) {
					Date d = o.getOrderStateChangeDate();
					// Among completed orders, the one with the latest state change date wins.
					// Because after() is strict, the earlier order in the array is kept on equal
					// dates. Each completed order needs a non-null change date for this
					// comparison.
					if (orderCompleted == null || d.after(orderStateChangedDate)) {
						orderCompleted = o;
						orderStateChangedDate = d;
					}
				} else if (isDTCOOrderActive(o)) {
					// If several orders are active, the last one in the array is returned.
					orderCurrent = o;
				}
			}
		}
		
		return new DTCOOrderOut[] {orderCompleted, orderCurrent};
	}
	
	
	/**
	 * Returns an array of all active orders that are included in the given order arrays.
	 * @param vehicleOrders DTCO orders from api calls like <code>getDTCOOrders()</code> or 
	 * 		<code>getVehicleDTCOOrders()</code>
	 * @return	DTCOOrderOut object array with all active orders in it, or null if there are none.
	 */
	public static DTCOOrderOut[] getActiveDTCOOrders(DTCOOrderOut[][] vehicleOrders) {
		
		ArrayList<DTCOOrderOut> al = new ArrayList<DTCOOrderOut>();
		// Neither the outer array nor any inner array may be null.
		for (DTCOOrderOut[] orders : vehicleOrders) {
			for (DTCOOrderOut o : orders) {
				if (isDTCOOrderActive(o)) {
					al.add(o);
				}
			}
		}
		// When no order is active this returns null, unlike the single-array overload below, which
		// returns an empty array.
		return al.size() > 0 ? al.toArray(new DTCOOrderOut[al.size()]) : null;
	}
	
	/**
	 * Returns an array of all active orders that are included in the order array.
	 * @param orders DTCO orders from api calls like <code>getDTCOOrders()</code> or 
	 * 		<code>getVehicleDTCOOrders()</code>
	 * @return	DTCOOrderOut object array with all active orders in it.
	 */
 
	public static DTCOOrderOut[] getActiveDTCOOrders(DTCOOrderOut[] orders) {
		
		ArrayList<DTCOOrderOut> al = new ArrayList<DTCOOrderOut>();
		// orders must not be null. The result may be empty but is never null.
		for (DTCOOrderOut o : orders) {
			if (isDTCOOrderActive(o)) {
				al.add(o);
			}
		}
		return al.toArray(new DTCOOrderOut[al.size()]);
	}

	/**
	 * Checks if the state of a DTCO order is active or not.<br>
	 * An order is active when its authorisation is OK (22), pending (21)
	 * or started (24).
	 * @param order the DTCO order to check
	 * @return true when the order is active, false otherwise
	 */
	public static boolean isDTCOOrderActive(DTCOOrderOut order) {
		int orderState = order.getOrderState();
		// Only states 21 (pending), 22 (auth ok) and 24 (auth start) count as active. Every other
		// state, including 23, is inactive.
		return orderState == 22
			   || orderState == 21
			   || orderState == 24;
	}
	
	/**
	 * Asks the user through a dialog if he wants to cancel a DTCO order.
	 * @param child	component used to find the parent window of the dialog
	 * @param order	the {@link DTCOOrderOut} that is to be checked
	 * @return 	Integer of the option from the dialog: <code><ul>
	 * 			<li>0: No, abort</li>
	 *          <li>1: Yes, only this order</li>
	 *          <li>2: Yes, this and all other orders</li>
	 *          <li>-1: Closed without selecting</li>
	 *          </ul></code> 
	 */
	public static int isOrderCancelConfirmed(Component child, DTCOOrderOut order) {
		// The position of each option is the value returned by the dialog (0 = no, 1 = yes, 2 =
		// all), so reordering this array changes what callers receive.
		Object[] options = {Translator.get("dtco.downloadOrderCancel.no"), 
							Translator.get("dtco.downloadOrderCancel.yes"), 
							Translator.get("dtco.downloadOrderCancel.all")};
		
		StringBuffer msg = new StringBuffer();
		// DCD orders also show the driver's name; other orders show only the vehicle.
		if (! order.isDCD()) {
			msg.append(Translator.get("dtco.msd.downloadOrderCancel.info")).append("\n");
		} else {
			msg.append(Translator.get("dtco.dcd.downloadOrderCancel.info")).append("\n");
			msg.append(Translator.get("driver")).append(": ").append(order.getDriverDisplayedName()).append(", ");
		}
		
		msg.append(Translator.get("vehicle")).append(": ").append(order.getVehicleDenotation()).append("\n");
		msg.append(Translator.get("orderState")).append(": ").append(getDTCOOrderStateTranslated(order.getOrderState())).append("\n");
		msg.append(Translator.get("dtco.downloadOrderCancel.confirm"));
				

		// options[0] ("no") is the default button. Closing the dialog returns -1
		// (JOptionPane.CLOSED_OPTION).
		return JOptionPane.showOptionDialog(
			Utilities.findWindow(child, true),
			msg,
			Translator.get("dtco.downloadOrderCancel"),
			JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
            null, options, options[0]
        );
	}

	/**
	 * Check if vehicle status should be displayed.
	 * @param vehicle Vehicle
	 * 
	 * @return true                    : if vehicle has last status date set & last status date is less than 48 hours ago
	 *         false                   : last status date is 48 hours ago or more
	 *                                   or vehicle doesn't have last status date set
	 */
	public static boolean isShowVehicleStatus(VehicleOut vehicle) {
		
		// isLastStatusDateSet() is checked first, and the null check stops getLastStatusDate()
		// from being used when no date is set.
		boolean isLastStatusDateSet = vehicle.isLastStatusDateSet() && vehicle.getLastStatusDate() != null;
		
		// HOURS_48 is 48 × 60 × 60 × 1000 = 172,800,000 ms, which fits in int. The status is shown
		// only for an age strictly under that. A date in the future gives a negative age and also
		// counts as shown.
		boolean showOrder = isLastStatusDateSet
			&& System.currentTimeMillis() - vehicle.getLastStatusDate().getTime() < HOURS_48;
		
		return showOrder;
	}
	
	/**
	 * Filter out vehicles which don't support map features
	 * @param vouts Vehicle out array
	 * 
	 * @return VehicleOut array
	 */
	public static VehicleOut[] getMapVehicle(VehicleOut[] vouts) {
		if (vouts == null || vouts.length == 0) {
			// A null or empty input is returned as the same object, not a copy.
			return vouts;
		}

		ArrayList<VehicleOut> vehicles = new ArrayList<VehicleOut>();
		for (int i = 0; i < vouts.length; i++) {
			// 19: map feature
			if (vouts[i].isFeatureSupported(19)) {
				vehicles.add(vouts[i]);
			}
		}
		
		return vehicles.toArray(new VehicleOut[vehicles.size()]);
	}

}
