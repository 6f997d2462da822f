/*
 * Subclass of OutgoingMessageIn with no properties. Its assignment runs after the parent
 * constructor, so special ends up as "PositionRequest" instead of "OutgoingMessage".
 */
package com.zenriro.logiweb.api.fleet;

public class PositionRequestMessageIn extends OutgoingMessageIn {

	//---------------------------------------------------------
	public PositionRequestMessageIn() {
		super("PositionRequestMessageIn", 0);
		special = "PositionRequest";
	}

	//---------------------------------------------------------
	// SPECIAL CONSTRUCTOR FOR DESCENDANT CLASSES
	//---------------------------------------------------------
	protected PositionRequestMessageIn(String classname, int nParentProps) {
		super(classname, nParentProps + 0);
		special = "PositionRequest";
	}

}
