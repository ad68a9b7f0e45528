package video;

import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;
import com.facebook.litho.StateContainer;
import com.facebook.litho.StateValue;
import com.facebook.litho.widget.RenderInfo;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.lithoevents.AdsEvent;
import com.garrovik.newspost.data.models.lithoevents.ErrorEvent;
import com.garrovik.newspost.data.models.lithoevents.VideosEvent;

import g7.h_2;
import g7.o_2;
import g7.p_2;
import g7.r_2;

import h7.e_2;

import java.util.ArrayList;
import java.util.BitSet;

import scroll.ScrollCallback;
import scroll.ScrollEvent;

// "Video" section: holds the props and state and forwards every lifecycle step to VideoListSpec.
public final class VideoComponent extends o_2 {
    @y6.a_2(type = 13)
    String query;
    @y6.a_2(type = 13)
    ScrollCallback scrollFromActivity;
    @y6.a_2(type = 13)
    String tag;
    oe.d_2 service;
    @y6.a_2(type = 14)
    private VideoState state = new VideoState();

    private VideoComponent() {
        super("Video");
    }

    public static Builder create(p_2 c) {
        Builder builder = new Builder();
        builder.init(c, new VideoComponent());
        return builder;
    }

    public static EventHandler<AdsEvent> adsEventHandler(p_2 c) {
        return r_2.L(VideoComponent.class, c, 192187830, new Object[]{c});
    }

    private void onAdsEvent(HasEventDispatcher dispatcher, p_2 c) {
        VideoComponent component = (VideoComponent) dispatcher;
        VideoListSpec.INSTANCE.onAdsEvent(c);
    }

    private boolean isSameItem(HasEventDispatcher dispatcher, p_2 c, Article previousItem, Article nextItem) {
        VideoComponent component = (VideoComponent) dispatcher;
        return VideoListSpec.INSTANCE.isSameItem(c, previousItem, nextItem);
    }

    private boolean isSameContent(HasEventDispatcher dispatcher, p_2 c, Article previousItem, Article nextItem) {
        VideoComponent component = (VideoComponent) dispatcher;
        return VideoListSpec.INSTANCE.isSameContent(c, previousItem, nextItem);
    }

    private oe.d_2 onCreateService(p_2 c) {
        return VideoListSpec.INSTANCE.onCreateService(c);
    }

    public static EventHandler<VideosEvent> videosEventHandler(p_2 c) {
        return r_2.L(VideoComponent.class, c, 117080974, new Object[]{c});
    }

    private void onVideosEvent(HasEventDispatcher dispatcher, p_2 c, ArrayList<Article> videos) {
        VideoComponent component = (VideoComponent) dispatcher;
        // The offset is read from the component's state when the event arrives, not when the
        // handler was made.
        VideoListSpec.INSTANCE.onVideosEvent(c, component.state.offset, videos);
    }

    public static EventHandler<ErrorEvent> errorEventHandler(p_2 c) {
        return r_2.L(VideoComponent.class, c, -1349867671, new Object[]{c});
    }

    private void onErrorEvent(HasEventDispatcher dispatcher, p_2 c) {
        VideoComponent component = (VideoComponent) dispatcher;
        VideoListSpec.INSTANCE.onErrorEvent(c, component.state.videos);
    }

    public static EventHandler<e_2> renderEventHandler(p_2 c) {
        return r_2.L(VideoComponent.class, c, -1172416699, new Object[]{c});
    }

    private RenderInfo onRender(HasEventDispatcher dispatcher, p_2 c, Article article) {
        VideoComponent component = (VideoComponent) dispatcher;
        return VideoListSpec.INSTANCE.onRender(c, article, component.tag, component.state.videos);
    }

    public static EventHandler<ScrollEvent> scrollEventHandler(p_2 c) {
        return r_2.L(VideoComponent.class, c, -904793023, new Object[]{c});
    }

    private void onScroll(HasEventDispatcher dispatcher, p_2 c, int offset) {
        VideoComponent component = (VideoComponent) dispatcher;
        VideoListSpec.INSTANCE.onScroll(c, component.state.videos, offset);
    }

    protected static void setFetching(p_2 c, boolean fetching) {
        if (c.P() == null) {
            return;
        }
        // Type 1 must stay in step with the fetching branch of VideoState.applyStateUpdate.
        // Nothing is queued when c.P() returns null.
        c.H(new StateContainer.StateUpdate(1, fetching), "updateState:Video.setFetching");
    }

    protected static void updateData(p_2 c, ArrayList<Article> videos) {
        if (c.P() == null) {
            return;
        }
        // Type 0 replaces the list, and updateVideosState may also change the offset in the same
        // update.
        c.H(new StateContainer.StateUpdate(0, videos), "updateState:Video.updateData");
    }

