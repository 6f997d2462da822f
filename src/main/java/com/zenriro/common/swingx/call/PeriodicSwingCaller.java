package com.zenriro.common.swingx.call;

import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.PeriodicCaller;

import javax.swing.SwingUtilities;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * A swing-thread safe implementation of the periodic caller
 *
 */
public class PeriodicSwingCaller extends PeriodicCaller
{
	// Class Variables --------------------------------------------------------

	private static final Logger logger = Logger.getLogger(PeriodicSwingCaller.class);

	// Instance Variables -----------------------------------------------------

	private Runnable worker = new Runnable()
	{
		public void run()
		{
			try
			{
				getCallable().call(getParameter());
			}
			catch(CallException exc)
			{
				if(logger.isEnabledFor(Level.WARN))
					logger.warn("periodic call failed", exc);
			}
			// Reached after a CallException too, but not after a runtime exception from the
			// callable.
			stamp();
		}
	};

	// Constructors -----------------------------------------------------------

	public PeriodicSwingCaller()
	{
		this(null,0);
	}

	public PeriodicSwingCaller(Callable _callable)
	{
		this(_callable,0);
	}

	public PeriodicSwingCaller(int _idle)
	{
		this(null,_idle);
	}

	public PeriodicSwingCaller(Callable _callable, int _idle)
	{
		super(_callable, _idle);
	}

	// Implementation ---------------------------------------------------------

	/**
	 * The actual calling method; runs the callable on the event dispatch thread.
	 * Do not call this method directly.
	 */
	protected void _call()
		throws CallException
	{
		try
		{
			// Blocks the calling thread until the worker finishes. This must not run on the event
			// dispatch thread, where invokeAndWait throws an Error that this catch does not
			// handle.
			SwingUtilities.invokeAndWait(worker);
		}
		catch(Exception exc)
		{
			// Failures are only logged and never reach the caller.
			if(logger.isEnabledFor(Level.WARN))
				logger.warn("periodic invocation failed", exc);
		}
	}
}
