/*
 * Hosts the app's main screen: a four-page ViewPager of news, videos, stories and podcasts, driven
 * by a bottom navigation bar and a navigation drawer, with a floating search bar on top. onCreate
 * inflates the binding, gets HomeViewModel and hands it a weak reference back to the activity,
 * then initViews sets up the toolbar, pager, search and drawer, and bottom navigation in that
 * order. Typed queries, clicked suggestions and voice results all open SearchNewsActivity with the
 * query and the current page index as "tab". Suggestions come from the view model: the suggestions
 * API for non-empty queries, trending hashtags otherwise. Pages load lazily, the first time
 * onPageScrolled reports them.
 */
package com.garrovik.newspost.ui.home

import adapters.RootFragmentsAdapter
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.firebase.ui.auth.IdpResponse
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.garrovik.newspost.R
import com.garrovik.newspost.data.models.User
import com.garrovik.newspost.ui.about.AboutScreenActivity
import com.garrovik.newspost.ui.favorites.FavoritesActivity
import com.garrovik.newspost.ui.fragments.BaseFragment
import com.garrovik.newspost.ui.home.fragments.videos.VideosRootFragment
import com.garrovik.newspost.ui.notifications.NotificationsActivity
import com.garrovik.newspost.ui.search.SearchNewsActivity
import com.garrovik.newspost.ui.setttings.SettingsActivity
import com.garrovik.newspost.utils.DialogTag
import graphics.DrawableLoader
import feedback.FeedbackEmail
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.newsfeed.NewsRootFragment
import podcasts.PodcastsFragment
import com.algolia.instantsearch.voice.VoiceSpeechRecognizer
import stories.StoriesFragment
import app.ui.MainActivityBinding
import app.util.AppUtils
import app.util.DoubleBackExit
import app.util.SearchViewDecorator
import app.util.VoiceSearchDialogs
import viewmodel.HomeViewModel
import com.algolia.instantsearch.voice.ui.VoicePermissionDialogFragment
import com.algolia.instantsearch.voice.ui.Voice
import java.lang.ref.WeakReference

/**
 * The activity registers itself as pager listener, search listener, focus listener and voice
 * results listener, so the overrides below are its callbacks from those widgets.
 */
