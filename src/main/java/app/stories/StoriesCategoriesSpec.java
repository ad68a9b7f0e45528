package app.stories;

import com.facebook.litho.sections.annotations.GroupSectionSpec;
import com.facebook.litho.sections.annotations.OnCreateChildren;
import com.facebook.litho.widget.n_2;
import com.facebook.litho.widget.r0_2;
import com.garrovik.newspost.data.models.StoryTag;

import g7.p_2;

import java.util.ArrayList;

@GroupSectionSpec
public final class StoriesCategoriesSpec {
    public static final StoriesCategoriesSpec INSTANCE = new StoriesCategoriesSpec();

    private StoriesCategoriesSpec() {
    }

    @OnCreateChildren
    public static final g7.h_2 createChildren(p_2 c, ArrayList<StoryTag> tags) {
        // `tags` becomes the list data under the key "storyTags". Each element is rendered through
        // StoriesCategoriesList's handler, which calls `createCategoryItem`.
        g7.h_2 children = g7.h_2.b().b(h7.a_2.B2(c).h(tags).k("storyTags").n(StoriesCategoriesList.createCategoryItemHandler(c))).a();
        return children;
    }

    public static final r0_2 createCategoryItem(p_2 c, StoryTag model) {
        // `setTag` must run, because `tag` is a required prop of StoriesCategoryItem.
        r0_2 renderInfo = n_2.q().i(StoriesCategoryItem.create(c).setTag(model).m()).g();
        return renderInfo;
    }
}
