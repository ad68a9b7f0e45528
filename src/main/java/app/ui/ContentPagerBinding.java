/*
 * Concrete binding for the content pager layout. mapBindings fills a two-slot array, with the root
 * RelativeLayout at slot 0 and the ViewPager2 with id content at slot 1. The private constructor
 * passes both to the base class and marks the binding dirty. With no layout variables,
 * executeBindings only clears the dirty flag.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrovik.newspost.R;

public class ContentPagerBinding extends AbstractContentPagerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The single id takes slot 1, so the array passed to mapBindings has size 2.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.content, 1);
  }

  private long mDirtyFlags = -1L;
  public ContentPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  /**
   * Unlike most siblings, no root field is declared here; the root goes to the base class's public
   * rootLayout.
   */
  private ContentPagerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager2) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    // Uses the base class field filled from slot 0 just above, clearing its tag before setRootTag
    // stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only resets the dirty flag; there are no expressions to evaluate.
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
   * Sets the flag before requestRebind so a later hasPendingBindings call returns true until the
   * pass runs.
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
   * Always false, since the local field count passed to the base class is 0.
   */
  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

  
  return false;

  }
}
