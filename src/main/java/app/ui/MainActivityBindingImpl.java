package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import com.garrovik.newspost.R;

public class MainActivityBindingImpl extends MainActivityBinding  {

    private static final i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.root takes slot 1 here, not slot 0; slot 0 is the DrawerLayout that contains it.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        // bottomNavigation is the view with id tab_layout.
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.floating_action_button, 5);
        sViewsWithIds.put(R.id.floating_search_view, 6);
        sViewsWithIds.put(R.id.navigationView, 7);
    }
    /**
     * All bits set, so l() is true until g() first runs.
     */
    private long dirtyFlags = -1L;

    public MainActivityBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        // 8 is one more than the highest slot, 7.
        this(bindingComponent, root, p(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.arlib.floatingsearchview.FloatingSearchView) bindings[6]
            , (com.google.android.material.navigation.NavigationView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (com.garrovik.newspost.ui.view.CustomViewPager) bindings[3]
            );
        // drawerLayout holds slot 0, the outer view, so it fills the role that root or mboundView0
        // fills in the other bindings.
        this.drawerLayout.setTag(null);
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
