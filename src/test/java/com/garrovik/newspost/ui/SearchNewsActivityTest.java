/*
 * Opens SearchNewsActivity with query and tab extras, then waits through LocalServer.idleUntil for
 * the Litho results list in the container fragment to show a given title. The local server is
 * started once before the class, and the next-page test calls start again to get a NewsServer
 * whose requests it reads. Other tests set the FloatingSearchView's focus and text to check
 * suggestions, press the voice button found through the menu view's content descriptions, and
 * check that the floating button scrolls back to the top.
 */
package com.garrovik.newspost.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.instantsearch.voice.ui.VoiceInputDialogFragment;
import com.algolia.instantsearch.voice.ui.VoicePermissionDialogFragment;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.garrovik.newspost.LithoViews;
import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.R;
import com.garrovik.newspost.server.NewsServer;
import com.garrovik.newspost.ui.search.SearchNewsActivity;
import com.garrovik.newspost.utils.DialogTag;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.List;

/** The search screen, opened as HomeActivity opens it: the results of a query, its search bar and voice search. */
@RunWith(RobolectricTestRunner.class)
public class SearchNewsActivityTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    /** Started before the application, which reads the server's address when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    /**
     * Tab 0 shows news and tab 1 shows videos, as the first test checks.
     */
    private static SearchNewsActivity search(String query, int tab) {
        Intent intent = new Intent(NewsPost.getContext(), SearchNewsActivity.class).putExtra("query", query).putExtra("tab", tab);
        return Robolectric.buildActivity(SearchNewsActivity.class, intent).setup().get();
    }

    /** The results list of the search shown last. */
    private static View results(SearchNewsActivity activity) {
        // Runs pending transactions, so the fragment just committed by a search is the one found
        // in the container.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_fragment).requireView().findViewById(R.id.listET);
    }

    private static void shows(SearchNewsActivity activity, String text) throws InterruptedException {
        // Looks up and lays out the results on each check, so it follows a results fragment that a
        // later search replaces.
        LocalServer.idleUntil(() -> {
            LithoViews.layout(results(activity));
            return LithoViews.texts(results(activity)).contains(text);
        });
    }

    private static List<String> suggestions(SearchNewsActivity activity) {
        List<String> bodies = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.suggestions_list);
        // Reads the adapter's current data set, not the rows on screen, so it works before the
        // list is laid out.
        for (SearchSuggestion suggestion : ((SearchSuggestionsAdapter) list.getAdapter()).getDataSet()) bodies.add(suggestion.getBody());
        return bodies;
    }

    private static FloatingSearchView searchView(SearchNewsActivity activity) {
        return activity.findViewById(R.id.floating_search_view);
    }

    private static void tapVoice(SearchNewsActivity activity) {
        // Lays the window out first, so the menu's item views exist before they are searched.
        LithoViews.layout(activity.getWindow().getDecorView());
        ViewGroup menu = activity.findViewById(R.id.menu_view);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Clicks the menu child whose content description is the voice_search string.
            if (activity.getString(R.string.voice_search).equals(menu.getChildAt(i).getContentDescription())) menu.getChildAt(i).performClick();
        }
        // Makes the dialog the click opened findable by its tag.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @After
    public void holdLeftoverWork() throws Exception {
        LithoViews.holdLeftoverWork();
    }

    @Test
    public void aQueryShowsItsNewsOrItsVideosOrNoData() throws Exception {
        shows(search("cricket", 0), "Cricket: India win the series opener");
        shows(search("cricket", 1), "Cricket highlights: series opener");
        // A query with no matches shows "No data to show" on both tabs.
        shows(search("no such words", 0), "No data to show");
        shows(search("no such words", 1), "No data to show");
    }

    @Test
    public void theNewsListAsksForTheNextPageAtItsEnd() throws Exception {
        // Gets a NewsServer from LocalServer.start so the requests it received can be read.
        NewsServer server = LocalServer.start();
        SearchNewsActivity activity = search("cricket", 0);
        shows(activity, "Cricket: India win the series opener");
        // Scrolls 1000 pixels down, then waits for a /news request for "cricket" at offset 40,
        // which is the next page.
        LithoViews.find(results(activity), RecyclerView.class).scrollBy(0, 1000);
        LocalServer.idleUntil(() -> {
            LithoViews.layout(results(activity));
            return server.requests().stream().anyMatch(r -> r.startsWith("/news") && r.contains("search=cricket") && r.contains("offset=40"));
        });
    }

    @Test
    public void theSearchBarSuggestsTrendingThenTypedQueriesAndSearchesTheChosenOne() throws Exception {
        SearchNewsActivity activity = search("cricket", 0);
        searchView(activity).setSearchFocused(true);
        // The first focus loads the trending keywords, so the test waits for them.
        LocalServer.idleUntil(() -> suggestions(activity).contains("india"));
        // Once loaded, the trending keywords come back on each focus.
        searchView(activity).setSearchFocused(false);
        searchView(activity).swapSuggestions(List.of());
        searchView(activity).setSearchFocused(true);
        // Checked without waiting: after the suggestions are emptied and focus returns, the four
        // trending keywords are back at once.
        assertEquals(List.of("india", "world", "sports", "technology"), suggestions(activity));
        searchView(activity).setSearchText("metro");
        // Typed text brings back typed suggestions, matched here in lower case.
        LocalServer.idleUntil(() -> suggestions(activity).contains("new metro line opens in pune"));
        LithoViews.layout(activity.getWindow().getDecorView());
        ((RecyclerView) activity.findViewById(R.id.suggestions_list)).getChildAt(0).performClick();
        shows(activity, "New metro line opens in Pune");
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void voiceSearchAsksForTheMicrophoneThenListensAndSearchesTheFirstResult() throws Exception {
        SearchNewsActivity activity = search("cricket", 0);
        // Without RECORD_AUDIO granted, the voice button opens the permission dialog.
        tapVoice(activity);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(DialogTag.Permission.name()) instanceof VoicePermissionDialogFragment);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        searchView(activity).setSearchFocused(true);
        // Trending is loaded before the second tap, because the voice dialog shows the first three
        // trending keywords.
        LocalServer.idleUntil(() -> suggestions(activity).contains("india"));
        tapVoice(activity);
        VoiceInputDialogFragment voice = (VoiceInputDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DialogTag.Voice.name());
        assertEquals(List.of("india", "world", "sports"), List.of(voice.getSuggestions()));

        Bundle results = new Bundle();
        // Two recognition results; the search runs the first one, "monsoon".
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("monsoon", "mansoon")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        shows(activity, "Monsoon reaches Kerala two days early");
    }

    @Test
    public void theButtonScrollsTheResultsBackToTheTop() throws Exception {
        // An empty query still lists results, and the Monsoon story is among them.
        SearchNewsActivity activity = search("", 0);
        shows(activity, "Monsoon reaches Kerala two days early");
        RecyclerView list = LithoViews.find(results(activity), RecyclerView.class);
        list.scrollToPosition(5);
        LithoViews.layout(results(activity));
        // After scrolling to item 5, the first visible item is no longer 0.
        assertNotEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        activity.findViewById(R.id.floating_action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LithoViews.layout(results(activity));
        // The floating button brings item 0 back to the top; the idle and the layout let the
        // scroll take effect.
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
