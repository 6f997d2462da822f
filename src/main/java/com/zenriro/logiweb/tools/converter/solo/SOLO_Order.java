/*
 * Holds one transport order read from a DOM element named TA, plus a nested holder for a single
 * consignment position read from its own element. The order's init pulls the order number and two
 * addresses (ABS as sender, EMP as acceptor) from child elements. It then uses the optional RSTK
 * child to stamp each address with a scheduled start and end time, built from a shared date text
 * and separate time texts. The tour, charge, delivery, deadline, document type, direction and
 * comment fields are only filled through setters, and toString reports just the number and the two
 * addresses.
 */
package com.zenriro.logiweb.tools.converter.solo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SOLO_Order extends SOLO_Message
{		
	private String	tourNr;
	private String	orderNr;
	private SOLO_Address orderSender;
	private SOLO_Address orderAceptor;

	private String	chargeDate;
	private String	chargeTime;
	
	private String	deliveryDate;
	private String	deliveryTime;

	private int 	docTypeNr;
	private Date	deadLine;

	private String 	direction;
	
	private String 	comment;

	
	public SOLO_Order()
	{
		
	}
	
	
	public SOLO_Order(Node xmlNode) throws ParseException
	{
		super(xmlNode);
	}


	/**
	 * Runs the base init before checking the node, so a null node still passes through the base
	 * class and leaves every order field unset. Any date or time that does not match
	 * SOLO_Utilities.SOLO_DATE_FORMAT throws ParseException out of this method. Such a throw
	 * leaves the order partly filled.
	 */
	protected void init(Node xmlNode) throws ParseException
	{
		super.init(xmlNode);
		
		if (xmlNode == null)
		{
			return;
		}
		
		// The element must be named TA before any child is read.
		checkNodeName(xmlNode, "TA");
		
		this.setOrderNr(getNodeValue(xmlNode, "NR"));
		
		// Because the address is created with new right here, the following null check on the
		// sender always passes, so in practice only the presence of an RSTK child decides whether
		// times are set.
		this.setOrderSender(new SOLO_Address(getChild(xmlNode, "ABS")));
		Node rstkNode = getChild(xmlNode, "RSTK");
		// One formatter is created per call and used for all four parses, so no formatter state is
		// shared between orders.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(SOLO_Utilities.SOLO_DATE_FORMAT);
		if (this.getOrderSender() != null && rstkNode != null)
		{
			// The array is reused for both pairs; the date is read again from LADDT for the end
			// time, so begin and end always share the same day.
			String[] arDT = new String[2];
			Date zeitstempel;
			arDT[0] = this.getNodeValue(rstkNode, "LADDT");
			arDT[1] = this.getNodeValue(rstkNode, "LADZEIT");
			if(arDT[0] != null && arDT[1] != null)
			{
				// The value parsed is the date text, one space, then the time text. A pair is
				// skipped entirely when either part is absent, leaving that scheduled time unset.
				zeitstempel = simpleDateFormat.parse(arDT[0] + " " + arDT[1]);
				this.getOrderSender().setScheduledTimeBegin(zeitstempel);
			}
			arDT[0] = this.getNodeValue(rstkNode, "LADDT");
			arDT[1] = this.getNodeValue(rstkNode, "LADZEITBIS");
			if(arDT[0] != null && arDT[1] != null)
			{
				zeitstempel = simpleDateFormat.parse(arDT[0] + " " + arDT[1]);
				this.getOrderSender().setScheduledTimeEnd(zeitstempel);
			}
			
		}
		
		// Mirrors the sender block: LIEFDT supplies the day, LIEFZEIT the start and LIEFZEITBIS
		// the end of the acceptor's scheduled window.
		this.setOrderAceptor(new SOLO_Address(getChild(xmlNode, "EMP")));
		if (this.getOrderAceptor() != null && rstkNode != null)
		{
			String[] arDT = new String[2];
			Date zeitstempel;
			arDT[0] = this.getNodeValue(rstkNode, "LIEFDT");
			arDT[1] = this.getNodeValue(rstkNode, "LIEFZEIT");
			if(arDT[0] != null && arDT[1] != null)
			{
				zeitstempel = simpleDateFormat.parse(arDT[0] + " " + arDT[1]);
				this.getOrderAceptor().setScheduledTimeBegin(zeitstempel);
			}
			arDT[0] = this.getNodeValue(rstkNode, "LIEFDT");
			arDT[1] = this.getNodeValue(rstkNode, "LIEFZEITBIS");
			if(arDT[0] != null && arDT[1] != null)
			{
				zeitstempel = simpleDateFormat.parse(arDT[0] + " " + arDT[1]);
				this.getOrderAceptor().setScheduledTimeEnd(zeitstempel);
			}
			

		}
	}
	
	

	public void setTourNr(String _tourNr)
	{
		this.tourNr = _tourNr;
	}

	public String getTourNr() {
		return this.tourNr;
	}

	
	public void setDocTypeNr(int pDocTypeNr)
	{
		this.docTypeNr = pDocTypeNr;
	}

	
	public int getDocTypeNr()
	{
		return docTypeNr;
	}


	public void setDeadLine(Date pDeadLine)
	{
		this.deadLine = pDeadLine;
	}

	public Date getDeadLine() {
		return this.deadLine;
	}

	
	public void setOrderNr(String _orderNr)
	{
		this.orderNr = _orderNr;
	}


	public String getOrderNr() {
		return this.orderNr;
	}
	
	
	public void setOrderSender(SOLO_Address _orderSender)
	{
		this.orderSender = _orderSender;
	}

	
	public void setOrderAceptor(SOLO_Address _orderAceptor)
	{
		this.orderAceptor = _orderAceptor;
	}

	
	public SOLO_Address getOrderSender()
	{
		return this.orderSender;
	}

	
	public SOLO_Address getOrderAceptor()
	{
		return this.orderAceptor;
	}
	
	public void setDirection(String pDirection)
	{
		this.direction = pDirection;
	}
	
	public String getDirection()
	{
		return this.direction;
	}
	protected String getMsgTypeText()
	{
		return "order";
	}

	public String getChargeDate() {
		return chargeDate;
	}

	public String getChargeTime() {
		return chargeTime;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}
	public void setDeliveryDate(String pDate) {
		this.deliveryDate = pDate;
	}
	
	public void setDeliveryTime(String pTime) {
		this.deliveryTime = pTime;
	}
	
	public void setChargeDate(String pDate) {
		this.chargeDate = pDate;
	}
	
	public void setChargeTime(String pTime) {
		this.chargeTime = pTime;
	}
	
	public void setComment(String _comment)
	{
		this.comment = _comment;
	}

	
	public String getComment()
	{
		return this.comment;
	}
	

	/**
	 * Each line starts with a newline and three tabs so it nests under the base text. Null fields
	 * are left out rather than printed.
	 */
	public String toString()
	{
		String delim = "\n\t\t\t";
		
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toString());
		
		if(orderNr!=null)
		{sb.append(delim).append("order nr: ").append(orderNr);}
		
		if(orderSender!=null)
		{sb.append(delim).append("order sender: ").append(orderSender);}
		
		if(orderAceptor!=null)
		{sb.append(delim).append("order aceptor: ").append(orderAceptor);}
		
		return sb.toString();
	}

	/**
	 * Static, so a position carries no reference to an enclosing order.
	 */
	public static class ConsignmentPos
	{
		private int nr;
		private Integer	posId;
		private Integer	number;
		private String	contents;
		private String	packaging;
		private String	hazardousGoodClass;
		private String	weight;
		private String	length;
		private String	deliveryBillNr;	
		

		public ConsignmentPos()
		{
			
		}

		public ConsignmentPos(Node posNode) throws ParseException
		{
			this.init(posNode);
		}
		
		/**
		 * The element name must match ConsigmentPos exactly as spelled. NR is taken from an
		 * attribute, while every other value comes from a child element.
		 */
		protected void init(Node posNode) throws ParseException
		{
			checkNodeName(posNode, "ConsigmentPos");
			
			NamedNodeMap attr = posNode.getAttributes();
			// The value is stored in a primitive int, whereas PosId and Number go into Integer
			// fields that can stay null when absent.
			this.setNr(MessageFormatter.parseInt(getAttributeValue(attr, "NR")));

			this.setPosId(MessageFormatter.parseInteger(getNodeValue(posNode, "PosId")));
			this.setNumber(MessageFormatter.parseInteger(getNodeValue(posNode, "Number")));
			this.setContents(getNodeValue(posNode, "Contents"));
			this.setPackaging(getNodeValue(posNode, "Packaging"));
			this.setHazardousGoodClass(getNodeValue(posNode, "HazardousGoodClass"));
			this.setWeight(getNodeValue(posNode, "Weight"));
			this.setLength(getNodeValue(posNode, "Length"));
			this.setDeliveryBillNr(getNodeValue(posNode, "Delivery_bill_nr"));
		}

		

		public void setNr(int pNr)
		{
			this.nr = pNr;
		}


		public int getNr() {
			return this.nr;
		}
		

		public void setPosId(Integer pPosId)
		{
			this.posId = pPosId;
		}


		public Integer getPosId() {
			return this.posId;
		}
		

		public void setNumber(Integer pNumber)
		{
			this.number = pNumber;
		}


		public Integer getNumber() {
			return this.number;
		}
		

		public void setContents(String pContents)
		{
			this.contents = pContents;
		}


		public String getContents() {
			return this.contents;
		}
		

		public void setPackaging(String pPackaging)
		{
			this.packaging = pPackaging;
		}


		public String getPackaging() {
			return this.packaging;
		}
		

		public void setHazardousGoodClass(String pHazardousGoodClass)
		{
			this.hazardousGoodClass = pHazardousGoodClass;
		}


		public String getHazardousGoodClass() {
			return this.hazardousGoodClass;
		}
		

		public void setWeight(String pWeight)
		{
			this.weight = pWeight;
		}


		public String getWeight() {
			return this.weight;
		}
		

		public void setLength(String pLength)
		{
			this.length = pLength;
		}


		public String getLength() {
			return this.length;
		}
		

		public void setDeliveryBillNr(String pDeliveryBillNr)
		{
			this.deliveryBillNr = pDeliveryBillNr;
		}


		public String getDeliveryBillNr() {
			return this.deliveryBillNr;
		}
		

		
		/**
		 * Starts with the position number, which is always printed; the other fields follow one
		 * per line only when set.
		 */
		public String toString()
		{
			String delim = "\n\t\t\t";
			
			StringBuffer sb = new StringBuffer();
			
			sb.append("consignment pos ").append(this.nr);
			
			if(this.posId!=null)
			{sb.append(delim).append("pos id: ").append(this.posId);}
			
			if(this.number!=null)
			{sb.append(delim).append("number: ").append(this.number);}
			
			if(this.contents!=null)
			{sb.append(delim).append("contents: ").append(this.contents);}
			
			if(this.packaging!=null)
			{sb.append(delim).append("packaging: ").append(this.packaging);}
			
			if(this.hazardousGoodClass!=null)
			{sb.append(delim).append("hazardous good class: ").append(this.hazardousGoodClass);}
			
			if(this.weight!=null)
			{sb.append(delim).append("weight: ").append(this.weight);}
			
			if(this.length!=null)
			{sb.append(delim).append("length: ").append(this.length);}
		
			if(this.deliveryBillNr!=null)
			{sb.append(delim).append("delivery bill nr: ").append(this.deliveryBillNr);}

			return sb.toString();
		}
		
	}
	
	public Document getMessageAsXML(Document _doc) throws ParserConfigurationException 
	{
		
		return null;
	}
}
