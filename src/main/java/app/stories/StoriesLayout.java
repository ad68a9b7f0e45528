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
 * Component whose layout is StoriesHeader's header for tag and stories; both props must be set
 * before building.
 */
public final class StoriesLayout extends Component {
    @y6.a_2(type = 5)
    List<Stories> stories;
    @y6.a_2(type = 13)
    String tag;

    private StoriesLayout() {
        super("StoriesLayout");
    }

    public static StoriesLayout.Builder create(ComponentContext c) {
        return createWithStyle(c, 0, 0);
    }

    public static StoriesLayout.Builder createWithStyle(ComponentContext c, int defStyleAttr, int defStyleRes) {
        StoriesLayout.Builder builder = new StoriesLayout.Builder();
        builder.init(c, defStyleAttr, defStyleRes, new StoriesLayout());
        return builder;
    }

    public static EventHandler<ClickEvent> onClick(ComponentContext c) {
        // This id has to match the one e checks, or the click is ignored.
        return v_2.O0(StoriesLayout.class, c, -1262713010, new Object[]{c});
    }

    private void dispatchClick(v1_2 dispatcher, ComponentContext c) {
        StoriesLayout component = (StoriesLayout) dispatcher;
        StoriesHeader.startStoriesActivity(c, component.tag);
    }

    @Override
    public Object e(EventHandler eventHandler, Object eventState) {
        int id = eventHandler.b;
        // Handler ids select the action: -1262713010 is the onClick handler, which opens the
        // stories screen for tag; -1048037474 is passed to v_2.J; any other id returns null.
        if (id != -1262713010) {
            if (id != -1048037474) {
                return null;
            }
            v_2.J((ComponentContext) eventHandler.c[0], (h1_2) eventState);
            return null;
        }
        ClickEvent clickEvent = (ClickEvent) eventState;
        dispatchClick(eventHandler.a, (ComponentContext) eventHandler.c[0]);
        return null;
    }

    @Override
    protected Component j1(ComponentContext c) {
        return StoriesHeader.createHeader(c, tag, stories);
    }

    public static final class Builder extends Component.Builder<StoriesLayout.Builder> {
        StoriesLayout storiesLayout;
        /**
         * Bit i of required marks requiredPropNames[i] as set: setStories sets bit 0, setTag bit
         * 1.
         */
        private final String[] requiredPropNames = {"stories", "tag"};
        private final BitSet required = new BitSet(2);

        private void init(ComponentContext c, int defStyleAttr, int defStyleRes, StoriesLayout storiesLayout) {
            super.Y(c, defStyleAttr, defStyleRes, storiesLayout);
            this.storiesLayout = storiesLayout;
            // Cleared so every builder starts with no required prop marked.
            required.clear();
        }

        @Override
        public StoriesLayout m() {
            Component.Builder.n(2, required, requiredPropNames);
            return storiesLayout;
        }

        @Override
        protected void L1(Component component) {
            storiesLayout = (StoriesLayout) component;
        }

        @Override
        public StoriesLayout.Builder L() {
            return this;
        }

        public StoriesLayout.Builder setStories(List<Stories> list) {
            storiesLayout.stories = list;
            required.set(0);
            return this;
        }

        public StoriesLayout.Builder setTag(String tag) {
            storiesLayout.tag = tag;
            required.set(1);
            return this;
        }
    }
}
