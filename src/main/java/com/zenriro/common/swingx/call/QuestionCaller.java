/*
 * Guards a command with a yes/no confirmation: commandRequest shows a modal option dialog and runs
 * the callable only when the user picks yes, passing a parameter resolved from the event source.
 * The question is the fixed text when one is set, otherwise a translated template filled with the
 * event's label or command. Callable failures and a missing callable are raised as
 * ControlVetoException.
 */
package com.zenriro.common.swingx.call;

import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.MessageFormat;
import com.zenriro.common.util.Parametrizable;
import com.zenriro.common.util.Translator;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Asks the user a yes/no question and delegates to the contained
 * callable only if the answer is yes.
 */
public class QuestionCaller implements VetoableControlListener, Parametrizable
{
	// Instance Variables -----------------------------------------------------

	private Callable      callable;
	private Object        parameter;
	private String        question;

	// Constructors -----------------------------------------------------------

	public QuestionCaller()
	{
		this(null, null);
	}

	public QuestionCaller(Callable c)
	{
		this(c, null);
	}

	public QuestionCaller(Callable c, Object p)
	{
		this(c, p, null);
	}

	public QuestionCaller(Callable c, Object p, String q)
	{
		setCallable(c);
		setParameter(p);
		setQuestion(q);
	}

	// Implementation ---------------------------------------------------------

	public Object commandRequest(ControlEvent evt) throws ControlVetoException
	{
		//---- Question
		String[] buttons = new String[2];
		buttons[0] = Translator.get("yes");
		buttons[1] = Translator.get("no");
		// With no question text the command goes no further: null is returned and the callable is
		// not run.
		if(getQuestion(evt) == null)
		{
			return null;
		}
		// The event's control source must be a Component, since it is cast to find the dialog's
		// top-level parent.
		Component parent = Utilities.getTopLevelComponent((Component)evt.getControlEventSource());
		// Any answer other than yes, including closing the dialog, returns null without running
		// the callable.
		if(JOptionPane.showOptionDialog(
				parent,
				getQuestion(evt),
				Translator.get("question"),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE,
				null,
				buttons,
				buttons[0]
			) != JOptionPane.YES_OPTION)
		{
			return null;
		}

		return doCall(readParameterFromSource(evt.getSource()));
	}

	//--------------------------------------------------------------------------

	protected Object readParameterFromSource(Object source)
	{
		// A Parametrizable source wins even when its parameter is null; the stored parameter is
		// used only for other sources, and wrappers are then unwrapped to the innermost value.
		Object p = (source instanceof Parametrizable) ? ((Parametrizable)source).getParameter() : getParameter();
		while(p instanceof Parametrizable)
			p = ((Parametrizable)p).getParameter();
		return p;
	}

	protected Object doCall(Object p)
		throws ControlVetoException
	{
		if(callable == null)
			throw new ControlVetoException("callable == null\nVCLCaller.doCall()");
		try
		{
			Object result = callable.call(p);
			return result;
		}
		catch(CallException exc)
		{
			// Wrapping turns a failed call into a veto of the command, keeping the listener's
			// declared exception type.
			throw new ControlVetoException(exc);
		}
	}

	//--------------------------------------------------------------------------
	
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

	public void setQuestion(String q)
	{
		question = q;
	}

	public String getQuestion()
	{
		return question;
	}

	protected String getQuestion(ControlEvent evt)
	{
		if(getQuestion() != null)
			return getQuestion();
		// The label is preferred as the template argument; the command name is used when the event
		// has no label.
		String[] l = {evt.getLabel()};
		if(l[0] == null)
			l[0] = evt.getCommand();
		return MessageFormat.format(Translator.get("operationQuestion"), l);
	}
}
