package com.zenriro.logiweb.tools.converter.data;

import java.util.Date;

/**
 * An address that is the object for taking or leaving goods.
 *
 * <p>An <tt>OrderAddress</tt> is either the address where the goods are taken (@see #ID_UPLOAD)
 * or the address where the goods are delivered (@see #ID_UNLOAD).</p>
 *
 */
public class OrderAddress
{
	// -- constants

	/** Address ID for upload address. */
	public static final int ID_UPLOAD = 1;

	/** Address ID for unload address. */
	public static final int ID_UNLOAD = 2;


	// -- private attributes

	/** The ID of this address. This can be <tt>null</tt>. */
	private Integer id;

	/** The abridgement of the address. */
	private String abridgement;

	/** The name of the address. */
	private String name;

	/** The name of the customer contact person. */
	private String contact;

	/** The street name. */
	private String street;

	/** The street number. */
	private String streetNumber;

	/** The country. */
	private String countryCode;

	/** The ZIP code of the address. */
	private String zipCode;

	/** The city. */
	private String city;

	/** The district name. */
	private String district;

	/** The remark. */
	private String remark;

	/** The detail text of this address. */
	private String text;

	/** The detail information. */
	private String detail;

	/** The phone. */
	private String phone;

	/** The cellular phone. */
	private String cellularPhone;

	/** The fax. */
	private String fax;

	/** The date (date+time) with the start time to load/unload in this address. */
	private Date scheduledTimeBegin;

	/** The date (date+time) with the finish time to load/unload in this address. */
	private Date scheduledTimeEnd;

	/** A flag indicator if navigation should be used for arriving at the address. */
	private Boolean withNavigation;

	/** The longitude of the address coordinate, measured in degrees. */
	private Double longitude;

	/** The latitude of the address coordinate, measured in degrees. */
	private Double latitude;


	// -- construction

	/** Default constructor. */
	public OrderAddress()
	{
	}

	/**
	 * Creates an address with the given ID.
	 *
	 * @param pID The address ID.
	 */
	public OrderAddress(int pID)
	{
		// The ID is boxed through setId, so isIdSupported() reports true for an address built with
		// this constructor.
		super();
		setId(pID);
	}


	// -- public functions

	/**
	 * Indicates if the ID of this address is set
	 *
	 * @return If the ID of this address is set return <tt>true</tt>;
	 *         if the ID is not set or not supported return <tt>false</tt>.
	 */
	public boolean isIdSupported()
	{
		// A null ID means no ID was given. The default constructor and clearId() both leave it
		// null.
		return (id != null);
	}

	/** Clears the ID if not supported. */
	public void clearId()
	{
		// After this, getId() throws NullPointerException until setId is called again.
		id = null;
	}

	/**
	 * Sets the ID of this address.
	 *
	 * @param pID The ID of this address.
	 */
	public void setId(int pID)
	{
		// Any int is accepted, not only ID_UPLOAD or ID_UNLOAD. toString() prints other values as
		// "# n".
		id = new Integer(pID);
	}

	/**
	 * Returns the ID of this address.
	 *
	 * @return The ID of this address.
	 */
	public int getId()
	{
		// Precondition: isIdSupported() must be true, otherwise unboxing the null ID throws
		// NullPointerException.
		return id.intValue();
	}

	/**
	 * Sets the abridgement of the address.
	 *
	 * @param  pAbridgement  The abridgement of the address.
	 */
	public void setAbridgement(final String pAbridgement)
	{
		abridgement = pAbridgement;
	}

	/**
	 * Returns the abridgement of the address.
	 *
	 * @return The abridgement of the address.
	 */
	public String getAbridgement()
	{
		return abridgement;
	}

	/**
	 * Sets the cellular phone number.
	 *
	 * @param  pCellularPhone  The phone number to set.
	 */
	public void setCellularPhone(final String pCellularPhone)
	{
		cellularPhone = pCellularPhone;
	}

	/**
	 * Returns the cellular phone number.
	 *
	 * @return The cellular phone number.
	 */
	public String getCellularPhone()
	{
		return cellularPhone;
	}

	/**
	 * Sets the city name.
	 *
	 * @param  pCity  The city name to set.
	 */
	public void setCity(final String pCity)
	{
		city = pCity;
	}

