/*
 * Turns a Context plus either a plain message or a Throwable into a Sentry EventModel. Both public
 * capture methods fill an EventModel builder with a fresh UUID event id, a local timestamp, fixed
 * platform and SDK info, the given severity, a contexts block and package info. The contexts block
 * is gathered anew on every call from the Context and the Build constants: device hardware,
 * battery and memory, app name and version, OS and root status, and the Tapsell SDK build. For a
 * Throwable, only its direct cause, or the throwable itself when there is no cause, becomes the
 * exception entry.
 */
package ir.tapsell.sdk.sentry;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.text.format.Time;

import ir.tapsell.sdk.Analytics;
import ir.tapsell.sdk.Constants;
import ir.tapsell.sdk.sentry.model.EventModel;
import ir.tapsell.sdk.sentry.model.PackageModel;
import ir.tapsell.sdk.sentry.model.contexts.AppModel;
import ir.tapsell.sdk.sentry.model.contexts.ContextsModel;
import ir.tapsell.sdk.sentry.model.contexts.DeviceModel;
import ir.tapsell.sdk.sentry.model.contexts.OsModel;
import ir.tapsell.sdk.sentry.model.contexts.TapsellSdkModel;
import ir.tapsell.sdk.sentry.model.exception.ExceptionModel;
import ir.tapsell.sdk.sentry.model.exception.ExceptionsModel;
import ir.tapsell.sdk.sentry.model.message.MessageModel;
import ir.tapsell.sdk.sentry.model.sdk.SentrySdkModel;
import ir.tapsell.sdk.sentry.model.stacktrace.FrameModel;
import ir.tapsell.sdk.sentry.model.stacktrace.StacktraceModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Has no fields, so every call reads device and app state afresh and nothing carries over between
 * events.
 */
public class SentryReporter {


    /**
     * The app name comes from the non-localized label and becomes an empty string when there is
     * none; the version is an empty string when the package lookup fails.
     */
    private AppModel buildApp(Context context) {

        return new AppModel.Builder()
                .setAppName(getAppName(context))
                .setPackageName(context.getPackageName())
                .setAppVersion(getAppVersion(context))
                .build();
    }

    /**
     * Root status comes from isRooted, which may probe the file system, and the kernel version is
     * read from the os.version system property.
     */
    private OsModel buildOs() {

        return new OsModel.Builder()
                .setBuild(Build.DISPLAY)
                .setName("Android")
                .setVersion(Build.VERSION.RELEASE)
                .setRooted(isRooted())
                .setKernelVersion(System.getProperty("os.version"))
                .build();
    }

    /**
     * The list always holds exactly one entry, so causes deeper than the first level never appear
     * in the event.
     */
    private ExceptionsModel buildExceptionList(Throwable throwable) {

        List<ExceptionModel> exceptionList = new ArrayList<>();
        exceptionList.add(buildSingleException(throwable));
        ExceptionsModel.Builder builder = new ExceptionsModel.Builder();
        return builder.setExceptions(exceptionList).build();
    }

