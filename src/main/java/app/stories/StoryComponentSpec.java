package app.stories;

import android.content.Intent;
import android.graphics.Color;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaEdge;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.ui.storydetail.StoryDetailActivity;

import java.util.List;

import app.util.AppUtils;

/**
 * One story tile: its title over its publisher, a fixed-width tile in the horizontal list or a
 * grid cell. A click opens the story with the whole list behind it.
 */
public final class StoryComponentSpec {
    public static final StoryComponentSpec INSTANCE = new StoryComponentSpec();

    private StoryComponentSpec() {
    }

    public static Component buildStory(ComponentContext c, Stories story, boolean isGrid) {
        Column.Builder tile = Column.create(c)
                .marginDip(YogaEdge.ALL, 4.0f)
                .paddingDip(YogaEdge.ALL, 8.0f)
                .backgroundColor(Color.DKGRAY)
                .clickHandler(StoryComponent.onClickPost(c))
                .child(Text.create(c).text(story.getTitle()).textColor(Color.WHITE).textSizeSp(16.0f).maxLines(4))
                .child(Text.create(c).text(story.getPublisher()).textColor(Color.LTGRAY).textSizeSp(12.0f));
        return (isGrid ? tile.heightPx(AppUtils.heightPercent(30)) : tile.widthPx(AppUtils.widthPercent(40))).build();
    }

    /** StoryDetailActivity reads the story from the extra "story" and the list from NewsPost. */
    public final void bindStory(ComponentContext c, Stories story, List<Stories> stories) {
        NewsPost.getInstance().setStories(stories);
        Intent intent = new Intent(c.getAndroidContext(), StoryDetailActivity.class);
        intent.putExtra("story", story);
        c.getAndroidContext().startActivity(intent);
    }
}
