/*
 * Group section spec for a paged list of stories. It keeps the stories, the offset of the next
 * page and a loading flag as state. Binding the service registers story and error handlers from
 * StoriesHorizontalList; when the list is empty, it fetches page 0 and installs a retry listener
 * that fetches page 0 again. onPageLoaded stores a page, clears fetching, reports success and
 * moves the start 50 ahead; showFailure reports failure instead. Scrolling to the last story asks
 * for the page at the current offset. appendFeeds replaces the list when offset is 0 and appends
 * to it otherwise.
 */
package app.stories;

import com.facebook.litho.EventHandler;
import com.facebook.litho.StateValue;
import com.facebook.litho.sections.Children;
import com.facebook.litho.sections.LoadingEvent;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.SectionLifecycle;
import com.facebook.litho.sections.annotations.GroupSectionSpec;
import com.facebook.litho.sections.annotations.OnBindService;
import com.facebook.litho.sections.annotations.OnCreateChildren;
import com.facebook.litho.sections.annotations.OnCreateService;
import com.facebook.litho.sections.annotations.OnRefresh;
import com.facebook.litho.sections.annotations.OnUnbindService;
import com.facebook.litho.sections.annotations.OnViewportChanged;
import com.facebook.litho.sections.common.DataDiffSection;
import com.facebook.litho.widget.ComponentRenderInfo;
import com.facebook.litho.widget.RenderInfo;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.data.models.lithoevents.ErrorEvent;
import com.garrovik.newspost.data.models.lithoevents.StoriesEvent;

import app.news2.StoriesService;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@GroupSectionSpec
public final class StoriesSectionSpec {

    public static final StoriesSectionSpec instance = new StoriesSectionSpec();

    private StoriesSectionSpec() {
    }

    public static final void initState(
            @NotNull SectionContext c,
            @NotNull StateValue<ArrayList<Stories>> stories,
            @NotNull StateValue<Integer> offset,
            @NotNull StateValue<Boolean> isLoading,
            @NotNull String tag,
            @NotNull String query) {

        // Starts with offset 0, an empty list and isLoading set to true, so viewportChanged, which
        // checks !isLoading, cannot request a page until the flag is cleared.
        offset.set(0);
        isLoading.set(true);
        stories.set(new ArrayList<>());
    }

    @OnBindService
    public static final void bindService(
            @NotNull SectionContext c,
            @NotNull StoriesService service,
            @NotNull String tag,
            @NotNull ArrayList<Stories> stories,
            @NotNull RetryRefresh refresh) {

        // Both handlers are made from this context, so the service delivers results and errors
        // back to this section.
        EventHandler<StoriesEvent> storiesHandler = StoriesHorizontalList.createStoriesEventHandler(c);

        EventHandler<ErrorEvent> errorHandler = StoriesHorizontalList.createErrorEventHandler(c);

        service.setHandlers(storiesHandler, errorHandler);

        // Only an empty list triggers the first fetch. Rebinding while stories are already held
        // neither reloads page 0 nor installs the retry listener.
        if (stories.size() == 0) {
            refresh.setRefresh(new StoriesCategoryItemSpec.RefreshListener() {
                @Override
                public void onRefresh() {
                    // Sends a LOADING event with isEmpty set to true before asking for page 0
                    // again.
                    SectionLifecycle.dispatchLoadingEvent(c, true, LoadingEvent.LoadingState.LOADING, null);
                    service.fetchStories(tag, 0);
                }
            });

            service.fetchStories(tag, 0);
        }
    }

    @OnCreateChildren
    public static final Children createChildren(
            @NotNull SectionContext c,
            @NotNull ArrayList<Stories> stories) {

        // The key "news" is also what sendNewsTag passes to requestFocus, so the two must stay
        // equal.
        return Children.create()
                .child(
                        DataDiffSection.<Stories>create(c)
                                .data(stories)
                                .key("news")
                                .renderEventHandler(StoriesHorizontalList.createTagEventHandler(c))
                )
                .build();
    }

    @OnCreateService
    public static final StoriesService createService(@NotNull SectionContext c) {
        // Each section gets its own StoriesService, which bindService and unbindService then
        // attach and detach.
        return new StoriesService();
    }

    /**
     * Reports the failure as empty only when no stories are shown, so a failed later page keeps the
     * list, and clears the fetching flag so the end of the list can ask again.
     */
    public static final void showFailure(@NotNull SectionContext c, @NotNull ArrayList<Stories> stories) {
        StoriesHorizontalList.updateFetching(c, false);
        SectionLifecycle.dispatchLoadingEvent(c, stories.isEmpty(), LoadingEvent.LoadingState.FAILED, null);
    }

