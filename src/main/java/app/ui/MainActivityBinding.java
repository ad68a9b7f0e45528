/*
 * Base binding type for the main screen. MainActivityBindingImpl passes the drawer root and seven
 * views it finds by id, and the constructor stores them as public final fields, two of them also
 * under a second name.
 */
package app.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.garrovik.newspost.ui.view.CustomViewPager;

public abstract class MainActivityBinding extends ViewDataBinding {
  /**
   * The layout's root view, taken from binding slot 0.
   */
  public final DrawerLayout drawerLayout;

  public final FloatingActionButton floatingActionButton;

  public final FloatingSearchView floatingSearchView;

  public final NavigationView navigationView;

  /**
   * Holds slot 4, the view whose id is tab_layout.
   */
  public final BottomNavigationView bottomNavigation;

  /**
   * Holds slot 2, the view whose id is toolbar.
   */
  public final MaterialToolbar toolbar;

  /**
   * Holds slot 3, the view whose id is viewPager.
   */
  public final CustomViewPager viewPager;

  /** The CoordinatorLayout root: the parent of the screen's snackbars (snackbarParent is the same view). */
  public final CoordinatorLayout rootLayout;

  public final CoordinatorLayout snackbarParent;

  /** The bottom navigation, above which the snackbars show (snackbarAnchor is the same view). */
  public final BottomNavigationView anchorView;

  public final BottomNavigationView snackbarAnchor;

  /**
   * Arguments must stay in the order MainActivityBindingImpl passes them.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FloatingActionButton floatingActionButton,
      FloatingSearchView floatingSearchView, NavigationView navigationView,
      CoordinatorLayout root, BottomNavigationView bottomNavigation, MaterialToolbar toolbar,
      CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.floatingActionButton = floatingActionButton;
    this.floatingSearchView = floatingSearchView;
    this.navigationView = navigationView;
    this.bottomNavigation = bottomNavigation;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    // The root parameter is slot 1, the view whose id is root. It is not the layout root, which is
    // held in drawerLayout.
    this.rootLayout = root;
    this.snackbarParent = root;
    this.anchorView = bottomNavigation;
    this.snackbarAnchor = bottomNavigation;
  }
}
