package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.facebook.litho.LithoView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Same views as the app bar Talsabex base, but this one also exposes the root. The app bar and empty
 * view are passed in without fields.
 */
public abstract class AbstractEmptyViewBinding extends ViewDataBinding {
  // fields

  @NonNull
  public final LithoView newsChannelView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  protected AbstractEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView emptyView, LithoView newsChannelView,
      RelativeLayout rootLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsChannelView = newsChannelView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }
}
