/*
 * Turns an order element of a DOM tree into an order message that holds flags, a details text and
 * a list of address entries. init is the parsing step: it first hands the node to
 * GenericMessage.init for the shared fields, then reads the order attributes, then walks the
 * address children in document order. Each address child is wrapped in a SubData, which builds an
 * Address from that same element. The order owns the address list, creates it lazily, and exposes
 * it only through an iterator, a count, add and clear. The nested types can also be filled by hand
 * through their setters.
 */
package com.zenriro.logiweb.tools.converter.generic;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class GenericOrder extends GenericMessage {

	public GenericOrder() {
		super();
	}
	public GenericOrder(Node pNode) throws ParseException {
		super(pNode);
	}
	/**
	 * The superclass runs first and sees the node even when it is null, so the shared fields are
	 * handled before the null check below ends the order-specific parsing.
	 */
	protected void init(Node pNode) throws ParseException {
		super.init(pNode);

		if (pNode == null) return;

		// The element name is checked against "order" before any attribute is read, so a wrong
		// element fails before any order field changes.
		checkNodeName(pNode, "order");

		NamedNodeMap attr = pNode.getAttributes();

		// Each attribute is read only when present, so a missing one leaves the field at its
		// current value rather than overwriting it with what getAttributeValue yields for an
		// absent name.
		if(attr.getNamedItem("receiver")!=null){
			setReceiver(GenericMessage.getAttributeValue(attr, "receiver"));
		}
		if(attr.getNamedItem("externalNumber")!=null){
			setExternalNumber(GenericMessage.getAttributeValue(attr, "externalNumber"));
		}
		if(attr.getNamedItem("orderType")!=null){
			setOrderType(GenericMessage.getAttributeValue(attr, "orderType"));
		}
		if(attr.getNamedItem("acknowledgeRequired")!=null){
			// Boolean.parseBoolean gives true only for "true" in any letter case; "yes", "1" or an
			// empty value all become false.
			setAcknowledgeRequired(Boolean.parseBoolean(GenericMessage.getAttributeValue(attr, "acknowledgeRequired")));
		}
		if(attr.getNamedItem("autoNavigationEnabled")!=null){
			setAutoNavigationEnabled(Boolean.parseBoolean(GenericMessage.getAttributeValue(attr, "autoNavigationEnabled")));
		}
		if(attr.getNamedItem("fixedProcedure")!=null){
			setFixedProcedure(Boolean.parseBoolean(GenericMessage.getAttributeValue(attr, "fixedProcedure")));
		}
		if(attr.getNamedItem("rejectionAllowed")!=null){
			setRejectionAllowed(Boolean.parseBoolean(GenericMessage.getAttributeValue(attr, "rejectionAllowed")));
		}
		// The details child is optional here, so an order without one keeps its previous details
		// value.
		if(GenericMessage.getChild(pNode, "details") != null){
			setDetails(GenericMessage.getNodeValue(pNode, "details"));
		}
		// Emptying the list before the walk keeps a second init on the same object from adding its
		// addresses to the first set.
		clearSubData();

		//Populate address
		Node subDataNode = GenericMessage.getChild(pNode, "address");
		System.out.println("");
		// The loop starts at the first address child and follows getNextSibling with the same
		// name, so three address elements give three SubData entries in document order, and none
		// gives an empty list.
		while(subDataNode!=null){
			System.out.println("subDataNode != null");
			addSubData(new SubData(subDataNode));
			subDataNode = GenericMessage.getNextSibling(subDataNode, "address");
		}
	}

	private String externalNumber;
	public void setExternalNumber(String pExternalNumber) {
		this.externalNumber = pExternalNumber;
	}
	public String getExternalNumber() {
		return externalNumber;
	}

	private String orderType;
	/**
	 * Maps the symbolic type to a numeric code, ignoring letter case: "basic" gives "0",
	 * "Transport" gives "3", "SERVICE" gives "4". Any other text leaves the earlier code in place,
	 * and a null argument throws a NullPointerException from equalsIgnoreCase.
	 */
	public void setOrderType(String pOrderType){
		if(pOrderType.equalsIgnoreCase("BASIC"))
			this.orderType = "0";
		else if(pOrderType.equalsIgnoreCase("SERVICE"))
			this.orderType = "4";
		else if(pOrderType.equalsIgnoreCase("TRANSPORT"))
			this.orderType = "3";
		//0 = BASIC, 3 = TRANSPORT, 4 = SERVICE
		System.out.println("orderType: "+ this.orderType );
	}
	public String getOrderType() {
		return orderType;
	}
	

	private boolean acknowledgeRequired;
	/**
	 * The ternary picks a Boolean constant that is then unboxed into the primitive field, so the
	 * stored value always equals the argument. The same holds for the three setters below.
	 */
	public void setAcknowledgeRequired(boolean pAcknowledgeRequired){
		this.acknowledgeRequired = pAcknowledgeRequired ? Boolean.TRUE : Boolean.FALSE;
	}
	public boolean isAcknowledgeRequired(){
		return acknowledgeRequired;
	}
	
	private boolean autoNavigationEnabled;
	public void setAutoNavigationEnabled(boolean pAutoNavigationEnabled){
		this.autoNavigationEnabled = pAutoNavigationEnabled ? Boolean.TRUE : Boolean.FALSE;
	}
	public boolean isAutoNavigationEnabled(){
		return autoNavigationEnabled;
	}
	
	private boolean fixedProcedure;
	public void setFixedProcedure(boolean pFixedProcedure){
		this.fixedProcedure = pFixedProcedure ? Boolean.TRUE : Boolean.FALSE;
	}
	public boolean isFixedProcedure(){
		return fixedProcedure;
	}
	
	private boolean rejectionAllowed;
	private String details;
	public void setRejectionAllowed(boolean pRejectionAllowed){
		this.rejectionAllowed = pRejectionAllowed ? Boolean.TRUE : Boolean.FALSE;
	}
	public boolean isRejectionAllowed(){
		return rejectionAllowed;
	}

	/**
	 * Raw list of SubData entries. It stays null until first used and is created by addSubData,
	 * getSubData or getSubDataCount.
	 */
	private ArrayList subData;
	public void setDetails(String pDetails) {
		this.details = pDetails;
	}
	public String getDetails() {
		return details;
	}
	public void addSubData(SubData d) {
		if(subData == null) subData = new ArrayList();
		subData.add(d);
	}
	/**
	 * Creating the empty list here means callers always get an iterator and never null, even for
	 * an order that never had addresses.
	 */
	public Iterator getSubData() {
		if(subData == null) subData = new ArrayList();
		return subData.iterator();
	}
	public int getSubDataCount() {
		if(subData == null) subData = new ArrayList();
		return subData.size();
	}
	/**
	 * Leaves a null list null; a later add or read creates it.
	 */
	public void clearSubData() {
		if(subData == null) return;
		subData.clear();
  }
	protected String getMsgTypeText() {
		return "order";
	}
	/**
	 * Wrapper around one Address, used as the element type of the order's address list.
	 */
	public static class SubData {
		public SubData() {
		}
		public SubData(Node pNode) throws ParseException {
			init(pNode);
		}
		/**
		 * checkNodeName is reached from this static nested class without an instance, so it is a
		 * static member inherited through GenericOrder. The Address constructor then checks the
		 * element name a second time on its own.
		 */
		protected void init(Node pNode) throws ParseException {
			System.out.println("inside SubData init");
			checkNodeName(pNode, "address");
			setAddress(new Address(pNode));
		}
		
		private Address address;
		public void setAddress(Address paddress) {
	    this.address = paddress;
    }
		public Address getAddress() {
	    return address;
    }
		/**
		 * Writes the label "address" and, when an address is set, its text on the next line after
		 * two tabs. The Address fields then follow indented by three tabs, which nests them one
		 * level under the label.
		 */
		public String toString() {
			String delim = "\n\t\t";	
			StringBuffer sb = new StringBuffer();
			sb.append("address");
			if(address !=null)
				sb.append(delim).append(address);
			return sb.toString();
		}
	}
	
	/**
	 * One address entry of an order: contact data, schedule window, position and a navigation
	 * flag, read from the attributes and child texts of an address element.
	 */
	public static class Address {
		public Address() {
		}
		public Address(Node pNode) throws ParseException {
			init(pNode);
		}
		protected void init(Node pNode) throws ParseException {
			// Rejects a node of any other name with a ParseException whose error offset is 0.
			if(!"address".equals(pNode.getNodeName()))
					throw new ParseException("invalid node name: " + pNode.getNodeName() + ", \"address\" expected.", 0);

			NamedNodeMap attr = pNode.getAttributes();

			if(attr.getNamedItem("id")!=null){
				setId(GenericMessage.getAttributeValue(attr, "id"));
			}
			if(attr.getNamedItem("name")!=null){
				setName(GenericMessage.getAttributeValue(attr, "name"));
			}	
			if(attr.getNamedItem("contact")!=null){
				setContact(GenericMessage.getAttributeValue(attr, "contact"));
			}
			if(attr.getNamedItem("street")!=null){
				setStreet(GenericMessage.getAttributeValue(attr, "street"));
			}
			if(attr.getNamedItem("streetNumber")!=null){
				setStreetNumber(GenericMessage.getAttributeValue(attr, "streetNumber"));
			}
			if(attr.getNamedItem("countryCode")!=null){
				setCountryCode(GenericMessage.getAttributeValue(attr, "countryCode"));
			}
			if(attr.getNamedItem("zipCode")!=null){
				setZipCode(GenericMessage.getAttributeValue(attr, "zipCode"));
			}
			if(attr.getNamedItem("city")!=null){
				setCity(GenericMessage.getAttributeValue(attr, "city"));
			}
			if(attr.getNamedItem("district")!=null){
				setDistrict(GenericMessage.getAttributeValue(attr, "district"));
			}
			if(attr.getNamedItem("fax")!=null){
				setFax(GenericMessage.getAttributeValue(attr, "fax"));
			}
			if(attr.getNamedItem("phone")!=null){
				setPhone(GenericMessage.getAttributeValue(attr, "phone"));
			}
			if(attr.getNamedItem("cellularPhone")!=null){
				setCellularPhone(GenericMessage.getAttributeValue(attr, "cellularPhone"));
			}
			if(attr.getNamedItem("scheduledTimeBegin")!=null){
				// Both schedule bounds are parsed by MessageFormatter.parseExtendedDateTime. A
				// ParseException it raises leaves init part-way, with the fields read so far
				// already set.
				setScheduledTimeBegin(MessageFormatter.parseExtendedDateTime(GenericMessage.getAttributeValue(attr, "scheduledTimeBegin")));
			}
			if(attr.getNamedItem("scheduledTimeEnd")!=null){
				setScheduledTimeEnd(MessageFormatter.parseExtendedDateTime(GenericMessage.getAttributeValue(attr, "scheduledTimeEnd")));
			}
			if(attr.getNamedItem("longitude")!=null){
				String longitude = GenericMessage.getAttributeValue(attr, "longitude");
				// parsePosition turns the attribute text into a number that is boxed into a
				// Double. The null test stores null instead of parsing when getAttributeValue
				// returns null.
				setGeoLon(longitude!= null ? new Double(MessageFormatter.parsePosition(longitude)) : null);
			}
			if(attr.getNamedItem("latitude")!=null){
				String latitude = GenericMessage.getAttributeValue(attr, "latitude");
				setGeoLat(latitude!= null ? new Double(MessageFormatter.parsePosition(latitude)) : null);
			}
			if(attr.getNamedItem("withNavigation")!=null){
				setWithNavigation(Boolean.parseBoolean(GenericMessage.getAttributeValue(attr, "withNavigation")));
			}
			//Details
			setDetail(GenericMessage.getNodeValue(pNode, "details"));
			// Unlike the other fields, details and remark are read without a presence check, so
			// each init overwrites them with whatever getNodeValue returns for a missing child.
			setRemark(GenericMessage.getNodeValue(pNode, "remark"));
		}

		private String id;
		/**
		 * Accepts either a word or its digit, ignoring case: "upload" or "1" store "1", and
		 * "UNLOAD" or "2" store "2". Any other value keeps the previous id, and null throws a
		 * NullPointerException.
		 */
		public void setId(String pId) {
			if(pId.equalsIgnoreCase("UPLOAD") || pId.equalsIgnoreCase("1"))
				this.id ="1";
			else if(pId.equalsIgnoreCase("UNLOAD") || pId.equalsIgnoreCase("2"))
				this.id = "2";
    }
		public String getId() {
	    return id;
    }
	
		private String name;
		public void setName(String pName) {
	    this.name = pName;
    }
		public String getName() {
	    return name;
    }
		private String contact;
		public void setContact(String pContact) {
	    this.contact = pContact;
    }
		public String getContact() {
	    return contact;
    }
		private String street;
		public void setStreet(String pStreet) {
	    this.street = pStreet;
    }
		public String getStreet() {
	    return street;
    }	
		private String streetNumber;
		public void setStreetNumber(String pStreetNumber) {
	    this.streetNumber = pStreetNumber;
    }
		public String getStreetNumber() {
	    return streetNumber;
    }
		private String countryCode;
		public void setCountryCode(String pCountryCode) {
	    this.countryCode = pCountryCode;
    }
		public String getCountryCode() {
	    return countryCode;
    }
		private String zipCode;
		public void setZipCode(String pZipCode) {
	    this.zipCode = pZipCode;
    }
		public String getZipCode() {
	    return zipCode;
    }
		private String city;
		public void setCity(String pCity) {
	    this.city = pCity;
    }
		public String getCity() {
	    return city;
    }
		private String district;
		public void setDistrict(String pDistrict) {
	    this.district = pDistrict;
    }
		public String getDistrict() {
	    return district;
    }
		private String fax;
		public void setFax(String pFax) {
	    this.fax = pFax;
    }
		public String getFax() {
	    return fax;
    }
		private String phone;
		public void setPhone(String pPhone) {
	    this.phone = pPhone;
    }
		public String getPhone() {
	    return phone;
    }
		private String cellularPhone;
		public void setCellularPhone(String pCellularPhone) {
	    this.cellularPhone = pCellularPhone;
    }
		public String getCellularPhone() {
	    return cellularPhone;
    }
		private Date scheduledTimeBegin;
		public void setScheduledTimeBegin(Date pScheduledTimeBegin) {
	    this.scheduledTimeBegin = pScheduledTimeBegin;
    }
		public Date getScheduledTimeBegin() {
	    return scheduledTimeBegin;
    }
		private Date scheduledTimeEnd;
		public void setScheduledTimeEnd(Date pScheduledTimeEnd) {
	    this.scheduledTimeEnd = pScheduledTimeEnd;
    }
		public Date getScheduledTimeEnd() {
	    return scheduledTimeEnd;
    }	
		private Double geoLat;
		public void setGeoLat(Double pGeoLat) {
	    this.geoLat = pGeoLat;
    }
		public Double getGeoLat() {
	    return geoLat;
    }
		private Double geoLon;
		public void setGeoLon(Double pGeoLon) {
	    this.geoLon = pGeoLon;
    }
		public Double getGeoLon() {
	    return geoLon;
    }
		/**
		 * A nullable Boolean, unlike the order's primitive flags, so toString can tell "never set"
		 * (null, not printed) from false.
		 */
		private Boolean withNavigation;
		public void setWithNavigation(boolean pWithNavigation) {
	    this.withNavigation = pWithNavigation ? Boolean.TRUE : Boolean.FALSE;
    }
		public Boolean getWithNavigation() {
	    return withNavigation;
    }
		private String detail;
	  public void setDetail(String pDetail) {
	    this.detail = pDetail;
    }
	  public String getDetail() {
	    return detail;
    }
	  private String remark;
	  public void setRemark(String pRemark) {
	    this.remark = pRemark;
    }
	  public String getRemark() {
	    return remark;
    }

	  /**
	   * Not filled by init; only setText assigns it, and toString does not print it.
	   */
	  private String text;
	  public void setText(String pText) {
	    this.text = pText;
    }
	  public String getText() {
	    return text;
    }
	  
	  public String toString() {
			String delim = "\n\t\t\t";
			
			StringBuffer sb = new StringBuffer();
			
			// The stored id codes are turned back into words: "1" prints as "load", "2" as
			// "unload", and a null or unmapped id prints as "[unspecified id]".
			if("1".equalsIgnoreCase(id))
				sb.append("load");
			else if("2".equalsIgnoreCase(id)) 
				sb.append("unload");
			else
				sb.append("[unspecified id]");
			
			sb.append(" address");
			
			// Only non-null fields are printed, each on its own line after three tabs. For
			// example, id "2" with only city "Lyon" set gives "unload address", a newline, three
			// tabs and "city: Lyon".
			if(name != null) sb.append(delim).append("name: ").append(name);
			if(contact != null) sb.append(delim).append("contact: ").append(contact);
			if(street != null) sb.append(delim).append("street: ").append(street);
			if(streetNumber != null) sb.append(delim).append("streetNumber: ").append(streetNumber);
			if(countryCode != null) sb.append(delim).append("countryCode: ").append(countryCode);
			if(zipCode != null) sb.append(delim).append("zipCode: ").append(zipCode);
			if(city != null) sb.append(delim).append("city: ").append(city);
			if(district != null) sb.append(delim).append("district: ").append(district);
			if(fax != null) sb.append(delim).append("fax: ").append(fax);
			if(phone != null) sb.append(delim).append("phone: ").append(phone);
			if(cellularPhone != null) sb.append(delim).append("cellularPhone: ").append(cellularPhone);
			if(scheduledTimeBegin != null) sb.append(delim).append("scheduledTimeBegin: ").append(scheduledTimeBegin);
			if(scheduledTimeEnd != null) sb.append(delim).append("scheduledTimeEnd: ").append(scheduledTimeEnd);
			if(geoLat != null) sb.append(delim).append("geo lat: ").append(geoLat);
			if(geoLon != null) sb.append(delim).append("geo lon: ").append(geoLon);
			if(withNavigation != null) sb.append(delim).append("withNavigation: ").append(withNavigation);
			if(detail != null) sb.append(delim).append("detail: ").append(detail);
			if(remark != null) sb.append(delim).append("remark: ").append(remark);
			
			return sb.toString();
		}
	}
}
