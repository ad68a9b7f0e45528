/*
 * Litho component for a single story. StoryComponentSpec.buildStory lays it out from the story and
 * the grid flag. The component also holds the full stories list, which only the click path reads.
 * The handler from onClickPost comes back through dispatchOnEventImpl to dispatchClickPost. That
 * method passes the story and list of the component bound to the handler to
 * StoryComponentSpec.INSTANCE.bindStory. The Builder requires the story and the list.
 */
package app.stories;

import com.facebook.litho.ClickEvent;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ErrorEvent;
import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.annotations.Comparable;
import com.garrovik.newspost.data.models.Stories;

import java.util.BitSet;
import java.util.List;

public final class StoryComponent extends SpecGeneratedComponent {
    @Comparable(type = 3)
    boolean isGrid;
    @Comparable(type = 5)
    List<Stories> stories;
    @Comparable(type = 13)
    Stories story;

    private StoryComponent() {
        super("StoryComponent");
    }

    public static StoryComponent.Builder create(ComponentContext c) {
        return createWithStyle(c, 0, 0);
    }

    public static StoryComponent.Builder createWithStyle(ComponentContext c, int defStyleAttr, int defStyleRes) {
        return new StoryComponent.Builder(c, defStyleAttr, defStyleRes, new StoryComponent());
    }

    public static EventHandler<ClickEvent> onClickPost(ComponentContext c) {
        // This id has to match the one dispatchOnEventImpl checks, or the click is ignored.
        return newEventHandler(StoryComponent.class, "StoryComponent", c, -45004450, new Object[]{c});
    }

    private void dispatchClickPost(HasEventDispatcher dispatcher, ComponentContext c) {
        // The handler's dispatcher is cast back to StoryComponent, so bindStory gets that
        // component's story and list.
        StoryComponent component = (StoryComponent) dispatcher;
        StoryComponentSpec.INSTANCE.bindStory(c, component.story, component.stories);
    }

    @Override
    protected Object dispatchOnEventImpl(EventHandler eventHandler, Object eventState) {
        int id = eventHandler.id;
        // -1048037474 is passed to dispatchErrorEvent, -45004450 is the post click, and any other
        // id returns null.
        if (id != -1048037474) {
            if (id != -45004450) {
                return null;
            }
            dispatchClickPost(eventHandler.mHasEventDispatcher, (ComponentContext) eventHandler.params[0]);
            return null;
        }
        // Error events go to the base class's dispatchErrorEvent and return null, like clicks.
        dispatchErrorEvent((ComponentContext) eventHandler.params[0], (ErrorEvent) eventState);
        return null;
    }

    @Override
    protected Component onCreateLayout(ComponentContext c) {
        // Layout uses only story and isGrid; the stories list is not passed here.
        return StoryComponentSpec.buildStory(c, story, isGrid);
    }

    public static final class Builder extends Component.Builder<StoryComponent.Builder> {
        StoryComponent storyComponent;
        private final String[] requiredPropNames = {"stories", "story"};
        private final BitSet required = new BitSet(2);

        private Builder(ComponentContext c, int defStyleAttr, int defStyleRes, StoryComponent storyComponent) {
            super(c, defStyleAttr, defStyleRes, storyComponent);
            this.storyComponent = storyComponent;
            required.clear();
        }

        @Override
        public StoryComponent build() {
            // Checks bits 0 and 1, for stories and story; isGrid has no bit.
            checkArgs(2, required, requiredPropNames);
            return storyComponent;
        }

        @Override
        protected void setComponent(Component component) {
            // Lets the base builder swap in another instance; later setters then write to that
            // instance.
            storyComponent = (StoryComponent) component;
        }

        @Override
        public StoryComponent.Builder getThis() {
            return this;
        }

        public StoryComponent.Builder setIsGrid(boolean isGrid) {
            // Sets no required bit, so leaving it out keeps isGrid false.
            storyComponent.isGrid = isGrid;
            return this;
        }

        public StoryComponent.Builder setStories(List<Stories> list) {
            storyComponent.stories = list;
            // Bit 0 pairs with "stories" in requiredPropNames.
            required.set(0);
            return this;
        }

        public StoryComponent.Builder setStory(Stories story) {
            storyComponent.story = story;
            // Bit 1 pairs with "story", so build can name whichever one is missing.
            required.set(1);
            return this;
        }
    }
}
