/*
 * Runs a four-page onboarding pager and saves the reader's chosen content languages before it
 * opens the home screen. The adapter builds every page from one shared layout. The first two pages
 * show an animated intro, the third a story panel and the fourth a chip list of app languages.
 * Each page change redraws the dots and relabels the button. The button moves ahead one page or,
 * on the last page, writes selectedCodes to the default shared preferences and replaces this
 * screen with HomeActivity.
 */
package com.garrovik.newspost.ui.intro

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.IntroBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.garrovik.newspost.R
import com.garrovik.newspost.data.models.AppConfigs
import com.garrovik.newspost.data.models.Lang
import com.garrovik.newspost.ui.home.HomeActivity

class IntroSliderActivity : AppCompatActivity() {

    lateinit var binding: IntroBinding
    private var languages: List<Lang>? = null

    /**
     * titles.size sets the page count, the number of dots and the last page index; the adapter
     * reads descriptions and mediaRes at the same position, but only for pages 0 and 1.
     */
    private val titles = arrayOf("News", "Videos", "Stories", "Languages")
    private val descriptions = arrayOf(
        "Newspost brings to you the latest news  from India and around the world",
        "Watch the latest news happening around you !",
        "Visual stories that feel like yours, because they are.",
        "Enjoy your holiday, Dont forget to feel the moment and take a photo!"
    )
    private val mediaRes = intArrayOf(
        R.raw.news,
        R.raw.video,
        R.drawable.stories_intro,
        R.drawable.img_no_internet
    )

    /**
     * Language codes checked on the last page.
     */
    private val selectedCodes = HashSet<String>()

    /** Whether the language page was built before, so its chips follow selectedCodes. */
    private var languagesShown = false

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            updateIndicators(position)
            // With four titles the last index is 3, so only the language page shows the goit
            // label.
            binding.btnNext.text = if (position == titles.size - 1) {
                getString(R.string.goit)
            } else {
                getString(R.string.next)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        // Loaded before the pager so the language page can build its chips; the adapter reads this
        // list with !!, so it must be non-null when page 3 is created.
        languages = AppConfigs.getAppLangs()
        setupViewPager()
    }

    private fun setupViewPager() {
        // Draws the dots for the first page, because the listener added below is only called on
        // later page changes.
        updateIndicators(0)
        val adapter = SliderPagerAdapter()
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        binding.btnNext.setOnClickListener { view -> onNextClicked(view) }
    }

    private fun onNextClicked(view: View) {
        // Example: on the language page currentItem is 3, so next is 4, which is not below
        // titles.size, so the choice is saved instead of paging.
        val next = binding.viewPager.currentItem + 1
        if (next < titles.size) {
            binding.viewPager.currentItem = next
        } else {
            val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
            // The set is written as it stands, so an empty set is stored when no chip is checked.
            editor.putStringSet("languagecontent", selectedCodes)
            editor.apply()
            val i = Intent(this, HomeActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            finish()
        }
    }

    // Rebuilds the page dots and highlights the one for the current page
    private fun updateIndicators(position: Int) {
        val dots = findViewById<LinearLayout>(R.id.layoutDots)
        // New dots are made on each call and the old ones removed, so the row always holds exactly
        // titles.size grey dots before the one at position is retinted.
        val imageViews = Array(titles.size) { ImageView(this) }
        dots.removeAllViews()

        for (i in imageViews.indices) {
            imageViews[i].apply {
                // These sizes are in pixels: 15 by 15 dots with a 10 margin on each side.
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams(15, 15)).apply {
                        setMargins(10, 10, 10, 10)
                    }
                setImageResource(R.drawable.shape_circle)
                setColorFilter(
                    ContextCompat.getColor(
                        this@IntroSliderActivity,
                        R.color.grey_20
                    ), PorterDuff.Mode.SRC_IN
                )
            }
            dots.addView(imageViews[i])
        }

        imageViews[position].apply {
            setImageResource(R.drawable.shape_circle)
            setColorFilter(
                ContextCompat.getColor(
                    this@IntroSliderActivity,
                    R.color.icon_color
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    inner class SliderPagerAdapter : PagerAdapter() {

        override fun getCount(): Int = titles.size

        /**
         * instantiateItem returns the page view itself as its key, so a check for the same object
         * is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.item_stepper_wizard, container, false)

            val introLayout: LinearLayout = view.findViewById(R.id.ll_intro)
            val storyLayout: LinearLayout = view.findViewById(R.id.ll_story)
            val languageLayout: LinearLayout = view.findViewById(R.id.ll_language)
            var chipGroup: ChipGroup = view.findViewById(R.id.chipGroup)

            // Pages 0 and 1 fill the intro block, page 2 shows only the story block, and any
            // higher position shows the language block.
            if (position < 2) {
                view.findViewById<TextView>(R.id.title).text = titles[position]
                view.findViewById<TextView>(R.id.description).text = descriptions[position]
                view.findViewById<LottieAnimationView>(R.id.image).setAnimation(mediaRes[position])
                introLayout.visibility = View.VISIBLE
                storyLayout.visibility = View.GONE
                languageLayout.visibility = View.GONE
                view.findViewById<View>(R.id.stories_iv).visibility = View.GONE
            } else if (position == 2) {
                introLayout.visibility = View.GONE
                languageLayout.visibility = View.GONE
                storyLayout.visibility = View.VISIBLE
            } else {
                languageLayout.visibility = View.VISIBLE
                introLayout.visibility = View.GONE
                storyLayout.visibility = View.GONE
                // Clears the group so that it holds only chips built from languages.
                chipGroup.removeAllViews()
                for (i in languages!!.indices) {
                    addLanguageChip(languages!![i], chipGroup)
                }
                // Marks the first build as done, so a later rebuild, after the pager drops and
                // recreates this page, shows the user's choices and does not add English again.
                languagesShown = true
            }
            container.addView(view)
            return view
        }

        fun addLanguageChip(lang: Lang, chipGroup: ChipGroup) {
            val chip = layoutInflater.inflate(R.layout.row_chip_view, chipGroup, false) as Chip
            chip.text = lang.languageLocal
            chip.setOnClickListener { v: View? -> onLanguageChipClicked(lang, v!!) }
            // English starts checked and goes into the set on the first build, so a user who skips
            // this page still saves English if the list contains it. A rebuild shows the set.
            if (lang.code.equals("en", ignoreCase = true) && !languagesShown) {
                selectedCodes.add(lang.code)
            }
            chip.isChecked = selectedCodes.contains(lang.code)
            chipGroup.addView(chip)
        }

        private fun onLanguageChipClicked(lang: Lang, view: View) {
            // Copies the chip's checked state into the set. Adding a code that is already present
            // changes nothing.
            if (!(view as Chip).isChecked) {
                selectedCodes.remove(lang.code)
            } else {
                selectedCodes.add(lang.code)
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Detaches the same view that instantiateItem added and returned as the key.
            container.removeView(obj as View)
        }
    }

    companion object
}
