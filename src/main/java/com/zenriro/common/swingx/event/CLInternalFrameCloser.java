/*
 * Closes an internal frame when a control event carries one of up to three configured command
 * strings, first sending the frame a closing event and then closing and hiding it.
 */
package com.zenriro.common.swingx.event;

import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameEvent;

public class CLInternalFrameCloser implements ControlListener {
    private JInternalFrame frame;
    /**
     * Three fixed slots; an unset slot stays null and never matches. Indexes must be 0 to 2.
     */
    private String[] command = new String[3];

    public CLInternalFrameCloser() { this(null, null, null, null); }
    public CLInternalFrameCloser(JInternalFrame frame) {
	this(frame, null, null, null);
    }
    public CLInternalFrameCloser(JInternalFrame frame, String command) {
	this(frame, command, null, null);
    }
    public CLInternalFrameCloser(JInternalFrame frame, String command1,
				String command2) {
	this(frame, command1, command2, null);
    }
    public CLInternalFrameCloser(JInternalFrame frame, String command1,
				String command2, String command3) {
	setInternalFrame(frame);
	setCommand(0, command1);
	setCommand(1, command2);
	setCommand(2, command3);
    }

    /**
     * Stops at the first matching slot, so a command set in two slots still closes once. If
     * setClosed is vetoed, the stack trace is printed and the frame stays visible because
     * setVisible is skipped.
     */
    public void commandPerformed(ControlEvent evt) {
	for (int i = 0; i < command.length; i++) {
	    if (evt.getCommand().equals(command[i])) {
		try {
		    frame.dispatchEvent(new InternalFrameEvent(frame,
					     InternalFrameEvent.INTERNAL_FRAME_CLOSING));
		    frame.setClosed(true);
		    frame.setVisible(false);
		} catch (PropertyVetoException exc) {
		    exc.printStackTrace();
		}
		break;
	    }
	}
    }

    public JInternalFrame getInternalFrame() { return frame; }
    public void setInternalFrame(JInternalFrame _frame) { frame = _frame; }
    public String getCommand(int index) { return command[index]; }
    public void setCommand(int index, String _command) {
	command[index] = _command;
    }
}
