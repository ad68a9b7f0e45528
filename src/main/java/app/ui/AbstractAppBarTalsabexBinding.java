package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.facebook.litho.LithoView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Exposes only the Talsabex list and the toolbar. The app bar and empty view are passed in by
 * subclasses but get no field.
 */
public abstract class AbstractAppBarTalsabexBinding extends ViewDataBinding {
  // fields

  @NonNull
  public final LithoView newsChannelView;

  @NonNull
  public final Toolbar toolbar;

  protected AbstractAppBarTalsabexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView emptyView, LithoView newsChannelView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsChannelView = newsChannelView;
    this.toolbar = toolbar;
  }
}
