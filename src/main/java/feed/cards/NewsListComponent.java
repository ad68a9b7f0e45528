/*
 * Drives a paged news list section. A NewsService held in feedModel is created by createService,
 * carried to each new section instance by transferService, and used by bindService, refresh,
 * viewportChanged and unbindService. Paging state (list, fetching flag, offset) lives in
 * NewsStateContainer; after creation it changes through the three static updaters, which queue
 * numbered updates that applyStateUpdate resolves by delegating to NewsGroupSpec. Rendering, item
 * diffing and the news, error, ads and scroll events all arrive through handlers whose ids
 * dispatchOnEventImpl switches on, each one reading its context from params[0].
 */
package feed.cards;

import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;
import com.facebook.litho.StateContainer;
import com.facebook.litho.StateValue;
import com.facebook.litho.annotations.Comparable;
import com.facebook.litho.widget.RenderInfo;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.lithoevents.AdsEvent;
import com.garrovik.newspost.data.models.lithoevents.ErrorEvent;
import com.garrovik.newspost.data.models.lithoevents.NewsEvent;

import java.util.ArrayList;
import java.util.BitSet;

import app.events.ScrollEvent;
import scroll.ScrollCallback;

import com.facebook.litho.sections.Children;
import com.facebook.litho.sections.Section;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.SectionLifecycle;

import com.facebook.litho.sections.common.OnCheckIsSameContentEvent;
import com.facebook.litho.sections.common.OnCheckIsSameItemEvent;
import com.facebook.litho.sections.common.RenderEvent;

import app.news2.NewsService;

/**
 * Feed list section whose state holds the article list, a fetching flag and an offset. Its
 * lifecycle and event work is passed to NewsGroupSpec.
 */
public final class NewsListComponent extends Section {
  @Comparable(type = 13)
  String query;
  @Comparable(type = 13)
  ScrollCallback scrollFrom;
  @Comparable(type = 13)
  String tag;
  NewsService feedModel;
  /**
   * A shallow copy replaces this container with a fresh one, and transferState and
   * createInitialState overwrite it field by field.
   */
  @Comparable(type = 14)
  private NewsStateContainer stateContainer = new NewsStateContainer();

  private NewsListComponent() {
    super("News");
  }

  public static NewsListComponent.Builder create(SectionContext c) {
    return new NewsListComponent.Builder(c, new NewsListComponent());
  }

  public static EventHandler<AdsEvent> adsEventHandler(SectionContext c) {
    // Each id passed to newEventHandler must equal a case label in dispatchOnEventImpl(). A mismatched id falls to
    // default, so the handler returns null and does nothing. The context is stored as the only
    // parameter and read back as c[0].
    return newEventHandler(NewsListComponent.class, "News", c, 192187830, new Object[]{c});
  }

  private void handleAdsEvent(HasEventDispatcher dispatcher, SectionContext c) {
    // Only the context is passed on; nothing from the ads event is read.
    NewsGroupSpec.markLoaded(c);
  }

  public static EventHandler<OnCheckIsSameContentEvent<Article>> isSameItemHandler(SectionContext c) {
    return newEventHandler(NewsListComponent.class, "News", c, 851046848, new Object[]{c});
  }

  private boolean isSameItem(HasEventDispatcher dispatcher, SectionContext c, Article previousItem, Article nextItem) {
    return NewsGroupSpec.isSameItem(c, previousItem, nextItem);
  }

  public static EventHandler<OnCheckIsSameItemEvent<Article>> isContentSameHandler(SectionContext c) {
    return newEventHandler(NewsListComponent.class, "News", c, 947264300, new Object[]{c});
  }

  private boolean isContentSame(HasEventDispatcher dispatcher, SectionContext c, Article previousItem, Article nextItem) {
    return NewsGroupSpec.isSameId(c, previousItem, nextItem);
  }

  private NewsService createFeedModel(SectionContext c) {
    return NewsGroupSpec.createService(c);
  }

