/*
 * Base binding type for the menu layout. It exposes three row layouts and a text view, and its
 * static inflate methods inflate R.layout.menu_fragment and return its binding. The three-argument
 * inflate takes the default binding component from DataBindingUtil and delegates to the
 * four-argument form.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrovik.newspost.R;

public abstract class MenuFragmentBinding extends ViewDataBinding {
  public final LinearLayout reportLayout;

  public final LinearLayout shareLayout;

  public final LinearLayout saveLaterLayout;

  public final TextView saveLaterText;

  protected MenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout reportLayout, LinearLayout shareLayout, LinearLayout saveLaterLayout,
      TextView saveLaterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportLayout = reportLayout;
    this.shareLayout = shareLayout;
    this.saveLaterLayout = saveLaterLayout;
    this.saveLaterText = saveLaterText;
  }

  public static MenuFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and builds the binding for it. The cast throws
    // ClassCastException if that binding is not a MenuFragmentBinding.
    return (MenuFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_fragment, root, attachToRoot, component);
  }
}
