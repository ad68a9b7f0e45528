/*
 * Base binding type for the profile layout. It exposes the avatar, three text views and four row
 * layouts as public final fields, plus static inflate methods for R.layout.profile_fragment. The
 * three-argument inflate fills in DataBindingUtil's default component and delegates to the
 * four-argument one, which calls inflateInternal and casts the result.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrovik.newspost.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  /**
   * Holds slot 1, the view whose id is iv_Avathar.
   */
  public final CircleImageView avatar;

  public final LinearLayout favLayout;

  public final LinearLayout feedbackLayout;

  public final LinearLayout notificationLayout;

  public final LinearLayout settingsLayout;

  public final TextView emailText;

  public final TextView logoutText;

  public final TextView nameText;

  /**
   * Parameter order must match the argument order in ProfileFragmentBindingImpl. Four parameters
   * are LinearLayouts and three are TextViews, so a swap among them still compiles but binds the
   * wrong view.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, LinearLayout favLayout, LinearLayout feedbackLayout,
      LinearLayout notificationLayout, LinearLayout settingsLayout, TextView emailText,
      TextView logoutText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.favLayout = favLayout;
    this.feedbackLayout = feedbackLayout;
    this.notificationLayout = notificationLayout;
    this.settingsLayout = settingsLayout;
    this.emailText = emailText;
    this.logoutText = logoutText;
    this.nameText = nameText;
  }

  public static ProfileFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the inflated layout's binding is of another type.
    return (ProfileFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }
}
