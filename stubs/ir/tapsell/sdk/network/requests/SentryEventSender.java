// Stand-in for the SDK's Sentry sender: POSTs an event as JSON to the DSN's store address.
package ir.tapsell.sdk.network.requests;

import ir.tapsell.sdk.log.ErrorReporter;
import ir.tapsell.sdk.sentry.model.EventModel;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class SentryEventSender {
    /**
     * Sends on a thread of its own, as Android allows no network on the main thread, and waits for
     * it: the crash handler hands the crash on (which ends the process) right after this returns.
     */
    public static void send(EventModel event, String dsn, String auth) {
        Thread sender = new Thread(() -> post(event, dsn, auth));
        sender.start();
        try {
            sender.join();
        } catch (InterruptedException e) {
            ErrorReporter.reportError(e.getMessage(), e);
        }
    }

    private static void post(EventModel event, String dsn, String auth) {
        try {
            // The store address is the DSN without its key (the user-info part).
            URL url = new URL(dsn);
            HttpURLConnection connection = (HttpURLConnection) new URL(url.getProtocol(), url.getHost(),
                    url.getPort(), url.getFile()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("X-Sentry-Auth", auth);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(event.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code >= 300) {
                ErrorReporter.reportError("Sentry store answered " + code, null);
            }
        } catch (IOException e) {
            ErrorReporter.reportError(e.getMessage(), e);
        }
    }
}
