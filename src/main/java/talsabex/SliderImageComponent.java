/*
 * Litho mount component whose hooks delegate to SliderImageSpec's static methods. They create the
 * Slider, measure it square, bind the images list on mount and reset the slider on unmount. The
 * images prop is set through Builder.images, which also marks a bit so build rejects a builder
 * where it was never set. isEquivalentTo compares the images lists, so two components with equal
 * lists count as the same.
 */
package talsabex;

import android.content.Context;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ComponentLayout;
import com.facebook.litho.InterStagePropsContainer;
import com.facebook.litho.Size;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.annotations.Comparable;

import ss.com.bannerslider.Slider;

import java.util.BitSet;
import java.util.List;

/**
 * Mount component that shows a Slider built from a required list of image strings.
 */
public final class SliderImageComponent extends SpecGeneratedComponent {
    /**
     * The only prop. It stays null until Builder.images sets it and is passed unchanged to
     * SliderImageSpec.bind.
     */
    @Comparable(type = 5)
    List<String> images;

    private SliderImageComponent() {
        super("SliderImage");
    }

    public static Builder create(ComponentContext c) {
        return create(c, 0, 0);
    }

    public static Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
        // Each builder wraps a new component, so props set on one builder never leak into another.
        return new Builder(c, defStyleAttr, defStyleRes, new SliderImageComponent());
    }

    @Override
    protected void onMeasure(
            ComponentContext c,
            ComponentLayout layout,
            int widthSpec,
            int heightSpec,
            Size size,
            InterStagePropsContainer interStageProps) {
        SliderImageSpec.measure(c, layout, widthSpec, heightSpec, size);
    }

    @Override
    protected void onMount(ComponentContext c, Object content, InterStagePropsContainer interStageProps) {
        // The list is handed over as is; the spec's click handler later indexes into it.
        SliderImageSpec.bind(c, (Slider) content, images);
    }

    @Override
    public MountType getMountType() {
        return MountType.VIEW;
    }

    @Override
    protected void onUnmount(ComponentContext c, Object content, InterStagePropsContainer interStageProps) {
        // The spec swaps in an empty adapter here, so a pooled Slider keeps none of these images.
        SliderImageSpec.unbind(c, (Slider) content);
    }

    @Override
    protected int poolSize() {
        // Litho keeps up to 3 Slider views in its pool for reuse.
        return 3;
    }

    @Override
    protected boolean canMeasure() {
        return true;
    }

    @Override
    protected boolean canPreallocate() {
        // False means no Slider is built ahead of the first mount.
        return false;
    }

    @Override
    protected Object onCreateMountContent(Context c) {
        return SliderImageSpec.createView(c);
    }

    @Override
    public boolean isEquivalentTo(Component other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class<?> otherClass = other.getClass();
            if (SliderImageComponent.class == otherClass) {
                SliderImageComponent otherSliderImage = (SliderImageComponent) other;
                List<String> ownImages = images;
                List<String> otherImages = otherSliderImage.images;
                // Null-safe comparison: two nulls are equal, and one null is not. Otherwise
                // List.equals compares element by element in order, so ["a","b"] and ["b","a"]
                // differ.
                if (ownImages != null ? !ownImages.equals(otherImages) : otherImages != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public static final class Builder extends Component.Builder<Builder> {
        SliderImageComponent sliderImage;
        /**
         * Index 0 of the BitSet lines up with "images" here, so checkArgs can name the missing
         * prop.
         */
        private final String[] requiredPropsNames = {"images"};
        private final BitSet required = new BitSet(1);

        private Builder(ComponentContext c, int defStyleAttr, int defStyleRes, SliderImageComponent sliderImage) {
            super(c, defStyleAttr, defStyleRes, sliderImage);
            this.sliderImage = sliderImage;
            // Clears the bits so that only props set after this constructor satisfy checkArgs.
            required.clear();
        }

        @Override
        public SliderImageComponent build() {
            // fails when the required "images" prop was never set
            Component.Builder.checkArgs(1, required, requiredPropsNames);
            return sliderImage;
        }

        @Override
        protected void setComponent(Component component) {
            // Replaces the held component when the base builder swaps it, and later setters write
            // to the new one.
            sliderImage = (SliderImageComponent) component;
        }

        @Override
        public Builder getThis() {
            return this;
        }

        public Builder images(List<String> images) {
            sliderImage.images = images;
            // Marks bit 0 so build passes checkArgs; the bit is set even if the list passed is
            // null.
            required.set(0);
            return this;
        }
    }
}