  public static EventHandler<NewsEvent> newsEventHandler(SectionContext c) {
    return newEventHandler(NewsListComponent.class, "News", c, 117080974, new Object[]{c});
  }

  private void handleNewsEvent(HasEventDispatcher dispatcher, SectionContext c, ArrayList<Article> articlesList) {
    NewsListComponent news = (NewsListComponent) dispatcher;
    // Passes the current offset and article list together with the newly loaded page, so
    // NewsGroupSpec gets both what is shown and what has just arrived.
    NewsGroupSpec.onPageLoaded(c, news.stateContainer.offset, news.stateContainer.articles, articlesList);
  }

  public static EventHandler<ErrorEvent> errorEventHandler(SectionContext c) {
    return newEventHandler(NewsListComponent.class, "News", c, -1349867671, new Object[]{c});
  }

  private void handleErrorEvent(HasEventDispatcher dispatcher, SectionContext c) {
    NewsListComponent news = (NewsListComponent) dispatcher;
    NewsGroupSpec.onEmptyResult(c, news.stateContainer.articles);
  }

  public static EventHandler<RenderEvent<Article>> renderHandler(SectionContext c) {
    return newEventHandler(NewsListComponent.class, "News", c, -1172416699, new Object[]{c});
  }

  private RenderInfo onRender(HasEventDispatcher dispatcher, SectionContext c, Article article) {
    NewsListComponent news = (NewsListComponent) dispatcher;
    // Each item is rendered with the section's tag and the whole current list, not just the single
    // article.
    return NewsGroupSpec.createItem(c, article, news.tag, news.stateContainer.articles);
  }

  public static EventHandler<ScrollEvent> pageChangedHandler(SectionContext c) {
    return newEventHandler(NewsListComponent.class, "News", c, -904793023, new Object[]{c});
  }

  private void pageChanged(HasEventDispatcher dispatcher, SectionContext c, int position) {
    NewsListComponent news = (NewsListComponent) dispatcher;
    // position comes from ScrollEvent.position, which dispatchOnEventImpl unpacks.
    NewsGroupSpec.notifyNewsChanged(c, news.stateContainer.articles, position);
  }

  protected static void setFetching(SectionContext c, boolean value) {
    // Without a section scope there is nothing to update, so the call is dropped instead of
    // queued.
    if (c.getSectionScope() == null) {
      return;
    }
    // The first argument selects the branch in NewsStateContainer.applyStateUpdate: 0 is updateData, 1 is
    // setFetching, 2 is updateoffsetParam. The values must stay in step.
    c.updateStateAsync(new StateContainer.StateUpdate(1, value), "updateState:News.setFetching");
  }

  protected static void updateData(SectionContext c, ArrayList<Article> articlesList) {
    if (c.getSectionScope() == null) {
      return;
    }
    // The new list is queued as is; applyStateUpdate hands it to NewsGroupSpec.appendArticles,
    // which can also change the offset.
    c.updateStateAsync(new StateContainer.StateUpdate(0, articlesList), "updateState:News.updateData");
  }

  protected static void updateoffsetParam(SectionContext c, int offset) {
    if (c.getSectionScope() == null) {
      return;
    }
    // The int is boxed here and read back as an Integer in applyStateUpdate.
    c.updateStateAsync(new StateContainer.StateUpdate(2, offset), "updateState:News.updateoffsetParam");
  }

  @Override
  public NewsListComponent makeShallowCopy(boolean deepCopy) {
    NewsListComponent copy = (NewsListComponent) super.makeShallowCopy(deepCopy);
    if (!deepCopy) {
      // A non-deep copy gets an empty container, so state updates on the copy do not write into
      // this section's container; a deep copy keeps what super returned.
      copy.stateContainer = new NewsStateContainer();
    }
    return copy;
  }

  @Override
  protected Object getService(Section section) {
    // Reads the service from the given section, not from this one.
    return ((NewsListComponent) section).feedModel;
  }

