package com.zenriro.common.swingx.call;

import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Parametrizable;

import java.util.List;

/**
 * Delegate caller operation to the contained callable,
 * then assume the call result is changed object -
 * replace old object (that is child of parameter) with result
 * in contained list (children|parent).
 */
public class ListChangeCaller extends DefaultCallable implements Parametrizable
{
	// Instance Variables -----------------------------------------------------

	private Callable callable;
	private Object   parameter;
	private List     list;

	// Constructors -----------------------------------------------------------

	public ListChangeCaller()
	{
		this(null, null, null);
	}

	public ListChangeCaller(Callable c)
	{
		this(c, null, null);
	}

	public ListChangeCaller(Callable c, Object p)
	{
		this(c, p, null);
	}

	public ListChangeCaller(Callable c, List l)
	{
		this(c, null, l);
	}

	public ListChangeCaller(Callable c, Object p, List l)
	{
		setCallable(c);
		setParameter(p);
		setList(l);
	}

	// Implementation ---------------------------------------------------------

	public Object call(Object p) throws CallException
	{
		// An explicit argument wins; only null falls back to the stored parameter. Parametrizable
		// wrappers are then unwrapped down to the first plain value.
		p = (p != null ? p : getParameter());

	// if p is Parametrizable get its parameter for application
		while(p instanceof Parametrizable)
			p = ((Parametrizable)p).getParameter();

		Object result = getCallable().call(p);
		// A null result leaves the list untouched; any other result requires the list to be set.
		if(result == null)
			return null;
		
		// Each returned element replaces the first list element equal to it. Elements not found in
		// the list are not added.
		if(result instanceof Object[])
		{
			Object[] ro = (Object[])result;
			for (int i=0; i< ro.length; i++)
			{
				int idx = list.indexOf(ro[i]);
				if(idx != -1)
					list.set(idx, ro[i]);
			}
		}
		else
		{
			int idx = list.indexOf(result);
			if(idx != -1)
				list.set(idx, result);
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
