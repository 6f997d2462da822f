/*
 * Describes one sent or received vehicle text message: id, text, direction, time, vehicle,
 * position and flag state. Position is an immutable holder of a description and coordinates.
 */
package com.caltelix.textmessaging.model;

import java.util.Date;

/**
 * Interface representation of a vehicle message that is
 * communicated for sending and receiving.
 */
public interface VehicleTextMessage {
	Long getId();

	String getTxtMsg();

	Position getPosition();

	MessageDirection getMessageDirection();

	boolean isInbound();

	Date getDate();

	Object getVehicle();

	int getVehicleId();

	boolean isFlagged();

	void toggleFlag();

	/**
	 * True when the message can be replied to; the implementation fixes this when the message is
	 * built.
	 */
	boolean answerable();

	public static enum MessageDirection {
		INBOUND,
		OUTBOUND
	}
	public static class Position {
		private final String positionDesc;
		private final double longitude;
		private final double latitude;

		public Position(String positionDesc, double longitude, double latitude) {
			this.positionDesc = positionDesc;
			this.longitude = longitude;
			this.latitude = latitude;
		}

		public String getPositionDesc() {
			return positionDesc;
		}

		public double getLongitude() {
			return longitude;
		}

		public double getLatitude() {
			return latitude;
		}

		/**
		 * Only the exact pair (0, 0) counts as unavailable; a pair such as (0, 12.5) counts as
		 * available.
		 */
		public boolean isPositionAvailable() {
			return longitude != 0 || latitude != 0;
		}

		@Override
		public String toString() {
			return positionDesc;
		}

	}
}
