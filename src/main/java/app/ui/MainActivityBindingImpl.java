/*
 * Builds the main-screen binding. mapBindings fills an eight-slot array with the DrawerLayout root
 * and seven id-mapped views, and the private constructor casts each slot into
 * MainActivityBinding's parameter order, which differs from slot order. No variables are bound, so
 * the rest only tracks whether the first, empty binding pass has run.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garrovik.newspost.R;

public class MainActivityBindingImpl extends MainActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot for each view id; slot 0 stays for the DrawerLayout root, so the
     * CoordinatorLayout whose id is root takes slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.floating_action_button, 5);
        sViewsWithIds.put(R.id.floating_search_view, 6);
        sViewsWithIds.put(R.id.navigationView, 7);
    }
    /**
     * All bits set, so hasPendingBindings() is true until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;

    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter list, not slot order. For example, slot 4
        // (id tab_layout) becomes the BottomNavigationView and is passed after the
        // CoordinatorLayout from slot 1.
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
        // The superclass constructor has already set drawerLayout, so its tag can be cleared here
        // before setRootTag(root) stores this binding on the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Moves the flags from -1L to 0x1L and schedules executeBindings(), which sets them to 0.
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
