/*
 * Concrete binding for the no-connection layout. The public constructor has mapBindings collect
 * the root LinearLayout and four id'd views into a five-slot array. The private constructor passes
 * four of them to the base class, keeps the root privately and marks the binding dirty. With no
 * layout variables, each rebind only resets the flag.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrovik.newspost.R;

public class NoConnectionBinding extends AbstractNoConnectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Four ids fill slots 1 to 4. For instance bt_retry is slot 4, which becomes the retry button,
   * and btn_play is slot 3, the Lottie view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.progress_bar, 1);
    sViewsWithIds.put(R.id.lyt_no_connection, 2);
    sViewsWithIds.put(R.id.btn_play, 3);
    sViewsWithIds.put(R.id.bt_retry, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Nonzero means a rebind is pending. It starts at -1 and drops to 0 only in executeBindings.
   */
  private long mDirtyFlags = -1L;
  public NoConnectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 leaves slot 0 for the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NoConnectionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go in the order 4, 3, 2, 1: retry button, animation, connection layout, progress bar.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[4]
        , (LottieAnimationView) bindings[3]
        , (LinearLayout) bindings[2]
        , (ProgressBar) bindings[1]
        );
    // The root comes from slot 0 and is kept only in this class's private field.
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The pass evaluates nothing and just resets the flag under the lock.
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
   * Marks all bindings dirty and requests a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }


  /**
   * No variables exist, so every id is refused with false.
   */
  @Override

  public boolean setVariable(int variableId, Object variable) {

  
  // The layout declares no variables.

  
  return false;

  }


  /**
   * No observable is registered, so this never asks for a rebind.
   */
  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

  
  return false;

  }
}
