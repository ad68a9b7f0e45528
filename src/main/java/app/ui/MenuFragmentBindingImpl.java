package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import com.garrovik.newspost.R;

public class MenuFragmentBindingImpl extends MenuFragmentBinding  {

    private static final i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Field pairs: saveLaterLayout is save_later, saveLaterText is tvsaveLater, shareLayout is
        // ll_share and reportLayout is ll_report.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.save_later, 1);
        sViewsWithIds.put(R.id.tvsaveLater, 2);
        sViewsWithIds.put(R.id.ll_share, 3);
        sViewsWithIds.put(R.id.ll_report, 4);
    }
    /**
     * All bits set, so l() is true until g() first runs.
     */
    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public MenuFragmentBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        // 5 is one more than the highest slot, 4.
        this(bindingComponent, root, p(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuFragmentBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order (4, 3, 1, 2), not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the outer LinearLayout, kept here because the base class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
