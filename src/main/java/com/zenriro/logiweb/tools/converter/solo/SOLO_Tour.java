/*
 * Reads one tour element of a CarLo tour export into plain strings and a list of its orders. The
 * constructor first checks the node name. It then copies the tour number, name, and start and end
 * date and time through SOLO_Message's helpers. Finally it walks the order siblings in document
 * order and stamps the tour number on each order.
 */
package com.zenriro.logiweb.tools.converter.solo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Node;

/**
 * One tour <code>TO</code> of a CarLo tour export with its orders <code>TA</code>.
 */
public class SOLO_Tour
{
	private String tourNr;
	private String tourName;
	private String tourStartDate;
	private String tourStartTime;
	private String tourEndDate;
	private String tourEndTime;
	private ArrayList<SOLO_Order> orders = new ArrayList<SOLO_Order>();

	public SOLO_Tour(Node node) throws ParseException
	{
		SOLO_Message.checkNodeName(node, SOLO_Utilities.tour.TAG);
		tourNr = SOLO_Message.getNodeValue(node, SOLO_Utilities.tour.TONR);
		tourName = SOLO_Message.getNodeValue(node, SOLO_Utilities.tour.NAME);
		tourStartDate = SOLO_Message.getNodeValue(node, SOLO_Utilities.tour.SDATE);
		tourStartTime = SOLO_Message.getNodeValue(node, SOLO_Utilities.tour.STIME);
		tourEndDate = SOLO_Message.getNodeValue(node, SOLO_Utilities.tour.EDATE);
		tourEndTime = SOLO_Message.getNodeValue(node, SOLO_Utilities.tour.ETIME);
		// Begins at the first order child and steps to the next sibling with the order tag until
		// none is left, so a tour without orders keeps an empty list.
		for (Node ta = SOLO_Message.getChild(node, SOLO_Utilities.order.TAG); ta != null; ta = SOLO_Message.getNextSibling(ta, SOLO_Utilities.order.TAG))
		{
			SOLO_Order order = new SOLO_Order(ta);
			// tourNr is read above, before this loop, so each order gets the tour's number rather
			// than null.
			order.setTourNr(tourNr);
			orders.add(order);
		}
	}

	public String getTourNr()
	{
		return tourNr;
	}

	public String getTourName()
	{
		return tourName;
	}

	public String getTourStartDate()
	{
		return tourStartDate;
	}

	public String getTourStartTime()
	{
		return tourStartTime;
	}

	public String getTourEndDate()
	{
		return tourEndDate;
	}

	public String getTourEndTime()
	{
		return tourEndTime;
	}

	/**
	 * The iterator runs over the live list, so calling its remove() drops the order from this
	 * tour.
	 */
	public Iterator<SOLO_Order> getOrders()
	{
		return orders.iterator();
	}
}
