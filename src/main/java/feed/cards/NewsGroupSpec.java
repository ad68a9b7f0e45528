/*
 * Litho group section that shows a paged news feed kept in three state values: the article list,
 * the page offset and a fetching flag. bindService connects NewsListComponent handlers to a
 * NewsService and requests page 0. viewportChanged requests the next page once the last item is
 * fully visible, and refresh restarts at offset 0. onPageLoaded hands each page to
 * NewsListComponent.updateData, reports the loading state and advances the offset by 40, while
 * appendArticles replaces the list at offset 0 and appends otherwise. createChildren diffs the
 * list in one DataDiffSection, and createItem picks a component per view type.
 */
package feed.cards;

import com.facebook.litho.EventHandler;
import com.facebook.litho.StateValue;
import com.facebook.litho.sections.annotations.GroupSectionSpec;
import com.facebook.litho.sections.annotations.OnBindService;
import com.facebook.litho.sections.annotations.OnCreateChildren;
import com.facebook.litho.sections.annotations.OnCreateService;
import com.facebook.litho.sections.annotations.OnRefresh;
import com.facebook.litho.sections.annotations.OnUnbindService;
import com.facebook.litho.sections.annotations.OnViewportChanged;
import com.facebook.litho.widget.ComponentRenderInfo;
import com.facebook.litho.widget.RenderInfo;
import com.garrovik.newspost.data.models.Article;

import com.facebook.litho.sections.Children;
import com.facebook.litho.sections.LoadingEvent;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.SectionLifecycle;
import com.facebook.litho.sections.common.DataDiffSection;

import java.util.ArrayList;

import app.news2.NewsService;
import app.bradatro.ArticleUtils;
import app.stories.StoriesLayout;
import app.widgets.FactCheckWidget;
import app.widgets.ProgressLayout;
import app.widgets.WeatherWidget;
import app.events.ScrollEvent;
import scroll.ScrollCallback;

@GroupSectionSpec
public final class NewsGroupSpec {

    private NewsGroupSpec() {
    }

    public static final NewsGroupSpec INSTANCE;

    static {
        INSTANCE = new NewsGroupSpec();
    }

    public static final void initState(
            SectionContext c,
            StateValue<ArrayList<Article>> articles,
            StateValue<Integer> offset,
            StateValue<Boolean> isFetching,
            ScrollCallback scrollFrom
    ) {
        // Starts with an empty list at offset 0 and fetching set, so viewportChanged does not
        // start a fetch before bindService asks for page 0.
        offset.set(0);
        isFetching.set(true);
        articles.set(new ArrayList<>());
        // The handler is fetched once and captured by the listener, so each position that
        // scrollFrom reports is dispatched through it as a ScrollEvent.
        final EventHandler handler = NewsListComponent.pageChangedHandler(c);
        scrollFrom.setListener((position) -> dispatchScroll(handler, position) );
    }

    private static final void dispatchScroll(
            EventHandler handler,
            int position
    ) {
        handler.dispatchEvent(new ScrollEvent(position));
    }


    public static final void markLoaded(SectionContext c) {
        // Reports a successful load with the empty flag false, whatever the list holds.
        SectionLifecycle.dispatchLoadingEvent(c, false, LoadingEvent.LoadingState.SUCCEEDED, null);
    }


    @OnBindService
    public static final void bindService(
            SectionContext c,
            NewsService newsService,
            ArrayList<Article> articles,
            int offset,
            String tag,
            String query
    ){
        newsService.setHandlers(
                NewsListComponent.newsEventHandler(c),
                NewsListComponent.adsEventHandler(c),
                NewsListComponent.errorEventHandler(c));

        // Only an empty list with no page loaded yet triggers a fetch, so rebinding with retained
        // articles, or after a first page with no hits, does not reload page 0.
        if(articles.size() == 0 && offset == 0)
            newsService.fetchArticles(0, tag, query);
    }

    public static final boolean isSameItem(
            SectionContext c,
            Article previousItem,
            Article nextItem) {
        // Items match only when either has view type 6 and both links are non-null and equal. For
        // example, two type-6 items with the same link match, while a pair of other types, or a
        // null link, gives false.
        if ((previousItem.getViewType() == 6 || nextItem.getViewType() == 6)){

            if(previousItem.getLink() != null && nextItem.getLink() != null) {
                return previousItem.getLink().equals(nextItem.getLink());
            }
        }
        return false;
    }

    public static final boolean isSameId(
            SectionContext c,
            Article previousItem,
            Article nextItem) {
        return previousItem.getId() == nextItem.getId();
    }


    @OnCreateChildren
    public static final Children createChildren(
            SectionContext c,
            ArrayList<Article> articles
    ){
        // The list is diffed in one DataDiffSection under the key "news", the same key
        // notifyNewsChanged passes to requestFocus.
        return Children.create()
                .child(
                        DataDiffSection.<Article>create(c)
                                .data(articles)
                                .key("news")
                                .onCheckIsSameContentEventHandler(NewsListComponent.isSameItemHandler(c))
                                .onCheckIsSameItemEventHandler(NewsListComponent.isContentSameHandler(c))
                                .renderEventHandler(NewsListComponent.renderHandler(c))
                )
                .build();
    }

    @OnCreateService
    public static final NewsService createService(SectionContext c){
        // Each section gets its own NewsService, which bindService, refresh, viewportChanged and
        // unbindService then receive.
        return new NewsService();
    }

