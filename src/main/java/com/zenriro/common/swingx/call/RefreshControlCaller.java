package com.zenriro.common.swingx.call;

import com.zenriro.common.swingx.JControl;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.Caller;

/**
 * The caller class that is used to refresh control state.
 * Delegates to the contained callable, then sends "refreshAction"
 * to the control.
 */
public class RefreshControlCaller extends Caller
{
	private JControl control;

	public RefreshControlCaller()
	{
		this(null, null);
	}

	public RefreshControlCaller(Callable c)
	{
		this(c, null);
	}

	public RefreshControlCaller(JControl c)
	{
		this(null,c);
	}

	public RefreshControlCaller(Callable c, JControl ctrl)
	{
		super(c);
		setControl(ctrl);
	}

	public Object call(Object parameter) throws CallException
	{
		Callable callable = getCallable();
		// With no callable nothing runs and the control is not refreshed.
		if(callable == null)
			return null;
		Object result = callable.call(parameter);
		// The refresh is sent only after the callable returns normally.
		if(control != null)
			control.doCommand("refreshAction");
		return result;
	}

	public void setControl(JControl c)
	{
		control = c;
	}

	public JControl getControl()
	{
		return control;
	}
}
