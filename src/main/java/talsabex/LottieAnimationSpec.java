/*
 * Stateless singleton holding the view logic for LottieAnimationComponent. It creates a
 * wrap-content LottieAnimationView set to repeat, and measures it square. On bind it loads the
 * no_internet raw animation and starts it. unbind does nothing beyond its argument checks, so the
 * view goes back to the pool as the animation left it.
 */
package talsabex;

import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ComponentLayout;
import com.facebook.litho.Size;
import com.facebook.litho.utils.MeasureUtils;
import com.garrovik.newspost.R;

import kotlin.jvm.internal.Intrinsics;

public final class LottieAnimationSpec {
    /**
     * The single shared instance; the private constructor keeps it the only one.
     */
    public static final LottieAnimationSpec INSTANCE = new LottieAnimationSpec();

    private LottieAnimationSpec() {
    }

    public final LottieAnimationView createView(Context c) {
        Intrinsics.checkNotNullParameter(c, "c");
        final LottieAnimationView lottieAnimationView = new LottieAnimationView(c);
        lottieAnimationView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A repeat count of -1 means the animation repeats indefinitely, so once started it keeps
        // playing.
        lottieAnimationView.setRepeatCount(-1);
        return lottieAnimationView;
    }

    public final void measure(ComponentContext c, ComponentLayout layout, int widthSpec, int heightSpec, Size size) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(layout, "layout");
        Intrinsics.checkNotNullParameter(size, "size");
        // Aspect ratio 1 makes height equal width. For example, an exact width of 300 px with an
        // unspecified height gives a 300 by 300 size.
        MeasureUtils.measureWithAspectRatio(widthSpec, heightSpec, 1f, size);
    }

    public final void bind(ComponentContext c, LottieAnimationView lottieView) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(lottieView, "lottieView");
        // The animation is set on every bind because pooled views are reused across mounts.
        lottieView.setAnimation(R.raw.no_internet);
        lottieView.playAnimation();
    }

    public final void unbind(ComponentContext c, LottieAnimationView lottieView) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(lottieView, "lottieView");
    }

}
