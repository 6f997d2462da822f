/*
 * Holds one area in eleven indexed GenericParameter slots: 0 Key, 1 Denotation, 2 Type, 3
 * Longitude, 4 Latitude, 5 RadiusKm, 6 MapPositionX, 7 MapPositionY, 8 MapRadius, 9 PolygonPoint
 * and 10 Status. Getters read a slot with getPropertyValue and setters write it with
 * changeProperty, so each index must agree with the constructor order, which checkNames compares
 * against the names. Primitive getters turn null into 0 or an empty string, while the Obj variants
 * expose the null. Identity comes from the key, because equals and getId both go through slot 0.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class AreaOutImpl extends GenericParameter implements Cloneable, AreaOut  
	{



	AreaOutImpl ()
		{
		super("AreaOut", 11);
			

			// Every slot starts as null, so until setters run the numeric getters return 0 and
			// getDenotation returns an empty string.
			setGPProperty(0, "Key", null, AreaKey.class);
			setStringProperty(1, "Denotation", null);
			setIntegerProperty(2, "Type", null);
			setDoubleProperty(3, "Longitude", null);
			setDoubleProperty(4, "Latitude", null);
			setDoubleProperty(5, "RadiusKm", null);
			setIntegerProperty(6, "MapPositionX", null);
			setIntegerProperty(7, "MapPositionY", null);
			setIntegerProperty(8, "MapRadius", null);
			setGPArrayProperty(9, "PolygonPoint", null, PolygonPointOut[].class);
			setIntegerProperty(10, "Status", null);

		}

		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaOut#getKey()
         */
		public AreaKey getKey()
		{
		        // Returns null when no key has been set.
		        return (AreaKey)((AreaKey)getPropertyValue(0));
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaOut#getDenotation()
         */
		public String getDenotation()
		{
		        // An unset denotation reads as an empty string, which also becomes the default
		        // toString result.
		        String v = (String)getPropertyValue(1);
		        if ( v == null )    return "";
		        return ((String)v);
		}
		

		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaOut#getType()
         */
		public int getType()
		{
		        // A null Type reads as 0, while getTypeObj returns the null itself.
		        Integer v = (Integer)getPropertyValue(2);
		        if ( v == null )    return 0;
		        return ((int)v);
		}
		
		public Integer getTypeObj ()
		{
		    return (Integer) getPropertyValue(2);
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaOut#getLongitude()
         */
		public double getLongitude()
		{
		        // An unset longitude reads as 0, the same as a real 0 value; use getLongitudeObj
		        // to tell them apart.
		        Double v = (Double)getPropertyValue(3);
		        if ( v == null )    return 0;
		        return ((double)v);
		}
		
		public Double getLongitudeObj ()
		{
		    return (Double) getPropertyValue(3);
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaOut#getLatitude()
         */
		public double getLatitude()
		{
		        Double v = (Double)getPropertyValue(4);
		        if ( v == null )    return 0;
		        return ((double)v);
		}
		
		public Double getLatitudeObj ()
		{
		    return (Double) getPropertyValue(4);
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaOut#getRadiusKm()
         */
		public double getRadiusKm()
		{
		        Double v = (Double)getPropertyValue(5);
		        if ( v == null )    return 0;
		        return ((double)v);
		}
		
		public Double getRadiusKmObj ()
		{
		    return (Double) getPropertyValue(5);
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaOut#getMapPositionX()
         */
		public int getMapPositionX()
		{
		        // Map position and radius are integers, unlike the double longitude, latitude and
		        // RadiusKm; null reads as 0.
		        Integer v = (Integer)getPropertyValue(6);
		        if ( v == null )    return 0;
		        return ((int)v);
		}
		
		public Integer getMapPositionXObj ()
		{
		    return (Integer) getPropertyValue(6);
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaOut#getMapPositionY()
         */
		public int getMapPositionY()
		{
		        Integer v = (Integer)getPropertyValue(7);
		        if ( v == null )    return 0;
		        return ((int)v);
		}
		
		public Integer getMapPositionYObj ()
		{
		    return (Integer) getPropertyValue(7);
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaOut#getMapRadius()
         */
		public int getMapRadius()
		{
		        Integer v = (Integer)getPropertyValue(8);
		        if ( v == null )    return 0;
		        return ((int)v);
		}
		
		public Integer getMapRadiusObj ()
		{
		    return (Integer) getPropertyValue(8);
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaOut#getPolygonPoint()
         */
		public PolygonPointOut[]  getPolygonPoint()
		{
		        // May return null when no polygon points were stored.
		        return (PolygonPointOut[])((PolygonPointOut[])getPropertyValue(9));
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaOut#getStatus()
         */
		public int getStatus()
		{
		        // An unset status reads as 0.
		        Integer v = (Integer)getPropertyValue(10);
		        if ( v == null )    return 0;
		        return ((int)v);
		}
		
		public Integer getStatusObj ()
		{
		    return (Integer) getPropertyValue(10);
		}


		/**
		 * The id lives only inside the AreaKey in slot 0, so a key holding id 7 makes this return
		 * 7.
		 */
		public int getId() {
		    return getKey().getId();
		}


		//	/******************* Setters ***************************//
		

			public  void setKey(AreaKey p)
		{
			changeProperty(0,p);
		}



			public  void setDenotation(String p)
		{
			changeProperty(1,p);
		}



			/**
			 * The Integer overload can store null, which getType then reads as 0; the int overload
			 * always stores a boxed value.
			 */
			public  void setType(Integer p)
		{
			changeProperty(2,p);
		}

		public  void setType(int p)
		{
			changeProperty(2, new Integer(p));
		}


			public  void setLongitude(Double p)
		{
			changeProperty(3,p);
		}

		public  void setLongitude(double p)
		{
			changeProperty(3, new Double(p));
		}


			public  void setLatitude(Double p)
		{
			changeProperty(4,p);
		}

		public  void setLatitude(double p)
		{
			changeProperty(4, new Double(p));
		}


			public  void setRadiusKm(Double p)
		{
			changeProperty(5,p);
		}

		public  void setRadiusKm(double p)
		{
			changeProperty(5, new Double(p));
		}


			public  void setMapPositionX(Integer p)
		{
			changeProperty(6,p);
		}

		public  void setMapPositionX(int p)
		{
			changeProperty(6, new Integer(p));
		}


			public  void setMapPositionY(Integer p)
		{
			changeProperty(7,p);
		}

		public  void setMapPositionY(int p)
		{
			changeProperty(7, new Integer(p));
		}


			public  void setMapRadius(Integer p)
		{
			changeProperty(8,p);
		}

		public  void setMapRadius(int p)
		{
			changeProperty(8, new Integer(p));
		}


			public void setPolygonPoint(PolygonPointOut[] p)
			{
				changeProperty(9,p);
			}
		
		public  void setStatus(Integer p)
		{
			changeProperty(10,p);
		}

		public  void setStatus(int p)
		{
			changeProperty(10, new Integer(p));
		}



	

	/**
	 * Checks each slot name in constructor order and returns false at the first mismatch, for
	 * example if slot 9 is not named PolygonPoint.
	 */
	protected boolean checkNames()
		{
		if(!getPropertyName(0).equals("Key"))
		        return false;
		if(!getPropertyName(1).equals("Denotation"))
		        return false;
		if(!getPropertyName(2).equals("Type"))
		        return false;
		if(!getPropertyName(3).equals("Longitude"))
		        return false;
		if(!getPropertyName(4).equals("Latitude"))
		        return false;
		if(!getPropertyName(5).equals("RadiusKm"))
		        return false;
		if(!getPropertyName(6).equals("MapPositionX"))
		        return false;
		if(!getPropertyName(7).equals("MapPositionY"))
		        return false;
		if(!getPropertyName(8).equals("MapRadius"))
		        return false;
		if(!getPropertyName(9).equals("PolygonPoint"))
		        return false;
		if(!getPropertyName(10).equals("Status"))
		        return false;
		return true;
		}



	
	/**
	Compare two objects by their keys.
	@param dest object to compare with.
	@return comparison result - true or false
	*/

	public boolean equals (Object dest)
	    {
	    // Two areas are equal when their keys are equal; for AreaKeyImpl keys that compares Id but
	    // skips ModificationState, so areas with different Denotation or Status but the same key
	    // id compare equal.
	    if (dest instanceof AreaOutImpl ) return getKey().equals( ((AreaOutImpl)dest).getKey());
else return false;
	    }
	
	/** 
	Creates a new object of the same type with empty properties.
	@param none
	@return new object
	*/

	public Object clone() throws CloneNotSupportedException
	    {
	    // Returns a new instance with all slots null, not a copy of this object's data.
	    AreaOutImpl newObject = new AreaOutImpl();
	    return newObject;
	    }
    
	
	/**
	Implements Object.toString().
		For production version returns the denotation.
		To get more information in a string view, set into "true" logiwebAPI.toStringDump system property
	@param none
	@return string description of the object
	*/

	public String toString()
	    {
	    //
		//  If Boolean system property named  "logiwebAPI.toStringDump" is set into true, toString() returns detailed
		//  information about all object properties. Otherwise it returns default view.
		//
		if (Boolean.getBoolean("logiwebAPI.toStringDump"))
			{
		    StringBuffer strOut;
		    strOut = new StringBuffer(550);
	    
			strOut.append("/Key=").append(getKey());
		
			strOut.append("/Denotation=").append(getDenotation());
		
			strOut.append("/Type=").append(getType());
		
			// Doubles are narrowed to float for display, so a longitude of 12.3456789012 prints as
			// about 12.345679.
			strOut.append("/Longitude=").append((float)getLongitude());
		
			strOut.append("/Latitude=").append((float)getLatitude());
		
			strOut.append("/RadiusKm=").append((float)getRadiusKm());
		
			strOut.append("/MapPositionX=").append(getMapPositionX());
		
			strOut.append("/MapPositionY=").append(getMapPositionY());
		
			strOut.append("/MapRadius=").append(getMapRadius());
		
			// Each polygon point is appended as /PolygonPoint[i]= followed by that point's own
			// toString.
			for (int i=0; i < getPolygonPoint().length ; i++)
				{
		        strOut.append("/PolygonPoint[").append(i).append("]=").append(getPolygonPoint()[i]);
				}
		
		    // The extra slash ends the point list, giving two slashes before Status, as in
		    // /PolygonPoint[0]=P//Status=1.
		    strOut.append("/");
			strOut.append("/Status=").append(getStatus());
		
		    return strOut.toString();
		    }
	    // Without the dump property the string is just the denotation, or an empty string when
	    // none was set.
	    return getDenotation();
	    }



	}
