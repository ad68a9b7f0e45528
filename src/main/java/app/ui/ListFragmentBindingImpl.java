package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import com.garrovik.newspost.R;

public class ListFragmentBindingImpl extends ListFragmentBinding  {

    private static final i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listET, 1);
        // fab takes slot 2 and is passed to the base constructor, which keeps no field for it.
        sViewsWithIds.put(R.id.fab, 2);
    }
    /**
     * All bits set, so l() is true until g() first runs.
     */
    private long dirtyFlags = -1L;

    public ListFragmentBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        // 3 is one more than the highest slot, 2.
        this(bindingComponent, root, p(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListFragmentBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.facebook.litho.LithoView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // this.root is the slot-0 field; t(root) below takes the constructor parameter.
        this.root.setTag(null);
        t(root);
        markDirty();
    }

    // No variables are bound, so only the dirty flags are cleared.
    @Override
    protected void g() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean l() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        s();
    }
}
