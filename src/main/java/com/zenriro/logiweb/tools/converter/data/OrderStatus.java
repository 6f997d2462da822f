package com.zenriro.logiweb.tools.converter.data;

import java.util.Date;

/**
 * A message to set the state in (or the notification about the state of) an order.
 *
 */
public class OrderStatus extends ExportMessage
{
	// -- constants

	public static final int STATE_UNASSIGNED = 0;
	/**
	 * The states are plain ints 0 to 7. setState does not reject other values.
	 */
	public static final int STATE_ASSIGNED = 1;
	public static final int STATE_SENT = 2;
	public static final int STATE_ACTIVE = 3;
	public static final int STATE_FINISHED = 4;
	public static final int STATE_CANCELLED = 5;
	public static final int STATE_DELETED = 6;
	public static final int STATE_ARCHIVED = 7;


	// -- private attributes

	/** The external order number. */
	private String externalNumber;

	/** The new state for the order. */
	private Integer state;

	/** The detail information to set/get. */
	private String detail;

	/** The remark to set/get. */
	private String remark;

	/** The text information to set/get. */
	private String text;

	/** The order ID. This can be <tt>null</tt>. */
	private Integer orderID;


	// -- construction

	/** Constructs a new <tt>OrderStatus</tt> object. */
	public OrderStatus()
	{
		// 8 is the base message type. clearState() and the default branch of setState() use the
		// same value, so a new message and one with a cleared state share a type.
		super(8L);
	}


	// -- public functions

	/**
	 * Indicates if the message ID for this order status message exists.
	 *
	 * @return If the message ID of this order status message is set return <tt>true</tt>;
	 *         if the state message ID is not supported return <tt>false</tt>.
	 */
	public boolean isStateIDSupported()
	{
		// The state ID is not a field of its own. It is the inherited message ID, so setting one
		// changes the other.
		return isMessageIDSupported();
	}

	/** Clears the state message ID because it's not supported. */
	public void clearStateID()
	{
		clearMessageID();
	}

	/**
	 * Sets the state message ID.
	 *
	 * @param pStateID The state message ID.
	 */
	public void setStateID(final int pStateID)
	{
		setMessageID(pStateID);
	}

	/**
	 * Returns the state message ID.
	 *
	 * @return The state message ID.
	 */
	public int getStateID()
	{
		return getMessageID();
	}

	/**
	 * Sets the external order number.
	 *
	 * @param pExternalNumber The external order number to set.
	 */
	public void setExternalNumber(final String pExternalNumber)
	{
		externalNumber = pExternalNumber;
	}

	/**
	 * Returns the external order number.
	 *
	 * @return The external order number.
	 */
	public String getExternalNumber()
	{
		return externalNumber;
	}

	/**
	 * Indicates if the order's state is set.
	 *
	 * @return If the new state of the order is set return <tt>true</tt>;
	 *         if no state is set return <tt>false</tt>.
	 */
	public boolean isStateSupported()
	{
		return (state != null);
	}

	/** Clears the order's state. */
	public void clearState()
	{
		state = null;
		// Resets the type, so it does not keep the value chosen by the last setState call.
		setType(8L);
	}

	/**
	 * Sets the new state for the order.
	 *
	 * <p>This state can be one of the following:
	 * <ul compact="true">
	 *   <li><tt>STATE_UNASSIGNED</tt></li>
	 *   <li><tt>STATE_ASSIGNED</tt></li>
	 *   <li><tt>STATE_SENT</tt></li>
	 *   <li><tt>STATE_ACTIVE</tt></li>
	 *   <li><tt>STATE_FINISHED</tt></li>
	 *   <li><tt>STATE_CANCELLED</tt></li>
	 *   <li><tt>STATE_DELETED</tt></li>
	 *   <li><tt>STATE_ARCHIVED</tt></li>
	 * </ul></p>
	 *
	 * @param pState The new state for the order.
	 */
	public void setState(final int pState)
	{
		// Only SENT, ACTIVE, FINISHED and CANCELLED change the type. Every other value, including
		// out-of-range ones, falls back to 8. Each specific type is the base 8 plus one higher
		// bit, for example 264 = 256 + 8 and 2056 = 2048 + 8.
		state = new Integer(pState);
		// the message type depends on the new state
		switch (pState)
		{
			case STATE_SENT: setType(264L); break;
			case STATE_ACTIVE: setType(520L); break;
			case STATE_FINISHED: setType(2056L); break;
			case STATE_CANCELLED: setType(1032L); break;
			default: setType(8L); break;
		}
	}

