package talsabex;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ComponentLayout;
import com.facebook.litho.ComponentLifecycle;
import com.facebook.litho.Size;

/**
 * Mount component with no props that shows a LottieAnimationView. All view work is delegated to
 * LottieAnimationSpec.INSTANCE.
 */
public final class LottieAnimationComponent extends Component {
    private LottieAnimationComponent() {
        super("LottieAnimation");
    }

    public static Builder create(ComponentContext c) {
        return create(c, 0, 0);
    }

    public static Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
        Builder builder = new Builder();
        builder.init(c, defStyleAttr, defStyleRes, new LottieAnimationComponent());
        return builder;
    }

    @Override
    protected void onMeasure(
            ComponentContext c,
            ComponentLayout layout,
            int widthSpec,
            int heightSpec,
            Size size) {
        LottieAnimationSpec.INSTANCE.measure(c, layout, widthSpec, heightSpec, size);
    }

    @Override
    protected void G1(ComponentContext c, Object content) {
        // The cast relies on onCreateMountContent having produced the view through
        // LottieAnimationSpec.createView.
        LottieAnimationSpec.INSTANCE.bind(c, (LottieAnimationView) content);
    }

    @Override
    public ComponentLifecycle.MountType Y() {
        // VIEW mount type means the mount content is an Android View, which G1 and d2 cast back to
        // LottieAnimationView.
        return ComponentLifecycle.MountType.VIEW;
    }

    @Override
    protected void d2(ComponentContext c, Object content) {
        LottieAnimationSpec.INSTANCE.unbind(c, (LottieAnimationView) content);
    }

    @Override
    protected int g2() {
        return 3;
    }

    @Override
    protected boolean m() {
        return true;
    }

    @Override
    protected boolean n() {
        return false;
    }

    @Override
    protected Object onCreateMountContent(Context c) {
        return LottieAnimationSpec.INSTANCE.createView(c);
    }

    @Override
    public boolean isEquivalentTo(Component other) {
        // The class is final, so the exact class check below matches every other instance of it.
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class<?> otherClass = other.getClass();
            if (LottieAnimationComponent.class == otherClass) {
                Component otherComponent = (LottieAnimationComponent) other;
                // no props to compare, so any instance of this class is equivalent
                j3();
                otherComponent.j3();
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the component under construction. There are no required props, so m() returns it
     * without any argument check.
     */
    public static final class Builder extends Component.Builder<Builder> {
        LottieAnimationComponent lottieAnimation;

        private void init(ComponentContext c, int defStyleAttr, int defStyleRes, LottieAnimationComponent lottieAnimation) {
            super.init(c, defStyleAttr, defStyleRes, lottieAnimation);
            this.lottieAnimation = lottieAnimation;
        }

        @Override
        public LottieAnimationComponent m() {
            return lottieAnimation;
        }

        @Override
        protected void setComponent(Component component) {
            // The cast throws ClassCastException if any other Component type is passed in.
            lottieAnimation = (LottieAnimationComponent) component;
        }

        @Override
        public Builder L() {
            return this;
        }
    }
}
