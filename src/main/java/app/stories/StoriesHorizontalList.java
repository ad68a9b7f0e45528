package app.stories;

import com.facebook.litho.c4_2;
import com.facebook.litho.e4_2;
import com.facebook.litho.k1_2;
import com.facebook.litho.v1_2;
import com.facebook.litho.widget.r0_2;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.data.models.lithoevents.ErrorEvent;
import com.garrovik.newspost.data.models.lithoevents.StoriesEvent;

import app.events.ScrollEvent;
import app.news2.StoriesService;

import g7.o_2;
import g7.p_2;
import g7.r_2;

import java.util.ArrayList;
import java.util.BitSet;

/**
 * Horizontal stories section for one category. It fetches through `controller` and keeps the
 * loaded list, fetch flag and start position in state.
 */
public final class StoriesHorizontalList
extends o_2 {
    /**
     * Not a prop. It is created in `m` and handed from the previous section in `i0`, so it
     * survives rebuilds.
     */
    StoriesService controller;
    @y6.a_2(type=13)
    String query;
    @y6.a_2(type=13)
    RetryRefresh refresh;
    /**
     * Optional prop with no required flag. It defaults to false.
     */
    @y6.a_2(type=3)
    boolean expanded;
    @y6.a_2(type=13)
    String categoryName;
    @y6.a_2(type=14)
    private StoriesHorizontalState state = new StoriesHorizontalState();

    private StoriesHorizontalList() {
        super("StoriesHorizontalList");
    }

    public static StoriesHorizontalListBuilder create(p_2 context) {
        StoriesHorizontalListBuilder storiesHorizontalListBuilder = new StoriesHorizontalListBuilder();
        storiesHorizontalListBuilder.init(context, new StoriesHorizontalList());
        return storiesHorizontalListBuilder;
    }

    private StoriesService createController(p_2 context) {
        StoriesSectionSpec storiesSectionSpec = StoriesSectionSpec.instance;
        return StoriesSectionSpec.createService(context);
    }

    public static k1_2<StoriesEvent> createStoriesEventHandler(p_2 context) {
        // The id 117080974 must match the StoriesEvent branch in `e`.
        return r_2.L(StoriesHorizontalList.class, context, 117080974, new Object[]{context});
    }

    private void onStoriesEvent(v1_2 dispatcher, p_2 context, ArrayList<Stories> stories) {
        StoriesHorizontalList storiesHorizontalList = (StoriesHorizontalList)dispatcher;
        // The current `startParam` is passed along with the newly loaded stories.
        StoriesSectionSpec.instance.onStoriesLoaded(context, storiesHorizontalList.state.startParam, stories);
    }

    public static k1_2<ErrorEvent> createErrorEventHandler(p_2 context) {
        // The id -1349867671 must match the ErrorEvent branch in `e`.
        return r_2.L(StoriesHorizontalList.class, context, -1349867671, new Object[]{context});
    }

    private void onErrorEvent(v1_2 dispatcher, p_2 context) {
        StoriesHorizontalList storiesHorizontalList = (StoriesHorizontalList)dispatcher;
        StoriesSectionSpec storiesSectionSpec = StoriesSectionSpec.instance;
        StoriesSectionSpec.showFailure(context);
    }

    public static k1_2<h7.e_2> createTagEventHandler(p_2 context) {
        // The id -1172416699 must match the render branch in `e`.
        return r_2.L(StoriesHorizontalList.class, context, -1172416699, new Object[]{context});
    }

    private r0_2 renderStories(v1_2 dispatcher, p_2 context, Stories stories) {
        StoriesHorizontalList storiesHorizontalList = (StoriesHorizontalList)dispatcher;
        StoriesSectionSpec storiesSectionSpec = StoriesSectionSpec.instance;
        return StoriesSectionSpec.storyComponent(context, stories, storiesHorizontalList.categoryName, storiesHorizontalList.state.stories, storiesHorizontalList.expanded);
    }

    private void onStartParamEvent(v1_2 dispatcher, p_2 context, int position) {
        StoriesHorizontalList storiesHorizontalList = (StoriesHorizontalList)dispatcher;
        StoriesSectionSpec storiesSectionSpec = StoriesSectionSpec.instance;
        StoriesHorizontalState currentState = storiesHorizontalList.state;
        StoriesSectionSpec.sendNewsTag(context, currentState.stories, position, currentState.fetching);
    }

    /**
     * Update type 0 must match the first case in `StoriesHorizontalState.a`. If `context.P()` is
     * null, the update is dropped without notice.
     */
    protected static void updateData(p_2 context, ArrayList<Stories> stories) {
        if (context.P() == null) {
            return;
        }
        context.H(new c4_2.a_2(0, stories), "updateState:StoriesHorizontalList.updateData");
    }

    /**
     * Update type 1 must match the fetching case in `StoriesHorizontalState.a`. It is also dropped
     * when `context.P()` is null.
     */
    protected static void updateFetching(p_2 context, boolean fetching) {
        if (context.P() == null) {
            return;
        }
        context.H(new c4_2.a_2(1, fetching), "updateState:StoriesHorizontalList.updateFetching");
    }

    /**
     * Update type 2 must match the start-param case in `StoriesHorizontalState.a`. It is also
     * dropped when `context.P()` is null.
     */
    protected static void updateStartParam(p_2 context, int startParam) {
        if (context.P() == null) {
            return;
        }
        context.H(new c4_2.a_2(2, startParam), "updateState:StoriesHorizontalList.updateStartParam");
    }

    /**
     * With `keepState` false, the copy gets fresh state: null stories, 0 start, false flags. With
     * true, it shares this state object.
     */
    @Override
    public StoriesHorizontalList C1(boolean keepState) {
        StoriesHorizontalList storiesHorizontalList = (StoriesHorizontalList)super.C1(keepState);
        if (keepState) return storiesHorizontalList;
        storiesHorizontalList.state = new StoriesHorizontalState();
        return storiesHorizontalList;
    }

    @Override
    protected Object G(o_2 section) {
        return ((StoriesHorizontalList)section).controller;
    }

    @Override
    protected void W(p_2 context) {
        StoriesSectionSpec.instance.refresh(context, this.controller, this.categoryName, this.query);
    }

    /**
     * Dispatches by handler id. The id -904793023 carries a ScrollEvent position. Unknown ids
     * return null.
     */
    @Override
    public Object e(k1_2 handler, Object event) {
        int id = handler.b;
        if (id == -1349867671) {
            this.onErrorEvent(handler.a, (p_2)handler.c[0]);
            return null;
        }
        if (id == -1172416699) {
            return this.renderStories(handler.a, (p_2)handler.c[0], (Stories)((h7.e_2)event).a);
        }
        if (id != -904793023) {
            if (id != 117080974) return null;
            this.onStoriesEvent(handler.a, (p_2)handler.c[0], ((StoriesEvent)event).stories);
            return null;
        }
        this.onStartParamEvent(handler.a, (p_2)handler.c[0], ((ScrollEvent)event).position);
        return null;
    }

    @Override
    protected void h(p_2 context) {
        StoriesSectionSpec storiesSectionSpec = StoriesSectionSpec.instance;
        // Binding passes the current stories list and the RetryRefresh prop to the service.
        StoriesSectionSpec.bindService(context, this.controller, this.categoryName, this.state.stories, this.refresh);
    }

    @Override
    protected g7.h_2 i(p_2 context) {
        StoriesSectionSpec storiesSectionSpec = StoriesSectionSpec.instance;
        return StoriesSectionSpec.createChildren(context, this.state.stories);
    }

    /**
     * Without this hand-off, the new section instance would have a null controller in `h`, `W`,
     * `u0` and `o0`.
     */
    @Override
    protected void i0(p_2 context, o_2 previous, o_2 next) {
        StoriesHorizontalList previousList = (StoriesHorizontalList)previous;
        ((StoriesHorizontalList)next).controller = previousList.controller;
    }

    /**
     * Initial state. Any value `initState` leaves empty keeps the field's default: a null list, 0,
     * or false.
     */
    @Override
    protected void j(p_2 context) {
        e4_2<ArrayList<Stories>> storiesValue = new e4_2<>();
        e4_2<Integer> startParamValue = new e4_2<>();
        e4_2<Boolean> fetchingValue = new e4_2<>();
        StoriesSectionSpec storiesSectionSpec = StoriesSectionSpec.instance;
        StoriesSectionSpec.initState(context, storiesValue, startParamValue, fetchingValue, this.categoryName, this.query);
        if (storiesValue.a() != null) {
            this.state.stories = storiesValue.a();
        }
        if (startParamValue.a() != null) {
            this.state.startParam = startParamValue.a().intValue();
        }
        if (fetchingValue.a() == null) return;
        this.state.fetching = fetchingValue.a().booleanValue();
    }

    @Override
    public void m(p_2 context) {
        this.controller = this.createController(context);
    }

    /**
     * Copies all four state fields. A field added to the state must be copied here as well, or it
     * resets on every rebuild.
     */
    @Override
    protected void n0(c4_2 previous, c4_2 next) {
        StoriesHorizontalState previousState = (StoriesHorizontalState)previous;
        StoriesHorizontalState nextState = (StoriesHorizontalState)next;
        nextState.loaded = previousState.loaded;
        nextState.fetching = previousState.fetching;
        nextState.startParam = previousState.startParam;
        nextState.stories = previousState.stories;
    }

    @Override
    protected c4_2 n1() {
        return this.state;
    }

    @Override
    protected void o0(p_2 context) {
        StoriesSectionSpec storiesSectionSpec = StoriesSectionSpec.instance;
        StoriesSectionSpec.unbindService(context, this.controller);
    }

    /**
     * Compares every prop and every state field but not `controller`. Any state change makes the
     * sections differ.
     */
    @Override
    public boolean b(o_2 other) {
        if (this == other) {
            return true;
        }
        if (other == null) return false;
        if (StoriesHorizontalList.class != other.getClass()) return false;
        StoriesHorizontalList otherList = (StoriesHorizontalList)other;
        if (this.expanded != otherList.expanded) {
            return false;
        }
        if (this.query == null ? otherList.query != null : !this.query.equals(otherList.query)) {
            return false;
        }
        if (this.refresh == null ? otherList.refresh != null : !this.refresh.equals(otherList.refresh)) {
            return false;
        }
        if (this.categoryName == null ? otherList.categoryName != null : !this.categoryName.equals(otherList.categoryName)) {
            return false;
        }
        if (this.state.loaded != otherList.state.loaded) {
            return false;
        }
        if (this.state.fetching != otherList.state.fetching) {
            return false;
        }
        if (this.state.startParam != otherList.state.startParam) {
            return false;
        }
        if (this.state.stories == null ? otherList.state.stories != null : !this.state.stories.equals(otherList.state.stories)) {
            return false;
        }
        return true;
    }

    @Override
    protected void u0(p_2 context, int firstVisibleIndex, int lastVisibleIndex, int totalCount, int firstFullyVisibleIndex, int lastFullyVisibleIndex) {
        StoriesSectionSpec storiesSectionSpec = StoriesSectionSpec.instance;
        StoriesService storiesService = this.controller;
        StoriesHorizontalState currentState = this.state;
        storiesSectionSpec.viewportChanged(context, firstVisibleIndex, lastVisibleIndex, totalCount, firstFullyVisibleIndex, lastFullyVisibleIndex, storiesService, currentState.stories, currentState.startParam, currentState.loaded, this.categoryName, this.query);
    }

    public static final class StoriesHorizontalListBuilder
    extends o_2.a_2<StoriesHorizontalListBuilder> {
        StoriesHorizontalList component;
        /**
         * Bits 0, 1 and 2 are set by `setQuery`, `setRefresh` and `setCategoryName`. The name at
         * index 2 is what the check reports when the category name is missing.
         */
        private final String[] requiredProps = new String[]{"query", "refresh", "tag"};
        private final BitSet requiredFlags = new BitSet(3);

        private void init(p_2 context, StoriesHorizontalList storiesHorizontalList) {
            super.d(context, storiesHorizontalList);
            this.component = storiesHorizontalList;
            this.requiredFlags.clear();
        }

        @Override
        public StoriesHorizontalList a() {
            // All three props must be set. `expanded` is optional.
            o_2.a_2.b(3, this.requiredFlags, this.requiredProps);
            return this.component;
        }

        @Override
        public StoriesHorizontalListBuilder c() {
            return this;
        }

        public StoriesHorizontalListBuilder setExpanded(boolean expanded) {
            this.component.expanded = expanded;
            return this;
        }

        public StoriesHorizontalListBuilder setQuery(String query) {
            this.component.query = query;
            this.requiredFlags.set(0);
            return this;
        }

        public StoriesHorizontalListBuilder setRefresh(RetryRefresh retryRefresh) {
            this.component.refresh = retryRefresh;
            this.requiredFlags.set(1);
            return this;
        }

        public StoriesHorizontalListBuilder setCategoryName(String categoryName) {
            this.component.categoryName = categoryName;
            this.requiredFlags.set(2);
            return this;
        }
    }

    static class StoriesHorizontalState
    extends c4_2 {
        @y6.a_2(type=3)
        boolean loaded;
        @y6.a_2(type=3)
        boolean fetching;
        @y6.a_2(type=3)
        int startParam;
        @y6.a_2(type=5)
        ArrayList<Stories> stories;

        StoriesHorizontalState() {
        }

        // Applies a queued state update: 0 = data, 1 = fetching flag, 2 = start param
        @Override
        public void a(c4_2.a_2 update) {
            Object[] params = update.b;
            int type = update.a;
            if (type == 0) {
                // `appendFeeds` receives the current list and start position and may replace
                // either one, so both are read back.
                e4_2<ArrayList<Stories>> storiesValue = new e4_2<ArrayList<Stories>>();
                storiesValue.b(this.stories);
                e4_2<Integer> startParamValue = new e4_2<>();
                startParamValue.b(this.startParam);
                StoriesSectionSpec.instance.appendFeeds(storiesValue, startParamValue, (ArrayList<Stories>)((ArrayList)params[0]));
                this.stories = storiesValue.a();
                // If `appendFeeds` leaves the start value empty, unboxing it into an int throws a
                // NullPointerException.
                this.startParam = (Integer)startParamValue.a();
                return;
            } else {
                if (type == 1) {
                    e4_2<Boolean> fetchingValue = new e4_2<Boolean>();
                    fetchingValue.b(this.fetching);
                    StoriesSectionSpec.instance.setIsLoading(fetchingValue, (Boolean)params[0]);
                    // Unboxing throws if `setIsLoading` leaves the value empty.
                    this.fetching = fetchingValue.a().booleanValue();
                    return;
                }
                // Update types other than 0, 1 and 2 are ignored.
                if (type != 2) return;
                e4_2<Integer> startParamValue = new e4_2<>();
                startParamValue.b(this.startParam);
                StoriesSectionSpec.instance.setOffset(startParamValue, (Integer)params[0]);
                // Unboxing throws if `setOffset` leaves the value empty.
                this.startParam = (Integer)startParamValue.a();
                return;
            }
        }
    }

}
