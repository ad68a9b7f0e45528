/*
 * Litho component that holds a stories list and a tag, and lays itself out as the header built by
 * StoriesHeader.createHeader. Its Builder must receive both props before build succeeds. Clicks go
 * through the handler made by onClick. dispatchOnEventImpl routes them to dispatchClick, which
 * reads tag from the component bound to the handler and opens the stories screen with it.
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

public final class StoriesLayout extends SpecGeneratedComponent {
    @Comparable(type = 5)
    List<Stories> stories;
    @Comparable(type = 13)
    String tag;

    private StoriesLayout() {
        super("StoriesLayout");
    }

    public static StoriesLayout.Builder create(ComponentContext c) {
        return createWithStyle(c, 0, 0);
    }

    public static StoriesLayout.Builder createWithStyle(ComponentContext c, int defStyleAttr, int defStyleRes) {
        return new StoriesLayout.Builder(c, defStyleAttr, defStyleRes, new StoriesLayout());
    }

    public static EventHandler<ClickEvent> onClick(ComponentContext c) {
        // This id has to match the one dispatchOnEventImpl checks, or the click is ignored.
        return newEventHandler(StoriesLayout.class, "StoriesLayout", c, -1262713010, new Object[]{c});
    }

    private void dispatchClick(HasEventDispatcher dispatcher, ComponentContext c) {
        // The handler's dispatcher is cast back to StoriesLayout so that its own tag is sent.
        StoriesLayout component = (StoriesLayout) dispatcher;
        StoriesHeader.startStoriesActivity(c, component.tag);
    }

    @Override
    protected Object dispatchOnEventImpl(EventHandler eventHandler, Object eventState) {
        int id = eventHandler.id;
        // Handler ids select the action: -1262713010 is the onClick handler, which opens the
        // stories screen for tag; -1048037474 is passed to dispatchErrorEvent; any other id
        // returns null.
        if (id != -1262713010) {
            if (id != -1048037474) {
                return null;
            }
            // Error events are passed to the base class's dispatchErrorEvent; they produce no
            // result.
            dispatchErrorEvent((ComponentContext) eventHandler.params[0], (ErrorEvent) eventState);
            return null;
        }
        dispatchClick(eventHandler.mHasEventDispatcher, (ComponentContext) eventHandler.params[0]);
        return null;
    }

    @Override
    protected Component onCreateLayout(ComponentContext c) {
        // createHeader attaches the onClick handler itself. The tag reaches the stories screen
        // only through dispatchClick.
        return StoriesHeader.createHeader(c, tag, stories);
    }

    public static final class Builder extends Component.Builder<StoriesLayout.Builder> {
        StoriesLayout storiesLayout;
        private final String[] requiredPropNames = {"stories", "tag"};
        private final BitSet required = new BitSet(2);

        private Builder(ComponentContext c, int defStyleAttr, int defStyleRes, StoriesLayout storiesLayout) {
            super(c, defStyleAttr, defStyleRes, storiesLayout);
            this.storiesLayout = storiesLayout;
            required.clear();
        }

        @Override
        public StoriesLayout build() {
            // Fails unless setStories (bit 0) and setTag (bit 1) were both called.
            checkArgs(2, required, requiredPropNames);
            return storiesLayout;
        }

        @Override
        protected void setComponent(Component component) {
            // Lets the base builder swap in another instance; later setters then write to that
            // instance.
            storiesLayout = (StoriesLayout) component;
        }

        @Override
        public StoriesLayout.Builder getThis() {
            return this;
        }

        public StoriesLayout.Builder setStories(List<Stories> list) {
            storiesLayout.stories = list;
            // Bit 0 pairs with "stories" in requiredPropNames.
            required.set(0);
            return this;
        }

        public StoriesLayout.Builder setTag(String tag) {
            storiesLayout.tag = tag;
            // Bit 1 pairs with "tag", so build can name the missing prop.
            required.set(1);
            return this;
        }
    }
}
