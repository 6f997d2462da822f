/*
 * Shared vetoable handler that copies the table of the firing list control to the clipboard.
 */
package com.zenriro.common.swingx.event;

import com.zenriro.common.swing.TableToClip;
import com.zenriro.common.swingx.JListControl;

public class VCLCopyList implements VetoableControlListener {
    private static VCLCopyList instance = new VCLCopyList();

    private VCLCopyList() { }

    public static VCLCopyList getInstance() { return instance; }

    /**
     * The event's source must be a list control; the flag is true only for the copy-selection
     * command.
     */
    public Object commandRequest(ControlEvent evt) 
	   throws ControlVetoException {
	TableToClip.tableToClip(((JListControl) 
				evt.getControlEventSource())
				.getTable(),
			        ControlEvent.COPY_LIST_SEL
				.equals(evt.getCommand()));
	return null;
    }
}