    protected static void updateOffset(p_2 c, int offset) {
        if (c.P() == null) {
            return;
        }
        // Type 2 must stay in step with the offset branch of VideoState.applyStateUpdate.
        c.H(new StateContainer.StateUpdate(2, offset), "updateState:Video.updateOffsetParam");
    }

    @Override
    public VideoComponent C1(boolean deepCopy) {
        VideoComponent component = (VideoComponent) super.C1(deepCopy);
        // A shallow copy gets a fresh VideoState, so it never shares state with this instance. A
        // deep copy keeps the state field as super.C1 returned it.
        if (!deepCopy) {
            component.state = new VideoState();
        }
        return component;
    }

    @Override
    protected Object G(o_2 other) {
        return ((VideoComponent) other).service;
    }

    @Override
    protected void W(p_2 c) {
        VideoListSpec.INSTANCE.onBindService(c, service, tag, query);
    }

    // Routes each event handler id to its callback.
    @Override
    public Object e(EventHandler eventHandler, Object eventState) {
        // Each case id must equal the id passed to r_2.L in the matching handler factory above. An
        // unknown id returns null.
        switch (eventHandler.id) {
            case -1349867671:
                {
                    ErrorEvent event = (ErrorEvent) eventState;
                    onErrorEvent(eventHandler.mHasEventDispatcher, (p_2) eventHandler.params[0]);
                    return null;
                }
            case -1172416699:
                {
                    e_2 renderEvent = (e_2) eventState;
                    return onRender(eventHandler.mHasEventDispatcher, (p_2) eventHandler.params[0], (Article) renderEvent.a);
                }
            case -904793023:
                {
                    ScrollEvent scrollEvent = (ScrollEvent) eventState;
                    onScroll(eventHandler.mHasEventDispatcher, (p_2) eventHandler.params[0], scrollEvent.offset);
                    return null;
                }
            case 117080974:
                {
                    VideosEvent event = (VideosEvent) eventState;
                    onVideosEvent(eventHandler.mHasEventDispatcher, (p_2) eventHandler.params[0], event.videos);
                    return null;
                }
            case 192187830:
                {
                    AdsEvent event = (AdsEvent) eventState;
                    onAdsEvent(eventHandler.mHasEventDispatcher, (p_2) eventHandler.params[0]);
                    return null;
                }
            case 851046848:
                {
                    h7.c_2 sameItemEvent = (h7.c_2) eventState;
                    return isSameItem(eventHandler.mHasEventDispatcher, (p_2) eventHandler.params[0], (Article) sameItemEvent.a, (Article) sameItemEvent.b);
                }
            case 947264300:
                {
                    h7.d_2 sameContentEvent = (h7.d_2) eventState;
                    return isSameContent(eventHandler.mHasEventDispatcher, (p_2) eventHandler.params[0], (Article) sameContentEvent.a, (Article) sameContentEvent.b);
                }
            default:
                return null;
        }
    }

    @Override
    protected void h(p_2 c) {
        VideoListSpec.INSTANCE.onRefresh(c, service, state.videos, tag, query);
    }

    @Override
    protected h_2 i(p_2 c) {
        return VideoListSpec.INSTANCE.onCreateChildren(c, state.videos);
    }

    @Override
    protected void i0(p_2 c, o_2 previous, o_2 next) {
        VideoComponent previousComponent = (VideoComponent) previous;
        ((VideoComponent) next).service = previousComponent.service;
    }

