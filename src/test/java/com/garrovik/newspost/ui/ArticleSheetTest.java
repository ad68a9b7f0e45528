/*
 * Opens ArticleDetailFragment for an article on a FavoritesActivity host and clicks its menu rows.
 * Each open and each check idles the main looper so fragment transactions commit. Signed out, the
 * save row shows the sign-in sheet and stores nothing. Signed in, it toggles the favourite, and
 * the label of a newly opened sheet follows the stored state. The report row opens the report
 * sheet. Each test signs out afterwards, so a signed-in reader does not leak into the next test.
 */
package com.garrovik.newspost.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrovik.newspost.ui.favorites.FavoritesActivity;
import androidx.fragment.app.Fragment;

import com.garrovik.newspost.LithoViews;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.ui.fragments.LoginFragment;
import com.garrovik.newspost.ui.fragments.ReportFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ObjectBoxHelper;
import detail.ArticleDetailFragment;

/** The article sheet of a feed card: favourites, the sign-in prompt and report, on a host other than home (favourites). */
@RunWith(RobolectricTestRunner.class)
public class ArticleSheetTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();
    /**
     * Both the host and the article are new for each test instance.
     */
    private final FavoritesActivity host = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
    private final Article article = new Article();

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void holdLeftoverWork() throws Exception {
        LithoViews.holdLeftoverWork();
    }

    /**
     * Idling after show commits the transaction, so the sheet's binding exists before the caller
     * clicks.
     */
    private ArticleDetailFragment open() {
        ArticleDetailFragment sheet = new ArticleDetailFragment();
        sheet.setArticle(article);
        sheet.show(host.getSupportFragmentManager(), "sheet");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private boolean shown(Class<? extends Fragment> type) {
        // Idles first so that a sheet opened by a click has been added before the scan.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return true;
        }
        return false;
    }

    @Test
    public void savesAndRemovesAFavouriteAskingSignedOutReadersToSignIn() {
        article.setArticleId(7);
        article.setLink("https://example.com/sheet-article");
        article.setTitle("Sheet article");
        article.setDatetime("2024-01-01 10:00:00");
        // Signed out: the save row opens LoginFragment and leaves the article out of the
        // favourites.
        open().getMenuFragmentBinding().saveLaterLayout.performClick();
        assertTrue(shown(LoginFragment.class));
        assertFalse(ObjectBoxHelper.isFavorite(article.getLink()));

        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("uid-sheet", "Reader", "r@example.com", null, "password"));
        ArticleDetailFragment sheet = open();
        // Signed in and not yet a favourite, the row offers to save.
        assertEquals("Save for later", sheet.getMenuFragmentBinding().saveLaterText.getText().toString());
        sheet.getMenuFragmentBinding().saveLaterLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ObjectBoxHelper.isFavorite(article.getLink()));

        // A new sheet reads the stored state again, so its label now offers removal.
        sheet = open();
        assertEquals("Remove from favorites", sheet.getMenuFragmentBinding().saveLaterText.getText().toString());
        sheet.getMenuFragmentBinding().saveLaterLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ObjectBoxHelper.isFavorite(article.getLink()));
    }

    @Test
    public void reportOpensTheReportSheet() {
        article.setArticleId(8);
        // The report row opens ReportFragment.
        open().getMenuFragmentBinding().reportLayout.performClick();
        assertTrue(shown(ReportFragment.class));
    }
}
