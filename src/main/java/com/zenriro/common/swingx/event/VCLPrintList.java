/*
 * Shared vetoable handler that prints the table shown by the list control that fired the event.
 */
package com.zenriro.common.swingx.event;

import com.zenriro.common.swing.print.TablePrinter;
import com.zenriro.common.swingx.JListControl;

public class VCLPrintList implements VetoableControlListener {
    private static VCLPrintList instance = new VCLPrintList();

    private VCLPrintList() { }

    public static VCLPrintList getInstance() { return instance; }

    /**
     * The event's source must be a list control; always returns null.
     */
    public Object commandRequest(ControlEvent evt) 
	   throws ControlVetoException {
	TablePrinter.printTable(((JListControl) 
				 evt.getControlEventSource())
				.getTable());
	return null;
    }
}