    /**
     * Mutates the DeviceModel after it is built and leaves all three memory fields unset when
     * getMemoryInfo returned null; totalMem is only read from Jelly Bean on, the first release
     * that has that field.
     */
    private void fillMemoryInfo(DeviceModel device, Context context) {

        ActivityManager.MemoryInfo mi = getMemoryInfo(context);
        if (mi != null) {
            device.setFreeMemory(mi.availMem);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                device.setMemorySize(mi.totalMem);
            }
            device.setLowMemory(mi.lowMemory);
        }
    }

    /**
     * Groups the four context sections; the device section is the costly one, since it queries
     * battery, network and memory.
     */
    private ContextsModel buildContexts(Context context) {

        ContextsModel.Builder builder = new ContextsModel.Builder();
        return builder
                .setDevice(buildDevice(context))
                .setApp(buildApp(context))
                .setOs(buildOs())
                .setTapsell(buildSdkVersion())
                .build();
    }

    /**
     * Type and value come from the cause when one exists, and buildStackTrace makes the same
     * choice, so all three fields describe one throwable. For example, a RuntimeException wrapping
     * an IOException with message "x" gives type java.io.IOException and value "x".
     * getCanonicalName yields null for anonymous and local classes.
     */
    private ExceptionModel buildSingleException(Throwable throwable) {

        ExceptionModel.Builder singleExceptionBuilder = new ExceptionModel.Builder();
        return throwable.getCause() == null ? singleExceptionBuilder
                .setType(throwable.getClass().getCanonicalName())
                .setValue(throwable.getMessage())
                .setStacktrace(buildStackTrace(throwable))
                .build() :
                singleExceptionBuilder
                        .setType(throwable.getCause().getClass().getCanonicalName())
                        .setValue(throwable.getCause().getMessage())
                        .setStacktrace(buildStackTrace(throwable))
                        .build();
    }

    private SentrySdkModel buildSdkInfo() {

        SentrySdkModel.Builder builder = new SentrySdkModel.Builder();
        return builder
                .setName("sentry.java")
                .setVersion("1.7.14")
                .build();
    }

    /**
     * Builds the device model first, then fills memory fields on it. Density is the scaling factor
     * and densityDpi the dots-per-inch bucket, both from the current display metrics.
     */
    private DeviceModel buildDevice(Context context) {

        DeviceModel.Builder deviceBuilder = new DeviceModel.Builder();

        DeviceModel device = deviceBuilder
                .setName(Build.MODEL)
                .setOrientation(getOrientation(context))
                .setSimulator(isEmulator())
                .setModelId(Build.ID)
                .setManufacturer(Build.MANUFACTURER)
                .setOnline(isNetworkConnected(context))
                .setModel(Build.MODEL)
                .setBrand(Build.BRAND)
                .setCharging(isCharging(context))
                .setBatteryLevel(getBatteryLevel(context))
                .setScreenDensity(context.getResources().getDisplayMetrics().density)
                .setScreenDpi(context.getResources().getDisplayMetrics().densityDpi)
                .setTimezone(Time.getCurrentTimezone())
                .build();

        fillMemoryInfo(device, context);
        return device;
    }

    /**
     * The version code and flavor come from shared static fields in Analytics and Constants; the
     * other values are fixed literals.
     */
    private TapsellSdkModel buildSdkVersion() {

        TapsellSdkModel.Builder builder = new TapsellSdkModel.Builder();
        return builder
                .setSdkVersion("4.6.2")
                .setVersionCode(Analytics.versionCode)
                .setBuildType("release")
                .setFlavor(Constants.flavor)
                .setPlatform("android")
                .build();
    }

    /**
     * Frames keep the order of getStackTrace, most recent call first, and an empty trace yields an
     * empty frame list. getLineNumber returns a negative number when the line is unknown, and that
     * value is passed through unchanged.
     */
    private StacktraceModel buildStackTrace(Throwable throwable) {

        StackTraceElement[] stackTraceElements;

        if (throwable.getCause() == null)
            stackTraceElements = throwable.getStackTrace();
        else stackTraceElements = throwable.getCause().getStackTrace();

        List<FrameModel> frameList = new ArrayList<>();
        for (StackTraceElement element : stackTraceElements) {

            FrameModel.Builder frameBuilder = new FrameModel.Builder();
            frameList.add(frameBuilder
                    .setFileName(element.getFileName())
                    .setFunction(element.getMethodName())
                    .setLineNumber(element.getLineNumber())
                    .setModule(element.getClassName())
                    .setNative(element.isNativeMethod())
                    .build());
        }

        StacktraceModel.Builder stackTraceBuilder = new StacktraceModel.Builder();
        return stackTraceBuilder.setFrames(frameList).build();
    }

    /**
     * On NameNotFoundException the same model is built without a target SDK version, so the event
     * still carries the package name, brand and platform.
     */
    private PackageModel buildPackageInfo(Context context) {

        PackageModel packageInfo;
        try {
            final int targetSdkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
            PackageModel.Builder packageInfoBuilder = new PackageModel.Builder();
            packageInfo = packageInfoBuilder
                    .setPackageName(context.getPackageName())
                    .setTargetSdkVersion(targetSdkVersion)
                    .setBrand(Build.BRAND)
                    .setPlatform("android")
                    .setSdkVersion("4.6.2")
                    .build();
        } catch (PackageManager.NameNotFoundException e) {
            PackageModel.Builder packageInfoBuilder = new PackageModel.Builder();
            packageInfo = packageInfoBuilder
                    .setPackageName(context.getPackageName())
                    .setBrand(Build.BRAND)
                    .setPlatform("android")
                    .setSdkVersion("4.6.2")
                    .build();
        }
        return packageInfo;
    }

    /**
     * A random UUID string, new for each event, so two captures of the same message get different
     * ids.
     */
    private String generateEventId() {

        return UUID.randomUUID().toString();
    }

    /**
     * Chooses the message source as buildSingleException does, so the event message matches the
     * exception value; it may be null when the throwable had no message.
     */
    private String getExceptionMessage(Throwable throwable) {

        return throwable.getCause() == null ? throwable.getMessage() : throwable.getCause().getMessage();
    }

    private String getPlatform() {

        return "java";
    }


    private String getAppName(Context context) {

        CharSequence appName = context.getApplicationInfo().nonLocalizedLabel;
        return appName != null ? appName.toString() : "";
    }


    /**
     * Uses the device's default time zone with seconds precision; Z renders the offset
     * numerically, for example +0000. A new formatter is made per call because SimpleDateFormat is
     * not thread-safe.
     */
    private String getTimestamp() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        return dateFormat.format(Calendar.getInstance().getTime());
    }


    /**
     * GET_ACTIVITIES is passed, but only versionName is read from the result.
     */
    private String getAppVersion(Context context) {

        String versionName = "";
        PackageManager pm = context.getPackageManager();
        try {
            versionName = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionName;
    }


    /**
     * Passing a null receiver returns the current sticky battery intent without registering
     * anything.
     */
    private float getBatteryLevel(Context context) {

        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Converts the raw level to a percentage of the scale: level 45 with scale 100 gives 45.0,
        // and level 1 with scale 2 gives 50.0.
        return ((float) (level * 100)) / scale;
    }


    /**
     * Returns true when any build-string heuristic matches, false when none does, and null rather
     * than false when reading a Build field throws.
     */
    private Boolean isEmulator() {

        Boolean isEmulator = null;
        try {
            isEmulator = Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk".equals(Build.PRODUCT);
        } catch (Exception ignored) {
        }

        return isEmulator;
    }


    /**
     * Any failure, including the service lookup, yields null, which tells fillMemoryInfo to skip
     * all memory fields.
     */
    private ActivityManager.MemoryInfo getMemoryInfo(Context context) {

        ActivityManager.MemoryInfo mi;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
        } catch (Exception ignored) {
            mi = null;
        }
        return mi;
    }


    /**
     * A test-keys build tag returns true at once without touching the file system. Otherwise the
     * first listed path that exists returns true.
     */
    private boolean isRooted() {

        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }

        final String[] knownRootPaths = {
                "/data/local/bin/su",
                "/data/local/su",
                "/data/local/xbin/su",
                "/sbin/su",
                "/su/bin",
                "/su/bin/su",
                "/system/app/SuperSU",
                "/system/app/SuperSU.apk",
                "/system/app/Superuser",
                "/system/app/Superuser.apk",
                "/system/bin/failsafe/su",
                "/system/bin/su",
                "/system/sd/xbin/su",
                "/system/xbin/daemonsu",
                "/system/xbin/su"
        };

        for (String path : knownRootPaths) {
            try {
                File file = new File(path);
                if (file.exists()) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }

        return false;
    }


    /**
     * Starts as an empty string, which is returned only if reading the configuration throws; any
     * orientation other than landscape or portrait yields null.
     */
    private String getOrientation(Context context) {

        String orientationStr = "";
        try {
            int orientation = context.getResources().getConfiguration().orientation;
            switch (orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    orientationStr = "landscape";
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    orientationStr = "portrait";
                    break;
                default:
                    orientationStr = null;
                    break;
            }
        } catch (Exception ignored) {
        }
        return orientationStr;
    }


    /**
     * A full battery also counts as charging, so a plugged-in device at 100% reports true.
     */
    private boolean isCharging(Context context) {

        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        return status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;

    }

    /**
     * Reports false when there is no active network, as well as when one exists but is not
     * connected.
     */
    private boolean isNetworkConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }


    /**
     * A message event carries no exception section; the caller supplies the severity, which sets
     * the event level.
     */
    public EventModel captureMessage(Context context, String message, Severity severity) {

        EventModel.Builder captureMessageEventBuilder = new EventModel.Builder();
        return captureMessageEventBuilder
                .setEventId(generateEventId())
                .setTimestamp(getTimestamp())
                .setPlatform(getPlatform())
                .setLevel(severity.getValue())
                .setSdk(buildSdkInfo())
                .setContexts(buildContexts(context))
                .setMessage(new MessageModel.Builder().setMessage(message).build())
                .setPackage(buildPackageInfo(context))
                .build();
    }


    /**
     * The message field repeats the exception text, so an exception event shows the same text as a
     * message event would.
     */
    public EventModel captureException(Context context, Throwable throwable, Severity severity) {

        EventModel.Builder captureExceptionEventBuilder = new EventModel.Builder();
        return captureExceptionEventBuilder
                .setEventId(generateEventId())
                .setTimestamp(getTimestamp())
                .setPlatform(getPlatform())
                .setLevel(severity.getValue())
                .setSdk(buildSdkInfo())
                .setException(buildExceptionList(throwable))
                .setContexts(buildContexts(context))
                .setMessage(new MessageModel.Builder().setMessage(getExceptionMessage(throwable)).build())
                .setPackage(buildPackageInfo(context))
                .build();
    }
}
