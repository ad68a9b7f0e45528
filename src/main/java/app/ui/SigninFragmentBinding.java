/*
 * Holds the three image views of the sign-in fragment layout and inflates that layout. The
 * three-argument inflate passes the default binding component to the four-argument one. That
 * overload loads R.layout.signin_fragment through inflateInternal and casts the result to this
 * type.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovik.newspost.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SigninFragmentBinding extends ViewDataBinding {
    public final CircleImageView profileImage;
    public final CircleImageView secondaryProfileImage;
    public final ImageView logoImage;

    protected SigninFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView profileImage, CircleImageView secondaryProfileImage, ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.secondaryProfileImage = secondaryProfileImage;
        this.logoImage = logoImage;
    }

    /**
     * attachToParent works as in LayoutInflater: when true, the inflated root is added to parent.
     */
    public static SigninFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return SigninFragmentBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload in which component is the binding component handed on to inflateInternal.
     */
    @Deprecated
    public static SigninFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast relies on the binding created for signin_fragment being of this type.
        return (SigninFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.signin_fragment, parent, attachToParent, component);
    }
}
