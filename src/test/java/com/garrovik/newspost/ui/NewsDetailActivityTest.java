/*
 * Drives NewsDetailActivity under Robolectric with three articles whose links point at a local
 * NewsServer, and opens the activity on the middle one. Each test works the activity's
 * data-binding views, such as the pager, the sheet button, share, the browser row, read-it, report
 * and favourite, then checks the intent started, the sheet state, the fragment added or the report
 * the server received. Idling the main looper after a click lets posted work and fragment
 * transactions run before the assertions. The report and sign-in tests set up a Firebase user or
 * app first, and signOut clears the current user after every test.
 */
package com.garrovik.newspost.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.assist.AssistContent;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.firebase.ui.auth.KickoffActivity;
import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.User;
import com.garrovik.newspost.data.remote.api.NewsPostApi;
import com.garrovik.newspost.server.NewsServer;
import com.garrovik.newspost.service.SyncUserService;
import com.garrovik.newspost.ui.fragments.LoginFragment;
import com.garrovik.newspost.ui.fragments.ReportFragment;
import com.garrovik.newspost.ui.newsdetail.NewsDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;

import app.ui.ReportActivityBinding;
import app.ui.SigninFragmentBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The article pager, its sheet, and the report and sign-in sheets it opens. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();
    /**
     * Kept in a field so the report test can read what was posted to this server.
     */
    private NewsServer server;
    private ArrayList<Article> articles;
    /**
     * Built anew before each test, so no test sees another test's pager position or open sheet.
     */
    private NewsDetailActivity activity;

    @Before
    public void openSecondArticle() throws Exception {
        // Started before the articles are built, because their links and AMP addresses are made
        // from url().
        server = LocalServer.start();
        articles = new ArrayList<>();
        // Three articles with ids 100, 101 and 102 and authors "Source 0" to "Source 2"; index 1
        // (id 101) is the one handed over, so the pager has a page on each side.
        for (int i = 0; i < 3; i++) {
            Article article = new Article();
            article.setArticleId(100 + i);
            article.setAuthor("Source " + i);
            article.setLink(server.url() + "/article/" + i);
            article.setAmp(server.url() + "/amp/" + i);
            articles.add(article);
        }
        // Set before the activity starts, because the test expects the pager to find the
        // handed-over article at index 1 of this shared list.
        NewsPost.getInstance().setArticles(articles);
        // The Article object itself, not an index, travels under the "postion" key.
        Intent intent = new Intent(NewsPost.getContext(), NewsDetailActivity.class).putExtra("postion", articles.get(1));
        // setup() takes the activity through create, start and resume, so its views and sheet
        // behaviour exist when each test begins.
        activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    }

    @After
    public void signOut() {
        // Clears any user set by a test, so a later test starts signed out.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void pagerShowsTheArticleHandedOverMovesAndTogglesItsSheet() {
        // The pager opens on the handed-over article, and brief shows that article's author.
        assertEquals(1, activity.binding.webView.getCurrentItem());
        assertEquals("Source 1", activity.binding.brief.getText().toString());
        // Jumps straight to page 2 without animation; the idle lets the page-change work update
        // brief to "Source 2".
        activity.binding.webView.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Source 2", activity.binding.brief.getText().toString());

        // The same button toggles the sheet: the first click expands it and the second collapses
        // it, with an idle after each so the new state is settled.
        activity.binding.moreButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.sheetBehavior.getState());
        activity.binding.moreButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.sheetBehavior.getState());
    }

    @Test
    public void shareBrowserAndReadItOpenTheLink() {
        // Share, browser and read-it are all expected to use the link of the opened article (index
        // 1).
        String link = articles.get(1).getLink();
        activity.binding.shareButton.performClick();
        // Share goes through a chooser, so the started intent carries the real ACTION_SEND intent
        // in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));

        // The browser row starts an ACTION_VIEW whose data is the link itself.
        activity.binding.webViewLayout.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());

        // "Read it" hands over to the assistant, which reads the page the screen names.
        activity.binding.readItText.performClick();
        assertEquals(Intent.ACTION_VOICE_COMMAND, shadowOf(activity).getNextStartedActivity().getAction());
        // The assistant is given the AMP address, not the plain link, as the page's web URI.
        AssistContent assist = new AssistContent();
        activity.onProvideAssistContent(assist);
        assertEquals(articles.get(1).getAmp(), assist.getWebUri().toString());
    }

    @Test
    public void reportSendsTheChosenReasonAndRefusesWithoutOne() throws Exception {
        // A signed-in user is set before the report sheet is opened.
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("uid-report", "Reader", "r@example.com", null, "password"));
        NewsPost.getInstance().setApi(new NewsPostApi());
        activity.binding.reportLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up by type, because the sheet is added without a tag known here.
        ReportFragment sheet = (ReportFragment) fragment(ReportFragment.class);
        // getBinding returns the binding already attached to the sheet's root view, so the test
        // reaches the same widgets the sheet uses.
        ReportActivityBinding report = DataBindingUtil.getBinding(sheet.requireView());

        // The finger lands on the ripple layout that Submit sits in, which clicks an enabled Submit.
        View submit = (View) report.btnSubmit.getParent();
        // With no reason chosen, the tap leaves the sheet open and starts no service.
        tap(submit);
        assertTrue(sheet.isAdded());
        assertNull(shadowOf(NewsPost.getInstance()).getNextStartedService());

        // Choosing "others" with five letters is refused in the same way; the 19-letter text on
        // the next try goes through.
        report.othersRadioButton.setChecked(true);
        report.othersEditText.setText("short");
        tap(submit);
        assertTrue("a reason of five letters is refused", sheet.isAdded());
        assertNull(shadowOf(NewsPost.getInstance()).getNextStartedService());
        report.othersEditText.setText("misleading headline");
        tap(submit);
        // Success shows as two things: the sheet is dismissed and SyncUserService is started.
        assertFalse(sheet.isAdded());
        Intent sync = shadowOf(NewsPost.getInstance()).getNextStartedService();
        assertEquals(SyncUserService.class.getName(), sync.getComponent().getClassName());
        // Runs the service's work synchronously here, so the report has reached the server before
        // it is read.
        Robolectric.buildIntentService(SyncUserService.class, sync).handleIntent();
        List<JsonObject> reports = server.reports();
        // The last report received is this test's report; articleid 101 is the middle article from
        // setup.
        JsonObject sent = reports.get(reports.size() - 1);
        assertEquals("misleading headline", sent.get("reason").getAsString());
        assertEquals(101, sent.get("articleid").getAsLong());
    }

    @Test
    public void signInSheetSignsInThroughTheStandIn() throws Exception {
        // FirebaseApp is initialised before the sign-in flow, which reads it when the sheet's
        // button starts sign-in.
        FirebaseApp.initializeApp(NewsPost.getContext());
        // With no user signed in, the favourite button is expected to open LoginFragment.
        activity.binding.favoriteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment sheet = (LoginFragment) fragment(LoginFragment.class);
        DataBindingUtil.<SigninFragmentBinding>getBinding(sheet.requireView()).secondaryProfileImage.performClick();

        // The test plays the system's part: it builds KickoffActivity from the started intent,
        // then hands that activity's result code and result intent back to the news activity.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity kickoff = Robolectric.buildActivity(KickoffActivity.class, signIn).create().get();
        shadowOf(activity).receiveResult(signIn, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The signed-in user comes back with the google.com provider.
        assertEquals("google.com", user.getProviderId());
        // Waits until User.getUser finds a record for the new user, which shows the sign-in was
        // followed through past Firebase.
        LocalServer.idleUntil(() -> User.getUser(user) != null);
    }

    /**
     * Returns the first support fragment of the given type and fails the test with an
     * AssertionError when none is added.
     */
    private Fragment fragment(Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A finger's tap, which (unlike performClick) a view that is not clickable ignores. */
    private static void tap(View view) {
        // Both events share one down time; the up comes 10 ms later at the same point (1,1), so
        // the view reads them as a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // View posts its click after ACTION_UP, so the looper must idle before the click's effects
        // can be checked.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
