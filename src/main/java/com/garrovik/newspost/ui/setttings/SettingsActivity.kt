/*
 * Hosts the settings screen: the activity shows a toolbar and puts a SettingsFragment into
 * R.id.settings, and the fragment loads R.xml.root_preferences and attaches listeners to single
 * preferences. The theme listeners change AppCompatDelegate's default night mode. The store, share
 * and privacy entries start other activities and show a toast when starting fails. Once the
 * activity has been recreated from saved state, leaving it restarts HomeActivity in a cleared task
 * instead of returning to the previous screen.
 */
package com.garrovik.newspost.ui.setttings

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.preference.ListPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import app.ui.ToolbarBinding
import com.garrovik.newspost.NewsPost
import com.garrovik.newspost.R
import com.garrovik.newspost.data.models.AppConfigs
import com.garrovik.newspost.ui.home.HomeActivity

class SettingsActivity : AppCompatActivity() {
    lateinit var binding: ToolbarBinding
    /**
     * True only for an instance rebuilt from saved state, for example after a night-mode change
     * recreates the screen; onBackPressed reads it.
     */
    private var restored = false

    @Override
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the activity so resources load again for the new configuration; the rebuilt
        // instance passes through onRestoreInstanceState and so gets restored = true.
        recreate()
    }

    @Override
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.settings_activity
        )
        setSupportActionBar(binding.toolbar)
        // The fragment is placed on every create, recreation included, and replaces any instance
        // the fragment manager restored into the container.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.settings, SettingsFragment())
            .commit()
        val actionBar: ActionBar? = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    @Override
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow takes the same path as the back key, including the restart of HomeActivity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @Override
    override fun onBackPressed() {
        // The flags clear every activity in the task and start HomeActivity as its only entry, so
        // backing out of a restored screen never returns to the earlier back stack; finish then
        // closes this instance.
        if (restored) {
            val intent: Intent = Intent(this, HomeActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    @Override
    override fun onRestoreInstanceState(inState: Bundle) {
        super.onRestoreInstanceState(inState)
        restored = true
    }

    /**
     * This fragment contains preferences and is added in this activity.
     */
    class SettingsFragment : PreferenceFragmentCompat() {
        /**
         * Runs after super.onCreate, which builds the preference hierarchy through
         * onCreatePreferences; each findPreference with !! below depends on that and throws if its
         * key is missing from the XML.
         */
        @Override
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val prefs: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(NewsPost.getContext())
            // Same default as the switch, so with nothing saved the theme list starts disabled.
            val isAutoTheme: Boolean = prefs.getBoolean("autotheme", true)
            val languagePreference: MultiSelectListPreference = findPreference<MultiSelectListPreference>(
                "languagecontent"
            )!!
            // Both arrays come from AppConfigs at runtime and must match in length and order,
            // since each title pairs with the value at the same index.
            languagePreference.entries = AppConfigs.getAppLangsTitlesLocal()
            languagePreference.entryValues = AppConfigs.getAppLangsValues()
            val listPreference: ListPreference? = findPreference("theme")
            // The theme list can be edited only while automatic theme is off; onAutoThemeChanged
            // keeps this in step when the switch flips.
            if (isAutoTheme) {
                if (listPreference != null) {
                    listPreference.isEnabled = false
                }
            } else {
                if (listPreference != null) {
                    listPreference.isEnabled = true
                }
            }
            // The change listeners return true, so the preference stores the new value after the
            // mode is applied.
            listPreference!!.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any? ->
                    onThemeChanged(
                        preference,
                        newValue
                    )
                }
            val switchPreference: SwitchPreferenceCompat = findPreference<SwitchPreferenceCompat>(
                "autotheme"
            )!!
            switchPreference.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any? ->
                    onAutoThemeChanged(
                        listPreference,
                        prefs, preference, newValue
                    )
                }
            val apps: Preference = findPreference<Preference>("apps")!!
            // The click handlers return false, so the preference goes on with its default click
            // handling after the handler runs.
            apps.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { preference: Preference ->
                    openDeveloperStore(
                        this,
                        preference
                    )
                }
            val rate: Preference = findPreference<Preference>("rate")!!
            rate.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { preference: Preference ->
                    openAppStore(
                        this,
                        preference
                    )
                }
            val share: Preference = findPreference<Preference>("share")!!
            share.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { preference: Preference ->
                    shareApp(
                        this,
                        preference
                    )
                }
            val version: Preference = findPreference<Preference>("about")!!
            // The summary is a fixed string written in code, not read from the installed package.
            version.setSummary("2.6 (18)")
            val privacyPreference: Preference = findPreference<Preference>("privacy")!!
            privacyPreference.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { preference: Preference ->
                    openPrivacyPolicy(
                        this,
                        preference
                    )
                }
        }

        /**
         * Turning the switch on gives MODE_NIGHT_FOLLOW_SYSTEM. Turning it off reads the saved
         * theme: "light" or no saved value gives MODE_NIGHT_NO and any other value gives
         * MODE_NIGHT_YES. For example, switching off with any saved value other than "light" picks
         * MODE_NIGHT_YES. newValue must be a Boolean, or the cast throws.
         */
        private fun onAutoThemeChanged(
            listPreference: ListPreference,
            prefs: SharedPreferences,
            preference: Preference,
            newValue: Any?
        ): Boolean {
            val isAutoTheme: Boolean = newValue as Boolean
            var pickedThemeMode: Int
            if (isAutoTheme) {
                listPreference.isEnabled = false
                pickedThemeMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            } else {
                listPreference.isEnabled = true
                pickedThemeMode = if (prefs.getString("theme", "light") == "light") {
                    AppCompatDelegate.MODE_NIGHT_NO
                } else {
                    AppCompatDelegate.MODE_NIGHT_YES
                }
            }
            AppCompatDelegate.setDefaultNightMode(pickedThemeMode)
            return true
        }

        /**
         * Any value other than "light" means night mode. The list is editable only while the
         * switch is off, so this handler has no follow-system case.
         */
        private fun onThemeChanged(preference: Preference, newValue: Any?): Boolean {
            val pickedTheme: String = newValue as String
            if (pickedTheme == "light") {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            return true
        }

        @Override
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) { // Load the preferences from an XML resource
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
        }

        /**
         * setPackage limits the intent to the Play Store app; when it is absent, startActivity
         * throws and the toast is shown instead.
         */
        private fun openDeveloperStore(fragment: SettingsFragment, preference: Preference): Boolean {
            try {
                val intent: Intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"))
                intent.setPackage("com.android.vending")
                fragment.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(fragment.context, "App not Installed", Toast.LENGTH_LONG)
                    .show()
            }
            return false
        }

        /**
         * Same Play Store pattern as openDeveloperStore, aimed at the app's own listing.
         */
        private fun openAppStore(fragment: SettingsFragment, preference: Preference): Boolean {
            try {
                val intent: Intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"))
                intent.setPackage("com.android.vending")
                fragment.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(fragment.context, "App not Installed", Toast.LENGTH_LONG)
                    .show()
            }
            return false
        }

        /**
         * Sends plain text through ACTION_SEND without a chooser; if no app accepts it, the
         * exception is caught and a toast is shown.
         */
        private fun shareApp(fragment: SettingsFragment, preference: Preference): Boolean {
            try {
                val intent: Intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "NewsPost\n https://play.google.com/store/apps/details?id=YOUR_APP_ID"
                )
                intent.setType("text/plain")
                fragment.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(
                    fragment.context,
                    "No app to share with",
                    Toast.LENGTH_LONG
                ).show()
            }
            return false
        }

        /**
         * Tries a Custom Tab tied to Chrome first. If that throws, it shows a toast and launches a
         * second Custom Tabs intent with no package set, leaving the choice of browser to the
         * system.
         */
        private fun openPrivacyPolicy(fragment: SettingsFragment, preference: Preference): Boolean {
            try {
                val builder: CustomTabsIntent.Builder
                builder = CustomTabsIntent.Builder()
                    .setToolbarColor(fragment.requireActivity().getColor(R.color.white))
                    .enableUrlBarHiding()
                    .setShowTitle(true)
                    .setUrlBarHidingEnabled(true)
                val customTabsIntent: CustomTabsIntent = builder.build()
                // With the package set, launchUrl fails instead of opening another app when Chrome
                // is missing, which sends control to the catch block.
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.launchUrl(
                    fragment.requireContext(),
                    Uri.parse("https://www.app-publisher.example/privacy/privacy-policy-newspost.html")
                )
            } catch (e: Exception) {
                Toast.makeText(fragment.activity, "Chrome not Installed", Toast.LENGTH_LONG)
                    .show()
                val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder()
                    .setUrlBarHidingEnabled(true)
                    .build()
                customTabsIntent.launchUrl(
                    fragment.requireContext(),
                    Uri.parse(
                        "https://www.app-publisher.example/privacy/privacy-policy-newspost.html"
                    )
                )
            }

            return false
        }
    }
}
