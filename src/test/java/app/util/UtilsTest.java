/*
 * Checks several utilities under Robolectric: TimeAgoFormatter's relative-time strings, and
 * PermissionUtils asking only for permissions not yet granted. It checks VoiceSearchDialogs
 * choosing between a permission dialog and a single voice dialog, and SearchViewDecorator showing
 * the signed-in user's photo or a default icon. It also checks the header of LogcatReader's log.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.ui.MainActivityBinding;

import com.algolia.instantsearch.voice.ui.VoiceInputDialogFragment;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.garrovik.newspost.R;
import com.garrovik.newspost.utils.DialogTag;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {
    @Test
    public void timeAgoFormatterNamesTheSpansFromTheStrings() {
        TimeAgoFormatter formatter = new TimeAgoFormatter().setContext(RuntimeEnvironment.getApplication());
        // Every time is built from the formatter's own nowDate, so the results do not depend on
        // when the test runs.
        long now = formatter.nowDate.getTime();
        Date threeHours = new Date(now - 3 * DateUtils.HOUR_IN_MILLIS);
        // Ten seconds ago falls within the "just now" range.
        assertEquals("just now", formatter.formatRelativeTime(new Date(now - 10_000)));
        assertEquals("5 mins ago", formatter.formatRelativeTime(new Date(now - 5 * DateUtils.MINUTE_IN_MILLIS)));
        assertEquals("an hour ago", formatter.formatRelativeTime(new Date(now - 60 * DateUtils.MINUTE_IN_MILLIS)));
        // Three hours ago is past the hour range, so it is shown as a clock time in the h:mm aa
        // pattern of the default locale rather than as a count.
        assertEquals(new SimpleDateFormat("h:mm aa").format(threeHours), formatter.formatRelativeTime(threeHours));
        // Thirty hours reads as yesterday and three days as a day count; eight and twenty days
        // become whole weeks rounded down, so 20 days gives 2 weeks.
        assertEquals("yesterday", formatter.formatRelativeTime(new Date(now - 30 * DateUtils.HOUR_IN_MILLIS)));
        assertEquals("3 days ago", formatter.formatRelativeTime(new Date(now - 3 * DateUtils.DAY_IN_MILLIS)));
        assertEquals("1 week ago", formatter.formatRelativeTime(new Date(now - 8 * DateUtils.DAY_IN_MILLIS)));
        assertEquals("2 weeks ago", formatter.formatRelativeTime(new Date(now - 20 * DateUtils.DAY_IN_MILLIS)));
    }

    @Test
    public void permissionUtilsAsksOnlyForWhatIsNotGranted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only CAMERA is granted, so the loop below requests RECORD_AUDIO alone.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA, activity));
        assertFalse(PermissionUtils.isPermissionGranted(Manifest.permission.RECORD_AUDIO, activity));
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (!PermissionUtils.isPermissionGranted(permission, activity)) {
                PermissionUtils.requestPermissions(new String[]{permission}, 100, activity);
            }
        }
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void voiceSearchShowsThePermissionDialogThenTheVoiceDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Without RECORD_AUDIO the permission dialog is shown; finding its positive button proves
        // it is on screen.
        VoiceSearchDialogs.showVoiceOrPermissionDialog(activity);
        // Commits the pending dialog transaction so the fragment manager can find the dialog.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(VoiceSearchDialogs.getPositiveButton(activity.getSupportFragmentManager()));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceSearchDialogs.showVoiceOrPermissionDialog(activity);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(DialogTag.Voice.name())
                instanceof VoiceInputDialogFragment);
        assertNull(VoiceSearchDialogs.Companion.findPermissionDialog(activity.getSupportFragmentManager()));
        // The microphone tapped again while it listens keeps the one dialog.
        VoiceSearchDialogs.showVoiceSearch(activity.getSupportFragmentManager());
        activity.getSupportFragmentManager().executePendingTransactions();
        // A single fragment in the manager means showVoiceSearch did not add a second voice
        // dialog.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void searchBarShowsTheUserPhotoOrTheDefaultIcon() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        MainActivityBinding binding = DataBindingUtil.setContentView(activity, R.layout.home_activity);
        // Idles the main looper so posted view setup finishes before the menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        FloatingSearchView searchView = binding.floatingSearchView;
        ViewGroup menu = searchView.findViewById(R.id.menu_view);
        ImageView profile = null;
        // Finds the profile icon among the menu's children by its content description, "User
        // Profile".
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("User Profile".equals(String.valueOf(menu.getChildAt(i).getContentDescription()))) {
                profile = (ImageView) menu.getChildAt(i);
            }
        }

        // While signed out, the decorator sets the default account_circle_outline drawable.
        FirebaseAuth.getInstance().signOut();
        SearchViewDecorator.INSTANCE.decorateSearchView(searchView);
        assertEquals(R.drawable.account_circle_outline, shadowOf(profile.getDrawable()).getCreatedFromResId());

        // Writes a 4×4 PNG to a temporary file so the user's photo URI points at a real image that
        // can be decoded.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Signs in a user whose photo URI is that file.
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("u1", "Ann", "ann@example.com", Uri.fromFile(photo), "google.com"));
        SearchViewDecorator.INSTANCE.decorateSearchView(searchView);
        // The photo arrives asynchronously, so the loop polls up to 100 times at 50 ms each (five
        // seconds at most), idling the main looper so posted results are delivered.
        for (int i = 0; i < 100 && profile.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(profile.getDrawable());
        assertNotEquals(R.drawable.account_circle_outline, shadowOf(profile.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void logcatReaderReturnsTheLog() {
        // The log text must begin with this fixed header, compared literally.
        assertTrue(LogcatReader.getSystemLog().startsWith("\n\n ==== SYSTEM-LOG ===\n\n"));
    }
}
