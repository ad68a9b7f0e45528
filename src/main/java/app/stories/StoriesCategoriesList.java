package app.stories;

import com.facebook.litho.k1_2;
import com.facebook.litho.v1_2;
import com.facebook.litho.widget.r0_2;
import com.garrovik.newspost.data.models.StoryTag;

import g7.o_2;
import g7.p_2;
import g7.r_2;

import java.util.ArrayList;
import java.util.BitSet;

/**
 * Section that renders one item per StoryTag in `tags`.
 */
public final class StoriesCategoriesList
extends o_2 {
    /**
     * Required prop. The builder's check reports it as "tags" if it is never set.
     */
    @y6.a_2(type=5)
    ArrayList<StoryTag> tags;

    private StoriesCategoriesList() {
        super("StoriesCategoriesList");
    }

    /**
     * The builder starts with its required flag cleared, so `setTags` must be called before `a()`.
     */
    public static StoriesCategoriesListBuilder create(p_2 context) {
        StoriesCategoriesListBuilder storiesCategoriesListBuilder = new StoriesCategoriesListBuilder();
        storiesCategoriesListBuilder.init(context, new StoriesCategoriesList());
        return storiesCategoriesListBuilder;
    }

    /**
     * The id -1172416699 must match the one tested in `e`. The context is stored at `c[0]`, and
     * `e` reads it back from there.
     */
    public static k1_2<h7.e_2> createCategoryItemHandler(p_2 context) {
        return r_2.L(StoriesCategoriesList.class, context, -1172416699, new Object[]{context});
    }

    /**
     * The dispatcher cast is not used. Rendering depends only on the context and the tag passed
     * in.
     */
    private r0_2 renderCategoryItem(v1_2 dispatcher, p_2 context, StoryTag storyTag) {
        StoriesCategoriesList storiesCategoriesList = (StoriesCategoriesList)dispatcher;
        StoriesCategoriesSpec storiesCategoriesSpec = StoriesCategoriesSpec.INSTANCE;
        return StoriesCategoriesSpec.createCategoryItem(context, storyTag);
    }

    @Override
    public Object e(k1_2 handler, Object event) {
        // Any handler id other than the render handler's id returns null.
        if (handler.b != -1172416699) return null;
        // The list data is cast to StoryTag, so every element given to the list must be a
        // StoryTag.
        return this.renderCategoryItem(handler.a, (p_2)handler.c[0], (StoryTag)((h7.e_2)event).a);
    }

    @Override
    protected g7.h_2 i(p_2 context) {
        StoriesCategoriesSpec storiesCategoriesSpec = StoriesCategoriesSpec.INSTANCE;
        return StoriesCategoriesSpec.createChildren(context, this.tags);
    }

    /**
     * Sections compare equal only if they are the same class and have equal `tags`. A null list
     * matches only another null list.
     */
    @Override
    public boolean b(o_2 other) {
        if (this == other) {
            return true;
        }
        if (other == null) return false;
        if (StoriesCategoriesList.class != other.getClass()) return false;
        StoriesCategoriesList otherList = (StoriesCategoriesList)other;
        if (this.tags == null) {
            if (otherList.tags == null) return true;
            return false;
        }
        if (this.tags.equals(otherList.tags)) return true;
        return false;
    }

    public static final class StoriesCategoriesListBuilder
    extends o_2.a_2<StoriesCategoriesListBuilder> {
        StoriesCategoriesList component;
        /**
         * Index 0 of `requiredFlags` matches "tags" in `requiredProps`.
         */
        private final String[] requiredProps = new String[]{"tags"};
        private final BitSet requiredFlags = new BitSet(1);

        private void init(p_2 context, StoriesCategoriesList storiesCategoriesList) {
            super.d(context, storiesCategoriesList);
            this.component = storiesCategoriesList;
            // Clearing the flags means no prop counts as set until its setter runs.
            this.requiredFlags.clear();
        }

        @Override
        public StoriesCategoriesList a() {
            // Checks the single required flag before the component is returned.
            o_2.a_2.b(1, this.requiredFlags, this.requiredProps);
            return this.component;
        }

        @Override
        public StoriesCategoriesListBuilder c() {
            return this;
        }

        public StoriesCategoriesListBuilder setTags(ArrayList<StoryTag> tags) {
            this.component.tags = tags;
            this.requiredFlags.set(0);
            return this;
        }
    }

}
