/*
 * Parses the header and tours of a CarLo tour export into a SOLO_Message. All parsing happens in
 * init, which fills the header fields, settles the receiver on the vehicle id and appends one
 * SOLO_Tour per tour element.
 */
package com.zenriro.logiweb.tools.converter.solo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The tours of a CarLo tour export (<code>CarloTourOut</code>): header <code>NK</code> and the tours <code>TO</code>.
 */
public class SOLO_Tours extends SOLO_Message
{
	/**
	 * None of these fields has an initializer, because one would run after init and overwrite what
	 * init stored.
	 */
	private String toursNr;
	private String vehicleId;
	private ArrayList<SOLO_Tour> tours;

	public SOLO_Tours(Node node) throws ParseException
	{
		super(node);
	}

	@Override
	protected void init(Node node) throws ParseException
	{
		super.init(node);
		// filled here, as init runs from the super constructor before field initializers
		tours = new ArrayList<SOLO_Tour>();
		// A null node leaves an empty tour list and null header fields.
		if (node == null)
			return;
		checkNodeName(node, SOLO_Utilities.tourOut.TAG);
		Node head = getChild(node, SOLO_Utilities.tourOut.MH);
		if (head != null)
		{
			toursNr = getNodeValue(head, SOLO_Utilities.tourOut.MNR);
			vehicleId = getNodeValue(head, SOLO_Utilities.tourOut.FZGID);
		}
		// If the header gives no vehicle id, the receiver already on the message is used instead.
		// setReceiver then writes the chosen value back, so the receiver and getVehicleId always
		// agree.
		if (vehicleId == null)
			vehicleId = getReceiver();
		setReceiver(vehicleId);
		for (Node tour = getChild(node, SOLO_Utilities.tour.TAG); tour != null; tour = getNextSibling(tour, SOLO_Utilities.tour.TAG))
			tours.add(new SOLO_Tour(tour));
	}

	public Iterator<SOLO_Tour> getTours()
	{
		return tours.iterator();
	}

	public String getVehicleId()
	{
		return vehicleId;
	}

	public String getToursNr()
	{
		return toursNr;
	}

	@Override
	protected String getMsgTypeText()
	{
		return "tours";
	}

	@Override
	public Document getMessageAsXML(Document _doc) throws ParserConfigurationException
	{
		return null;
	}
}
