package feed.cards;

import com.facebook.litho.c4_2;
import com.facebook.litho.e4_2;
import com.facebook.litho.k1_2;
import com.facebook.litho.v1_2;
import com.facebook.litho.widget.r0_2;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.lithoevents.AdsEvent;
import com.garrovik.newspost.data.models.lithoevents.ErrorEvent;
import com.garrovik.newspost.data.models.lithoevents.NewsEvent;

import java.util.ArrayList;
import java.util.BitSet;

import scroll.ScrollCallback;
import scroll.ScrollEvent;

import sections.Children;
import sections.Section;
import sections.SectionContext;
import sections.SectionLifecycle;

import sectionwidget.OnCheckIsSameContentEvent;
import sectionwidget.OnCheckIsSameItemEvent;
import sectionwidget.RenderEvent;

import app.news2.NewsService;

/**
 * Feed list section whose state holds the article list, a fetching flag and an offset. Its
 * lifecycle and event work is passed to AdsInjector.
 */
public final class NewsListComponent extends Section {
  @annotations.Comparable(type = 13)
  String query;
  @annotations.Comparable(type = 13)
  ScrollCallback scrollFrom;
  @annotations.Comparable(type = 13)
  String tag;
  NewsService feedModel;
  @annotations.Comparable(type = 14)
  private NewsStateContainer stateContainer = new NewsStateContainer();

  private NewsListComponent() {
    super("News");
  }

  public static NewsListComponent.Builder create(SectionContext c) {
    NewsListComponent.Builder builder = new NewsListComponent.Builder();
    builder.init(c, new NewsListComponent());
    return builder;
  }

  public static k1_2<AdsEvent> adsEventHandler(SectionContext c) {
    // Each id passed to newEventHandler must equal a case label in e(). A mismatched id falls to
    // default, so the handler returns null and does nothing. The context is stored as the only
    // parameter and read back as c[0].
    return SectionLifecycle.newEventHandler(NewsListComponent.class, c, 192187830, new Object[]{c});
  }

  private void handleAdsEvent(v1_2 dispatcher, SectionContext c) {
    NewsListComponent news = (NewsListComponent) dispatcher;
    AdsInjector.onAdsEvent(c);
  }

  public static k1_2<OnCheckIsSameItemEvent> isSameItemHandler(SectionContext c) {
    return SectionLifecycle.newEventHandler(NewsListComponent.class, c, 851046848, new Object[]{c});
  }

  private boolean isSameItem(v1_2 dispatcher, SectionContext c, Article previousItem, Article nextItem) {
    NewsListComponent news = (NewsListComponent) dispatcher;
    return AdsInjector.isSameItem(c, previousItem, nextItem);
  }

  public static k1_2<OnCheckIsSameContentEvent> isContentSameHandler(SectionContext c) {
    return SectionLifecycle.newEventHandler(NewsListComponent.class, c, 947264300, new Object[]{c});
  }

  private boolean isContentSame(v1_2 dispatcher, SectionContext c, Article previousItem, Article nextItem) {
    NewsListComponent news = (NewsListComponent) dispatcher;
    return AdsInjector.isSameContent(c, previousItem, nextItem);
  }

  private NewsService createFeedModel(SectionContext c) {
    return AdsInjector.createService(c);
  }

  public static k1_2<NewsEvent> newsEventHandler(SectionContext c) {
    return SectionLifecycle.newEventHandler(NewsListComponent.class, c, 117080974, new Object[]{c});
  }

  private void handleNewsEvent(v1_2 dispatcher, SectionContext c, ArrayList<Article> articlesList) {
    NewsListComponent news = (NewsListComponent) dispatcher;
    // Passes the offset held by the dispatching section at the time the event arrives.
    AdsInjector.onNewsEvent(c, news.stateContainer.offset, articlesList);
  }

  public static k1_2<ErrorEvent> errorEventHandler(SectionContext c) {
    return SectionLifecycle.newEventHandler(NewsListComponent.class, c, -1349867671, new Object[]{c});
  }

