/*
 * Stores one vehicle text message. Every field is final except flagged, which changes only through
 * setFlagged. answerable is worked out once in the constructor from the direction and the
 * vehicle's free-text support.
 */
package com.caltelix.textmessaging.model;

import java.util.Date;

/**
 * Default implementation of {@link VehicleTextMessage} interface
 * of a vehicle message that is communicated for sending and receiving.
 */
public class VehicleTextMessageImpl implements VehicleTextMessage {

	private final Long id;
	private final String txtMsg;
	private final MessageDirection messageDirection;
	private final Date date;
	private final Object vehicle;
	private final Position position;
	/**
	 * Always false at construction, because the constructor takes no flag argument.
	 */
	private boolean flagged = false;
	private final int vehicleId;
	private final boolean answerable;

	public VehicleTextMessageImpl(Long id, String txtMsg, MessageDirection messageDirection, Date date, Object vehicle, int vehicleId,
		boolean vehicleSupportFreeText, Position position) {
		this.id = id;
		this.txtMsg = txtMsg;
		this.messageDirection = messageDirection;
		this.date = date;
		this.vehicle = vehicle;
		this.vehicleId = vehicleId;
		this.position = position;
		// isInbound reads messageDirection, so this line must stay after that field is assigned;
		// an outbound message is never answerable, whatever the vehicle supports.
		this.answerable = isInbound() && vehicleSupportFreeText;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public String getTxtMsg() {
		return txtMsg;
	}

	@Override
	public Position getPosition() {
		return position;
	}

	@Override
	public MessageDirection getMessageDirection() {
		return messageDirection;
	}

	@Override
	public boolean isInbound() {
		return messageDirection == MessageDirection.INBOUND;
	}

	@Override
	public Date getDate() {
		return date;
	}

	@Override
	public Object getVehicle() {
		return vehicle;
	}

	@Override
	public boolean isFlagged() {
		return flagged;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	@Override
	public void toggleFlag() {
		//TODO implement this
	}

	@Override
	public int getVehicleId() {
		return vehicleId;
	}

	@Override
	public boolean answerable() {
		return answerable;
	}
}
