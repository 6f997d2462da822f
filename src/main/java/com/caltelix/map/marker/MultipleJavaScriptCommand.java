package com.caltelix.map.marker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javafx.scene.web.WebEngine;

/**
 * JavaScript command executing a sequence of commands.
 * 
 *  
 */
public class MultipleJavaScriptCommand implements IJavaScriptCommand
{
	
	/**
	 * list of IJavaScriptCommand.
	 */
	private final ArrayList<IJavaScriptCommand>	commands;
	
	/**
	 * monitor used to pause between the commands.
	 */
	Lock lock;
	
	/**
	 * constructor with init list and lock.
	 */
	protected MultipleJavaScriptCommand()
	{
        lock = new ReentrantLock();
		commands = new ArrayList<IJavaScriptCommand>();
	}
	
	
	/**
	 * run the engine.
	 * 
	 * @param engine engine
	 * @return result
	 */
	@Override
	public Object execute(final WebEngine engine)
	{
		List<Object> result = new ArrayList<Object>();
		if (engine != null)
		{
			
			for (IJavaScriptCommand command : commands)
			{
				try
				{
					// A command that throws, including a null one, is skipped and adds no result,
					// so result positions may not match command positions.
					result.add( command.execute( engine ) );
					try
					{
						synchronized (lock)
						{
							// Pauses up to 10 ms between commands. wait needs the object's
							// monitor, hence the synchronized block; the ReentrantLock's own lock
							// methods are not used.
							lock.wait(10);
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				catch (Exception e)
				{
				
				}
			}
		}
		// A null engine gives an empty array.
		return result.toArray();
	}
	
	/**
	 * adds a single command to this object.
	 * @param command JavaScript command.
	 */
	public void addCommand(IJavaScriptCommand command)
	{
		commands.add( command );
	}

	@Override
	public String getCommand()
	{
		return null;
	}
}
