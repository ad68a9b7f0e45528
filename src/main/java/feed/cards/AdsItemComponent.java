package feed.cards;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.litho.a4_2;
import com.facebook.litho.m_2;
import com.facebook.litho.p_2;
import com.facebook.litho.u_2;
import com.facebook.litho.v_2;
import com.garrovik.newspost.data.models.Article;

import java.util.BitSet;

/**
 * Ad card component. Creating, measuring, binding and clearing its content are all handed to
 * AdLayoutHelper.
 */
public final class AdsItemComponent extends m_2 {
  @annotations.Comparable(type = 13)
  Article model;

  private AdsItemComponent() {
    super("AdsItem");
  }

  public static Builder create(p_2 c) {
    // Uses no default style attribute or resource.
    return create(c, 0, 0);
  }

  public static Builder create(p_2 c, int defStyleAttr, int defStyleRes) {
    Builder builder = new Builder();
    builder.init(c, defStyleAttr, defStyleRes, new AdsItemComponent());
    return builder;
  }

  @Override
  protected void C1(p_2 c, u_2 layout, int widthSpec, int heightSpec, a4_2 size) {
    AdLayoutHelper.INSTANCE.measureAd(c, layout, widthSpec, heightSpec, size);
  }

  @Override
  public boolean G0() {
    return true;
  }

  @Override
  protected void G1(p_2 c, Object content) {
    // The content must be a LinearLayout, so createAdContainer in o1 has to return one or this
    // cast throws ClassCastException.
    AdLayoutHelper.bindNativeAd(c, (LinearLayout) content, model);
  }

  @Override
  protected boolean K2(m_2 previous, m_2 next) {
    AdsItemComponent previousItem = (AdsItemComponent) previous;
    AdsItemComponent nextItem = (AdsItemComponent) next;
    return AdLayoutHelper.INSTANCE.isAdsEnabled();
  }

  @Override
  public v_2.a_2 Y() {
    return v_2.a_2.VIEW;
  }

  @Override
  protected void d2(p_2 c, Object content) {
    AdLayoutHelper.clearAds(c, (LinearLayout) content);
  }

  @Override
  protected int g2() {
    return 10;
  }

  @Override
  public boolean j() {
    return true;
  }

  @Override
  protected boolean m() {
    return true;
  }

  @Override
  protected boolean n() {
    return true;
  }

  @Override
  protected Object o1(Context context) {
    return AdLayoutHelper.createAdContainer(context);
  }

  @Override
  public boolean b(m_2 other) {
    if (this == other) {
      return true;
    }
    if (other != null) {
      Class otherClass = other.getClass();
      if (AdsItemComponent.class == otherClass) {
        AdsItemComponent adsItem = (AdsItemComponent) other;
        if (j3() == adsItem.j3()) {
          return true;
        }
        Article article = model;
        Article otherArticle = adsItem.model;
        // Null-safe comparison, in which two null models count as equal.
        if (article != null ? !article.equals(otherArticle) : otherArticle != null) {
          return false;
        }
        return true;
      }
    }
    return false;
  }

  public static final class Builder extends m_2.b_2<Builder> {
    AdsItemComponent adsItem;
    /**
     * Index 0 of requiredPropNames matches the bit set by model(). model(null) still marks the
     * prop as given.
     */
    private final String[] requiredPropNames = {"model"};
    private final BitSet required = new BitSet(1);

    private void init(p_2 c, int defStyleAttr, int defStyleRes, AdsItemComponent adsItem) {
      super.Y(c, defStyleAttr, defStyleRes, adsItem);
      this.adsItem = adsItem;
      // Clearing the bits makes a reused builder start with no props marked as given.
      required.clear();
    }

    @Override
    public AdsItemComponent m() {
      // The count 1 must match the length of requiredPropNames.
      m_2.b_2.n(1, required, requiredPropNames);
      return adsItem;
    }

    @Override
    protected void L1(m_2 component) {
      adsItem = (AdsItemComponent) component;
    }

    @Override
    public Builder L() {
      return this;
    }

    public Builder model(Article model) {
      adsItem.model = model;
      required.set(0);
      return this;
    }
  }
}
