/*
 * Static view logic for SliderImageComponent. It creates a Slider and measures it square. On bind
 * it configures auto-advance, looping and indicator drawables, sets an ImageSliderAdapter over the
 * images, and adds a click handler that opens ImageViewActivity with an ArrayList copy of the
 * list, as putStringArrayListExtra requires. unbind turns off looping and indicator animation and
 * installs an adapter over an empty list, so a pooled Slider no longer shows the previous images.
 */
package talsabex;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import adapters.ImageSliderAdapter;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.ComponentLayout;
import com.facebook.litho.Size;
import com.facebook.litho.utils.MeasureUtils;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.R;
import com.garrovik.newspost.ui.imageviewer.ImageViewActivity;

import ss.com.bannerslider.Slider;

import java.util.ArrayList;
import java.util.List;

public class SliderImageSpec {

    static Slider createView(Context c) {
        return new Slider(c);
    }

    static void measure(ComponentContext c, ComponentLayout layout, int widthSpec, int heightSpec, Size size) {
        // Aspect ratio 1 makes the measured height equal the width.
        MeasureUtils.measureWithAspectRatio(widthSpec, heightSpec, 1f, size);
    }

    static void bind(ComponentContext c, Slider slider, List<String> images) {
        // Layout params are set on each bind, filling the parent in both directions.
        slider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        slider.setInterval(3000);
        slider.setAnimateIndicators(true);
        slider.setSelectedSlideIndicator(ContextCompat.getDrawable(NewsPost.getInstance(), R.drawable.shape_circle));
        slider.setUnSelectedSlideIndicator(ContextCompat.getDrawable(c.getAndroidContext(), R.drawable.shape_circle_outline));
        // A new adapter is built from the current list on each bind, replacing whatever an earlier
        // mount left.
        slider.setAdapter(new ImageSliderAdapter(images));
        slider.setLoopSlides(true);
        // A tap opens the image viewer on the slide shown, with all the slides to swipe through.
        slider.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), ImageViewActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(images))
                .putExtra("image", images.get(slider.getSelectedSlidePosition()))));
    }

    static void unbind(ComponentContext c, Slider slider) {
        slider.setLoopSlides(false);
        slider.setAnimateIndicators(false);
        // An empty list is used rather than no adapter, so the Slider still has an adapter to work
        // with.
        slider.setAdapter(new ImageSliderAdapter(new ArrayList<String>()));
    }

}
