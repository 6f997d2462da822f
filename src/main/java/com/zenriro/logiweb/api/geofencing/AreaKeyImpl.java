package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class AreaKeyImpl extends GenericParameter implements AreaKey, Cloneable 
	{



	AreaKeyImpl ()
		{
		super("AreaKey", 2);
			

			setIntegerProperty(0, "Id", null);
			setStringProperty(1, "ModificationState", null);

		}

		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaKey#getId()
         */
		public int getId()
		{
		        // There is no null default here. The Id must be set before calling, or unboxing
		        // throws NullPointerException.
		        return ((Integer)getPropertyValue(0)).intValue();
		}
		
		public Integer getIdObj ()
		{
		    return (Integer) getPropertyValue(0);
		}


		/* (non-Javadoc)
         * @see com.zenriro.logiweb.api.geofencing.AreaKey#getModificationState()
         */
		public String getModificationState()
		{
		        // May return null, unlike the Denotation getter of AreaOutImpl.
		        return ((String)getPropertyValue(1));
		}


		//	/******************* Setters ***************************//
		

			public  void setId(Integer p)
		{
			changeProperty(0,p);
		}

		public  void setId(int p)
		{
			changeProperty(0, new Integer(p));
		}


			public  void setModificationState(String p)
		{
			changeProperty(1,p);
		}



	

	/**
	 * Must match the constructor's names and index order, or this returns false.
	 */
	protected boolean checkNames()
		{
		if(!getPropertyName(0).equals("Id"))
		        return false;
		if(!getPropertyName(1).equals("ModificationState"))
		        return false;
		return true;
		}



	
	/**
	Compare two objects. All properties except ModificationState must have the same names and equal values.
	@param dest object to compare with.
	@return comparison result - true or false
	*/

	public boolean equals (Object dest)
	    {
	    // ModificationState is skipped, so keys with the same Id match whatever their state.
	    boolean retVal = true;
	
	    if (dest instanceof AreaKeyImpl ) 
	    {
	        GenericParameter destGP = (GenericParameter) dest;
	        // Objects with different property counts never match.
	        if(destGP.getCount() != this.getCount() ) retVal = false; 
	        else for(int i=0;i<this.getCount();i++) 
			        if(!this.getPropertyName(i).equals("ModificationState")) 
			        {
	                    if (!destGP.getPropertyName(i).equals(this.getPropertyName(i))) return false;

	                    Object obj1 = null;
	                    Object obj2 = null;
	                    

	                    obj1 = destGP.getPropertyValue( i );
		                    obj2 = this.getPropertyValue(i);

		                    // A null on one side against a value on the other makes the result
		                    // false, but the loop still goes on to the later properties.
		                    if (obj1 == null)
		                    {
			                if (obj2 != null) retVal = false;
		                    }
	                        else 
	                        {
				                if (!obj1.equals(obj2)) return false;  
				            }
	            }       
	    }
	    else retVal = false;
	
	    return retVal;
	    }
	
	/** 
	Creates a new object of the same type with empty properties.
	@param none
	@return new object
	*/

	public Object clone() throws CloneNotSupportedException
	    {
	    // Returns a fresh empty instance; the Id and state are not copied.
	    AreaKeyImpl newObject = new AreaKeyImpl();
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
		    strOut = new StringBuffer(100);
	    
			// getId() throws if the Id is unset, so the dump needs a set Id.
			strOut.append("/Id=").append(getId());
		
			strOut.append("/ModificationState=").append(getModificationState());
		
		    return strOut.toString();
		    }
	    else return super.toString();
	    }
	
	}
