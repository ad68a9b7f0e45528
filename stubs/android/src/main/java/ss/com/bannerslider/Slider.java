// Stand-in for Banner-Slider 2.x (com.ss.bannerslider:bannerslider, not served): see Slider.
package ss.com.bannerslider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Stand-in for Banner-Slider 2.x's Slider (com.ss.bannerslider, not served): one slide at a time
 * from its adapter, a row of indicators, and the next slide every interval (round again when it
 * loops).
 */
public class Slider extends FrameLayout {
    private static ImageLoadingService imageLoadingService;

    private final ImageSlideViewHolder slide;
    private final LinearLayout indicators;
    private SliderAdapter adapter;
    private Drawable selectedIndicator;
    private Drawable unselectedIndicator;
    private int position;
    private int interval;
    private boolean loopSlides;
    private final Runnable next = this::showNext;

    /**
     * The user cannot swipe between slides in this stub; slides change only through
     * setSelectedSlide and the interval timer, while Banner-Slider also lets the user swipe.
     */
    public Slider(Context context) {
        super(context);
        slide = new ImageSlideViewHolder(new ImageView(context));
        addView(slide.imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        addView(indicators, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        indicators.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            indicators.addView(new ImageView(getContext()));
        }
        setSelectedSlide(0);
    }

    public SliderAdapter getAdapter() {
        return adapter;
    }

    public void setSelectedSlide(int position) {
        this.position = position;
        if (adapter != null && position < adapter.getItemCount()) {
            adapter.onBindImageSlide(position, slide);
        }
        for (int i = 0; i < indicators.getChildCount(); i++) {
            ((ImageView) indicators.getChildAt(i)).setImageDrawable(i == position ? selectedIndicator : unselectedIndicator);
        }
    }

    public int getSelectedSlidePosition() {
        return position;
    }

    public void setInterval(int interval) {
        this.interval = interval;
        removeCallbacks(next);
        if (interval > 0) {
            postDelayed(next, interval);
        }
    }

    public void setLoopSlides(boolean loopSlides) {
        this.loopSlides = loopSlides;
    }

    /**
     * The argument is ignored in this stub; Banner-Slider animates the indicator change when this
     * is true.
     */
    public void setAnimateIndicators(boolean animateIndicators) {
    }

    public void setSelectedSlideIndicator(Drawable drawable) {
        selectedIndicator = drawable;
        setSelectedSlide(position);
    }

    public void setUnSelectedSlideIndicator(Drawable drawable) {
        unselectedIndicator = drawable;
        setSelectedSlide(position);
    }

    private void showNext() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count > 1 && (loopSlides || position < count - 1)) {
            setSelectedSlide((position + 1) % count);
        }
        postDelayed(next, interval);
    }
}
