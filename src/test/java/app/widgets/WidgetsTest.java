/*
 * Mounts the progress layout and the weather and fact-check widgets in one Litho column under
 * Robolectric. It then checks that a ProgressBar is a direct child view of the LithoView and that
 * two of its drawables have the thumbnail sizes.
 */
package app.widgets;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ProgressBar;

import com.facebook.litho.Column;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ComponentHost;
import com.facebook.litho.LithoView;
import com.garrovik.newspost.LithoViews;

import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetsTest {
    @Test
    public void theWeatherAndFactCheckWidgetsAndTheProgressViewRender() {
        Activity activity = LithoViews.activity();
        ComponentContext c = new ComponentContext(activity);
        LithoView view = LithoViews.mount(activity, Column.create(c)
                .child(ProgressLayout.create(c))
                .child(WeatherWidget.create(c))
                .child(FactCheckWidget.create(c))
                .build());
        ProgressBar progress = null;
        // Only direct children of the LithoView are searched, so a ProgressBar nested deeper would
        // leave progress null and fail the assertion.
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof ProgressBar) progress = (ProgressBar) view.getChildAt(i);
        }
        assertNotNull(progress);
        // The weather and fact-check thumbnails: the screen's width, 50% and 70% of its height.
        java.util.List<String> sizes = new java.util.ArrayList<>();
        // The thumbnails are found as drawables on the host rather than as child views, so the
        // LithoView is cast to ComponentHost and each drawable's bounds are recorded as "WxH".
        for (android.graphics.drawable.Drawable drawable : ((ComponentHost) view).getDrawables()) {
            sizes.add(drawable.getBounds().width() + "x" + drawable.getBounds().height());
        }
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The collected list is the failure message, so a mismatch prints every size found; the
        // expected entry is the screen width in pixels, then "x", then heightPercent(50).
        assertTrue(sizes.toString(), sizes.contains(width + "x" + AppUtils.heightPercent(50)));
        assertTrue(sizes.toString(), sizes.contains(width + "x" + AppUtils.heightPercent(70)));
    }
}
