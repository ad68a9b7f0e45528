package feed.cards;

import com.facebook.litho.h1_2;
import com.facebook.litho.k1_2;
import com.facebook.litho.m_2;
import com.facebook.litho.p_2;
import com.facebook.litho.v1_2;
import com.facebook.litho.v_2;
import com.garrovik.newspost.data.models.Article;

import java.util.BitSet;
import java.util.List;

/**
 * Article card component. The card is built by ArticleCardFactory, and clicks are routed through
 * the handlers below.
 */
public final class NewsItemComponent extends m_2 {
  @annotations.Comparable(type = 13)
  Article article;
  @annotations.Comparable(type = 5)
  List<Article> articles;
  @annotations.Comparable(type = 3)
  boolean compact;
  @annotations.Comparable(type = 3)
  boolean isFromNotication;
  @annotations.Comparable(type = 3)
  boolean divider;

  private NewsItemComponent() {
    super("NewsItem");
  }

  public static NewsItemComponent.Builder create(p_2 c) {
    return create(c, 0, 0);
  }

  public static NewsItemComponent.Builder create(p_2 c, int defStyleAttr, int defStyleRes) {
    NewsItemComponent.Builder builder = new NewsItemComponent.Builder();
    builder.init(c, defStyleAttr, defStyleRes, new NewsItemComponent());
    return builder;
  }

  public static k1_2<com.facebook.litho.g_2> clickHandler(p_2 c) {
    // The ids 776346850 and -1493396202 must match the checks in e(). The context is stored as the
    // only parameter and read back as c[0].
    return v_2.O0(NewsItemComponent.class, c, 776346850, new Object[]{c});
  }

  private void onClick(v1_2 dispatcher, p_2 c) {
    NewsItemComponent newsItem = (NewsItemComponent) dispatcher;
    // State is read from the dispatching component, and compact and isFromNotication here only
    // affect click handling.
    ArticleCardFactory.INSTANCE.handleClick(c, newsItem.article, newsItem.articles, newsItem.isFromNotication, newsItem.compact);
  }

  public static k1_2<com.facebook.litho.g_2> contentUpdateHandler(p_2 c) {
    return v_2.O0(NewsItemComponent.class, c, -1493396202, new Object[]{c});
  }

  private void onContentUpdate(v1_2 dispatcher, p_2 c) {
    NewsItemComponent newsItem = (NewsItemComponent) dispatcher;
    ArticleCardFactory.INSTANCE.openArticleDetail(c, newsItem.article);
  }

  @Override
  public boolean G0() {
    return true;
  }

  @Override
  public Object e(k1_2 eventHandler, Object event) {
    // -1048037474 is the error event, the others are the click handlers above
    int id = eventHandler.b;
    // Ids other than the three handled ones return null without acting.
    if (id != -1493396202) {
      if (id != -1048037474) {
        if (id != 776346850) {
          return null;
        }
        com.facebook.litho.g_2 clickEvent = (com.facebook.litho.g_2) event;
        onClick(eventHandler.a, (p_2) eventHandler.c[0]);
        return null;
      }
      v_2.J((p_2) eventHandler.c[0], (h1_2) event);
      return null;
    }
    com.facebook.litho.g_2 clickEvent = (com.facebook.litho.g_2) event;
    onContentUpdate(eventHandler.a, (p_2) eventHandler.c[0]);
    return null;
  }

  @Override
  protected m_2 j1(p_2 c) {
    // The card uses article, articles and divider. compact and isFromNotication play no part in
    // rendering here.
    return ArticleCardFactory.createCard(c, article, articles, divider);
  }

  public static final class Builder extends m_2.b_2<NewsItemComponent.Builder> {
    NewsItemComponent newsItem;
    /**
     * compact and divider are optional and stay false unless set. The order of these names matches
     * bits 0 to 2.
     */
    private final String[] requiredPropNames = {"article", "articles", "isFromNotication"};
    private final BitSet required = new BitSet(3);

    private void init(p_2 c, int defStyleAttr, int defStyleRes, NewsItemComponent newsItem) {
      super.Y(c, defStyleAttr, defStyleRes, newsItem);
      this.newsItem = newsItem;
      required.clear();
    }

    public NewsItemComponent.Builder article(Article article) {
      newsItem.article = article;
      required.set(0);
      return this;
    }

    @Override
    protected void L1(m_2 component) {
      newsItem = (NewsItemComponent) component;
    }

    public NewsItemComponent.Builder articles(List<Article> articles) {
      newsItem.articles = articles;
      required.set(1);
      return this;
    }

    @Override
    public NewsItemComponent m() {
      // The count 3 must match the length of requiredPropNames.
      m_2.b_2.n(3, required, requiredPropNames);
      return newsItem;
    }

    public NewsItemComponent.Builder compact(boolean compact) {
      newsItem.compact = compact;
      return this;
    }

    @Override
    public NewsItemComponent.Builder L() {
      return this;
    }

    public NewsItemComponent.Builder isFromNotication(boolean isFromNotication) {
      newsItem.isFromNotication = isFromNotication;
      required.set(2);
      return this;
    }

    public NewsItemComponent.Builder divider(boolean divider) {
      newsItem.divider = divider;
      return this;
    }
  }
}
