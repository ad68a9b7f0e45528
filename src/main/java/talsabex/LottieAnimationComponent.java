/*
 * Litho mount component that shows a looping Lottie animation and takes no props. Each lifecycle
 * hook delegates to the LottieAnimationSpec singleton. onCreateMountContent makes the view,
 * onMeasure sizes it, onMount loads and plays the animation, and onUnmount calls unbind. Instances
 * exist only through create and its Builder, which wraps a fresh component.
 */
package talsabex;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ComponentLayout;
import com.facebook.litho.InterStagePropsContainer;
import com.facebook.litho.Size;
import com.facebook.litho.SpecGeneratedComponent;

public final class LottieAnimationComponent extends SpecGeneratedComponent {
    /**
     * Private, so instances come only from create; the string passed to super is the component's
     * simple name.
     */
    private LottieAnimationComponent() {
        super("LottieAnimation");
    }

    public static Builder create(ComponentContext c) {
        // Zeros mean no default style attribute and no default style resource.
        return create(c, 0, 0);
    }

    public static Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
        return new Builder(c, defStyleAttr, defStyleRes, new LottieAnimationComponent());
    }

    @Override
    protected void onMeasure(
            ComponentContext c,
            ComponentLayout layout,
            int widthSpec,
            int heightSpec,
            Size size,
            InterStagePropsContainer interStageProps) {
        // The spec writes a 1:1 width and height into size, derived from the two specs.
        LottieAnimationSpec.INSTANCE.measure(c, layout, widthSpec, heightSpec, size);
    }

    @Override
    protected void onMount(ComponentContext c, Object content, InterStagePropsContainer interStageProps) {
        // The cast holds because onCreateMountContent always supplies a LottieAnimationView from
        // the spec.
        LottieAnimationSpec.INSTANCE.bind(c, (LottieAnimationView) content);
    }

    @Override
    public MountType getMountType() {
        // VIEW mount type means the mount content is an Android View, which onMount and onUnmount
        // cast back to LottieAnimationView.
        return MountType.VIEW;
    }

    @Override
    protected void onUnmount(ComponentContext c, Object content, InterStagePropsContainer interStageProps) {
        LottieAnimationSpec.INSTANCE.unbind(c, (LottieAnimationView) content);
    }

    @Override
    protected int poolSize() {
        // Litho keeps up to 3 of these views in its pool for reuse across mounts.
        return 3;
    }

    @Override
    protected boolean canMeasure() {
        // Returning true tells Litho this mount component measures itself, so onMeasure is called.
        return true;
    }

    @Override
    protected boolean canPreallocate() {
        // False means no views are created ahead of the first mount.
        return false;
    }

    @Override
    protected Object onCreateMountContent(Context c) {
        return LottieAnimationSpec.INSTANCE.createView(c);
    }

    @Override
    public boolean isEquivalentTo(Component other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class<?> otherClass = other.getClass();
            if (LottieAnimationComponent.class == otherClass) {
                // no props to compare, so any instance of this class is equivalent
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the component under construction. There are no required props, so build() returns it
     * without any argument check.
     */
    public static final class Builder extends Component.Builder<Builder> {
        /**
         * Holds the component being configured; setComponent replaces it when the base builder
         * swaps components.
         */
        LottieAnimationComponent lottieAnimation;

        private Builder(ComponentContext c, int defStyleAttr, int defStyleRes, LottieAnimationComponent lottieAnimation) {
            super(c, defStyleAttr, defStyleRes, lottieAnimation);
            this.lottieAnimation = lottieAnimation;
        }

        @Override
        public LottieAnimationComponent build() {
            // Returns the same instance on every call; no copy is made.
            return lottieAnimation;
        }

        @Override
        protected void setComponent(Component component) {
            lottieAnimation = (LottieAnimationComponent) component;
        }

        @Override
        public Builder getThis() {
            return this;
        }
    }
}
