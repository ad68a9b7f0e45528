/*
 * Holds the retry screen's layout and its click action. createRetryButton stacks a Lottie
 * animation above a Retry text, and the text's click handler comes from
 * ErrorComponent.refreshHandler. ErrorComponent's dispatch then calls onRetryClick with its
 * refresh prop.
 */
package app.widgets;

import talsabex.LottieAnimationComponent;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.garrovik.newspost.R;

import app.stories.RetryRefresh;
import app.stories.StoriesCategoryItemSpec;
import app.util.AppUtils;

public final class RetryButton {

  public static final RetryButton INSTANCE = new RetryButton();

  private RetryButton() {}

  /**
   * refresh must not be null. When it yields no listener the click does nothing; otherwise the
   * listener's onRefresh runs directly on the dispatching thread.
   */
  public static final void onRetryClick(ComponentContext c, RetryRefresh refresh) {
    StoriesCategoryItemSpec.RefreshListener refreshListener = refresh.getRefresh();
    if (refreshListener != null) {
      refreshListener.onRefresh();
    }
  }

  /**
   * This must be built from the context ErrorComponent passes to onCreateLayout, since the
   * dispatch casts the handler's owner to ErrorComponent.
   */
  public final Component createRetryButton(ComponentContext c) {
    LottieAnimationComponent.Builder animation =
        LottieAnimationComponent.create(c).heightPx(AppUtils.heightPercent(30));
    Column.Builder retryButton =
        Column.create(c)
            .justifyContent(YogaJustify.CENTER)
            .alignItems(YogaAlign.CENTER)
            .child(animation)
            .child(
                Text.create(c)
                    .text("Retry")
                    .marginDip(YogaEdge.TOP, 20.0F)
                    .paddingDip(YogaEdge.TOP, 7.0F)
                    .paddingDip(YogaEdge.BOTTOM, 7.0F)
                    .paddingDip(YogaEdge.LEFT, 15.0F)
                    .paddingDip(YogaEdge.RIGHT, 15.0F)
                    .clickHandler(ErrorComponent.refreshHandler(c))
                    .backgroundRes(R.drawable.btn_rounded_primary)
                    .textColorRes(R.color.white))
            .heightPx(AppUtils.heightPercent(100));
    return retryButton.build();
  }
}