	/**
	 * Returns the city name.
	 *
	 * @return The city name.
	 */
	public String getCity()
	{
		return city;
	}

	/**
	 * Sets the customer contact person name.
	 *
	 * @param  pContact  The customer contact person name to set.
	 */
	public void setContact(final String pContact)
	{
		contact = pContact;
	}

	/**
	 * Returns the customer contact person name.
	 *
	 * @return The customer contact person name.
	 */
	public String getContact()
	{
		return contact;
	}

	/**
	 * Sets the country code.
	 *
	 * @param  pCountryCode  The country code to set.
	 */
	public void setCountryCode(final String pCountryCode)
	{
		countryCode = pCountryCode;
	}

	/**
	 * Returns the country code.
	 *
	 * @return The country code.
	 */
	public String getCountryCode()
	{
		return countryCode;
	}

	/**
	 * Sets the detail information.
	 *
	 * @param  pDetail  The detail information.
	 *
	 */
	public void setDetail(final String pDetail)
	{
		detail = pDetail;
	}

	/**
	 * Returns the detail information.
	 *
	 * @return The detail information.
	 */
	public String getDetail()
	{
		return detail;
	}

	/**
	 * Sets the district name.
	 *
	 * @param  pDistrict  The district name to set.
	 */
	public void setDistrict(final String pDistrict)
	{
		district = pDistrict;
	}

	/**
	 * Returns the district name.
	 *
	 * @return The district name.
	 */
	public String getDistrict()
	{
		return district;
	}

	/**
	 * Sets the fax number.
	 *
	 * @param  pFax  The fax number to set.
	 */
	public void setFax(final String pFax)
	{
		fax = pFax;
	}

	/**
	 * Returns the fax number.
	 *
	 * @return The fax number.
	 */
	public String getFax()
	{
		return fax;
	}

	/**
	 * Sets the name.
	 *
	 * @param  pName  The name to set.
	 */
	public void setName(final String pName)
	{
		name = pName;
	}

	/**
	 * Returns the name.
	 *
	 * @return The name.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Sets the phone number.
	 *
	 * @param  pPhone  The phone number to set.
	 */
	public void setPhone(final String pPhone)
	{
		phone = pPhone;
	}

	/**
	 * Returns the phone number.
	 *
	 * @return The phone number.
	 */
	public String getPhone()
	{
		return phone;
	}

	/**
	 * Sets the remark.
	 *
	 * @param  pRemark  The remark to set.
	 */
	public void setRemark(final String pRemark)
	{
		remark = pRemark;
	}

	/**
	 * Returns the remark.
	 *
	 * @return The remark.
	 */
	public String getRemark()
	{
		return remark;
	}

	/**
	 * Sets the text.
	 *
	 * @param  pText  The text to set.
	 */
	public void setText(final String pText)
	{
		text = pText;
	}

	/**
	 * Returns the text.
	 *
	 * @return The text.
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * Sets the street name.
	 *
	 * @param  pStreet  The street name to set.
	 */
	public void setStreet(final String pStreet)
	{
		street = pStreet;
	}

	/**
	 * Returns the street name.
	 *
	 * @return The street name.
	 */
	public String getStreet()
	{
		return street;
	}

	/**
	 * Sets the street number.
	 *
	 * @param  pStreetNumber  The street number to set.
	 */
	public void setStreetNumber(final String pStreetNumber)
	{
		streetNumber = pStreetNumber;
	}

	/**
	 * Returns the street number.
	 *
	 * @return The street number.
	 */
	public String getStreetNumber()
	{
		return streetNumber;
	}

	/**
	 * Sets the ZIP code.
	 *
	 * @param  pZipCode  The ZIP code to set.
	 */
	public void setZipCode(final String pZipCode)
	{
		zipCode = pZipCode;
	}

	/**
	 * Returns the ZIP code.
	 *
	 * @return The ZIP code.
	 */
	public String getZipCode()
	{
		return zipCode;
	}

	/**
	 * Sets the scheduled arrival time for loading/unloading begin.
	 *
	 * @param  pScheduledTimeBegin  The scheduled arrival time for loading/unloading begin to set.
	 */
	public void setScheduledTimeBegin(final Date pScheduledTimeBegin)
	{
		scheduledTimeBegin = pScheduledTimeBegin;
	}

