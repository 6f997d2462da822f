/*
 * Serializes and deserializes GenericParameter objects, which are bags of named, typed properties,
 * for Apache SOAP. marshall writes one element whose type attribute names the parameter in the
 * "com.gt.logistic" namespace, then writes each non-empty property as a nested Parameter through
 * the mapping registry. unmarshall reverses this. It clones a prototype found in the settings
 * table under "instance_" plus the XML type's local name, or instantiates the registry's class,
 * then fills properties by name from each child element. Both directions depend on the same
 * namespace and property names.
 */
package com.zenriro.logiweb.api_internal.soap;

import com.zenriro.logiweb.api_internal.main.GenericParameter;
import com.zenriro.logiweb.api_internal.main.Property;

import java.io.IOException;
import java.io.Writer;
import java.util.Hashtable;

import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StrongGenericParameterSerializer implements Serializer, Deserializer
{ 
	/**
	 * Supplied by the caller and read only in unmarshall; entries under "instance_<localPart>"
	 * must be clonable GenericParameter prototypes.
	 */
	private Hashtable settings;
		
	public StrongGenericParameterSerializer(Hashtable settings)
	{
		this.settings = settings; 
	}
	 
	//serialization
	public void marshall(String inScopeEncStyle, Class javaType, Object src, Object context, Writer sink, 
	                     NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
			throws IllegalArgumentException, IOException 
	{
		String nsprefix,prefix;
		
		try 
		{
			GenericParameter param = (GenericParameter)src;
			// Pushing a scope lets popScope drop the prefixes declared while this element is
			// written.
			nsStack.pushScope();
			QName instanceType = new QName("com.gt.logistic",param.get_Name());		
				
			// context supplies the element name; the tag stays open so getPrefixFromURI can write
			// namespace declarations as attributes before the closing '>'.
			sink.write('<' + context.toString());
			nsprefix=nsStack.getPrefixFromURI("http://www.w3.org/2001/XMLSchema-instance", sink);
			prefix  =nsStack.getPrefixFromURI(instanceType.getNamespaceURI(),sink);
			// For a parameter named Order this writes type="p:Order" under the instance-schema
			// prefix, with p bound to com.gt.logistic by the stack.
			sink.write(' '+nsprefix+':'+"type"+"=\""+prefix+':'+instanceType.getLocalPart()+'"');
			sink.write('>');
			sink.write(StringUtils.lineSeparator);
			for(int i=0;i<param.getCount();i++)
			{
				Property prop = param.getProperty(i); 
				// Null values and empty String values are skipped, so when read back these
				// properties keep the prototype's values.
				if(prop.get_Value()==null || (prop.get_Type()==String.class && prop.get_Value().equals("")))
				{
					continue;
				}
				// Each property goes through the registry's Parameter serializer, which picks the
				// value's encoding from the property's Java type.
				javaType =  Parameter.class;
				xjmr.marshall(inScopeEncStyle, javaType,
					new Parameter(prop.get_Name(), prop.get_Type(), prop.get_Value(), null),
							  context, sink, nsStack, ctx);	
				sink.write(StringUtils.lineSeparator);
			}
			sink.write("</"+context.toString()+">");
			sink.write(StringUtils.lineSeparator);
				
			nsStack.popScope();
		}
		catch(Exception e){
			e.printStackTrace();
			// Any failure, including a src that is not a GenericParameter, reaches callers as
			// IllegalArgumentException.
			throw new IllegalArgumentException("error serializing method:"+e);
		}
	}
	 
	//deserialization
	public Bean unmarshall(String inScopeEncStyle, QName xmlType, Node source, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
			throws IllegalArgumentException 
	{
		Class  retClass = null;
		GenericParameter obj = null;
		// Null when there are no child elements; the loop then does nothing and the fresh object
		// is returned as is.
		Element currentElement = DOMUtils.getFirstChildElement((Element) source);
		
		try 
		{
		   GenericParameter type=(GenericParameter)
									settings.get("instance_"+xmlType.getLocalPart());	
			
		   // The prototype is used only when the namespace starts with "com.gt.logistic" and a
		   // prototype exists; otherwise the registry's class is created through its no-argument
		   // constructor.
		   if(xmlType.getNamespaceURI().startsWith("com.gt.logistic") && type!=null)
		   { 
			 obj = (GenericParameter)type.clone();
		   }
		   else
		   {
			retClass = xjmr.queryJavaType(xmlType,inScopeEncStyle);
		    obj = (GenericParameter)retClass.newInstance();
		   }
		}
		catch(Exception e){
			e.printStackTrace();
			throw new IllegalArgumentException("can not instantiate class "+
											   xmlType.getLocalPart());
		}

		while (currentElement != null) 
		{
			Parameter param = (Parameter) 
				xjmr.unmarshall
					(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, currentElement, ctx).value;

			// An unknown name aborts the whole read; a repeated name overwrites the value, so the
			// last one wins.
			Property prop = obj.getProperty(param.getName());
			if(prop==null){
				throw new IllegalArgumentException("wrong property "+
										param.getName()+" found while deserializing "+xmlType);
			}
			prop.set_Value(param.getValue());
			currentElement = DOMUtils.getNextSiblingElement(currentElement);
				
		}
		// retClass is still null when the object came from a prototype.
		return new Bean(retClass, obj);
	}
}
