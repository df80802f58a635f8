/*
 * Stand-in for the app's SOAP API server, which can't be reached from here. A small JDK-only HTTP
 * server on 127.0.0.1 that answers the eight methods the app calls, at any path ending in the
 * method's name, computing each answer from the request and the rows of a data file (data.txt
 * beside this file). Start it with
 *   java -cp target/classes apiserver.ApiServer <port> [data file]
 * and point the app at it with -Dsoap.base.url=http://127.0.0.1:<port>.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Answers SOAP calls from the rows of a pipe-separated data file, read once in the constructor
 * with blank and '#' lines skipped and field 0 naming each row's kind. Each request goes through
 * handle, which is synchronized so the id counter and the recorded survey and recipient lists
 * change one request at a time: the method is the path's last segment, the parameters are the
 * child elements of the SOAP body's method element, an unparseable body gets 400 and an unknown
 * method gets 404. Known methods check the ids they receive against the rows, then build the
 * result from ok or fail plus escaped leaf and list elements, wrapped in a SOAP envelope sent with
 * 200 even when responseCode is 0. Sign-in compares the sent password with the SHA-256 hex of the
 * stored one, so a client must send the hash. stop needs start to have run first.
 */
public class ApiServer {
    public static final String DATA_FILE = "stubs/apiserver/data.txt";

    private final List<String[]> rows = new ArrayList<>();
    private HttpServer server;
    private int nextRecipientId = 1001;

    // what the app has sent: recorded surveys and recipients, as the request's parameters
    public final List<Map<String, String>> surveys = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    public final List<Map<String, String>> recipients = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public ApiServer(String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\\|", -1));
            }
        }
    }

    /** Starts on 127.0.0.1 at the port (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new ApiServer(args.length > 1 ? args[1] : DATA_FILE).start(Integer.parseInt(args[0]));
        System.out.println("API server stand-in on http://127.0.0.1:" + port);
    }

    // the rows of one kind whose field 1 is key (or all of them, for a null key)
    private List<String[]> rows(String kind, String key) {
        List<String[]> found = new ArrayList<>();
        for (String[] row : rows) {
            if (row[0].equals(kind) && (key == null || row[1].equals(key))) {
                found.add(row);
            }
        }
        return found;
    }

    // the row of that kind whose id (at idField) is id, or null
    private String[] row(String kind, int idField, String id) {
        for (String[] row : rows(kind, null)) {
            if (row[idField].equals(id)) {
                return row;
            }
        }
        return null;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> p;
        try {
            p = parameters(exchange);
        } catch (Exception e) {
            reply(exchange, 400, "bad request: " + e);
            return;
        }
        StringBuilder r = new StringBuilder();
        switch (method) {
            case "getUsersId": {
                String[] user = null;
                for (String[] u : rows("user", null)) {
                    if (u[2].equals(p.get("userName")) && sha256(u[3]).equals(p.get("password"))) {
                        user = u;
                    }
                }
                if (user == null) {
                    fail(r, "Invalid user name or password.");
                } else {
                    ok(r).append(leaf("usersId", user[1]));
                }
                break;
            }
            case "recordSurveyQandA":
                if (row("user", 1, p.get("userId")) == null) {
                    fail(r, "Unknown user.");
                } else {
                    surveys.add(p);
                    ok(r);
                }
                break;
            case "getBrandNames":
                ok(r).append(list("listOfBrands", "Brand", rows("brand", null), 1, 2, 3, "imgUrl"));
                break;
            case "getProductNames":
                if (row("brand", 1, p.get("brandId")) == null) {
                    fail(r, "Unknown brand.");
                } else {
                    ok(r).append(leaf("brandID", p.get("brandId")))
                            .append(list("listOfProducts", "Product", rows("product", p.get("brandId")), 2, 3, 4, "imgUrl"));
                }
                break;
            case "getSourceNames":
                if (row("product", 2, p.get("productId")) == null) {
                    fail(r, "Unknown product.");
                } else {
                    ok(r).append(list("listOfSources", "Source", rows("source", p.get("productId")), 2, 3, 4, "appImgUrl"));
                }
                break;
            case "getSourceMessages": {
                String[] source = row("source", 2, p.get("sourceId"));
                if (source == null) {
                    fail(r, "Unknown source.");
                } else {
                    ok(r).append(leaf("sourceID", source[2])).append(leaf("smsMessage", source[5]))
                            .append(leaf("emailSubject", source[6])).append(leaf("emailBody", source[7]))
                            .append(leaf("previewUrl", source[8]));
                }
                break;
            }
            case "getRecipientID":
                if (row("user", 1, p.get("userId")) == null || row("source", 2, p.get("sourceId")) == null) {
                    fail(r, "Unknown user or source.");
                } else {
                    p.put("recipientId", String.valueOf(nextRecipientId++));
                    recipients.add(p);
                    ok(r).append(leaf("recipientId", p.get("recipientId")));
                }
                break;
            case "getUsersMessages":
                if (row("user", 1, p.get("userId")) == null) {
                    fail(r, "Unknown user.");
                } else {
                    ok(r).append("<listOfMessages>");
                    for (String[] n : rows("notification", p.get("userId"))) {
                        r.append("<Message>").append(leaf("id", n[2])).append(leaf("createdDate", n[3]))
                                .append(leaf("message", n[4])).append("</Message>");
                    }
                    r.append("</listOfMessages>");
                }
                break;
            default:
                reply(exchange, 404, "no method " + method);
                return;
        }
        reply(exchange, 200, "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + r
                + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>");
    }

    // the child elements of the request's method element, by name
    private static Map<String, String> parameters(HttpExchange exchange) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element body = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
                .getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
        Map<String, String> parameters = new HashMap<>();
        for (Node method = body.getFirstChild(); method != null; method = method.getNextSibling()) {
            for (Node p = method.getFirstChild(); p != null; p = p.getNextSibling()) {
                if (p instanceof Element) {
                    parameters.put(p.getLocalName(), p.getTextContent());
                }
            }
        }
        return parameters;
    }

    private static StringBuilder ok(StringBuilder r) {
        return r.append(leaf("responseCode", "1")).append(leaf("responseString", "Success"));
    }

    private static void fail(StringBuilder r, String message) {
        r.append(leaf("responseCode", "0")).append(leaf("responseString", message));
    }

    private static String list(String name, String item, List<String[]> rows, int id, int itemName, int imgUrl,
                               String imgTag) {
        StringBuilder xml = new StringBuilder("<" + name + ">");
        for (int i = 0; i < rows.size(); i++) {
            String[] row = rows.get(i);
            xml.append("<").append(item).append(">").append(leaf("id", row[id])).append(leaf("name", row[itemName]))
                    .append(leaf("displayOrder", String.valueOf(i + 1))).append(leaf(imgTag, row[imgUrl]))
                    .append("</").append(item).append(">");
        }
        return xml.append("</").append(name).append(">").toString();
    }

    private static String leaf(String name, String value) {
        return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