    public static final RenderInfo storyComponent(
            @NotNull SectionContext c,
            @NotNull Stories model,
            @NotNull String tag,
            @NotNull ArrayList<Stories> stories,
            boolean isGrid) {

        // Each item gets the whole list along with its own story; StoryComponent needs both before
        // build succeeds.
        return ComponentRenderInfo.create()
                .component(
                        StoryComponent.create(c)
                                .setStory(model)
                                .setStories(stories)
                                .setIsGrid(isGrid)
                ).build();
    }

    public static final void sendNewsTag(
            @NotNull SectionContext c,
            @NotNull ArrayList<Stories> stories,
            int offset,
            boolean isLoading) {

        // Focus is requested only when there are stories. Any exception is printed and swallowed,
        // so a failed focus request does not end the call.
        if (stories.size() > 0) {
            try {
                SectionLifecycle.requestFocus(c, "news");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnUnbindService
    public static final void unbindService(
            @NotNull SectionContext c,
            @NotNull StoriesService service) {

        // Drops the handlers that bindService set.
        service.clearHandlers();
    }

    public final void onPageLoaded(
            @NotNull SectionContext c,
            int start,
            @NotNull ArrayList<Stories> posts) {

        // Order is: store the data, clear fetching, then report SUCCEEDED with isEmpty false,
        // which holds even when posts is empty.
        StoriesHorizontalList.updateData(c, posts);
        StoriesHorizontalList.updateFetching(c, false);
        SectionLifecycle.dispatchLoadingEvent(c, false, LoadingEvent.LoadingState.SUCCEEDED, null);
        // The next page starts 50 past this one, the page size StoriesService asks for; a page
        // loaded at 0 sets the start to 50.
        StoriesHorizontalList.updateStartParam(c, start + 50);
    }

    @OnRefresh
    public final void refresh(
            @NotNull SectionContext c,
            @NotNull StoriesService service,
            @NotNull String tag,
            @NotNull String query) {

        // A refresh resets the start to 0 and sets fetching before requesting page 0.
        StoriesHorizontalList.updateStartParam(c, 0);
        StoriesHorizontalList.updateFetching(c, true);
        service.fetchStories(tag, 0);
    }

    @OnViewportChanged
    public final void viewportChanged(
            SectionContext c,
            int firstVisibleIndex,
            int lastVisibleIndex,
            int totalCount,
            int firstFullyVisibleIndex,
            int lastFullyVisibleIndex,
            @NotNull StoriesService service,
            @NotNull ArrayList<Stories> stories,
            int offset,
            boolean isLoading,
            @NotNull String tag,
            @NotNull String query) {

        // Loads the next page only when the last fully visible index is nonzero, is the last
        // story's, and no load is running; with 51 stories, index 50 starts a fetch at offset.
        if (lastFullyVisibleIndex != 0 && lastFullyVisibleIndex == (stories.size() - 1) && !isLoading) {
            // Sets fetching and records the start before the request is sent.
            StoriesHorizontalList.updateFetching(c, true);
            StoriesHorizontalList.updateStartParam(c, offset);
            service.fetchStories(tag, offset);
        }
    }

    public final void appendFeeds(
            @NotNull StateValue<ArrayList<Stories>> stories,
            @NotNull StateValue<Integer> offset,
            @NotNull ArrayList<Stories> newFeeds) {

        Integer offsetValue = offset.get();
        // A null or nonzero offset means a later page, so the new stories are added after the old
        // ones; offset 0 means the first page, whose stories replace the list. For example, with
        // offset 50, 50 held stories and 50 new ones, the state ends up with 100 stories.
        if (offsetValue == null || offsetValue.intValue() != 0) {
            // A new list is built, so the state receives a different instance from the one it
            // held.
            ArrayList<Stories> updatedList = new ArrayList<>();

            if (stories.get().size() > 0) {
                Stories lastStory = stories.get().get(stories.get().size() - 1);
                // A trailing item of view type 2 is removed before the append, so it never ends up
                // in the middle. It is removed from the list held in state itself.
                if (lastStory.getViewType() == 2) {
                    stories.get().remove(stories.get().size() - 1);
                }
            }

            updatedList.addAll(stories.get());
            updatedList.addAll(newFeeds);
            stories.set(updatedList);
        } else {
            stories.get().size();
            stories.set(newFeeds);
        }
    }

    public final void setIsLoading(
            @NotNull StateValue<Boolean> isLoading,
            boolean loading) {

        // Overwrites the flag that viewportChanged checks before starting a fetch.
        isLoading.set(loading);
    }

    public final void setOffset(
            @NotNull StateValue<Integer> offset,
            int value) {

        // Sets the offset that appendFeeds tests for 0 and that viewportChanged fetches from.
        offset.set(value);
    }
}
