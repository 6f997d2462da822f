/*
 * Stores the areas-for-map result in five indexed GenericParameter slots: 0 Area, 1 ZoomCode, 2
 * CentreX, 3 CentreY and 4 Successful. Every getter reads its slot with getPropertyValue and every
 * setter writes it with changeProperty, so the index used in both must match the order fixed in
 * the constructor, which checkNames compares against the names. Primitive getters turn an unset
 * slot into 0 or false, while the Obj getters return null so callers can tell an unset slot from a
 * real zero.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class AreaForOptimalMapOutImpl extends GenericParameter implements Cloneable, AreaForOptimalMapOut  
	{



	AreaForOptimalMapOutImpl ()
		{
		super("AreaForOptimalMapOut", 5);
			

			// All five slots start as null, so a fresh object reports 0 or false through the
			// primitive getters.
			setGPArrayProperty(0, "Area", null, AreaOut[].class);
			setDoubleProperty(1, "ZoomCode", null);
			setIntegerProperty(2, "CentreX", null);
			setIntegerProperty(3, "CentreY", null);
			setBooleanProperty(4, "Successful", null);

		}

		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaForOptimalMapOut#getArea()
         */
		public AreaOut[]  getArea()
		{
		        // May return null when the Area slot was never set.
		        return (AreaOut[])((AreaOut[])getPropertyValue(0));
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaForOptimalMapOut#getZoomCode()
         */
		public double getZoomCode()
		{
		        // An unset zoom code reads as 0, the same as a stored 0; use getZoomCodeObj to see
		        // the null.
		        Double v = (Double)getPropertyValue(1);
		        if ( v == null )    return 0;
		        return ((double)v);
		}
		
		public Double getZoomCodeObj ()
		{
		    return (Double) getPropertyValue(1);
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaForOptimalMapOut#getCentreX()
         */
		public int getCentreX()
		{
		        Integer v = (Integer)getPropertyValue(2);
		        if ( v == null )    return 0;
		        return ((int)v);
		}
		
		public Integer getCentreXObj ()
		{
		    return (Integer) getPropertyValue(2);
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaForOptimalMapOut#getCentreY()
         */
		public int getCentreY()
		{
		        Integer v = (Integer)getPropertyValue(3);
		        if ( v == null )    return 0;
		        return ((int)v);
		}
		
		public Integer getCentreYObj ()
		{
		    return (Integer) getPropertyValue(3);
		}


		public Boolean getSuccessfulObj ()
		{
		    return (Boolean) getPropertyValue(4);
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaForOptimalMapOut#isSuccessful()
         */
		public boolean isSuccessful()
		{
		        // An unset success flag is treated as false.
		        Boolean v = (Boolean)getPropertyValue(4);
		        if ( v == null )    return false;
		        return ((boolean)v);
		}

		//	/******************* Setters ***************************//
		

			public void setArea(AreaOut[] p)
			{
				changeProperty(0,p);
			}


			/**
			 * Both overloads write slot 1; the boxed one also accepts null, which getZoomCode then
			 * reads as 0.
			 */
			public  void setZoomCode(Double p)
		{
			changeProperty(1,p);
		}

		public  void setZoomCode(double p)
		{
			changeProperty(1, new Double(p));
		}


			public  void setCentreX(Integer p)
		{
			changeProperty(2,p);
		}

		public  void setCentreX(int p)
		{
			changeProperty(2, new Integer(p));
		}


			public  void setCentreY(Integer p)
		{
			changeProperty(3,p);
		}

		public  void setCentreY(int p)
		{
			changeProperty(3, new Integer(p));
		}


			/**
			 * Only a boxed setter exists for Successful; passing null makes isSuccessful return
			 * false.
			 */
			public  void setSuccessful(Boolean p)
		{
			changeProperty(4,p);
		}



	

	/**
	 * Returns false at the first slot whose name differs from the constructor order, for example
	 * if slot 2 is named anything but CentreX.
	 */
	protected boolean checkNames()
		{
		if(!getPropertyName(0).equals("Area"))
		        return false;
		if(!getPropertyName(1).equals("ZoomCode"))
		        return false;
		if(!getPropertyName(2).equals("CentreX"))
		        return false;
		if(!getPropertyName(3).equals("CentreY"))
		        return false;
		if(!getPropertyName(4).equals("Successful"))
		        return false;
		return true;
		}



	
	/** 
	Creates a new object of the same type with empty properties.
	@param none
	@return new object
	*/

	public Object clone() throws CloneNotSupportedException
	    {
	    // Returns a new instance with all slots null rather than a copy of this object's values.
	    AreaForOptimalMapOutImpl newObject = new AreaForOptimalMapOutImpl();
	    return newObject;
	    }
    
	
	/**
	Implements Object.toString().
		For production version returns "super.toString()".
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
		    strOut = new StringBuffer(250);
	    
			// Each element is appended as /Area[i]= followed by that element's own toString, and
			// getArea is read again on every pass.
			for (int i=0; i < getArea().length ; i++)
				{
		        strOut.append("/Area[").append(i).append("]=").append(getArea()[i]);
				}
		
		    // This extra slash closes the area list, so one area with zoom 1.5, centre 10 and 20
		    // and success gives /Area[0]=A//ZoomCode=1.5/CentreX=10/CentreY=20/Successful=true.
		    strOut.append("/");
			// The zoom code is narrowed to float for display, so 1.23456789 prints as 1.2345679.
			strOut.append("/ZoomCode=").append((float)getZoomCode());
		
			strOut.append("/CentreX=").append(getCentreX());
		
			strOut.append("/CentreY=").append(getCentreY());
		
			strOut.append("/Successful=").append(isSuccessful());
		
		    return strOut.toString();
		    }
	    else return super.toString();
	    }



	

	}