	/**
	 * Returns the scheduled arrival time for loading/unloading begin.
	 *
	 * @return The scheduled arrival time for loading/unloading begin.
	 */
	public Date getScheduledTimeBegin()
	{
		return scheduledTimeBegin;
	}

	/**
	 * Sets the scheduled arrival time for loading/unloading end.
	 *
	 * @param  pScheduledTimeEnd  The scheduled arrival time for loading/unloading end to set.
	 */
	public void setScheduledTimeEnd(final Date pScheduledTimeEnd)
	{
		scheduledTimeEnd = pScheduledTimeEnd;
	}

	/**
	 * Returns the scheduled arrival time for loading/unloading end.
	 *
	 * @return The scheduled arrival time for loading/unloading end.
	 */
	public Date getScheduledTimeEnd()
	{
		return scheduledTimeEnd;
	}


	/**
	 * Indicates if the navigation flag of this address is set.
	 *
	 * @return If the navigation flag is set return <tt>true</tt>; otherwise return <tt>false</tt>.
	 */
	public boolean isWithNavigationSupported()
	{
		// withNavigation has three states: null means unknown, and TRUE or FALSE are explicit
		// answers. Check this before calling getWithNavigation().
		return (withNavigation != null);
	}

	/** Clears if navigation is used because it is not supported. */
	public void clearWithNavigation()
	{
		withNavigation = null;
	}

	/**
	 * Sets if navigation is used to arrive at this address.
	 *
	 * @param pWithNavigation If navigation is used here set to <tt>true</tt>.
	 * otherwise set to <tt>false</tt>.
	 */
	public void setWithNavigation(final boolean pWithNavigation)
	{
		// Maps the primitive onto the shared Boolean constants, so the field is only ever null,
		// TRUE or FALSE.
		withNavigation = (pWithNavigation) ? Boolean.TRUE : Boolean.FALSE;
	}

	/**
	 * Indicates if navigation is used to arrive at this address.
	 *
	 * @return <tt>true</tt> if navigation is used here; otherwise return <tt>false</tt>.
	 */
	public boolean getWithNavigation()
	{
		// Throws NullPointerException when the flag was never set or was cleared.
		return withNavigation.booleanValue();
	}

	/**
	 * Indicates if the longitude of the address coordinate is specified.
	 *
	 * @return <tt>true</tt> if the longitude of the address coordinate is specified;
	 *         otherwise return <tt>false</tt>.
	 */
	public boolean isLongitudeSupported()
	{
		// The coordinate parts are tracked separately, so longitude may be set while latitude is
		// not.
		return (longitude != null);
	}

	/** Clears the longitude of the address coordinate, because it's not supported. */
	public void clearLongitude()
	{
		longitude = null;
	}

	/**
	 * Sets the longitude of the address coordinate, measured in degrees.
	 *
	 * @param  pLongitude  The longitude of the address coordinate to set (in degrees).
	 */
	public void setLongitude(final double pLongitude)
	{
		// Any double is stored as given. No range check limits it to -180..180 degrees.
		longitude = new Double(pLongitude);
	}

	/**
	 * Returns the longitude of the address coordinate, measured in degrees.
	 *
	 * @return The longitude of the address coordinate (in degrees).
	 */
	public double getLongitude()
	{
		// Precondition: isLongitudeSupported() must be true, otherwise this throws
		// NullPointerException.
		return longitude.doubleValue();
	}

	/**
	 * Indicates if the latitude of the address coordinate is specified.
	 *
	 * @return <tt>true</tt> if the latitude of the address coordinate is specified;
	 *         otherwise return <tt>false</tt>.
	 */
	public boolean isLatitudeSupported()
	{
		return (latitude != null);
	}

	/** Clears the latitude of the address coordinate, because it's not supported. */
	public void clearLatitude()
	{
		latitude = null;
	}

	/**
	 * Sets the latitude of the address coordinate, measured in degrees.
	 *
	 * @param  pLatitude  The latitude of the address coordinate to set (in degrees).
	 */
	public void setLatitude(final double pLatitude)
	{
		// Any double is stored as given. No range check limits it to -90..90 degrees.
		latitude = new Double(pLatitude);
	}

