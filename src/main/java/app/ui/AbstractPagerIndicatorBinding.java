/*
 * Base binding for a paged screen with a toolbar and a scrolling dot indicator under a
 * RelativeLayout root. The subclass supplies the views, and this class exposes the pager,
 * indicator, root and toolbar as fields. Only the app bar argument is dropped.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class AbstractPagerIndicatorBinding extends ViewDataBinding {
  // fields

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * PagerIndicatorBinding passes slots 2, 1, 4, 0 and 3 here. That puts the pager at slot 1 and
   * the indicator at slot 4, matching its id table.
   */
  protected AbstractPagerIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ViewPager2 contentPager,
      ScrollingPagerIndicator pagerIndicator, RelativeLayout rootLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPager = contentPager;
    this.pagerIndicator = pagerIndicator;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }
}
