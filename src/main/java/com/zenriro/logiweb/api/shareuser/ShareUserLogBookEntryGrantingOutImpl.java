/*
 * Holds one result row linking a vehicle, a log book entry type and a share user, kept as seven
 * named slots in the inherited GenericParameter store. The constructor registers every slot by
 * index with a null value. Getters read a slot by that same index and setters replace it through
 * changeProperty, so each index must match across the constructor, the accessors and checkNames.
 * Primitive getters turn an unset slot into 0 or an empty string, while the Obj and is...Set
 * variants let callers tell an unset slot from a stored zero.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class ShareUserLogBookEntryGrantingOutImpl extends GenericParameter implements Cloneable, ShareUserLogBookEntryGrantingOut
{
	ShareUserLogBookEntryGrantingOutImpl()
	{
		// The count 7 must equal the number of slots registered below, indices 0 to 6.
		super ("ShareUserLogBookEntryGrantingOut", 7);
		setIntegerProperty (0, "VehicleId", null);
		setStringProperty (1, "VehicleDenotation", null);
		setIntegerProperty (2, "LogBookEntryTypeId", null);
		setStringProperty (3, "LogBookEntryTypeCode", null);
		setStringProperty (4, "LogBookEntryTypeDescription", null);
		setIntegerProperty (5, "ShareUserId", null);
		setStringProperty (6, "ShareUserName", null);
	}

				/**
				 * Returns 0 both when VehicleId is unset and when it was set to 0; use
				 * isVehicleIdSet or getVehicleIdObj to tell these apart.
				 */
				public int getVehicleId ()
				{
					Integer data = (Integer) getPropertyValue (0);

				return (data == null ? 0 : data.intValue ());
			}

		
	public java.lang.Integer getVehicleIdObj () {

				return ((java.lang.Integer) getPropertyValue (0));

			}


	
	public boolean isVehicleIdSet ()
	{
		return getPropertyValue (0) != null;
	}

				/**
				 * An unset denotation comes back as an empty string, never null.
				 */
				public String getVehicleDenotation ()
				{
					String data = (String) getPropertyValue (1);

				return (data == null ? "" : data);
			}

		
				public int getLogBookEntryTypeId ()
				{
					Integer data = (Integer) getPropertyValue (2);

				return (data == null ? 0 : data.intValue ());
			}

		
	public java.lang.Integer getLogBookEntryTypeIdObj () {

				return ((java.lang.Integer) getPropertyValue (2));

			}


	
	public boolean isLogBookEntryTypeIdSet ()
	{
		return getPropertyValue (2) != null;
	}

				public String getLogBookEntryTypeCode ()
				{
					String data = (String) getPropertyValue (3);

				return (data == null ? "" : data);
			}

		
				public String getLogBookEntryTypeDescription ()
				{
					String data = (String) getPropertyValue (4);

				return (data == null ? "" : data);
			}

		
				public int getShareUserId ()
				{
					Integer data = (Integer) getPropertyValue (5);

				return (data == null ? 0 : data.intValue ());
			}

		
	public java.lang.Integer getShareUserIdObj () {

				return ((java.lang.Integer) getPropertyValue (5));

			}


	
				public String getShareUserName ()
				{
					String data = (String) getPropertyValue (6);

				return (data == null ? "" : data);
			}

		
			public void setVehicleId (java.lang.Integer value)
	{
		changeProperty (0, value);
	}

						/**
						 * Boxes the primitive so the slot holds an Integer, the type every getter
						 * casts to.
						 */
						public void setVehicleId (int value)
				{
					changeProperty (0, new Integer (value));
				}

		
							public void setVehicleDenotation (String value)
				{
					changeProperty (1, value);
				}

		
			public void setLogBookEntryTypeId (java.lang.Integer value)
	{
		changeProperty (2, value);
	}

						public void setLogBookEntryTypeId (int value)
				{
					changeProperty (2, new Integer (value));
				}

		
							public void setLogBookEntryTypeCode (String value)
				{
					changeProperty (3, value);
				}

		
							public void setLogBookEntryTypeDescription (String value)
				{
					changeProperty (4, value);
				}

		
			public void setShareUserId (java.lang.Integer value)
	{
		changeProperty (5, value);
	}

						public void setShareUserId (int value)
				{
					changeProperty (5, new Integer (value));
				}

		
							public void setShareUserName (String value)
				{
					changeProperty (6, value);
				}

		
				/**
				 * Checks that each slot still carries the name the constructor gave it and returns
				 * false at the first mismatch, so reordering slots without updating this method
				 * makes it fail.
				 */
				protected boolean checkNames ()
		{
						if (!getPropertyName (0).equals ("VehicleId"))
								return false;

								if (!getPropertyName (1).equals ("VehicleDenotation"))
								return false;

								if (!getPropertyName (2).equals ("LogBookEntryTypeId"))
								return false;

								if (!getPropertyName (3).equals ("LogBookEntryTypeCode"))
								return false;

								if (!getPropertyName (4).equals ("LogBookEntryTypeDescription"))
								return false;

								if (!getPropertyName (5).equals ("ShareUserId"))
								return false;

								if (!getPropertyName (6).equals ("ShareUserName"))
								return false;

				
				return true;
	}

	/**
	 * Builds a fresh instance through the constructor instead of Object.clone, so the result has
	 * the seven named slots but every value null.
	 */
	public Object clone () throws CloneNotSupportedException
	{
		return new ShareUserLogBookEntryGrantingOutImpl ();
	}
	
		public String toString ()
	{
		// Boolean.getBoolean is true only when the system property logiwebAPI.toStringDump equals
		// "true", ignoring case; otherwise the inherited text is returned.
		if (Boolean.getBoolean ("logiwebAPI.toStringDump"))
		{
			StringBuffer result = new StringBuffer (350);
			
								// Unset values print through the primitive getters, so an empty
								// row reads
								// "/VehicleId=0/VehicleDenotation=/LogBookEntryTypeId=0..." rather
								// than showing null.
								result.append ("/VehicleId=");
					result.append (getVehicleId ());
					
								result.append ("/VehicleDenotation=");
					result.append (getVehicleDenotation ());
					
								result.append ("/LogBookEntryTypeId=");
					result.append (getLogBookEntryTypeId ());
					
								result.append ("/LogBookEntryTypeCode=");
					result.append (getLogBookEntryTypeCode ());
					
								result.append ("/LogBookEntryTypeDescription=");
					result.append (getLogBookEntryTypeDescription ());
					
								result.append ("/ShareUserId=");
					result.append (getShareUserId ());
					
								result.append ("/ShareUserName=");
					result.append (getShareUserName ());
					
							
			return result.toString ();
		}
		else
			return super.toString ();
	}
}
