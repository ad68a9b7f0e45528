package app.stories;

import com.facebook.litho.ClickEvent;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.EventHandler;
import com.facebook.litho.h1_2;
import com.facebook.litho.v1_2;
import com.facebook.litho.v_2;
import com.garrovik.newspost.data.models.Stories;

import java.util.BitSet;
import java.util.List;

/**
 * Component drawn from story and isGrid through StoryComponentSpec.buildStory; a click passes the
 * story and the whole list to bindStory.
 */
public final class StoryComponent extends Component {
    @y6.a_2(type = 3)
    boolean isGrid;
    @y6.a_2(type = 5)
    List<Stories> stories;
    @y6.a_2(type = 13)
    Stories story;

    private StoryComponent() {
        super("StoryComponent");
    }

    public static StoryComponent.Builder create(ComponentContext c) {
        return createWithStyle(c, 0, 0);
    }

    public static StoryComponent.Builder createWithStyle(ComponentContext c, int defStyleAttr, int defStyleRes) {
        StoryComponent.Builder builder = new StoryComponent.Builder();
        builder.init(c, defStyleAttr, defStyleRes, new StoryComponent());
        return builder;
    }

    public static EventHandler<ClickEvent> onClickPost(ComponentContext c) {
        // This id has to match the one e checks, or the click is ignored.
        return v_2.O0(StoryComponent.class, c, -45004450, new Object[]{c});
    }

    private void dispatchClickPost(v1_2 dispatcher, ComponentContext c) {
        StoryComponent component = (StoryComponent) dispatcher;
        StoryComponentSpec.INSTANCE.bindStory(c, component.story, component.stories);
    }

    @Override
    public Object e(EventHandler eventHandler, Object eventState) {
        int id = eventHandler.b;
        // -1048037474 is passed to v_2.J, -45004450 is the post click, and any other id returns
        // null.
        if (id != -1048037474) {
            if (id != -45004450) {
                return null;
            }
            ClickEvent clickEvent = (ClickEvent) eventState;
            dispatchClickPost(eventHandler.a, (ComponentContext) eventHandler.c[0]);
            return null;
        }
        v_2.J((ComponentContext) eventHandler.c[0], (h1_2) eventState);
        return null;
    }

    @Override
    protected Component j1(ComponentContext c) {
        return StoryComponentSpec.buildStory(c, story, isGrid);
    }

    public static final class Builder extends Component.Builder<StoryComponent.Builder> {
        StoryComponent storyComponent;
        private final String[] requiredPropNames = {"stories", "story"};
        /**
         * Bit 0 marks "stories" (setStories) and bit 1 "story" (setStory); isGrid is not tracked.
         */
        private final BitSet required = new BitSet(2);

        private void init(ComponentContext c, int defStyleAttr, int defStyleRes, StoryComponent storyComponent) {
            super.Y(c, defStyleAttr, defStyleRes, storyComponent);
            this.storyComponent = storyComponent;
            required.clear();
        }

        @Override
        public StoryComponent m() {
            Component.Builder.n(2, required, requiredPropNames);
            return storyComponent;
        }

        @Override
        protected void L1(Component component) {
            storyComponent = (StoryComponent) component;
        }

        @Override
        public StoryComponent.Builder L() {
            return this;
        }

        /**
         * Optional prop; left unset it keeps the boolean default, false.
         */
        public StoryComponent.Builder setIsGrid(boolean isGrid) {
            storyComponent.isGrid = isGrid;
            return this;
        }

        public StoryComponent.Builder setStories(List<Stories> list) {
            storyComponent.stories = list;
            required.set(0);
            return this;
        }

        public StoryComponent.Builder setStory(Stories story) {
            storyComponent.story = story;
            required.set(1);
            return this;
        }
    }
}
