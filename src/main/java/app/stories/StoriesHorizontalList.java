/*
 * Defines a Litho section that shows the stories of one category as a paged list and drives their
 * loading. It keeps the loaded stories, the paging offset startParam, a fetching flag and a loaded
 * flag in state. It also holds a StoriesService controller, created in createService and handed to
 * each new instance in transferService. Lifecycle hooks (bindService, refresh, viewportChanged,
 * unbindService and createChildren) pass the controller and state to StoriesSectionSpec. Results
 * come back as events routed by handler id in dispatchOnEventImpl, and state changes are queued
 * asynchronously by type number and applied in StoriesHorizontalState.applyStateUpdate.
 */
package app.stories;

import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;
import com.facebook.litho.StateContainer;
import com.facebook.litho.StateValue;
import com.facebook.litho.annotations.Comparable;
import com.facebook.litho.sections.Children;
import com.facebook.litho.sections.Section;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.common.RenderEvent;
import com.facebook.litho.widget.RenderInfo;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.data.models.lithoevents.ErrorEvent;
import com.garrovik.newspost.data.models.lithoevents.StoriesEvent;

import app.events.ScrollEvent;
import app.news2.StoriesService;

import java.util.ArrayList;
import java.util.BitSet;

public final class StoriesHorizontalList
extends Section {
    /**
     * Not a prop. It is created in `createService` and handed from the previous section in
     * `transferService`, so it
     * survives rebuilds.
     */
    StoriesService controller;
    /**
     * query, refresh, categoryName and expanded are props. isEquivalentTo compares all four, so
     * changing any one marks the section as changed.
     */
    @Comparable(type=13)
    String query;
    @Comparable(type=13)
    RetryRefresh refresh;
    @Comparable(type=3)
    boolean expanded;
    @Comparable(type=13)
    String categoryName;

    private StoriesHorizontalList() {
        super("StoriesHorizontalList");
    }

    public static StoriesHorizontalListBuilder create(SectionContext context) {
        return new StoriesHorizontalListBuilder(context, new StoriesHorizontalList());
    }

    /**
     * Returns the state container this instance holds; after makeShallowCopy(false) that is a
     * fresh, empty one.
     */
    private StoriesHorizontalState getStateContainerImpl() {
        return (StoriesHorizontalState) getStateContainer();
    }

    @Override
    protected StateContainer createStateContainer() {
        return new StoriesHorizontalState();
    }

    private StoriesService createController(SectionContext context) {
        return StoriesSectionSpec.createService(context);
    }

    public static EventHandler<StoriesEvent> createStoriesEventHandler(SectionContext context) {
        // The id 117080974 must match the StoriesEvent branch in `dispatchOnEventImpl`.
        return newEventHandler(StoriesHorizontalList.class, "StoriesHorizontalList", context, 117080974, new Object[]{context});
    }

    /**
     * The page is handed to onPageLoaded together with the current startParam from state, read on
     * the instance that received the event.
     */
    private void onStoriesEvent(HasEventDispatcher dispatcher, SectionContext context, ArrayList<Stories> stories) {
        StoriesHorizontalList storiesHorizontalList = (StoriesHorizontalList)dispatcher;
        StoriesSectionSpec.instance.onPageLoaded(context, storiesHorizontalList.getStateContainerImpl().startParam, stories);
    }

    public static EventHandler<ErrorEvent> createErrorEventHandler(SectionContext context) {
        // The id -1349867671 must match the ErrorEvent branch in `dispatchOnEventImpl`.
        return newEventHandler(StoriesHorizontalList.class, "StoriesHorizontalList", context, -1349867671, new Object[]{context});
    }

    /**
     * showFailure gets the current stories list from state; the error event's own content is not
     * read.
     */
    private void onErrorEvent(HasEventDispatcher dispatcher, SectionContext context) {
        StoriesHorizontalList storiesHorizontalList = (StoriesHorizontalList)dispatcher;
        StoriesSectionSpec.showFailure(context, storiesHorizontalList.getStateContainerImpl().stories);
    }

    public static EventHandler<RenderEvent<Stories>> createTagEventHandler(SectionContext context) {
        // The id -1172416699 must match the render branch in `dispatchOnEventImpl`.
        return newEventHandler(StoriesHorizontalList.class, "StoriesHorizontalList", context, -1172416699, new Object[]{context});
    }

    /**
     * Each row is built from the rendered story plus the category name, the full current stories
     * list from state and the expanded prop.
     */
    private RenderInfo renderStories(HasEventDispatcher dispatcher, SectionContext context, Stories stories) {
        StoriesHorizontalList storiesHorizontalList = (StoriesHorizontalList)dispatcher;
        return StoriesSectionSpec.storyComponent(context, stories, storiesHorizontalList.categoryName, storiesHorizontalList.getStateContainerImpl().stories, storiesHorizontalList.expanded);
    }

    /**
     * Handles scroll events (id -904793023) carrying the scrolled-to position, and passes the
     * current stories and fetching flag to sendNewsTag.
     */
    private void onStartParamEvent(HasEventDispatcher dispatcher, SectionContext context, int position) {
        StoriesHorizontalList storiesHorizontalList = (StoriesHorizontalList)dispatcher;
        StoriesHorizontalState currentState = storiesHorizontalList.getStateContainerImpl();
        StoriesSectionSpec.sendNewsTag(context, currentState.stories, position, currentState.fetching);
    }

    /**
     * Update type 0 must match the first case in `StoriesHorizontalState.applyStateUpdate`. If
     * `context.getSectionScope()` is null, the update is dropped without notice.
     */
    protected static void updateData(SectionContext context, ArrayList<Stories> stories) {
        if (context.getSectionScope() == null) {
            return;
        }
        // The list travels as params[0]. applyStateUpdate type 0 merges it through appendFeeds,
        // which can also move startParam.
        context.updateStateAsync(new StateContainer.StateUpdate(0, stories), "updateState:StoriesHorizontalList.updateData");
    }

    /**
     * Update type 1 must match the fetching case in `StoriesHorizontalState.applyStateUpdate`. It
     * is also dropped when `context.getSectionScope()` is null.
     */
    protected static void updateFetching(SectionContext context, boolean fetching) {
        if (context.getSectionScope() == null) {
            return;
        }
        context.updateStateAsync(new StateContainer.StateUpdate(1, fetching), "updateState:StoriesHorizontalList.updateFetching");
    }

    /**
     * Update type 2 must match the start-param case in `StoriesHorizontalState.applyStateUpdate`.
     * It is also dropped when `context.getSectionScope()` is null.
     */
    protected static void updateStartParam(SectionContext context, int startParam) {
        if (context.getSectionScope() == null) {
            return;
        }
        context.updateStateAsync(new StateContainer.StateUpdate(2, startParam), "updateState:StoriesHorizontalList.updateStartParam");
    }

    @Override
    public StoriesHorizontalList makeShallowCopy(boolean keepState) {
        // With keepState true, the copy is returned as super.makeShallowCopy made it. Otherwise
        // its state is replaced by a new StoriesHorizontalState whose fields start at false, 0 and
        // null.
        StoriesHorizontalList storiesHorizontalList = (StoriesHorizontalList)super.makeShallowCopy(keepState);
        if (keepState) return storiesHorizontalList;
        storiesHorizontalList.setStateContainer(new StoriesHorizontalState());
        return storiesHorizontalList;
    }

    @Override
    protected Object getService(Section section) {
        // Reads the controller from the given section, not from this one.
        return ((StoriesHorizontalList)section).controller;
    }

    @Override
    protected void refresh(SectionContext context) {
        // Reloads through the controller with the current category and query; the controller must
        // already exist from createService or transferService.
        StoriesSectionSpec.instance.refresh(context, this.controller, this.categoryName, this.query);
    }

    @Override
    protected Object dispatchOnEventImpl(EventHandler handler, Object event) {
        // Four ids are handled: error, render, scroll and stories. Only the render branch returns
        // a value; the others return null after acting, and unknown ids return null at once.
        int id = handler.id;
        if (id == -1349867671) {
            this.onErrorEvent(handler.mHasEventDispatcher, (SectionContext)handler.params[0]);
            return null;
        }
        if (id == -1172416699) {
            return this.renderStories(handler.mHasEventDispatcher, (SectionContext)handler.params[0], (Stories)((RenderEvent)event).model);
        }
        // This point is reached only for ids other than error and render. A stories event is
        // handled here, any id other than the scroll id is dropped, and the scroll id falls
        // through to the code below.
        if (id != -904793023) {
            if (id != 117080974) return null;
            this.onStoriesEvent(handler.mHasEventDispatcher, (SectionContext)handler.params[0], ((StoriesEvent)event).stories);
            return null;
        }
        this.onStartParamEvent(handler.mHasEventDispatcher, (SectionContext)handler.params[0], ((ScrollEvent)event).position);
        return null;
    }

    @Override
    protected void bindService(SectionContext context) {
        // Binding gets the current stories from state and the shared RetryRefresh prop, along with
        // the controller.
        StoriesSectionSpec.bindService(context, this.controller, this.categoryName, getStateContainerImpl().stories, this.refresh);
    }

    @Override
    protected Children createChildren(SectionContext context) {
        // Children are rebuilt from state, so each applied type 0 update changes what is shown.
        return StoriesSectionSpec.createChildren(context, getStateContainerImpl().stories);
    }

    /**
     * Without this hand-off, the new section instance would have a null controller in
     * `bindService`, `refresh`, `viewportChanged` and `unbindService`.
     */
    @Override
    protected void transferService(SectionContext context, Section previous, Section next) {
        StoriesHorizontalList previousList = (StoriesHorizontalList)previous;
        ((StoriesHorizontalList)next).controller = previousList.controller;
    }

    @Override
    protected void createInitialState(SectionContext context) {
        // initState fills these holders. A holder left null keeps the state's default: a null
        // list, offset 0 and not fetching.
        StateValue<ArrayList<Stories>> storiesValue = new StateValue<>();
        StateValue<Integer> startParamValue = new StateValue<>();
        StateValue<Boolean> fetchingValue = new StateValue<>();
        StoriesHorizontalState state = getStateContainerImpl();
        // initState reads the categoryName and query props, so the builder must have set them
        // before the first layout.
        StoriesSectionSpec.initState(context, storiesValue, startParamValue, fetchingValue, this.categoryName, this.query);
        if (storiesValue.get() != null) {
            state.stories = storiesValue.get();
        }
        if (startParamValue.get() != null) {
            state.startParam = startParamValue.get().intValue();
        }
        if (fetchingValue.get() == null) return;
        state.fetching = fetchingValue.get().booleanValue();
    }

    @Override
    public void createService(SectionContext context) {
        // Litho calls this for a section with no predecessor; later instances take the controller
        // in transferService instead.
        this.controller = this.createController(context);
    }

    @Override
    protected void transferState(StateContainer previous, StateContainer next) {
        StoriesHorizontalState previousState = (StoriesHorizontalState)previous;
        StoriesHorizontalState nextState = (StoriesHorizontalState)next;
        // All four fields are copied, so the loaded stories, the offset and both flags carry over
        // to the new instance.
        nextState.loaded = previousState.loaded;
        nextState.fetching = previousState.fetching;
        nextState.startParam = previousState.startParam;
        nextState.stories = previousState.stories;
    }

    @Override
    protected void unbindService(SectionContext context) {
        // Releases, through StoriesSectionSpec, the controller used in bindService.
        StoriesSectionSpec.unbindService(context, this.controller);
    }

    @Override
    public boolean isEquivalentTo(Section other) {
        if (this == other) {
            return true;
        }
        if (other == null) return false;
        if (StoriesHorizontalList.class != other.getClass()) return false;
        StoriesHorizontalList otherList = (StoriesHorizontalList)other;
        // The controller is not compared. Props are checked first, then each state field, and any
        // difference makes the section count as changed.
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
        StoriesHorizontalState state = getStateContainerImpl();
        StoriesHorizontalState otherState = otherList.getStateContainerImpl();
        if (state.loaded != otherState.loaded) {
            return false;
        }
        if (state.fetching != otherState.fetching) {
            return false;
        }
        if (state.startParam != otherState.startParam) {
            return false;
        }
        // The stories lists are compared with ArrayList.equals, element by element in order.
        if (state.stories == null ? otherState.stories != null : !state.stories.equals(otherState.stories)) {
            return false;
        }
        return true;
    }

    @Override
    protected void viewportChanged(SectionContext context, int firstVisibleIndex, int lastVisibleIndex, int totalCount, int firstFullyVisibleIndex, int lastFullyVisibleIndex) {
        StoriesService storiesService = this.controller;
        StoriesHorizontalState currentState = getStateContainerImpl();
        // All visible-range indices from the recycler are passed on together with the controller,
        // the state's stories, offset and fetching flag, and the category and query props.
        StoriesSectionSpec.instance.viewportChanged(context, firstVisibleIndex, lastVisibleIndex, totalCount, firstFullyVisibleIndex, lastFullyVisibleIndex, storiesService, currentState.stories, currentState.startParam, currentState.fetching, this.categoryName, this.query);
    }

    public static final class StoriesHorizontalListBuilder
    extends Section.Builder<StoriesHorizontalListBuilder> {
        StoriesHorizontalList component;
        /**
         * build needs all three flags: bit 0 from setQuery, bit 1 from setRefresh and bit 2 from
         * setCategoryName.
         */
        private final String[] requiredProps = new String[]{"query", "refresh", "tag"};
        private final BitSet requiredFlags = new BitSet(3);

        private StoriesHorizontalListBuilder(SectionContext context, StoriesHorizontalList storiesHorizontalList) {
            super(context, storiesHorizontalList);
            this.component = storiesHorizontalList;
            this.requiredFlags.clear();
        }

        @Override
        public StoriesHorizontalList build() {
            checkArgs(3, this.requiredFlags, this.requiredProps);
            return this.component;
        }

        @Override
        public StoriesHorizontalListBuilder getThis() {
            return this;
        }

        public StoriesHorizontalListBuilder setExpanded(boolean expanded) {
            // Optional: it sets no flag, so expanded stays false unless this is called.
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

    /**
     * Written by createInitialState and applyStateUpdate, and copied forward by transferState.
     */
    static class StoriesHorizontalState
    extends StateContainer {
        @Comparable(type=3)
        boolean loaded;
        @Comparable(type=3)
        boolean fetching;
        @Comparable(type=3)
        int startParam;
        @Comparable(type=5)
        ArrayList<Stories> stories;

        StoriesHorizontalState() {
        }

        // Applies a queued state update: 0 = data, 1 = fetching flag, 2 = start param
        @Override
        public void applyStateUpdate(StateContainer.StateUpdate update) {
            Object[] params = update.params;
            int type = update.type;
            // Type 0: the current list and offset go into fresh StateValue holders, appendFeeds
            // merges the new page into them, and both results are written back.
            if (type == 0) {
                StateValue<ArrayList<Stories>> storiesValue = new StateValue<ArrayList<Stories>>();
                storiesValue.set(this.stories);
                StateValue<Integer> startParamValue = new StateValue<>();
                startParamValue.set(this.startParam);
                StoriesSectionSpec.instance.appendFeeds(storiesValue, startParamValue, (ArrayList<Stories>)((ArrayList)params[0]));
                this.stories = storiesValue.get();
                this.startParam = startParamValue.get();
                return;
            } else {
                // Type 1: setIsLoading sets the new flag from the old one and params[0]. The
                // result is unboxed, so the holder must be non-null afterwards.
                if (type == 1) {
                    StateValue<Boolean> fetchingValue = new StateValue<Boolean>();
                    fetchingValue.set(this.fetching);
                    StoriesSectionSpec.instance.setIsLoading(fetchingValue, (Boolean)params[0]);
                    this.fetching = fetchingValue.get().booleanValue();
                    return;
                }
                // Types other than 0, 1 and 2 are ignored. For type 2, setOffset sets the new
                // startParam from the old value and params[0].
                if (type != 2) return;
                StateValue<Integer> startParamValue = new StateValue<>();
                startParamValue.set(this.startParam);
                StoriesSectionSpec.instance.setOffset(startParamValue, (Integer)params[0]);
                this.startParam = startParamValue.get();
                return;
            }
        }
    }

}
