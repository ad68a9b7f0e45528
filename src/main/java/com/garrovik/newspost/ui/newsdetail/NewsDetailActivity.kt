/*
 * Shows a swipeable pager of articles and ad pages, with a bottom bar and sheet for favouriting,
 * sharing, reporting and opening the current article. onCreate builds the article list in one of
 * two ways: from the app-wide list held by NewsPost, or, when a Notification extra arrives without
 * the "noti" flag, as three pages with the article between two ad entries. It then wires the
 * adapter, page callbacks and sheet buttons. currentPosition is the shared state: onPageSelected
 * sets it before calling showArticle, and the button handlers and assist content read
 * articles[currentPosition]. ArticlePagerAdapter picks a fragment type per viewType and keeps weak
 * references so the scroll callback can call onShown and onHidden, while a SocialLoginHelper gets
 * first say on back presses and is released in onDestroy.
 */
package com.garrovik.newspost.ui.newsdetail

import android.app.assist.AssistContent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.NewsDetailBinding
import app.ui.media.FacebookAdFragment
import app.ui.media.GoogleAdFragment
import app.ui.media.VideoFragment
import app.ui.media.WebViewFragment
import app.util.AppUtils
import app.util.DepthPageTransformer
import app.util.ObjectBoxHelper
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.garrovik.newspost.NewsPost
import com.garrovik.newspost.R
import com.garrovik.newspost.data.models.Article
import com.garrovik.newspost.data.models.Notification
import com.garrovik.newspost.data.models.User
import com.garrovik.newspost.data.models.eventbus.UpdateC
import com.garrovik.newspost.ui.fragments.BaseFragment
import com.garrovik.newspost.ui.fragments.LoginFragment
import com.garrovik.newspost.ui.fragments.ReportFragment
import graphics.DrawableLoader
import helper.SocialLoginHelper
import java.lang.ref.WeakReference
import java.util.Hashtable
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class NewsDetailActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; every other member reads it, so
     * nothing may touch it before onCreate runs.
     */
    lateinit var binding: NewsDetailBinding
    /**
     * Either the list taken from NewsPost or a three-entry list built from a notification; indices
     * into it are pager positions.
     */
    lateinit var articles: ArrayList<Article>
    /**
     * Favourite state of the article on the current page, reloaded by showArticle on each page
     * change and flipped by the favourite button.
     */
    private var isFavorite: Boolean = false
    var adapter: ArticlePagerAdapter? = null
        private set
    lateinit var sheetBehavior: BottomSheetBehavior<*>
    private var menu: Menu? = null
    /**
     * Index of the page now shown; onPageSelected updates it, and the sheet buttons, assist
     * content and scroll callback all read it.
     */
    private var currentPosition = 0
    /**
     * Set from the boolean "noti" extra; when true, each article shown has its Notification
     * deleted.
     */
    private var fromNotification = false
    private var authHelper: SocialLoginHelper? = null

    /**
     * Refreshes the bottom bar for the page at position. It is called from onPageSelected and once
     * at the end of onCreate, and it relies on articles[position] existing.
     */
    private fun showArticle(position: Int) {
        if (fromNotification) {
            // Deletes the notification tied to each article as it is shown, so it runs again for
            // every page the user reaches.
            Notification.delete(articles[position])
        }
        // Entries with viewType 5 or 7 are the sponsored pages. They take the else branch, which
        // labels them and hides the sheet and source image.
        if (articles[position].viewType != 5 && articles[position].viewType != 7) {
            isFavorite = ObjectBoxHelper.isFavorite(articles[position].link)
            if (isFavorite) {
                binding.favoriteButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorated))
            } else {
                binding.favoriteButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_save))
            }
            // The listener is replaced on each page change so that it acts on articles[position] for the
            // page now shown. Each click flips isFavorite.
            binding.favoriteButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Favouriting needs a signed-in Firebase user. Without one the login dialog
                    // opens and neither the icon nor the stored state changes.
                    val user = FirebaseAuth.getInstance().currentUser
                    if (user == null) {
                        showLoginDialog()
                    } else {
                        if (isFavorite) {
                            binding.favoriteButton.setImageDrawable(DrawableLoader.getDrawable(
                                this@NewsDetailActivity,
                                R.drawable.ic_action_save
                            ))
                            // Removal goes by link, matching how ObjectBoxHelper.isFavorite looked
                            // the article up in showArticle.
                            ObjectBoxHelper.removeFavoriteByLink(articles[position].link)
                            Snackbar.make(
                                findViewById<View>(R.id.root), "Removed from favorites",
                                Snackbar.LENGTH_SHORT
                            ).setAction("Ok", object : View.OnClickListener {
                                override fun onClick(view: View) {
                                }
                            })
                                .setAnchorView(findViewById<View>(R.id.bottom_sheet))
                                .show()
                            isFavorite = false
                        } else {
                            binding.favoriteButton.setImageDrawable(DrawableLoader.getDrawable(
                                this@NewsDetailActivity,
                                R.drawable.ic_favorated
                            ))
                            // The flag is set on the in-memory Article before saving, so the saved
                            // copy carries isFav = true.
                            articles[position].isFav = true
                            ObjectBoxHelper.saveArticleForSync(
                                articles[position]
                            )

                            Snackbar.make(
                                findViewById(R.id.root), "Added to favorites",
                                Snackbar.LENGTH_SHORT
                            ).setAction("Ok", object : View.OnClickListener {
                                override fun onClick(view: View) {
                                }
                            })
                                .setAnchorView(findViewById<View>(R.id.bottom_sheet))
                                .show()
                            isFavorite = true
                        }
                        // Posted after both add and remove, so subscribers hear of every change in
                        // favourite state.
                        EventBus.getDefault().post(UpdateC())

                    }
                }
            })
            // Undoes the INVISIBLE set when a sponsored page was shown last.
            if (binding.bottomSheet.visibility == View.INVISIBLE) {
                binding.bottomSheet.visibility = View.VISIBLE
            }
            if (binding.sourceImage.visibility == View.GONE) {
                binding.sourceImage.visibility = View.VISIBLE
            }


            binding.progressBar.max = 100

            binding.brief.visibility = View.VISIBLE
            // The brief line shows the author, and clicking it opens the article link through
            // openArticleLink.
            binding.brief.text = articles[position].author
            binding.sourceImage.visibility = View.VISIBLE
            // Glide loads the source icon into the image view asynchronously and binds the request
            // to this activity.
            Glide.with(this).load(articles[position].icon).into(binding.sourceImage)
        } else {
            // Sponsored pages show a fixed label in place of an author and keep the favourite
            // listener from the last article page.
            binding.brief.setText(R.string.sponsored)
            binding.sourceImage.visibility = View.GONE
            if (binding.bottomSheet.visibility == View.VISIBLE) {
                binding.bottomSheet.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Opens LoginFragment as a dialog on the activity's fragment manager; the favourite button
     * calls it when no user is signed in.
     */
    private fun showLoginDialog() {
        val loginDialog = LoginFragment()
        loginDialog.show(supportFragmentManager, loginDialog.tag)
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled. On RESULT_OK the current Firebase user is stored and
        // synced, and any other result shows a failure snackbar.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                User.insertUserandSync(FirebaseAuth.getInstance().currentUser)
                Snackbar
                    .make(findViewById<View>(R.id.root), "Logged in successfully", Snackbar.LENGTH_SHORT)
                    .setAction("Ok", View.OnClickListener {}).show()
            } else {
                Snackbar
                    .make(findViewById<View>(R.id.root), "Failed to  login", Snackbar.LENGTH_SHORT)
                    .setAction("Ok", View.OnClickListener { view -> onSnackbarAction(view) }).show()
            }
        }
    }

    companion object {
        private fun onSnackbarAction(view: View) {

        }

        /**
         * Toggles the sheet. Any state other than expanded, such as collapsed or mid-drag, expands
         * it and sets the clear icon; expanded collapses it and restores the more icon.
         */
        private fun onSheetToggleClicked(activity: NewsDetailActivity, view: View) {
            if (activity.sheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                activity.binding.moreButton.setImageResource(R.drawable.ic_clear)
                activity.sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                activity.binding.moreButton.setImageResource(R.drawable.ic_more)
                activity.sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

        }

        /**
         * Opens the current page's link with ACTION_VIEW, which is left to whatever app handles
         * the URI.
         */
        private fun openArticleLink(activity: NewsDetailActivity, view: View) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(activity.articles[activity.currentPosition].link))
            )
        }
    }

    fun onPageChanged(position: Int) {

    }

    override fun onBackPressed() {
        // The helper gets the back press first, and the activity closes only when it returns
        // false. authHelper is assigned in onCreate, so this assumes onCreate has finished.
        if (!authHelper!!.handleBackPressed()) {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)
        val intent: Intent = getIntent()
        val window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setTitle("")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // binding.webView is the ViewPager2 here, not a WebView; the reflection below reads its
        // inner RecyclerView.
        binding.webView.setPageTransformer(DepthPageTransformer())

        val notificationExtra = intent.getSerializableExtra("notification")

        // Null when the extra is absent; a present value of another type would fail this cast.
        val notification: Notification? = notificationExtra as Notification?

        fromNotification =
            if (intent.getBooleanExtra("noti", false)) true
            else false

        // The shared list is used whenever the "noti" flag is set or no Notification came in. Only
        // a Notification without the flag builds the three-page list.
        when {
            fromNotification || notification == null -> {
                val post = intent.getSerializableExtra("postion") as Article?
                articles = NewsPost.getInstance()!!.articles!!
                // Relies on the passed Article being present, by equals, in the shared list,
                // because indexOf returns -1 when it is not. The extra key is "postion" as
                // written.
                currentPosition = articles.indexOf(post)

            }
            else -> {

                // The notification is deleted as soon as its page list is built, before anything
                // is shown.
                Notification.delete(notification)
                articles = ArrayList()
                // Page 0 is an ad entry; viewType 5 makes the adapter create a GoogleAdFragment.
                articles.add(Article().apply {
                    adtype = 1
                    viewType = 5
                })
                articles.add(Article().apply {
                    readablity = "2"
                    tag = notification.tag
                    // Inside apply, tag is the Article's own field set on the line above. For
                    // example, "world,tech" gives ["world", "tech"], and no trimming is done, so
                    // "a, b" gives ["a", " b"].
                    tags = listOf(*tag.split(",").toTypedArray())
                    thumbnail = notification.thumbnail
                    icon = notification.icon
                    author = notification.author
                    sourcetitle = notification.author
                    datetime = notification.date
                    // Parsed from the datetime assigned just above, so the order of these two
                    // lines matters.
                    date = AppUtils.parseDate(datetime)
                    duration = notification.duration
                    content = notification.content ?: ""
                    title = notification.title
                    link = notification.link
                    amp = notification.amp
                    // A type of "article", in any case, gives viewType 0 and a WebViewFragment;
                    // anything else gives 1 and a VideoFragment.
                    viewType = if (notification.type.equals("article", true)) 0 else 1
                })
                // Page 2 is an ad entry; viewType 7 makes the adapter create a FacebookAdFragment.
                articles.add(Article().apply {
                    adtype = 2
                    viewType = 7
                })
                // Starts on the real article at index 1, between the two ad pages.
                currentPosition = 1
            }
        }


        adapter = ArticlePagerAdapter(this, articles)
        binding.webView.setAdapter(adapter)
        binding.pageIndicator.attachToPager(binding.webView)

        // Multiply the pager's inner RecyclerView touch slop by six
        try {
            // Any failed lookup or cast lands in the catch below, which leaves the default slop
            // and a working pager. As an example, a slop of 16 px becomes 96 px, so a horizontal
            // drag must travel six times farther before the pager takes it.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            // Both private fields must be made accessible before get and set. Otherwise reflection
            // throws IllegalAccessException, which the catch absorbs.
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.webView) as RecyclerView

            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            touchSlopField.set(recyclerView, touchSlop * 6)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.webView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // On settling, currentPosition already holds the page picked by
                        // onPageSelected. A page whose fragment is not cached, or was collected,
                        // gets no call.
                        val currentFragment = adapter!!.getCachedFragment(currentPosition)
                        if (currentFragment != null) {
                            currentFragment.onShown()
                        }
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // When user drags the pager
                        val currentFragment = adapter!!.getCachedFragment(currentPosition)
                        currentFragment?.onHidden()


                    }
                }

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Updated before showArticle so that the handlers reading currentPosition match
                // the bar being drawn.
                currentPosition = position
                showArticle(position)
            }
        })
        // Jumps to the starting page without animation; the callback is registered first so it can
        // report the selection.
        binding.webView.setCurrentItem(currentPosition, false)

        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // Keeps the more button's icon in step when the user drags the sheet open or shut instead
        // of tapping the button.
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> binding.moreButton.setImageResource(
                        R.drawable.ic_clear
                    )
                    BottomSheetBehavior.STATE_COLLAPSED -> binding.moreButton.setImageResource(
                        R.drawable.ic_more
                    )
                }
            }
        })
        binding.moreButton.setOnClickListener{ view -> onSheetToggleClicked(this, view)}
        // Starts the system voice command activity in a new task; nothing from the article is
        // passed to it.
        binding.readItText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(Intent.ACTION_VOICE_COMMAND).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        })



        binding.brief.setOnClickListener { view -> openArticleLink(this, view) }

        // Each sheet action below collapses the sheet and resets the icon before acting, so the
        // sheet is closed when the user comes back.
        binding.reportLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.moreButton.setImageResource(R.drawable.ic_more)
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                // The report dialog is built for the articleId of the page shown when the report
                // row is tapped.
                val reportDialog = ReportFragment(articles[currentPosition].articleId)
               reportDialog.show(supportFragmentManager, reportDialog.tag)

            }
        })
        binding.webViewLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.moreButton.setImageResource(R.drawable.ic_more)
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(articles[currentPosition].link))
                )
            }
        })
        binding.shareButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.moreButton.setImageResource(R.drawable.ic_more)
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Article")
                // Only the link is shared as plain text, with a fixed subject line.
                shareIntent.putExtra(Intent.EXTRA_TEXT, articles[currentPosition].link)

                // Start the activity with the chooser dialog
                startActivity(Intent.createChooser(shareIntent, "Share Article"))
            }
        })
        // Called directly so the bottom bar matches the starting page even if the pager has not
        // yet reported a selection.
        showArticle(currentPosition)
        // notificationExtra is the raw "notification" extra. The Google provider is used only when neither
        // that extra nor the "noti" flag is present; every other case uses Facebook.
        authHelper = if (!fromNotification && notificationExtra == null) SocialLoginHelper(
            SocialLoginHelper.Provider.GOOGLE,
            this
        )
        else SocialLoginHelper(
            SocialLoginHelper.Provider.FACEBOOK,
            this
        )


        // One second after creation, onShown is called on the starting page's fragment if it is
        // already cached. currentPosition is a non-null Int, so the let block always runs.
        Handler(Looper.getMainLooper()).postDelayed({
            currentPosition?.let { position ->
                adapter!!.getCachedFragment(position)?.onShown()
            }
        }, 1000) // Delay in milliseconds

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Keeps the Menu reference once reader_menu is inflated into it; returning true displays
        // the menu.
        this.menu = menu
        menuInflater.inflate(R.menu.reader_menu, menu)
        return true
    }

    /**
     * The helper is destroyed after super.onDestroy; the null check covers an activity destroyed
     * before onCreate assigned it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (authHelper != null)
            authHelper!!.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed, so the auth helper can take it first,
        // like the hardware back key.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onProvideAssistContent(assistContent: AssistContent) {
        // Uses the amp field, not link. Assist content is filled only when it is non-blank after
        // trimming, where trim drops every character up to and including the space.
        val articleUrl = articles[currentPosition].amp
        if (articleUrl != null && !articleUrl.trim { it <= ' ' }.isEmpty()) {
            assistContent.webUri = Uri.parse(articleUrl)
            try {
                // Builds a schema.org-style Article object whose name is "From " plus the source
                // title and whose url is the same URI as webUri. A JSONException is logged and
                // leaves webUri set.
                assistContent.structuredData =
                    JSONObject()
                        .put("@type", "Article")
                        .put(
                            "name",
                            "From " + articles[currentPosition].sourcetitle
                        )
                        .put("url", assistContent.webUri)
                        .toString()
            } catch (e: JSONException) {
                Logger.error(e)
            }
        }
        super.onProvideAssistContent(assistContent)
    }


    /**
     * Maps each article to a fragment by viewType and records what it creates so the activity can
     * reach live page fragments by position.
     */
    inner class ArticlePagerAdapter(
        activity: androidx.fragment.app.FragmentActivity?,
        private val articles: List<Article>,
    ) : FragmentStateAdapter(activity!!) {

        /**
         * Keyed by pager position. Weak references let fragments the pager drops be garbage
         * collected, after which lookups return null.
         */
        private val fragmentCache = Hashtable<Int, WeakReference<BaseFragment>>()
        override fun createFragment(position: Int): Fragment {
            val article = articles[position]

            // Check if the fragment is already cached
            val cachedFragment = getCachedFragment(position)
            if (cachedFragment != null) {
                // A fragment already created for this position and still reachable is returned
                // again instead of building a new one.
                return cachedFragment
            }

            // viewType 1 gives video, 5 a Google ad, 7 and 9 a Facebook ad, and any other value a
            // web page.
            val fragment: Fragment = if (article.viewType == 1) {
                VideoFragment(article)
            } else if (article.viewType == 5) {
                GoogleAdFragment()
            } else if (article.viewType == 7) {
                FacebookAdFragment()
            } else if (article.viewType == 9) {
                FacebookAdFragment()
            } else {
                val webViewFragment = WebViewFragment()
                val args = Bundle()
                args.putString(
                    "URL",
                    if (article.ampCdn == null || article.ampCdn.trim { it <= ' ' }.isEmpty())
                        article.link
                    else
                        article.ampCdn
                )
                args.putBoolean("NIGHTMODE", false)
                webViewFragment.arguments = args
                webViewFragment
            }

            // Cache the fragment


            fragmentCache.put(
                position,
                WeakReference(fragment as BaseFragment?)
            )
            return fragment
        }

        fun getCachedFragment(position: Int): BaseFragment? {
            // Returns null when no fragment was created for the position or when it has already
            // been collected.
            return fragmentCache[position]?.get() // Get from cache if available
        }
        override fun getItemCount(): Int {
            // The page count is fixed by the list handed to the constructor.
            return articles.size
        }


    }


}
