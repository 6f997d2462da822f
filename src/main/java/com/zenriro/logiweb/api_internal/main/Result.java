/*
 * Holds the single return value of a SOAP call in slot 0 and fills it by parsing a full response.
 * fromXML walks the XML declaration, Envelope, an optional Header and Body. A Fault becomes
 * SOAPServerFaultException. For an element ending in Response, the xsi:type or arrayType of its
 * return child selects the property type in slot 0, which then parses the value. Input that does
 * not begin with an XML declaration is condensed into a short text excerpt and thrown as
 * SOAPServerUnexpectedHTMLAnswerException.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;
import com.zenriro.logiweb.api_internal.soap.SOAPServerFaultException;
import com.zenriro.logiweb.api_internal.soap.SOAPServerUnexpectedHTMLAnswerException;

import java.lang.reflect.Array;
import java.util.Hashtable;

public class Result
    extends GenericParameter
{
	/**
	 * Read from the logiwebApi.httpDebug system property when the instance is built; when true,
	 * the raw response is printed to standard error.
	 */
	private boolean debug;
    
	public Result()
	{
		// A single slot that starts as an untyped Property with a null value and is replaced by a
		// typed property once the return type is known.
		super("Result", 1);
		setProperty(0, "Result", null);
		debug = "true".equalsIgnoreCase(System.getProperty("logiwebApi.httpDebug"));
	}
	
	public Object getResult()
	{
		return getPropertyValue(0);
	}
	
	public void setResult(Object o)
	{
		// Replaces the value but keeps the property type currently in slot 0.
		changeProperty(0, o);
	}
	
	public void fromXML(Buffer xml, Hashtable classList)
	{
		if(debug)
			System.err.println("[API SOAP DEBUG]: SOAP: \""+xml.toString());
		xml.skipWhiteSpace();	
		Buffer.QName entry;
		// A read failure is treated like a missing XML declaration and falls through to the error
		// report below.
		try
		{
			entry = xml.readElementName();
		}
		catch(RuntimeException exception)
		{
			entry = null;
		}
		// Only input that begins with an XML declaration is parsed as SOAP; anything else, such as
		// an HTML page, goes to the else branch.
		if(entry != null && entry.localName.startsWith("?xml"))
		{
			xml.skipToEndOfTag();
			xml.skipWhiteSpace();
			entry = xml.readElementName();
			// Only local names are compared, so any namespace prefix is accepted.
			if(entry.localName.equals("Envelope"))
			{
				xml.skipToEndOfTag();
				xml.skipWhiteSpace();

				entry = xml.readElementName();

				if(entry.localName.equals("Header"))
				{
					// A non-empty Header is skipped whole, up to its closing tag.
					if(!xml.skipToEndOfTag())
						xml.skipAfter("Header>");
					xml.skipWhiteSpace();

					// read next entry
					entry = xml.readElementName();
				}

				if(entry.localName.equals("Body"))
				{
					xml.skipToEndOfTag();
					xml.skipWhiteSpace();	

					entry = xml.readElementName();				        		    
					if(entry.localName.equals("Fault"))
					{
						// Fehler lesen

						xml.skipToEndOfTag();

						// Scans the Fault's children for faultstring and skips the others;
						// reaching an end tag first means no description was sent.
						while(true)
						{
							xml.skipWhiteSpace();

							entry = xml.readElementName();

							if(entry.isEndTag)
								throw new RuntimeException("error parsing xml document: no error description found");
							if(entry.localName.equals("faultstring"))
							{
								xml.skipToEndOfTag();
								// The faultstring text is XML-decoded and becomes the exception
								// message.
								throw new SOAPServerFaultException(Buffer.decodeXML(xml.readContent()));
							}
							else
							{
								boolean ok = xml.skipToEndOfTag();

								if(!ok)
									xml.skipAfter(entry.localName+">");
							}
						}
					}
					else if(entry.localName.endsWith("Response")) // accept all responses
					{
						// A self-closing Response, or one that ends before any child, leaves the
						// result at its current value.
						if(xml.skipToEndOfTag())
                        {                            
                            return;
                        }
                        
						xml.skipWhiteSpace();
                
						entry = xml.readElementName();
                        
						if(entry.isEndTag)
                            return;
						if(entry.localName.equals("return"))
						{	
                            xml.storePos();
                            // Reads the value of the xsi:type attribute on the return element;
                            // only its local part is compared, and a trailing quote left by the
                            // reader is stripped. Example: xsi:type="xsd:int" gives int.
                            xml.skipAfter(":type=\"");
							Buffer.QName tempEntry = xml.readElementNameWithoutLT();

							if(tempEntry.localName.endsWith("\""))
								tempEntry.localName = tempEntry.localName.substring(0, tempEntry.localName.length()-1);
							if(tempEntry.localName.equals("Array"))
							{	
                                // found an _array
	                            xml.resetPos();
                                // For arrays the element type comes from arrayType, taking the
                                // text before '['; for example xsd:string[3] gives string. The
                                // buffer is rewound after this so that the chosen property can
                                // read the attributes itself.
                                xml.skipAfter(":arrayType=\"");
                                tempEntry = xml.readElementNameWithoutLT();
                                xml.resetPos();
                                
                                int i = tempEntry.localName.indexOf("[");
								if(i >= 0)
								{
                                    tempEntry.localName = tempEntry.localName.substring(0,i);
									if(tempEntry.localName.equals("int"))
									{
                                        setIntegerArrayProperty(0, "result", null);
                                    }
									else if(tempEntry.localName.equals("double"))
									{
                                        setDoubleArrayProperty(0, "result", null);
                                    }
									else if(tempEntry.localName.equals("string"))
									{
                                        setStringArrayProperty(0, "result", null);
                                    }
                                    else
                                    {
										// Any other element type needs a prototype registered as
										// instance_<type>; its class is turned into the matching
										// array class for the property.
										GenericParameter p = (GenericParameter)classList.get("instance_"+tempEntry.localName);
										if(p != null)
										{
                                            setGPArrayProperty(0, "result", null, Array.newInstance(p.getClass(), 0).getClass());
                                        }
                                        else
                                		{
											throw new RuntimeException("Can not retrieve " + tempEntry.localName);
                                		}
                                    }
                                    
                                    // A self-closing return element leaves the newly typed
                                    // property with a null value.
                                    if(xml.skipToEndOfTag())
                                        return; // an empty tag is a null array
                                    // Rewinds to just after the return element name, because array
                                    // properties read the start tag's attributes themselves.
                                    xml.resetPos();
                                    getProperty(0).fromXML(xml, classList);
                                    return;
                                }
                                else
								{
                                    throw new RuntimeException("error parsing xml document: invalid arrayType declaration");
                                }
                            }
                            else
                            {
                                if(tempEntry.localName.equals("int"))
								{
                                    setIntegerProperty(0, "result", null);
                                }
								else if(tempEntry.localName.equals("double"))
								{
                                    setDoubleProperty(0, "result", null);
                                }
								else if(tempEntry.localName.equals("string"))
								{
                                    setStringProperty(0, "result", null);
                                }
								else if(tempEntry.localName.equals("boolean"))
								{
                                    setBooleanProperty(0, "result", null);
                                }
								else if(tempEntry.localName.equals("base64"))
								{
                                    setByteArrayProperty(0, "result", null);
                                }
								else if(tempEntry.localName.equals("timeInstant"))
								{
                                    setDateProperty(0, "result", null);
                                }
                                else
                                {
									// Complex types are looked up first as a prototype under
									// instance_<type>, then as a class under class_<type>; a type
									// registered under neither aborts parsing.
									GenericParameter p = (GenericParameter)classList.get("instance_"+tempEntry.localName);
									if(p != null)
									{
                                        setGPProperty(0, "result", null, p.getClass());
                                    }
	                                else
	                        		{
										Class p2 = (Class)classList.get("class_"+tempEntry.localName);
										if(p2 != null)
										{
                                            setGPProperty(0, "result", null, p2);
                                        }
                                        else
                                		{
											throw new RuntimeException("Can not retrieve " + tempEntry.localName);
                                		}
                                    }
                                }
                                // For scalars the start tag is consumed here; a self-closing tag
                                // leaves the value null, otherwise the property parses from after
                                // the start tag.
                                if(xml.skipToEndOfTag())
                                {
                                    return;
                                }
                            }
                        
					        // Nothing is read after this, so the closing tags of return, Response,
					        // Body and Envelope are left in the buffer.
					        getProperty(0).fromXML(xml, classList);
                        
					        return;
                        }
						throw new RuntimeException("error parsing xml document: return required");
						
					}
					else
						throw new RuntimeException("error parsing xml document: response required");
				}
				else
					throw new RuntimeException("error parsing xml document: body required");
			}
			else
				throw new RuntimeException("error parsing xml document: envelope required");
		}
		else
		{
			// Builds a condensed text view of the unexpected answer for the exception message.
			String msg = xml.toString();
			
			// The excerpt stops once it passes 4096 characters or 120 lines, and "(...)" is
			// appended if input remains; whitespace wraps the line once it reaches 100 characters.
			final int maxLength = 4096;
			final int maxLines = 120;
			final int jumpLimit = 100;

			StringBuffer sb = new StringBuffer(msg.length());

			boolean isInTag = false;

			boolean isNewLine = true;
			int linesCount = 1;
			int counter = 0;

			// Drops tag contents, turns each '>' into a line break unless a line has just started,
			// and collapses runs of whitespace to one space. Example: "<html><body>Not
			// Found</body></html>" gives "Not Found" followed by one newline.
			for(int i = 0; i < msg.length(); i++)
			{
				boolean isWss = false;

				char c = msg.charAt(i);

				if(c == '<')
					isInTag = true;
				else if(c == '>')
				{
					isInTag = false;
					
					if(!isNewLine)
					{
						sb.append('\n');
						linesCount++;
					}

					isNewLine = true;
					counter = 0;
				}
				else
				{
					if(!isInTag)
					{
						isWss = Character.isWhitespace(c);
					
						if(!isWss)
						{
							sb.append(c);
							isNewLine = false;
							counter++;
						}
					}
				}

				if(isWss)
				{
					if(counter >= jumpLimit)
					{
						sb.append('\n');
						linesCount++;
						counter = 0;
					}
					else
					{
						if(!isNewLine)
						{
							sb.append(' ');
							counter++;
						}
					}
					isNewLine = true;
				}
				
				if(sb.length() > maxLength || linesCount > maxLines)
				{
					if(i+1 < msg.length())
					{
						if(!isNewLine)
							sb.append(" ");
	
						sb.append("(...)");
					}
					
					break;
				}
			}

			String errInfo = xml.getAdditionalErrorInfo();

			String ss;
            
			// A successful HTTP status with non-SOAP content points to a wrong address; otherwise
			// the buffer's error info is included, or "[unknown error]" if there is none.
			if(xml.isHTTPStatusOk())
			{
				ss = "INVALID DATA RECEIVED - CHECK THE CONNECTION ADDRESS";
			}
			else
			{
				ss = "SERVER/PROXY HTTP ERROR - CHECK THE CONNECTION ADDRESS.\n" + "Error was: ";
				ss += ((errInfo != null) ? (errInfo) : ("[unknown error]"));
			}
			
			if(sb.length() > 0)
			{
				ss += "\nDetails:\n";
				ss += sb.toString();
			}
			else
			{
				ss += "\n[no further details]";
			}
			
			throw new SOAPServerUnexpectedHTMLAnswerException(ss);
		}
	}           
}