    public static final void onPageLoaded(
            SectionContext c,
            int offset,
            ArrayList<Article> articles,
            ArrayList<Article> articlesList){
        NewsListComponent.updateData(c, articlesList);
        NewsListComponent.setFetching(c,false);
        // The list is empty when a first page (which replaces it) or a page added to an empty list
        // has no article.
        SectionLifecycle.dispatchLoadingEvent(c, (offset == 0 || articles.isEmpty()) && articlesList.isEmpty(), LoadingEvent.LoadingState.SUCCEEDED, null);
        // The offset steps by 40 per page, so a page loaded at offset 40 sets it to 80.
        NewsListComponent.updateoffsetParam(c,offset + 40);
    }

    public static final void onEmptyResult(
            SectionContext c,
            ArrayList<Article> articles
    ){
        // Only an empty list reports a failed load; with items on screen an empty result is
        // ignored and the list stays as it is.
        if(articles.size() == 0)
            SectionLifecycle.dispatchLoadingEvent(c, true, LoadingEvent.LoadingState.FAILED, null);
    }

    @OnRefresh
    public static final void refresh(
            SectionContext c,
            NewsService newsService,
            String tag,
            String query){
        // Marks fetching and resets the offset parameter to 0 before asking for page 0 with the
        // current tag and query.
        NewsListComponent.setFetching(c,true);
        NewsListComponent.updateoffsetParam(c, 0);
        newsService.fetchArticles(0, tag, query);
    }


    public static final RenderInfo createItem(
            SectionContext c,
            Article model,
            String tag,
            ArrayList<Article> articles
    ){
        // View type 2 renders a progress item, 9 the stories for the tag, 10 a weather widget and
        // 11 a fact-check widget. Any other type renders a news item that also gets the whole
        // list.
        if(model.getViewType() == 2)
            return ComponentRenderInfo.create()
                    .component(
                            ProgressLayout.create(c)
                            .build()
                    )
                    .build();
        else if (model.getViewType() == 9)
            return ComponentRenderInfo.create()
                    .component(StoriesLayout
                            .create(c)
                            .setTag(tag)
                            .setStories(model.getStories())
                            .build())
                    .build();
        else if (model.getViewType() == 10 )
            return ComponentRenderInfo.create()
                    .component(WeatherWidget.create(c).build())
                    .build();
        else if (model.getViewType() == 11 )
            return ComponentRenderInfo.create()
                    .component(FactCheckWidget.create(c).build())
                    .build();
        else
            return ComponentRenderInfo.create()
                    .component(
                            NewsItemComponent.create(c)
                            .article(model)
                            .articles(articles)
                            .isFromNotication(false)
                            .divider(false)
                            .build()
                    )
                    .build();
    }

    public static final void notifyNewsChanged(
            SectionContext c,
            ArrayList<Article> data,
            int position){
        // Focus is requested on the "news" section only when the list has items, and an exception
        // from requestFocus is printed rather than thrown.
        if(data.size() > 0){
            try{
                SectionLifecycle.requestFocus(c, "news");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @OnUnbindService
    public static final void unbindService(
            SectionContext c,
            NewsService newsService){
        // Undoes the setHandlers call made in bindService.
        newsService.clearHandlers();
    }


    @OnViewportChanged
    public static final void viewportChanged(
            SectionContext c,
            int firstVisibleIndex,
            int lastVisibleIndex,
            int totalCount,
            int firstFullyVisibleIndex,
            int lastFullyVisibleIndex,
            NewsService newsService,
            ArrayList<Article> articles,
            int offset,
            boolean isFetching,
            String tag,
            String query){
        // load the next page once the last item is fully on screen
        if(lastFullyVisibleIndex != 0 &&
                (lastFullyVisibleIndex == articles.size() - 1) &&
                !isFetching){
            // The guard needs a last index other than 0 that equals the list's last position, and
            // no fetch running. For example, with 40 items, seeing index 39 fully sets fetching,
            // which blocks repeat triggers while the page at the current offset is requested.
            NewsListComponent.setFetching(c,true);
            NewsListComponent.updateoffsetParam(c, offset);
            newsService.fetchArticles(offset, tag, query);
        }
    }

    public static final void setFetching(
            StateValue<Boolean> isFetching,
            boolean fetching
    ) {
        isFetching.set(fetching);
    }

    public static final void appendArticles(
            StateValue<ArrayList<Article>> articles,
            StateValue<Integer> offset,
            ArrayList<Article> newArticles
    ) {
        Integer currentOffset = offset.get();
        // A null offset falls to the append branch. Offset 0 replaces the list with the new page,
        // after ArticleUtils.destroyAds runs on the old list when it has items.
        if(currentOffset != null && currentOffset == 0){
            if(articles.get().size() > 0 ){
                ArticleUtils.destroyAds(articles.get());
            }
            articles.set(newArticles);
        }else {
            ArrayList<Article> mergedItems = new ArrayList<>(articles.get());
            // drop the trailing progress item before appending the next page
            if (articles.get().size() > 0) {
                Article last = articles.get().get(articles.get().size() - 1);
                if (last.getViewType() == 2) {
                    // Removed from the copy, so the list the last render holds keeps it. For
                    // example, [a, b, progress] plus [c, d] gives [a, b, c, d].
                    mergedItems.remove(mergedItems.size() - 1);
                }
            }
            // With no trailing progress item, the page is added after every existing item.
            mergedItems.addAll(newArticles);
            articles.set(mergedItems);
        }
    }

    public static final void setOffset(
            StateValue<Integer> offset,
            int newOffset
    ){
        offset.set(newOffset);
    }
}
