/*
 * Binds the toolbar layout's views into ToolbarBinding. mapBindings fills a four-slot array from
 * sViewsWithIds, with slot 0 holding the LinearLayout root. The private constructor casts the
 * slots into the superclass fields and attaches the binding to the root. The layout has no
 * variables, so a rebind only clears the dirty flag.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garrovik.newspost.R;

public class ToolbarBindingImpl extends ToolbarBinding {
    /**
     * Nonzero means a rebind is pending. invalidateAll sets it and executeBindings clears it,
     * always under this object's lock.
     */
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids plus the root slot give the four slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    static {
        ToolbarBindingImpl.sViewsWithIds.put(R.id.app_bar, 1);
        ToolbarBindingImpl.sViewsWithIds.put(R.id.toolbar, 2);
        ToolbarBindingImpl.sViewsWithIds.put(R.id.settings, 3);
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, ToolbarBindingImpl.sIncludes, ToolbarBindingImpl.sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The settings FrameLayout is in slot 3 and the toolbar in slot 2, the reverse of the
        // constructor's parameter order.
        super(bindingComponent, view, 0, ((AppBarLayout)bindings[1]), ((FrameLayout)bindings[3]), ((Toolbar)bindings[2]));
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Requests the first rebind, so hasPendingBindings stays true until executeBindings runs.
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
     * Returning false reports that the variable id is not handled.
     */
    @Override

    public boolean setVariable(int variableId, Object variable) {

    
    // The layout declares no variables.

    
    return false;

    }


    /**
     * No fields are observed, so this never asks for a rebind.
     */
    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    
    return false;

    }
}
