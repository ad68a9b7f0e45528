/*
 * Base binding type for the list screen, exposing its LithoView and its CoordinatorLayout root as
 * public final fields filled in by ListFragmentBindingImpl.
 */
package app.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.litho.LithoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListFragmentBinding extends ViewDataBinding {
  /**
   * Holds slot 1, the view whose id is listET.
   */
  public final LithoView listView;

  public final CoordinatorLayout root;

  protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, LithoView listView, CoordinatorLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.root = root;
  }
}
