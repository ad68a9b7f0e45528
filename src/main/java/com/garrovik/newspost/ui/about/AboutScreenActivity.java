/*
 * Shows the About screen: an activity with a toolbar that hosts a preference fragment built from
 * an XML resource. The fragment wires five preference keys, four of them to click handlers that
 * open the privacy page in a custom tab, share a store link, or open store pages, and one to a
 * fixed summary string. Each handler catches launch failures and shows a toast instead. Each
 * handler returns false, so the click is not reported as consumed.
 */
package com.garrovik.newspost.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.garrovik.newspost.R;

import app.ui.ToolbarBinding;

public final class AboutScreenActivity extends AppCompatActivity {
    /**
     * Data-binding object for the settings layout, assigned in onCreate; its toolbar becomes the
     * support action bar.
     */
    public ToolbarBinding binding;

    public final ToolbarBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ToolbarBinding toolbarBinding) {
        this.binding = toolbarBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(DataBindingUtil.setContentView(this, R.layout.settings_activity));
        setSupportActionBar(getBinding().toolbar);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would throw that restored instance away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings, new AboutPreferenceFragment())
                    .commit();
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as
            // android.R.id.home.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like back and closes this activity; the item is still passed to super
            // afterward.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class AboutPreferenceFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The preference tree is loaded first, because every key looked up below comes from
            // this resource.
            setPreferencesFromResource(R.xml.about_preferences, rootKey);
            Preference appsPreference = findPreference("apps");
            appsPreference.setOnPreferenceClickListener(preference -> openDeveloperPage(AboutPreferenceFragment.this, preference));

            Preference ratePreference = findPreference("rate");
            ratePreference.setOnPreferenceClickListener(preference -> openRatePage(AboutPreferenceFragment.this, preference));

            Preference sharePreference = findPreference("share");
            sharePreference.setOnPreferenceClickListener(preference -> shareApp(AboutPreferenceFragment.this, preference));

            Preference aboutPreference = findPreference("about");
            // Fixed text that is not read from the package info at run time.
            aboutPreference.setSummary("2.6 (18)");

            Preference privacyPreference = findPreference("privacy");
            privacyPreference.setOnPreferenceClickListener(pref -> openPrivacyPolicy(AboutPreferenceFragment.this, pref));
        }

        /**
         * The first attempt pins the tab to a single browser package and shows the page title,
         * while the catch block repeats the launch without the package pin or the title.
         */
        private static final boolean openPrivacyPolicy(AboutPreferenceFragment fragment, Preference it) {
            try {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .setToolbarColor(fragment.getResources().getColor(R.color.white))
                        .enableUrlBarHiding()
                        .setShowTitle(true)
                        .setUrlBarHidingEnabled(true)
                        .build();
                // Pinning the package makes launchUrl throw when that package is not installed,
                // which is what sends control to the catch block.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(fragment.requireActivity(), Uri.parse("https://www.company.example/privacy/privacy-policy-newspost.html"));

            } catch (Exception e) {
                // Chrome is missing, open the page in any other browser
                Toast.makeText(fragment.getActivity(), "Chrome not Installed", Toast.LENGTH_LONG).show();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .setToolbarColor(fragment.getResources().getColor(R.color.white))
                        .enableUrlBarHiding()
                        .setUrlBarHidingEnabled(true)
                        .build();
                customTabsIntent.launchUrl(fragment.requireActivity(), Uri.parse("https://www.company.example/privacy/privacy-policy-newspost.html"));

            }
            return false;
        }

        /**
         * Sends the app name and store link as plain text through ACTION_SEND with no chooser; if
         * no activity can handle it, startActivity throws and the toast is shown instead.
         */
        private static final boolean shareApp(AboutPreferenceFragment fragment, Preference it) {
            try {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "NewsPost\n https://play.google.com/store/apps/details?id=com.example.newspost");
                shareIntent.setType("text/plain");
                fragment.startActivity(shareIntent);
            } catch (Exception e) {
                Toast.makeText(fragment.getContext(), "No app to share with", Toast.LENGTH_LONG).show();
            }
            return false;
        }

        /**
         * The intent is limited to the store app's package so the link opens there rather than in
         * a browser; if that app is absent, startActivity throws and the toast appears.
         */
        private static final boolean openRatePage(AboutPreferenceFragment fragment, Preference it) {
            try {
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.newspost"));
                storeIntent.setPackage("com.android.vending");
                fragment.startActivity(storeIntent);
            } catch (Exception e) {
                Toast.makeText(fragment.getContext(), "App not Installed", Toast.LENGTH_LONG).show();
            }
            return false;
        }

        /**
         * Same pattern as openRatePage, but it opens the developer page in the store app.
         */
        private static final boolean openDeveloperPage(AboutPreferenceFragment fragment, Preference it) {
            try {
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                storeIntent.setPackage("com.android.vending");
                fragment.startActivity(storeIntent);
            } catch (Exception e) {
                Toast.makeText(fragment.getContext(), "App not Installed", Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }
}
