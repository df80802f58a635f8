package com.BradeNex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.TextView;

import com.BradeNex.common.session.UserSession;
import com.BradeNex.common.soap_parsing.SoapParser;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Starts the API server stand-in once, points SoapParser at it, and waits for AsyncTasks. */
public class TestServer {
    public static ApiServer server;
    private static int port;

    public static ApiServer start() throws Exception {
        if (server == null) {
            server = new ApiServer(ApiServer.DATA_FILE);
            port = server.start(0);
        }
        // each Robolectric sandbox has its own server, so the setting follows the one in use
        System.setProperty(SoapParser.BASE_URL_SETTING, "http://127.0.0.1:" + port);
        return server;
    }

    /**
     * Points the app at another server, which answers every method with that result's content
     * (e.g. a failure code), or fails every request with HTTP 500 for a null result.
     */
    public static void answer(String result) throws IOException {
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String method = path.substring(path.lastIndexOf('/') + 1);
            byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + method
                    + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + result + "</" + method
                    + "Result></" + method + "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(result == null ? 500 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        other.start();
        System.setProperty(SoapParser.BASE_URL_SETTING, "http://127.0.0.1:" + other.getAddress().getPort());
    }

    /** Starts the server and stores a signed-in user, as the sign-in screen does. */
    public static void signIn(String userId) throws Exception {
        start();
        new UserSession(RuntimeEnvironment.getApplication()).createUserSession(userId);
    }

    /** Runs the main looper until the condition holds, while background tasks run on their threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    /** Waits until no progress dialog shows, i.e. the screen's request has been answered. */
    public static void waitForRequest() throws InterruptedException {
        waitUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return !(latest instanceof ProgressDialog && latest.isShowing());
        });
    }

    public static String snackbarText(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    public static Dialog latestAlert() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the latest alert's positive button and lets its handler run. */
    public static void confirm() throws InterruptedException {
        latestAlert().findViewById(android.R.id.button1).performClick();
        waitUntil(() -> true);
    }

    public static String alertMessage() {
        return ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString();
    }
}
