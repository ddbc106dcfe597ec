/*
 * Tests the media service's notification controls. Each test creates the media service and the
 * button service, lists four tracks A to D, and creates files for only some of them. A press
 * starts the button service with an action, and the test then reads the title and button actions
 * of notification id 1 and the shadow player's state. Each press idles the main looper so that the
 * work it posts runs before the checks.
 */
package com.telsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private ServiceController<media> service;
    private ServiceController<media_button_noti> buttons;
    private File dir;

    /** The media service runs with the list A, B, C, D whose links name "Song A.mp3" and so on. */
    @Before
    public void setUp() {
        // Clears the process statics left by an earlier test in the same sandbox before the
        // services are created.
        MainTest.newProcess();
        service = Robolectric.buildService(media.class).create();
        buttons = Robolectric.buildService(media_button_noti.class).create();
        // Each link line is a title, four spaces, then a link whose file name is "Song " plus the
        // letter with an .mp3 extension.
        main2._list_manabe.Add("https://example-site.ir");
        for (String s : new String[] {"A", "B", "C", "D"})
            main3._list_links.Add("Title " + s + "    https://example-site.ir/Song " + s + ".mp3");
        // The track files live under Music/ plus main's folder name on external storage; the tests
        // create only the tracks they need there.
        dir = new File(Environment.getExternalStorageDirectory(), "Music/" + main._st_esm_folder);
        dir.mkdirs();
        fehrest_music._act_pause = true;
    }

    private File track(String s) throws Exception {
        File f = new File(dir, "Song " + s + ".mp3");
        f.createNewFile();
        // Registers a 1000 ms duration with preparation delay 0, so the shadow player prepares
        // this file at once and the track ends after one second of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return f;
    }

    /** A start of media_button_noti as the notification button's intent makes it. */
    private void press(String action) {
        buttons.withIntent(new Intent(ctx, media_button_noti.class).setAction(action)).startCommand(0, 1);
        shadowMainLooper().idle();
    }

    /** Presses the notification's button at this position. */
    private void tap(int button) {
        // Reads the action saved in the button's pending intent and presses with it, as the system
        // would on a tap.
        press(shadowOf(notification().actions[button].actionIntent).getSavedIntent().getAction());
    }

    private Notification notification() {
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private String title() {
        return notification().extras.getString(Notification.EXTRA_TITLE);
    }

    private String buttonActions() {
        StringBuilder sb = new StringBuilder();
        for (Notification.Action a : notification().actions)
            sb.append(shadowOf(a.actionIntent).getSavedIntent().getAction()).append(' ');
        return sb.toString().trim();
    }

    private ShadowMediaPlayer player() {
        return shadowOf((MediaPlayer) media._mp.getObject());
    }

    private void assertPlaying(File f) {
        assertEquals(State.STARTED, player().getState());
        assertEquals(DataSource.toDataSource(f.getPath()), player().getDataSource());
    }

    @Test
    public void nextSkipsMissingFilesAndWrapsAtTheEnd() throws Exception {
        File a = track("A"), c = track("C");
        // From index 0 the press skips the missing B and plays C at index 2. The buttons read
        // back, pause, stop, next, and the service is in the foreground with notification id 1.
        press("nextmusic");
        assertEquals("Song C", title());
        assertEquals(2, fehrest_music._int_next);
        assertEquals("backmusic pause stop nextmusic", buttonActions());
        assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());
        assertPlaying(c);

        press("nextmusic"); // D is missing: nothing plays
        assertEquals("Song C", title());
        // Past the last entry the index wraps to the first, so A plays.
        press("nextmusic");
        assertEquals("Song A", title());
        assertPlaying(a);
    }

    @Test
    public void backTakesNearestFileAtOrBelowAndNeverWraps() throws Exception {
        File a = track("A"), c = track("C");
        track("D");
        fehrest_music._int_next = 3;
        // From index 3 back plays the nearest existing file below it, C. From C it skips the
        // missing B to A, and at index 0 a press leaves A in place without wrapping.
        press("backmusic");
        assertEquals("Song C", title());
        assertPlaying(c);
        press("backmusic");
        assertEquals("Song A", title());
        press("backmusic");
        assertEquals("Song A", title());
        assertEquals(0, fehrest_music._int_next);
        assertPlaying(a);
    }

    @Test
    public void pauseAndPlaySwitchButtonAndPlayer() throws Exception {
        File c = track("C");
        press("nextmusic");
        // Button 1 is pause. Pressing it swaps that button to play and pauses the player, and a
        // second tap restores pause and playback.
        tap(1);
        assertEquals("backmusic play stop nextmusic", buttonActions());
        assertEquals(State.PAUSED, player().getState());
        tap(1);
        assertEquals("backmusic pause stop nextmusic", buttonActions());
        assertPlaying(c);
    }

    @Test
    public void stopStopsPlayerAndDropsForegroundAndNotification() throws Exception {
        track("C");
        press("nextmusic");
        // Button 2 is stop; it stops the player, leaves the foreground and removes notification 1.
        tap(2);
        assertEquals(State.STOPPED, player().getState());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertNull(notification());
    }

    @Test
    public void completionStartsNextTrackOnlyWhenNextMpIsTrue() throws Exception {
        track("B");
        File c = track("C");
        main2._next_mp = true;
        // From index 0 the press plays B, the first file that exists.
        press("nextmusic");
        shadowMainLooper().idleFor(Duration.ofMillis(1500)); // B ends at 1 s
        assertEquals("Song C", title());
        assertPlaying(c);

        main2._next_mp = false;
        // With the flag false, C runs to its end and stays completed at index 2, and the title is
        // unchanged.
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        assertEquals("Song C", title());
        assertEquals(2, fehrest_music._int_next);
        assertEquals(State.PLAYBACK_COMPLETED, player().getState());
    }

    @Test
    public void broadcastToReceiverActsAsTheButton() throws Exception {
        track("C");
        // The broadcast receiver is expected to turn the broadcast into a start of
        // media_button_noti with the same action; the test delivers that intent as the second
        // start command.
        ctx.sendBroadcast(new Intent("nextmusic").setClass(ctx, media_button_noti.media_button_noti_BR.class));
        shadowMainLooper().idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(media_button_noti.class.getName(), started.getComponent().getClassName());
        buttons.withIntent(started).startCommand(0, 2);
        assertEquals("Song C", title());
    }

    @Test
    public void escapeurlGivesTrackFileName() throws Exception {
        // The expected names drop the scheme, the site name, the slashes, the hyphens and the
        // bracketed part with its contents. Runs of spaces fold into one and the extension stays.
        // A removed slash leaves no space, so the folder and the artist run together.
        assertEquals("dl MusicArtist Song.mp3", media._escapeurl("https://dl.example-site.ir/Music/Artist - Song [320].mp3"));
        assertEquals("Artist Song.mp3", media._escapeurl("https://example-site.ir/ Artist  -  Song .mp3"));
    }
}
