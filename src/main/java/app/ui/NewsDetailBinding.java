/*
 * Holds typed view references for the news detail layout; NewsDetailBindingImpl fills every field
 * once through the constructor, and they never change after that.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class NewsDetailBinding extends ViewDataBinding {
    public final LinearLayout bottomSheet;
    public final TextView brief;
    public final ScrollingPagerIndicator pageIndicator;
    /**
     * Filled from the view with id iv_fav; moreButton and shareButton come from iv_more and
     * iv_share.
     */
    public final ImageView favoriteButton;
    public final ImageView moreButton;
    public final ImageView shareButton;
    /**
     * reportLayout and webViewLayout come from the views with ids ll_report and ll_view_web.
     */
    public final LinearLayout reportLayout;
    public final LinearLayout webViewLayout;
    public final MaterialProgressBar progressBar;
    /**
     * The layout's root view, held in slot 0 by NewsDetailBindingImpl.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final CircleImageView sourceImage;
    public final MaterialToolbar toolbar;
    public final TextView readItText;
    /**
     * Holds the ViewPager2 with id webView.
     */
    public final ViewPager2 webView;

    /**
     * The app bar is accepted but not stored, so this binding gives no reference to it.
     */
    protected NewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, LinearLayout bottomSheet, TextView brief, ScrollingPagerIndicator pageIndicator, ImageView favoriteButton, ImageView moreButton, ImageView shareButton, LinearLayout reportLayout, LinearLayout webViewLayout, MaterialProgressBar progressBar, CoordinatorLayout coordinatorLayout, CircleImageView sourceImage, MaterialToolbar toolbar, TextView readItText, ViewPager2 webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.brief = brief;
        this.pageIndicator = pageIndicator;
        this.favoriteButton = favoriteButton;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
        this.reportLayout = reportLayout;
        this.webViewLayout = webViewLayout;
        this.progressBar = progressBar;
        this.coordinatorLayout = coordinatorLayout;
        this.sourceImage = sourceImage;
        this.toolbar = toolbar;
        this.readItText = readItText;
        this.webView = webView;
    }
}
