package feed.cards;

import com.facebook.litho.e4_2;
import com.facebook.litho.k1_2;
import com.facebook.litho.sections.annotations.GroupSectionSpec;
import com.facebook.litho.sections.annotations.OnBindService;
import com.facebook.litho.sections.annotations.OnCreateChildren;
import com.facebook.litho.sections.annotations.OnCreateService;
import com.facebook.litho.sections.annotations.OnRefresh;
import com.facebook.litho.sections.annotations.OnUnbindService;
import com.facebook.litho.sections.annotations.OnViewportChanged;
import com.facebook.litho.widget.n_2;
import com.facebook.litho.widget.r0_2;
import com.garrovik.newspost.data.models.Article;

import g7.h_2;
import g7.m_2;
import g7.p_2;
import g7.r_2;

import java.util.ArrayList;

import app.news2.NewsService;
import app.bradatro.ArticleUtils;
import app.stories.StoriesLayout;
import app.widgets.FactCheckWidget;
import app.widgets.ProgressLayout;
import app.widgets.WeatherWidget;
import scroll.ScrollCallback;
import scroll.ScrollEvent;

/**
 * Group section holding the article list. Pages are fetched through NewsService, and the offset
 * advances by 40 per loaded page.
 */
@GroupSectionSpec
public final class NewsGroupSpec {

    private NewsGroupSpec() {
    }

    public static final NewsGroupSpec INSTANCE;

    static {
        INSTANCE = new NewsGroupSpec();
    }

    /**
     * isFetching starts true because bindService fetches the first page while the list is empty.
     * Scroll positions from scrollFrom are forwarded as ScrollEvent to the page-changed handler.
     */
    public static final void initState(
            p_2 c,
            e4_2<ArrayList<Article>> articles,
            e4_2<Integer> offset,
            e4_2<Boolean> isFetching,
            ScrollCallback scrollFrom
    ) {
        offset.b(0);
        isFetching.b(true);
        articles.b(new ArrayList<>());
        final k1_2 handler = NewsListComponent.pageChangedHandler(c);
        scrollFrom.setListener((position) -> dispatchScroll(handler, position) );
    }

    private static final void dispatchScroll(
            k1_2 handler,
            int position
    ) {
        handler.a(new ScrollEvent(position));
    }


    public static final void markLoaded(p_2 c) {
        r_2.A(c, false, m_2.a_2.SUCCEEDED, null);
    }


    @OnBindService
    public static final void bindService(
            p_2 c,
            NewsService newsService,
            ArrayList<Article> articles,
            String tag,
            String query
    ){
        newsService.setHandlers(
                NewsListComponent.newsEventHandler(c),
                NewsListComponent.adsEventHandler(c),
                NewsListComponent.errorEventHandler(c));

        // Only an empty list triggers a fetch, so rebinding with retained articles does not reload
        // page 0.
        if(articles.size() == 0)
            newsService.fetchArticles(0, tag, query);
    }

    public static final boolean isSameItem(
            p_2 c,
            Article previousItem,
            Article nextItem) {
        // Links are compared only when either item has view type 6 and both links are non-null.
        // Every other pair counts as different.
        if ((previousItem.getViewType() == 6 || nextItem.getViewType() == 6)){

            if(previousItem.getLink() != null && nextItem.getLink() != null) {
                return previousItem.getLink().equals(nextItem.getLink());
            }
        }
        return false;
    }

    public static final boolean isSameId(
            p_2 c,
            Article previousItem,
            Article nextItem) {
        return previousItem.getId() == nextItem.getId();
    }


    @OnCreateChildren
    public static final h_2 createChildren(
            p_2 c,
            ArrayList<Article> articles
    ){
        return h_2.b()
                .b(
                        h7.a_2.B2(c)
                                .h(articles)
                                .k("news")
                                .l(NewsListComponent.sameItemHandler(c))
                                .m(NewsListComponent.contentChangedHandler(c))
                                .n(NewsListComponent.renderArticleHandler(c))
                )
                .a();
    }

    @OnCreateService
    public static final NewsService createService(p_2 c){
        return new NewsService();
    }

    public static final void onPageLoaded(
            p_2 c,
            int offset,
            ArrayList<Article> articlesList){
        // Data is queued before the offset update, so appendArticles still sees the offset the
        // page was requested at. For the first page, offset 0 replaces the list and then becomes
        // 40.
        NewsListComponent.updateData(c, articlesList);
        NewsListComponent.updateFetching(c,false);
        r_2.A(c, false, m_2.a_2.SUCCEEDED, null);
        NewsListComponent.updateOffset(c,offset + 40);
    }

