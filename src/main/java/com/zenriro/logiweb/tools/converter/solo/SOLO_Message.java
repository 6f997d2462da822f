/*
 * Abstract base for SOLO messages, holding the envelope fields version, send time, sender,
 * receiver and a message type code. Parsing goes through init, which the node constructor calls
 * and subclasses override; SOLO_FreetextMessage calls super.init first to keep the envelope parse.
 * The static helpers look up attributes, direct children and following siblings in a DOM tree and
 * return null instead of throwing when something is missing. Subclasses supply getMsgTypeText for
 * the toString header and the XML output declared by iMessageXMLOut.
 */
package com.zenriro.logiweb.tools.converter.solo;

import java.text.ParseException;
import java.util.Date;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class SOLO_Message implements iMessageXMLOut {

	private String		version;
	private Date		sendAt;
	private String		sender;
	private String		receiver;
	/**
	 * Set only through setMsgType; init does not read it and toString does not print it.
	 */
	private String		messageType;

	public SOLO_Message() {
	}

	/**
	 * init is overridable, so a subclass override runs here, before the subclass constructor body
	 * and before its field initializers.
	 */
	public SOLO_Message(Node node) throws ParseException {
		init(node);
	}

	/**
	 * Attribute names are capitalized; SendAt is parsed with MessageFormatter.parseDateTime, and a
	 * ParseException from it propagates. A null node leaves all fields as they were.
	 */
	protected void init(Node node) throws ParseException {
		if (node == null) {
			return;
		}
		NamedNodeMap attr = node.getAttributes();
		setVersion(SOLO_Message.getAttributeValue(attr, "Version"));
		setSendAt(MessageFormatter.parseDateTime(SOLO_Message.getAttributeValue(attr, "SendAt")));
		setSender(SOLO_Message.getAttributeValue(attr, "Sender"));
		setReceiver(SOLO_Message.getAttributeValue(attr, "Receiver"));
	}

	/**
	 * A null nodeName disables the check; a mismatch throws ParseException with offset 0.
	 */
	protected static void checkNodeName(Node node, String nodeName) throws ParseException {
		if ((nodeName != null) && !(nodeName.equals(node.getNodeName()))) {
			throw new ParseException("invalid node name: " + node.getNodeName() + ", " + nodeName + " expected.", 0);
		}

	}

	protected static String getAttributeValue(NamedNodeMap attributes, String attrName) {
		if ((attributes == null) || (attrName == null)) {
			return null;
		}

		Node node = attributes.getNamedItem(attrName);

		if (node == null) {
			return null;
		}
		return node.getNodeValue();
	}

	/**
	 * Null when the named child is missing or has no child; otherwise the first child's value,
	 * which for an element with plain text content is that text.
	 */
	protected static String getNodeValue(Node parentNode, String nodeName) {
		return SOLO_Message.getNodeValue(SOLO_Message.getChild(parentNode, nodeName));
	}

	protected static String getNodeValue(Node node) {
		if (node != null) {
			node = node.getFirstChild();
		}
		return ((node != null) ? node.getNodeValue() : null);
	}

	/**
	 * Searches direct children only; node itself must not be null.
	 */
	protected static Node getChild(Node node, String childName) {
		if (childName == null)
			return null;
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (childName.equals(child.getNodeName())) {
				return child;
			}
		}
		return null;
	}

	protected static Node getNextSibling(Node node, String siblingName) {
		if (siblingName == null)
			return null;
		for (Node sibling = node.getNextSibling(); sibling != null; sibling = sibling.getNextSibling()) {
			if (siblingName.equals(sibling.getNodeName()))
				return sibling;
		}
		return null;
	}

	protected static Node getChild(Node node, short childType) {
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == childType) {
				return child;
			}
		}
		return null;
	}

	public void setVersion(String pVersion) {
		this.version = pVersion;
	}

	public String getVersion() {
		return this.version;
	}

	public void setSendAt(Date pSendAt) {
		this.sendAt = pSendAt;
	}

	public Date getSendAt() {
		return this.sendAt;
	}

	public void setSender(String pSender) {
		this.sender = pSender;
	}

	public String getSender() {
		return this.sender;
	}

	public void setReceiver(String pReceiver) {
		this.receiver = pReceiver;
	}

	public String getMsgType() {
		return this.messageType;
	}

	public void setMsgType(String _messageType) {
		this.messageType = _messageType;
	}

	public String getReceiver() {
		return this.receiver;
	}

	protected abstract String getMsgTypeText();

	@Override
	public String toString() {
		// The header is "SOLO " plus getMsgTypeText, for example "SOLO FREE_TEXT", followed by one
		// tab-indented line per non-null envelope field; messageType is not included.
		String delim = "\n\t";
		StringBuffer sb = new StringBuffer();

		sb.append("SOLO ").append(getMsgTypeText());

		if (this.version != null)
			sb.append(delim).append("version: ").append(this.version);
		if (this.sendAt != null)
			sb.append(delim).append("send at: ").append(this.sendAt);
		if (this.sender != null)
			sb.append(delim).append("sender: ").append(this.sender);
		if (this.receiver != null)
			sb.append(delim).append("receiver: ").append(this.receiver);

		return sb.toString();
	}
}