  private void handleErrorEvent(v1_2 dispatcher, SectionContext c) {
    NewsListComponent news = (NewsListComponent) dispatcher;
    AdsInjector.onErrorEvent(c, news.stateContainer.articles);
  }

  public static k1_2<RenderEvent> renderHandler(SectionContext c) {
    return SectionLifecycle.newEventHandler(NewsListComponent.class, c, -1172416699, new Object[]{c});
  }

  private r0_2 onRender(v1_2 dispatcher, SectionContext c, Article article) {
    NewsListComponent news = (NewsListComponent) dispatcher;
    // Tag and articles come from the dispatching section, not from this instance.
    return AdsInjector.renderItem(c, article, news.tag, news.stateContainer.articles);
  }

  public static k1_2<ScrollEvent> pageChangedHandler(SectionContext c) {
    return SectionLifecycle.newEventHandler(NewsListComponent.class, c, -904793023, new Object[]{c});
  }

  private void pageChanged(v1_2 dispatcher, SectionContext c, int position) {
    NewsListComponent news = (NewsListComponent) dispatcher;
    AdsInjector.onPageChanged(c, news.stateContainer.articles, position);
  }

  protected static void setFetching(SectionContext c, boolean value) {
    // Without a section scope the update is dropped silently.
    if (c.getSectionScope() == null) {
      return;
    }
    // The first argument selects the branch in NewsStateContainer.a: 0 is updateData, 1 is
    // setFetching, 2 is updateoffsetParam. The values must stay in step.
    c.updateStateAsync(new c4_2.a_2(1, value), "updateState:News.setFetching");
  }

  protected static void updateData(SectionContext c, ArrayList<Article> articlesList) {
    if (c.getSectionScope() == null) {
      return;
    }
    c.updateStateAsync(new c4_2.a_2(0, articlesList), "updateState:News.updateData");
  }

  protected static void updateoffsetParam(SectionContext c, int offset) {
    if (c.getSectionScope() == null) {
      return;
    }
    c.updateStateAsync(new c4_2.a_2(2, offset), "updateState:News.updateoffsetParam");
  }

  @Override
  public NewsListComponent makeShallowCopy(boolean deepCopy) {
    NewsListComponent copy = (NewsListComponent) super.makeShallowCopy(deepCopy);
    // A copy made with deepCopy false gets a fresh container in place of this one's state:
    // articles null, isFetching false, offset 0.
    if (!deepCopy) {
      copy.stateContainer = new NewsStateContainer();
    }
    return copy;
  }

  /**
   * The service is read from the given section, which must be a NewsListComponent.
   */
  @Override
  protected Object getService(Section section) {
    return ((NewsListComponent) section).feedModel;
  }

  @Override
  protected void bindService(SectionContext c) {
    AdsInjector.bindService(c, feedModel, tag, query);
  }

  @Override
  public Object e(k1_2 eventHandler, Object event) {
    // dispatches by the ids used in the handler factories above
    switch (eventHandler.b) {
      case -1349867671:
        {
          ErrorEvent errorEvent = (ErrorEvent) event;
          // The ErrorEvent carries nothing used here; only the bound context is passed on.
          handleErrorEvent(eventHandler.a, (SectionContext) eventHandler.c[0]);
          return null;
        }
      case -1172416699:
        {
          RenderEvent renderEvent = (RenderEvent) event;
          return onRender(eventHandler.a, (SectionContext) eventHandler.c[0], (Article) renderEvent.model);
        }
      case -904793023:
        {
          ScrollEvent scrollEvent = (ScrollEvent) event;
          pageChanged(eventHandler.a, (SectionContext) eventHandler.c[0], scrollEvent.position);
          return null;
        }
      case 117080974:
        {
          NewsEvent newsEvent = (NewsEvent) event;
          handleNewsEvent(eventHandler.a, (SectionContext) eventHandler.c[0], newsEvent.articlesList);
          return null;
        }
      case 192187830:
        {
          AdsEvent adsEvent = (AdsEvent) event;
          handleAdsEvent(eventHandler.a, (SectionContext) eventHandler.c[0]);
          return null;
        }
      case 851046848:
        {
          OnCheckIsSameItemEvent sameItemEvent = (OnCheckIsSameItemEvent) event;
          return isSameItem(eventHandler.a, (SectionContext) eventHandler.c[0], (Article) sameItemEvent.previousItem, (Article) sameItemEvent.nextItem);
        }
      case 947264300:
        {
          OnCheckIsSameContentEvent sameContentEvent = (OnCheckIsSameContentEvent) event;
          return isContentSame(eventHandler.a, (SectionContext) eventHandler.c[0], (Article) sameContentEvent.previousItem, (Article) sameContentEvent.nextItem);
        }
      default:
        return null;
    }
  }

