/*
 * Adapts a list model of VehicleTextMessage objects to table cells. Columns 0 to 3 show vehicle,
 * text, date and position, and column -1 gives the message id used as the row key. Every element
 * of the list model is cast to VehicleTextMessage, so the list model must hold only such objects.
 */
package com.caltelix.textmessaging.model;

import com.zenriro.common.swingx.AbstractListbasedTableModel;
import com.zenriro.common.util.DateUtilities;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.caltelix.common.styled.StyledTableModel;
import com.caltelix.logiweb.common.MarkedRowPersister;
import com.caltelix.textmessaging.Resource;

import javax.swing.ListModel;

/**
 * TableModel for Messages
 */
public class MessageTableModel extends StyledTableModel {

	public MessageTableModel(String id, ListModel listModel, int[] partial, MarkedRowPersister markedRowPersister) {
		super(id, Resource.get(), listModel, partial, markedRowPersister);
	}

	public MessageTableModel() {
		// Passes to the one-argument list-model constructor, so the model starts with no list
		// model.
		this(null);
	}

	/**
	 * @param listModel
	 */
	public MessageTableModel(ListModel listModel) {
		super("message", Resource.get(), listModel);
	}

	@Override
	public String getRowKey(int row) {
		// The row key is the message id from column -1, turned into a string.
		return getValue(row, -1).toString();
	}

	@Override
	public Object getValue(int row, int col) {
		// Any row at or beyond the list size yields null instead of an index failure.
		if (getListModel().getSize() <= row) {
			return null;
		}
		final VehicleTextMessage message = (VehicleTextMessage) getListModel().getElementAt(row);
		return (getValue(message, col));
	}

	private Object getValue(final VehicleTextMessage message, int col) {
		switch (col) {
		// row key
		case -1:
			return message.getId();

		// vehicle
		case 0:
			// Shows the denotation when the vehicle is a VehicleOut; otherwise the vehicle object
			// itself is shown.
			final Object vehicleName = message.getVehicle() instanceof VehicleOut ? (((VehicleOut) message.getVehicle()).getDenotation())
				: message.getVehicle();
			// The wrapper is built from the message direction, while its toString shows the
			// vehicle name.
			return new AbstractListbasedTableModel.ValueWrapper(message.getMessageDirection()) {
				@Override
				public String toString() {
					return vehicleName.toString();
				}
			};

		// message text
		case 1:
			return message.getTxtMsg();

		// date
		case 2:
			return DateUtilities.getStyledLocalDayDateTimeString(message.getDate());

		// position
		case 3:
			// The wrapper value is true unless both coordinates are exactly 0, the same test as
			// Position.isPositionAvailable; the text shown is the position description.
			return new AbstractListbasedTableModel.ValueWrapper(message.getPosition().getLongitude() != 0 || message.getPosition().getLatitude() != 0) {
				@Override
				public String toString() {
					return message.getPosition().getPositionDesc();
				}
			};

		default:
			return null;
		}

	}

}
