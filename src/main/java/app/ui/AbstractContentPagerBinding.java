/*
 * Base binding for a layout whose root is a RelativeLayout holding a ViewPager2. Both views come
 * from the subclass constructor and are exposed as non-null public fields.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class AbstractContentPagerBinding extends ViewDataBinding {
  // fields

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * ContentPagerBinding passes slot 1 as the pager and slot 0, the layout root, as rootLayout.
   */
  protected AbstractContentPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 contentPager, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPager = contentPager;
    this.rootLayout = rootLayout;
  }
}
