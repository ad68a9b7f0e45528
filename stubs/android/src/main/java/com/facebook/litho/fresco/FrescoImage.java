// Stand-in for litho-fresco's FrescoImage (litho-fresco isn't served): a Litho component that shows a
// Fresco DraweeController's image in a GenericDraweeView, with a placeholder, rounding and scale type.
package com.facebook.litho.fresco;

import android.content.Context;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.InterStagePropsContainer;
import com.facebook.litho.SpecGeneratedComponent;

/**
 * Litho component mounted as a GenericDraweeView: onMount copies the builder's placeholder,
 * rounding, scale type and controller onto the view's hierarchy, and onUnmount detaches the
 * controller so a recycled view keeps no image request. The builder writes straight into the one
 * component instance that build returns.
 */
public final class FrescoImage extends SpecGeneratedComponent {
    DraweeController controller;
    int placeholderImageRes;
    RoundingParams roundingParams;
    ScalingUtils.ScaleType actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;

    private FrescoImage() {
        super("FrescoImage");
    }

    public static Builder create(ComponentContext c) {
        return new Builder(c, new FrescoImage());
    }

    @Override
    public MountType getMountType() {
        return MountType.VIEW;
    }

    @Override
    protected Object onCreateMountContent(Context context) {
        return new GenericDraweeView(context);
    }

    @Override
    protected void onMount(ComponentContext c, Object content, InterStagePropsContainer interStageProps) {
        GenericDraweeView view = (GenericDraweeView) content;
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        // A resource id of 0 skips the call, so a reused view keeps whatever placeholder its
        // hierarchy already had.
        if (placeholderImageRes != 0) hierarchy.setPlaceholderImage(placeholderImageRes);
        hierarchy.setRoundingParams(roundingParams);
        hierarchy.setActualImageScaleType(actualImageScaleType);
        view.setController(controller);
    }

    @Override
    protected void onUnmount(ComponentContext c, Object content, InterStagePropsContainer interStageProps) {
        ((GenericDraweeView) content).setController(null);
    }

    @Override
    protected boolean isPureRender() {
        return true;
    }

    public static final class Builder extends Component.Builder<Builder> {
        private FrescoImage image;

        private Builder(ComponentContext c, FrescoImage image) {
            super(c, 0, 0, image);
            this.image = image;
        }

        public Builder controller(DraweeController controller) {
            image.controller = controller;
            return this;
        }

        public Builder placeholderImageRes(int res) {
            image.placeholderImageRes = res;
            return this;
        }

        public Builder roundingParams(RoundingParams roundingParams) {
            image.roundingParams = roundingParams;
            return this;
        }

        public Builder actualImageScaleType(ScalingUtils.ScaleType scaleType) {
            image.actualImageScaleType = scaleType;
            return this;
        }

        @Override
        public FrescoImage build() {
            return image;
        }

        @Override
        public Builder getThis() {
            return this;
        }

        @Override
        protected void setComponent(Component component) {
            image = (FrescoImage) component;
        }
    }
}
