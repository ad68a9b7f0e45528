/*
 * Defines the Litho component for one story tag: a header with the category name and a "View More"
 * link, placed above a horizontal list of that category's stories. Its layout comes from
 * StoriesCategoryItemSpec.buildLayout, which is given the tag prop and a RetryRefresh kept in
 * component state. The state is created once in createInitialState and copied forward in
 * transferState, so the same holder object follows the component across updates. Clicks on the
 * link come back through dispatchOnEventImpl and open the stories screen for this tag.
 */
package app.stories;

import com.facebook.litho.ClickEvent;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ErrorEvent;
import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.StateContainer;
import com.facebook.litho.StateValue;
import com.facebook.litho.annotations.Comparable;
import com.garrovik.newspost.data.models.StoryTag;

import java.util.BitSet;

public final class StoriesCategoryItem
extends SpecGeneratedComponent {
    /**
     * This is a required prop, set only through setTag; build fails if it was never set.
     */
    @Comparable(type=13)
    StoryTag tag;

    private StoriesCategoryItem() {
        super("StoriesCategoryItem");
    }

    public static StoriesCategoryItemBuilder create(ComponentContext context) {
        return StoriesCategoryItem.createWithSize(context, 0, 0);
    }

    public static StoriesCategoryItemBuilder createWithSize(ComponentContext context, int defStyleAttr, int defStyleRes) {
        return new StoriesCategoryItemBuilder(context, defStyleAttr, defStyleRes, new StoriesCategoryItem());
    }

    /**
     * The id -1262713010 must match the first branch in `dispatchOnEventImpl`. The context is
     * stored at `params[0]`.
     */
    public static EventHandler<ClickEvent> createClickHandler(ComponentContext context) {
        return newEventHandler(StoriesCategoryItem.class, "StoriesCategoryItem", context, -1262713010, new Object[]{context});
    }

    /**
     * The dispatcher is cast to StoriesCategoryItem, so the click handler must be created from
     * this component's context, as buildLayout does when onCreateLayout calls it. The tag is read
     * from that instance.
     */
    private void openStoriesForTag(HasEventDispatcher dispatcher, ComponentContext context) {
        StoriesCategoryItem storiesCategoryItem = (StoriesCategoryItem)dispatcher;
        StoriesCategoryItemSpec.openStories(context, storiesCategoryItem.tag);
    }

    private StoriesCategoryItemState getStateContainerImpl(ComponentContext context) {
        return (StoriesCategoryItemState) getStateContainer(context, this);
    }

    @Override
    protected StateContainer createStateContainer() {
        return new StoriesCategoryItemState();
    }

    @Override
    protected void createInitialState(ComponentContext context) {
        // initRefresh always stores a new RetryRefresh with a null listener, so with the shown
        // spec the guard below never skips the assignment.
        StateValue<RetryRefresh> refreshValue = new StateValue<>();
        StoriesCategoryItemSpec.initRefresh(context, refreshValue);
        if (refreshValue.get() == null) return;
        getStateContainerImpl(context).refresh = refreshValue.get();
    }

    @Override
    protected void transferState(StateContainer previous, StateContainer next) {
        StoriesCategoryItemState previousState = (StoriesCategoryItemState)previous;
        StoriesCategoryItemState nextState = (StoriesCategoryItemState)next;
        // The reference is copied rather than a new holder made. This keeps any listener already
        // set on it, and keeps the RetryRefresh prop passed to StoriesHorizontalList equal between
        // layouts.
        nextState.refresh = previousState.refresh;
    }

    @Override
    protected Object dispatchOnEventImpl(EventHandler handler, Object event) {
        int id = handler.id;
        if (id == -1262713010) {
            this.openStoriesForTag(handler.mHasEventDispatcher, (ComponentContext)handler.params[0]);
            return null;
        }
        // Id -1048037474 is forwarded to `dispatchErrorEvent` with the stored context. Any other id
        // is ignored.
        if (id != -1048037474) return null;
        dispatchErrorEvent((ComponentContext)handler.params[0], (ErrorEvent)event);
        return null;
    }

    @Override
    protected Component onCreateLayout(ComponentContext context) {
        // The state container must already hold the holder from createInitialState; otherwise
        // buildLayout receives null for refresh.
        return StoriesCategoryItemSpec.buildLayout(context, this.tag, getStateContainerImpl(context).refresh);
    }

    @Override
    protected boolean hasState() {
        return true;
    }

    public static final class StoriesCategoryItemBuilder
    extends Component.Builder<StoriesCategoryItemBuilder> {
        StoriesCategoryItem component;
        private final String[] requiredProps = new String[]{"tag"};
        private final BitSet requiredFlags = new BitSet(1);

        private StoriesCategoryItemBuilder(ComponentContext context, int defStyleAttr, int defStyleRes, StoriesCategoryItem storiesCategoryItem) {
            super(context, defStyleAttr, defStyleRes, storiesCategoryItem);
            this.component = storiesCategoryItem;
            this.requiredFlags.clear();
        }

        @Override
        public StoriesCategoryItem build() {
            // Fails the build unless setTag set bit 0.
            checkArgs(1, this.requiredFlags, this.requiredProps);
            return this.component;
        }

        @Override
        public StoriesCategoryItemBuilder getThis() {
            return this;
        }

        @Override
        protected void setComponent(Component component) {
            this.component = (StoriesCategoryItem)component;
        }

        public StoriesCategoryItemBuilder setTag(StoryTag storyTag) {
            this.component.tag = storyTag;
            this.requiredFlags.set(0);
            return this;
        }
    }

    static class StoriesCategoryItemState
    extends StateContainer {
        /**
         * Compared with equals, so the comparison follows RetryRefresh.equals on the listener it
         * holds.
         */
        @Comparable(type=13)
        RetryRefresh refresh;

        StoriesCategoryItemState() {
        }

        @Override
        public void applyStateUpdate(StateContainer.StateUpdate update) {
            Object[] params = update.params;
        }
    }

}
