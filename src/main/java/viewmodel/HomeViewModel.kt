package viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import com.garrovik.newspost.R
import com.garrovik.newspost.data.models.Item
import com.garrovik.newspost.data.models.TopLevel
import com.garrovik.newspost.data.models.TrendingItem
import com.garrovik.newspost.data.remote.api.NewsPostApi
import com.garrovik.newspost.ui.favorites.FavoritesActivity
import com.garrovik.newspost.ui.fragments.LoginFragment
import com.garrovik.newspost.ui.fragments.ProfileFragment
import com.garrovik.newspost.ui.home.HomeActivity
import com.google.firebase.auth.FirebaseAuth
import java.lang.ref.WeakReference

/**
 * Home's search bar lists (trending keywords, live suggestions) and the screens its menu items open. It holds the
 * activity only through activityReference, which HomeActivity sets on every creation and restore.
 */
class HomeViewModel : ViewModel(), NewsPostApi.SuggestionsCallback, NewsPostApi.TrendingCallback {
    var activityReference: WeakReference<HomeActivity>? = null
    var trendingKeywords: List<TrendingItem>? = null
    private val api = NewsPostApi()

    /** The API that gives the search bar its live suggestions. */
    fun suggestionsApi(): NewsPostApi = api

    fun trendingHashTags() {
        api.fetchTrendingKeywords(this)
    }

    override fun onItems(items: List<Item>) {
        trendingKeywords = AppUtils.itemsToTrendingItems(items)
        showTrendingKeywords()
    }

    /** Shows the trending keywords in the search bar's list while it has focus. */
    fun showTrendingKeywords() {
        trendingKeywords?.let { showSuggestions(it) }
    }

    override fun onSuggestions(topLevel: TopLevel) {
        showSuggestions(AppUtils.suggestionsToTrendingItems(topLevel.completeSuggestion))
    }

    private fun showSuggestions(items: List<TrendingItem>) {
        val searchView = activityReference?.get()?.binding?.floatingSearchView ?: return
        if (searchView.isSearchBarFocused) searchView.swapSuggestions(items)
    }

    /** The profile sheet for a signed-in reader, the sign-in sheet otherwise. */
    fun openProfile() {
        val activity = activityReference?.get() ?: return
        val sheet = if (FirebaseAuth.getInstance().currentUser != null) ProfileFragment() else LoginFragment()
        sheet.show(activity.supportFragmentManager, sheet.javaClass.simpleName)
    }

    fun openFavoritesPage() {
        val activity = activityReference?.get() ?: return
        activity.startActivity(Intent(activity, FavoritesActivity::class.java))
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
