/*
 * Holds typed view references for the intro screen layout; IntroBindingImpl's constructor fills
 * them once.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

public abstract class IntroBinding extends ViewDataBinding {
    public final MaterialButton btnNext;
    public final ViewPager viewPager;

    /**
     * Takes four views but keeps only the next button and the view pager; layoutDots and
     * rippleLayout are dropped.
     */
    protected IntroBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNext, LinearLayout layoutDots, MaterialRippleLayout rippleLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.viewPager = viewPager;
    }
}
