/*
 * Stand-in for ksoap2's SoapEnvelope (ksoap2-android is not served by the registries here): only
 * the SOAP 1.1 version constant and the request and response bodies that SoapParser uses.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
    }
}
