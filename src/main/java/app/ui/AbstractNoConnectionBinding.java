/*
 * Base binding for the no-connection view. The retry button, the progress bar and the layout that
 * holds them are kept as public fields; the Lottie animation view passed in by the subclass is not
 * stored.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractNoConnectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final LinearLayout noConnectionLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * NoConnectionBinding passes slots 4, 3, 2 and 1 in this order. Its root LinearLayout in slot 0
   * is held by the subclass, not here.
   */
  protected AbstractNoConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton retryButton, LottieAnimationView lottieAnimationView,
      LinearLayout noConnectionLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.noConnectionLayout = noConnectionLayout;
    this.progressBar = progressBar;
  }
}
