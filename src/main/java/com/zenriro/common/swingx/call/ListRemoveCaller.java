package com.zenriro.common.swingx.call;

import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Parametrizable;

import java.util.List;

/**
 * Delegate caller operation to the contained callable,
 * then remove parameter (assumed to be child object)
 * from the contained list (children|parent).
 * Parameter can be native Object or array of objects.
 */
public class ListRemoveCaller extends DefaultCallable implements Parametrizable
{
	// Instance Variables -----------------------------------------------------

	private Callable callable;
	private Object   parameter;
	private List     list;

	// Constructors -----------------------------------------------------------

	public ListRemoveCaller()
	{
		this(null, null, null);
	}

	public ListRemoveCaller(Callable c)
	{
		this(c, null, null);
	}

	public ListRemoveCaller(Callable c, Object p)
	{
		this(c, p, null);
	}

	public ListRemoveCaller(Callable c, List l)
	{
		this(c, null, l);
	}

	public ListRemoveCaller(Callable c, Object p, List l)
	{
		setCallable(c);
		setParameter(p);
		setList(l);
	}

	// Implementation ---------------------------------------------------------

	public Object call(Object p) throws CallException
	{
		// An explicit argument wins; only null falls back to the stored parameter, and wrappers
		// are unwrapped.
		p = (p != null ? p : getParameter());

	// if p is Parametrizable get its parameter for application
		while(p instanceof Parametrizable)
			p = ((Parametrizable)p).getParameter();

		Object result = getCallable().call(p);
		// Removal uses the unwrapped parameter, not the result, and happens only after the
		// callable returns normally; a CallException leaves the list unchanged.
		if(p instanceof Object[])
		{
			Object ro[] = (Object[])p;
			// Each element removes only the first list entry equal to it; elements not present are
			// ignored.
			for(int i=ro.length-1; i>=0; i--)
				list.remove(ro[i]);
		}
		else
		{
			list.remove(p);
		}
			
		return result;
	}

	//-----------------------------------------------------------------------
	
	public void setList(List l)
	{
		list = l;
	}

	public List getList()
	{
		return list;
	}

	public void setCallable(Callable c)
	{
		callable = c;
	}

	public Callable getCallable()
	{
		return callable;
	}

	public void setParameter(Object p)
	{
		parameter = p;
	}

	public Object getParameter()
	{
		return parameter;
	}
}