class HomeActivity : AppCompatActivity(), ViewPager.OnPageChangeListener, FloatingSearchView.OnSearchListener,
    FloatingSearchView.OnFocusChangeListener, FloatingSearchView.OnQueryChangeListener,
    VoiceSpeechRecognizer.ResultsListener {

    /**
     * Scoped to this activity through ViewModelProvider, so it outlives a recreated instance; its
     * activityReference is set again in onCreate and after state restore so it points at the live
     * activity.
     */
    lateinit var viewModel: HomeViewModel
    /**
     * Built in setupViewPager; its item index is the page index used by both navigation menus, the
     * floating button and the "tab" extra.
     */
    lateinit var rootFragmentsAdapter: RootFragmentsAdapter
    lateinit var binding: MainActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.home_activity)
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        // A weak reference lets the view model reach the activity without keeping a destroyed
        // instance alive across recreation.
        viewModel.activityReference = WeakReference(this@HomeActivity)
        initViews()
    }

    private fun initViews() {
        setupToolbar()
        setupViewPager()
        setupSearchAndDrawer()
        setupBottomNavigation()
        viewModel.trendingHashTags()
        viewModel.showTrendingKeywords()
        // Refreshes only the news and videos root pages; on the stories or podcasts page a click
        // does nothing.
        binding.floatingActionButton.setOnClickListener { view ->
            val currentFragment =
                rootFragmentsAdapter.getItem(binding.viewPager.currentItem)

            if (currentFragment is NewsRootFragment)
                currentFragment.refreshCurrentPage()
            else if (currentFragment is VideosRootFragment)
                currentFragment.refreshCurrentTab()
        }
    }

    private fun setupToolbar() {

        binding.toolbar.setNavigationIcon(R.drawable.menu_new)

        // SRC_ATOP paints the grey only over the icon's opaque pixels, so the menu glyph keeps its
        // shape.
        binding.toolbar.navigationIcon?.setColorFilter(
            resources.getColor(R.color.grey_60),
            PorterDuff.Mode.SRC_ATOP
        )

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle("NewsPost")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    private fun setupBottomNavigation() {
        binding.bottomNavigation.setOnItemSelectedListener(object :
            NavigationBarView.OnItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Pages 0, 1 and 2 map to news, videos and stories; the podcasts page (3) has no
                // item here and is reached by swiping. Favorites opens through the view model
                // without changing page, and stories leaves the search title as it was.
                when (item.itemId) {
                    R.id.nav_home -> {
                        binding.floatingSearchView.setSearchBarTitle("Search News")
                        binding.viewPager.setCurrentItem(0, true)
                    }
                    R.id.nav_videos -> {
                        binding.floatingSearchView.setSearchBarTitle("Search Videos")
                        binding.viewPager.setCurrentItem(1, true)
                    }
                    R.id.nav_stories -> binding.viewPager.setCurrentItem(2, true)
                    R.id.nav_fav -> {
                        viewModel.openFavoritesPage()
                    }
                }

                // Returning true for every item, favorites included, marks the tapped item as
                // selected in the bar.
                return true
            }

        })
    }


    private fun setupSearchAndDrawer() {
        // The search bar's left menu icon opens and closes the drawer; the drawer listener below
        // feeds the slide back into that icon's animation.
        binding.floatingSearchView.setOnLeftMenuClickListener(object :
            FloatingSearchView.OnLeftMenuClickListener {
            override fun onMenuOpened() {
                binding.drawerLayout.open()
            }

            override fun onMenuClosed() {
                binding.drawerLayout.close()
            }
        })

        // Home, videos and stories mirror the bottom navigation; the other items open separate
        // screens or external apps. After any branch the item is checked and the drawer closed.
        binding.navigationView.setNavigationItemSelectedListener { menuItem ->

            when (menuItem.itemId) {
                R.id.nav_home -> {
                    binding.viewPager.setCurrentItem(0, true)
                    binding.floatingSearchView.setSearchBarTitle("Search News")
                }
                R.id.nav_videos -> {
                    binding.viewPager.setCurrentItem(1, true)
                    binding.floatingSearchView.setSearchBarTitle("Search Videos")
                }
                R.id.nav_stories -> {
                    binding.viewPager.setCurrentItem(2, true)
                }
                R.id.nav_fav -> {
                    val intent = Intent(this@HomeActivity, FavoritesActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                }
                R.id.nav_invite -> {
                    // ACTION_SEND with text/plain lets the user pick any app that can share text;
                    // startActivity throws when none can, and the catch turns that into a toast.
                    try {
                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND

                        val invitationMessage =
                            "NewsPost\n https://play.google.com/store/apps/details?id=com.example.newsapp"

                        sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            invitationMessage
                        )
                        sendIntent.type = "text/plain"

                        startActivity(sendIntent)
                        overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    } catch (e: Exception) {
                        Toast.makeText(
                            baseContext,
                            "NewsPost not Installed",
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
                R.id.nav_feedback -> {
                    FeedbackEmail.Builder(this@HomeActivity)
                        .recipient("admin@mail.example")
                        .withDefaults()
                        .build()
                        .send()
                }
                R.id.nav_notification -> {
                    val intent = Intent(this@HomeActivity, NotificationsActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                }
                R.id.nav_about -> {
                    val intent = Intent(this@HomeActivity, AboutScreenActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                }
                R.id.nav_checkupdate -> {
                    // The market: scheme is tried first; if no app handles it the exception falls
                    // through to the https store listing, which a browser can open.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + this@HomeActivity.packageName)
                            )
                        )
                        overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    } catch (ex: java.lang.Exception) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    "https://play.google.com/store/apps/details?id="
                                            + this@HomeActivity.packageName
                                )
                            )
                        )
                    }
                }
                R.id.nav_settings -> {
                    val intent = Intent(this@HomeActivity, SettingsActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                }


            }
            // Checking happens for every item, so even entries that leave this screen stay
            // highlighted in the drawer.
            menuItem.isChecked = true
            binding.drawerLayout.close()
            true
        }

        // Only onDrawerSlide does work: slideOffset runs from 0 when closed to 1 when open and
        // drives the search bar's menu icon animation.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                //pass the slide offset to the floating search view so that
                //it can animate the menu icon accordingly
                binding.floatingSearchView.setMenuIconProgress(slideOffset)
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {

            }

        })
        // The activity handles focus and search actions itself; query changes go through a lambda
        // to onSearchTextChanged.
        binding.floatingSearchView.setOnFocusChangeListener(this@HomeActivity)
        binding.floatingSearchView.setOnSearchListener(this@HomeActivity)
        binding.floatingSearchView.setOnQueryChangeListener { oldQuery, newQuery ->
            onSearchTextChanged(oldQuery, newQuery)
        }
        // Each suggestion row gets the trending icon and grey text, whether it came from trending
        // hashtags or from the suggestions API.
        binding.floatingSearchView.setOnBindSuggestionCallback { _, iconView, textView, item, position ->
            iconView.setImageDrawable(
                DrawableLoader.getDrawable(
                    this@HomeActivity,
                    R.drawable.ic_trending
                )
            )
            textView.text = item.body
            textView.setTextColor(resources.getColor(R.color.grey_60))
        }
        binding.floatingSearchView.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_voice_rec) {
                // Without record-audio permission the library's permission dialog is shown; the
                // outcome arrives in onRequestPermissionsResult, which opens voice search on
                // grant.
                if (!Voice.run { isRecordAudioPermissionGranted() }) {
                    val permissionsDialog: DialogFragment =
                        VoicePermissionDialogFragment()
                    permissionsDialog.show(supportFragmentManager, DialogTag.Permission.name)


                } else {
                    val searchVoiceDialog = com.algolia.instantsearch.voice.ui.VoiceInputDialogFragment()
                    // Up to three trending keywords become spoken suggestions: with five keywords
                    // the first three are used, with two both, with one just it, and with null or
                    // an empty list the dialog has none.
                    if (viewModel.trendingKeywords != null && viewModel.trendingKeywords!!.size >= 3) {
                        searchVoiceDialog.setSuggestions(
                            *arrayOf(
                                viewModel.trendingKeywords!![0].body,
                                viewModel.trendingKeywords!![1].body,
                                viewModel.trendingKeywords!![2].body
                            )
                        )
                    } else if (viewModel.trendingKeywords != null && viewModel.trendingKeywords!!.size >= 2) {
                        searchVoiceDialog.setSuggestions(
                            *arrayOf(
                                viewModel.trendingKeywords!![0].body,
                                viewModel.trendingKeywords!![1].body
                            )
                        )
                    } else if (viewModel.trendingKeywords != null && viewModel.trendingKeywords!!.size >= 1) {
                        searchVoiceDialog.setSuggestions(*arrayOf(viewModel.trendingKeywords!![0].body))
                    }
                    searchVoiceDialog.show(supportFragmentManager, DialogTag.Voice.name)
                }
            } else if (item.itemId == R.id.action_profile) {
                viewModel.openProfile()
            }
        }
    }


    private fun setupViewPager() {

        // fragments and titles are parallel lists, so entry i of each describes page i; this order
        // fixes indices 0 news, 1 videos, 2 stories, 3 podcasts.
        val fragments: ArrayList<Fragment> = ArrayList()
        val titles: ArrayList<String> = ArrayList()

        fragments.add(NewsRootFragment())
        titles.add("NewPost")
        fragments.add(VideosRootFragment())
        titles.add("Videos")
        fragments.add(StoriesFragment())
        titles.add(getString(R.string.stories))
        fragments.add(PodcastsFragment())
        titles.add(getString(R.string.podcasts))
        rootFragmentsAdapter = RootFragmentsAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.setAdapter(rootFragmentsAdapter)
        binding.viewPager.addOnPageChangeListener(this)
        // A limit equal to the page count (4) keeps every page alive once created, so loaded
        // content survives swiping away and back.
        binding.viewPager.setOffscreenPageLimit(rootFragmentsAdapter.getCount())
        binding.viewPager.setCurrentItem(0)
    }


    /**
     * The suggestion's body is the query and "tab" is the current page index; clearing focus
     * afterwards collapses the suggestions and triggers onFocusCleared, which resets the bar
     * title.
     */
    override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
        val intent = Intent(this@HomeActivity, SearchNewsActivity::class.java)
        intent.putExtra("query", searchSuggestion.body)
        intent.putExtra("tab", binding.viewPager.currentItem)
        startActivity(intent)
        binding.floatingSearchView.clearSearchFocus()

    }

    override fun onSearchAction(currentQuery: String) {
        // The search bar reports the search key's press and its release; the release comes after the
        // press's search has cleared the focus (and the query with it) and is dropped.
        if (!binding.floatingSearchView.isSearchBarFocused) return
        // Same hand-off as a clicked suggestion, with the typed text as the query.
        val intent = Intent(this@HomeActivity, SearchNewsActivity::class.java)
        intent.putExtra("query", currentQuery)
        intent.putExtra("tab", binding.viewPager.currentItem)
        startActivity(intent)
        binding.floatingSearchView.clearSearchFocus()
    }

    /**
     * Callbacks where the text did not actually change are skipped, so no duplicate request is
     * made.
     */
    override fun onSearchTextChanged(oldQuery: String, newQuery: String) {
        //get suggestions based on newQuery
        if (oldQuery != newQuery) {
            // Runs of whitespace inside the trimmed query become '+', so " world  cup " becomes
            // "world+cup".
            var query = newQuery.trim().replace("\\s+".toRegex(), "+")
            val trimmed = query.trim { it <= ' ' }
            // A non-blank query asks the suggestions API, with the view model as the receiver of
            // the results; a blank one, such as a cleared box, reloads trending hashtags instead.
            // Offline, neither runs and the previous list stays.
            if (!trimmed.isEmpty() && AppUtils.isNetworkConnected()) {
                viewModel.suggestionsApi().fetchSuggestions(query, viewModel)
            } else if (AppUtils.isNetworkConnected()) {
                viewModel.trendingHashTags()
            }
        }
    }


    /**
     * Only the first recognised text is used as the query; an empty array opens nothing. Unlike
     * typed search, search focus is not cleared here.
     */
    override fun onResults(possibleTexts: Array<out String>) {
        if (possibleTexts.size > 0) {
            val intent = Intent(this@HomeActivity, SearchNewsActivity::class.java)
            intent.putExtra("query", possibleTexts[0])
            intent.putExtra("tab", binding.viewPager.currentItem)
            startActivity(intent)
        }
    }


    /**
     * Called after focus clears, after sign-in, after state restore and when the options menu is
     * created, so the decoration is re-applied to the bar each time.
     */
    fun attachSearchView() {
        SearchViewDecorator.INSTANCE.decorateSearchView(binding.floatingSearchView)
    }

    /**
     * Gaining focus requests trending hashtags so the list has entries before the user types.
     */
    override fun onFocus() {
        viewModel.trendingHashTags()
    }

    /**
     * Only page 1 (videos) gets "Search Videos"; every other page, stories and podcasts included,
     * shows "Search News".
     */
    override fun onFocusCleared() {
        attachSearchView()
        if (binding.viewPager.currentItem != 1) {
            binding.floatingSearchView.setSearchBarTitle("Search News")
        } else {
            binding.floatingSearchView.setSearchBarTitle("Search Videos")
        }
    }

    /**
     * ViewPager reports the leftmost visible page as position, so swiping from page 0 to 1 keeps
     * position 0 until the swipe settles on 1; the title and lazy load follow that value.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        binding.toolbar.title = rootFragmentsAdapter.getPageTitle(position)
        // The cast requires every page to be a BaseFragment. The visible flag makes the load run
        // once per fragment instance; news and podcasts pages only get the flag set.
        var fragment = rootFragmentsAdapter.getItem(position) as BaseFragment
        if (!fragment.getVisible()) {
            fragment.setVisible(true)
            if (fragment is VideosRootFragment) {
                fragment.loadFirstFragment()
            } else if (fragment is StoriesFragment) {
                fragment.loadStories()
            }
        }
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled here; any other result goes only to super.
        if (requestCode == 100) {
            IdpResponse.fromResultIntent(data)
            // Successfully signed in
            if (resultCode == Activity.RESULT_OK) {
                // On success the signed-in user is stored and synced, the search bar is decorated
                // again, and a snackbar sits above the bottom navigation.
                User.insertUserandSync(FirebaseAuth.getInstance().currentUser)
                attachSearchView()
                Snackbar.make(
                    binding.floatingActionButton,
                    "Logged in successfully",
                    Snackbar.LENGTH_SHORT
                ).setAction(
                    "Ok"
                ) { onLoginSuccessOkClick(it) }
                    .setAnchorView(binding.bottomNavigation).show()
            } else {
                Snackbar.make(
                    binding.floatingActionButton,
                    "Failed to  login",
                    Snackbar.LENGTH_SHORT
                )
                    .setAction("Ok") { onLoginFailureOkClick(it) }
                    .setAnchorView(binding.bottomNavigation).show()
            }
        }
    }

    /**
     * The first back press closes an open drawer; otherwise DoubleBackExit decides whether this
     * press leaves the screen.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.close()
        else
            DoubleBackExit.exitOnDoubleBack(this)
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs 100 ms after restore in lifecycleScope, so it is dropped if the activity is
        // destroyed first; it re-points the view model at this instance and re-applies the search
        // bar decoration.
        lifecycleScope.launch {
            delay(100)
            viewModel.activityReference = WeakReference(this@HomeActivity)
            attachSearchView()
        }


    }

    /**
     * Android calls this only for configuration changes the activity declares it handles; recreate
     * then rebuilds the whole screen, so the background color set just before applies only to the
     * outgoing instance.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.floatingSearchView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.navigation_background
            )
        )
        this@HomeActivity.recreate()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        // Decoration is applied again once the options menu exists.
        attachSearchView()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The search action starts SearchNewsActivity in a new task with no query; the return
        // value still comes from super for every item.
        if (id == R.id.action_search) {
            val intent = Intent(this@HomeActivity, SearchNewsActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }


        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On a record-audio result, a grant opens voice search; a denial shows the rationale when
        // the system says one should be explained, and otherwise manual instructions, both with
        // the same positive button.
        if (Voice.isRecordPermissionWithResults(requestCode, grantResults)) {
            if (Voice.isPermissionGranted(grantResults)) {
                VoiceSearchDialogs.showVoiceSearch(supportFragmentManager);
            } else {
                if (Voice.run { shouldExplainPermission() })
                    Voice.run { showPermissionRationale(
                        VoiceSearchDialogs.getPositiveButton(supportFragmentManager)
                    ) }
                else Voice.showPermissionManualInstructions(
                    VoiceSearchDialogs.getPositiveButton(supportFragmentManager)
                )
            }
        }
    }


    /**
     * No-op handlers for the login snackbars' Ok action; tapping Ok only dismisses the snackbar.
     */
    companion object {
        private fun onLoginFailureOkClick(view: View) {
            // Nothing to do
        }

        private fun onLoginSuccessOkClick(view: View) {
            // Nothing to do
        }

    }
}
