/*
 * Carries a file payload as three indexed properties: a content type string, the raw bytes and a
 * remaining size. Getters read and cast their slot by index and setters write it through
 * changeProperty, with the indices matching the constructor order.
 */
package com.zenriro.logiweb.api.impl;

import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Implemenation for the FileOut GenericParameter
 */
public class FileOutImpl extends GenericParameter implements FileOut
{
	/**
	 * Default constructor
	 */
	public FileOutImpl()
	{
		super("FileOut",3);
		setStringProperty(0,"ContentType",null);
		setByteArrayProperty(1,"Content",null);
		setIntegerProperty(2,"RemainingSize",null);
	}

	/**
	 * @see com.zenriro.logiweb.api.common.FileOut#getContentType()
	 */
	public String getContentType()
	{
		String res = (String)this.getPropertyValue(0);
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.common.FileOut#getContent()
	 */
	public byte[] getContent()
	{
		byte[] res = (byte[])this.getPropertyValue(1);
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.common.FileOut#getRemainingSize()
	 */
	public int getRemainingSize()
	{
		Integer res = (Integer)this.getPropertyValue(2);
		// An unset size reads as 0, the same as a real zero.
		if(res == null)
			return 0;
		return res.intValue();
	}

	/**
	 * assigning the ContentType property
	 */
	public void setContentType(String par)
	{
		this.changeProperty(0,par);
	}

	/**
	 * assigning the Content property
	 */
	public void setContent(byte[] par)
	{
		this.changeProperty(1,par);
	}

	/**
	 * assigning the RemainingSize property
	 */
	public void setRemainingSize(Integer par)
	{
		this.changeProperty(2,par);
	}

	/**
	 * assigning the RemainingSize property
	 */
	public void setRemainingSize(int par)
	{
		// Boxes the int so that both overloads store an Integer in slot 2.
		this.changeProperty(2,new Integer(par));
	}

	protected boolean checkNames()
	{
		if(!getPropertyName(0).equals("ContentType"))
			return false;
		if(!getPropertyName(1).equals("Content"))
			return false;
		if(!getPropertyName(2).equals("RemainingSize"))
			return false;
		return true;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Returns a new instance with all three slots at their null defaults; the current content
		// is not copied.
		return new FileOutImpl();
	}

}
