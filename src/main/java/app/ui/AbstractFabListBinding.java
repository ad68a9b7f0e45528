/*
 * Base binding for a screen rooted in a CoordinatorLayout, with a toolbar, a Litho list and a
 * floating action button. The subclass supplies all five views. This class keeps the list, the
 * root and the toolbar as public fields, and takes the app bar and the button only as arguments.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.litho.LithoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractFabListBinding extends ViewDataBinding {
  // fields

  @NonNull
  public final LithoView listView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * FabListBinding fills these from slots 1, 4, 3, 0 and 2, so the root CoordinatorLayout comes
   * from slot 0 and the list from slot 3.
   */
  protected AbstractFabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FloatingActionButton fab, LithoView listView,
      CoordinatorLayout rootLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }
}