  @Override
  protected void refresh(SectionContext c) {
    AdsInjector.onRefresh(c, feedModel, stateContainer.articles, tag, query);
  }

  @Override
  protected Children createChildren(SectionContext c) {
    return AdsInjector.createChildren(c, stateContainer.articles);
  }

  @Override
  protected void transferService(SectionContext c, Section previous, Section next) {
    // Hands the existing service to the new section so it keeps the same feedModel. Both sections
    // must be NewsListComponent.
    NewsListComponent previousNews = (NewsListComponent) previous;
    ((NewsListComponent) next).feedModel = previousNews.feedModel;
  }

  @Override
  protected void createInitialState(SectionContext c) {
    e4_2<ArrayList<Article>> articles = new e4_2<>();
    e4_2<Integer> offset = new e4_2<>();
    e4_2<Boolean> isFetching = new e4_2<>();
    AdsInjector.onCreateInitialState(c, articles, offset, isFetching, scrollFrom);
    // A field is overwritten only when its holder gives a non-null value. Otherwise the container
    // keeps articles null, offset 0 and isFetching false.
    if (articles.a() != null) {
      stateContainer.articles = articles.a();
    }
    if (offset.a() != null) {
      stateContainer.offset = offset.a().intValue();
    }
    if (isFetching.a() != null) {
      stateContainer.isFetching = isFetching.a().booleanValue();
    }
  }

  @Override
  public void createService(SectionContext c) {
    feedModel = createFeedModel(c);
  }

  @Override
  protected void transferState(c4_2 previousState, c4_2 nextState) {
    NewsStateContainer previous = (NewsStateContainer) previousState;
    NewsStateContainer next = (NewsStateContainer) nextState;
    // The list reference is shared between the old and new state, not copied.
    next.articles = previous.articles;
    next.isFetching = previous.isFetching;
    next.offset = previous.offset;
  }

  @Override
  protected c4_2 getStateContainer() {
    return stateContainer;
  }

  @Override
  protected void unbindService(SectionContext c) {
    AdsInjector.unbindService(c, feedModel);
  }

  @Override
  public boolean isEquivalentTo(Section other) {
    if (this == other) {
      return true;
    }
    if (other != null) {
      Class otherClass = other.getClass();
      if (NewsListComponent.class == otherClass) {
        NewsListComponent news = (NewsListComponent) other;
        String otherQuery = query;
        // Props and state are compared with null-safe equals, where two nulls are equal. feedModel
        // takes no part in equivalence.
        if (otherQuery != null ? !otherQuery.equals(news.query) : news.query != null) {
          return false;
        }
        ScrollCallback otherScrollFrom = scrollFrom;
        if (otherScrollFrom != null ? !otherScrollFrom.equals(news.scrollFrom) : news.scrollFrom != null) {
          return false;
        }
        String otherTag = tag;
        if (otherTag != null ? !otherTag.equals(news.tag) : news.tag != null) {
          return false;
        }
        ArrayList<Article> articles = stateContainer.articles;
        if (articles != null ? !articles.equals(news.stateContainer.articles) : news.stateContainer.articles != null) {
          return false;
        }
        NewsStateContainer state = stateContainer;
        boolean isFetching = state.isFetching;
        NewsStateContainer otherState = news.stateContainer;
        if (isFetching != otherState.isFetching) {
          return false;
        }
        return state.offset == otherState.offset;
      }
    }
    return false;
  }

