/*
 * Stand-in for ksoap2's SoapSerializationEnvelope: writes the outgoing SoapObject as a SOAP 1.1
 * envelope and reads the reply's body element back into nested SoapObjects.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Writes each property as bare text with no xsi type attributes, unlike ksoap2, which adds them by
 * default.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject request) {
        bodyOut = request;
    }

    public String write() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Body>");
        xml.append("<n0:").append(request.getName()).append(" xmlns:n0=\"").append(request.getNamespace()).append("\">");
        for (int i = 0; i < request.getPropertyCount(); i++) {
            Object value = request.getProperty(i);
            String name = request.getPropertyName(i);
            xml.append('<').append(name).append('>');
            xml.append(escape(value == null ? "" : String.valueOf(value)));
            xml.append("</").append(name).append('>');
        }
        xml.append("</n0:").append(request.getName()).append("></v:Body></v:Envelope>");
        return xml.toString();
    }

    public void parse(InputStream in) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(in);
            Element body = (Element) document.getElementsByTagNameNS(ENV, "Body").item(0);
            // A Fault body ends up here as a plain SoapObject, where ksoap2 would give a
            // SoapFault.
            bodyIn = read(firstElement(body));
        } catch (Exception e) {
            throw new IOException("unreadable SOAP reply", e);
        }
    }

    // an element with child elements becomes a SoapObject, one with only text its text; one with
    // neither an empty SoapObject, so that an empty list still reads as one
    private static Object read(Element element) {
        if (firstElement(element) == null && !element.getTextContent().isEmpty()) {
            // Text leaves come back as String, where ksoap2 gives SoapPrimitive.
            return element.getTextContent();
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                object.addProperty(child.getLocalName(), read((Element) child));
            }
        }
        return object;
    }

    private static Element firstElement(Element parent) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                return (Element) child;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
