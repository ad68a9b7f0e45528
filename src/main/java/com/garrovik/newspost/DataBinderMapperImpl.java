/*
 * Maps Android layout resource ids to the binding classes that wrap views inflated from those
 * layouts. A static SparseIntArray turns each R.layout id into a local index from 1 to 21.
 * getDataBinder looks up that index, checks that the root view's tag names the same layout with a
 * "_0" suffix, and constructs the matching binding from the given component and view. getLayoutId
 * works the other way, from a tag string back to a resource id, and accepts only layouts in the
 * table. collectDependencies adds the data binding base-adapters mapper, so the framework consults
 * that mapper as well as this one.
 */
package com.garrovik.newspost;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.AddPostBindingImpl;
import app.ui.AppBarTalsabexBinding;
import app.ui.ChipToolbarBinding;
import app.ui.ContentPagerBinding;
import app.ui.EmptyViewBinding;
import app.ui.FabListBinding;
import app.ui.IntroBindingImpl;
import app.ui.ListFragmentBindingImpl;
import app.ui.MainActivityBindingImpl;
import app.ui.MenuFragmentBindingImpl;
import app.ui.NewsDetailBindingImpl;
import app.ui.NoConnectionBinding;
import app.ui.PagerIndicatorBinding;
import app.ui.ProfileFragmentBindingImpl;
import app.ui.ReportActivityBindingImpl;
import app.ui.ShareSheetBinding;
import app.ui.SocialLoginBinding;
import app.ui.TabbedPagerBindingImpl;
import app.ui.ToolbarBindingImpl;
import app.ui.YoutubeBinding;
import app.ui.YoutubeFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a key that was never put, so 0 means "not handled here"; that
   * is why the indices below start at 1, and the capacity of 21 matches the 21 entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Each index must equal the case label in getDataBinder that builds its binding; renumbering
    // only one side would build the wrong binding class or fall through to null.
    layoutIds.put(R.layout.activity_intro, 1);
    layoutIds.put(R.layout.activity_news_detail, 2);
    layoutIds.put(R.layout.activity_nointernet, 3);
    layoutIds.put(R.layout.activity_notifications, 4);
    layoutIds.put(R.layout.activity_select_news_categories, 5);
    layoutIds.put(R.layout.activity_stories, 6);
    layoutIds.put(R.layout.favorite_activity, 7);
    layoutIds.put(R.layout.feedback_layout, 8);
    layoutIds.put(R.layout.home_activity, 9);
    layoutIds.put(R.layout.menu_fragment, 10);
    layoutIds.put(R.layout.news_fragment_talsabex, 11);
    layoutIds.put(R.layout.newsroot_fragement, 12);
    layoutIds.put(R.layout.profile_fragment, 13);
    layoutIds.put(R.layout.report_activity, 14);
    layoutIds.put(R.layout.settings_activity, 15);
    layoutIds.put(R.layout.signin_fragment, 16);
    layoutIds.put(R.layout.story_detail_activity, 17);
    layoutIds.put(R.layout.story_menu_fragment, 18);
    layoutIds.put(R.layout.video_detail_activity, 19);
    layoutIds.put(R.layout.youtube_black_fragment, 20);
    layoutIds.put(R.layout.youtube_fragment, 21);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returned so that layouts belonging to the data binding base-adapters library are resolved by
    // that library's own mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.home_activity maps to 9, which selects the case that builds
    // MainActivityBindingImpl; any id not in the table gives 0 and skips straight to the null
    // return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view from a mapped layout with no tag is rejected with an exception rather than given a
      // null binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the expected literal against the tag, so a non-String tag fails the
      // comparison and raises IllegalArgumentException naming the layout and the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new IntroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new NewsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_nointernet_0".equals(tag)) {
            return new NoConnectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nointernet is invalid. Received: " + tag);
        }
        // Binding class names do not follow layout names (activity_notifications is bound by
        // AppBarTalsabexBinding), so the pairing exists only in these cases and must be edited
        // here.
        case  4: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new AppBarTalsabexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_select_news_categories_0".equals(tag)) {
            return new ChipToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_news_categories is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_stories_0".equals(tag)) {
            return new FabListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_stories is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/favorite_activity_0".equals(tag)) {
            return new EmptyViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for favorite_activity is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/feedback_layout_0".equals(tag)) {
            return new AddPostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feedback_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/home_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/menu_fragment_0".equals(tag)) {
            return new MenuFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_fragment is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/news_fragment_talsabex_0".equals(tag)) {
            return new ListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment_talsabex is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/newsroot_fragement_0".equals(tag)) {
            return new TabbedPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for newsroot_fragement is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/report_activity_0".equals(tag)) {
            return new ReportActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for report_activity is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/settings_activity_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/signin_fragment_0".equals(tag)) {
            return new SocialLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for signin_fragment is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/story_detail_activity_0".equals(tag)) {
            return new ContentPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for story_detail_activity is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/story_menu_fragment_0".equals(tag)) {
            return new ShareSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for story_menu_fragment is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/video_detail_activity_0".equals(tag)) {
            return new PagerIndicatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_activity is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/youtube_black_fragment_0".equals(tag)) {
            return new YoutubeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for youtube_black_fragment is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/youtube_fragment_0".equals(tag)) {
            return new YoutubeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for youtube_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, because the switch covers all 21 indices
    // and every case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early here means views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a mapped layout whose first view has a tag, the method
      // still returns null; only the missing-tag check can throw.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /** The layout whose root carries the tag ("layout/<name>_0"), or 0 for a layout not mapped here. */
  @Override
  public int getLayoutId(String tag) {
    // Example: "layout/menu_fragment_0" passes, and substring(7, length - 2) strips the
    // 7-character "layout/" prefix and the 2-character "_0" suffix to give "menu_fragment".
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // The name is looked up as a static field of R.layout by reflection; getInt(null) reads a
      // static field, so no instance is needed.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A real layout that is absent from layoutIds still yields 0, keeping this method consistent
      // with getDataBinder.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // No such field, or a field that cannot be read, ends here as 0 instead of propagating.
      return 0;
    }
  }

  /** No layout declares a variable, so the only BR id is 0, "_all". */
  @Override
  public String convertBrIdToString(int localId) {
    // Any nonzero id gives null rather than throwing.
    return localId == 0 ? "_all" : null;
  }
}
