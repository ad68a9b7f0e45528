/*
 * Concrete binding for the empty view layout. It maps the same four ids as the app bar Talsabex
 * binding, but hands the root RelativeLayout to the base class as a public field instead of
 * keeping it privately. The public constructor builds the slot array, and the private one casts
 * the slots and marks the binding dirty. As the layout has no variables, rebinding only clears the
 * flag.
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

public class EmptyViewBinding extends AbstractEmptyViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Same ID set and slots as AppBarTalsabexBinding. The root is slot 0 and the array size is 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.empty_view, 3);
    sViewsWithIds.put(R.id.news_channel_my, 4);
  }

  /**
   * Begins at -1, so a pending rebind is reported before the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public EmptyViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 must stay one above the highest mapped slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private EmptyViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is app bar 1, empty view 3, list 4, root 0 and toolbar 2. The base class keeps
    // only the last three of these as fields.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (TextView) bindings[3]
        , (LithoView) bindings[4]
        , (RelativeLayout) bindings[0]
        , (Toolbar) bindings[2]
        );
    // rootLayout here is the base class field from slot 0. Its tag is cleared before setRootTag
    // links this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests the first rebind after all fields are assigned.
    invalidateAll();
  }

  /**
   * No expressions exist, so the pass only resets the flag under the lock.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * The synchronized read pairs with the writes in executeBindings and invalidateAll.
   */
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


  /**
   * Returns false for every id, as the layout declares none.
   */
  @Override

  public boolean setVariable(int variableId, Object variable) {

  
  // The layout declares no variables.

  
  return false;

  }


  /**
   * No observable is registered, so field changes never cause a rebind.
   */
  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

  
  return false;

  }
}
