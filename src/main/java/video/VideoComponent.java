/*
 * A Litho section that shows a list of video articles. Its props, its service and its VideoState
 * all pass through to VideoListSpec, which does the real work, from the lifecycle overrides
 * (initial state, service create/bind/unbind, children, refresh, viewport changes). Events are
 * wrapped in EventHandlers made by static factories, each with a fixed id. dispatchOnEventImpl
 * routes them by that id to private callbacks. State changes are queued by setFetching, updateData
 * and updateOffset as typed StateUpdates. VideoState.applyStateUpdate then applies them through
 * VideoListSpec's update methods.
 */
package video;

import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;
import com.facebook.litho.StateContainer;
import com.facebook.litho.StateValue;
import com.facebook.litho.annotations.Comparable;
import com.facebook.litho.sections.Children;
import com.facebook.litho.sections.Section;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.common.OnCheckIsSameContentEvent;
import com.facebook.litho.sections.common.OnCheckIsSameItemEvent;
import com.facebook.litho.sections.common.RenderEvent;
import com.facebook.litho.widget.RenderInfo;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.lithoevents.AdsEvent;
import com.garrovik.newspost.data.models.lithoevents.ErrorEvent;
import com.garrovik.newspost.data.models.lithoevents.VideosEvent;

import java.util.ArrayList;
import java.util.BitSet;

import app.events.ScrollEvent;
import app.news2.VideoService;
import scroll.ScrollCallback;

// "Video" section: holds the props and state and forwards every lifecycle step to VideoListSpec.
public final class VideoComponent extends Section {
    /**
     * A required prop. isEquivalentTo compares it with equals, null-safely, as it does
     * scrollFromActivity and tag.
     */
    @Comparable(type = 13)
    String query;
    @Comparable(type = 13)
    ScrollCallback scrollFromActivity;
    @Comparable(type = 13)
    String tag;
    /**
     * Not a prop. createService sets it, transferService carries it to the next instance and
     * getService reads it. isEquivalentTo ignores it.
     */
    VideoService service;

    private VideoComponent() {
        // "Video" is also the name passed to every newEventHandler call below.
        super("Video");
    }

    public static Builder create(SectionContext c) {
        // The Builder writes props straight into this fresh instance, and build() returns that
        // same object.
        return new Builder(c, new VideoComponent());
    }

    private VideoState getStateContainerImpl() {
        // The cast holds because createStateContainer and makeShallowCopy only ever install a
        // VideoState.
        return (VideoState) getStateContainer();
    }

    @Override
    protected StateContainer createStateContainer() {
        return new VideoState();
    }

    public static EventHandler<AdsEvent> adsEventHandler(SectionContext c) {
        // The id here must match a case in dispatchOnEventImpl. The context placed in params is
        // read back there as params[0].
        return newEventHandler(VideoComponent.class, "Video", c, 192187830, new Object[]{c});
    }

    private void onAdsEvent(HasEventDispatcher dispatcher, SectionContext c) {
        // Unlike the video, error, render and scroll callbacks, this one reads no state from the
        // dispatching component.
        VideoListSpec.INSTANCE.onAdsEvent(c);
    }

    private boolean isSameItem(HasEventDispatcher dispatcher, SectionContext c, Article previousItem, Article nextItem) {
        // dispatchOnEventImpl returns this boolean, boxed, as the answer to the list's
        // item-identity check.
        return VideoListSpec.INSTANCE.isSameItem(c, previousItem, nextItem);
    }

    private boolean isSameContent(HasEventDispatcher dispatcher, SectionContext c, Article previousItem, Article nextItem) {
        return VideoListSpec.INSTANCE.isSameContent(c, previousItem, nextItem);
    }

    public static EventHandler<OnCheckIsSameContentEvent<Article>> sameContentEventHandler(SectionContext c) {
        return newEventHandler(VideoComponent.class, "Video", c, 851046848, new Object[]{c});
    }

    public static EventHandler<OnCheckIsSameItemEvent<Article>> sameItemEventHandler(SectionContext c) {
        return newEventHandler(VideoComponent.class, "Video", c, 947264300, new Object[]{c});
    }

    private VideoService onCreateService(SectionContext c) {
        return VideoListSpec.INSTANCE.onCreateService(c);
    }

    public static EventHandler<VideosEvent> videosEventHandler(SectionContext c) {
        return newEventHandler(VideoComponent.class, "Video", c, 117080974, new Object[]{c});
    }

