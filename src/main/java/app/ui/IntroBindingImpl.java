/*
 * Binds the intro layout's views into IntroBinding. mapBindings walks the inflated tree and fills
 * an array whose slots come from sViewsWithIds, with slot 0 holding the root. The private
 * constructor casts each slot into the superclass fields. The layout has no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.garrovik.newspost.R;

public class IntroBindingImpl extends IntroBinding {
    /**
     * Nonzero means a rebind is pending. invalidateAll sets it to 1 and executeBindings clears it,
     * always under this object's lock.
     */
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; the four ids plus the root give the five slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    static {
        IntroBindingImpl.sViewsWithIds.put(R.id.view_pager, 1);
        IntroBindingImpl.sViewsWithIds.put(R.id.layoutDots, 2);
        IntroBindingImpl.sViewsWithIds.put(R.id.rippleLayout, 3);
        IntroBindingImpl.sViewsWithIds.put(R.id.btn_next, 4);
    }

    public IntroBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, IntroBindingImpl.sIncludes, IntroBindingImpl.sViewsWithIds));
    }

    private IntroBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // These slot indexes must match the table above, or the cast or the field pairing breaks.
        super(bindingComponent, view, 0, ((MaterialButton)bindings[4]), ((LinearLayout)bindings[2]), ((MaterialRippleLayout)bindings[3]), ((ViewPager)bindings[1]));
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        // The root's layout tag is cleared first, then this binding is attached to the root view.
        this.setRootTag(view);
        // Marks everything dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings first runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }


    /**
     * Returning false tells the caller that this variable id is not handled.
     */
    @Override

    public boolean setVariable(int variableId, Object variable) {

    
    // The layout declares no variables.

    
    return false;

    }


    /**
     * No field is observed, so a field change never triggers a rebind.
     */
    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    
    return false;

    }
}