  @Override
  protected void refresh(SectionContext c) {
    NewsGroupSpec.refresh(c, feedModel, tag, query);
  }

  @Override
  protected Object dispatchOnEventImpl(EventHandler eventHandler, Object event) {
    // dispatches by the ids used in the handler factories above
    switch (eventHandler.id) {
      // Each case casts the event to the type its handler factory declares and returns the
      // handler's result; void handlers and unknown ids return null.
      case -1349867671:
        {
          handleErrorEvent(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0]);
          return null;
        }
      case -1172416699:
        {
          RenderEvent renderEvent = (RenderEvent) event;
          // The rendered item is the event's model cast to Article; the RenderInfo from onRender
          // is returned to the caller.
          return onRender(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0], (Article) renderEvent.model);
        }
      case -904793023:
        {
          ScrollEvent scrollEvent = (ScrollEvent) event;
          pageChanged(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0], scrollEvent.position);
          return null;
        }
      case 117080974:
        {
          NewsEvent newsEvent = (NewsEvent) event;
          handleNewsEvent(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0], newsEvent.articlesList);
          return null;
        }
      case 192187830:
        {
          handleAdsEvent(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0]);
          return null;
        }
      case 851046848:
        {
          OnCheckIsSameContentEvent sameItemEvent = (OnCheckIsSameContentEvent) event;
          return isSameItem(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0], (Article) sameItemEvent.previousItem, (Article) sameItemEvent.nextItem);
        }
      case 947264300:
        {
          OnCheckIsSameItemEvent sameContentEvent = (OnCheckIsSameItemEvent) event;
          return isContentSame(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0], (Article) sameContentEvent.previousItem, (Article) sameContentEvent.nextItem);
        }
      default:
        return null;
    }
  }

  @Override
  protected void bindService(SectionContext c) {
    // offset is passed as a plain int, so NewsGroupSpec gets its value at bind time, while the
    // article list is passed as a reference.
    NewsGroupSpec.bindService(c, feedModel, stateContainer.articles, stateContainer.offset, tag, query);
  }

  @Override
  protected Children createChildren(SectionContext c) {
    // Children are built from the state list alone; tag reaches items later through onRender.
    return NewsGroupSpec.createChildren(c, stateContainer.articles);
  }

  @Override
  protected void transferService(SectionContext c, Section previous, Section next) {
    // Keeps the same NewsService for the next instance; a new instance's feedModel is otherwise
    // null, because neither create nor the Builder sets it.
    NewsListComponent previousNews = (NewsListComponent) previous;
    ((NewsListComponent) next).feedModel = previousNews.feedModel;
  }

  @Override
  protected void createInitialState(SectionContext c) {
    StateValue<ArrayList<Article>> articles = new StateValue<>();
    StateValue<Integer> offset = new StateValue<>();
    StateValue<Boolean> isFetching = new StateValue<>();
    // NewsGroupSpec fills whichever StateValues it sets; scrollFrom is the only prop it receives.
    NewsGroupSpec.initState(c, articles, offset, isFetching, scrollFrom);
    // Each value is copied only if it was set, so an unset one leaves the container default: a
    // null list, offset 0 and fetching false.
    if (articles.get() != null) {
      stateContainer.articles = articles.get();
    }
    if (offset.get() != null) {
      stateContainer.offset = offset.get().intValue();
    }
    if (isFetching.get() != null) {
      stateContainer.isFetching = isFetching.get().booleanValue();
    }
  }

  @Override
  public void createService(SectionContext c) {
    // The result is kept for later instances by transferService.
    feedModel = createFeedModel(c);
  }

  @Override
  protected void transferState(StateContainer previousState, StateContainer nextState) {
    NewsStateContainer previous = (NewsStateContainer) previousState;
    NewsStateContainer next = (NewsStateContainer) nextState;
    // The list reference is shared between the old and new containers, not copied.
    next.articles = previous.articles;
    next.isFetching = previous.isFetching;
    next.offset = previous.offset;
  }

  @Override
  protected StateContainer getStateContainer() {
    return stateContainer;
  }

  @Override
  protected void unbindService(SectionContext c) {
    NewsGroupSpec.unbindService(c, feedModel);
  }

  /**
   * Compares query, scrollFrom and tag with null-safe equals, then the state list, the fetching
   * flag and the offset; feedModel takes no part.
   */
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
        // The offsets must be equal as well; for example, two sections that match except for
        // offset 0 versus 20 are not equivalent.
        return state.offset == otherState.offset;
      }
    }
    return false;
  }

  @Override
  protected void viewportChanged(SectionContext c, int firstVisibleIndex, int lastVisibleIndex, int totalCount, int firstFullyVisibleIndex, int lastFullyVisibleIndex) {
    NewsService service = feedModel;
    NewsStateContainer state = stateContainer;
    // On every viewport change, NewsGroupSpec receives the service and the current state values
    // together with the visible and fully visible index ranges.
    NewsGroupSpec.viewportChanged(c, firstVisibleIndex, lastVisibleIndex, totalCount, firstFullyVisibleIndex, lastFullyVisibleIndex, service, state.articles, state.offset, state.isFetching, tag, query);
  }

  public static final class Builder extends Section.Builder<NewsListComponent.Builder> {
    NewsListComponent news;
    /**
     * The bit order follows this array: query is 0, scrollFrom is 1 and tag is 2. A setter called
     * with null still sets its bit, so only a setter that was never called makes build fail.
     */
    private final String[] requiredPropNames = {"query", "scrollFrom", "tag"};
    private final BitSet required = new BitSet(3);

    private Builder(SectionContext c, NewsListComponent news) {
      super(c, news);
      this.news = news;
      required.clear();
    }

    @Override
    public NewsListComponent build() {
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

  static class NewsStateContainer extends StateContainer {
    @Comparable(type = 5)
    ArrayList<Article> articles;
    @Comparable(type = 3)
    boolean isFetching;
    @Comparable(type = 3)
    int offset;

    /**
     * Each branch wraps the current field in a StateValue, lets NewsGroupSpec change it, and then
     * copies the result back. Type 1 returns early after setting isFetching; types 0 and 2 both
     * end by assigning offset; any other type changes nothing.
     */
    @Override
    public void applyStateUpdate(StateContainer.StateUpdate stateUpdate) {
      Object[] params = stateUpdate.params;
      int type = stateUpdate.type;
      Object newOffset;
      // 0: updateData, 1: setFetching, 2: updateoffsetParam
      if (type != 0) {
        if (type == 1) {
          StateValue<Boolean> fetchingValue = new StateValue<>();
          fetchingValue.set(isFetching);
          NewsGroupSpec.setFetching(fetchingValue, (Boolean) params[0]);
          // The value is unboxed, so NewsGroupSpec.setFetching must leave it non-null.
          isFetching = fetchingValue.get().booleanValue();
          return;
        }
        if (type != 2) {
          return;
        }
        StateValue<Integer> offsetValue = new StateValue<>();
        offsetValue.set(offset);
        NewsGroupSpec.setOffset(offsetValue, (Integer) params[0]);
        newOffset = offsetValue.get();
      } else {
        StateValue<ArrayList<Article>> articlesValue = new StateValue<>();
        articlesValue.set(articles);
        StateValue<Integer> offsetValue = new StateValue<>();
        offsetValue.set(offset);
        // appendArticles gets the list and the offset together, so one data update can change both
        // fields.
        NewsGroupSpec.appendArticles(articlesValue, offsetValue, (ArrayList) params[0]);
        articles = articlesValue.get();
        newOffset = offsetValue.get();
      }
      // Shared tail for types 0 and 2; unboxing a null here throws NullPointerException, so the
      // spec methods must leave an offset in place.
      offset = (Integer) newOffset;
    }
  }
}
