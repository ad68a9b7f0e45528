package com.garrovik.newspost.ui.talsabex.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.ui.about.AboutScreenActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The manager NewsPost builds: an app-open ad at the next foreground, never a second one over it. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    /** Home, then back: ProcessLifecycleOwner sends ON_STOP ~700 ms after the last stop, and ON_START again. */
    private static AlertDialog backToForeground(ActivityController<AboutScreenActivity> screen) {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void adShowsAtTheNextForegroundAndNotTwiceWhileShowing() {
        // The host does not run manifest providers: start androidx-startup's, as the system would
        // (it attaches ProcessLifecycleOwner, which the manager observes since NewsPost.onCreate).
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<AboutScreenActivity> screen = Robolectric.buildActivity(AboutScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the first foreground only loads an ad", ShadowAlertDialog.getLatestAlertDialog());

        AlertDialog ad = backToForeground(screen);
        assertNotNull(ad);
        assertTrue(ad.isShowing());
        assertSame("no second ad while one shows", ad, backToForeground(screen));

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog next = backToForeground(screen);
        assertNotSame(ad, next);
        assertTrue(next.isShowing());
    }
}
