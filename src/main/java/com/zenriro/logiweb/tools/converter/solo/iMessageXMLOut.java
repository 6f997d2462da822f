package com.zenriro.logiweb.tools.converter.solo;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * A SOLO message that can be written as xml document.
 */
public interface iMessageXMLOut {

	/**
	 * Appends the message to the document.
	 * @param _doc the empty document to fill
	 * @return the filled document or <code>null</code> if the message is not exported
	 */
	Document getMessageAsXML(Document _doc) throws ParserConfigurationException;
}
