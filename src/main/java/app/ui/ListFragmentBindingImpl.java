/*
 * Builds the list-screen binding. mapBindings collects the root and two id-mapped views into a
 * three-slot array, and the private constructor casts them for ListFragmentBinding, with the
 * CoordinatorLayout root itself in slot 0. With no variables bound, the remaining methods only
 * track whether the first, empty binding pass has run.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garrovik.newspost.R;

public class ListFragmentBindingImpl extends ListFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 and 2 because slot 0 holds the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listET, 1);
        sViewsWithIds.put(R.id.fab, 2);
    }
    /**
     * All bits set, so hasPendingBindings() is true until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;

    public ListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, listET and fab.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout has a view type at an id other than the cast type, the cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.facebook.litho.LithoView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // this.root is the slot-0 field; setRootTag(root) below takes the constructor parameter.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1L and schedules a rebind, whose executeBindings() sets them back to
        // 0.
        invalidateAll();
    }

    // No variables are bound, so only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
