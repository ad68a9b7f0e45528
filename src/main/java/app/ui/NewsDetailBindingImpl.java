/*
 * Binds the news detail layout's views into NewsDetailBinding. mapBindings fills a 15-slot array
 * using sViewsWithIds, with slot 0 holding the root CoordinatorLayout. The private constructor
 * casts the slots into the superclass fields. With no variables or observed fields, the dirty flag
 * is the only state: invalidateAll sets it and executeBindings clears it.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.garrovik.newspost.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class NewsDetailBindingImpl extends NewsDetailBinding {
    /**
     * Nonzero means a rebind is pending: -1 during construction, 1 after invalidateAll, and 0
     * after executeBindings.
     */
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot index; fourteen ids plus root slot 0 give the 15 slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.app_bar, 1);
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.toolbar, 2);
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.source_img, 3);
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.brief, 4);
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.indicator, 5);
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.my_progressBar, 6);
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.webView, 7);
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.bottom_sheet, 8);
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.tv_readIt, 9);
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.iv_share, 10);
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.iv_fav, 11);
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.iv_more, 12);
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.ll_view_web, 13);
        NewsDetailBindingImpl.sViewsWithIds.put(R.id.ll_report, 14);
    }

    public NewsDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, NewsDetailBindingImpl.sIncludes, NewsDetailBindingImpl.sViewsWithIds));
    }

    private NewsDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Constructor order differs from slot order: favoriteButton takes slot 11, moreButton 12,
        // shareButton 10, reportLayout 14 and webViewLayout 13. A wrong slot here pairs the wrong
        // view or fails with ClassCastException.
        super(bindingComponent, view, 0, ((AppBarLayout)bindings[1]), ((LinearLayout)bindings[8]), ((TextView)bindings[4]), ((ScrollingPagerIndicator)bindings[5]), ((ImageView)bindings[11]), ((ImageView)bindings[12]), ((ImageView)bindings[10]), ((LinearLayout)bindings[14]), ((LinearLayout)bindings[13]), ((MaterialProgressBar)bindings[6]), ((CoordinatorLayout)bindings[0]), ((CircleImageView)bindings[3]), ((MaterialToolbar)bindings[2]), ((TextView)bindings[9]), ((ViewPager2)bindings[7]));
        this.dirtyFlags = -1L;
        // The root is kept only in the inherited coordinatorLayout field, so its layout tag is
        // cleared there before this binding is attached to the view.
        this.coordinatorLayout.setTag(null);
        this.setRootTag(view);
        // Requests the first rebind; until executeBindings runs, hasPendingBindings returns true.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Every access to dirtyFlags shown takes this lock, so reads and writes from different
        // threads stay consistent.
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
     * Returning false reports that no variable id is accepted.
     */
    @Override

    public boolean setVariable(int variableId, Object variable) {

    
    // The layout declares no variables.

    
    return false;

    }


    /**
     * No observable fields are tracked, so no change causes a rebind.
     */
    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    
    return false;

    }
}
