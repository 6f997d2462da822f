/*
 * Sends one API call as a SOAP request: invoke wraps the parameters, written by toXML under prefix
 * ns1, in an element named after the method in namespace urn:<module>. It posts the envelope over
 * the factory's HTTP session and parses the answer into a Result with the factory's type settings.
 */
package com.zenriro.logiweb.api_internal.soap;

import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.Result;

/**
 * SOAP call of an API method: writes the envelope, posts it over the HTTP session and reads the result.
 */
public class SOAPMethod extends Method
{
    public static final String ENVELOPE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\""
        + " xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\""
        + " xmlns:xsi=\"http://www.w3.org/1999/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/1999/XMLSchema\">\n"
        + "<SOAP-ENV:Body>\n";
    public static final String ENVELOPE_END = "</SOAP-ENV:Body>\n</SOAP-ENV:Envelope>\n";
    public static final String ENCODING = " SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n";

    private String module;
    private SOAPMethodFactory factory;

    SOAPMethod(String module, String name, SOAPMethodFactory factory)
    {
        super(name);
        this.module = module;
        this.factory = factory;
    }

    public Result invoke() throws CallException
    {
        StringBuffer xml = new StringBuffer(ENVELOPE);
        // ENCODING supplies the encodingStyle attribute and closes the opening tag.
        xml.append("<ns1:").append(get_Name()).append(" xmlns:ns1=\"urn:").append(module).append("\"").append(ENCODING);
        try
        {
            toXML(xml, "ns1");
            xml.append("\n</ns1:").append(get_Name()).append(">\n").append(ENVELOPE_END);
            Result result = new Result();
            result.fromXML(factory.getHTTPSession().send("", xml.toString()), factory.getSettings());
            return result;
        }
        catch (SOAPServerFaultException e)
        {
            // the server refused the call: a user error
            CallException fault = new CallException(e.getMessage());
            // The fault string becomes the message; the original exception is not kept as cause.
            fault.setInternalError(false);
            throw fault;
        }
        catch (CallException e)
        {
            // A CallException passes through unchanged instead of being rewrapped by the catch
            // below.
            throw e;
        }
        catch (Exception e)
        {
            // Any other failure is wrapped with the call name, e.g. "Api.login: " followed by the
            // exception.
            throw new CallException(module + "." + get_Name() + ": " + e, e);
        }
    }
}
