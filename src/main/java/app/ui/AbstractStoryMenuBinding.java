/*
 * Base binding for the story menu, with report, share and save-for-later rows and a close label.
 * Static inflate methods build the concrete binding from the story_menu_fragment layout. The
 * save-later text view reaches the constructor but is not kept.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovik.newspost.R;

public abstract class AbstractStoryMenuBinding extends ViewDataBinding {
  // fields

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout saveLaterLayout;

  @NonNull
  public final TextView closeText;

  /**
   * ShareSheetBinding passes slots 4, 3, 1, 5 and 2. The three LinearLayout parameters share a
   * type, so swapping them would still compile but wire the wrong rows to the wrong fields.
   */
  protected AbstractStoryMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout reportLayout, LinearLayout shareLayout, LinearLayout saveLaterLayout,
      TextView closeText, TextView saveLaterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportLayout = reportLayout;
    this.shareLayout = shareLayout;
    this.saveLaterLayout = saveLaterLayout;
    this.closeText = closeText;
  }
  // inflate
  @NonNull
  public static AbstractStoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component held by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AbstractStoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets data binding choose the binding class
    // registered for that layout id. The cast assumes that class extends this one. With
    // attachToRoot true, the inflated view is added to root.
    return (AbstractStoryMenuBinding)inflateInternal(inflater, R.layout.story_menu_fragment, root, attachToRoot, component);
  }
}
