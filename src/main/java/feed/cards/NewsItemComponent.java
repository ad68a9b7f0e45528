/*
 * Renders one article card in a feed and routes its two click events. onCreateLayout asks
 * ArticleCardFactory to build the card from article, articles and divider. The handlers made by
 * clickHandler and moreClickHandler come back through dispatchOnEventImpl to onClick or
 * onMoreClick. The Builder writes props straight into the component, and build checks that
 * article, articles and isFromNotication were set; compact and divider stay false unless given.
 */
package feed.cards;

import com.facebook.litho.ClickEvent;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ErrorEvent;
import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.annotations.Comparable;
import com.garrovik.newspost.data.models.Article;

import java.util.BitSet;
import java.util.List;

public final class NewsItemComponent extends SpecGeneratedComponent {
  @Comparable(type = 13)
  Article article;
  @Comparable(type = 5)
  List<Article> articles;
  /**
   * The layout does not read compact; it only reaches ArticleCardFactory.handleClick.
   */
  @Comparable(type = 3)
  boolean compact;
  @Comparable(type = 3)
  boolean isFromNotication;
  @Comparable(type = 3)
  boolean divider;

  private NewsItemComponent() {
    super("NewsItem");
  }

  public static NewsItemComponent.Builder create(ComponentContext c) {
    return create(c, 0, 0);
  }

  public static NewsItemComponent.Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
    return new NewsItemComponent.Builder(c, defStyleAttr, defStyleRes, new NewsItemComponent());
  }

  public static EventHandler<ClickEvent> clickHandler(ComponentContext c) {
    // The context is stored as the only handler parameter and read back as params[0] at dispatch;
    // this id must match the one dispatchOnEventImpl tests before calling onClick.
    return newEventHandler(NewsItemComponent.class, "NewsItem", c, 776346850, new Object[]{c});
  }

  private void onClick(HasEventDispatcher dispatcher, ComponentContext c) {
    NewsItemComponent newsItem = (NewsItemComponent) dispatcher;
    // Props are read from the dispatcher cast to NewsItemComponent rather than from this, so the
    // click uses the component instance that the handler is bound to.
    ArticleCardFactory.INSTANCE.handleClick(c, newsItem.article, newsItem.articles, newsItem.isFromNotication, newsItem.compact);
  }

  public static EventHandler<ClickEvent> moreClickHandler(ComponentContext c) {
    return newEventHandler(NewsItemComponent.class, "NewsItem", c, -1493396202, new Object[]{c});
  }

  private void onMoreClick(HasEventDispatcher dispatcher, ComponentContext c) {
    NewsItemComponent newsItem = (NewsItemComponent) dispatcher;
    // Unlike onClick, only the article is passed on; the list and the flags play no part in
    // opening the detail view.
    ArticleCardFactory.INSTANCE.openArticleDetail(c, newsItem.article);
  }

  @Override
  public boolean isPureRender() {
    return true;
  }

  @Override
  protected Object dispatchOnEventImpl(EventHandler eventHandler, Object event) {
    // -1048037474 is the error event, the others are the click handlers above
    int id = eventHandler.id;
    // Any id other than the three handled ones returns null without side effects.
    if (id != -1493396202) {
      if (id != -1048037474) {
        if (id != 776346850) {
          return null;
        }
        onClick(eventHandler.mHasEventDispatcher, (ComponentContext) eventHandler.params[0]);
        return null;
      }
      dispatchErrorEvent((ComponentContext) eventHandler.params[0], (ErrorEvent) event);
      return null;
    }
    onMoreClick(eventHandler.mHasEventDispatcher, (ComponentContext) eventHandler.params[0]);
    return null;
  }

  @Override
  protected Component onCreateLayout(ComponentContext c) {
    return ArticleCardFactory.createCard(c, article, articles, divider);
  }

  public static final class Builder extends Component.Builder<NewsItemComponent.Builder> {
    NewsItemComponent newsItem;
    /**
     * Names are listed in bit order: article is bit 0, articles is bit 1 and isFromNotication is
     * bit 2, matching the setters, so checkArgs can name whichever prop was left out.
     */
    private final String[] requiredPropNames = {"article", "articles", "isFromNotication"};
    private final BitSet required = new BitSet(3);

    private Builder(ComponentContext c, int defStyleAttr, int defStyleRes, NewsItemComponent newsItem) {
      super(c, defStyleAttr, defStyleRes, newsItem);
      this.newsItem = newsItem;
      required.clear();
    }

    public NewsItemComponent.Builder article(Article article) {
      newsItem.article = article;
      required.set(0);
      return this;
    }

    @Override
    protected void setComponent(Component component) {
      newsItem = (NewsItemComponent) component;
    }

    public NewsItemComponent.Builder articles(List<Article> articles) {
      newsItem.articles = articles;
      required.set(1);
      return this;
    }

    @Override
    public NewsItemComponent build() {
      // Fails through checkArgs while any of the three required bits is clear; for example,
      // skipping articles leaves bit 1 unset.
      checkArgs(3, required, requiredPropNames);
      return newsItem;
    }

    public NewsItemComponent.Builder compact(boolean compact) {
      newsItem.compact = compact;
      return this;
    }

    @Override
    public NewsItemComponent.Builder getThis() {
      return this;
    }

    public NewsItemComponent.Builder isFromNotication(boolean isFromNotication) {
      newsItem.isFromNotication = isFromNotication;
      required.set(2);
      return this;
    }

    /**
     * Optional prop with no required bit; when it is never set it stays false and is passed to
     * createCard as false.
     */
    public NewsItemComponent.Builder divider(boolean divider) {
      newsItem.divider = divider;
      return this;
    }
  }
}
