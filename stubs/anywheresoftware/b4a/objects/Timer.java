// Stand-in for the B4A runtime: B4A's Timer, ticking "<event>_tick" on the main looper while enabled.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class Timer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, event);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /** An uninitialized timer only keeps the flag. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (ba == null)
            return;
        handler.removeCallbacks(tick);
        if (enabled)
            handler.postDelayed(tick, interval);
    }
}
