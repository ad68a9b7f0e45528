/*
 * Checks the favourites and notifications screens, whose lists are Litho views. Each test first
 * sees the empty view, then stores an item, posts the matching EventBus event and waits until a
 * card with the item's title is laid out and the empty view is gone. The notifications test also
 * clicks the card and checks that it opens NewsDetailActivity and that the stored notifications
 * are now empty. LithoViews.holdLeftoverWork runs after every test.
 */
package com.garrovik.newspost.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.litho.ComponentHost;

import com.garrovik.newspost.LithoViews;
import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.Notification;
import com.garrovik.newspost.data.models.eventbus.UpdateC;
import com.garrovik.newspost.data.models.eventbus.UpdateN;
import com.garrovik.newspost.ui.favorites.FavoritesActivity;
import com.garrovik.newspost.ui.newsdetail.NewsDetailActivity;
import com.garrovik.newspost.ui.notifications.NotificationsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ObjectBoxHelper;

/** The favourites and notifications screens: their lists of cards, and the empty view when there is nothing. */
@RunWith(RobolectricTestRunner.class)
public class SavedListsTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    /**
     * Lays the list out again on each check, so a card added after the event is seen once it
     * arrives; the empty view is checked only after the title shows.
     */
    private static void showsCard(Activity activity, String title) throws InterruptedException {
        View list = activity.findViewById(R.id.news_channel_my);
        LocalServer.idleUntil(() -> {
            LithoViews.layout(list);
            return LithoViews.texts(list).contains(title);
        });
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    /** The first clickable Litho host: the card. */
    private static View cardHost(View view) {
        // Depth-first search that returns the first clickable ComponentHost, or null when the tree
        // has none.
        if (view instanceof ComponentHost && view.isClickable()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View host = cardHost(((ViewGroup) view).getChildAt(i));
            if (host != null) return host;
        }
        return null;
    }

    @After
    public void holdLeftoverWork() throws Exception {
        LithoViews.holdLeftoverWork();
    }

    @Test
    public void favouritesListTheSavedArticlesOrTheEmptyView() throws Exception {
        // Cleared first, so the screen starts from the empty view whatever earlier tests stored.
        ObjectBoxHelper.clearArticles();
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());

        Article saved = new Article();
        saved.setTitle("Saved story");
        saved.setLink("https://example.com/saved");
        saved.setContent("<p>Body</p>");
        saved.setFav(true);
        // Stored as a favourite with a title, link and content before the screen is told to
        // refresh.
        ObjectBoxHelper.putArticle(saved);
        // A favourite saved elsewhere reaches the open screen through UpdateC.
        EventBus.getDefault().post(new UpdateC());
        showsCard(activity, "Saved story");
    }

    @Test
    public void notificationsListTheReceivedArticlesOrTheEmptyView() throws Exception {
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());

        Notification notification = new Notification();
        notification.setTitle("Pushed story");
        notification.setType("article");
        notification.setTag("World");
        notification.setLink("https://example.com/pushed");
        // Stored first and then announced with UpdateN, the same pattern as favourites with
        // UpdateC.
        Notification.insert(notification);
        EventBus.getDefault().post(new UpdateN());
        showsCard(activity, "Pushed story");

        // Opening it reads it: the notification is deleted.
        cardHost(activity.findViewById(R.id.news_channel_my)).performClick();
        // The card's click starts NewsDetailActivity for the notification.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(Notification.get().isEmpty());
    }
}