	/**
	 * Returns the new state for the order.
	 *
	 * <p>This state can be one of the following:
	 * <ul compact="true">
	 *   <li><tt>STATE_UNASSIGNED</tt></li>
	 *   <li><tt>STATE_ASSIGNED</tt></li>
	 *   <li><tt>STATE_SENT</tt></li>
	 *   <li><tt>STATE_ACTIVE</tt></li>
	 *   <li><tt>STATE_FINISHED</tt></li>
	 *   <li><tt>STATE_CANCELLED</tt></li>
	 *   <li><tt>STATE_DELETED</tt></li>
	 *   <li><tt>STATE_ARCHIVED</tt></li>
	 * </ul></p>
	 *
	 * @return The new state for the order.
	 */
	public int getState()
	{
		// Precondition: isStateSupported() must be true, otherwise unboxing throws
		// NullPointerException.
		return state.intValue();
	}

	/**
	 * Sets the detail information of the order status.
	 *
	 * @param pDetail The detail information to set.
	 */
	public void setDetail(final String pDetail)
	{
		detail = pDetail;
	}

	/**
	 * Returns the detail information of the order status.
	 *
	 * @return The detail information.
	 */
	public String getDetail()
	{
		return detail;
	}

	/**
	 * Sets the remark of the order status.
	 *
	 * @param pRemark The remark to set.
	 */
	public void setRemark(final String pRemark)
	{
		remark = pRemark;
	}

	/**
	 * Returns the remark of the order status.
	 *
	 * @return The remark.
	 */
	public String getRemark()
	{
		return remark;
	}

	/**
	 * Sets the text information of the order status.
	 *
	 * @param pText The text information to set.
	 */
	public void setText(final String pText)
	{
		text = pText;
	}

	/**
	 * Returns the text information of the order status.
	 *
	 * @return The text information.
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * Indicates if the order ID is set.
	 *
	 * @return Return <tt>true</tt> if the order ID is set; otherwise return <tt>false</tt>.
	 */
	public boolean isOrderIDSupported()
	{
		return (orderID != null);
	}

	/** Clears the order ID, because it's not supported. */
	public void clearOrderID()
	{
		orderID = null;
	}

	/**
	 * Sets the order ID.
	 *
	 * @param pOrderID  The order ID to set.
	 */
	public void setOrderID(final int pOrderID)
	{
		orderID = new Integer(pOrderID);
	}

	/**
	 * Returns the order ID.
	 *
	 * @return The order ID.
	 */
	public int getOrderID()
	{
		// Precondition: isOrderIDSupported() must be true, otherwise this throws
		// NullPointerException.
		return orderID.intValue();
	}

	/**
	 * Sets the time stamp, stored as the send date of the message.
	 *
	 * @param pTimeStamp The time stamp to set.
	 */
	public void setTimeStamp(final Date pTimeStamp)
	{
		// The time stamp and the send date are one value, so setting either overwrites the other.
		setSendDate(pTimeStamp);
	}

	/**
	 * Returns the time stamp, i.e. the send date of the message.
	 *
	 * @return The time stamp.
	 */
	public Date getTimeStamp()
	{
		return getSendDate();
	}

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
		// The inherited part comes first, and this message's own fields follow as indented lines.
		sb.append(super.toString());
		if (externalNumber != null)
			sb.append(DELIM).append("external number: ").append(externalNumber);
		if (state != null)
			sb.append(DELIM).append("state: ").append(state);
		if (detail != null)
			sb.append(DELIM).append("detail: ").append(detail);
		if (remark != null)
			sb.append(DELIM).append("remark: ").append(remark);
		if (text != null)
			sb.append(DELIM).append("text: ").append(text);
		if (orderID != null)
			sb.append(DELIM).append("order ID: ").append(orderID);
		return sb.toString();
	}
}
