/*
 * Mounts SliderImageComponent with two image URLs and checks that it shows the next image every
 * three seconds and wraps back to the first. A click then opens ImageViewActivity with the current
 * image and the whole list.
 */
package talsabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.garrovik.newspost.LithoViews;
import com.garrovik.newspost.ObjectBoxAvailable;

import android.content.Intent;

import com.garrovik.newspost.ui.imageviewer.ImageViewActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import ss.com.bannerslider.Slider;

@RunWith(RobolectricTestRunner.class)
public class SliderImageTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    @Test
    public void theSliderShowsTheImagesInTurnEveryThreeSeconds() {
        Activity activity = LithoViews.activity();
        LithoView view = LithoViews.mount(activity, SliderImageComponent.create(new ComponentContext(activity))
                .images(Arrays.asList("https://example.com/1.jpg", "https://example.com/2.jpg")).build());
        // The slider is the Litho view's first child.
        Slider slider = (Slider) view.getChildAt(0);
        assertEquals(2, slider.getAdapter().getItemCount());
        // The first child's tag holds the URL of the image now shown.
        assertEquals("https://example.com/1.jpg", slider.getChildAt(0).getTag());
        // Three seconds of clock move the slider on by one image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("https://example.com/2.jpg", slider.getChildAt(0).getTag());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After another three seconds, the slider wraps from the second and last image back to
        // position 0.
        assertEquals(0, slider.getSelectedSlidePosition());
        slider.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), started.getComponent().getClassName());
        // The image extra is the one shown at the click; the list extra carries both.
        assertEquals("https://example.com/1.jpg", started.getStringExtra("image"));
        assertEquals(2, started.getStringArrayListExtra("images").size());
    }
}
