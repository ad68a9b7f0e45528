/*
 * Shows news or video categories as chips, lets the user toggle them, then saves the choice and
 * opens the home screen. onCreate reads the boolean extra "videos" to pick which tag list to load,
 * and the populate method adds one chip per tag and wires the next button. The set of checked tag
 * keys is shared state: preloaded tags seed it, chip clicks add or remove keys, and the save step
 * turns set membership back into each tag's selected flag.
 */
package com.garrovik.newspost.ui.filters

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.AbstractChipToolbarBinding
import app.util.ObjectBoxHelper
import com.google.android.material.chip.Chip
import com.garrovik.newspost.R
import com.garrovik.newspost.data.models.AppConfigs
import com.garrovik.newspost.data.models.NewsTag
import com.garrovik.newspost.data.models.VideoTag
import com.garrovik.newspost.ui.home.HomeActivity

class SelectCategoriesActivity : AppCompatActivity() {

    lateinit var binding: AbstractChipToolbarBinding
    /**
     * Stores tag keys rather than display names; as a set, a key added both at preload and on a
     * later click is kept once.
     */
    private val selectedTags: HashSet<String> = HashSet()

    /**
     * These helpers take the activity as a parameter and reach its private binding and
     * selectedTags through it.
     */
    companion object {

        private fun addNewsTagChip(thisActivity: SelectCategoriesActivity, newsTag: NewsTag) {
            // Inflated with attachToRoot false, so the chip gets the ChipGroup's layout params but
            // is only added by the explicit addView below.
            val chip = thisActivity.layoutInflater.inflate(
                R.layout.row_chip_view,
                thisActivity.binding.chipGroup,
                false
            ) as Chip
            chip.text = newsTag.tagName
            chip.setOnClickListener {
                onNewsTagChipClicked(thisActivity, newsTag, it)
            }
            // A selected value of 0 marks the tag as chosen
            if (newsTag.selected == 0) {
                chip.isChecked = true
                // A tag that starts selected needs a non-null key here.
                thisActivity.selectedTags.add(newsTag.tag!!)
            }
            thisActivity.binding.chipGroup.addView(chip)
        }

        private fun onNewsTagChipClicked(
            thisActivity: SelectCategoriesActivity,
            newsTag: NewsTag,
            view: View
        ) {
            // The chip's checked state is read inside the click handler, so for a checkable chip
            // it is already the state after the tap.
            val checked = (view as Chip).isChecked
            if (checked.not())
                // Removing a key that is absent or null leaves the set unchanged.
                thisActivity.selectedTags.remove(newsTag.tag)
            else
                thisActivity.selectedTags.add(newsTag.tag!!)
        }

        private fun saveNewsTagsAndOpenHome(
            list: MutableList<NewsTag>,
            thisActivity: SelectCategoriesActivity,
            it: View
        ) {
            for (tag in list) {
                // Selection is written back as 0 for chosen and 1 otherwise; with selectedTags
                // {"sports"} and tags "sports" and "tech", sports gets 0 and tech gets 1.
                tag.selected = if (thisActivity.selectedTags.contains(tag.tag)) 0 else 1
            }
            AppConfigs.insertNewsTags(list)
            val intent = Intent(thisActivity, HomeActivity::class.java)
            // Clearing the task makes home the only activity, so Back from home does not return to
            // this screen.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            thisActivity.startActivity(intent)
            thisActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            thisActivity.finish()
        }

        // Mirrors the news chip path for VideoTag.
        private fun addVideoTagChip(thisActivity: SelectCategoriesActivity, videoTag: VideoTag) {
            val chip = thisActivity.layoutInflater.inflate(
                R.layout.row_chip_view,
                thisActivity.binding.chipGroup,
                false
            ) as Chip
            chip.text = videoTag.tagName
            chip.setOnClickListener {
                onVideoTagChipClicked(thisActivity, videoTag, it)
            }
            if (videoTag.selected == 0) {
                chip.isChecked = true
                thisActivity.selectedTags.add(videoTag.tag!!)
            }
            thisActivity.binding.chipGroup.addView(chip)
        }

        private fun onVideoTagChipClicked(
            thisActivity: SelectCategoriesActivity,
            videoTag: VideoTag,
            view: View
        ) {
            val checked = (view as Chip).isChecked
            if (checked.not()) thisActivity.selectedTags.remove(videoTag.tag)
            else
                thisActivity.selectedTags.add(videoTag.tag!!)
        }

        // Same save-and-navigate sequence as the news version, passing the list to insertVideoTags
        // instead.
        private fun saveVideoTagsAndOpenHome(
            list: MutableList<VideoTag>,
            thisActivity: SelectCategoriesActivity,
            it: View
        ) {
            for (tag in list) {
                tag.selected = if (thisActivity.selectedTags.contains(tag.tag)) 0 else 1
            }
            AppConfigs.insertVideoTags(list)
            val intent = Intent(thisActivity, HomeActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            thisActivity.startActivity(intent)
            thisActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            thisActivity.finish()
        }
    }

    private fun populateVideoTags() {
        val list = ObjectBoxHelper.getVideoTags()
        list.forEach {
            addVideoTagChip(this, it)
        }
        // The listener captures the same list objects that were shown as chips, so saving updates
        // those instances in place.
        binding.nextButton.setOnClickListener {
            saveVideoTagsAndOpenHome(list, this, it)
        }
    }

    private fun populateNewsTags() {
        val list = ObjectBoxHelper.getNewsTags()
        list.forEach {
            addNewsTagChip(this, it)
        }
        binding.nextButton.setOnClickListener {
            saveNewsTagsAndOpenHome(list, this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_news_categories)
        this.setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Defaults to news categories when the intent carries no extras or no "videos" key.
        var showVideos = false
        intent?.extras?.let {
            showVideos = it.getBoolean("videos", false)
        }
        binding.toolbar.title = if (!showVideos) "News Categories" else "Videos Categories"
        if (!showVideos) populateNewsTags() else populateVideoTags()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so every menu selection is reported as handled.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }
}
