/*
 * Represents a position query read from a POSANFRAGE DOM element. init copies the FZGID child text
 * into the receiver, and copies the INTERVAL, DAUER, DT and ZEIT child texts into four string
 * fields. toString extends the base text with the duration and interval.
 */
package com.zenriro.logiweb.tools.converter.solo;

import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class SOLO_PositionQuery extends SOLO_Message
{
	private String interval;
	private String duration;
	private String date;
	private String time;

	public SOLO_PositionQuery()
	{
		super();
	}

	public SOLO_PositionQuery(Node node) throws ParseException
	{
		super(node);
	}

	@Override
	protected void init(Node node) throws ParseException
	{
		// The base init runs before the null check, so base handling happens even when no node is
		// given. The name check is done before any child value is read.
		super.init(node);
		if(node == null) return;
		checkNodeName(node, "POSANFRAGE");
		// FZGID goes to the receiver, not the sender, because the query is addressed to the
		// vehicle it names.
		setReceiver(getNodeValue(node, "FZGID"));
		setInterval(getNodeValue(node, "INTERVAL"));
		setDuration(getNodeValue(node, "DAUER"));
		setDate(getNodeValue(node, "DT"));
		setTime(getNodeValue(node, "ZEIT"));
	}


	@Override
	protected String getMsgTypeText()
	{
		return "position query";
	}

	protected String getInterval()
	{
		return interval;
	}

	protected String getDuration()
	{
		return duration;
	}

	protected String getDate()
	{
		return date;
	}

	protected String getTime()
	{
		return time;
	}

	protected void setInterval(String _interval)
	{
		interval = _interval;
	}

	protected void setDuration(String _duration)
	{
		duration = _duration;
	}

	protected void setDate(String _date)
	{
		date = _date;
	}

	protected void setTime(String _time)
	{
		time = _time;
	}

	@Override
	public Document getMessageAsXML(Document _doc)
			throws ParserConfigurationException
	{
		return null;
	}

	@Override
	public String toString()
	{
		String delim = "\n\t";
		StringBuffer sb = new StringBuffer();
		// Only non-null values are appended, each on a new tab-indented line; date and time are
		// never printed. For example, interval "60" with no duration adds only "\n\tinterval: 60".
		sb.append(super.toString());
		if(duration != null) sb.append(delim).append("duration: ").append(
				duration);
		if(interval != null) sb.append(delim).append("interval: ").append(
				interval);
		return sb.toString();
	}

}
