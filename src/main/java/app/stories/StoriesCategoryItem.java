package app.stories;

import com.facebook.litho.c4_2;
import com.facebook.litho.e4_2;
import com.facebook.litho.h1_2;
import com.facebook.litho.k1_2;
import com.facebook.litho.p_2;
import com.facebook.litho.v1_2;
import com.facebook.litho.v_2;
import com.garrovik.newspost.data.models.StoryTag;

import java.util.BitSet;

/**
 * One category row: a header with the category name and "View More", then a horizontal stories
 * list. `refresh` is kept in state.
 */
public final class StoriesCategoryItem
extends com.facebook.litho.m_2 {
    /**
     * Required prop. The builder reports it as "tag" if it is missing.
     */
    @y6.a_2(type=13)
    StoryTag tag;
    @y6.a_2(type=14)
    private StoriesCategoryItemState stateContainer = new StoriesCategoryItemState();

    private StoriesCategoryItem() {
        super("StoriesCategoryItem");
    }

    public static StoriesCategoryItemBuilder create(p_2 context) {
        // Uses 0 for both style arguments.
        return StoriesCategoryItem.createWithSize(context, 0, 0);
    }

    public static StoriesCategoryItemBuilder createWithSize(p_2 context, int defStyleAttr, int defStyleRes) {
        StoriesCategoryItemBuilder storiesCategoryItemBuilder = new StoriesCategoryItemBuilder();
        storiesCategoryItemBuilder.init(context, defStyleAttr, defStyleRes, new StoriesCategoryItem());
        return storiesCategoryItemBuilder;
    }

    /**
     * The id -1262713010 must match the first branch in `e`. The context is stored at `c[0]`.
     */
    public static k1_2<com.facebook.litho.g_2> createClickHandler(p_2 context) {
        return v_2.O0(StoriesCategoryItem.class, context, -1262713010, new Object[]{context});
    }

    private void openStoriesForTag(v1_2 dispatcher, p_2 context) {
        StoriesCategoryItem storiesCategoryItem = (StoriesCategoryItem)dispatcher;
        StoriesCategoryItemSpec storiesCategoryItemSpec = StoriesCategoryItemSpec.INSTANCE;
        // Reads `tag` from the dispatching component, not from `this`.
        StoriesCategoryItemSpec.openStories(context, storiesCategoryItem.tag);
    }

    @Override
    protected void B(p_2 context) {
        // Initial state. `initRefresh` always puts in a new RetryRefresh with a null listener. If
        // the value is left empty, the field stays null.
        e4_2<RetryRefresh> refreshValue = new e4_2<>();
        StoriesCategoryItemSpec storiesCategoryItemSpec = StoriesCategoryItemSpec.INSTANCE;
        StoriesCategoryItemSpec.initRefresh(context, refreshValue);
        if (refreshValue.a() == null) return;
        this.stateContainer.refresh = refreshValue.a();
    }

    @Override
    protected void L2(c4_2 previous, c4_2 next) {
        StoriesCategoryItemState previousState = (StoriesCategoryItemState)previous;
        StoriesCategoryItemState nextState = (StoriesCategoryItemState)next;
        // The same RetryRefresh instance is carried forward. Without this, the rebuilt component
        // would have a null refresh, and the layout would pass null to the list and the error
        // view.
        nextState.refresh = previousState.refresh;
    }

    @Override
    public Object e(k1_2 handler, Object event) {
        int id = handler.b;
        if (id == -1262713010) {
            this.openStoriesForTag(handler.a, (p_2)handler.c[0]);
            return null;
        }
        // Id -1048037474 is forwarded to `v_2.J` with the stored context. Any other id is ignored.
        if (id != -1048037474) return null;
        v_2.J((p_2)handler.c[0], (h1_2)event);
        return null;
    }

    @Override
    protected com.facebook.litho.m_2 j1(p_2 context) {
        StoriesCategoryItemSpec storiesCategoryItemSpec = StoriesCategoryItemSpec.INSTANCE;
        // `refresh` comes from state, not from props.
        return StoriesCategoryItemSpec.buildLayout(context, this.tag, this.stateContainer.refresh);
    }

    @Override
    protected boolean o0() {
        return true;
    }

    @Override
    protected c4_2 p3() {
        return this.stateContainer;
    }

    public static final class StoriesCategoryItemBuilder
    extends com.facebook.litho.m_2.b_2<StoriesCategoryItemBuilder> {
        StoriesCategoryItem component;
        /**
         * Index 0 of `requiredFlags` matches "tag".
         */
        private final String[] requiredProps = new String[]{"tag"};
        private final BitSet requiredFlags = new BitSet(1);

        private void init(p_2 context, int defStyleAttr, int defStyleRes, StoriesCategoryItem storiesCategoryItem) {
            super.Y(context, defStyleAttr, defStyleRes, storiesCategoryItem);
            this.component = storiesCategoryItem;
            this.requiredFlags.clear();
        }

        @Override
        public StoriesCategoryItem m() {
            // Checks that `setTag` was called before the component is returned.
            com.facebook.litho.m_2.b_2.n(1, this.requiredFlags, this.requiredProps);
            return this.component;
        }

        @Override
        public StoriesCategoryItemBuilder L() {
            return this;
        }

        @Override
        protected void L1(com.facebook.litho.m_2 component) {
            // Rebinds the builder to the component it is given, so later setters write to that
            // component.
            this.component = (StoriesCategoryItem)component;
        }

        public StoriesCategoryItemBuilder setTag(StoryTag storyTag) {
            this.component.tag = storyTag;
            this.requiredFlags.set(0);
            return this;
        }
    }

    static class StoriesCategoryItemState
    extends c4_2 {
        @y6.a_2(type=13)
        RetryRefresh refresh;

        StoriesCategoryItemState() {
        }

        @Override
        public void a(c4_2.a_2 update) {
            Object[] params = update.b;
        }
    }

}
