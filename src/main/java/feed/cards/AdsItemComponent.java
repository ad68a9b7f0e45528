/*
 * Wraps one Article as an ad card in a Litho list. The Builder collects the required model prop.
 * The framework then creates a LinearLayout container through AdLayoutHelper, measures it, binds
 * the native ad into it on mount and clears it on unmount. Measuring, binding and clearing all go
 * through AdLayoutHelper, so this class only routes lifecycle calls and holds the model.
 */
package feed.cards;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ComponentLayout;
import com.facebook.litho.InterStagePropsContainer;
import com.facebook.litho.Size;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.StateContainer;
import com.facebook.litho.annotations.Comparable;
import com.garrovik.newspost.data.models.Article;

import java.util.BitSet;

public final class AdsItemComponent extends SpecGeneratedComponent {
  /**
   * The article that is bound into the ad container on mount and compared in isEquivalentTo; it is
   * set only through Builder.model.
   */
  @Comparable(type = 13)
  Article model;

  private AdsItemComponent() {
    super("AdsItem");
  }

  public static Builder create(ComponentContext c) {
    return create(c, 0, 0);
  }

  public static Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
    return new Builder(c, defStyleAttr, defStyleRes, new AdsItemComponent());
  }

  @Override
  protected void onMeasure(ComponentContext c, ComponentLayout layout, int widthSpec, int heightSpec, Size size,
      InterStagePropsContainer interStageProps) {
    // The size comes from AdLayoutHelper and not from a child layout, which pairs with canMeasure
    // returning true; the helper writes its result into size.
    AdLayoutHelper.INSTANCE.measureAd(c, layout, widthSpec, heightSpec, size);
  }

  @Override
  public boolean isPureRender() {
    return true;
  }

  @Override
  protected void onMount(ComponentContext c, Object content, InterStagePropsContainer interStageProps) {
    // The content must be a LinearLayout, so createAdContainer in onCreateMountContent has to
    // return one or this cast throws ClassCastException.
    AdLayoutHelper.bindNativeAd(c, (LinearLayout) content, model);
  }

  @Override
  protected boolean shouldUpdate(Component previous, StateContainer previousState, Component next,
      StateContainer nextState) {
    // The answer ignores both previous and next props and depends only on whether ads are enabled,
    // so a changed model does not by itself cause an update.
    return AdLayoutHelper.INSTANCE.isAdsEnabled();
  }

  @Override
  public MountType getMountType() {
    return MountType.VIEW;
  }

  @Override
  protected void onUnmount(ComponentContext c, Object content, InterStagePropsContainer interStageProps) {
    // Clears the same container that onMount filled, so a reused container carries no old ad into
    // its next use.
    AdLayoutHelper.clearAds(c, (LinearLayout) content);
  }

  @Override
  protected int poolSize() {
    // Up to 10 mount containers may be kept for reuse, which is why onUnmount clears each one.
    return 10;
  }

  @Override
  public boolean implementsShouldUpdate() {
    return true;
  }

  @Override
  protected boolean canMeasure() {
    return true;
  }

  @Override
  protected boolean canPreallocate() {
    // Lets the framework create the container ahead of mount through onCreateMountContent.
    return true;
  }

  @Override
  protected Object onCreateMountContent(Context context) {
    return AdLayoutHelper.createAdContainer(context);
  }

  @Override
  public boolean isEquivalentTo(Component other) {
    if (this == other) {
      return true;
    }
    if (other != null) {
      Class otherClass = other.getClass();
      if (AdsItemComponent.class == otherClass) {
        AdsItemComponent adsItem = (AdsItemComponent) other;
        Article article = model;
        Article otherArticle = adsItem.model;
        // Null-safe model check: two null models are equivalent, one null and one set are not, and
        // otherwise Article.equals decides.
        if (article != null ? !article.equals(otherArticle) : otherArticle != null) {
          return false;
        }
        return true;
      }
    }
    return false;
  }

  public static final class Builder extends Component.Builder<Builder> {
    AdsItemComponent adsItem;
    /**
     * The name's index matches the bit index in required, so checkArgs can report "model" when bit
     * 0 was never set.
     */
    private final String[] requiredPropNames = {"model"};
    private final BitSet required = new BitSet(1);

    private Builder(ComponentContext c, int defStyleAttr, int defStyleRes, AdsItemComponent adsItem) {
      super(c, defStyleAttr, defStyleRes, adsItem);
      this.adsItem = adsItem;
      required.clear();
    }

    @Override
    public AdsItemComponent build() {
      checkArgs(1, required, requiredPropNames);
      return adsItem;
    }

    @Override
    protected void setComponent(Component component) {
      adsItem = (AdsItemComponent) component;
    }

    @Override
    public Builder getThis() {
      return this;
    }

    public Builder model(Article model) {
      adsItem.model = model;
      required.set(0);
      return this;
    }
  }
}
