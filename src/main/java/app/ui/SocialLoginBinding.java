/*
 * Concrete binding for a sign-in layout with three social login icons. mapBindings collects the
 * root LinearLayout and three id'd image views into a four-slot array. The private constructor
 * passes the three views to SigninFragmentBinding, keeps the root privately and marks the binding
 * dirty. The layout has no variables, so executeBindings only clears the flag.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrovik.newspost.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SocialLoginBinding extends SigninFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Three ids fill slots 1 to 3. The first two are cast to CircleImageView and the third,
   * iv_twitter, to a plain ImageView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_facboook, 1);
    sViewsWithIds.put(R.id.iv_google, 2);
    sViewsWithIds.put(R.id.iv_twitter, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The initial -1 makes hasPendingBindings true until the first pass resets it to 0.
   */
  private long mDirtyFlags = -1L;
  public SocialLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 is the root slot plus three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SocialLoginBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes slots 1, 2 and 3 in order to the SigninFragmentBinding constructor.
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[1]
        , (CircleImageView) bindings[2]
        , (ImageView) bindings[3]
        );
    // The root comes from slot 0 and is kept in this class's private field.
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only resets the dirty flag, since nothing is bound.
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
   * Sets the flag to 1 under the lock, then requests a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }


  /**
   * Returns false for any id, as the layout declares no variables.
   */
  @Override

  public boolean setVariable(int variableId, Object variable) {

  
  // The layout declares no variables.

  
  return false;

  }


  /**
   * No observable is tracked, so this never asks for a rebind.
   */
  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

  
  return false;

  }
}