    private void onVideosEvent(HasEventDispatcher dispatcher, SectionContext c, ArrayList<Article> videos) {
        // The component comes from the handler's dispatcher rather than this, so the offset read
        // is the dispatcher's current state.
        VideoComponent component = (VideoComponent) dispatcher;
        VideoListSpec.INSTANCE.onVideosEvent(c, component.getStateContainerImpl().offset, videos);
    }

    public static EventHandler<ErrorEvent> errorEventHandler(SectionContext c) {
        return newEventHandler(VideoComponent.class, "Video", c, -1349867671, new Object[]{c});
    }

    private void onErrorEvent(HasEventDispatcher dispatcher, SectionContext c) {
        VideoComponent component = (VideoComponent) dispatcher;
        // The error callback gets the list held so far, so the spec can decide what to keep
        // showing.
        VideoListSpec.INSTANCE.onErrorEvent(c, component.getStateContainerImpl().videos);
    }

    public static EventHandler<RenderEvent<Article>> renderEventHandler(SectionContext c) {
        return newEventHandler(VideoComponent.class, "Video", c, -1172416699, new Object[]{c});
    }

    private RenderInfo onRender(HasEventDispatcher dispatcher, SectionContext c, Article article) {
        VideoComponent component = (VideoComponent) dispatcher;
        // Each row is rendered with the dispatcher's tag and its full current list alongside the
        // article itself.
        return VideoListSpec.INSTANCE.onRender(c, article, component.tag, component.getStateContainerImpl().videos);
    }

    public static EventHandler<ScrollEvent> scrollEventHandler(SectionContext c) {
        return newEventHandler(VideoComponent.class, "Video", c, -904793023, new Object[]{c});
    }

    private void onScroll(HasEventDispatcher dispatcher, SectionContext c, int offset) {
        VideoComponent component = (VideoComponent) dispatcher;
        // The offset argument here is the ScrollEvent's position, not the stored state offset.
        VideoListSpec.INSTANCE.onScroll(c, component.getStateContainerImpl().videos, offset);
    }

    protected static void setFetching(SectionContext c, boolean fetching) {
        if (c.getSectionScope() == null) {
            return;
        }
        // Type 1 must stay in step with the fetching branch of VideoState.applyStateUpdate.
        // Nothing is queued when c.getSectionScope() returns null.
        c.updateStateAsync(new StateContainer.StateUpdate(1, fetching), "updateState:Video.setFetching");
    }

    /**
     * Type 0 replaces the list. VideoListSpec.updateVideosState may also change the offset in the
     * same update.
     */
    protected static void updateData(SectionContext c, ArrayList<Article> videos) {
        if (c.getSectionScope() == null) {
            return;
        }
        c.updateStateAsync(new StateContainer.StateUpdate(0, videos), "updateState:Video.updateData");
    }

    protected static void updateOffset(SectionContext c, int offset) {
        if (c.getSectionScope() == null) {
            return;
        }
        // Type 2 sets the offset alone, through VideoListSpec.updateOffsetState.
        c.updateStateAsync(new StateContainer.StateUpdate(2, offset), "updateState:Video.updateOffsetParam");
    }

    @Override
    public VideoComponent makeShallowCopy(boolean deepCopy) {
        VideoComponent component = (VideoComponent) super.makeShallowCopy(deepCopy);
        // A shallow copy gets a fresh VideoState, so it never shares state with this instance. A
        // deep copy keeps the state as super.makeShallowCopy returned it.
        if (!deepCopy) {
            component.setStateContainer(new VideoState());
        }
        return component;
    }

    @Override
    protected Object getService(Section other) {
        // Returns the other section's service, so the framework can pass an existing service
        // along.
        return ((VideoComponent) other).service;
    }

    @Override
    protected void refresh(SectionContext c) {
        // A refresh hands the spec the service and the props only. Stored state is not passed.
        VideoListSpec.INSTANCE.onRefresh(c, service, tag, query);
    }

