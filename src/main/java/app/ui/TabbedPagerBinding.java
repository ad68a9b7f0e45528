/*
 * Base binding type for a tabbed pager layout, holding its add button, ViewPager2 and tab layout
 * as public final fields set from TabbedPagerBindingImpl.
 */
package app.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrovik.newspost.ui.view.SmartTabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  public final ImageButton addButton;

  /**
   * Holds slot 3, the view whose id is viewPager; tabLayout takes slot 1, the view whose id is
   * viewpagertab.
   */
  public final ViewPager2 viewPager;

  public final SmartTabLayout tabLayout;

  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addButton, ViewPager2 viewPager, SmartTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
