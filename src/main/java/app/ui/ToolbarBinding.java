/*
 * Holds typed references to the toolbar and the settings container of the toolbar layout;
 * ToolbarBindingImpl's constructor fills them once.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final FrameLayout settings;
    public final Toolbar toolbar;

    /**
     * The app bar is accepted but not stored.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FrameLayout settings, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settings = settings;
        this.toolbar = toolbar;
    }
}
