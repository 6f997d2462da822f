/*
 * Base for parsed messages: holds the header fields and provides static DOM helpers that
 * subclasses use to check and read elements. The Node constructor calls the overridable init, so
 * subclass overrides run inside this constructor, before subclass field initializers. Each
 * override calls super.init first and then reads its own attributes. getMsgTypeText supplies the
 * label that begins toString.
 */
package com.zenriro.logiweb.tools.converter.generic;

import java.text.ParseException;
import java.util.Date;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class GenericMessage
{
	public GenericMessage()
	{
	}

	public GenericMessage(Node node) throws ParseException
	{
		init(node);
	}

	protected void init(Node node) throws ParseException
	{
		// A null node leaves every field unset, and the subclass overrides also return early in
		// that case.
		if (node == null)
		{
			return;
		}

		NamedNodeMap attr = node.getAttributes();
		// Missing attributes set the field to null.
		setVersion(getAttributeValue(attr, "version"));
		setReceiver(getAttributeValue(attr, "receiver"));
	}

	protected static void checkNodeName(Node node, String nodeName) throws ParseException
	{
		// A null nodeName turns the check off. The error offset is 0 because a DOM node carries no
		// text position.
		if (nodeName != null && !nodeName.equals(node.getNodeName()))
		{
			throw new ParseException("invalid node name: " + node.getNodeName() + ", " + nodeName + " expected.", 0);
		}
	}

	protected static String getAttributeValue(NamedNodeMap attributes, String attrName)
	{
		if (attributes == null || attrName == null)
		{
			return null;
		}
		Node node = attributes.getNamedItem(attrName);
		return node == null ? null : node.getNodeValue();
	}

	protected static String getNodeValue(Node parentNode, String nodeName)
	{
		return getNodeValue(getChild(parentNode, nodeName));
	}

	protected static String getNodeValue(Node node)
	{
		// Returns the value of the first child, e.g. "hello" for <text>hello</text> and null for
		// <text/>.
		node = node == null ? null : node.getFirstChild();
		return node == null ? null : node.getNodeValue();
	}

	/**
	 * Searches direct children only and returns the first match by name. node must be non-null,
	 * since getFirstChild is called on it.
	 */
	protected static Node getChild(Node node, String childName)
	{
		if (childName == null)
		{
			return null;
		}
		node = node.getFirstChild();
		while (node != null)
		{
			if (childName.equals(node.getNodeName()))
			{
				return node;
			}
			node = node.getNextSibling();
		}
		return null;
	}

	/**
	 * Scans only the siblings after node and never node itself.
	 */
	protected static Node getNextSibling(Node node, String siblingName)
	{
		if (siblingName == null)
		{
			return null;
		}
		node = node.getNextSibling();
		while (node != null)
		{
			if (siblingName.equals(node.getNodeName()))
			{
				return node;
			}
			node = node.getNextSibling();
		}
		return null;
	}

	/**
	 * childType is compared with DOM node-type constants such as Node.TEXT_NODE.
	 */
	protected static Node getChild(Node node, short childType)
	{
		node = node.getFirstChild();
		while (node != null)
		{
			if (node.getNodeType() == childType)
			{
				return node;
			}
			node = node.getNextSibling();
		}
		return null;
	}

	private String version;

	public void setVersion(String pVersion)
	{
		version = pVersion;
	}

	public String getVersion()
	{
		return version;
	}

	/**
	 * init does not read sendAt or sender; only their setters fill them.
	 */
	private Date sendAt;

	public void setSendAt(Date pSendAt)
	{
		sendAt = pSendAt;
	}

	public Date getSendAt()
	{
		return sendAt;
	}

	private String sender;

	public void setSender(String pSender)
	{
		sender = pSender;
	}

	public String getSender()
	{
		return sender;
	}

	private String receiver;

	public void setReceiver(String pReceiver)
	{
		receiver = pReceiver;
	}

	public String getReceiver()
	{
		return receiver;
	}

	protected abstract String getMsgTypeText();

	public String toString()
	{
		String delim = "\n\t";
		StringBuffer sb = new StringBuffer();

		// The type label comes first, then each field that is set on its own newline-and-tab line.
		sb.append(getMsgTypeText());
		if (version != null)
		{
			sb.append(delim).append("version: ").append(version);
		}
		if (sendAt != null)
		{
			sb.append(delim).append("send at: ").append(sendAt);
		}
		if (sender != null)
		{
			sb.append(delim).append("sender: ").append(sender);
		}
		if (receiver != null)
		{
			sb.append(delim).append("receiver: ").append(receiver);
		}

		return sb.toString();
	}
}
