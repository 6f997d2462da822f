package com.zenriro.common.swingx.call;

import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Parametrizable;

import java.util.List;

/**
 * Delegate caller operation to the contained callable,
 * then assume the call result is inserted object -
 * add result to the top of contained list (children|parent)
 * if it is not already present.
 */
public class ListInsertCaller extends DefaultCallable implements Parametrizable
{
	// Instance Variables -----------------------------------------------------

	private Callable callable;
	private Object   parameter;
	private List     list;

	// Constructors -----------------------------------------------------------

	public ListInsertCaller()
	{
		this(null, null, null);
	}

	public ListInsertCaller(Callable c)
	{
		this(c, null, null);
	}

	public ListInsertCaller(Callable c, Object p)
	{
		this(c, p, null);
	}

	public ListInsertCaller(Callable c, List l)
	{
		this(c, null, l);
	}

	public ListInsertCaller(Callable c, Object p, List l)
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
		// A null result leaves the list untouched.
		if(result == null)
			return result;

		// An element equal to the result is replaced in place; otherwise the result goes to index
		// 0. An array result is treated as a single element.
		int idx = list.indexOf(result);
		if(idx != -1)
			list.set(idx, result);
		else
			list.add(0, result);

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
