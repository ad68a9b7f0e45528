package app.stories;

import com.facebook.litho.EventHandler;
import com.facebook.litho.v1_2;
import com.facebook.litho.widget.RenderInfo;
import com.garrovik.newspost.data.models.Stories;

import g7.o_2;
import g7.p_2;
import g7.r_2;

import java.util.BitSet;
import java.util.List;

/**
 * Section holding the stories list; both the list layout and each item's render come from
 * StoryFeedSpec.
 */
public final class StoriesFeed extends o_2 {
    @y6.a_2(type = 5)
    List<Stories> stories;

    private StoriesFeed() {
        super("Story");
    }

    public static StoriesFeed.Builder create(p_2 c) {
        StoriesFeed.Builder builder = new StoriesFeed.Builder();
        builder.init(c, new StoriesFeed());
        return builder;
    }

    public static EventHandler<h7.e_2> onRender(p_2 c) {
        // This id has to equal the one e checks.
        return r_2.L(StoriesFeed.class, c, -1172416699, new Object[]{c});
    }

    private RenderInfo dispatchRender(v1_2 dispatcher, p_2 c, Stories model) {
        StoriesFeed section = (StoriesFeed) dispatcher;
        return StoryFeedSpec.buildItem(c, model, section.stories);
    }

    @Override
    public Object e(EventHandler eventHandler, Object eventState) {
        // Only render events with this id are handled; others return null.
        if (eventHandler.b != -1172416699) {
            return null;
        }
        h7.e_2 renderEvent = (h7.e_2) eventState;
        return dispatchRender(eventHandler.a, (p_2) eventHandler.c[0], (Stories) renderEvent.a);
    }

    @Override
    protected g7.h_2 i(p_2 c) {
        return StoryFeedSpec.createLayout(c, stories);
    }

    @Override
    public boolean b(o_2 other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (StoriesFeed.class == otherClass) {
                StoriesFeed feed = (StoriesFeed) other;
                List<Stories> list = stories;
                List<Stories> otherList = feed.stories;
                // Two feeds are equal when both are StoriesFeed and their stories lists are equal
                // by equals, or both null.
                if (list != null ? !list.equals(otherList) : otherList != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public static final class Builder extends o_2.a_2<StoriesFeed.Builder> {
        StoriesFeed section;
        /**
         * The one name pairs with bit 0, which setStories sets.
         */
        private final String[] requiredPropNames = {"storiesFeed"};
        private final BitSet required = new BitSet(1);

        private void init(p_2 c, StoriesFeed section) {
            super.d(c, section);
            this.section = section;
            required.clear();
        }

        @Override
        public StoriesFeed a() {
            o_2.a_2.b(1, required, requiredPropNames);
            return section;
        }

        @Override
        public StoriesFeed.Builder c() {
            return this;
        }

        public StoriesFeed.Builder setStories(List<Stories> list) {
            section.stories = list;
            required.set(0);
            return this;
        }
    }
}
