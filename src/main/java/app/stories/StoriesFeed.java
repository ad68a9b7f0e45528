/*
 * Litho section that turns a list of stories into its children and builds the row for each story
 * through a render event. The Builder fills the stories prop, and build checks that it was set.
 * createChildren hands the list to StoryFeedSpec.createLayout. Each RenderEvent sent to the
 * handler from onRender comes back through dispatchOnEventImpl to dispatchRender, which asks
 * StoryFeedSpec.buildItem for that item's RenderInfo. isEquivalentTo compares only the stories
 * lists, so two feeds with equal lists count as the same section.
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
import com.garrovik.newspost.data.models.Stories;

import java.util.BitSet;
import java.util.List;

public final class StoriesFeed extends Section {
    @Comparable(type = 5)
    List<Stories> stories;

    private StoriesFeed() {
        super("Story");
    }

    public static StoriesFeed.Builder create(SectionContext c) {
        return new StoriesFeed.Builder(c, new StoriesFeed());
    }

    public static EventHandler<RenderEvent<Stories>> onRender(SectionContext c) {
        // This id has to equal the one dispatchOnEventImpl checks.
        return newEventHandler(StoriesFeed.class, "Story", c, -1172416699, new Object[]{c});
    }

    /**
     * Reads stories from the section bound to the handler, so each item is built against the list
     * of the feed that created that handler.
     */
    private RenderInfo dispatchRender(HasEventDispatcher dispatcher, SectionContext c, Stories model) {
        StoriesFeed section = (StoriesFeed) dispatcher;
        return StoryFeedSpec.buildItem(c, model, section.stories);
    }

    @Override
    protected Object dispatchOnEventImpl(EventHandler eventHandler, Object eventState) {
        // Any event other than this feed's render event returns null, so it produces no
        // RenderInfo.
        if (eventHandler.id != -1172416699) {
            return null;
        }
        RenderEvent renderEvent = (RenderEvent) eventState;
        return dispatchRender(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0], (Stories) renderEvent.model);
    }

    @Override
    protected Children createChildren(SectionContext c) {
        return StoryFeedSpec.createLayout(c, stories);
    }

    @Override
    public boolean isEquivalentTo(Section other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (StoriesFeed.class == otherClass) {
                StoriesFeed feed = (StoriesFeed) other;
                List<Stories> list = stories;
                List<Stories> otherList = feed.stories;
                // Null-safe list equality. Two null lists match and a single null does not;
                // otherwise List.equals compares the lists element by element.
                if (list != null ? !list.equals(otherList) : otherList != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public static final class Builder extends Section.Builder<StoriesFeed.Builder> {
        /**
         * The section instance that the setters write into and that build returns.
         */
        StoriesFeed section;
        private final String[] requiredPropNames = {"storiesFeed"};
        private final BitSet required = new BitSet(1);

        private Builder(SectionContext c, StoriesFeed section) {
            super(c, section);
            this.section = section;
            required.clear();
        }

        @Override
        public StoriesFeed build() {
            // Fails through checkArgs when setStories was never called, because bit 0 of required
            // is still clear.
            checkArgs(1, required, requiredPropNames);
            return section;
        }

        @Override
        public StoriesFeed.Builder getThis() {
            return this;
        }

        public StoriesFeed.Builder setStories(List<Stories> list) {
            section.stories = list;
            // Bit 0 is the only required prop; build checks it.
            required.set(0);
            return this;
        }
    }
}
