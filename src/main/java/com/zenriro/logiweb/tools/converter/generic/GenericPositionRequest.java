/*
 * Parses a positionRequest element: GenericMessage.init reads the shared fields first, then the
 * element name is checked and the version and receiver attributes are stored. getMsgTypeText
 * supplies the label "position request".
 */
package com.zenriro.logiweb.tools.converter.generic;

import java.text.ParseException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class GenericPositionRequest extends GenericMessage {
	
	public GenericPositionRequest() {
		super();
	}
	public GenericPositionRequest(Node pNode) throws ParseException {
		super(pNode);
	}


	protected void init(Node pNode) throws ParseException {
		super.init(pNode);

		if (pNode == null) return;

		checkNodeName(pNode, "positionRequest");

		NamedNodeMap attr = pNode.getAttributes();
		// Version and receiver are read without a presence check, unlike GenericOrder, so a
		// missing attribute stores whatever getAttributeValue returns for it.
		setVersion(getAttributeValue(attr, "version"));
		
		setReceiver(getAttributeValue(attr, "receiver"));
	}

	protected String getMsgTypeText() {
		return "position request";
	}

}
