/*
 * Base binding type for R.layout.youtube_fragment, holding ten views as public final fields and
 * offering static inflate methods. The three-argument inflate passes DataBindingUtil's default
 * component to the four-argument one, which calls inflateInternal and casts the binding it
 * returns.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garrovik.newspost.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class YoutubeFragmentBinding extends ViewDataBinding {
  /**
   * Holds slot 3, the view whose id is btn_play.
   */
  public final ImageView playButton;

  public final TextView date;

  public final TextView detailDesc;

  public final TextView duration;

  public final ImageView image;

  public final CircleImageView channelIcon;

  /**
   * Holds slot 0, the layout's root view.
   */
  public final RelativeLayout root;

  public final TextView title;

  public final TextView author;

  /**
   * Holds slot 1, the view whose id is youtube_fragment.
   */
  public final FragmentContainerView youtubeFragment;

  /**
   * Parameter order must match YoutubeFragmentBindingImpl's argument order. Several parameters
   * share the ImageView, TextView or LinearLayout type, so a swap among them would still compile
   * and bind the wrong view.
   */
  protected YoutubeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playButton, ImageView toggleDescButton, TextView date, LinearLayout descLayout,
      TextView detailDesc, TextView duration, ImageView image, CircleImageView channelIcon,
      LinearLayout lytWebview, LinearLayout nativeBannerAdContainer, RelativeLayout root,
      TextView title, TextView author, FragmentContainerView youtubeFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.date = date;
    this.detailDesc = detailDesc;
    this.duration = duration;
    this.image = image;
    this.channelIcon = channelIcon;
    this.root = root;
    this.title = title;
    this.author = author;
    this.youtubeFragment = youtubeFragment;
  }

  public static YoutubeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YoutubeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the inflated layout yields a binding of another type.
    return (YoutubeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.youtube_fragment, root, attachToRoot, component);
  }
}
