/*
 * Drives SplashActivity and IntroSliderActivity on Robolectric's main looper, moving its clock
 * forward by hand. launch builds the splash, passes the minimum time and a pre-draw, then the
 * delay. next waits until an activity finishes and returns the intent it started. The tests route
 * to the intro, home or the no-internet screen depending on stored prefs and a shadowed network.
 * They also step through the intro's pages and keep the chosen language. The local server is
 * started once for the class and Firebase is initialized before each test.
 */
package com.garrovik.newspost.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import com.garrovik.newspost.LithoViews;
import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.AppPrefs;
import com.garrovik.newspost.ui.home.HomeActivity;
import com.garrovik.newspost.ui.intro.IntroSliderActivity;
import com.garrovik.newspost.ui.nointernet.NoItemInternetImageActivity;
import com.garrovik.newspost.ui.splash.SplashActivity;
import com.google.android.material.chip.Chip;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Set;

/** The launch: the splash routes to the intro, home or no-internet screen; the intro's pages and languages. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    /**
     * Started once. Every test's splash may fetch configs from it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @Before
    public void startFirebase() {
        // As the host does through FirebaseInitProvider at start.
        FirebaseApp.initializeApp(NewsPost.getContext());
    }

    /**
     * Moves the looper's clock forward and runs every task that falls due within that time.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intent of the screen the activity started, once it has finished (callbacks come from network threads). */
    private static Intent next(Activity activity) throws InterruptedException {
        // Returns null if the activity finished without starting another.
        LocalServer.idleUntil(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The splash's minimum 5 s and a frame then (the host draws no further frames by itself). */
    private static void waitMinimumTime(Activity splash) {
        // 5100 ms covers the 5 s minimum with 100 ms to spare. Dispatching pre-draw on the content
        // view lets the splash see that the time has passed.
        idleFor(5100);
        splash.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnPreDraw();
    }

    /** The splash, past its minimum time and its 1.5 s delay. */
    private static SplashActivity launch() {
        // setup takes the splash through create, start and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitMinimumTime(splash);
        idleFor(1500);
        return splash;
    }

    private static ConnectivityManager connectivity() {
        return NewsPost.getContext().getSystemService(ConnectivityManager.class);
    }

    @After
    public void holdLeftoverWork() throws Exception {
        LithoViews.holdLeftoverWork();
    }

    @Test
    public void firstLaunchGoesToTheIntroWithTheStoredTheme() throws Exception {
        // Light with the auto theme off: a change to night would recreate the screens earlier tests left open.
        PreferenceManager.getDefaultSharedPreferences(NewsPost.getContext()).edit()
                .putBoolean("autotheme", false).putString("theme", "light").commit();
        // A first launch goes to the intro and applies the stored light theme. The default night
        // mode is static, so it is reset to follow the system for later tests.
        assertOpens(IntroSliderActivity.class, next(launch()));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void withoutNetworkGoesToNoInternetAndRetryWithItBackGoesToTheIntro() throws Exception {
        // Kept so the network can be restored later in the test.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        Intent intent = next(launch());
        assertOpens(NoItemInternetImageActivity.class, intent);

        Activity noInternet = Robolectric.buildActivity(NoItemInternetImageActivity.class, intent).setup().get();
        noInternet.findViewById(R.id.bt_retry).performClick();
        // Retrying while still offline keeps the no-connection layout visible, and the screen
        // stays open.
        idleFor(100);
        assertEquals(View.VISIBLE, noInternet.findViewById(R.id.lyt_no_connection).getVisibility());
        assertFalse(noInternet.isFinishing());

        // With the network restored, a retry finishes the screen and starts the intro.
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        noInternet.findViewById(R.id.bt_retry).performClick();
        assertOpens(IntroSliderActivity.class, next(noInternet));
    }

    @Test
    public void launchWithStoredCategoriesGoesHomeFetchingConfigsWhenFlagged() throws Exception {
        // With a stored version code and the categories flag set, the splash goes home.
        AppPrefs.getAppPrefs().setAppVersionCode(18);
        AppPrefs.getAppPrefs().setCategoriesUpdate(true);
        assertOpens(HomeActivity.class, next(launch()));

        // With the configs flag set as well, the launch also fetches configs, and the fetch clears
        // the flag.
        AppPrefs.getAppPrefs().setConfigsUpdated(true);
        assertOpens(HomeActivity.class, next(launch()));
        assertFalse("the configs were fetched", AppPrefs.getAppPrefs().isConfigsUpdated());
    }

    @Test
    public void splashPausedDuringItsDelayStillRoutes() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitMinimumTime(splash.get());
        // Paused for 2000 ms, longer than the 1.5 s delay, the splash has still not finished. 1600
        // ms after resuming it has, so the route is held until the resume.
        splash.pause();
        idleFor(2000);
        assertFalse(splash.get().isFinishing());
        splash.resume();
        idleFor(1600);
        assertOpens(IntroSliderActivity.class, next(splash.get()));
    }

    @Test
    public void splashStoppedDuringTheConfigFetchStillRoutes() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitMinimumTime(splash.get());
        // Up to the navigation itself: the config fetch it starts is still pending at the stop.
        idleFor(1499);
        // Runs only the next queued task, then stops and pauses before the config fetch it started
        // can answer. The splash must still route to the intro.
        shadowOf(Looper.getMainLooper()).runOneTask();
        splash.pause().stop();
        assertOpens(IntroSliderActivity.class, next(splash.get()));
    }

    /**
     * Searches every page the ViewPager holds as a child, since more than the current page can be
     * attached, and fails the test if no chip has the name.
     */
    private static Chip languageChip(ViewPager pager, String name) {
        for (int page = 0; page < pager.getChildCount(); page++) {
            ViewGroup chips = pager.getChildAt(page).findViewById(R.id.chipGroup);
            for (int i = 0; i < chips.getChildCount(); i++) {
                if (((Chip) chips.getChildAt(i)).getText().toString().equals(name)) return (Chip) chips.getChildAt(i);
            }
        }
        throw new AssertionError("no chip " + name);
    }

    @Test
    public void introPagesMoveWithNextAndTheLastOpensHomeKeepingTheLanguages() throws Exception {
        IntroSliderActivity intro = Robolectric.buildActivity(IntroSliderActivity.class, next(launch())).setup().get();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        // Each Next click moves one page, from 0 up to 3. The 1000 ms idle lets the page change
        // settle before the check.
        for (int page = 1; page < 4; page++) {
            intro.binding.btnNext.performClick();
            idleFor(1000);
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page the button shows the "goit" string.
        assertEquals(intro.getString(R.string.goit), intro.binding.btnNext.getText().toString());

        // The language page's chips (English checked): choose Hindi instead, then page back two and
        // forward again, which builds the page anew with the chips as chosen.
        languageChip(pager, "English").performClick();
        languageChip(pager, "हिन्दी").performClick();
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(3, false);
        idleFor(1000);
        // The rebuilt page shows English unchecked and Hindi checked.
        assertFalse(languageChip(pager, "English").isChecked());
        assertTrue(languageChip(pager, "हिन्दी").isChecked());
        intro.binding.btnNext.performClick();
        assertOpens(HomeActivity.class, next(intro));
        // Finishing the intro stores only "hi" as the content language, and AppUtils reports it as
        // selected.
        assertEquals(Set.of("hi"), PreferenceManager.getDefaultSharedPreferences(intro)
                .getStringSet("languagecontent", null));
        assertTrue(AppUtils.isLanguageSelected("hi"));
    }
}
