/*
 * Concrete binding for the paged screen with a dot indicator. mapBindings fills a five-slot array,
 * with the RelativeLayout root at slot 0. The private constructor casts the slots in the base
 * constructor's order and stores them there, then marks the binding dirty. The layout has no
 * variables, so a rebind just clears the dirty flag.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.garrovik.newspost.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class PagerIndicatorBinding extends AbstractPagerIndicatorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * content is slot 1, app_bar 2, toolbar 3 and indicator 4. Here the pager comes before the app
   * bar, unlike the other toolbar layouts.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.indicator, 4);
  }

  /**
   * The initial -1 counts as pending until the first executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;
  public PagerIndicatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 5 is one more than the highest slot, 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PagerIndicatorBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The pager is slot 1 and the indicator slot 4, and the root comes from slot 0. The app bar in
    // slot 2 is passed but not kept.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[2]
        , (ViewPager2) bindings[1]
        , (ScrollingPagerIndicator) bindings[4]
        , (RelativeLayout) bindings[0]
        , (Toolbar) bindings[3]
        );
    // Clears the tag on the base class rootLayout, then setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests the first binding pass after construction.
    invalidateAll();
  }

  /**
   * Nothing to bind, so only the dirty flag is reset.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Sets the flag under the lock before requesting the rebind, so a concurrent check sees the work
   * as pending.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }


  /**
   * Returns false for any id, as nothing is declared to set.
   */
  @Override

  public boolean setVariable(int variableId, Object variable) {

  
  // The layout declares no variables.

  
  return false;

  }


  /**
   * Always false, because the local field count given to the base class is 0.
   */
  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

  
  return false;

  }
}
