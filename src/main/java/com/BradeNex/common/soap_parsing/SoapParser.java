/*
 * Each public method pairs the server's fixed parameter names with its arguments and hands them to
 * call, which builds the request, optionally redirects the URL, sends it and returns the response
 * body, or null on failure.
 */
package com.BradeNex.common.soap_parsing;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.net.URL;

/**
 * Sends one SOAP 1.1 request for a method of the app's server and returns the response element,
 * whose property <methodName>Result holds responseCode, responseString and the method's own
 * fields; null when the request fails.
 */
public class SoapParser {

    /**
     * Used both as the request element's namespace and, joined with the method name, as the
     * SOAPAction value.
     */
    private static final String NAMESPACE = "http://tempuri.org/";

    /**
     * System property that points every request at another scheme, host and port, keeping the
     * URL's path, e.g. -Dsoap.base.url=http://127.0.0.1:8089. Unset, the given URLs are used.
     */
    public static final String BASE_URL_SETTING = "soap.base.url";

    public static SoapObject getLoginResponse(String url, String methodName, String userName, String password) {
        return call(url, methodName, "userName", userName, "password", password);
    }

    public static SoapObject AddSurveyName(String url, String methodName, String userId, String question1,
                                           String answer1, String question2, String answer2) {
        return call(url, methodName, "userId", userId, "question1", question1, "answer1", answer1,
                "question2", question2, "answer2", answer2);
    }

    public static SoapObject getSoapResponse(String url, String methodName) {
        return call(url, methodName);
    }

    public static SoapObject getProducts(String url, String methodName, int brandId) {
        return call(url, methodName, "brandId", brandId);
    }

    public static SoapObject getSourceName(String url, String methodName, int productId) {
        return call(url, methodName, "productId", productId);
    }

    public static SoapObject getSourceMessage(String url, String methodName, int sourceId) {
        return call(url, methodName, "sourceId", sourceId);
    }

    public static SoapObject getReceipentId(String url, String methodName, String name, String email,
                                            String phone, int userId, int sourceId) {
        return call(url, methodName, "name", name, "email", email, "phone", phone, "userId", userId,
                "sourceId", sourceId);
    }

    public static SoapObject getMessages(String url, String methodName, int userId) {
        return call(url, methodName, "userId", userId);
    }

    // namesAndValues: parameter name, value, name, value, ...
    private static SoapObject call(String url, String methodName, Object... namesAndValues) {
        SoapObject request = new SoapObject(NAMESPACE, methodName);
        // Steps by two; an odd count reads past the end and throws before the try, as does a
        // non-String at an even index, so those errors reach the caller instead of becoming null.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            request.addProperty((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        try {
            String base = System.getProperty(BASE_URL_SETTING);
            if (base != null && !base.isEmpty()) {
                // Only the path and query of the given URL are kept; trailing slashes on the base
                // are stripped so the path's leading slash is not doubled, and a malformed given
                // URL throws here and is caught like any other failure.
                url = base.replaceAll("/+$", "") + new URL(url).getFile();
            }
            // Blocking network call that waits for the whole reply before bodyIn is read.
            new HttpTransportSE(url).call(NAMESPACE + methodName, envelope);
            return (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            // Every failure, from the network, the parse or a body that is not a SoapObject, ends
            // here and reaches callers only as null.
            e.printStackTrace();
            return null;
        }
    }
}