    @Override
    protected void j(p_2 c) {
        StateValue<ArrayList<Article>> videos = new StateValue<>();
        StateValue<Integer> offset = new StateValue<>();
        StateValue<Boolean> fetching = new StateValue<>();
        VideoListSpec.INSTANCE.onCreateInitialState(c, videos, offset, fetching, tag, query, scrollFromActivity);
        // Only values the spec set override the defaults false, 0 and null. An unset StateValue
        // leaves the field as it is.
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
    public void m(p_2 c) {
        service = onCreateService(c);
    }

    @Override
    protected void n0(StateContainer previous, StateContainer next) {
        VideoState previousState = (VideoState) previous;
        VideoState nextState = (VideoState) next;
        nextState.fetching = previousState.fetching;
        nextState.offset = previousState.offset;
        // The list reference is shared by both containers, not copied.
        nextState.videos = previousState.videos;
    }

    @Override
    protected StateContainer n1() {
        return state;
    }

    @Override
    protected void o0(p_2 c) {
        VideoListSpec.INSTANCE.onUnbindService(c, service);
    }

    @Override
    public boolean b(o_2 other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (VideoComponent.class == otherClass) {
                VideoComponent component = (VideoComponent) other;
                String ownQuery = query;
                // Two null props count as equal; otherwise equals decides.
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
                // State takes part in the comparison, so a change in fetching, offset or the list
                // makes the components unequal.
                VideoState ownState = state;
                boolean ownFetching = ownState.fetching;
                VideoState otherState = component.state;
                if (ownFetching != otherState.fetching) {
                    return false;
                }
                if (ownState.offset != otherState.offset) {
                    return false;
                }
                ArrayList<Article> ownVideos = ownState.videos;
                ArrayList<Article> otherVideos = otherState.videos;
                // ArrayList.equals compares the elements in order using Article.equals.
                if (ownVideos != null ? !ownVideos.equals(otherVideos) : otherVideos != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void u0(p_2 c, int firstVisibleIndex, int lastVisibleIndex, int totalCount, int firstFullyVisibleIndex, int lastFullyVisibleIndex) {
        VideoListSpec spec = VideoListSpec.INSTANCE;
        oe.d_2 currentService = service;
        VideoState currentState = state;
        VideoListSpec.onViewportChanged(c, firstVisibleIndex, lastVisibleIndex, totalCount, firstFullyVisibleIndex, lastFullyVisibleIndex, currentService, currentState.videos, currentState.offset, currentState.fetching, tag, query);
    }

    public static final class Builder extends o_2.a_2<Builder> {
        VideoComponent component;
        /**
         * A bit's index in required is the position of that prop's name in requiredPropsNames. The
         * 3 passed in a() is this array's length.
         */
        private final String[] requiredPropsNames = {"query", "scrollFromActivity", "tag"};
        private final BitSet required = new BitSet(3);

        private void init(p_2 c, VideoComponent videoComponent) {
            super.d(c, videoComponent);
            component = videoComponent;
            // Cleared so that each init starts with no required prop marked as set.
            required.clear();
        }

        @Override
        public VideoComponent a() {
            o_2.a_2.b(3, required, requiredPropsNames);
            return component;
        }

        @Override
        public Builder c() {
            return this;
        }

        public Builder query(String query) {
            component.query = query;
            required.set(0);
            return this;
        }

        public Builder scrollFromActivity(ScrollCallback scrollFromActivity) {
            component.scrollFromActivity = scrollFromActivity;
            required.set(1);
            return this;
        }

        public Builder tag(String tag) {
            component.tag = tag;
            required.set(2);
            return this;
        }
    }

    static class VideoState extends StateContainer {
        @y6.a_2(type = 3)
        boolean fetching;
        @y6.a_2(type = 3)
        int offset;
        @y6.a_2(type = 5)
        ArrayList<Article> videos;

        // Update types: 0 = new video list, 1 = fetching flag, 2 = offset.
        @Override
        public void applyStateUpdate(StateContainer.StateUpdate stateUpdate) {
            Object[] params = stateUpdate.params;
            int type = stateUpdate.type;
            Object newOffset;
            // Type 0 updates the list and the offset together. Type 1 returns early after setting
            // the flag. Any type other than 0, 1 or 2 is ignored.
            if (type != 0) {
                if (type == 1) {
                    StateValue<Boolean> fetchingValue = new StateValue<>();
                    fetchingValue.set(fetching);
                    VideoListSpec spec = VideoListSpec.INSTANCE;
                    VideoListSpec.updateFetchingState(fetchingValue, (Boolean) params[0]);
                    // Unboxing throws if the spec leaves the value null.
                    fetching = fetchingValue.get().booleanValue();
                    return;
                }
                if (type != 2) {
                    return;
                }
                StateValue<Integer> offsetValue = new StateValue<>();
                offsetValue.set(offset);
                VideoListSpec spec = VideoListSpec.INSTANCE;
                VideoListSpec.updateOffsetState(offsetValue, (Integer) params[0]);
                newOffset = offsetValue.get();
            } else {
                StateValue<ArrayList<Article>> videosValue = new StateValue<>();
                videosValue.set(videos);
                StateValue<Integer> offsetValue = new StateValue<>();
                offsetValue.set(offset);
                VideoListSpec spec = VideoListSpec.INSTANCE;
                VideoListSpec.updateVideosState(videosValue, offsetValue, (ArrayList) params[0]);
                videos = videosValue.get();
                newOffset = offsetValue.get();
            }
            // Types 0 and 2 both end here. The offset is unboxed, so the spec must not leave it
            // null.
            offset = (Integer) newOffset;
        }
    }
}
