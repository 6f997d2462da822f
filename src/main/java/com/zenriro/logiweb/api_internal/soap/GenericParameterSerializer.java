/*
 * Serializer and deserializer for GenericParameter objects under Apache SOAP. marshall writes an
 * element named by the context and gives it an xsi:type made of a fixed namespace and the
 * parameter's name. It then hands each property to the mapping registry as an RPC Parameter.
 * unmarshall finds a class from the SOAP type's local name and creates it with its no-argument
 * constructor. It then copies each child element's value into the property of the same name.
 */
package com.zenriro.logiweb.api_internal.soap;

import com.zenriro.logiweb.api_internal.main.GenericParameter;
import com.zenriro.logiweb.api_internal.main.Property;

import java.io.IOException;
import java.io.Writer;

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

public class GenericParameterSerializer implements Serializer, Deserializer {

  public GenericParameterSerializer() {
  }

  public void marshall(String encodingStyleURI,
                       Class javaType, Object src,
                       Object context,
                       Writer sink, NSStack nsStack,
                       XMLJavaMappingRegistry xjmr,
                       SOAPContext ctx) throws IllegalArgumentException, IOException {
    try {



    GenericParameter parameter = (GenericParameter)src;
    // Push a new namespace scope.
    nsStack.pushScope();
    // The type's local part is the parameter's name, so the written xsi:type is prefix:name under
    // this namespace.
    QName qName = new QName("com.gt.logistic",parameter.get_Name());
    // Start marshalling.
    sink.write('<' + context.toString());

    // Write the xsi:type attribute for the parameter type
    String xsi   = nsStack.getPrefixFromURI("http://www.w3.org/2001/XMLSchema-instance",sink);
    // getPrefixFromURI is given the sink so it can declare a namespace not yet in scope; these
    // calls therefore come after '<' and the element name are written.
    String prefix = nsStack.getPrefixFromURI(qName.getNamespaceURI(),sink);
    sink.write(' '+xsi+':'+"type"+'=' + '"'+ prefix +
                       ':'+qName.getLocalPart()+'"');
    sink.write('>');

    sink.write(StringUtils.lineSeparator);
    for (int i = 0; i < parameter.getCount(); i++) {
      Property prop = parameter.getProperty(i);
      // Each property becomes a Parameter with its name, type and value and no encoding style, and
      // is written on its own line.
      xjmr.marshall(encodingStyleURI, Parameter.class,
                    new Parameter(prop.get_Name(), prop.get_Type(),
                                  prop.get_Value(), null),
                    context, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }
    sink.write("</" + context.toString() + ">");
    sink.write(StringUtils.lineSeparator);
    // Restore original namespace scope.
    nsStack.popScope();

    }
    catch (Exception e) {
      // Any failure here, including an IOException from the writer, is reported as an
      // IllegalArgumentException.
      throw new IllegalArgumentException("error serializing method:" + e);
    }
  }

  public Bean unmarshall(String encodingStyleURI, QName typeQName,
                         Node src, XMLJavaMappingRegistry xjmr,
                         SOAPContext ctx) throws IllegalArgumentException {

    Element e1 = DOMUtils.getFirstChildElement((Element)src);
    Object javaObj = null;
    Class retClass = null;
    try {
      try {
        // For a type whose local part is Foo, the class FooImpl in the impl package is tried
        // first, then Foo in the api package.
        retClass = java.lang.Class.forName("com.gt.logistic.api.impl."+typeQName.getLocalPart() +
                                       "Impl");
      } catch (Exception ex) {
          retClass = java.lang.Class.forName("com.gt.logistic.api."+typeQName.getLocalPart());
      }

      // A class that is not a GenericParameter fails this cast and is reported the same way as a
      // missing class.
      javaObj = (GenericParameter)retClass.newInstance();
    }
    catch(Exception e) {
      e.printStackTrace();
      throw new IllegalArgumentException("can not instantiate class "+typeQName.getLocalPart());
    }
    // pass state to Java object
    for (; e1 != null; e1 = DOMUtils.getNextSiblingElement(e1)) {

      Parameter wrapper =
          (Parameter) xjmr.unmarshall(encodingStyleURI,
                                      RPCConstants.Q_ELEM_PARAMETER, e1, ctx).
          value;
      // Child elements whose names match no property are skipped.
      Property prop = ( (GenericParameter) javaObj).getProperty(wrapper.getName());
      if (prop != null) {
        prop.set_Value(wrapper.getValue());
      }
    }
    // The Bean pairs the resolved class with the filled-in object.
    return new Bean(retClass, javaObj);
  }

}
