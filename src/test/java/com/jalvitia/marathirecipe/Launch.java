/*
 * Test helper with two parts. The first is one in-process HTTP server, started lazily on a free
 * port, that answers every request with the status and body most recently given to serve and
 * records the posted form. The second follows the app from screen to screen: splash starts the
 * launcher activity, await advances the main looper until the splash has acted, and open starts
 * whatever activity a screen asked for last. status, body and posted are volatile because the
 * server's handler thread reads and writes them while the test thread sets them.
 */
package com.jalvitia.marathirecipe;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android does and follows it from screen to screen; serves the update API's answer. */
public class Launch {
    private static HttpServer server;
    private static volatile int status;
    private static volatile String body;
    /** The form body of the last request the update API got, or null. */
    public static volatile String posted;

    /** The update API answers every request with this status and body. */
    public static void serve(int status, String body) throws Exception {
        if (server == null) {
            // Port 0 lets the OS pick a free port, which is read back below to build the URL.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                // The whole body is stored on every request, so posted always holds the last
                // request's body.
                posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                byte[] out = Launch.body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                // The length is the UTF-8 byte count, not the character count; Marathi text takes
                // three bytes per character.
                exchange.sendResponseHeaders(Launch.status, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            });
            server.start();
        }
        // The URL is set again on every call because the server's port can differ between runs.
        // posted is cleared so a test can tell whether the splash sent a request at all.
        Utils.updateAndMoreAppAPI = "http://127.0.0.1:" + server.getAddress().getPort() + "/update";
        Launch.status = status;
        Launch.body = body;
        posted = null;
    }

    /**
     * All values are quoted as JSON strings. bannerads is spliced in raw, so callers pass
     * comma-separated objects, or "" for an empty array. The update url is fixed.
     */
    public static String answer(String versionCode, String hardUpdate, String bannerads) {
        return "{\"flag\":\"true\",\"message\":\"OK\",\"data\":{\"version_code\":\"" + versionCode
                + "\",\"hard_update\":\"" + hardUpdate + "\",\"url\":\"market://details?id=new\",\"bannerads\":["
                + bannerads + "]}}";
    }

    /** Starts the launcher activity with the intent Android gives it. */
    public static Activity splash() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Runs the main looper, 2 s of its clock at a time, until the splash opened a screen or showed a dialog. */
    public static void await(Activity splash) throws InterruptedException {
        // At most 200 rounds: up to 10 s of real sleep and 400 s of looper clock. The real sleep
        // gives the HTTP exchange, which runs on other threads, wall time to finish.
        for (int i = 0; i < 200 && shadowOf(splash).peekNextStartedActivity() == null
                && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    /** The home screen, reached from the launcher. */
    public static Activity home() throws Exception {
        Activity splash = splash();
        await(splash);
        return open(splash);
    }

    /** Starts the activity that the given one asked to start last, with its intent. */
    public static Activity open(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and makes the activity visible, as a real
        // launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
