/*
 * Shared vetoable handler that opens a print preview of the table shown by the list control that
 * fired the event.
 */
package com.zenriro.common.swingx.event;

import com.zenriro.common.swing.print.TablePrinter;
import com.zenriro.common.swingx.JListControl;

public class VCLPreviewList implements VetoableControlListener {
    private static VCLPreviewList instance = new VCLPreviewList();

    private VCLPreviewList() { }

    public static VCLPreviewList getInstance() { return instance; }

    /**
     * The event's source must be a list control; always returns null.
     */
    public Object commandRequest(ControlEvent evt) 
	   throws ControlVetoException {
	TablePrinter.previewTable(((JListControl) 
				   evt.getControlEventSource())
				  .getTable());
	return null;
    }
}
