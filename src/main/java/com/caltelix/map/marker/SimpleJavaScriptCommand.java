package com.caltelix.map.marker;

import com.zenriro.common.util.Settings;
import com.caltelix.logiweb.common.ui.fx.FXRunnable;

import javafx.application.Platform;
import javafx.scene.web.WebEngine;

/**
 * JavaScript command executing a single script.
 */
public class SimpleJavaScriptCommand implements IJavaScriptCommand
{
	
    // for debug purpose switch on this property to print all JavaScript to console
    private static final boolean debugJavaScript = Settings.getBoolean("debug.JavaScript", false);
    
    /**
	 * script command to be run.
	 */
	private final String	command;
	
    /**
     * <Code>true</Code> notify user if scripts failed.
     */
    private volatile boolean notifyifFailed = false;
    
	/**
	 * constructor with command.
	 * 
	 * @param command a command
	 */
	public SimpleJavaScriptCommand(String command)
	{
		this.command = command;
	}
	
	/**
	 * runs the script within the engine. Outside the FX application thread the
	 * script is handed over to it and null is returned.
	 * 
     * @param engine webengine
	 * @return the result of the execution.
	 */
	@Override
	public Object execute(final WebEngine engine)
	{
        if (Platform.isFxApplicationThread())
        {
            // On the FX application thread the script runs at once and its result is returned.
            return executeFx(engine);
        }
        // Otherwise the script is passed to an FXRunnable. This method does not wait and returns
        // null, so the script's result is lost.
        new FXRunnable(getClass())
        {
            @Override
            public void doRun()
            {
                executeFx(engine);
            }
        };
		return null;
	}
	
    /**
     * Execute script on FX application thread.
     * @param engine webengine
     * @return the result of the execution.
     */
    private Object executeFx(final WebEngine engine)
    {
        // A null engine yields null without running anything.
        if (engine != null)
        {
            try
            {
                if (debugJavaScript)
                {
    	            System.out.println("SimpleJavaScriptCommand: " + command);
    	        }
                return engine.executeScript(command);
            }
            catch (final Exception e)
            {
                // Failures are swallowed and return null. They are printed only when the
                // debug.JavaScript setting or notifyifFailed is on; the setting is read once, when
                // the class loads.
                if ( (debugJavaScript) || (isNotifyifFailed()) )
                {
                    System.out.println("SimpleJavaScriptCommand: " + command);
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Returns <code>true</code> if there should be notified about failed script execution. <code>false</code> otherwise.
     * @return <code>true</code> if there should be notified about failed script execution. <code>false</code> otherwise.
     */
    public boolean isNotifyifFailed()
    {
        return notifyifFailed;
    }

    /**
     * Indicates to notify user if execution of script failed.
     * @param notifyifFailed the notifyifFailed to set
     */
    public void setNotifyifFailed(boolean notifyifFailed)
    {
        // volatile makes a value set on one thread visible to executeFx on the FX thread.
        this.notifyifFailed = notifyifFailed;
    }

	@Override
	public String getCommand()
	{
		return command;
	}
}
