/*
 * Concrete binding for the story menu sheet, built on the story menu base class. mapBindings
 * gathers the root LinearLayout and five id'd views into a six-slot array. The private constructor
 * passes five views to the base class, keeps the root privately and requests the first rebind.
 * Since the layout has no variables, rebinding only clears the dirty flag.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrovik.newspost.R;

public class ShareSheetBinding extends AbstractStoryMenuBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Five ids fill slots 1 to 5. For example save_later is slot 1, which becomes saveLaterLayout,
   * and tv_close is slot 5, which becomes closeText.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.save_later, 1);
    sViewsWithIds.put(R.id.tvsaveLater, 2);
    sViewsWithIds.put(R.id.ll_share, 3);
    sViewsWithIds.put(R.id.ll_report, 4);
    sViewsWithIds.put(R.id.tv_close, 5);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Stays nonzero until executeBindings runs. Both -1 and 1 mean a rebind is pending.
   */
  private long mDirtyFlags = -1L;
  public ShareSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 6 holds the root at slot 0 plus the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ShareSheetBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go in the order 4, 3, 1, 5, 2: report, share, save later, close text, save-later text.
    // The last one is not kept by the base class.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first pass.
    invalidateAll();
  }

  /**
   * No expressions exist, so the pass only resets the flag.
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


  /**
   * Refuses every variable id, because the layout declares none.
   */
  @Override

  public boolean setVariable(int variableId, Object variable) {

  
  // The layout declares no variables.

  
  return false;

  }


  /**
   * Never triggers a rebind, as no observable is registered.
   */
  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

  
  return false;

  }
}
