/*
 * Robolectric tests for the launcher activity Screen1. Each test starts a loopback HTTP server and
 * sets it as the JVM's HTTP proxy, so the app's version request reaches the test. It then launches
 * the activity through the package's launch intent and pumps the main looper until the request,
 * dialog or toast appears. Finally it checks the menu buttons, the update dialog or the intents
 * that clicks start. The server, the proxy properties and the requested list are shared state that
 * stopServer resets after each test.
 */
package io.zaldatec.ahwaztop27.hajipourtechnicalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Screen1Test {
    /**
     * Stays null until serveVersion runs, which is why stopServer checks it.
     */
    private HttpServer server;
    /**
     * Records each request URI the server receives; the default launch condition waits for its
     * first entry.
     */
    private final List<String> requested = new ArrayList<>();

    // Web1 reaches "the internet" through this machine: a local server that answers every GET with the version.
    private void serveVersion(String version) throws IOException {
        // Port 0 lets the system choose a free port, and backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().toString());
            byte[] body = version.getBytes(StandardCharsets.UTF_8);
            // The declared length matches the body exactly; for example, "2" sends one byte.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        proxyTo(server.getAddress().getPort());
    }

    /**
     * These standard properties route plain http connections through the proxy; https requests do
     * not use them.
     */
    private static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        // Cleared so a later test does not inherit a proxy pointing at a stopped port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    // Starts the app as Android does, from the manifest's launcher entry, and runs the UI thread until Web1's
    // answer has been taken.
    private Screen1 launch(BooleanSupplier answered) throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("io.zaldatec.ahwaztop27.hajipourtechnicalservices");
        // Resolves the class named by the manifest's launcher entry, so the cast on the next line
        // fails if that entry is not Screen1.
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Screen1 started = (Screen1) Robolectric.buildActivity(screen, launcher).setup().get();
        // Polls at most 400 times at 25 ms, about ten seconds. Each pass idles the main looper so
        // results posted from background threads can run.
        for (int i = 0; i < 400 && !answered.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more pause and idle lets work that follows the observed signal settle, such as
        // handling the response after the server has only seen the request.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    private Screen1 launch() throws Exception {
        return launch(() -> !requested.isEmpty());
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void choose(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the content root's first child is a ViewGroup whose children are the seven buttons
     * in menu order, indexed 0 to 6.
     */
    private static Button button(Screen1 screen, int index) {
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return (Button) layout.getChildAt(index);
    }

    @Test
    public void startShowsTheMenuAndOffersANewVersionForDownload() throws Exception {
        serveVersion("2");
        Screen1 screen = launch(() -> dialog() != null);
        assertEquals("خدمات فنی حاجی پور", screen.getTitle().toString());
        String[] texts = {"نوبت دهی", "درباره ما", "تماس با ما", "اینستاگرام", "تلگرام", "وب سایت", "خروج"};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], button(screen, i).getText().toString());
        }
        // Exactly one request, to the version URL.
        assertEquals(List.of("http://example.com/exampleapp/version.txt"), requested);

        assertEquals("نسخه جدید برنامه منتشر شده است", shadowOf(dialog()).getMessage().toString());
        assertEquals("دریافت", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("بعدا", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        choose(DialogInterface.BUTTON_POSITIVE);
        Intent download = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.com/exampleapp/exampleapp.apk", download.getDataString());
    }

    @Test
    public void laterStartsNothing() throws Exception {
        serveVersion("2");
        Screen1 screen = launch(() -> dialog() != null);
        choose(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void noDialogWhenUpToDateOrWithoutTheServer() throws Exception {
        serveVersion("1");
        launch();
        assertEquals(1, requested.size());
        assertNull(dialog());

        // Binding and then closing a socket yields a port with nothing listening, so the next
        // request fails to connect. The first server keeps running but is no longer the proxy.
        try (ServerSocket closed = new ServerSocket(0)) {
            proxyTo(closed.getLocalPort());
        }
        // With no reply, the test waits for the error toast instead.
        Screen1 offline = launch(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Unable to get a response with the specified URL: http://example.com/exampleapp/version.txt",
                ShadowToast.getTextOfLatestToast());
        assertFalse(offline.isFinishing());
        assertNull(dialog());
    }

    @Test
    public void menuButtonsOpenTheOtherScreens() throws Exception {
        serveVersion("1");
        Screen1 screen = launch();
        button(screen, 0).performClick();
        // getNextStartedActivity takes the intent off the queue, so each call returns the intent
        // started by the click just before it.
        Intent booking = shadowOf(screen).getNextStartedActivity();
        button(screen, 1).performClick();
        Intent about = shadowOf(screen).getNextStartedActivity();
        assertOpens(booking, Screen3.class, "نوبت دهی");
        assertOpens(about, Screen2.class, "درباره ما");
    }

    private static void assertOpens(Intent intent, Class<? extends Activity> screen, String title) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds the target activity from the intent to check that it really opens with that
        // title.
        assertEquals(title, Robolectric.buildActivity(screen, intent).setup().get().getTitle().toString());
    }

    @Test
    public void contactButtonsViewTheirAddresses() throws Exception {
        serveVersion("1");
        Screen1 screen = launch();
        String[] addresses = {"tel:+00000000000", "https://instagram.com/exampleuser", "https://t.me/exampleuser", "https://example.com"};
        for (int i = 0; i < addresses.length; i++) {
            // Buttons 2 to 5 are the contact entries, in the same order as the addresses.
            button(screen, 2 + i).performClick();
            Intent view = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(addresses[i], view.getDataString());
        }
    }

    @Test
    public void exitClosesTheApp() throws Exception {
        serveVersion("1");
        Screen1 screen = launch();
        button(screen, 6).performClick();
        assertTrue(screen.isFinishing());
    }
}
