/*
 * Shows the shared story list from NewsPost in a ViewPager2, opening at the story passed in the
 * "story" intent extra. currentIndex tracks the visible page: the page-change callback, the
 * delayed first-page call and goToNextPage/goToPreviousPage all read or write it, and the callback
 * uses its old value to tell the page being left to hide. StoryPagerAdapter builds one fragment
 * per story by view type and keeps weak references by position so the activity can reach live
 * fragments. Back presses go first to SocialLoginHelper.
 */
package com.garrovik.newspost.ui.storydetail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.media2.GoogleAdFragment;
import app.ui.media2.NativeAdFragment;

import app.ui.AbstractContentPagerBinding;

import helper.SocialLoginHelper;

import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.ui.fragments.BaseFragment;
import com.garrovik.newspost.ui.fragments.WebStoryFragment;

import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StoryDetailActivity extends AppCompatActivity {
  public AbstractContentPagerBinding binding;
  private List<? extends Stories> stories;
  private StoryPagerAdapter pagerAdapter;
  private int currentIndex = 0;
  private SocialLoginHelper interstitialAds;

  public final AbstractContentPagerBinding getBinding() {
    AbstractContentPagerBinding contentPagerBinding = binding;
    if (contentPagerBinding != null) {
      return contentPagerBinding;
    }
      // throwUninitializedPropertyAccessException always throws, so the return null is never
      // reached; a call before onCreate sets the binding fails here.
      Intrinsics.throwUninitializedPropertyAccessException("videoDetailActivityBinding");
      return null;
  }

  public final void initInterstitialAds() {
    interstitialAds = new SocialLoginHelper(SocialLoginHelper.Provider.GOOGLE, this);
  }

  @Override
  public void onBackPressed() {
    // When handleBackPressed returns false the normal back handling runs; a true result stops it
    // here.
    if (!interstitialAds.handleBackPressed()) {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.story_detail_activity);
    Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.l…ut.story_detail_activity)");
    setBinding((AbstractContentPagerBinding) binding);
    Stories story = (Stories) getIntent().getSerializableExtra("story");
    stories = NewsPost.Companion.getInstance().getStories();
    Intrinsics.checkNotNull(stories);
    // indexOf matches by equals on the deserialized story and gives -1 when no element equals it.
    currentIndex = stories.indexOf(story);
    pagerAdapter = new StoryPagerAdapter(this, stories);
    getBinding().contentPager.setAdapter(pagerAdapter);

    // Registered before setCurrentItem below, so the initial jump also reaches this callback.
    getBinding().contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      /**
       * Notifies the fragment of the page that was left and the fragment of the selected page.
       *
       */
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        // currentIndex still holds the old page here: moving from 2 to 3 hides fragment 2, shows
        // fragment 3, then stores 3. Reselecting the same page only calls onShown.
        if (position != currentIndex) {
          BaseFragment fragment = pagerAdapter.getFragmentAt(currentIndex);
          if (fragment != null) {
            fragment.onHidden();
          }
        }
        BaseFragment baseFragment = pagerAdapter.getFragmentAt(position);
        if (baseFragment != null) {
          baseFragment.onShown();
        }
        currentIndex = position;
      }
    });
    getBinding().contentPager.setCurrentItem(currentIndex, false);

    // The first page's fragment may not be cached when the initial onPageSelected runs; a second
    // onShown one second later reaches it if it exists by then.
    new Handler(Looper.getMainLooper()).postDelayed(this::showCurrentPageFragment, 1000L);

    initInterstitialAds();
  }

  private void showCurrentPageFragment() {
    BaseFragment fragment = pagerAdapter.getFragmentAt(currentIndex);
    if (fragment != null) {
      fragment.onShown();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (interstitialAds != null) {
      interstitialAds.destroy();
    }
  }

  public final void goToNextPage() {
      StoryPagerAdapter storyPagerAdapter = pagerAdapter;
      Intrinsics.checkNotNull(storyPagerAdapter);
      // Does nothing on the last page: with 5 items and the pager at 4 nothing moves, at 2 it
      // moves to 3.
      if (getBinding().contentPager.getCurrentItem() != storyPagerAdapter.getItemCount() - 1) {
          currentIndex = getBinding().contentPager.getCurrentItem() + 1;
          // runOnUiThread lets callers on other threads move the pager; the lambda reads
          // currentIndex when it runs.
          runOnUiThread(() -> getBinding().contentPager.setCurrentItem(currentIndex, true));

      }
  }

  public final void goToPreviousPage() {
      // Mirror of goToNextPage: at 0 nothing moves, at 3 it moves to 2.
      if (getBinding().contentPager.getCurrentItem() != 0) {
          currentIndex = getBinding().contentPager.getCurrentItem() - 1;
          runOnUiThread(() -> getBinding().contentPager.setCurrentItem(currentIndex, true));

      }
  }

  public final void setBinding(AbstractContentPagerBinding abstractContentPagerBinding) {
    Intrinsics.checkNotNullParameter(abstractContentPagerBinding, "<set-?>");
    binding = abstractContentPagerBinding;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    if (item.getItemId() == android.R.id.home) {
      // The toolbar home button goes through the same back handling, and super still receives the
      // item.
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }


  private final class StoryPagerAdapter extends FragmentStateAdapter {
    private List<? extends Stories> stories;
    /**
     * Values are weak, so caching does not keep fragments alive; getFragmentAt gives null for an
     * absent position or a collected fragment.
     */
    private Hashtable<Integer, WeakReference<BaseFragment>> fragmentCache;

    public StoryPagerAdapter(FragmentActivity fm, List<? extends Stories> stories) {
      super(fm);
      Intrinsics.checkNotNullParameter(StoryDetailActivity.this, "this$0");
      Intrinsics.checkNotNullParameter(fm, "fm");
      Intrinsics.checkNotNullParameter(stories, "stories");
      this.stories = stories;
      this.fragmentCache = new Hashtable<>();
    }

    @Override
    public int getItemCount() {
      return this.stories.size();
    }

    @Override
    public Fragment createFragment(int position) {
      Stories story = this.stories.get(position);
      // A still-live fragment for this position is reused instead of building a new one.
      BaseFragment cachedFragment = getFragmentAt(position);
      if (cachedFragment != null) {
        return cachedFragment;
      }
      BaseFragment fragment;
      // View types 1 and 2 give ad fragments without arguments; every other type gives a
      // WebStoryFragment carrying the story and NIGHTMODE set to true.
      if (story.getViewType() == 1) {
          fragment = new GoogleAdFragment();
          } else if (story.getViewType() == 2) {
              fragment = new NativeAdFragment();
          } else {
              fragment = new WebStoryFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("story", story);
      bundle.putBoolean("NIGHTMODE", true);
      fragment.setArguments(bundle);
          }
      fragmentCache.put(position, new WeakReference<>(fragment));
      return fragment;
    }

    public final BaseFragment getFragmentAt(int position) {
      WeakReference<BaseFragment> fragmentWeakReference = fragmentCache.get(position);
      return fragmentWeakReference != null ? fragmentWeakReference.get() : null;
    }
  }
}
