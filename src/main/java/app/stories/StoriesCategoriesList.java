/*
 * Defines a Litho group section that renders a list of story tags, one StoriesCategoryItem per
 * tag. createChildren hands the tags to StoriesCategoriesSpec, which wraps them in a
 * DataDiffSection whose render handler comes from createCategoryItemHandler. Each render event
 * then comes back to dispatchOnEventImpl, which builds the row through
 * StoriesCategoriesSpec.createCategoryItem. Instances are made only through the builder, and
 * isEquivalentTo decides from the tag list alone whether the section counts as changed.
 */
package app.stories;

import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;
import com.facebook.litho.annotations.Comparable;
import com.facebook.litho.sections.Children;
import com.facebook.litho.sections.Section;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.common.RenderEvent;
import com.facebook.litho.widget.RenderInfo;
import com.garrovik.newspost.data.models.StoryTag;

import java.util.ArrayList;
import java.util.BitSet;

public final class StoriesCategoriesList
extends Section {
    /**
     * isEquivalentTo compares this list with ArrayList.equals, element by element in order, so the
     * same tags in a different order count as a change.
     */
    @Comparable(type=5)
    ArrayList<StoryTag> tags;

    private StoriesCategoriesList() {
        super("StoriesCategoriesList");
    }

    /**
     * The builder starts with its required flag cleared, so `setTags` must be called before `build()`.
     */
    public static StoriesCategoriesListBuilder create(SectionContext context) {
        return new StoriesCategoriesListBuilder(context, new StoriesCategoriesList());
    }

    /**
     * The id -1172416699 must match the one tested in `dispatchOnEventImpl`. The context is stored
     * at `params[0]`, and `dispatchOnEventImpl` reads it back from there.
     */
    public static EventHandler<RenderEvent<StoryTag>> createCategoryItemHandler(SectionContext context) {
        return newEventHandler(StoriesCategoriesList.class, "StoriesCategoriesList", context, -1172416699, new Object[]{context});
    }

    /**
     * The dispatcher argument is not used; the row depends only on the context and the tag carried
     * by the render event.
     */
    private RenderInfo renderCategoryItem(HasEventDispatcher dispatcher, SectionContext context, StoryTag storyTag) {
        return StoriesCategoriesSpec.createCategoryItem(context, storyTag);
    }

    @Override
    protected Object dispatchOnEventImpl(EventHandler handler, Object event) {
        // Handler ids other than the render id return null without reading the event.
        if (handler.id != -1172416699) return null;
        return this.renderCategoryItem(handler.mHasEventDispatcher, (SectionContext)handler.params[0], (StoryTag)((RenderEvent)event).model);
    }

    @Override
    protected Children createChildren(SectionContext context) {
        return StoriesCategoriesSpec.createChildren(context, this.tags);
    }

    @Override
    public boolean isEquivalentTo(Section other) {
        if (this == other) {
            return true;
        }
        if (other == null) return false;
        if (StoriesCategoriesList.class != other.getClass()) return false;
        StoriesCategoriesList otherList = (StoriesCategoriesList)other;
        // A null list matches only another null list. A non-null list never matches a null one,
        // because ArrayList.equals returns false for null.
        if (this.tags == null) {
            if (otherList.tags == null) return true;
            return false;
        }
        if (this.tags.equals(otherList.tags)) return true;
        return false;
    }

    public static final class StoriesCategoriesListBuilder
    extends Section.Builder<StoriesCategoriesListBuilder> {
        StoriesCategoriesList component;
        private final String[] requiredProps = new String[]{"tags"};
        private final BitSet requiredFlags = new BitSet(1);

        private StoriesCategoriesListBuilder(SectionContext context, StoriesCategoriesList storiesCategoriesList) {
            super(context, storiesCategoriesList);
            this.component = storiesCategoriesList;
            this.requiredFlags.clear();
        }

        @Override
        public StoriesCategoriesList build() {
            // checkArgs is given the count 1 and fails the build if setTags never set bit 0.
            checkArgs(1, this.requiredFlags, this.requiredProps);
            return this.component;
        }

        @Override
        public StoriesCategoriesListBuilder getThis() {
            return this;
        }

        public StoriesCategoriesListBuilder setTags(ArrayList<StoryTag> tags) {
            this.component.tags = tags;
            this.requiredFlags.set(0);
            return this;
        }
    }

}
