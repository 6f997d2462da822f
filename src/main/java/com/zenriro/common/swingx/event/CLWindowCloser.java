/*
 * Turns a control event whose command matches one of up to three configured strings into a
 * window-closing event, so the window's own close handling and window listeners decide what
 * happens.
 */
package com.zenriro.common.swingx.event;

import java.awt.Window;
import java.awt.event.WindowEvent;

public class CLWindowCloser implements ControlListener {
    private Window window;
    private String[] command = new String[3];

    public CLWindowCloser() { this(null, null, null, null); }
    public CLWindowCloser(Window window) {
	this(window, null, null, null);
    }
    public CLWindowCloser(Window window, String command) {
	this(window, command, null, null);
    }
    public CLWindowCloser(Window window, String command1, String command2) {
	this(window, command1, command2, null);
    }
    public CLWindowCloser(Window window, String command1, String command2,
			  String command3) {
	setWindow(window);
	setCommand(0, command1);
	setCommand(1, command2);
	setCommand(2, command3);
    }

    /**
     * The window is never closed directly: WINDOW_CLOSING is processed as a user's close request
     * would be. Empty slots stay null and never match.
     */
    public void commandPerformed(ControlEvent evt) {
	for (int i = 0; i < command.length; i++) {
	    if (evt.getCommand().equals(command[i])) {
		window.dispatchEvent(new WindowEvent(window,
					     WindowEvent.WINDOW_CLOSING));
		break;
	    }
	}
    }

    public Window getWindow() { return window; }
    public void setWindow(Window _window) { window = _window; }
    public String getCommand(int index) { return command[index]; }
    public void setCommand(int index, String _command) {
	command[index] = _command;
    }
}
