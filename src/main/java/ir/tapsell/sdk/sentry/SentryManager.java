package ir.tapsell.sdk.sentry;

import android.content.Context;

import ir.tapsell.sdk.log.ErrorReporter;
import ir.tapsell.sdk.network.requests.SentryEventSender;
import ir.tapsell.sdk.sentry.model.EventModel;
import ir.tapsell.sdk.utils.SdkConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Process-wide singleton that builds events with reporter and sends them. It uses the DSN from
 * SdkConfig, or a fixed endpoint and header when that DSN is missing or unusable.
 */
public class SentryManager {
    private static volatile SentryManager instance = null;
    public SentryReporter reporter = new SentryReporter();

    /**
     * SentryManager singleton.
     * @return An instance of SentryManager.
     */
    public static SentryManager getInstance() {
        // The first check is unsynchronized and createInstance checks again under the class lock,
        // so only one instance is created.
        if (instance == null)
            createInstance();
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance == null)
            instance = new SentryManager();
    }


    /**
     *Initiate SentryManager under the app context.
     * @param context App context to put global uncaught exception handler.
     */
    public void init(Context context) {
        // Each call wraps the current default handler again, so calling it twice chains a second
        // handler around the first.
        installExceptionHandler(context);
    }

    /**
     * Capture simple message.
     * @param context App context to extract metadata.
     * @param message Message of event.
     * @param severity Severity of event.
     */
    public void captureMessage(Context context, String message, Severity severity) {
        // Catches Throwable so a reporting failure never reaches the caller; the failure goes to
        // ErrorReporter instead.
        try {
            EventModel sentryEvent = reporter.captureMessage(context, message, severity);
            String dsn = getDsn();
            String sentryAuth = buildAuthHeader(dsn);
            // Needs both values. A DSN that does not match the pattern has no header and falls
            // back to the fixed endpoint.
            if (dsn != null && sentryAuth != null) {
                SentryEventSender.send(sentryEvent, dsn, sentryAuth);
            } else {
                SentryEventSender.send(sentryEvent,
                        "https://YOUR_SENTRY_KEY@sentry.reports.example/api/63/store/",
                        "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=YOUR_SENTRY_KEY");
            }
        } catch (Throwable t) {
            ErrorReporter.reportError(t.getMessage(), t);
        }
    }

    /**
     * Get Sentry DSN.
     * @return DSN which is a URL.
     */
    public String getDsn() {
        // Null when SdkConfig has no instance.
        return SdkConfig.getInstance() != null ? SdkConfig.getInstance().getSentryDsn() : null;
    }

    /**
     * Build auth header for sentry events.
     * @return Authentication header for sentry event, or null if the DSN is missing or does not match.
     */
    public String buildAuthHeader(String dsn) {

        if (dsn != null) {
            // Needs an https DSN with a lowercase alphanumeric key before '@', a host of exactly
            // three lowercase letter labels, and /api/<digits>/store/. Digits or hyphens in the
            // host fail. A key "abc123" yields sentry_key=abc123. find() also accepts the pattern
            // inside a longer string.
            Pattern pattern = Pattern.compile("https:\\/\\/([a-z0-9]+)@[a-z]+\\.[a-z]+\\.[a-z]+\\/api\\/\\d+\\/store\\/");
            Matcher matcher = pattern.matcher(dsn);
            if (matcher.find()) {
                String publicKey = matcher.group(1);
                return "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=" + publicKey;
            }
        }
        return null;
    }

    /**
     *Installing the exception handler.
     * @param context App context to extract meta data.
     */
    private void installExceptionHandler(final Context context) {

        // Captured before installing so the crash can still be passed to whoever handled it
        // before.
        final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler exceptionHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Only crashes whose top frame lies in the SDK package are reported. All others go
                // straight to the previous handler.
                if (isTapsellCrash(e)) {
                    try {
                        String dsn = getDsn();
                        String sentryAuth = buildAuthHeader(dsn);
                        if (dsn != null && sentryAuth != null) {
                            SentryEventSender.send(
                                    reporter.captureException(context, e, Severity.ERROR),
                                    dsn, sentryAuth);
                        } else {
                            SentryEventSender.send(
                                    reporter.captureException(context, e, Severity.ERROR),
                                    "https://YOUR_SENTRY_KEY@sentry.reports.example/api/63/store/",
                                    "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=YOUR_SENTRY_KEY");
                        }

                    } catch (Throwable t1) {
                        ErrorReporter.reportError(t1.getMessage(), t1);
                    }
                }
                // Restore the previous handler and let it handle the crash as well
                if (defaultExceptionHandler != null) {
                    Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler);
                    defaultExceptionHandler.uncaughtException(t, e);
                }
            }
        };

        // Applies to every thread in the process that has no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);

    }

    /**
     *
     * Checks an exception. If tapsell SDK is originated, it returns True.
     * @param throwable An instance of crashed exception.
     * @return Return a boolean value showing the status of tapsell SDK detection.
     */
    public boolean isTapsellCrash(Throwable throwable) {


        StackTraceElement[] stackTraceElements;
        // Uses the same direct-cause rule as SentryReporter, so the decision is based on the
        // frames that get reported.
        if (throwable.getCause() == null) {
            stackTraceElements = throwable.getStackTrace();
        } else {
            stackTraceElements = throwable.getCause().getStackTrace();
        }
        for (StackTraceElement element : stackTraceElements) {
            System.out.println(element.toString());
        }
        // With no frames there is no top frame to check, so the crash is not the SDK's.
        if (stackTraceElements.length == 0) {
            return false;
        }

        ErrorReporter.logDebug(false, "SentryManager", "tapsell sdk crash? " + stackTraceElements[0].toString() + ", status: " + Boolean.toString(stackTraceElements[0].toString().contains("ir.tapsell.sdk")));
        // Checks only the top frame, by substring on its full text. A crash in app code called
        // from the SDK therefore does not count.
        return stackTraceElements[0].toString().contains("ir.tapsell.sdk");

    }
}
