/*
 * Checks the app's start. Launching main starts the media service, and that service's first start
 * command sets up a player with a completion listener, the metadata reader and the notification
 * builder.
 */
package com.telsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /** Forgets the process-wide state, which outlives a test within a sandbox. */
    static void newProcess() {
        // Static fields outlive a test within the sandbox. Clearing processBA makes the next
        // launch count as the first, and clearing the flag lets the process globals run again.
        main.processBA = null;
        main.processGlobalsRun = false;
        media.processBA = null;
        media_button_noti.processBA = null;
    }

    @Test
    public void launchStartsMediaServiceWhichSetsUpPlayerReaderAndBuilder() {
        newProcess();
        Robolectric.buildActivity(main.class).create();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(media.class.getName(), started.getComponent().getClassName());

        // The captured intent is handed to the service, so it starts as it would from the launch.
        Robolectric.buildService(media.class, started).create().startCommand(0, 1);
        assertTrue(media._mp.IsInitialized());
        assertNotNull(shadowOf((MediaPlayer) media._mp.getObject()).getOnCompletionListener());
        assertNotNull(media._mediadata._mmr);
        assertNotNull(media._nb61);
    }
}
