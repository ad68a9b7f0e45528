package video;

import com.facebook.litho.StateValue;
import com.facebook.litho.widget.ComponentRenderInfo;
import com.facebook.litho.widget.RenderInfo;
import com.facebook.litho.sections.Children;
import com.facebook.litho.sections.LoadingEvent;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.SectionLifecycle;
import com.facebook.litho.sections.common.DataDiffSection;
import com.garrovik.newspost.data.models.Article;

import app.events.ScrollEvent;
import app.news2.VideoService;
import feed.cards.NewsItemComponent;
import scroll.ScrollCallback;

import java.util.ArrayList;

/**
 * The video list of a tag (or of a search query): its state holds the loaded videos, the offset of
 * the next page and a fetching flag; pages come from a VideoService per section.
 */
public final class VideoListSpec {
    public static final VideoListSpec INSTANCE = new VideoListSpec();

    private VideoListSpec() {
    }

    /** Starts empty and fetching, and lets the screen scroll the list through scrollFromActivity. */
    public void onCreateInitialState(SectionContext c, StateValue<ArrayList<Article>> videos, StateValue<Integer> offset,
            StateValue<Boolean> fetching, String tag, String query, ScrollCallback scrollFromActivity) {
        videos.set(new ArrayList<>());
        offset.set(0);
        fetching.set(true);
        scrollFromActivity.setListener(position -> VideoComponent.scrollEventHandler(c).dispatchEvent(new ScrollEvent(position)));
    }

    public VideoService onCreateService(SectionContext c) {
        return new VideoService();
    }

    /**
     * Fetches the first page only when no page is loaded yet: a rebind after a first page with no videos (a search
     * with no hits) does not fetch it again.
     */
    public void onBindService(SectionContext c, VideoService service, ArrayList<Article> videos, int offset, String tag, String query) {
        service.setHandlers(VideoComponent.videosEventHandler(c), VideoComponent.adsEventHandler(c), VideoComponent.errorEventHandler(c));
        if (videos.isEmpty() && offset == 0) {
            service.fetchVideos(0, tag, query);
        }
    }

    /** Pull to refresh: the first page again, which replaces the list. */
    public void onRefresh(SectionContext c, VideoService service, String tag, String query) {
        VideoComponent.updateOffset(c, 0);
        VideoComponent.setFetching(c, true);
        service.fetchVideos(0, tag, query);
    }

    public void onUnbindService(SectionContext c, VideoService service) {
        service.clearHandlers();
    }

    public Children onCreateChildren(SectionContext c, ArrayList<Article> videos) {
        return Children.create()
                .child(DataDiffSection.<Article>create(c)
                        .data(videos)
                        .key("videos")
                        .renderEventHandler(VideoComponent.renderEventHandler(c))
                        .onCheckIsSameItemEventHandler(VideoComponent.sameItemEventHandler(c))
                        .onCheckIsSameContentEventHandler(VideoComponent.sameContentEventHandler(c)))
                .build();
    }

    /**
     * Applies a page loaded at offset and moves the offset one page on. An empty later page changes nothing shown: a
     * second first page, fetched by a rebind before the first came, arrives at the next offset and leaves the empty
     * view of a search with no hits in place.
     */
    public void onVideosEvent(SectionContext c, int offset, ArrayList<Article> videos) {
        VideoComponent.updateData(c, videos);
        VideoComponent.setFetching(c, false);
        if (offset == 0 || !videos.isEmpty()) {
            SectionLifecycle.dispatchLoadingEvent(c, offset == 0 && videos.isEmpty(), LoadingEvent.LoadingState.SUCCEEDED, null);
        }
        VideoComponent.updateOffset(c, offset + VideoService.PAGE_SIZE);
    }

    /** A failed page keeps the videos shown; the error view replaces the list only when it is empty. */
    public void onErrorEvent(SectionContext c, ArrayList<Article> videos) {
        VideoComponent.setFetching(c, false);
        SectionLifecycle.dispatchLoadingEvent(c, videos.isEmpty(), LoadingEvent.LoadingState.FAILED, null);
    }

    /** An ad of the list has loaded: the rows are shown as loaded, as the news list does. */
    public void onAdsEvent(SectionContext c) {
        SectionLifecycle.dispatchLoadingEvent(c, false, LoadingEvent.LoadingState.SUCCEEDED, null);
    }

    /** One card per video, as the news list draws an article: a tap opens it among the list's videos. */
    public RenderInfo onRender(SectionContext c, Article video, String tag, ArrayList<Article> videos) {
        return ComponentRenderInfo.create()
                .component(NewsItemComponent.create(c)
                        .article(video)
                        .articles(videos)
                        .isFromNotication(false)
                        .build())
                .build();
    }

    public void onScroll(SectionContext c, ArrayList<Article> videos, int position) {
        if (!videos.isEmpty()) {
            SectionLifecycle.requestFocus(c, position);
        }
    }

    public boolean isSameItem(SectionContext c, Article previous, Article next) {
        return previous.getLink() == null ? next.getLink() == null : previous.getLink().equals(next.getLink());
    }

    public boolean isSameContent(SectionContext c, Article previous, Article next) {
        return isSameItem(c, previous, next);
    }

    /** Asks for the next page once the last video is fully shown and no page is on its way. */
    public static void onViewportChanged(SectionContext c, int firstVisibleIndex, int lastVisibleIndex, int totalCount,
            int firstFullyVisibleIndex, int lastFullyVisibleIndex, VideoService service, ArrayList<Article> videos,
            int offset, boolean fetching, String tag, String query) {
        if (!fetching && !videos.isEmpty() && lastFullyVisibleIndex == videos.size() - 1) {
            VideoComponent.setFetching(c, true);
            service.fetchVideos(offset, tag, query);
        }
    }

    public static void updateFetchingState(StateValue<Boolean> fetching, Boolean value) {
        fetching.set(value);
    }

    public static void updateOffsetState(StateValue<Integer> offset, Integer value) {
        offset.set(value);
    }

    /** A page at offset 0 replaces the list; a later page is appended to it. */
    public static void updateVideosState(StateValue<ArrayList<Article>> videos, StateValue<Integer> offset, ArrayList<Article> page) {
        if (offset.get() == 0) {
            videos.set(page);
        } else {
            ArrayList<Article> all = new ArrayList<>(videos.get());
            all.addAll(page);
            videos.set(all);
        }
    }
}