	/**
	 * Returns the latitude of the address coordinate, measured in degrees.
	 *
	 * @return The latitude of the address coordinate (in degrees).
	 */
	public double getLatitude()
	{
		// Precondition: isLatitudeSupported() must be true, otherwise this throws
		// NullPointerException.
		return latitude.doubleValue();
	}

	/**
	 * Indicates if all attributes are not set.
	 *
	 * @return If all attributes are not initialized return <tt>true</tt>. If one of the
	 * attributes is set return <tt>false</tt>.
	 */
	public boolean isEmpty()
	{
		// The ID is not checked, so an address that has only an ID still counts as empty. A new
		// field must be added here and in toString() to be taken into account. An empty string is
		// not null, so it makes the address non-empty.
		if (abridgement != null)
			return false;
		if (name != null)
			return false;
		if (contact != null)
			return false;
		if (street != null)
			return false;
		if (streetNumber != null)
			return false;
		if (countryCode != null)
			return false;
		if (zipCode != null)
			return false;
		if (city != null)
			return false;
		if (district != null)
			return false;
		if (remark != null)
			return false;
		if (text != null)
			return false;
		if (detail != null)
			return false;
		if (phone != null)
			return false;
		if (cellularPhone != null)
			return false;
		if (fax != null)
			return false;
		if (scheduledTimeBegin != null)
			return false;
		if (scheduledTimeEnd != null)
			return false;
		if (withNavigation != null)
			return false;
		if (longitude != null)
			return false;
		if (latitude != null)
			return false;
		return true;
	}

	/**
	 * Generates a human readable form of this object.
	 *
	 * @return Human readable form of this object.
	 */
	@Override
	public String toString()
	{
		// Each field that is set goes on its own tab-indented line after the heading, and null
		// fields are left out.
		final String DELIM = "\n\t"; // delimiter

		final StringBuffer sb = new StringBuffer();
		if (id != null)
		{
			// For example, ID 1 gives "upload address", 2 gives "unload address" and 7 gives "# 7
			// address".
			switch (id.intValue())
			{
				case ID_UPLOAD:  sb.append("upload"); break;
				case ID_UNLOAD:  sb.append("unload"); break;
				default: sb.append("# ").append(id); break;
			}
		}
		else
		{
			// With no ID the heading reads "[unspecified id] address".
			sb.append("[unspecified id]");
		}
		sb.append(" address");
		if (abridgement != null)
			sb.append(DELIM).append("abridgement: ").append(abridgement);
		if (name != null)
			sb.append(DELIM).append("name: ").append(name);
		if (contact != null)
			sb.append(DELIM).append("contact: ").append(contact);
		if (street != null)
			sb.append(DELIM).append("street: ").append(street);
		if (streetNumber != null)
			sb.append(DELIM).append("street number: ").append(streetNumber);
		if (countryCode != null)
			sb.append(DELIM).append("country code: ").append(countryCode);
		if (zipCode != null)
			sb.append(DELIM).append("zip code: ").append(zipCode);
		if (city != null)
			sb.append(DELIM).append("city: ").append(city);
		if (district != null)
			sb.append(DELIM).append("district: ").append(district);
		if (remark != null)
			sb.append(DELIM).append("remark: ").append(remark);
		if (text != null)
			sb.append(DELIM).append("text: ").append(text);
		if (detail != null)
			sb.append(DELIM).append("detail: ").append(detail);
		if (phone != null)
			sb.append(DELIM).append("phone: ").append(phone);
		if (cellularPhone != null)
			sb.append(DELIM).append("cellular phone: ").append(cellularPhone);
		if (fax != null)
			sb.append(DELIM).append("fax: ").append(fax);
		// Dates are appended through Date.toString(), which formats them in the default time zone.
		if (scheduledTimeBegin != null)
			sb.append(DELIM).append("scheduled time begin: ").append(scheduledTimeBegin);
		if (scheduledTimeEnd != null)
			sb.append(DELIM).append("scheduled time end: ").append(scheduledTimeEnd);
		if (withNavigation != null)
			sb.append(DELIM).append("with navigation: ").append(withNavigation);
		if (longitude != null)
			sb.append(DELIM).append("longitude: ").append(longitude);
		if (latitude != null)
			sb.append(DELIM).append("latitude: ").append(latitude);
		return sb.toString();
	}
}
