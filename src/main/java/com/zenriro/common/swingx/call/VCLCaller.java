/*
 * Adapts a Callable to a VetoableControlListener: commandRequest resolves a parameter from the
 * event source, runs the callable with it and returns its result. A missing callable or a
 * CallException becomes a ControlVetoException, so callable failures surface as vetoes of the
 * command.
 */
package com.zenriro.common.swingx.call;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.Parametrizable;

/**
 * Delegate executing to the contained callable.
 *
 * This implementation of VCLCaller does not require that the source
 * of the ControlEvent source support the Parametrizable interface.
 */

public class VCLCaller implements VetoableControlListener, Parametrizable
{
	// Instance Variables -----------------------------------------------------

	private Callable      callable;
	private Object        parameter;

	// Constructors -----------------------------------------------------------

	public VCLCaller()
	{
		this(null, null);
	}

	public VCLCaller(Callable c)
	{
		this(c, null);
	}

	public VCLCaller(Callable c, Object p)
	{
		setCallable(c);
		setParameter(p);
	}

	// Implementation ---------------------------------------------------------

	public Object commandRequest(ControlEvent evt) throws ControlVetoException
	{
		return doCall(readParameterFromSource(evt.getSource()));
	}

	//---------------------------------------------------------------------------

	protected Object readParameterFromSource(Object source)
	{
		// The source's parameter is taken whenever the source is Parametrizable, even if null;
		// otherwise the stored parameter applies. Example: a source whose parameter is a wrapper
		// around X yields X after unwrapping.
		Object p = (source instanceof Parametrizable) ? ((Parametrizable)source).getParameter() : getParameter();
		while(p instanceof Parametrizable)
			p = ((Parametrizable)p).getParameter();
		return p;
	}

	protected Object doCall(Object p)
		throws ControlVetoException
	{
		// Checked on each call because the callable can be set or cleared at any time through
		// setCallable.
		if(callable == null)
			throw new ControlVetoException("VCLCaller.doCall(): callable == null");
		try
		{
			return callable.call(p);
		}
		catch(CallException exc)
		{
			throw new ControlVetoException(exc);
		}
	}

	//--------------------------------------------------------------------------

	public void setParameter(Object p)
	{
		parameter = p;
	}

	public Object getParameter()
	{
		return parameter;
	}

	public void setCallable(Callable c)
	{
		callable = c;
	}

	public Callable getCallable()
	{
		return callable;
	}
}
