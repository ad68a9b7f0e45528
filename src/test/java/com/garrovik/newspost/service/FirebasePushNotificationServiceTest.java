/*
 * Feeds push messages into FirebasePushNotificationService as RemoteMessages built from Bundles,
 * delivering each one on a worker thread while the main looper is idled. It checks the
 * Notification rows stored, the notifications posted to NotificationManager and their channel. It
 * also checks that a message without a language is dropped and that the PUSH_RC topic refreshes
 * remote config. Before each test, setUp stores English as the content language and initializes
 * Firebase, and only then creates the service.
 */
package com.garrovik.newspost.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.data.models.AppPrefs;
import com.garrovik.newspost.data.models.Notification;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FirebasePushNotificationServiceTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();
    /**
     * An android.resource URI for one of the app's own drawables, so the image and author icon
     * resolve locally.
     */
    private static final String IMAGE = "android.resource://com.garrovik.newspost/drawable/ic_article";
    private FirebasePushNotificationService service;

    @Before
    public void setUp() {
        Context context = NewsPost.getContext();
        // commit writes synchronously, so the language is stored before the service is created and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putStringSet("languagecontent", Collections.singleton("en")).commit();
        // As the host does through FirebaseInitProvider at start.
        FirebaseApp.initializeApp(context);
        // Creates the service and calls its onCreate.
        service = Robolectric.setupService(FirebasePushNotificationService.class);
    }

    /** Delivers the message on a worker thread, as the messaging library does. */
    private void receive(Bundle bundle) throws Exception {
        Thread worker = new Thread(() -> service.onMessageReceived(new RemoteMessage(bundle)));
        worker.start();
        // The main looper is idled every 10 ms while the worker runs. Work the handler posts to
        // the main thread therefore runs, and a worker that waits on such work can finish.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
    }

    private static Bundle news(String lang) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/news");
        bundle.putString("type", "article");
        bundle.putString("title", "Monsoon arrives early");
        bundle.putString("link", "https://example.com/news/1");
        bundle.putString("author", "Example Times");
        bundle.putString("image", IMAGE);
        bundle.putString("author_icon", IMAGE);
        bundle.putString("category", "india");
        // With a null language the "lang" key is left out entirely, not set to null.
        if (lang != null) bundle.putString("lang", lang);
        return bundle;
    }

    @Test
    public void aDataMessageIsStoredAndNotifiedInTheAppsChannel() throws Exception {
        receive(news("en"));
        Notification stored = Notification.get().get(0);
        assertEquals("Monsoon arrives early", stored.getTitle());
        assertEquals("en", stored.getLang());
        assertEquals("india", stored.getTag());
        NotificationManager manager = (NotificationManager) NewsPost.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Monsoon arrives early", shown.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals("Example Times", shown.extras.getString(android.app.Notification.EXTRA_TEXT));
        // The notification is posted in the "news" channel.
        assertEquals("news", shown.getChannelId());
    }

    @Test
    public void aMessageWithoutALanguageIsDropped() throws Exception {
        // No language: nothing is stored and nothing is posted.
        receive(news(null));
        assertTrue(Notification.get().isEmpty());
        NotificationManager manager = (NotificationManager) NewsPost.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void thePushRcTopicRefreshesRemoteConfig() throws Exception {
        Bundle bundle = new Bundle();
        // A message from this topic with no other fields. It stores no notification but sets the
        // configs-updated flag and refreshes remote config.
        bundle.putString("from", "/topics/PUSH_RC");
        receive(bundle);
        assertTrue(AppPrefs.getAppPrefs().isConfigsUpdated());
        assertEquals(5, FirebaseRemoteConfig.getInstance().getLong("notificationTime"));
        assertTrue(Notification.get().isEmpty());
    }
}
