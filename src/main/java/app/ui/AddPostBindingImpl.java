/*
 * Builds the add-post binding from an inflated view tree. The public constructor has mapBindings
 * gather the root and eight id-mapped views into a nine-slot array, and the private constructor
 * casts each slot and hands it to AddPostBinding. No variables or observables are bound, so the
 * remaining methods only track whether the first, empty binding pass has run.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.RelativeLayout;

import com.garrovik.newspost.R;

public class AddPostBindingImpl extends AddPostBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot number for each view id; slot 0 is reserved for the root view, so the ids
     * take slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.selectImage, 4);
        sViewsWithIds.put(R.id.selectedImageView, 5);
        sViewsWithIds.put(R.id.selectContainer, 6);
        sViewsWithIds.put(R.id.info_legal, 7);
        sViewsWithIds.put(R.id.submitSuggestion, 8);
    }
    /**
     * All bits set, so hasPendingBindings() is true until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public AddPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast throws
        // ClassCastException if the layout has a different view type at that id.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's plain tag, then setRootTag(root) stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1L and calls requestRebind(), so a later executeBindings() clears
        // them.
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
