/*
 * Holds the settings of a configuration message, filled either through setters or by the inherited
 * Node constructor, which calls the init override here. init first lets the base class read
 * version and receiver. It then checks that the element is named configurationMessage and copies
 * each optional attribute that is present onto its field. Absent attributes leave fields at their
 * defaults: 0 for counterMode, and unset intervals and dates.
 */
package com.zenriro.logiweb.tools.converter.generic;

import java.text.ParseException;
import java.util.Date;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class GenericConfigurationMessage extends GenericMessage
{
	public GenericConfigurationMessage()
	{
	}

	public GenericConfigurationMessage(Node node) throws ParseException
	{
		super(node);
	}

	protected void init(Node node) throws ParseException
	{
		super.init(node);
		if (node == null)
		{
			return;
		}

		// A node with any other name throws ParseException before any field of this class is set.
		checkNodeName(node, "configurationMessage");
		NamedNodeMap attr = node.getAttributes();
		if (attr.getNamedItem("counterMode") != null)
			setCounterMode(getAttributeValue(attr, "counterMode"));
		if (attr.getNamedItem("lengthInterval") != null)
		{
			// A non-numeric value throws NumberFormatException, which is unchecked and so passes
			// through the ParseException signature.
			setLengthInterval(Integer.parseInt(getAttributeValue(attr, "lengthInterval")));
		}
		if (attr.getNamedItem("timeInterval") != null)
		{
			setTimeInterval(Integer.parseInt(getAttributeValue(attr, "timeInterval")));
		}

		if (attr.getNamedItem("validityBegin") != null)
		{
			setValidityBegin(MessageFormatter.parseExtendedDateTime(
							getAttributeValue(attr, "validityBegin")));
		}
		if (attr.getNamedItem("validityEnd") != null)
		{
			setValidityEnd(MessageFormatter.parseExtendedDateTime(
							getAttributeValue(attr, "validityEnd")));
		}
	}

	/**
	 * Like the other fields here it has no initializer; init runs inside the superclass
	 * constructor, so an initializer would run afterwards and overwrite what init had set.
	 */
	private int counterMode;

	/**
	 * Names match case-insensitively to 0, 1 or 2, e.g. "counter_dependent" gives 1. Any other
	 * text leaves the previous value, which starts at 0, and a null argument throws
	 * NullPointerException.
	 */
	public void setCounterMode(String pCounterMode)
	{
		if (pCounterMode.equalsIgnoreCase("INDEPENDENT"))
		{
			counterMode = 0;
		}
		else if (pCounterMode.equalsIgnoreCase("COUNTER_DEPENDENT"))
		{
			counterMode = 1;
		}
		else if (pCounterMode.equalsIgnoreCase("MESSAGE_DEPENDENT"))
		{
			counterMode = 2;
		}
	}

	public int getCounterMode()
	{
		return counterMode;
	}

	private Integer lengthInterval;

	public void setLengthInterval(int pLengthInterval)
	{
		lengthInterval = new Integer(pLengthInterval);
	}

	/**
	 * The field stays null until set, but the getter reports that as 0, the same as an explicit 0.
	 */
	public int getLengthInterval()
	{
		return lengthInterval == null ? 0 : lengthInterval.intValue();
	}

	private Integer timeInterval;

	public void setTimeInterval(int pTimeInterval)
	{
		timeInterval = new Integer(pTimeInterval);
	}

	public int getTimeInterval()
	{
		return timeInterval == null ? 0 : timeInterval.intValue();
	}

	private Date validityBegin;

	public void setValidityBegin(Date pValidityBegin)
	{
		validityBegin = pValidityBegin;
	}

	public Date getValidityBegin()
	{
		return validityBegin;
	}

	private Date validityEnd;

	public void setValidityEnd(Date pValidityEnd)
	{
		validityEnd = pValidityEnd;
	}

	public Date getValidityEnd()
	{
		return validityEnd;
	}

	protected String getMsgTypeText()
	{
		return "configuration message";
	}
}
