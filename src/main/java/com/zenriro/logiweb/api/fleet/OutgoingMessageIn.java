/*
 * Carries no properties of its own: the slot count is 0, and the constructors only set the
 * inherited special field to "OutgoingMessage". The protected constructor lets subclasses pass
 * their own name and slot count.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class OutgoingMessageIn extends GenericParameter {

	//---------------------------------------------------------
	public OutgoingMessageIn() {
		super("OutgoingMessageIn", 0);
		special = "OutgoingMessage";
	}

	//---------------------------------------------------------
	// SPECIAL CONSTRUCTOR FOR DESCENDANT CLASSES
	//---------------------------------------------------------
	protected OutgoingMessageIn(String classname, int nParentProps) {
		// Adds no slots, so a descendant's count passes through unchanged.
		super(classname, nParentProps + 0);
		special = "OutgoingMessage";
	}

}
