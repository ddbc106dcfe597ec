// Stand-in for the B4A runtime: B4A's MediaPlayer, over android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.IOException;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    /** A finished track raises "<event>_complete" on ba. */
    public void Initialize2(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_complete";
        MediaPlayer mp = new MediaPlayer();
        mp.setOnCompletionListener(p -> ba.raiseEvent(this, event));
        setObject(mp);
    }

    /**
     * A plain path only; B4A's Load also reads File.DirAssets files from the app's assets.
     */
    public void Load(String dir, String fileName) throws IOException {
        MediaPlayer mp = getObject();
        mp.reset();
        mp.setDataSource(new File(dir, fileName).toString());
        mp.prepare();
    }

    public void Play() {
        getObject().start();
    }

    public void Pause() {
        getObject().pause();
    }

    public void Stop() {
        getObject().stop();
    }
}
