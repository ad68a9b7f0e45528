/*
 * Drives the home screen under Robolectric against a local news server. The server is started once
 * for the class. Before each test the configs are fetched through NewsPostApi and the test waits
 * until they are stored, then it builds HomeActivity. Tests act through the activity's binding
 * (bottom navigation, drawer menu, search-bar menu, pager, floating button). They check either the
 * text visible in the window, gathered from Litho and plain views, or the next intent the activity
 * started. The server's request log grows across tests, so load counts are read relative to an
 * earlier count. After each test the user is signed out and leftover Litho work is held.
 */
package com.garrovik.newspost.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.algolia.instantsearch.voice.ui.Voice;
import com.algolia.instantsearch.voice.ui.VoiceInputDialogFragment;
import com.algolia.instantsearch.voice.ui.VoicePermissionDialogFragment;
import com.garrovik.newspost.LithoViews;
import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.remote.api.NewsPostApi;
import com.garrovik.newspost.server.NewsServer;
import com.garrovik.newspost.ui.about.AboutScreenActivity;
import com.garrovik.newspost.ui.favorites.FavoritesActivity;
import com.garrovik.newspost.ui.filters.SelectCategoriesActivity;
import com.garrovik.newspost.ui.fragments.LoginFragment;
import com.garrovik.newspost.ui.fragments.ProfileFragment;
import com.garrovik.newspost.ui.newsdetail.NewsDetailActivity;
import com.garrovik.newspost.ui.notifications.NotificationsActivity;
import com.garrovik.newspost.ui.search.SearchNewsActivity;
import com.garrovik.newspost.ui.setttings.SettingsActivity;
import com.garrovik.newspost.ui.videodetail.VideoDetailActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** Home as the app opens it once the configs are stored: its tabs, drawer, menu, search bar and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Class rule wrapped around every test of this class.
     */
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();
    /**
     * Shared by all tests, so its request list also holds requests made by earlier tests.
     */
    private static NewsServer server;
    /**
     * Reassigned when a test relaunches home, so helpers read this field rather than a local copy.
     */
    private HomeActivity home;

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the application starts: it reads the server's address as it starts.
        server = LocalServer.start();
    }

    @Before
    public void openHome() throws Exception {
        // Frames come when the clock moves, as on a phone; otherwise an endless animation (the voice dialog's) never lets the looper rest.
        ShadowChoreographer.setPaused(true);
        // Set from the callback, and read by the wait below, through an object the anonymous class
        // can write.
        AtomicBoolean stored = new AtomicBoolean();
        // Only onSuccess sets the flag, so the wait below ends only once the configs are stored;
        // onComplete is ignored.
        new NewsPostApi().fetchConfigs(new NewsPostApi.ConfigCallback() {
            @Override public void onSuccess() { stored.set(true); }
            @Override public void onComplete(boolean noconnection) { }
        });
        LocalServer.idleUntil(stored::get);
        // An empty intent; start gives it the component, as it does for the restart intent in the
        // categories test.
        home = start(new Intent());
    }

    @After
    public void signOut() {
        // Without this, a user signed in by the profile test would carry over into the next test.
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void holdLeftoverWork() throws Exception {
        LithoViews.holdLeftoverWork();
    }

    /**
     * Shared by setup and the categories test, which relaunches home from the intent the category
     * screen started.
     */
    private static HomeActivity start(Intent intent) {
        intent.setClassName("com.garrovik.newspost", HomeActivity.class.getName());
        // setup runs the activity through create, start, post-create, resume and visible before
        // the first settle.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        settle();
        return home;
    }

    /** Runs the app, its clock and its frames (a pager scrolls as it draws) until the condition holds. */
    private void until(BooleanSupplier condition) throws InterruptedException {
        // One off-screen frame, reused for every draw; only the act of drawing matters, not the
        // pixels.
        Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        // Wall-clock deadline of 30 seconds, because the looper clock is moved by hand and proves
        // nothing about real time.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Moves the paused clock by 100 ms, running what falls due and letting the paused
            // choreographer deliver frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Draws only when no layout is pending, so each frame is drawn from a finished layout.
            if (!home.getWindow().getDecorView().isLayoutRequested()) home.getWindow().getDecorView().draw(new Canvas(frame));
            // Real time for the server and other background threads to answer between steps.
            Thread.sleep(10);
        }
    }

    /**
     * Litho texts come first, then those of plain TextViews; a text can appear more than once.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>(LithoViews.texts(view));
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Skips INVISIBLE and GONE views together with their whole subtree, so hidden text never
        // counts as shown.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        // The instanceof test in the loop condition makes a leaf view run zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private boolean shows(String text) {
        // Matches the whole text of one view exactly; a substring of a longer text does not count.
        return texts(home.getWindow().getDecorView()).contains(text);
    }

    /** Runs what is due in the next moment (idle() alone never ends while the voice dialog animates). */
    private static void settle() {
        // Runs only what is due within the next 100 ms of the clock and then returns, unlike
        // idle(), which keeps going while the animation posts more work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Intent started() {
        // Removes the intent from the shadow's queue and returns null if none is left; each call
        // takes the next one.
        return shadowOf(home).getNextStartedActivity();
    }

    private Fragment fragment(String tag) {
        // Settles first so that pending fragment transactions, such as a dialog being shown, are
        // committed before the lookup.
        settle();
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the search bar's menu item shown with this description. */
    private void tapMenu(String description) {
        // Items are matched by content description, not by position; a missing item fails the
        // test.
        ViewGroup menu = home.binding.floatingSearchView.findViewById(R.id.menu_view);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (description.contentEquals(menu.getChildAt(i).getContentDescription())) {
                menu.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + description);
    }

    private void drawer(int item) {
        // Runs the item's handler as a tap would, without opening the drawer; flag 0 asks for no
        // special behaviour.
        home.binding.navigationView.getMenu().performIdentifierAction(item, 0);
        settle();
    }

    private long firstPages(String tag) {
        // Counts first-page loads of one category: requests under /news with that tag and
        // offset=0.
        return server.requests().stream().filter(r -> r.startsWith("/news") && r.contains("tag=" + tag) && r.contains("offset=0")).count();
    }

    @Test
    public void theNewsTabShowsTheFirstCategorysCardsTheButtonReloadsThemAndACardOpensTheArticle() throws Exception {
        // The first category's headline shows once its first page has loaded and been drawn.
        until(() -> shows("Monsoon reaches Kerala two days early"));
        assertTrue(shows("India") && shows("World"));
        // Counted before the tap; if the count is 1, the wait ends only when a second first-page
        // request reaches the server.
        long loads = firstPages("india");
        home.binding.floatingActionButton.performClick();
        until(() -> firstPages("india") == loads + 1);
        // The first card is the slider of the category's top stories (it moves on by itself); a slide opens its article.
        ViewGroup slide = home.binding.viewPager.getChildAt(0).findViewById(R.id.lyt_parent);
        // The slide's first child takes the click that opens the article.
        slide.getChildAt(0).performClick();
        assertEquals(NewsDetailActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void bottomNavigationAndTheDrawerSwitchTabs() throws Exception {
        // Selecting the videos item moves the pager to page 1 and retitles the toolbar; the wait
        // covers both and the first video.
        home.binding.bottomNavigation.setSelectedItemId(R.id.nav_videos);
        until(() -> "Videos".contentEquals(home.binding.toolbar.getTitle()) && shows("Monsoon clouds over the Western Ghats in 4K"));
        assertEquals(1, home.binding.viewPager.getCurrentItem());
        assertTrue(shows("Trending") && shows("Music"));

        // The drawer item moves the pager to page 2.
        drawer(R.id.nav_stories);
        until(() -> shows("Rain brings relief to the south"));
        assertEquals(2, home.binding.viewPager.getCurrentItem());
        assertTrue(shows("Top Stories"));

        // Setting the pager directly still retitles the toolbar, so the title follows the page
        // rather than the navigation item.
        home.binding.viewPager.setCurrentItem(3, true);
        until(() -> "Podcasts".contentEquals(home.binding.toolbar.getTitle()));
        assertTrue(shows("Podcasts"));
    }

    @Test
    public void aVideoCardOfTheVideosTabOpensThatVideo() throws Exception {
        home.binding.bottomNavigation.setSelectedItemId(R.id.nav_videos);
        until(() -> shows("Monsoon clouds over the Western Ghats in 4K"));
        // Finds the Litho view showing this title and clicks it.
        LithoViews.click(home.getWindow().getDecorView(), "Monsoon clouds over the Western Ghats in 4K");
        Intent video = started();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // The whole Article travels as a Serializable extra under "video"; its link identifies the
        // clicked video.
        assertEquals("https://www.youtube.com/watch?v=exampleV001", ((Article) video.getSerializableExtra("video")).getLink());
    }

    @Test
    public void theDrawerOpensTheAppsScreensFeedbackInviteAndTheStore() {
        // Each of these four items starts exactly one activity, checked by its component class.
        drawer(R.id.nav_fav);
        assertEquals(FavoritesActivity.class.getName(), started().getComponent().getClassName());
        drawer(R.id.nav_notification);
        assertEquals(NotificationsActivity.class.getName(), started().getComponent().getClassName());
        drawer(R.id.nav_about);
        assertEquals(AboutScreenActivity.class.getName(), started().getComponent().getClassName());
        drawer(R.id.nav_settings);
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());

        drawer(R.id.nav_feedback);
        // The started intent wraps the mail intent in EXTRA_INTENT, so the mail intent is read
        // from that extra.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("admin@mail.example", mail.getData().getSchemeSpecificPart());
        drawer(R.id.nav_invite);
        // Unlike feedback, the invite is the send intent itself, not wrapped.
        Intent invite = started();
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
        drawer(R.id.nav_checkupdate);
        // The update item opens the store page of the app's own package by URI.
        assertEquals("market://details?id=com.garrovik.newspost", started().getDataString());
    }

    @Test
    public void theProfileItemSignsInOrShowsTheReaderWithTheirItemsAndSignsOut() throws Exception {
        // With no signed-in user, the profile item shows the login sheet; dismissing it lets the
        // next tap show a sheet again.
        tapMenu("User Profile");
        assertTrue(fragment("LoginFragment") instanceof LoginFragment);
        ((LoginFragment) fragment("LoginFragment")).dismiss();

        // Setting a current user makes the same item show the profile sheet instead.
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("uid-home", "Asha Reader", "asha@example.com", null, "password"));
        tapMenu("User Profile");
        ProfileFragment profile = (ProfileFragment) fragment("ProfileFragment");
        View sheet = profile.getView();
        // The sheet shows the signed-in user's name and email.
        assertTrue(texts(sheet).contains("Asha Reader") && texts(sheet).contains("asha@example.com"));
        sheet.findViewById(R.id.ll_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());

        // The profile sheet is looked up again before the sign-out tap.
        tapMenu("User Profile");
        ((ProfileFragment) fragment("ProfileFragment")).getView().findViewById(R.id.tv_Logout).performClick();
        settle();
        // Signing out clears the current user and removes the sheet; the message is then looked
        // for among the window's views.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(fragment("ProfileFragment"));
        until(() -> shows("Logged out"));
    }

    @Test
    public void theSearchBarShowsTrendingKeywordsAndLiveSuggestionsAndASearchOpensTheResults() throws Exception {
        // Focusing the bar with no query lists the trending keywords from the stored configs.
        home.binding.floatingSearchView.setSearchFocused(true);
        until(() -> shows("sports"));
        assertTrue(shows("india") && shows("technology"));

        TextView input = home.binding.floatingSearchView.findViewById(R.id.search_bar_text);
        // Typing asks for live suggestions, which show in lower case.
        input.setText("monsoon");
        until(() -> shows("monsoon reaches kerala two days early"));
        // A full down-and-up Enter pair submits the query.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Intent search = started();
        assertEquals(SearchNewsActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("monsoon", search.getStringExtra("query"));
        // Tab 0 is read with -1 as the default, so a missing extra fails here.
        assertEquals(0, search.getIntExtra("tab", -1));
        // Only one activity was started, so the submit ran once.
        assertNull(started());
    }

    @Test
    public void voiceSearchAsksForTheMicrophoneThenListensWithTrendingHintsAndSearchesWhatWasSaid() throws Exception {
        // Waits for the trending keywords, so the voice dialog has its hints when it opens.
        until(() -> home.viewModel.getTrendingKeywords() != null);
        tapMenu("Voice search");
        // Without the microphone permission, the first tap shows the permission dialog.
        assertTrue(fragment("Permission") instanceof VoicePermissionDialogFragment);

        // The permission is granted on the application shadow and the result is delivered by hand,
        // as the system would after the prompt.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        home.onRequestPermissionsResult(Voice.PermissionRequestRecordAudio,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted result opens the listening dialog straight away.
        assertTrue(fragment("Voice") instanceof VoiceInputDialogFragment);
        ((VoiceInputDialogFragment) fragment("Voice")).dismiss();

        // Now that the permission is held, the tap opens the listening dialog directly.
        tapMenu("Voice search");
        VoiceInputDialogFragment voice = (VoiceInputDialogFragment) fragment("Voice");
        // The dialog is given three trending keywords as hints.
        assertEquals(3, voice.getSuggestions().length);

        // Only the first recognised phrase is searched.
        home.onResults(new String[]{"cricket score", "cricket scores"});
        assertEquals("cricket score", started().getStringExtra("query"));
    }

    @Test
    public void choosingCategoriesRestartsHomeWithTheNewTabs() throws Exception {
        // The add button opens the category chooser; that screen is then built from the same
        // intent.
        home.findViewById(R.id.add_button).performClick();
        Intent choose = started();
        assertEquals(SelectCategoriesActivity.class.getName(), choose.getComponent().getClassName());
        SelectCategoriesActivity categories = Robolectric.buildActivity(SelectCategoriesActivity.class, choose).setup().get();
        ChipGroup chips = categories.findViewById(R.id.chipGroup);
        for (int i = 0; i < chips.getChildCount(); i++) {
            Chip chip = (Chip) chips.getChildAt(i);
            // A click toggles a chip: World, selected at the start, is dropped and Sports is
            // added, leaving India and Sports.
            if (chip.getText().toString().equals("World") || chip.getText().toString().equals("Sports")) chip.performClick();
        }
        categories.findViewById(R.id.btn_next).performClick();
        Intent restart = shadowOf(categories).getNextStartedActivity();
        // Exactly these two flags, so the restart replaces the old task instead of stacking on it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(categories.isFinishing());

        // Relaunching from that intent rebuilds the tabs from the stored choice.
        home = start(restart);
        until(() -> shows("Sports"));
        assertTrue(shows("India"));
        assertFalse(shows("World"));
    }

    @Test
    public void settingsChangeTheContentLanguageAndTheTheme() throws Exception {
        drawer(R.id.nav_settings);
        // The settings screen is built from the intent the drawer started.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started()).setup().get();
        settle();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        MultiSelectListPreference languages = screen.findPreference("languagecontent");
        // The second language entry is labelled in its own script.
        assertEquals("हिन्दी", languages.getEntries()[1].toString());
        // Only Hindi is kept; the reload then has to send lang=hi with a news request.
        languages.setValues(Collections.singleton("hi"));
        home.findViewById(R.id.floating_action_button).performClick();
        until(() -> server.requests().stream().anyMatch(r -> r.startsWith("/news") && r.contains("lang=hi")));

        SwitchPreferenceCompat auto = screen.findPreference("autotheme");
        ListPreference theme = screen.findPreference("theme");
        // The theme list stays disabled while the automatic-theme switch is on; clicking the
        // switch turns it off and enables the list.
        assertFalse(theme.isEnabled());
        auto.performClick();
        assertTrue(theme.isEnabled());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        System.gc();
        // A value is accepted first by the change listener, which applies the night mode, then
        // stored; "dark" gives MODE_NIGHT_YES.
        if (theme.callChangeListener("dark")) theme.setValue("dark");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void backClosesTheDrawerThenAsksOnceMoreBeforeLeaving() throws Exception {
        home.binding.drawerLayout.open();
        until(() -> home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The first back closes the open drawer and does not finish.
        home.onBackPressed();
        until(() -> !home.binding.drawerLayout.isDrawerVisible(GravityCompat.START));
        assertFalse(home.isFinishing());
        // The second back only shows the prompt.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        until(() -> shows("Press back again to close"));
        // A third back right after the prompt finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
