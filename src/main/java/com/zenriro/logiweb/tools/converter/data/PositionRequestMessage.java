package com.zenriro.logiweb.tools.converter.data;

/**
 * A message to get the position of a vehicle.
 *
 */
public class PositionRequestMessage extends ImportMessage
{
	// -- construction

	/** Constructs a new <tt>PositionRequestMessage</tt> object. */
	public PositionRequestMessage()
	{
		super();
	}


	// -- public functions

	/**
	 * Generates a human readable form of this object.
	 *
	 * @return Human readable form of this object.
	 */
	@Override
	public String toString()
	{
		final String DELIM = "\n\t"; // delimiter

		final StringBuffer sb = new StringBuffer();
		sb.append("position request message");
		// The vehicle line is always written, unlike the optional fields that other toString
		// methods skip when null.
		sb.append(DELIM).append("vehicle: ").append(getVehicleString());
		return sb.toString();
	}
}
