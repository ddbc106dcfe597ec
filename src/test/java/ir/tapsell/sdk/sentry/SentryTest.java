/*
 * Tests the Sentry reporting code against a local server that takes one HTTP request. setUp posts
 * a battery broadcast, starts a thread that reads one request's head and body and answers 200, and
 * points the DSN at that server. Each test reads at most the one request that the FutureTask
 * returns. tearDown puts back the default crash handler, the proxy selector and the DSN, and
 * closes the server.
 */
package ir.tapsell.sdk.sentry;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import ir.tapsell.sdk.utils.SdkConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class SentryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A shared singleton, so every test works on the same manager.
     */
    private final SentryManager manager = SentryManager.getInstance();
    /**
     * Saved because the tests replace the default handler and proxy selector and tearDown has to
     * restore them.
     */
    private final Thread.UncaughtExceptionHandler savedHandler = Thread.getDefaultUncaughtExceptionHandler();
    private final ProxySelector savedProxy = ProxySelector.getDefault();
    private ServerSocket server;
    // The one request the local server takes: its head, then its body.
    private FutureTask<String> request;

    @Before
    public void setUp() throws Exception {
        // Level 45 of scale 50 is 90 percent, the battery_level the first test expects.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        // Port 0 takes any free port, bound only to the loopback address.
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // accept gives up after 10 seconds rather than blocking the thread forever when nothing is
        // sent.
        server.setSoTimeout(10000);
        request = new FutureTask<>(() -> {
            try (Socket socket = server.accept()) {
                socket.setSoTimeout(10000);
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF_8));
                StringBuilder text = new StringBuilder();
                int length = 0;
                // readLine drops the CRLF, so head lines are kept joined by '\n'; the auth check
                // below relies on that.
                for (String line; !(line = in.readLine()).isEmpty(); text.append(line).append('\n')) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        // 15 is the length of "content-length:", so the rest is the number.
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                char[] body = new char[length];
                // read may return fewer chars than asked, so it loops until length chars are in.
                for (int n = 0; n < length; n += in.read(body, n, length - n)) { }
                // An empty 200 reply with Content-Length 0 lets the client finish without waiting
                // for a body.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes(UTF_8));
                return text.append(body).toString();
            }
        });
        // A thread of its own, so accept does not block the test that triggers the request.
        new Thread(request).start();
        // The https key in the fragment makes the header; the store address is the local server.
        SdkConfig.getInstance().setSentryDsn("http://127.0.0.1:" + server.getLocalPort()
                + "/api/1/store/#https://abc123@sentry.example.com/api/1/store/");
    }

    @After
    public void tearDown() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
        ProxySelector.setDefault(savedProxy);
        SdkConfig.getInstance().setSentryDsn(null);
        server.close();
    }

    /**
     * The body is taken from the first '{', which holds only while no head line contains one.
     */
    private static JSONObject body(String request) throws Exception {
        return new JSONObject(request.substring(request.indexOf('{')));
    }

    /**
     * Built in its own method so the exception's top frame has the function name "cause", as the
     * first test checks.
     */
    private static Exception cause() {
        return new IllegalStateException("inner");
    }

    /**
     * One made-up frame whose class is topClass lets a test choose whether the crash comes from
     * app or SDK code.
     */
    private static Exception crash(String topClass, String message) {
        Exception e = new IllegalArgumentException(message);
        e.setStackTrace(new StackTraceElement[] {new StackTraceElement(topClass, "run", "X.java", 7)});
        return e;
    }

    @Test
    public void reportsExceptionsByTheirCauseAndMessagesWithoutException() throws Exception {
        // The event must describe the cause, not the outer exception: type IllegalStateException,
        // value "inner".
        JSONObject event = new JSONObject(new SentryReporter()
                .captureException(context, new RuntimeException("outer", cause()), Severity.ERROR).toString());
        JSONObject exception = event.getJSONObject("exception").getJSONArray("values").getJSONObject(0);
        assertEquals("java.lang.IllegalStateException", exception.getString("type"));
        assertEquals("inner", exception.getString("value"));
        assertEquals("inner", event.getJSONObject("message").getString("message"));
        assertEquals("cause", exception.getJSONObject("stacktrace").getJSONArray("frames")
                .getJSONObject(0).getString("function"));
        JSONObject contexts = event.getJSONObject("contexts");
        assertEquals(90, contexts.getJSONObject("device").getDouble("battery_level"), 0);
        assertTrue(contexts.has("app") && contexts.has("os") && contexts.has("tapsell") && event.has("sdk"));
        assertEquals(context.getPackageName(), event.getJSONObject("package").getString("package_name"));

        manager.captureMessage(context, "hello", Severity.INFO);
        // Waits up to 10 seconds for the request the server read.
        String sent = request.get(10, SECONDS);
        assertTrue(sent.startsWith("POST /api/1/store/ "));
        // The key comes from the https DSN in the fragment; the trailing '\n' shows the header
        // line ended there.
        assertTrue(sent.contains("X-Sentry-Auth: Sentry sentry_version=7,") && sent.contains(",sentry_key=abc123\n"));
        event = body(sent);
        assertEquals("hello", event.getJSONObject("message").getString("message"));
        assertFalse(event.has("exception"));
    }

    @Test
    public void crashHandlerReportsOnlySdkCrashesAndHandsAllOn() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        // Installed before init so the manager's handler has this recorder to hand crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        Exception appCrash = crash("com.example.App", "app");
        Exception sdkCrash = crash("ir.tapsell.sdk.g.b", "sdk");
        manager.init(context);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), appCrash);
        manager.init(context); // the handler put the one before it back
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), sdkCrash);

        // Both crashes must reach the recorder, in order, whether reported or not.
        assertEquals(List.of(appCrash, sdkCrash), handedOn);
        // Sending waits for the answer, so a report of the app crash would have been the first request.
        assertEquals("sdk", body(request.get(10, SECONDS)).getJSONObject("message").getString("message"));
    }

    @Test
    public void authHeaderNeedsAnHttpsDsnElseTheFixedEndpointIsUsed() throws Exception {
        assertEquals("Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=abc123",
                manager.buildAuthHeader("https://abc123@sentry.example.com/api/1/store/"));
        // The test expects null for an http DSN, for a different host and for null.
        assertNull(manager.buildAuthHeader("http://abc123@sentry.example.com/api/1/store/"));
        assertNull(manager.buildAuthHeader("https://abc123@sentry-1.example.com/api/1/store/"));
        assertNull(manager.buildAuthHeader(null));

        // With no DSN the report goes to the fixed endpoint: through a local proxy that sees only
        // the tunnel request, so nothing leaves this machine.
        SdkConfig.getInstance().setSentryDsn(null);
        // Every connection goes to the local server, which records the CONNECT line it receives.
        ProxySelector.setDefault(ProxySelector.of((InetSocketAddress) server.getLocalSocketAddress()));
        manager.captureMessage(context, "hello", Severity.INFO);
        // The fixed endpoint is reached on port 443 by tunnelling through the proxy.
        assertTrue(request.get(10, SECONDS).startsWith("CONNECT sentry.reports.example:443 "));
    }
}
