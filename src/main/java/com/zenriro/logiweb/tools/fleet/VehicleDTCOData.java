package com.zenriro.logiweb.tools.fleet;

import com.zenriro.common.chart.TimeValue;
import com.zenriro.common.util.DateUtilities;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.fleet.VehicleOut;

import java.util.Date;

/**
 * Digitaler Tacho Daten wie Fahrerstatus, Lenkzeit.
 * 
 */

public class VehicleDTCOData {

	// fleet.translation.DTCO_STATUS_*
	private static String DTCO_STATUS_DRIVE;
	private static String DTCO_STATUS_WORK;
	private static String DTCO_STATUS_REST;
	private static String DTCO_STATUS_STANDBY;

	// fleet.translation.DTCO_STATSOURCE_*
	private static String DTCO_STATSOURCE_DTCO;
	private static String DTCO_STATSOURCE_NAVI;

	// data.remaining.translation.WORKING_DAY, CALENDAR_WEEK, WORKING_WEEK, CONTINUOUS
	private static String REM_WORKING_DAY;
	private static String REM_CALENDAR_WEEK;
	private static String REM_CONTINUOUS;
	private static String REM_WORKING_WEEK;
	private static String NO_CURRENT_DATA;
	private static String UNKNOWN;

	static {
		// Loads the texts once when the class loads. Call updateTranslations again to pick up a
		// changed language.
		updateTranslations();
	}
	
	private VehicleOut vehicle;

	
	/**
	 * vehicleOut must be non-null, because every getter dereferences it.
	 */
	public VehicleDTCOData(VehicleOut vehicleOut) {
		vehicle = vehicleOut;
	}

	/**
	 * @return nach Tachodaten berechnete, verbleibende Lenkzeit nach Quelle
	 */
	public String getRemainingTime() {
		// Validity 1 gives the formatted time followed by the source name in parentheses. Validity
		// 0 gives the no-current-data text, and 2 or any other value gives null. toString turns
		// that null into "".
		switch (vehicle.getDTCORemainingValidity()) {
		case 1: // valid
			int remainingTime = vehicle.getDTCORemaining();
			return TimeValue.printTime( remainingTime, true, false, true ) + " ("
				+ getDTCORemainingSourceTranslated( vehicle.getDTCORemainingSource() ) + ')';
		case 0: // NO_CURRENT_DATA
			return NO_CURRENT_DATA;
		case 2: // UNKNOWN
			return null;
		default:
			return null;
		}
	}
	
	/**
	 * @see #getRemainingTime
	 * @return nach Tachodaten berechnete, verbleibende Lenkzeit nach Quelle in Sekunden
	 */
	public Integer getRemainingTimeAsInt() {
		// Returns the raw remaining value only for validity 1, otherwise null.
		return vehicle.getDTCORemainingValidity() == 1 ? new Integer(vehicle.getDTCORemaining()) : null;
	}

	/**
	 * @return detailierte, nach Tachodaten berechnete, verbleibende Lenkzeit, alle Quellen
	 */
	public String getRemainingTimeDetailed() {
		// The HTML with <p> breaks lets a Swing label show one line per limit. Any limit that is
		// not set shows the UNKNOWN text.
		if (vehicle.getDTCORemainingValidity() == 1) 
			return "<html>" + 
					REM_WORKING_DAY + ": " + (vehicle.isDTCORemainingWorkingDaySet() ? TimeValue.printTime( vehicle.getDTCORemainingWorkingDay(), true, false, true ) : UNKNOWN) + "<p>" +
					REM_CALENDAR_WEEK + ": " + (vehicle.isDTCORemainingCalendarWeekSet() ? TimeValue.printTime( vehicle.getDTCORemainingCalendarWeek(), true, false, true ) : UNKNOWN) + "<p>" +
					REM_CONTINUOUS + ": " + (vehicle.isDTCORemainingContinuousSet() ? TimeValue.printTime( vehicle.getDTCORemainingContinuous(), true, false, true ) : UNKNOWN) + "<p>" +
					REM_WORKING_WEEK + ": " + (vehicle.isDTCORemainingWorkingWeekSet() ? TimeValue.printTime( vehicle.getDTCORemainingWorkingWeek(), true, false, true ) : UNKNOWN) + "</html>";
		return null;
	}

	/**
	 * Gibt an, wann Lenkzeit zuletzt berechnet wurde.
	 * @return String mit Datum und Uhrzeit der Berechnung
	 */
	public String getRemainingTimeUpdated() {
		return vehicle.getDTCORemainingValidity() == 1 ? DateUtilities.getListFormat().format( vehicle.getDTCORemainingUpdated() ) : null;
	}

