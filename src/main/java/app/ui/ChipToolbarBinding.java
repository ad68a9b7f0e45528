/*
 * Concrete binding for the chip toolbar layout. mapBindings fills a six-slot array from the view
 * tree: the root at slot 0 and five id'd views at slots 1 to 5. The private constructor casts
 * those slots into the base class fields, keeps the root RelativeLayout privately and requests a
 * first rebind. Since the layout has no variables, each rebind just resets the dirty flag.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.garrovik.newspost.R;

public class ChipToolbarBinding extends AbstractChipToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Five ids take slots 1 to 5; for example btn_next is slot 5, which the constructor casts to the
   * MaterialButton nextButton.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.chipGroup, 3);
    sViewsWithIds.put(R.id.ripple, 4);
    sViewsWithIds.put(R.id.btn_next, 5);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Nonzero until executeBindings runs; the initial -1 and the value 1 both count as pending.
   */
  private long mDirtyFlags = -1L;
  public ChipToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 6 covers the root plus the five mapped ids. It must grow if an id gets a higher
    // slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ChipToolbarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes slots 1, 5, 3, 4 and 2 to the base constructor. The app bar and ripple go there only
    // as arguments.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (MaterialButton) bindings[5]
        , (ChipGroup) bindings[3]
        , (MaterialRippleLayout) bindings[4]
        , (Toolbar) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first binding pass.
    invalidateAll();
  }

  /**
   * The pass has nothing to set, so resetting the flag under the lock is all it does.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * True from construction until the first executeBindings, and again after each invalidateAll.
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
   * Any variable id is rejected with false, because nothing can be set on this layout.
   */
  @Override

  public boolean setVariable(int variableId, Object variable) {

  
  // The layout declares no variables.

  
  return false;

  }


  /**
   * Never requests a rebind, as no observable is tracked.
   */
  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

  
  return false;

  }
}
