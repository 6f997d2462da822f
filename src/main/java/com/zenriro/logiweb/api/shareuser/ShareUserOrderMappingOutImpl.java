/*
 * Holds one order-to-share-user mapping row as four named slots in the inherited GenericParameter
 * store: OrderId, OrderExternalNumber, ShareUserId and ShareUserName at indices 0 to 3. Getters
 * and setters address slots by index, so the constructor, the accessors and checkNames must agree
 * on positions. Unset integers read as 0 and unset strings as empty, while the Obj getters expose
 * null.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class ShareUserOrderMappingOutImpl extends GenericParameter implements Cloneable, ShareUserOrderMappingOut
{
	ShareUserOrderMappingOutImpl()
	{
		// The size 4 must match the number of slots registered below.
		super ("ShareUserOrderMappingOut", 4);
		setIntegerProperty (0, "OrderId", null);
		setStringProperty (1, "OrderExternalNumber", null);
		setIntegerProperty (2, "ShareUserId", null);
		setStringProperty (3, "ShareUserName", null);
	}

				/**
				 * Returns 0 for both an unset OrderId and a stored 0; getOrderIdObj keeps null so
				 * callers can tell them apart.
				 */
				public int getOrderId ()
				{
					Integer data = (Integer) getPropertyValue (0);

				return (data == null ? 0 : data.intValue ());
			}

		
	public java.lang.Integer getOrderIdObj () {

				return ((java.lang.Integer) getPropertyValue (0));

			}


	
				public String getOrderExternalNumber ()
				{
					String data = (String) getPropertyValue (1);

				return (data == null ? "" : data);
			}

		
				public int getShareUserId ()
				{
					Integer data = (Integer) getPropertyValue (2);

				return (data == null ? 0 : data.intValue ());
			}

		
	public java.lang.Integer getShareUserIdObj () {

				return ((java.lang.Integer) getPropertyValue (2));

			}


	
				public String getShareUserName ()
				{
					String data = (String) getPropertyValue (3);

				return (data == null ? "" : data);
			}

		
			public void setOrderId (java.lang.Integer value)
	{
		changeProperty (0, value);
	}

						/**
						 * Boxes the int so the slot holds the Integer that the getters cast to.
						 */
						public void setOrderId (int value)
				{
					changeProperty (0, new Integer (value));
				}

		
							public void setOrderExternalNumber (String value)
				{
					changeProperty (1, value);
				}

		
			public void setShareUserId (java.lang.Integer value)
	{
		changeProperty (2, value);
	}

						public void setShareUserId (int value)
				{
					changeProperty (2, new Integer (value));
				}

		
							public void setShareUserName (String value)
				{
					changeProperty (3, value);
				}

		
				/**
				 * Returns false at the first slot whose registered name differs from the one the
				 * constructor gave it.
				 */
				protected boolean checkNames ()
		{
						if (!getPropertyName (0).equals ("OrderId"))
								return false;

								if (!getPropertyName (1).equals ("OrderExternalNumber"))
								return false;

								if (!getPropertyName (2).equals ("ShareUserId"))
								return false;

								if (!getPropertyName (3).equals ("ShareUserName"))
								return false;

				
				return true;
	}

	/**
	 * Returns a new instance from the constructor, so all four values are null rather than copied.
	 */
	public Object clone () throws CloneNotSupportedException
	{
		return new ShareUserOrderMappingOutImpl ();
	}
	
		public String toString ()
	{
		// Dumps fields only when the system property logiwebAPI.toStringDump is "true"; an empty
		// row then reads "/OrderId=0/OrderExternalNumber=/ShareUserId=0/ShareUserName=".
		if (Boolean.getBoolean ("logiwebAPI.toStringDump"))
		{
			StringBuffer result = new StringBuffer (200);
			
								result.append ("/OrderId=");
					result.append (getOrderId ());
					
								result.append ("/OrderExternalNumber=");
					result.append (getOrderExternalNumber ());
					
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