	/**
	 * @return mit Tachodaten berechneter, aller Wahrscheinlichkeit nach von
	 *         Checkpoint abweichende, zuletzt bekannte Fahrzeugstatus
	 */
	public Integer getStateAsInt() {
		// Whether a status is present depends on the update time being set, not on the status
		// code.
		return vehicle.isDTCOStatusUpdatedSet() ? new Integer( vehicle.getDTCOStatus() ) : null;
	}
	
	
	/**
	 * @return mit Tachodaten berechneter, aller Wahrscheinlichkeit nach von
	 *         Checkpoint abweichende, zuletzt bekannte Fahrzeugstatus
	 */
	public String getState() {
		return vehicle.isDTCOStatusUpdatedSet() ? getDTCOStatusTranslated( vehicle.getDTCOStatus() ) + " ("
			+ getDTCOStatusSourceTranslated( vehicle.getDTCOStatusSource() ) + ')' : null;
	}

	/**
	 * @return Zeit der letzten Statusaktualisierung, oder null wenn nicht gesetzt oder Status 5
	 */
	public Date getStateUpdatedDate() {
		// Status 5 yields null here even when an update time is set, so getStateUpdated also
		// returns null.
		return vehicle.isDTCOStatusUpdatedSet() && vehicle.getDTCOStatus() != 5 ? vehicle.getDTCOStatusUpdated() : null;
	}

	/**
	 * @return String mit Datum und Uhrzeit der letzten Statusaktualisierung
	 */
	public String getStateUpdated() {
		Date date = getStateUpdatedDate();
		return date != null ? DateUtilities.getListFormat().format( date ) : null;
	}

	/**
	 * Reloads the localized texts.
	 */
	public static void updateTranslations() {
		// The fields are static, so reloading changes the texts seen by every instance at once.
		DTCO_STATUS_DRIVE = Translator.get( "drive" );
		DTCO_STATUS_WORK = Translator.get( "work" );
		DTCO_STATUS_REST = Translator.get( "break" );
		DTCO_STATUS_STANDBY = Translator.get( "standby" );
		DTCO_STATSOURCE_DTCO = Translator.get( "dtco" );
		DTCO_STATSOURCE_NAVI = Translator.get( "navi" );

		REM_WORKING_DAY = Translator.get( "remWorkingDay" );
		REM_CALENDAR_WEEK = Translator.get( "remCalendarWeek" );
		REM_CONTINUOUS = Translator.get( "remContinuous" );
		REM_WORKING_WEEK = Translator.get( "remWorkingWeek" );
		NO_CURRENT_DATA = Translator.get( "noCurrentData" );
		UNKNOWN = Translator.get("UNKNOWN");
	}

	
	/**
	 * @return localized name or the UNKNOWN text
	 */
	private static String getDTCOStatusTranslated(int keepAliveCode) {
		// Codes 1 to 4 map to drive, work, break and standby. Any other code yields the UNKNOWN
		// text.
		switch (keepAliveCode) {
		case 1:
			return DTCO_STATUS_DRIVE;
		case 2:
			return DTCO_STATUS_WORK;
		case 3:
			return DTCO_STATUS_REST;
		case 4:
			return DTCO_STATUS_STANDBY;
		default:
			return UNKNOWN;
		}
	}

	/**
	 * @param campNumber Quelle der Lenkzeit-Berechnung
	 * @return localized name or the UNKNOWN text
	 */
	private static String getDTCORemainingSourceTranslated(int campNumber) {
		// This numbering differs from the line order in getRemainingTimeDetailed: here 2 is
		// continuous and 3 is calendar week.
		switch (campNumber) {
		case 1:
			return REM_WORKING_DAY;
		case 2:
			return REM_CONTINUOUS;
		case 3:
			return REM_CALENDAR_WEEK;
		case 4:
			return REM_WORKING_WEEK;
		default:
			return UNKNOWN;
		}
	}

	public int getDTCORemainingUpdateStatus() {
		return vehicle.getDTCORemainingUpdateStatus();
	}

	/**
	 * @return localized name or the UNKNOWN text
	 */
	private static String getDTCOStatusSourceTranslated(int mobileOrigin) {
		// 1 maps to the "dtco" text and 2 to the "navi" text. Anything else yields UNKNOWN.
		switch (mobileOrigin) {
		case 1:
			return DTCO_STATSOURCE_DTCO;
		case 2:
			return DTCO_STATSOURCE_NAVI;
		default:
			return UNKNOWN;
		}
	}
	
	/**
	 * @see #getRemainingTime
	 */
	public String toString() {		
		String text = getRemainingTime();
		return text != null ? text : "";
	}
}
