/*
 * Holds one share user as five named slots: a ShareUserKey object, a name, two validity dates and
 * a history flag. Slots are addressed by index through the inherited GenericParameter store, so
 * the constructor, the accessors and checkNames must keep the same order. Identity rests on the
 * key, since getId and equals both go through getKey, and the key must be set before either is
 * used.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

class ShareUserOutImpl extends GenericParameter implements Cloneable, ShareUserOut
{
	ShareUserOutImpl()
	{
		super ("ShareUserOut", 5);
		setGPProperty (0, "Key", null, ShareUserKey.class);
		setStringProperty (1, "Name", null);
		setDateProperty (2, "ValidFrom", null);
		setDateProperty (3, "ValidTo", null);
		setBooleanProperty (4, "HistoryEnabled", null);
	}

		
	public ShareUserKey getKey () {

				return ((ShareUserKey) getPropertyValue (0));

			}

		
				public String getName ()
				{
					String data = (String) getPropertyValue (1);

				return (data == null ? "" : data);
			}

		
				/**
				 * Unlike the string getter, the date getters return null when the slot is unset.
				 */
				public Date getValidFrom ()
				{
					return ((java.util.Date) getPropertyValue (2));
				}

		
							public Date getValidTo ()
				{
					return ((java.util.Date) getPropertyValue (3));
				}

		
		public java.lang.Boolean getHistoryEnabledObj () {

				return ((java.lang.Boolean) getPropertyValue (4));

			}


		/**
		 * An unset flag reads as false; getHistoryEnabledObj returns null instead.
		 */
		public boolean isHistoryEnabled ()
		{
			Boolean data = (Boolean) getPropertyValue (4);
			return (data == null ? false : data.booleanValue ());
		}
		
		/**
		 * Throws NullPointerException when Key is unset, since getKey then returns null.
		 */
		public int getId () {return getKey ().getId (); }
	
			public void setKey (ShareUserKey value)
	{
									changeProperty (0, value);
							}

		
							public void setName (String value)
				{
					changeProperty (1, value);
				}

		
							public void setValidFrom (java.util.Date value)
				{
					changeProperty (2, value);
				}

		
							public void setValidTo (java.util.Date value)
				{
					changeProperty (3, value);
				}

		
							public void setHistoryEnabled (java.lang.Boolean value)
				{
					changeProperty (4, value);
				}

		
				protected boolean checkNames ()
		{
						if (!getPropertyName (0).equals ("Key"))
								return false;

								if (!getPropertyName (1).equals ("Name"))
								return false;

								if (!getPropertyName (2).equals ("ValidFrom"))
								return false;

								if (!getPropertyName (3).equals ("ValidTo"))
								return false;

								if (!getPropertyName (4).equals ("HistoryEnabled"))
								return false;

				
				return true;
	}

	/**
	 * Compares only the keys, so two users with equal keys but different names are equal; any
	 * object that is not a ShareUserOutImpl, including null, gives false.
	 */
	public boolean equals (Object obj)
	{
		if (obj instanceof ShareUserOutImpl)
		{
			ShareUserOutImpl outImpl = (ShareUserOutImpl) obj;
			return getKey ().equals (outImpl.getKey ());
		}
		return false;
	}

	/**
	 * Returns a new instance from the constructor, so all five values are null.
	 */
	public Object clone () throws CloneNotSupportedException
	{
		return new ShareUserOutImpl ();
	}
	
		public String toString ()
	{
		// Without the dump property the text is just the name, or an empty string when unset; with
		// it, a null key or date appends "null".
		if (Boolean.getBoolean ("logiwebAPI.toStringDump"))
		{
			StringBuffer result = new StringBuffer (250);
			
								result.append ("/Key=");
					result.append (getKey ());
					
								result.append ("/Name=");
					result.append (getName ());
					
								result.append ("/ValidFrom=");
					result.append (getValidFrom ());
					
								result.append ("/ValidTo=");
					result.append (getValidTo ());
					
								result.append ("/HistoryEnabled=");
					result.append (isHistoryEnabled ());
					
							
			return result.toString ();
		}
		else
			return getName ();
	}
}
