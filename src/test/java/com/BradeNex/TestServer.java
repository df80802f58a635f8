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

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