  @Override
  protected void viewportChanged(SectionContext c, int firstVisibleIndex, int lastVisibleIndex, int totalCount, int firstFullyVisibleIndex, int lastFullyVisibleIndex) {
    NewsService service = feedModel;
    NewsStateContainer state = stateContainer;
    AdsInjector.onViewportChanged(c, firstVisibleIndex, lastVisibleIndex, totalCount, firstFullyVisibleIndex, lastFullyVisibleIndex, service, state.articles, state.offset, state.isFetching, tag, query);
  }

  public static final class Builder extends Section.Builder<NewsListComponent.Builder> {
    NewsListComponent news;
    /**
     * Name order matches the bits set by query (0), scrollFrom (1) and tag (2).
     */
    private final String[] requiredPropNames = {"query", "scrollFrom", "tag"};
    private final BitSet required = new BitSet(3);

    private void init(SectionContext c, NewsListComponent news) {
      super.initBuilder(c, news);
      this.news = news;
      required.clear();
    }

    @Override
    public NewsListComponent build() {
      // The count 3 must match the length of requiredPropNames.
      Section.Builder.checkArgs(3, required, requiredPropNames);
      return news;
    }

    @Override
    public NewsListComponent.Builder getThis() {
      return this;
    }

    public NewsListComponent.Builder query(String query) {
      news.query = query;
      required.set(0);
      return this;
    }

    public NewsListComponent.Builder scrollFrom(ScrollCallback scrollFrom) {
      news.scrollFrom = scrollFrom;
      required.set(1);
      return this;
    }

    public NewsListComponent.Builder tag(String tag) {
      news.tag = tag;
      required.set(2);
      return this;
    }
  }

  static class NewsStateContainer extends c4_2 {
    @annotations.Comparable(type = 5)
    ArrayList<Article> articles;
    @annotations.Comparable(type = 3)
    boolean isFetching;
    @annotations.Comparable(type = 3)
    int offset;

    @Override
    public void a(c4_2.a_2 stateUpdate) {
      Object[] params = stateUpdate.b;
      int type = stateUpdate.a;
      Object newOffset;
      // 0: updateData, 1: setFetching, 2: updateoffsetParam
      if (type != 0) {
        // The injector works on a holder seeded with the current value. It must leave a non-null
        // Boolean, or unboxing throws NullPointerException.
        if (type == 1) {
          e4_2<Boolean> fetchingValue = new e4_2<>();
          fetchingValue.b(isFetching);
          AdsInjector.setFetching(fetchingValue, (Boolean) params[0]);
          isFetching = fetchingValue.a().booleanValue();
          return;
        }
        // Unknown update types leave the state unchanged.
        if (type != 2) {
          return;
        }
        e4_2<Integer> offsetValue = new e4_2<>();
        offsetValue.b(offset);
        AdsInjector.updateoffsetParam(offsetValue, (Integer) params[0]);
        newOffset = offsetValue.a();
      } else {
        e4_2<ArrayList<Article>> articlesValue = new e4_2<>();
        articlesValue.b(articles);
        e4_2<Integer> offsetValue = new e4_2<>();
        offsetValue.b(offset);
        AdsInjector.updateData(articlesValue, offsetValue, (ArrayList) params[0]);
        articles = articlesValue.a();
        newOffset = offsetValue.a();
      }
      // Types 0 and 2 both end here. A null offset left by the injector throws
      // NullPointerException on unboxing.
      offset = (Integer) newOffset;
    }
  }
}
