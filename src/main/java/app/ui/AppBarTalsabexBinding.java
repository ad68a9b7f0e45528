/*
 * Concrete binding for the app bar Talsabex layout. The public constructor has mapBindings walk
 * the view tree into a five-slot array. The private constructor casts each slot to its view type,
 * hands the views to the base class and marks the binding dirty. The layout declares no variables,
 * so a rebind only clears the dirty flag.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.litho.LithoView;
import com.google.android.material.appbar.AppBarLayout;
import com.garrovik.newspost.R;

public class AppBarTalsabexBinding extends AbstractAppBarTalsabexBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the bindings array. Slot 0 is kept for the root, so four ids
   * give an array of five.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.empty_view, 3);
    sViewsWithIds.put(R.id.news_channel_my, 4);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts nonzero, so hasPendingBindings reports true even before invalidateAll runs. Here 1
   * means a rebind is due and 0 means bindings are current.
   */
  private long mDirtyFlags = -1L;
  public AppBarTalsabexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 must be one more than the highest slot in sViewsWithIds (4), or a mapped view
    // would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AppBarTalsabexBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing is observed. Slots 1, 3, 4 and 2 go to the app
    // bar, empty view, list and toolbar.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (TextView) bindings[3]
        , (LithoView) bindings[4]
        , (Toolbar) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root view's tag before setRootTag stores this binding on root, so the binding can
    // later be looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Nothing is bound, so this only resets the flag. It holds the same lock as invalidateAll so the
   * two cannot interleave.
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  /**
   * No observable fields are registered, so no change ever triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
