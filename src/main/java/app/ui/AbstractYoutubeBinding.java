/*
 * Base binding for the video detail screen. It receives every view the subclass found by id and
 * keeps ten of them as public fields: play button, thumbnail, channel icon, title, author, date,
 * duration, description text, root and fragment container. The description toggle, description
 * layout, web view layout and native ad container arrive as arguments but get no field. Static
 * inflate methods build the concrete binding from the youtube_black_fragment layout.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garrovik.newspost.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractYoutubeBinding extends ViewDataBinding {
  // fields

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailDescText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleImageView channelIconView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final FragmentContainerView youtubeFragmentContainer;

  /**
   * YoutubeBinding maps its 14 slots onto these 14 parameters. Many share a type (ImageView,
   * TextView, LinearLayout), so the order must match its casts exactly. Otherwise views land in
   * the wrong fields with no compile error.
   */
  protected AbstractYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playButton, ImageView toggleDescButton, TextView dateText, LinearLayout descLayout,
      TextView detailDescText, TextView durationText, ImageView imageView,
      CircleImageView channelIconView, LinearLayout lytWebview, LinearLayout nativeBannerAdContainer,
      RelativeLayout rootLayout, TextView titleText, TextView authorText,
      FragmentContainerView youtubeFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.dateText = dateText;
    this.detailDescText = detailDescText;
    this.durationText = durationText;
    this.imageView = imageView;
    this.channelIconView = channelIconView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.authorText = authorText;
    // The youtubeFragment argument, slot 1 in the subclass, is stored under the name
    // youtubeFragmentContainer.
    this.youtubeFragmentContainer = youtubeFragment;
  }
  // inflate
  @NonNull
  public static AbstractYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AbstractYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on data binding mapping youtube_black_fragment to a subclass of this type.
    // With attachToRoot true, the inflated view is added to root.
    return (AbstractYoutubeBinding)inflateInternal(inflater, R.layout.youtube_black_fragment, root, attachToRoot, component);
  }
}
