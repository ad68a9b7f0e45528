/*
 * Static helpers for the tag list section. createChildren builds a single DataDiffSection keyed
 * "storyTags" over the tags, with render events routed back to StoriesCategoriesList.
 * createCategoryItem turns one tag into a ComponentRenderInfo holding a StoriesCategoryItem.
 */
package app.stories;

import com.facebook.litho.sections.annotations.GroupSectionSpec;
import com.facebook.litho.sections.annotations.OnCreateChildren;
import com.facebook.litho.sections.Children;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.common.DataDiffSection;
import com.facebook.litho.widget.ComponentRenderInfo;
import com.facebook.litho.widget.RenderInfo;
import com.garrovik.newspost.data.models.StoryTag;

import java.util.ArrayList;

@GroupSectionSpec
public final class StoriesCategoriesSpec {
    public static final StoriesCategoriesSpec INSTANCE = new StoriesCategoriesSpec();

    private StoriesCategoriesSpec() {
    }

    @OnCreateChildren
    public static final Children createChildren(SectionContext c, ArrayList<StoryTag> tags) {
        // The fixed key "storyTags" identifies this single child, so the diffing child keeps its
        // identity when the parent rebuilds its children.
        return Children.create().child(DataDiffSection.<StoryTag>create(c).data(tags).key("storyTags").renderEventHandler(StoriesCategoriesList.createCategoryItemHandler(c))).build();
    }

    public static final RenderInfo createCategoryItem(SectionContext c, StoryTag model) {
        return ComponentRenderInfo.create().component(StoriesCategoryItem.create(c).setTag(model).build()).build();
    }
}
