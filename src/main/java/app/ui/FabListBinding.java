/*
 * Concrete binding for the list screen with a floating action button. mapBindings fills a
 * five-slot array, with the CoordinatorLayout root at slot 0. The private constructor casts the
 * slots into the base class, and the base keeps the list, root and toolbar as fields. It then
 * requests a first rebind, which for this variable-free layout only resets the dirty flag.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.litho.LithoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garrovik.newspost.R;

public class FabListBinding extends AbstractFabListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The four ids use slots 1 to 4. listET at slot 3 becomes the LithoView, and fab at slot 4 the
   * button.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.listET, 3);
    sViewsWithIds.put(R.id.fab, 4);
  }

  private long mDirtyFlags = -1L;
  /**
   * Size 5 equals the four mapped slots plus the root at 0.
   */
  public FabListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FabListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes slots 1, 4, 3, 0 and 2 in the base constructor's order: app bar, button, list, root,
    // toolbar.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (FloatingActionButton) bindings[4]
        , (LithoView) bindings[3]
        , (CoordinatorLayout) bindings[0]
        , (Toolbar) bindings[2]
        );
    // Clears the tag on the base class root from slot 0, then stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first pass.
    invalidateAll();
  }

  /**
   * Only clears the dirty flag, since the layout has nothing to bind.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Reports true while the flag is nonzero, from construction until the first pass.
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

  /**
   * Sets the flag to 1 under the lock, then asks the base class to schedule executeBindings.
   */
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
   * Returns false because no observable fields are tracked.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
