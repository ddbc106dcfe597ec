// Stand-in for the B4A runtime: a service module's helper (foreground state, starting and the
// start intent).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Nothing to set up per process: services here start plainly, never in automatic foreground. */
    public static void init() {
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
    }

    /** Leaves the foreground state and removes its notification. */
    public void StopForeground(int id) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    /** The stand-in never puts a service in automatic foreground, so there is nothing to stop. */
    public void StopAutomaticForeground() {
    }

    /** No starter module runs in this app, so a service's create and start go ahead at once. */
    public static class StarterHelper {
        public static boolean startFromServiceCreate(BA ba, boolean unused) {
            return true;
        }

        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }

        public static void removeWaitForLayout() {
        }

        /** The intent a receiver forwarded in "b4a_internal_intent", or else the start intent itself. */
        @SuppressWarnings("deprecation")
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            Intent forwarded = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(forwarded != null ? forwarded : intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> unused) {
            context.startService(intent);
        }
    }
}
