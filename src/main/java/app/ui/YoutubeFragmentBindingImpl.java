/*
 * Builds the binding for R.layout.youtube_fragment. mapBindings collects the RelativeLayout root
 * and thirteen id-mapped views into a fourteen-slot array, and the private constructor casts each
 * slot into YoutubeFragmentBinding's parameter order. No variables or observables are bound, so
 * the rest only records, under this object's lock, whether the first, empty binding pass has run.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garrovik.newspost.R;

public class YoutubeFragmentBindingImpl extends YoutubeFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 13; slot 0 holds the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.youtube_fragment, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.btn_play, 3);
        sViewsWithIds.put(R.id.desc_layout, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.duration, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.iv_channel, 8);
        sViewsWithIds.put(R.id.tv_author, 9);
        sViewsWithIds.put(R.id.native_banner_ad_container, 10);
        sViewsWithIds.put(R.id.btn_toggle_desc, 11);
        sViewsWithIds.put(R.id.lyt_webview, 12);
        sViewsWithIds.put(R.id.detail_desc, 13);
    }
    /**
     * -1L sets every bit, so hasPendingBindings() reports pending work from the start, before invalidateAll() narrows
     * the value to 0x1L.
     */
    private long dirtyFlags = -1L;

    public YoutubeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private YoutubeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters, not the slots: slot 3 (btn_play) is
        // passed first and slot 11 (btn_toggle_desc) second. A view of the wrong type at any id
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        // Here root names the field from slot 0, already set by super(). In setRootTag(root)
        // below, root is the View parameter, which shadows the field.
        this.root.setTag(null);
        setRootTag(root);
        // requestRebind() schedules executeBindings(), which clears the flag that invalidateAll()
        // sets.
        invalidateAll();
    }

    // No variables are bound, so only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }

    /**
     * True from construction or invalidateAll() until executeBindings() runs. It reads under the same lock that both
     * writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value reads as pending; 0x1L is the only bit this binding uses.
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
