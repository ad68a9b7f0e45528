package app.stories;

import com.facebook.litho.sections.Children;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.common.DataDiffSection;
import com.facebook.litho.widget.ComponentRenderInfo;
import com.facebook.litho.widget.RenderInfo;
import com.garrovik.newspost.data.models.Stories;

import java.util.List;

/** The stories strip inside the news feed: one story tile per story, keyed "stories". */
public final class StoryFeedSpec {
    private StoryFeedSpec() {
    }

    public static Children createLayout(SectionContext c, List<Stories> stories) {
        return Children.create()
                .child(DataDiffSection.<Stories>create(c)
                        .data(stories)
                        .key("stories")
                        .renderEventHandler(StoriesFeed.onRender(c)))
                .build();
    }

    /** A click on a tile opens that story with the whole strip behind it. */
    public static RenderInfo buildItem(SectionContext c, Stories story, List<Stories> stories) {
        return ComponentRenderInfo.create()
                .component(StoryComponent.create(c).setStory(story).setStories(stories))
                .build();
    }
}