    public static final void onEmptyResult(
            p_2 c,
            ArrayList<Article> articles
    ){
        // Only an empty result marks failure. A non-empty list is left as it is.
        if(articles.size() == 0)
            r_2.A(c, true, m_2.a_2.FAILED, null);
    }

    @OnRefresh
    public static final void refresh(
            p_2 c,
            NewsService newsService,
            String tag,
            String query){
        NewsListComponent.updateFetching(c,true);
        // Resetting to 0 makes the next page replace the list instead of appending to it.
        NewsListComponent.updateOffset(c, 0);
        newsService.fetchArticles(0, tag, query);
    }


    public static final r0_2 createItem(
            p_2 c,
            Article model,
            String tag,
            ArrayList<Article> articles
    ){
        // View type 2 is the progress item that appendArticles strips. Types 9, 10 and 11 map to
        // the stories, weather and fact-check widgets, and every other type renders as a news
        // item.
        if(model.getViewType() == 2)
            return n_2.q()
                    .i(
                            ProgressLayout.create(c)
                            .m()
                    )
                    .g();
        else if (model.getViewType() == 9)
            return n_2.q()
                    .i(StoriesLayout
                            .create(c)
                            .tag(tag)
                            .stories(model.getStories())
                            .m())
                    .g();
        else if (model.getViewType() == 10 )
            return n_2.q()
                    .i(WeatherWidget.create(c).m())
                    .g();
        else if (model.getViewType() == 11 )
            return n_2.q()
                    .i(FactCheckWidget.create(c).m())
                    .g();
        else
            return n_2.q()
                    .i(
                            NewsItemComponent.create(c)
                            .model(model)
                            .articles(articles)
                            .isVideo(false)
                            .isNews(true)
                            .m()
                    )
                    .g();
    }

    public static final void notifyNewsChanged(
            p_2 c,
            ArrayList<Article> data,
            int position){
        // Skipped for an empty list. Any exception is printed and swallowed, so it does not reach
        // the caller.
        if(data.size() > 0){
            try{
                r_2.Y(c, "news");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @OnUnbindService
    public static final void unbindService(
            p_2 c,
            NewsService newsService){
        newsService.clearHandlers();
    }


    /**
     * Fires only when the last article is fully visible, that index is not 0, and no fetch is
     * running. The index-0 check also excludes a single-item list. The request uses the offset
     * that onPageLoaded already advanced.
     */
    @OnViewportChanged
    public static final void viewportChanged(
            p_2 c,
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
            // Set before the request so further viewport changes during the fetch do not start
            // another one.
            NewsListComponent.updateFetching(c,true);
            NewsListComponent.updateOffset(c, offset);
            newsService.fetchArticles(offset, tag, query);
        }
    }

    public static final void setFetching(
            e4_2<Boolean> isFetching,
            boolean fetching
    ) {
        isFetching.b(fetching);
    }

    public static final void appendArticles(
            e4_2<ArrayList<Article>> articles,
            e4_2<Integer> offset,
            ArrayList<Article> newarticles
    ) {
        Integer currentOffset = offset.a();
        // Offset 0 means a first page or a refresh: old ads are destroyed and the new page
        // replaces the list. A null offset falls through to appending.
        if(currentOffset != null && currentOffset == 0){
            if(articles.a().size() > 0 ){
                ArticleUtils.destroyAds(articles.a());
            }
            articles.b(newarticles);
        }else {
            ArrayList<Article> mergedItems = new ArrayList<>();
            // drop the trailing progress item before appending the next page
            if (articles.a().size() > 0) {
                Article last = articles.a().get(articles.a().size() - 1);
                if (last.getViewType() == 2) {
                    // Removed in place from the current state list before copying. For example,
                    // [a, b, progress] plus [c, d] gives [a, b, c, d].
                    articles.a().remove(articles.a().size() - 1);
                }
            }
            mergedItems.addAll(articles.a());
            mergedItems.addAll(newarticles);
            articles.b(mergedItems);
        }
    }

    public static final void setOffset(
            e4_2<Integer> offset,
            int os
    ){
        offset.b(os);
    }
}
