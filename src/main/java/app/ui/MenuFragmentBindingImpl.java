/*
 * Builds the menu binding. mapBindings collects the LinearLayout root and four id-mapped views
 * into a five-slot array, and the private constructor casts each slot for MenuFragmentBinding. No
 * variables are bound, so the remaining methods only track whether the first, empty binding pass
 * has run.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garrovik.newspost.R;

public class MenuFragmentBindingImpl extends MenuFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.save_later, 1);
        sViewsWithIds.put(R.id.tvsaveLater, 2);
        sViewsWithIds.put(R.id.ll_share, 3);
        sViewsWithIds.put(R.id.ll_report, 4);
    }
    /**
     * All bits set, so hasPendingBindings() is true until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;
    /**
     * The root LinearLayout from slot 0, kept here because the superclass has no field for it.
     */
    private final android.widget.LinearLayout mboundView0;

    public MenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: ll_report in slot 4 is passed first, and
        // save_later in slot 1 is passed third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag(root) then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the flags to 0x1L and schedules executeBindings().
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