    // Routes each event handler id to its callback.
    @Override
    protected Object dispatchOnEventImpl(EventHandler eventHandler, Object eventState) {
        // Each case id must equal the id passed to newEventHandler in the matching handler factory
        // above. An unknown id returns null.
        switch (eventHandler.id) {
            case -1349867671:
                {
                    onErrorEvent(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0]);
                    return null;
                }
            case -1172416699:
                {
                    // The raw casts assume the event types paired with each id. A mismatched event
                    // throws ClassCastException.
                    RenderEvent renderEvent = (RenderEvent) eventState;
                    return onRender(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0], (Article) renderEvent.model);
                }
            case -904793023:
                {
                    ScrollEvent scrollEvent = (ScrollEvent) eventState;
                    onScroll(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0], scrollEvent.position);
                    return null;
                }
            case 117080974:
                {
                    VideosEvent event = (VideosEvent) eventState;
                    onVideosEvent(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0], event.videos);
                    return null;
                }
            case 192187830:
                {
                    onAdsEvent(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0]);
                    return null;
                }
            case 851046848:
                {
                    OnCheckIsSameContentEvent sameContentEvent = (OnCheckIsSameContentEvent) eventState;
                    return isSameContent(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0], (Article) sameContentEvent.previousItem, (Article) sameContentEvent.nextItem);
                }
            case 947264300:
                {
                    OnCheckIsSameItemEvent sameItemEvent = (OnCheckIsSameItemEvent) eventState;
                    return isSameItem(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0], (Article) sameItemEvent.previousItem, (Article) sameItemEvent.nextItem);
                }
            default:
                return null;
        }
    }

    @Override
    protected void bindService(SectionContext c) {
        // Binding passes both the stored list and offset and the props, so the spec can resume
        // loading from the current offset.
        VideoListSpec.INSTANCE.onBindService(c, service, getStateContainerImpl().videos, getStateContainerImpl().offset, tag, query);
    }

    @Override
    protected Children createChildren(SectionContext c) {
        // Children are built from the stored video list alone.
        return VideoListSpec.INSTANCE.onCreateChildren(c, getStateContainerImpl().videos);
    }

    @Override
    protected void transferService(SectionContext c, Section previous, Section next) {
        VideoComponent previousComponent = (VideoComponent) previous;
        ((VideoComponent) next).service = previousComponent.service;
    }

    @Override
    protected void createInitialState(SectionContext c) {
        VideoState state = getStateContainerImpl();
        StateValue<ArrayList<Article>> videos = new StateValue<>();
        StateValue<Integer> offset = new StateValue<>();
        StateValue<Boolean> fetching = new StateValue<>();
        // The spec fills whichever holders it chooses. A holder it leaves null keeps the field's
        // default (null list, offset 0, fetching false).
        VideoListSpec.INSTANCE.onCreateInitialState(c, videos, offset, fetching, tag, query, scrollFromActivity);
        if (videos.get() != null) {
            state.videos = videos.get();
        }
        if (offset.get() != null) {
            state.offset = offset.get().intValue();
        }
        if (fetching.get() != null) {
            state.fetching = fetching.get().booleanValue();
        }
    }

    @Override
    public void createService(SectionContext c) {
        // The spec creates the service. bindService and the other lifecycle calls then read it
        // from this field.
        service = onCreateService(c);
    }

    @Override
    protected void transferState(StateContainer previous, StateContainer next) {
        VideoState previousState = (VideoState) previous;
        VideoState nextState = (VideoState) next;
        // All three fields move across. The list is handed over by reference, so both containers
        // share the same ArrayList.
        nextState.fetching = previousState.fetching;
        nextState.offset = previousState.offset;
        nextState.videos = previousState.videos;
    }

    @Override
    protected void unbindService(SectionContext c) {
        VideoListSpec.INSTANCE.onUnbindService(c, service);
    }

    @Override
    public boolean isEquivalentTo(Section other) {
        // Props are compared first, then state; the service never counts. Two sections with equal
        // props but different fetching flags are not equivalent.
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (VideoComponent.class == otherClass) {
                VideoComponent component = (VideoComponent) other;
                String ownQuery = query;
                // Null-safe equality: two null queries match, while null against a value does not.
                if (ownQuery != null ? !ownQuery.equals(component.query) : component.query != null) {
                    return false;
                }
                ScrollCallback ownCallback = scrollFromActivity;
                if (ownCallback != null ? !ownCallback.equals(component.scrollFromActivity) : component.scrollFromActivity != null) {
                    return false;
                }
                String ownTag = tag;
                if (ownTag != null ? !ownTag.equals(component.tag) : component.tag != null) {
                    return false;
                }
                VideoState ownState = getStateContainerImpl();
                boolean ownFetching = ownState.fetching;
                VideoState otherState = component.getStateContainerImpl();
                if (ownFetching != otherState.fetching) {
                    return false;
                }
                if (ownState.offset != otherState.offset) {
                    return false;
                }
                ArrayList<Article> ownVideos = ownState.videos;
                ArrayList<Article> otherVideos = otherState.videos;
                // ArrayList.equals compares element by element, so two distinct lists of equal
                // Articles in the same order match.
                if (ownVideos != null ? !ownVideos.equals(otherVideos) : otherVideos != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void viewportChanged(SectionContext c, int firstVisibleIndex, int lastVisibleIndex, int totalCount, int firstFullyVisibleIndex, int lastFullyVisibleIndex) {
        VideoService currentService = service;
        VideoState currentState = getStateContainerImpl();
        // Unlike the other callbacks, this one calls a static VideoListSpec method. It passes the
        // visible-range indexes together with every state field, the service and the props.
        VideoListSpec.onViewportChanged(c, firstVisibleIndex, lastVisibleIndex, totalCount, firstFullyVisibleIndex, lastFullyVisibleIndex, currentService, currentState.videos, currentState.offset, currentState.fetching, tag, query);
    }

    public static final class Builder extends Section.Builder<Builder> {
        VideoComponent component;
        /**
         * A bit's index in required is the position of that prop's name in requiredPropsNames. The
         * 3 passed in build() is this array's length.
         */
        private final String[] requiredPropsNames = {"query", "scrollFromActivity", "tag"};
        /**
         * Sized for the three required props. Bit 0 is query, 1 is scrollFromActivity and 2 is
         * tag.
         */
        private final BitSet required = new BitSet(3);

        private Builder(SectionContext c, VideoComponent videoComponent) {
            super(c, videoComponent);
            component = videoComponent;
            // Starts with no prop marked as set, so each bit is set only when its setter runs.
            required.clear();
        }

        @Override
        public VideoComponent build() {
            // checkArgs gets the count, the set bits and the names, so it can name any required
            // prop never given.
            checkArgs(3, required, requiredPropsNames);
            return component;
        }

        @Override
        public Builder getThis() {
            return this;
        }

        public Builder query(String query) {
            component.query = query;
            // Marks query (index 0) as provided for the build() check.
            required.set(0);
            return this;
        }

        public Builder scrollFromActivity(ScrollCallback scrollFromActivity) {
            component.scrollFromActivity = scrollFromActivity;
            // Marks scrollFromActivity (index 1) as provided.
            required.set(1);
            return this;
        }

        public Builder tag(String tag) {
            component.tag = tag;
            // Marks tag (index 2) as provided.
            required.set(2);
            return this;
        }
    }

    static class VideoState extends StateContainer {
        /**
         * isEquivalentTo compares these three fields directly, and transferState copies all of
         * them.
         */
        @Comparable(type = 3)
        boolean fetching;
        @Comparable(type = 3)
        int offset;
        @Comparable(type = 5)
        ArrayList<Article> videos;

        // Update types: 0 = new video list, 1 = fetching flag, 2 = offset.
        @Override
        public void applyStateUpdate(StateContainer.StateUpdate stateUpdate) {
            Object[] params = stateUpdate.params;
            int type = stateUpdate.type;
            Object newOffset;
            // Type 1 returns early after changing fetching. Types 0 and 2 both end by assigning
            // the offset below, and any other type leaves the state as it was.
            if (type != 0) {
                if (type == 1) {
                    StateValue<Boolean> fetchingValue = new StateValue<>();
                    fetchingValue.set(fetching);
                    VideoListSpec.updateFetchingState(fetchingValue, (Boolean) params[0]);
                    // The unboxing requires updateFetchingState to leave a non-null value in the
                    // holder.
                    fetching = fetchingValue.get().booleanValue();
                    return;
                }
                if (type != 2) {
                    return;
                }
                StateValue<Integer> offsetValue = new StateValue<>();
                offsetValue.set(offset);
                VideoListSpec.updateOffsetState(offsetValue, (Integer) params[0]);
                // newOffset is unboxed when the offset is assigned below, so updateOffsetState
                // must leave the holder non-null.
                newOffset = offsetValue.get();
            } else {
                StateValue<ArrayList<Article>> videosValue = new StateValue<>();
                videosValue.set(videos);
                StateValue<Integer> offsetValue = new StateValue<>();
                offsetValue.set(offset);
                // The spec gets holders for both the list and the offset, so one type-0 update may
                // replace the list and move the offset together.
                VideoListSpec.updateVideosState(videosValue, offsetValue, (ArrayList) params[0]);
                videos = videosValue.get();
                newOffset = offsetValue.get();
            }
            // Shared by types 0 and 2. The cast unboxes, so a null offset holder would throw
            // NullPointerException.
            offset = (Integer) newOffset;
        }
    }
}
